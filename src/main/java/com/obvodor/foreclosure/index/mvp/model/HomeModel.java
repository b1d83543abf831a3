/*
 * Fragment-scoped model that serves banner and area data. It obtains IndexService from the
 * repository manager and returns the service's observables unchanged. The banner call takes no
 * arguments, while the area call sends the parent id in a request body built from a one-entry map.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.index.mvp.contract.HomeContract;
import com.obvodor.foreclosure.index.mvp.model.api.IndexService;
import com.obvodor.foreclosure.index.mvp.model.entity.AreaEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.BannerEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class HomeModel extends BaseModel implements HomeContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Base teardown runs first, then the injected Gson and Application references are
        // released.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<BannerEntity>> getBannerList() {
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getBannerList();
    }

    @Override
    public Observable<BaseResponse<AreaEntity>> getAreaList(String parentId) {
        // parentId is stored as given, null included since HashMap accepts null values.
        // HttpBodyUtils.getBodyRequest then turns the map into the body for
        // IndexService.getAreaList.
        Map<String, Object> map = new HashMap<>();
        map.put("parentId", parentId);

        return mRepositoryManager.obtainRetrofitService(IndexService.class).getAreaList(HttpBodyUtils.getBodyRequest(map));
    }


}
