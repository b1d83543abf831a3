/*
 * Builds the feedback screen's two requests through the repository manager's MineService: a
 * multipart image upload and a feedback submission whose body is assembled from a field map. The
 * two calls are independent, and feedback takes the media address only as a plain string. The
 * feedback body combines the user's text with app version, OS version, device model and a
 * network-type code read at call time.
 */
package com.obvodor.foreclosure.mine.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.mine.mvp.contract.FeedbackContract;
import com.obvodor.foreclosure.mine.mvp.model.api.MineService;
import com.obvodor.foreclosure.webviewmanager.mvp.model.entity.UploadPicEntity;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class FeedbackModel extends BaseModel implements FeedbackContract.Model {
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public FeedbackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<BaseResponse<UploadPicEntity>> uploadPic(String path) {
        String filePath = path.replace("file://", "");
        File file = new File(filePath);
        // Sends the file under the part name "file" to the address in Api.PIC_UPLOAD; the file's
        // existence is not checked here.
        return mRepositoryManager.obtainRetrofitService(MineService.class).uploadPic(Api.PIC_UPLOAD, HttpBodyUtils.prepareImagePart("file", file));
    }

    @Override
    public Observable<BaseResponse> feedback(String content, String mediaUrl, boolean isVideo) {
        Map<String, Object> map = new HashMap<>();
        map.put("appVersion", AppUtils.getAppVersionName());
        map.put("content", content);
        // The media URL goes under exactly one key, videoUrl when isVideo is true and imgUrl
        // otherwise, so the other key is absent from the body.
        if (isVideo) {
            map.put("videoUrl", mediaUrl);
        } else {
            map.put("imgUrl", mediaUrl);
        }
        // sysType is fixed at 1, and phoneModel joins manufacturer and model with an underscore,
        // e.g. "Xiaomi" and "M2012K11AC" give "Xiaomi_M2012K11AC".
        map.put("sysType", 1);
        map.put("sysVersion", DeviceUtils.getSDKVersionName());
        map.put("phoneModel", String.format("%s_%s", DeviceUtils.getManufacturer(), DeviceUtils.getModel()));
        // Maps the current connection to a code: 4G gives 1, 5G gives 2, Wi-Fi gives 3, and every
        // other network type falls through to 4, so the starting value of 1 is always replaced.
        int netType = 1;
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_4G:
                netType = 1;
                break;
            case NETWORK_5G:
                netType = 2;
                break;
            case NETWORK_WIFI:
                netType = 3;
                break;
            default:
                netType = 4;
                break;
        }
        map.put("netType", netType);
        // Putting appVersion again stores the same value under the same key, so the map still
        // holds a single appVersion entry.
        map.put("appVersion", AppUtils.getAppVersionName());
        return mRepositoryManager.obtainRetrofitService(MineService.class).feedback(HttpBodyUtils.getBodyRequest(map));
    }


    /**
     * Runs the base cleanup, then drops both injected references so the destroyed model keeps
     * neither object reachable.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
