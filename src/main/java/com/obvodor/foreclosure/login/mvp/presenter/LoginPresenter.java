/*
 * Drives the login screen through three calls. sendVerifyCode and loginValid run model requests
 * with loading shown and a lifecycle binding, while getLoginSms hands its subscriber to
 * UserManager. Every response is split into success, the server message plus a failure callback,
 * or, for the SMS code, a code-still-valid case.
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
import com.obvodor.foreclosure.login.mvp.contract.LoginContract;
import com.obvodor.foreclosure.login.mvp.model.entity.LoginEntity;
import com.obvodor.foreclosure.usermanager.UserManager;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sends the SMS code, checks the device binding and logs in through UserManager.
 */
@ActivityScope
public class LoginPresenter extends BasePresenter<LoginContract.Model, LoginContract.View> {
    /**
     * Business code of the SMS template used for logging in.
     */
    public static final String BUSINESS_CODE_LOGIN = "login";

    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public LoginPresenter(LoginContract.Model model, LoginContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Every request sent from here carries the "login" business code, so the server uses the login
     * SMS template.
     */
    public void sendVerifyCode(String phone) {
        mModel.sendVerifyCode(phone, BUSINESS_CODE_LOGIN)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        // There are three outcomes. Success calls sendVerifyCodeSuc,
                        // Api.CODE_SUCCESS_200089 calls only getCodeRepeat with no toast and no
                        // failure callback, and any other code shows the message and calls
                        // sendVerifyCodeFail.
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.sendVerifyCodeSuc();
                        } else if (response.getCode() == Api.CODE_SUCCESS_200089) {
                            // A code sent earlier is still valid.
                            mRootView.getCodeRepeat();
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.sendVerifyCodeFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The error first goes to the shared RxErrorHandler, and then the view is
                        // told that sending failed.
                        super.onError(t);
                        mRootView.sendVerifyCodeFail();
                    }
                });
    }

    /**
     * This call uses the same thread and loading chain as sendVerifyCode; only the model call and
     * the callbacks differ.
     */
    public void loginValid(String phone, String phoneMac, String phoneModel) {
        mModel.loginValid(phone, phoneMac, phoneModel)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse response) {
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            // The whole response is handed to the view, so it reads the body
                            // itself to decide the next step.
                            mRootView.loginValidSuccess(response);
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.loginValidFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.loginValidFail();
                    }
                });
    }

    public void getLoginSms(String phone, String smsCode, String phoneMac, String phoneModel) {
        // The activity, the view and this subscriber go to UserManager, which performs the
        // request. This presenter only maps the response code to codeLoginSuccess or
        // codeLoginFail.
        UserManager.INSTANCE.getLoginSms(mRootView.getActivity(), mRootView, phone, smsCode, phoneMac, phoneModel,
                new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(mErrorHandler) {
                    @Override
                    public void onNextIntercept(BaseResponse<LoginEntity> response) {
                        if (response.getCode() == Api.CODE_SUCCESS) {
                            mRootView.codeLoginSuccess();
                        } else {
                            ToasCustUtils.showText(response.getMsg(), 3);
                            mRootView.codeLoginFail();
                        }
                    }

                    // Unlike the other two calls, super.onError is not invoked here, so the only
                    // effect of this override is the failure callback.
                    @Override
                    public void onError(Throwable t) {
                        // UserManager already handed the error to the shared handler.
                        mRootView.codeLoginFail();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped after the base cleanup, so these fields are null once the
        // presenter is destroyed.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
