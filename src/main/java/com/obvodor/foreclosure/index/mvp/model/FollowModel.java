/*
 * Fragment-scoped model that declares no calls of its own. It gets the repository manager through
 * its constructor, and Gson and Application through field injection.
 */
package com.obvodor.foreclosure.index.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.index.mvp.contract.FollowContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class FollowModel extends BaseModel implements FollowContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FollowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base teardown the model drops the Gson and Application it was given.
        this.mGson = null;
        this.mApplication = null;
    }



}
