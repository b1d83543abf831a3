/*
 * Sends the device-change request. It puts the user name, the new device identifier, a description
 * of the current device and the reason into a map. HttpBodyUtils turns the map into a request
 * body. The body goes to the LoginService Retrofit interface, which the repository manager
 * supplies. The injected Gson and Application are held until onDestroy clears them.
 */
package com.obvodor.foreclosure.login.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.DeviceUtils;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.login.mvp.contract.ChangeBindContract;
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
public class ChangeBindModel extends BaseModel implements ChangeBindContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public ChangeBindModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown, so a destroyed model no longer
        // keeps the Application or Gson reachable.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<BaseResponse> applyChange(String userName, String newPhoneMac, String reason) {
        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("newPhoneMac", newPhoneMac);
        // Reads the device model from the running device instead of taking it as an argument.
        // Manufacturer and model are joined with no separator, so a manufacturer "Acme" and model
        // "X1" give "AcmeX1".
        map.put("newPhoneModel", DeviceUtils.getManufacturer() + DeviceUtils.getModel());
        map.put("reason", reason);
        RequestBody requestBody = HttpBodyUtils.getBodyRequest(map);
        return mRepositoryManager.obtainRetrofitService(LoginService.class).applyChange(requestBody);
    }
}
