/*
 * Splash-screen model with no requests of its own. It only holds the injected Gson and
 * Application, and releases them after the base class's onDestroy.
 */
package com.obvodor.foreclosure.login.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.login.mvp.contract.SplashContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class SplashModel extends BaseModel implements SplashContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the fields after super.onDestroy(), so nothing read during the base teardown is
        // already cleared.
        this.mGson = null;
        this.mApplication = null;
    }
}
