/*
 * Sends a rebind request through the model and reports the outcome to the view. Loading is shown
 * while the call runs, and the result is routed by the response code. The four injected fields are
 * released in onDestroy.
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
import com.obvodor.foreclosure.login.mvp.contract.ChangeBindContract;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Asks the platform to move the account to this device.
 */
@ActivityScope
public class ChangeBindPresenter extends BasePresenter<ChangeBindContract.Model, ChangeBindContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public ChangeBindPresenter(ChangeBindContract.Model model, ChangeBindContract.View rootView) {
        super(model, rootView);
    }

    /**
     * The network call runs on an io thread. The later subscribeOn(main) makes showLoading in
     * doOnSubscribe run on the main thread. Results arrive on the main thread, doFinally hides
     * loading on success, error or disposal, and bindToLifecycle ties the subscription to the
     * view's lifecycle.
     */
    public void applyChange(String phone, String newPhoneMac, String reason) {
        mModel.applyChange(phone, newPhoneMac, reason)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // Only Api.CODE_SUCCESS counts as success. Any other code shows the server
                        // message and is reported to the view as a failure.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.applyChangeSuccess();
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.applyChangeFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error goes first to the shared RxErrorHandler through super, and
                        // then the view is told the request failed, so both run.
                        super.onError(t);
                        mRootView.applyChangeFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // These references are cleared after the base cleanup, so any use of them after destroy
        // would hit null.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
