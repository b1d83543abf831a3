/*
 * Model for the area quotation screen: it turns a city id into a request body and gets the area
 * market list from the Retrofit service held by the repository manager. Gson and the Application
 * arrive by field injection after construction, and onDestroy drops them.
 */
package com.obvodor.foreclosure.areaquotation.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.areaquotation.mvp.contract.AreaQuotationContract;
import com.obvodor.foreclosure.areaquotation.mvp.model.api.AreaQuotationSevice;
import com.obvodor.foreclosure.areaquotation.mvp.model.entity.AreaQuotationEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * <p>Description  : AreaQuotationModel.<p>
 */
@ActivityScope
public class AreaQuotationModel extends BaseModel implements AreaQuotationContract.Model {

    /**
     * Filled in after the constructor runs, so these are still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AreaQuotationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the references so this model no longer holds them after it is destroyed.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse<AreaQuotationEntity>> getAreaMarketList(String city) {
        // A single entry under the key "cityId", passed to HttpBodyUtils to build the request
        // body.
        Map<String, Object> map = new HashMap<>();
        map.put("cityId", city);
        // The request is only built here; the returned Observable runs it when someone subscribes.
        return mRepositoryManager.obtainRetrofitService(AreaQuotationSevice.class)
                .getAreaMarketList(HttpBodyUtils.getBodyRequest(map));
    }
}
