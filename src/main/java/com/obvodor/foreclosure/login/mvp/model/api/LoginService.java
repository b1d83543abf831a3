package com.obvodor.foreclosure.login.mvp.model.api;

import com.obvodor.foreclosure.app.entity.BaseResponse;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Login group requests; login/app itself lives in UserManagerService.
 */
public interface LoginService {
    //验证码
    @POST("send/verificationCode")
    Observable<BaseResponse> sendVerifyCode(@Body RequestBody body);

    //验证码验证
    @POST("login/valid")
    Observable<BaseResponse> loginValid(@Body RequestBody body);

    //申请加入机构
    @POST("joinOrgApply/create")
    Observable<BaseResponse> applyAuth(@Body RequestBody body);

    //认证绑定手机号
    @POST("changePhoneRecord/create")
    Observable<BaseResponse> applyChange(@Body RequestBody body);
}
