/*
 * Contract for a single message's detail. The model looks the message up by its id and returns an
 * observable response, and the view takes a MessageDetailEntity on success.
 */
package com.obvodor.foreclosure.index.mvp.contract;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageDetailEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface MessageDetailContract {
    interface View extends IView {
        void getMessageDetailSuc(MessageDetailEntity messageDetailEntity);
    }

    interface Model extends IModel {
        Observable<BaseResponse<MessageDetailEntity>> getMessageDetail(String messageId);
    }
}
