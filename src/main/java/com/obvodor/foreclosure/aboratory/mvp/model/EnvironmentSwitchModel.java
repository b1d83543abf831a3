/*
 * Model of the environment switch screen. Dagger builds it through the constructor with the
 * repository manager and then sets the Gson and Application fields. The activity scope keeps one
 * instance per component.
 */
package com.obvodor.foreclosure.aboratory.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.aboratory.mvp.contract.EnvironmentSwitchContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Activity-scoped model of the environment switch screen; it makes no requests.
 */
@ActivityScope
public class EnvironmentSwitchModel extends BaseModel implements EnvironmentSwitchContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public EnvironmentSwitchModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clears the field references after the base cleanup, so the destroyed model no longer holds
     * Gson or the Application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
