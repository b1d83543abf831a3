/*
 * Fragment-scoped model for house lists and the user's followed houses. Each method puts its
 * arguments into a HashMap, converts it with HttpBodyUtils.getBodyRequest and passes it to a
 * FollowService or IndexService method, returning the Observable for the caller to subscribe to.
 * List calls page by page and limit. Optional filters are left out of the map when empty or zero.
 */
package com.obvodor.foreclosure.follow.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.follow.mvp.contract.MyFollowContract;
import com.obvodor.foreclosure.follow.mvp.model.api.FollowService;
import com.obvodor.foreclosure.index.mvp.model.api.IndexService;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class MyFollowModel extends BaseModel implements MyFollowContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public MyFollowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown first, then clears the injected references, which are null from
        // then on.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    /**
     * 获取房源资源列表
     */
    @Override
    public Observable<BaseResponse<HouseResourceEntity>> getHouseResourceList(int page, int limit, String addStartTime, boolean sale, String cityId, List<String> auctionStatuses) {
        // HashMap accepts null values, so a null addStartTime or cityId is still stored under its
        // key.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("addStartTime", addStartTime);
        map.put("sale", sale);
        map.put("cityId", cityId);
        // The filter is added only when it has at least one element; the value is the whole list,
        // stored under the singular key "auctionStatus".
        if(auctionStatuses!=null&&auctionStatuses.size()>0){
            map.put("auctionStatus", auctionStatuses);
        }
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getHouseResourceList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 获取房源新上线列表
     */
    @Override
    public Observable<BaseResponse<HouseResourceEntity>> getHouseResourceStartList(int page, int limit, String cityId) {
        // The start and end lists send the same page, limit and cityId body and differ only in the
        // IndexService method.
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("cityId", cityId);
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getHouseResourceStartList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 获取房源即将结束列表
     */
    @Override
    public Observable<BaseResponse<HouseResourceEntity>> getHouseResourceEndList(int page, int limit, String cityId) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("cityId", cityId);
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .getHouseResourceEndList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 我的关注
     */
    @Override
    public Observable<BaseResponse<HouseResourceEntity>> getFollowList(int page, int limit, int auctionStatus) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        // Zero counts as no status: (1, 10, 0) sends only page=1 and limit=10, while (1, 10, 2)
        // also sends auctionStatus=2.
        if(auctionStatus!=0) {
            map.put("auctionStatus", auctionStatus);
        }
        // Unlike the other list calls here, the followed list goes through FollowService.
        return mRepositoryManager.obtainRetrofitService(FollowService.class)
                .getFollowList(HttpBodyUtils.getBodyRequest(map));
    }

    /**
     * 关注/收藏
     */
    @Override
    public Observable<BaseResponse> followCollect(String houseId, boolean status) {
        // The boolean is sent as given, so both values go through this one endpoint.
        Map<String, Object> map = new HashMap<>();
        map.put("houseId", houseId);
        map.put("status", status);
        return mRepositoryManager.obtainRetrofitService(IndexService.class)
                .followCollect(HttpBodyUtils.getBodyRequest(map));
    }

}
