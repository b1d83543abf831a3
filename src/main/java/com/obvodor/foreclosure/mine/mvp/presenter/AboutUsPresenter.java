/*
 * Relays a version check between the About screen and UserManager. checkUpdate() passes the
 * presenter itself as the IUpdateVersion callback, and the two callback methods forward the
 * outcome to the view unchanged. The four injected fields are set after construction and cleared
 * in onDestroy().
 */
package com.obvodor.foreclosure.mine.mvp.presenter;

import android.app.Application;

import com.elrolix.checkversion.entity.CheckVersionEntity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.obvodor.foreclosure.mine.mvp.contract.AboutUsContract;
import com.obvodor.foreclosure.usermanager.UserManager;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * About us: the version check, whose result goes straight to the view (UserManager type 1).
 */
@ActivityScope
public class AboutUsPresenter extends BasePresenter<AboutUsContract.Model, AboutUsContract.View> implements IUpdateVersion {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public AboutUsPresenter(AboutUsContract.Model model, AboutUsContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Reads mApplication, which onDestroy() sets to null, so a call after destruction would pass
     * null to UserManager.
     */
    public void checkUpdate() {
        UserManager.INSTANCE.checkUpdate(mApplication, this, 1);
    }

    @Override
    public void onUpdateVersionSuccess(int code, CheckVersionEntity entity) {
        mRootView.updateVersionSuccess(code, entity);
    }

    /**
     * Every onNext reaches the view as updateVersionFail(), whatever its cause.
     */
    @Override
    public void onNext() {
        mRootView.updateVersionFail();
    }

    /**
     * super.onDestroy() runs first. The fields are then dropped, so the presenter no longer holds
     * the Application or the app-wide managers.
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
