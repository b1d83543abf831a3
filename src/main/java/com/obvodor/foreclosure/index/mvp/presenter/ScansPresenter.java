/*
 * Holds only the scan screen's model and view, through BasePresenter, plus four framework services
 * that are written after construction and cleared in onDestroy.
 */
package com.obvodor.foreclosure.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.obvodor.foreclosure.index.mvp.contract.ScansContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The scan screen makes no requests; the scanner view reports to the activity itself.
 */
@ActivityScope
public class ScansPresenter extends BasePresenter<ScansContract.Model, ScansContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ScansPresenter(ScansContract.Model model, ScansContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base class's teardown runs first. Then the four injected references are dropped, so
        // the presenter keeps none of them after destruction.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
