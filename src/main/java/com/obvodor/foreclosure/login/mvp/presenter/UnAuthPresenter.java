/*
 * Presenter that asks the model to apply for authorisation and reports the result to the view as
 * success or failure. applyAuth runs the request away from the main thread, shows and hides the
 * view's loading indicator on the main thread, and ties the subscription to the view's lifecycle.
 * onDestroy drops the injected references.
 */
package com.obvodor.foreclosure.login.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.login.mvp.contract.UnAuthContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Applies for data access for the logged-in user.
 */
@ActivityScope
public class UnAuthPresenter extends BasePresenter<UnAuthContract.Model, UnAuthContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public UnAuthPresenter(UnAuthContract.Model model, UnAuthContract.View rootView) {
        super(model, rootView);
    }

    public void applyAuth() {
        // The first subscribeOn puts the model call on an io thread. The later
        // subscribeOn(mainThread) only moves the doOnSubscribe step, so showLoading runs on the
        // main thread. observeOn then brings results back to the main thread, and doFinally hides
        // the loading indicator on success, error or disposal.
        mModel.applyAuth()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Any code other than Api.CODE_SUCCESS counts as a failure: the response
                        // message is shown as a toast and the view receives applyAuthFail.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.applyAuthSuccess();
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.applyAuthFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber deals with the error first, and then the view still
                        // receives applyAuthFail. As a result, a rejected response and a failed
                        // stream both end in the same view callback.
                        super.onError(t);
                        mRootView.applyAuthFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
