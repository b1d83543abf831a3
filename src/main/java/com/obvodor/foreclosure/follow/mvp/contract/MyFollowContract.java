/*
 * Declares the followed-house screen's contract. The view inherits refresh and load-more handling
 * for house record items and adds a follow callback. The model offers paged house lists, the
 * user's followed list and the follow call, each as an Observable of a wrapped response.
 */
package com.obvodor.foreclosure.follow.mvp.contract;

import com.obvodor.foreclosure.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface MyFollowContract {
    //View建议跟Activity或者Fragment对应，不建议跟Model进行一一对应
    interface View extends USRefreshLoadMoreBaseIView<HouseResourceRecordsEntity> {

        /**
         * Pairs the new follow status with the list position of the affected item, so a single row
         * can be updated.
         */
        void followCollectSuc(boolean status, int position);

    }


    interface Model extends IModel {

        /**
         * In the implementation a null or empty auctionStatuses list is left out of the request
         * entirely.
         */
        Observable<BaseResponse<HouseResourceEntity>> getHouseResourceList(int page, int limit, String addStartTime, boolean sale, String cityId, List<String> auctionStatuses);

        Observable<BaseResponse<HouseResourceEntity>> getHouseResourceStartList(int page, int limit, String cityId);

        Observable<BaseResponse<HouseResourceEntity>> getHouseResourceEndList(int page, int limit, String cityId);

        /**
         * The implementation treats 0 as no status and omits it from the request.
         */
        Observable<BaseResponse<HouseResourceEntity>> getFollowList(int page, int limit, int auctionStatus);

        /**
         * Returns a BaseResponse with no typed payload, so callers can only read its outer fields.
         */
        Observable<BaseResponse> followCollect(String houseId, boolean status);
    }
}
