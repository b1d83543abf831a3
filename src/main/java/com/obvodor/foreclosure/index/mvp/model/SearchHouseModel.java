/*
 * Sends house-listing requests. getHouseResourceList sends a paged query filtered by keyword and
 * city. followCollect sends a house id with a boolean status. Each method turns a map into a body
 * with HttpBodyUtils and posts it through IndexService from the repository manager, and onDestroy
 * releases the injected Gson and Application.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.index.mvp.contract.SearchHouseContract;
import com.obvodor.foreclosure.index.mvp.model.api.IndexService;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class SearchHouseModel extends BaseModel implements SearchHouseContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SearchHouseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<HouseResourceEntity>> getHouseResourceList(int page, int limit, String key, String cityId) {
        // All four keys are always put, even when key or cityId is null, because HashMap stores
        // null values. For example, (1, 10, "abc", null) yields page 1, limit 10, key "abc" and a
        // null cityId.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("key", key);
        params.put("cityId", cityId);
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getHouseResourceList(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public Observable<BaseResponse> followCollect(String houseId, boolean status) {
        Map<String, Object> params = new HashMap<>();
        params.put("houseId", houseId);
        // status is boxed and stored in the map as a Boolean, not as a string.
        params.put("status", status);
        return mRepositoryManager.obtainRetrofitService(IndexService.class).followCollect(HttpBodyUtils.getBodyRequest(params));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the fields are cleared; both fields are null afterwards.
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
