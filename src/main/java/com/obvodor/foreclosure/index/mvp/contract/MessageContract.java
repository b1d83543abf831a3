/*
 * Contract for the message list. The view pages through MessageEntity items and hears when the
 * read-all call succeeds. The model fetches one page of messages wrapped in RecordsWrap and issues
 * the read-all call.
 */
package com.obvodor.foreclosure.index.mvp.contract;

import com.obvodor.foreclosure.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.entity.RecordsWrap;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface MessageContract {
    interface View extends USRefreshLoadMoreBaseIView<MessageEntity> {
        void messageReadAllSuc();
    }

    interface Model extends IModel {
        Observable<BaseResponse<RecordsWrap<MessageEntity>>> getMessageList(int page, int limit);
        Observable<BaseResponse> messageReadAll();
    }
}
