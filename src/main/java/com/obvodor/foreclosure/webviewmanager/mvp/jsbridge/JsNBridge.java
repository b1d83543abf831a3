/*
 * Carries out the native side of each web page request. Most handlers forward to
 * TBSWebViewActivity; others parse the page's JSON and then launch screens, dial, pick images or
 * start WeChat. Arguments arrive as a JSON string whose "parameter" object holds the fields. A
 * malformed string or a missing field raises JSONException, which is printed and otherwise
 * dropped, so the page gets no reply. Replies that do reach the page go through the
 * JsNCallBack.INSTANCE singleton, never through the function argument. The token handler combines
 * per-domain grants cached in WebUserInfoManager with a consent dialog.
 */
package com.obvodor.foreclosure.webviewmanager.mvp.jsbridge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.ENVApi;
import com.obvodor.foreclosure.app.qmui.QMUIDialogBuilderShow;
import com.obvodor.foreclosure.app.utils.NetworkUtils;
import com.obvodor.foreclosure.app.widget.CommonDialog;
import com.obvodor.foreclosure.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.foreclosure.follow.mvp.ui.activity.HouseDetailActivity;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.obvodor.foreclosure.webviewmanager.mvp.model.entity.WebUserInfoEntity;
import com.obvodor.foreclosure.webviewmanager.mvp.model.entity.WebUserInfoManager;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity;
import com.hjhrq1991.library.tbs.CallBackFunction;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.kernal.passportreader.sdk.CardsCameraActivity;
import com.kernal.passportreader.sdk.utils.DefaultPicSavePath;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import kernal.idcard.camera.CardOcrRecogConfigure;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5调用原生方法
 */
public class JsNBridge implements IJsNBridge {

    /**
     * Request codes for results returned to the hosting activity. REQUEST_CODE_OCR tags the ID
     * card camera launched in jsNGetIDCard, so the activity's result handling must check the same
     * value, and the two codes must stay distinct.
     */
    public static final int REQUEST_CODE_OCR = 1;
    public static final int REQUEST_SELECT_PHONE_NUMBER = 2;

    @Override
    public void jsNShowLoading(TBSWebViewActivity activity, String data, CallBackFunction function) {
        LogUtils.a("h5方法","dialog显示");
        activity.showLoading();
    }

    @Override
    public void jsNDismissLoading(TBSWebViewActivity activity, String data, CallBackFunction function) {
        LogUtils.a("h5方法","dialog消失");
        activity.hideLoading();
    }

    /**
     * The three layout handlers map the page's load state onto the activity's error, empty and
     * content layouts; the empty layout is the one used for the no-network state.
     */
    @Override
    public void jsNShowLoadFailed(TBSWebViewActivity activity, String data, CallBackFunction function) {
        activity.showErrorLayout();
    }

    @Override
    public void jsNShowNoNetwork(TBSWebViewActivity activity, String data, CallBackFunction function) {
        activity.showEmptyLayout();
    }

    @Override
    public void jsNShowContent(TBSWebViewActivity activity, String data, CallBackFunction function) {
        activity.showContentLayout();
    }

    @Override
    public void jsNShareWeb(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Expects {"parameter": {...}}; only the inner object is passed to shareJsN.
            activity.shareJsN(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNCallTel(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Reads parameter.tel; a missing parameter or tel throws before dialing, so nothing
            // happens.
            String phoneNumber = jsonObject.getJSONObject("parameter").getString("tel");
            PhoneUtils.dial(phoneNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNCallWeChatMiniProgram(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            // Both userName and path must be present, because getString throws on a missing key,
            // which ends the call with no action.
            JSONObject jsonObject = new JSONObject(data).getJSONObject("parameter");
            String userName = jsonObject.getString("userName");
            String path = jsonObject.getString("path");
            LogUtils.i("微信小程序", userName + "  " + path);
            // An empty path, for example "", opens MainActivity instead of WeChat and skips the
            // install check entirely.
            if (TextUtils.isEmpty(path)) {
                activity.startActivity(new Intent(activity, MainActivity.class));//跳转到首页
                return;
            }
            // The API object is created against the current top activity rather than the activity
            // passed in.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(ActivityUtils.getTopActivity(), "YOUR_WECHAT_APP_ID");
            if (!isWXInstalled(msgApi, activity)) {
                ToastUtils.showShort("请安装微信客户端");
                return;
            }
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            //拉起正式小程序
            req.userName = userName;
            //小程序页面地址要url编码
            req.path = path;
            //type:0为正式版，1为测试版，2为体验版
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            // sendReq hands the request to WeChat, targeting the release build of the mini program
            // named by userName at the given path.
            msgApi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNNavigationUI(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("parameter");
            activity.refreshNativeUI(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNNavigationClose(TBSWebViewActivity activity, String data, CallBackFunction function) {
        activity.closeActivity();
    }

    @Override
    public void jsNGetCNContact(TBSWebViewActivity activity, String data, CallBackFunction function) {
        activity.getCNContact();
    }

    @Override
    public void jsNQRCode(TBSWebViewActivity activity, String data, CallBackFunction function) {
        activity.getNQRCode();
    }

    @Override
    public void jsNPreviewResource(TBSWebViewActivity activity, String data, CallBackFunction function) {
        LogUtils.i("调用方法", "jsNPreviewResource");
        try {
            JSONObject jsonObject = new JSONObject(data);

            LogUtils.i("调用方法", jsonObject.getJSONObject("parameter") + "jsNPreviewResource");
            // parameter is looked up twice. The lookup for the log line already throws when it is
            // missing, so previewResource is never reached in that case.
            activity.previewResource(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void jsNGetAppInfo(TBSWebViewActivity activity, String data, CallBackFunction function) {
        // The app info reply is assembled and sent by JsNCallBack rather than through function.
        JsNCallBack.INSTANCE.jsNReturnAppInfo();
    }

    @Override
    public void jsNGetPhoto(TBSWebViewActivity activity, String data, CallBackFunction function) {
        // Returns at once; the image selection itself is handled by ImagePicker.
        ImagePicker.INSTANCE.initSingle(activity);
    }

    @Override
    public void jsNImagesPick(TBSWebViewActivity activity, String data, CallBackFunction function) {
        try {
            JSONObject jsonObject = new JSONObject(data).getJSONObject("parameter");
            String imagesCount = jsonObject.getString("imagesCount");
            // imagesCount arrives as a string: for example, "3" becomes the int 3 passed as the
            // count argument of initMultiple.
            ImagePicker.INSTANCE.initMultiple(activity, Integer.parseInt(imagesCount));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Decides in three stages whether the page at data.url may receive the login token. First, a
     * cached grant for the same domain and the current token that is under 30 days old answers at
     * once. Next, a request with parameter.hiddenAuthAlert true from the app's own H5 domain is
     * granted and cached silently. Anything else shows a consent dialog naming parameter.business;
     * confirming caches and returns the token, and cancelling returns empty strings.
     */
    @Override
    public void jsNGetToken(TBSWebViewActivity activity, String data, CallBackFunction function) {
        LogUtils.i("调取tokne", data + "  pp");
        boolean hiddenAuthAlert;
        // Both start empty so that a JSONException thrown before they are read leaves them blank,
        // which later makes the method return without replying.
        String domain = "";
        String name = "";
        try {
            JSONObject jsonObject = new JSONObject(data);
            String url = jsonObject.getString("url");
            // Grants are matched on this domain value, not on the full url.
            domain = NetworkUtils.getDomain(url);
            WebUserInfoEntity webUserInfoEntity = WebUserInfoManager.INSTANCE.getWebUserInfoEntity();

            // 判断url是否保存过
            if (webUserInfoEntity != null && webUserInfoEntity.getList() != null && webUserInfoEntity.getList().size() > 0) {
                // A grant matches only if both its domain and its stored token equal the current
                // ones, so a new login token no longer matches grants saved under the old one.
                for (WebUserInfoEntity.WebUserInfo userInfo : webUserInfoEntity.getList()) {
                    if (userInfo.getDomain().equals(domain) && userInfo.getToken().equals(LoginInfoManager.INSTANCE.getToken())) {
                        LogUtils.i("时间时间%s", (System.currentTimeMillis() + "  " + userInfo.getTime()));
                        // 30 × 24 × 3600 × 1000 = 2,592,000,000 ms. An entry saved 29 days ago
                        // passes; one saved 31 days ago fails, the loop continues, and an expired
                        // match falls through to the prompt logic.
                        if (System.currentTimeMillis() - userInfo.getTime() <= 2592000000L)//有效时间30天
                        {
                            // 存储了,不需要弹框,只有一个结果
                            JsNCallBack.INSTANCE.jsNReturnToken(LoginInfoManager.INSTANCE.getToken(), LoginInfoManager.INSTANCE.getUserId());
                            return;
                        }
                    }
                }
            }

            // Both reads throw if the field is missing. With no business, name stays "" and the
            // call ends silently. With business present but hiddenAuthAlert missing, the catch
            // sets it to false and the dialog appears.
            name = jsonObject.getJSONObject("parameter").getString("business");
            hiddenAuthAlert = jsonObject.getJSONObject("parameter").getBoolean("hiddenAuthAlert");
        } catch (JSONException e) {
            // A parse failure never leads to the silent grant.
            hiddenAuthAlert = false;
            e.printStackTrace();
        }

        // only the app's own pages may skip the prompt; any other page asks the user
        if (hiddenAuthAlert && domain.equals(NetworkUtils.getDomain(ENVApi.H5_URL))) {
            // 存储domain和token
            WebUserInfoEntity.WebUserInfo userInfo = new WebUserInfoEntity.WebUserInfo();
            userInfo.setTime(System.currentTimeMillis());
            userInfo.setToken(LoginInfoManager.INSTANCE.getToken());
            userInfo.setDomain(domain);
            WebUserInfoManager.INSTANCE.setWebUserInfoEntity(userInfo);
            // token返回
            JsNCallBack.INSTANCE.jsNReturnToken(LoginInfoManager.INSTANCE.getToken(), LoginInfoManager.INSTANCE.getUserId());

        } else {
            // Without a business name, no dialog is shown and the page gets no reply.
            if (TextUtils.isEmpty(name)) {
                return;
            }
            // Copied into a variable assigned only once so the anonymous listener below can
            // capture it; domain itself is assigned twice and so cannot be captured.
            String finalUrl = domain;
            new CommonDialog.Builder(activity)
                    .setTitle(String.format("%s-授权", activity.getResources().getString(R.string.app_name)))
                    .setContent(String.format("【%s】申请获取您的账户授权", name))
                    .setCancelButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳回H5,返回一个空的token
                            JsNCallBack.INSTANCE.jsNReturnToken("", "");
                        }
                    })
                    .setConfirmButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 存储domain和token
                            WebUserInfoEntity.WebUserInfo userInfo = new WebUserInfoEntity.WebUserInfo();
                            userInfo.setTime(System.currentTimeMillis());
                            userInfo.setToken(LoginInfoManager.INSTANCE.getToken());
                            userInfo.setDomain(finalUrl);
                            WebUserInfoManager.INSTANCE.setWebUserInfoEntity(userInfo);
                            // token返回
                            JsNCallBack.INSTANCE.jsNReturnToken(LoginInfoManager.INSTANCE.getToken(), LoginInfoManager.INSTANCE.getUserId());
                        }
                    }).create()
                    .show();
        }
    }

    @Override
    public void jsNInvalidLogin(TBSWebViewActivity activity, String data, CallBackFunction function) {
        // Opens the login screen by its ARouter path; nothing is sent back to the page.
        ARouter.getInstance().build("/loginRegister/login").navigation();
    }

    @Override
    public void jsNGetIDCard(TBSWebViewActivity activity, String data, CallBackFunction function) {
        // The OCR camera starts only when storage permission is already held at call time;
        // otherwise this call only runs the permission request. The configuration selects main id
        // 2 with cropped images saved under DefaultPicSavePath.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 设置识别参数 具体参数含义请参考文档说明
            CardOcrRecogConfigure.getInstance()
                    .initLanguage(activity.getApplicationContext()).setSaveCut(true)
                    .setnMainId(2).setnSubID(0).setFlag(0).setnCropType(0)
                    .setSavePath(new DefaultPicSavePath(activity, false));
            // 通过 startActivityForResult 方法启动 CardsCameraActivity
            activity.startActivityForResult(new Intent(activity,
                    CardsCameraActivity.class), REQUEST_CODE_OCR);

        } else {
            requestPermission(activity);
        }
    }

    @Override
    public void jsNRealNameAuth(TBSWebViewActivity activity, String data, CallBackFunction function) {
    }

    @Override
    public void jsNHouseCollectStatusUpdate(HouseDetailActivity activity, String data, CallBackFunction function) {
        // Follows the same parse, log and forward pattern as jsNPreviewResource, but targets
        // HouseDetailActivity.
        try {
            JSONObject jsonObject = new JSONObject(data);

            LogUtils.i("调用方法", jsonObject.getJSONObject("parameter") + "jsNHouseCollectStatusUpdate");
            activity.houseCollectStatusUpdate(jsonObject.getJSONObject("parameter"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public boolean isWXInstalled(IWXAPI api, Activity activity) {
        // Accepts the SDK's positive answer as is. On a negative answer it scans the installed
        // packages for WeChat's package name, ignoring case.
        boolean installed = api.isWXAppInstalled();
        if (installed) {
            return true;
        } else {//检查微信包名
            // Flag 0 requests only basic package info, which is enough to read packageName.
            List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);
            if (packages != null) {
                for (int i = 0; i < packages.size(); i++) {
                    String pn = packages.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * activity must be a FragmentActivity, because RxPermissions is built from a cast and any
     * other Activity type throws ClassCastException. Both denial outcomes, including "never ask
     * again", lead to the same settings dialog.
     */
    private void requestPermission(Activity activity) {
        if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {

                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    showDialogStoragePermission(activity);
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
                    showDialogStoragePermission(activity);
                }
            }, new RxPermissions((FragmentActivity) activity), ArmsUtils.obtainAppComponentFromContext(activity).rxErrorHandler(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            );
        }
    }

    /**
     * Cancel only closes the dialog. Confirm closes it and opens this app's system settings page,
     * where storage permission can be granted by hand.
     */
    private void showDialogStoragePermission(Activity activity) {
        QMUIDialogBuilderShow builder = new QMUIDialogBuilderShow(activity);
        builder.setActionDivider(1, R.color.qmui_divider, 0, 0);
        builder.addAction(0, "取消", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_POSITIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
                PermissionUtils.launchAppDetailsSettings();
            }
        });
        builder.setTitle("提示");
        builder.setMessage("需要打开存储权限，去授权！");
        builder.create(R.style.DialogTheme).show();
    }
}
