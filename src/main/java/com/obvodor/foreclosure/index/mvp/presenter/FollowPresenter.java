/*
 * Presenter for the follow tab that holds the injected app-wide services and issues no requests
 * itself.
 */
package com.obvodor.foreclosure.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.obvodor.foreclosure.index.mvp.contract.FollowContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The follow tab: it only hosts the follow lists by state, which load themselves.
 */
@FragmentScope
public class FollowPresenter extends BasePresenter<FollowContract.Model, FollowContract.View> {
    /**
     * These fields are set by field injection after the constructor returns, so they are still
     * null inside the constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public FollowPresenter(FollowContract.Model model, FollowContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Clears the injected references once the base class has done its own teardown, so the
     * presenter no longer holds them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
