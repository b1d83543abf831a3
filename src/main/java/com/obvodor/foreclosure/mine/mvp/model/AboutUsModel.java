/*
 * Activity-scoped model for the about screen that only holds the repository manager from the base
 * class plus injected Gson and Application, with no data methods of its own.
 */
package com.obvodor.foreclosure.mine.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.mine.mvp.contract.AboutUsContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AboutUsModel extends BaseModel implements AboutUsContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public AboutUsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Runs the base cleanup first, then drops both injected references so the destroyed model
     * keeps neither object reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
