/*
 * Checks a server for a newer app version whenever activity lifecycle events fire, and reports the
 * outcome through a caller-supplied onResult listener. init stores the Application, and
 * startVersionCheck then registers lifecycle callbacks. The check frequency decides whether a
 * check fires when an activity is created or when it is resumed. versionCheck reads the last
 * server response, cached in CheckVersionSPUtil under applicationId, and decides whether to call
 * checkVersion. checkVersion posts the request, compares the returned versionCode with the
 * installed one, caches the response and calls the listener, so the listener must be set before
 * any request completes.
 */
package com.elrolix.checkversion;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.elrolix.checkversion.entity.CheckVersionEntity;
import com.elrolix.checkversion.entity.CheckVersionSPUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public enum CheckVersionManager {
    INSTANCE;

    /**
     * Values compared with getCheckFrequency(): 1 starts a check on every activity creation and 2
     * on every activity resume; any other frequency never triggers an automatic check.
     */
    public int versionCheckFinishLaunching = 1;//启动
    public int versionCheckActivationApp = 2;//激活

    /**
     * Flags passed to onResult.setOnSuccessResult: 3 is chosen when the server marks a newer
     * version as mandatory, 2 when it is newer but optional, and 1 when it is not newer.
     */
    public int versionUnUpdate = 1;//不需要更新
    public int versionRecommendUpdate = 2;//推荐更新
    public int versionMustUpdate = 3;//强制更新
    private Application application;
    private String baseURL;
    private String cityId;
    private String communityId;
    private int frequency;
    private String applicationId;
    private String appChannelId;
    private CheckVersionManager.onResult onResult;
    /**
     * Preference key for the ignored version. It is computed once, when INSTANCE is created, so a
     * later setApplicationId call does not change it.
     */
    private String ignore = applicationId + "appid";

    private boolean isForeground =true;

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }
    //自动检查更新之前判断是否已经提醒过,有提醒过就不再提醒

    public String ignoreVersion() {
        // Returns the value stored by setIgnoreVersion; versionCheck skips the request when it
        // equals the cached optional version.
        return CheckVersionSPUtil.getString(ignore);
    }

    public String getAppChannelId() {
        return appChannelId;
    }

    public void setAppChannelId(String appChannelId) {
        this.appChannelId = appChannelId;
    }

    /**
     * 设置忽略版本记录
     *
     * @param id
     */
    public void setIgnoreVersion(String id) {
        CheckVersionSPUtil.putString(ignore, id);
    }

    public void setOnResult(CheckVersionManager.onResult onResult) {
        this.onResult = onResult;
    }

    public String getCheckVersionData() {
        // JSON of the last response that checkVersion cached, keyed by applicationId; an empty
        // value means no response has been cached yet.
        return CheckVersionSPUtil.getString(applicationId);
    }

    /**
     * 设置更新频率
     * @param frequency 频率
     */
    public void setCheckFrequency(int frequency) {
        this.frequency = frequency;
    }
    /**
     * 获取更新频率
     */
    public int getCheckFrequency() {
        return frequency;
    }
    public void init(Application application) {
        this.application = application;
    }

    public void startVersionCheck() {
        // init() must run first; without it this only logs and registers nothing.
        if (application == null) {
            Log.i("CheckVersionManager", "monitorActivityLifecycle, application can't be null!");
            return;
        }
        // Each call adds another callbacks instance, and each instance runs its own check on the
        // same lifecycle events, so call this once.
        application.registerActivityLifecycleCallbacks(new MPActivityLifecycleCallbacks());
    }




    public void versionCheck() {
        // No cache, a cached response without data, or a cached mandatory update always requests
        // again. An optional update requests again only if it is not the ignored version. Example:
        // cached optional version "2.1" with ignored version "2.1" sends no request.
        if (TextUtils.isEmpty(getCheckVersionData())) {
            //第一次运行app成功后调用该接口

            LogUtils.i("更新%s", "最开始调用接口");
            checkVersion();
        } else {
            // The cached JSON is parsed on every check; it is only written by checkVersion's
            // code-0 branches that have data.
            CheckVersionEntity historyCheckVersionEntity = new Gson().fromJson(getCheckVersionData(), CheckVersionEntity.class);
            if (historyCheckVersionEntity.getData() == null) {
                checkVersion();
                LogUtils.i("更新%s", "上次未发现更新");
                return;
            } else if (historyCheckVersionEntity.getData().isUpdate()) {
                LogUtils.i("更新%s", "强制更新");
                checkVersion();
                return;
            } else if (!historyCheckVersionEntity.getData().isUpdate()) {
                // Compares the ignored version with the cached server version string, not with the
                // installed app version.
                if (!ignoreVersion().equals(historyCheckVersionEntity.getData().getVersion())) {
                    checkVersion();
                    LogUtils.i("更新%s", "可选更新");
                } else {
                    LogUtils.i("更新%s", "不更新");
                }
            }
        }
    }

    /**
     * 未绑定生命周期的订阅,由 unbindSubscribe 注销
     */
    private Disposable disposable;

    public void checkVersion() {
            // The request body is the JSON {"sysType":1}, posted to the URL set by setBaseURL.
            Map<String, Object> jsMap = new HashMap<>();
            jsMap.put("sysType", 1);
            // The request runs on the io scheduler and observeOn delivers the callbacks on the
            // main thread, so onResult methods may touch UI.
            CheckVersionHttpHelper.getInstance().getServiceApi()
                    .getUpdateData(getBaseURL(), RequestBody.create(MediaType.parse("application/json"),new Gson().toJson(jsMap)))
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<CheckVersionEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Keeps this request's subscription so unbindSubscribe can cancel it;
                            // a newer check replaces the reference.
                            disposable = d;

                        }

                        @Override
                        public void onNext(CheckVersionEntity checkVersionEntity) {
                            // Code 0 is a normal answer. Any other code goes to the fail callback
                            // with the whole response serialized as JSON, and nothing is cached.
                            if (checkVersionEntity.getCode() == 0) {

                                if (checkVersionEntity.getData() == null) {
                                    onResult.setOnFailResult(new Gson().toJson(checkVersionEntity));

                                } else if (checkVersionEntity.getData().getVersionCode() > AppUtils.getAppVersionCode()) {
                                    // Reached when the server versionCode exceeds the installed
                                    // one. Example: server 12, installed 10 and isUpdate true
                                    // gives flag 3; with isUpdate false it gives 2.
                                    int flag = 0;
                                    if (checkVersionEntity.getData() != null) {
                                        flag = checkVersionEntity.getData().isUpdate() ? versionMustUpdate : versionRecommendUpdate;
                                        // Caching lets the next versionCheck decide, without a
                                        // request, whether to ask the server again.
                                        CheckVersionSPUtil.putString(applicationId, new Gson().toJson(checkVersionEntity));
                                    }
                                    onResult.setOnSuccessResult(flag, checkVersionEntity);
                                } else {
                                    // The server version is not newer than the installed one (for
                                    // example 10 against 10), so flag 1 is reported and the
                                    // response is cached for later checks.
                                    onResult.setOnSuccessResult(versionUnUpdate, checkVersionEntity);
                                    CheckVersionSPUtil.putString(applicationId, new Gson().toJson(checkVersionEntity));
                                }

                            } else {
                                onResult.setOnFailResult(new Gson().toJson(checkVersionEntity));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network and parse errors reach the fail callback as the Throwable's
                            // string form; the cache stays unchanged.
                            onResult.setOnFailResult(e.toString());

                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    private String getVersionName() {
        String appVersionName = AppUtils.getAppVersionName();
        Log.i("入参版本号", appVersionName + "");

        return appVersionName;
    }

    /**
     * Cancels only the most recently started request; if it already finished or was disposed,
     * nothing happens.
     */
    public void unbindSubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();

        }
    }

    /**
     * Both methods are called on the main thread from checkVersion's observer.
     */
    public interface onResult {
        /**
         * 请求成功回调
         *
         * @param flag             1 不更新，2 推荐更新，3 强制更新(弹窗无忽略)
         * @param checkVersionEntity 检查更新返回的数据
         */
        void setOnSuccessResult(int flag, CheckVersionEntity checkVersionEntity);

        /**
         * 请求失败回调
         *
         * @param e 失败信息
         */
        void setOnFailResult(String e);
    }

    /**
     * Starts a check according to the frequency and stops it through the manager's single shared
     * disposable.
     */
    public class MPActivityLifecycleCallbacks extends CheckVersionActivityLifecycleCallbacks {
        /** The activity whose creation or resume started the latest check. */
        private Activity checkingActivity;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            if (getCheckFrequency() == versionCheckFinishLaunching) {
                checkingActivity = activity;
                versionCheck();
            }

        }

        @Override
        public void onActivityResumed(Activity activity) {

            if (getCheckFrequency() == versionCheckActivationApp) {
                checkingActivity = activity;
                versionCheck();
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the activity that started the check cancels it; another activity finishing
            // leaves it running.
            if (activity == checkingActivity) {
                checkingActivity = null;
                unbindSubscribe();
            }
        }
    }
}
