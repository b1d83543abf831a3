/*
 * Presenter for the leak zone screen. The model and view arrive through the constructor, and four
 * framework services are set into fields afterwards. It drops those references when destroyed.
 */
package com.obvodor.foreclosure.leak.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.obvodor.foreclosure.leak.mvp.contract.LeakZoneContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The leak zone's presenter; its contract has no requests yet.
 */
@ActivityScope
public class LeakZonePresenter extends BasePresenter<LeakZoneContract.Model, LeakZoneContract.View> {
    /**
     * The members injector assigns these fields only after the constructor returns, so all four
     * are still null inside the constructor.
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
    public LeakZonePresenter(LeakZoneContract.Model model, LeakZoneContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The base class tears down first, then the four references are cleared, so any later use of
     * them meets null.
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
