/*
 * Model for the leak zone screen. Dagger constructs it with a repository manager, then sets Gson
 * and the Application through field injection. It contains no other logic.
 */
package com.obvodor.foreclosure.leak.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.leak.mvp.contract.LeakZoneContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * With ActivityScope, one instance is shared within each LeakZoneComponent.
 */
@ActivityScope
public class LeakZoneModel extends BaseModel implements LeakZoneContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LeakZoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    /**
     * Clears both injected references after the base cleanup so this model no longer holds Gson or
     * the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
