/*
 * Model behind the login screen. Each request copies its arguments into a map, turns it into a
 * request body with HttpBodyUtils, and returns the Observable from the matching LoginService
 * method. The repository manager supplies that service. The injected Gson and Application are held
 * until onDestroy sets them to null.
 */
package com.obvodor.foreclosure.login.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.login.mvp.contract.LoginContract;
import com.obvodor.foreclosure.login.mvp.model.api.LoginService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class LoginModel extends BaseModel implements LoginContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> sendVerifyCode(String phoneNumber, String businessCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("phoneNumber", phoneNumber);
        map.put("businessCode", businessCode);
        // The appKey is a fixed constant added to every verification-code request, and callers
        // cannot change it.
        map.put("appKey", "zxpm");
        RequestBody requestBody = HttpBodyUtils.getBodyRequest(map);
        return mRepositoryManager.obtainRetrofitService(LoginService.class).sendVerifyCode(requestBody);
    }

    @Override
    public Observable<BaseResponse> loginValid(String userName, String phoneMac, String phoneModel) {
        Map<String, Object> map = new HashMap<>();
        // Unlike ChangeBindModel, this takes the device model from the caller instead of reading
        // it from DeviceUtils.
        map.put("username", userName);
        map.put("phoneModel", phoneModel);
        map.put("phoneMac", phoneMac);

        RequestBody requestBody = HttpBodyUtils.getBodyRequest(map);
        return mRepositoryManager.obtainRetrofitService(LoginService.class).loginValid(requestBody);
    }
}
