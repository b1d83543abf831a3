/*
 * Declares the login screen's view callbacks and its two model requests. One request sends a
 * verification code for a phone number under a business code. The other validates a user name
 * against a device identifier and device model. Each request returns an Observable of
 * BaseResponse, and the view methods report success, failure or a repeated code request.
 */
package com.obvodor.foreclosure.login.mvp.contract;

import android.app.Activity;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface LoginContract {

    interface View extends IView {
        /**
         * Exposes the hosting Activity to the caller, as a plain getter with no other behaviour
         * declared here.
         */
        Activity getActivity();

        void sendVerifyCodeSuc();

        void sendVerifyCodeFail();

        void getCodeRepeat();

        void codeLoginSuccess();

        void codeLoginFail();

        void loginValidSuccess(BaseResponse response);

        void loginValidFail();
    }

    interface Model extends IModel {
        Observable<BaseResponse> sendVerifyCode(String phoneNumber, String businessCode);

        Observable<BaseResponse> loginValid(String userName, String phoneMac, String phoneModel);
    }
}
