/*
 * Model that builds its request from the logged-in user held by LoginInfoManager instead of from
 * arguments. The user id and user name go into a map, HttpBodyUtils turns it into a request body,
 * and LoginService's applyAuth receives it. The injected Gson and Application are released in
 * onDestroy.
 */
package com.obvodor.foreclosure.login.mvp.model;

import android.app.Application;

import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.login.mvp.contract.UnAuthContract;
import com.obvodor.foreclosure.login.mvp.model.api.LoginService;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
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
public class UnAuthModel extends BaseModel implements UnAuthContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UnAuthModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> applyAuth() {

        Map<String, Object> map = new HashMap<>();
        // Both values are read from LoginInfoManager when applyAuth runs. The request therefore
        // carries whatever user is stored at that moment, not the user stored when the model was
        // created.
        map.put("userId", LoginInfoManager.INSTANCE.getUserId());
        map.put("username", LoginInfoManager.INSTANCE.getUserName());
        RequestBody requestBody = HttpBodyUtils.getBodyRequest(map);
        return mRepositoryManager.obtainRetrofitService(LoginService.class).applyAuth(requestBody);
    }
}
