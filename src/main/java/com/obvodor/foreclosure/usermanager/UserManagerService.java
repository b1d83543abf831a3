/*
 * Declares the Retrofit endpoints that UserManager calls. Login returns a response carrying the
 * login record, while profile update and push registration bind and unbind return a plain
 * response. Every call is a POST with a request body the caller builds from a map, and each result
 * is emitted as an Observable.
 */
package com.obvodor.foreclosure.usermanager;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.login.mvp.model.entity.LoginEntity;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserManagerService {
    /**
     * 登录
     * @param body param
     * @return
     */
    @POST("login/app")
    Observable<BaseResponse<LoginEntity>> getLoginSms(@Body RequestBody body);

    /**
     * 更新用户信息
     */
    @POST("sys/user/appUpdate")
    Observable<BaseResponse> updateUserInfo(@Body RequestBody body);

    /**
     * 绑定极光
     * @param body
     * @return
     */
    @POST("msgUserRegister/binding")
    Observable<BaseResponse> bindJPush(@Body RequestBody body);


    /**
     * 解绑极光
     * @param body
     * @return
     */
    @POST("msgUserRegister/unBinding")
    Observable<BaseResponse> unbindJPush(@Body RequestBody body);


}
