/*
 * Presenter for the environment switch screen. It holds the screen's model and view through
 * BasePresenter and gets an error handler, app manager, image loader and Application by field
 * injection. Its own code does nothing with those four beyond clearing them when the screen is
 * destroyed.
 */
package com.obvodor.foreclosure.aboratory.mvp.presenter;

import android.app.Application;

import com.obvodor.foreclosure.aboratory.mvp.contract.EnvironmentSwitchContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EnvironmentSwitchPresenter extends BasePresenter<EnvironmentSwitchContract.Model, EnvironmentSwitchContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public EnvironmentSwitchPresenter(EnvironmentSwitchContract.Model model, EnvironmentSwitchContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fields are nulled only after super.onDestroy() has run, so any use of them later in
        // the presenter's life would meet null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
