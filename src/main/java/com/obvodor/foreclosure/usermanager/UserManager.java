/*
 * Wraps the user-related server calls (login, profile update, push registration bind and unbind)
 * and the app update check. Each request uses a Retrofit service taken from the app component and
 * runs on an IO thread. It reports on the main thread through a subscriber built on the shared
 * error handler, which then forwards to the caller's subscriber. A successful login binds push
 * registration and persists the login record through LoginInfoManager. The update check sends its
 * result either straight to the caller or into a dialog, whose "later" choice stores a next-show
 * time that isNextShowUpdateTime compares against.
 */
package com.obvodor.foreclosure.usermanager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.base.InterceptErrorHandleSubscriber;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.reciever.UserStatusChangeReceiver;
import com.obvodor.foreclosure.app.utils.HttpBodyUtils;
import com.obvodor.foreclosure.app.utils.USSPUtil;
import com.obvodor.foreclosure.app.widget.HomeCommonDialog;
import com.obvodor.foreclosure.login.mvp.model.entity.LoginEntity;
import com.obvodor.foreclosure.mine.mvp.presenter.IUpdateVersion;
import com.google.gson.Gson;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.elrolix.checkversion.CheckVersionManager;
import com.elrolix.checkversion.entity.CheckVersionEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * @desc:  用户管理相关
 */
public enum UserManager {
    INSTANCE;

    /**
     * 登录
     * @param context
     * @param userName
     * @param password
     * @param phoneMac
     * @param phoneModel
     * @param subscriber
     */
    public void getLoginSms(Context context,
                            IView iView,
                            String userName,
                            String password,
                            String phoneMac,
                            String phoneModel,
                            InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>> subscriber) {
        // The body carries the credentials plus the device MAC and model strings exactly as the
        // caller passes them.
        Map<String, Object> map = new HashMap<>();
        map.put("username", userName);
        map.put("password", password);
        map.put("phoneMac", phoneMac);
        map.put("phoneModel", phoneModel);
        // The network call runs on the IO scheduler set first. The later main-thread subscribeOn
        // makes doOnSubscribe, and so showLoading, run on the main thread. hideLoading runs after
        // either success or error, and the lifecycle binding ends the stream with the view's
        // lifecycle.
        getUserManagerService(context)
                .getLoginSms(HttpBodyUtils.getBodyRequest(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    iView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    iView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(iView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse<LoginEntity>>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse<LoginEntity> loginEntityBaseResponse) {
                        // A code of 0 counts as success. The record is handed to LoginInfoManager
                        // before the caller's callback runs.
                        if (loginEntityBaseResponse.getCode() == 0) {
                            UserManager.this.userLoginStatus(context, loginEntityBaseResponse);
                        }
                        subscriber.onNextIntercept(loginEntityBaseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets the shared error handler handle the failure before
                        // the caller receives it.
                        super.onError(t);
                        subscriber.onError(t);
                    }
                });
    }

    /**
     * 更新用户信息
     */
    public void updateUserInfo(Context context,
                               IView iView,
                               String key,
                               String value,
                               InterceptErrorHandleSubscriber<BaseResponse> subscriber) {
        Map<String, Object> map = new HashMap<>();
        // The id comes from the stored login record, and each call sends one extra field. If key
        // is "id", the put replaces the user's id with value.
        map.put("id", LoginInfoManager.INSTANCE.getUserId());
        map.put(key, value);
        getUserManagerService(context)
                .updateUserInfo(HttpBodyUtils.getBodyRequest(map))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    iView.showLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    iView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(iView))
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {
                    @Override
                    public void onNextIntercept(BaseResponse baseResponse) {
                        subscriber.onNextIntercept(baseResponse);
                    }

                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }
                });
    }


    /**
     * 解除极光绑定
     *
     * @param context
     */
    public void unbindJPush(Context context, InterceptErrorHandleSubscriber interceptErrorHandleSubscriber) {
        HashMap<String, Object> map = new HashMap<>();
        // The body is empty and no loading indicator is shown for this request.
        getUserManagerService(context)
                .unbindJPush(HttpBodyUtils.getBodyRequest(map))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {

                    @Override
                    public void onNextIntercept(BaseResponse baseResponse) {
                        // The outcome is only logged; the caller's subscriber never receives the
                        // response itself.
                        if (baseResponse.getCode() != 0) {
                            LogUtils.i("极光, 解绑极光失败");
                        } else {
                            LogUtils.i("极光, 解绑极光成功");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        LogUtils.i("极光, 解绑极光失败");
                        // The caller's subscriber is optional here, so it is null-checked before
                        // anything is forwarded.
                        if (interceptErrorHandleSubscriber != null)
                            interceptErrorHandleSubscriber.onError(t);
                    }

                    // The caller's subscriber is told when the request completes or fails.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        if (interceptErrorHandleSubscriber != null)
                            interceptErrorHandleSubscriber.onComplete();
                    }
                });
    }


    /**
     * 登录状态(登录成功)
     */
    public void userLoginStatus(Context context, BaseResponse<LoginEntity> baseResponse) {
        // The registration id is read from the push SDK, and bindJPush skips the request when it
        // is empty. Binding starts asynchronously, and the record is saved right after without
        // waiting for the bind to finish.
        bindJPush(context, JPushInterface.getRegistrationID(context));
        LoginInfoManager.INSTANCE.saveLoginInfo(baseResponse.getData());
    }

    /**
     * token过期回调
     */
    public void userTokenInvalidStatus(Context context) {
        // Only broadcasts; any handling of the expired token is left to receivers of that
        // broadcast.
        UserStatusChangeReceiver.sendTokenInvalidBroadcast(context);
    }

    /**
     * 绑定极光
     *
     * @param context
     * @param jRegId  极光注册id
     */
    public void bindJPush(Context context, String jRegId) {
        // Without a registration id there is nothing to bind, so no request is made.
        if (TextUtils.isEmpty(jRegId))
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("jregId", jRegId);
        map.put("phoneBrandId", 3);
        // Manufacturer and model are joined with no separator, so manufacturer "M" and model "X1"
        // give "MX1".
        map.put("phoneModel", DeviceUtils.getManufacturer() + DeviceUtils.getModel());
        getUserManagerService(context)
                .bindJPush(HttpBodyUtils.getBodyRequest(map))
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InterceptErrorHandleSubscriber<BaseResponse>(getRxErrorHandler(context)) {

                    @Override
                    public void onNextIntercept(BaseResponse baseResponse) {
                        if (baseResponse.getCode() != 0) {
                            LogUtils.i("极光, 绑定极光失败");
                        } else {
                            LogUtils.i("极光, 绑定极光成功");
                        }
                        LogUtils.i("极光", new Gson().toJson(baseResponse));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        LogUtils.i("极光, 绑定极光失败" + t);
                    }
                });
    }


    /**
     * 检查更新
     *
     * @param application
     * @param type        1：结果直接交给回调处理，其他：按结果弹出更新弹窗
     */
    public void checkUpdate(Application application, IUpdateVersion iMainUpdate, int type) {
        // The shared version-check manager is fully configured again on every call, including
        // marking the current version name as ignored. The result listener is set after the data
        // request is issued.
        CheckVersionManager.INSTANCE.init(application);
        CheckVersionManager.INSTANCE.setBaseURL(Api.UPDATE_VERSION);
        CheckVersionManager.INSTANCE.setApplicationId("2020");
        CheckVersionManager.INSTANCE.setAppChannelId("1");
        CheckVersionManager.INSTANCE.setCityId("");
        CheckVersionManager.INSTANCE.setCommunityId("");
        CheckVersionManager.INSTANCE.versionCheck();
        CheckVersionManager.INSTANCE.setIgnoreVersion(AppUtils.getAppVersionName());
        CheckVersionManager.INSTANCE.getCheckVersionData();
        CheckVersionManager.INSTANCE.setOnResult(new CheckVersionManager.onResult() {
            @Override
            public void setOnSuccessResult(int code, CheckVersionEntity entity) {
                // Type 1 hands the raw code and entity to the caller; any other type lets
                // updateResult decide whether to show a dialog.
                if (type == 1)
                    iMainUpdate.onUpdateVersionSuccess(code, entity);
                else UserManager.this.updateResult(code, iMainUpdate, entity);
            }

            @Override
            public void setOnFailResult(String message) {
                LogUtils.i("setOnFailResult", "" + message);
                // A failed check still calls onNext, so the caller carries on with its own flow.
                iMainUpdate.onNext();
            }
        });
    }

    /**
     * 处理检查更新结果
     *
     * @param code
     */
    private void updateResult(int code, IUpdateVersion iMainUpdate, CheckVersionEntity checkVersionEntity) {
        // Only codes 2 and 3 can open a dialog, and every other code, including unknown ones,
        // calls onNext. Code 2 shows a dismissible dialog only after the snooze time has passed;
        // code 3 shows a forced one. While a dialog is shown, onNext is not called here.
        if (code == 1) {
            iMainUpdate.onNext();
        } else if (code == 2) {
            if (isNextShowUpdateTime()) {
                updateDialog(false,checkVersionEntity);
            } else {
                iMainUpdate.onNext();
            }
        } else if (code == 3) {
            updateDialog(true,checkVersionEntity);
        } else if (code == 4) {
            iMainUpdate.onNext();
        } else {
            iMainUpdate.onNext();
        }
    }

    /**
     * 是否是下次提示时间
     *
     * @return
     */
    private boolean isNextShowUpdateTime() {
        LogUtils.i("时间时间", TimeUtils.getNowMills() + "    " + USSPUtil.getLong(AppTypeTags.STR_NEXT_SHOW_MILLI));
        // True once the current time passes the stored next-show time, so a stored value of 0
        // always allows the dialog.
        return TimeUtils.getNowMills() > USSPUtil.getLong(AppTypeTags.STR_NEXT_SHOW_MILLI);
    }

    /**
     * 更新弹窗
     *
     * @param isForceUpdate
     */
    public void updateDialog(boolean isForceUpdate,CheckVersionEntity checkVersionEntity) {
        // The dialog is built on whatever activity AppManager reports as current. A forced update
        // hides the cancel button and cannot be cancelled.
        new HomeCommonDialog.Builder(getCurrentActivity())
                .setTitle("发现新版本")
                .setContent(checkVersionEntity !=null && checkVersionEntity.getData()!=null ? checkVersionEntity.getData().getDesc() : "")
                .setIconRes(R.mipmap.index_version_icon)
                .setHideCancelButton(isForceUpdate)
                .setOnKeyListener(isForceUpdate, new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        // Back closes every activity AppManager tracks. Returning false leaves the
                        // key event unconsumed, and the builder receives isForceUpdate alongside
                        // this listener.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            AppManager.getAppManager().killAll();
                        }
                        return false;
                    }
                })
                .setCancelable(!isForceUpdate)
                .setCancelButton("暂不升级", new View.OnClickListener() {
                    // The stored time is now plus one day in milliseconds: now 1,000,000 gives
                    // 87,400,000, the value isNextShowUpdateTime compares against.
                    @Override
                    public void onClick(View v) {
                        // 一天后再次提示
                        USSPUtil.putLong(AppTypeTags.STR_NEXT_SHOW_MILLI, TimeUtils.getMillis(TimeUtils.getNowMills(), 1L, TimeConstants.DAY));
                    }
                })
                .setConfirmButton(isForceUpdate, "立即升级", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The download opens only when the entity, its data and a non-empty URL
                        // are all present; otherwise the tap does nothing.
                        if (checkVersionEntity !=null && checkVersionEntity.getData()!=null && !TextUtils.isEmpty(checkVersionEntity.getData().getDownloadUrl())) {
                            updateDownload(checkVersionEntity.getData().getDownloadUrl());
                        }
                    }
                })
                .create().show();
    }

    /*打开下载地址进行升级*/
    public void updateDownload(String url) {
        Intent intent = new Intent();
        // The URL is handed, in a new task, to any app that can view it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        try {
            Uri content_url = Uri.parse(url);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From Android 7.0 onward, read permission on the URI is granted as well.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setData(content_url);
            getCurrentActivity().startActivity(intent);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private Activity getCurrentActivity() {
        return AppManager.getAppManager().getCurrentActivity();
    }

    private UserManagerService getUserManagerService(Context context) {
        // The service is looked up through the app component's repository manager on every call.
        return ArmsUtils.obtainAppComponentFromContext(context).repositoryManager().obtainRetrofitService(UserManagerService.class);
    }

    private RxErrorHandler getRxErrorHandler(Context context) {
        // This is the shared handler that each subscriber in this class is built with.
        return ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
    }
}
