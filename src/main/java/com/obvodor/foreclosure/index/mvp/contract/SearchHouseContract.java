/*
 * Contract for house search. The view is a refresh and load-more list of house records that hears
 * when a follow toggle succeeds, with a row position and the new status. The model fetches a page
 * by search key and city, and it toggles follows.
 */
package com.obvodor.foreclosure.index.mvp.contract;

import com.obvodor.foreclosure.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface SearchHouseContract {
    interface View extends USRefreshLoadMoreBaseIView<HouseResourceRecordsEntity> {
        void followCollectSuc(boolean status, int position);
    }

    interface Model extends IModel {
        /**
         * A smaller query than the house type list: only paging, the search key and the city
         * id.
         */
        Observable<BaseResponse<HouseResourceEntity>> getHouseResourceList(int page,
                                                                           int limit,
                                                                           String key,
                                                                           String cityId);

        /**
         * Takes the house id and the follow status to send; the response carries no typed payload.
         */
        Observable<BaseResponse> followCollect(String houseId, boolean status);
    }
}
