/*
 * Model for the NewlyHouse screen that declares no calls of its own. It holds the repository
 * manager through its base class, and onDestroy drops its injected Gson and Application.
 */
package com.obvodor.foreclosure.newlyadd.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.newlyadd.mvp.contract.NewlyHouseContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class NewlyHouseModel extends BaseModel implements NewlyHouseContract.Model {
    /**
     * Set by the members injector after the constructor returns, so both are still null inside the
     * constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public NewlyHouseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
