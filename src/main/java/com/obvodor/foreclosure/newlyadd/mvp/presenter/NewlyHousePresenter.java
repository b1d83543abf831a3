/*
 * Presenter that holds the contract model and view through BasePresenter, plus four app-wide
 * helpers set as fields after construction. Its only behaviour of its own is releasing those four
 * references after the base class's onDestroy.
 */
package com.obvodor.foreclosure.newlyadd.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.obvodor.foreclosure.newlyadd.mvp.contract.NewlyHouseContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Today's auctions: it only hosts the new and ended lists, which load themselves.
 */
@ActivityScope
public class NewlyHousePresenter extends BasePresenter<NewlyHouseContract.Model, NewlyHouseContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * In the component, model is the cached NewlyHouseModel and rootView is the view object given
     * to the builder.
     */
    @Inject
    public NewlyHousePresenter(NewlyHouseContract.Model model, NewlyHouseContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The fields are nulled after the base cleanup, so any use of them after onDestroy sees
        // null.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
