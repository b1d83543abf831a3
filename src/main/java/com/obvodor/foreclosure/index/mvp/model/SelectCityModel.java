/*
 * Fetches the city list by posting a body built from an empty parameter map to the
 * area/listAreaInfo endpoint of IndexService, which the repository manager supplies as a Retrofit
 * service. The Gson and Application fields are filled in after the constructor runs. onDestroy
 * clears them once the base class has done its own cleanup.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.index.mvp.contract.SelectCityContract;
import com.obvodor.foreclosure.index.mvp.model.api.IndexService;
import com.obvodor.foreclosure.index.mvp.model.entity.CityWrap;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class SelectCityModel extends BaseModel implements SelectCityContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SelectCityModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<CityWrap>> getCityList() {
        // The map is left empty, so this request sends no parameters.
        HashMap<String, Object> map = new HashMap<>();
        RequestBody body = HttpBodyUtils.getBodyRequest(map);
        return mRepositoryManager.obtainRetrofitService(IndexService.class).getCityList(body);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
