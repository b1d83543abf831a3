package com.obvodor.foreclosure.webviewmanager.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.obvodor.foreclosure.webviewmanager.mvp.contract.TBSWebViewContract;

import javax.inject.Inject;

/**
 * The web view screen makes no requests of its own; the page talks to its server itself.
 */
@ActivityScope
public class TBSWebViewModel extends BaseModel implements TBSWebViewContract.Model {
    /**
     * Field-injected after the constructor, so both are null inside it.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public TBSWebViewModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Drops the references after super.onDestroy(); mGson and mApplication are null afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
