/*
 * Declares the house detail screen's model calls, each returning an Observable of a wrapped
 * response, and the view callbacks that take the house detail or message detail entity on success.
 */
package com.obvodor.foreclosure.follow.mvp.contract;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.follow.mvp.model.entity.HouseDetailEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageDetailEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface HouseDetailContract {
    //View建议跟Activity或者Fragment对应，不建议跟Model进行一一对应
    interface View extends IView {
        void getHouseDetailSuc(HouseDetailEntity data);

        void getMessageDetailSuc(MessageDetailEntity data);
    }


    interface Model extends IModel {

        /**
         * The implementation sends this id under the key "id", the same key the message detail
         * request uses.
         */
        Observable<BaseResponse<HouseDetailEntity>> getHouseDetail(String houseId);
        Observable<BaseResponse<MessageDetailEntity>> getMessageDetail(String messageId);
    }
}
