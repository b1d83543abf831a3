/*
 * Contract for the main screen. The model fetches the unread message count as an observable, and
 * the view takes that result or is told there is no update.
 */
package com.obvodor.foreclosure.index.mvp.contract;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.index.mvp.model.entity.UnReadMsgEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Description : 首页Contract接口
 */
public interface MainContract {
    interface View extends IView {
        void getUnReadNumSuc(UnReadMsgEntity result);
        void hasNoUpdate();
    }

    interface Model extends IModel {
        Observable<BaseResponse<UnReadMsgEntity>> getUnReadNum();
    }
}
