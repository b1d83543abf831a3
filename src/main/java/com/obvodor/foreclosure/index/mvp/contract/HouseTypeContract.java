/*
 * Declares the house list contract. The view is a refresh and load-more list of house records that
 * also hears when a follow toggle succeeds. The model fetches one filtered page of houses and
 * toggles a follow. Its list query carries paging plus every filter the list offers, and the
 * follow call takes the house id and the status to set.
 */
package com.obvodor.foreclosure.index.mvp.contract;

import com.obvodor.foreclosure.app.base.USRefreshLoadMoreBaseIView;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface HouseTypeContract {
    interface View extends USRefreshLoadMoreBaseIView<HouseResourceRecordsEntity> {
        /**
         * position lets the view update the one list row whose follow state changed, and status
         * is the new state.
         */
        void followCollectSuc(boolean status, int position);
    }

    interface Model extends IModel {
        /**
         * Paging comes first as page and limit. The rest are filters that HouseTypeModel puts into
         * one request map; it drops some when they are empty and clears some list values when they
         * hold a marker entry.
         */
        Observable<BaseResponse<HouseResourceEntity>> getHouseResourceList(int page,
                                                                       int limit,
                                                                       String addStartTime,
                                                                       List<Map<String, String>> areaList,
                                                                       List<String> auctionStatus,
                                                                       String auctionType,
                                                                       String cityId,
                                                                       List<String> countyId,
                                                                       String endTime,
                                                                       String key,
                                                                       List<String> phase,
                                                                       List<Map<String, String>> priceList,
                                                                       String provinceId,
                                                                       List<String> roomNum,
                                                                       boolean sale,
                                                                       String sortBy,
                                                                       String startTime,
                                                                       int type);

        /**
         * Returns a BaseResponse with no typed payload, so success carries nothing but the
         * response itself; status is sent as passed.
         */
        Observable<BaseResponse> followCollect(String houseId, boolean status);
    }
}
