/*
 * Presenter for the home tab that loads the banner list and the area list of a city through the
 * model and hands each result to the view. Both loads take the same path: the request runs on the
 * IO scheduler, results come back on the main thread, the stream is bound to the view's lifecycle,
 * and a result leads to either a success callback carrying the response data or a failure
 * callback. The injected fields are cleared on destroy.
 */
package com.obvodor.foreclosure.index.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.jess.arms.di.scope.FragmentScope;
import com.obvodor.foreclosure.index.mvp.contract.HomeContract;
import com.obvodor.foreclosure.index.mvp.model.entity.AreaEntity;
import com.obvodor.foreclosure.index.mvp.model.entity.BannerEntity;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The home tab: banners and the counties of the chosen city.
 */
@FragmentScope
public class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.View> {
    /**
     * Given to each subscriber, so errors from both requests go through the same shared handler.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * The model and view come from the component; the four fields above are set only after this
     * constructor returns.
     */
    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Asks the model for the banners and reports the outcome to the view through getBannerListSuc
     * or getBannerListFail.
     */
    public void getBannerList() {
        // subscribeOn moves the network work off the main thread and observeOn brings callbacks
        // back to it for the view; bindToLifecycle ties the stream to the view so it is disposed
        // when the view's lifecycle ends.
        mModel.getBannerList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<BannerEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<BannerEntity> response) {
                        // A response that arrives but carries any code other than Api.CODE_SUCCESS
                        // is treated as a failure, and its data is not passed on.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.getBannerListSuc(response.getData());
                        } else {
                            mRootView.getBannerListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs first so the base subscriber still handles the error;
                        // the view then gets the same failure callback as for a non-success code.
                        super.onError(t);
                        mRootView.getBannerListFail();
                    }
                });
    }

    /**
     * cityId is passed to the model unchanged, with no check for null or empty values at this
     * point.
     */
    public void getAreaList(String cityId) {
        mModel.getAreaList(cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<AreaEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<AreaEntity> response) {
                        // The same success test as for banners: only Api.CODE_SUCCESS hands the
                        // data to getAreaListSuc.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.getAreaListSuc(response.getData());
                        } else {
                            mRootView.getAreaListFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handling runs before the view is told the area load failed, the
                        // same order as in getBannerList.
                        super.onError(t);
                        mRootView.getAreaListFail();
                    }
                });
    }

    /**
     * Clears the injected references after the base teardown, so the destroyed presenter no longer
     * holds the error handler, app manager, image loader or application.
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
