/*
 * Shows a web page in a TBS bridge WebView and lets the page call native features. initData reads
 * the URL and title from the launching intent and appends the login token, platform and app
 * version as query parameters. It then configures the WebView and registers one "nativeListener"
 * bridge handler, which sends each JS message to a JsNBridge method named by its "action". Later
 * native results from the OCR and contact screens or the image picker go back through JsNCallBack
 * or to a waiting file input. The contract View methods let bridged actions toggle toolbar
 * buttons, share, preview images, pick contacts and scan codes, while two inner clients track
 * loading, errors, special URL schemes and fullscreen video.
 */
package com.obvodor.foreclosure.webviewmanager.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.widget.imagepickermanager.ImagePicker;
import com.obvodor.foreclosure.app.widget.imagepickermanager.PASImage;
import com.obvodor.foreclosure.app.widget.imagepickermanager.PASelectImageActivity;
import com.obvodor.foreclosure.app.widget.sharemanager.ShareDialog;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.obvodor.foreclosure.webviewmanager.di.component.DaggerTBSWebViewComponent;
import com.obvodor.foreclosure.webviewmanager.mvp.contract.TBSWebViewContract;
import com.obvodor.foreclosure.webviewmanager.mvp.jsbridge.JsNBridge;
import com.obvodor.foreclosure.webviewmanager.mvp.jsbridge.JsNCallBack;
import com.hjhrq1991.library.tbs.BridgeHandler;
import com.hjhrq1991.library.tbs.CallBackFunction;
import com.hjhrq1991.library.tbs.DefaultHandler;
import com.hjhrq1991.library.tbs.SimpleBridgeWebViewClientListener;
import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kernal.idcard.android.ResultMessage;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter type stays generic; image picking is inherited from PASelectImageActivity, whose
 * success, failure and cancel callbacks are overridden below to route results to a waiting web
 * file input or to the JS bridge.
 */
public class TBSWebViewActivity<P extends IPresenter> extends PASelectImageActivity<P>
        implements TBSWebViewContract.View,
        WebViewCallback {

    /**
     * One full-size layout object, used both to place the video inside the fullscreen holder and
     * to place the holder in the window decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Page address; initData reads it from the intent and then appends token, platform and version
     * parameters before loading, so after that it no longer equals the extra.
     */
    protected String url;
    protected String title;
    /**
     * Filled by ARouter autowiring and read again in initData; share() parses it as JSON that
     * carries shareUrl and shareContext.
     */
    @Autowired(name = "shareMessage")
    protected String shareMessage;


    protected ImageView ivLeft;
    protected TextView tvClose;

    /**
     * Refresh button; its click reloads the current page, and refreshNativeUI can hide or show it.
     */
    protected ImageView ivRight;

    /**
     * Share button, whose click opens a ShareDialog with the shareUrl, shareContent and shareTitle
     * that refreshNativeUI last stored.
     */
    protected ImageView ivRight2;
    /**
     * Scan button; its click opens the "/index/scan" route without the type extra that getNQRCode
     * adds.
     */
    ImageView ivRight3;

    protected TbsBridgeWebView webView;
    protected ProgressBar progressBar;
    protected Toolbar toolbar;
    protected TextView toolbar_title;

    /*分享相关*/
    protected String shareTitle;
    /**
     * Set only by refreshNativeUI while the page keeps the share button visible; all three stay
     * null until then, and the share click passes them on as they are.
     */
    protected String shareUrl;
    protected String shareContent;

    /**
     * Waiting answers for a page's file input: the array form comes from onShowFileChooser, the
     * single-Uri form from openFileChooser. Each is answered once by the image picker callbacks
     * and then cleared; while both are null, picked images go to the JS bridge instead.
     */
    protected ValueCallback<Uri[]> filePathCallback;
    protected ValueCallback<Uri> valueCallback;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_activity_tbsweb_view;
    }





    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Extras are read only when the intent carries no data URI with a host; otherwise url,
        // title and shareMessage keep their current values, and an empty url ends the activity
        // just below.
        if (getIntent().getData() == null || getIntent().getData().getHost() == null) {
            url = getIntent().getStringExtra("url");
            title = getIntent().getStringExtra("title");
            shareMessage = getIntent().getStringExtra("shareMessage");
        }
        setTitle(title);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        LogUtils.i("车位租赁", "" + url);
        if (url.indexOf("?") > 0) {
            url += "&token=" + LoginInfoManager.INSTANCE.getToken() + "&softtype=android&versionName=" + AppUtils.getAppVersionName();
        } else {
            url += "?token=" + LoginInfoManager.INSTANCE.getToken() + "&softtype=android&versionName=" + AppUtils.getAppVersionName();
        }
        // initWebView starts loading the URL itself, so the URL must be complete before this call;
        // the bridge handler is registered right after loading begins.
        initWebView();
        initBridge();


        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole screen, skipping any web history that the back button would
                // step through.
                finish();
            }
        });

        ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });

        ivRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareDialog(TBSWebViewActivity.this, shareUrl, shareContent, shareTitle, true).show();
            }
        });

        ivRight3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/index/scan").navigation();
            }
        });


        toolbar_title.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long press copies the address of the page currently shown to the clipboard;
                // returning false leaves the event unconsumed.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cmb.setText(webView.getUrl());
                return false;
            }
        });

    }


    protected void initWebView() {
        // The bridge client listener tracks load state and special URL schemes; the chrome client
        // handles titles, progress, file inputs, location prompts and fullscreen video.
        webView.setBridgeWebViewClientListener(new MyWebViewClient(webView));
        webView.setWebChromeClient(new MyWebChromeClient());
        webView.setDefaultHandler(new DefaultHandler());// JS回调方式，使用Scheme模式JS交互方式需要
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); //允许使用js
        webSettings.setGeolocationEnabled(true);
        // The mixed-content constant comes from the platform WebSettings and exists from API 21,
        // hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);// 允许混合内容
        }
        webSettings.setBlockNetworkImage(false);

        /**
         * 移除JavascriptInterface, searchBoxJavaBridge
         */
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webSettings.setAllowContentAccess(true);

        /**
         * 使用localStorage则必须打开数据库缓存
         */
        webSettings.setDatabaseEnabled(true);
        /**
         * 启用DOM存储
         */
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);

        /**
         * 不保存密码和表单数据
         */
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);

        /*设置大小*/
        webSettings.setUseWideViewPort(true);// 设置加载进来的页面自适应手机屏幕
        // 将图片调整到适合webView的大小（手机尺寸）
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        // Loading starts here, before initBridge registers "nativeListener".
        webView.loadUrl(url);
    }

    /**
     * 与Js交互，按action反射调用JsNBridge中的同名方法
     */
    protected void initBridge() {
        // Every JS message arrives here as a JSON string whose "action" names a JsNBridge method.
        // The callback is stored in JsNCallBack under that action, and the method is then called
        // reflectively on a new JsNBridge with the context, the message with "url" added, and the
        // callback.
        webView.registerHandler("nativeListener", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String jsonName = jsonObject.getString("action");
                    JsNCallBack.INSTANCE.addCallBack(jsonName, function);
                    JSONObject newJSONObject = new JSONObject(data);
                    // the page that sent the message, not the one the screen was opened with
                    newJSONObject.put("url", webView.getUrl());
                    ReflectUtils.reflect(JsNBridge.class).newInstance().method(jsonName, mContext, newJSONObject.toString(), function);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure here, such as invalid JSON, a missing "action" or no method of
                    // that name, answers the page with JsNCallBack's error object, so the page
                    // still receives a reply.
                    function.onCallBack(JsNCallBack.INSTANCE.errorObject(null));
                }
            }
        });
    }

    //执行native方法的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only successful results are handled; a cancelled OCR or contact pick sends nothing back
        // to the page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case JsNBridge.REQUEST_CODE_OCR://身份证识别
                    if (intent != null) {
                        // The OCR screen returns its ResultMessage and image paths inside
                        // "resultbundle"; only the first path is passed on with the result, and a
                        // missing bundle shows the "error" extra in a toast.
                        Bundle bundle = intent.getBundleExtra("resultbundle");
                        if (bundle != null) {
                            ResultMessage result = (ResultMessage) bundle.getSerializable("resultMessage");
                            String[] picpath = bundle.getStringArray("picpath");
                            recIDCard(result, picpath[0]);
                        } else {
                            ToastUtils.showShort("识别失败" + intent.getStringExtra("error"));
                        }
                    }
                    break;
                case JsNBridge.REQUEST_SELECT_PHONE_NUMBER://获取通信录
                    Uri contactData = intent.getData();
                    // The contact URI from the picker is queried for number and display name; only
                    // the first row is used, and the cursor is closed whether or not a row was
                    // found.
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                    Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                        int numberFieldColumnIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                        final String phoneName = cursor.getString(nameFieldColumnIndex);
                        final String phoneNumber = cursor.getString(numberFieldColumnIndex);
                        // Spaces are stripped, so "138 0000 0000" becomes "13800000000", and the
                        // number is sent as a one-element array.
                        final String[] phoneNumbers = {phoneNumber.replaceAll(" ", "")};
                        LogUtils.i("通讯录返回","onActivityResult: "+phoneName);
                        LogUtils.i("通讯录返回","onActivityResult: "+phoneNumber);
                        JsNCallBack.INSTANCE.jsNGetCNContact(phoneName,phoneNumbers);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                    break;
                default:
                    break;
            }
        }
    }







    private void recIDCard(ResultMessage msg, String picPath) {
        JsNCallBack.INSTANCE.jsNReturnCard(msg, picPath);
    }

    @Override
    public void onSelectImageSuccessSingle(@NotNull PASImage image) {
        // The compressed file goes to whichever requester is waiting, checked in order: the
        // single-Uri file input, then the array file input, then the JS bridge. Clearing the
        // callback makes each file input get one answer, and a later pick falls through to the
        // next requester.
        super.onSelectImageSuccessSingle(image);
        if (valueCallback != null){
            valueCallback.onReceiveValue(Uri.fromFile(new File(image.getCompressPath())));
            valueCallback = null;
        }else if (filePathCallback != null){
            filePathCallback.onReceiveValue(new Uri[]{Uri.fromFile(new File(image.getCompressPath()))});
            filePathCallback = null;
        } else {
            try {
                JsNCallBack.INSTANCE.jsNReturnImage(image.getCompressPath());

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSelectImageFail(@Nullable String message) {
        // With no file input waiting, an empty path tells the page through the bridge that no
        // image was chosen.
        if(valueCallback == null && filePathCallback == null){
            JsNCallBack.INSTANCE.jsNReturnImage("");
        }else{
            // the page's file input waits for an answer: null means nothing was picked
            if (valueCallback != null) valueCallback.onReceiveValue(null);
            if (filePathCallback != null) filePathCallback.onReceiveValue(null);
            valueCallback = null;
            filePathCallback = null;
        }
    }

    @Override
    public void takeCancel() {
        // Cancelling the camera is handled as a failed pick, so any waiting file input or bridge
        // request gets its empty answer.
        onSelectImageFail(null);
    }

    @Override
    public void onSelectImageSuccessMultiple(@NotNull List<PASImage> images) {
        // Each image is decoded from its compressed file, re-encoded as JPEG at quality 100, then
        // Base64, and stored as {"img": ...}; the array keeps the picker's order and goes only to
        // the bridge.
        JSONArray jsonArray = new JSONArray();
        for (PASImage image : images) {
            JSONObject jsonObject = new JSONObject();
            Bitmap bitmap = ImageUtils.getBitmap(image.getCompressPath());
            try {
                jsonObject.put("img", EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.JPEG, 100)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(jsonObject);
        }
        LogUtils.i("图片返回",jsonArray);
        JsNCallBack.INSTANCE.jsNReturnImagesPic(jsonArray);
    }

    @Override
    public void onNetConnected(@NotNull String netWorkType) {
        // Reconnecting restores the content layout and reloads the page; disconnecting shows the
        // empty layout with a network hint instead.
        showContentLayout();
        refresh();
    }

    @Override
    public void onNetDisconnected() {
        showEmptyLayout();
    }

    @Override
    public void showEmptyLayout() {
        // The loading layout is looked up on first use and may be absent from this screen's
        // layout, so both checks are needed before use.
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            mLoadingLayout.setEmptyText("请检查网络").showEmpty();
        }
    }

    @Override
    public void showErrorLayout() {
        if (mLoadingLayout == null) {
            mLoadingLayout = findViewById(R.id.loadingLayout);
        }
        if (mLoadingLayout != null) {
            // The retry button reloads the current page through retryLoad.
            mLoadingLayout.setErrorText("加载失败，点击刷新").setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    retryLoad();
                }
            }).showError();
        }
    }

    @Override
    protected void retryLoad() {
        refresh();
    }

    @Override
    public void onBackPressed() {
        // Back steps through web history and finishes the activity only when there is no page to
        // go back to.
        back();
    }

    /**
     * Called at the end of every page load, failed ones included; empty here, and a subclass can
     * override it to react to finished loads.
     */
    @Override
    public void onPageFinishedNotify() {
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown runs.
        if (null != webView) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public void back() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    /**
     * Fullscreen video state: customView is non-null exactly while a custom view is shown, and the
     * callback is kept to tell the WebView when it is hidden.
     */
    private View customView;
    private FrameLayout fullscreenContainer;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            // Only one custom view can be shown at a time; a second request is told at once that
            // its view is hidden.
            callback.onCustomViewHidden();
            return;
        }
        Window window = getWindow();
        View decorView = window.getDecorView();
        FrameLayout decor = (FrameLayout) decorView;
        // The page's view is wrapped in a black holder that covers the whole decor view, and the
        // status bar is hidden for fullscreen.
        fullscreenContainer = new FullscreenHolder(this);
        fullscreenContainer.addView(view, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);
        customView = view;
        setStatusBarVisibility(false);
        customViewCallback = callback;
    }

    /**
     * Black backdrop that consumes every touch, so touches on the fullscreen video area never
     * reach the views underneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }


    private void hideCustomView() {
        // Does nothing when no custom view is shown; otherwise it restores the status bar, removes
        // the holder, clears the state and then tells the WebView through the stored callback.
        if (customView == null) {
            return;
        }
        setStatusBarVisibility(true);
        Window window = getWindow();
        View decorView = window.getDecorView();
        FrameLayout decor = (FrameLayout) decorView;
        decor.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
        webView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {

        // FLAG_FULLSCREEN is passed as the mask, so a flag of 0 clears it and the flag itself sets
        // it, while other window flags stay as they are.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    /**
     * Tracks whether the current load reported an error and hands non-web URL schemes to other
     * apps.
     */
    private class MyWebViewClient extends SimpleBridgeWebViewClientListener {
        MyWebViewClient(TbsBridgeWebView webView) {
        }

        /**
         * Zero while the current load has no reported error; reset when a page starts and set by
         * onReceivedError, so onPageFinished only swaps in the content layout after a clean load.
         */
        int errorCode;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            errorCode = 0;
            super.onPageStarted(view, url, favicon);
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the progress bar; onPageFinishedNotify runs whether or not the load failed.
            super.onPageFinished(view, url);
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (errorCode == 0) {
                showContentLayout();
            }
            onPageFinishedNotify();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The code is recorded before the error layout is shown so the onPageFinished that
            // follows keeps the error layout visible.
            this.errorCode = errorCode;
            showErrorLayout();
            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @TargetApi(21)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
            // Forwards the request-object form to the URL-string overload, so both forms go
            // through the same interception.
            return shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("获取url", url);
            if (url == null) {
                return false;
            }
            /**
             * 打电话
             */
            if (url.startsWith("tel:")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
            if (url.startsWith("upwrp://")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    webView.loadUrl(url);
                    return true;
                } catch (Exception e) {
                    return false;
                }
            }
            if (url.startsWith("alipay")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort("未检测到支付宝客户端，请安装后重试。");
                }
                return true;
            }
            if (url.startsWith("weixin")) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort("未检测到微信客户端，请安装后重试。");
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public boolean onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError sslError) {
            // Any SSL error cancels the load rather than proceeding.
            sslErrorHandler.cancel();
            return true;
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            LogUtils.i("获取标题", title);
            // Titles beginning with "http" are skipped, so an address reported as the title does
            // not replace the toolbar text.
            if (title != null && !title.startsWith("http")) {
                toolbar_title.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {
            super.onProgressChanged(webView, newProgress);
            if (progressBar != null) {
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            // Grants the location request for this origin and asks for the decision to be
            // retained, without prompting the user.
            callback.invoke(origin, true, true);
        }

        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
            // Single-Uri file input path; the picker's result is delivered through
            // onSelectImageSuccessSingle or onSelectImageFail.
            valueCallback = uploadFile;
            ImagePicker.INSTANCE.initSingle(TBSWebViewActivity.this);
        }

        /**
         * 网页选择文件时调起图片选择
         */
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> callback, FileChooserParams fileChooserParams) {
            // Returning true tells the WebView the request is taken, so filePathCallback must
            // later be answered, which onSelectImageSuccessSingle or onSelectImageFail does.
            filePathCallback = callback;
            ImagePicker.INSTANCE.initSingle(TBSWebViewActivity.this);//图片选择
            return true;
        }


        @Override
        public View getVideoLoadingProgressView() {// 视频加载时的，进度条
            // An empty full-size frame is shown while a video loads.
            FrameLayout frameLayout = new FrameLayout(mContext);
            frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return frameLayout;
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {

            TBSWebViewActivity.this.showCustomView(view, customViewCallback);
        }

        @Override
        public void onHideCustomView() {
            TBSWebViewActivity.this.hideCustomView();
        }
    }

    @Override
    public void setupActivityComponent(@io.reactivex.annotations.NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the contract view and injects the
        // activity's dependencies.
        DaggerTBSWebViewComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    //================================可调取native===================================

    @Override
    public void showToolBar() {
        // Called from bridged page actions, as are the other contract methods below.
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideToolBar() {
        toolbar.setVisibility(View.GONE);
    }


    @Override
    public void showShare() {
        // Shows the share button with its icon; its click still uses the share fields that
        // refreshNativeUI stored.
        ivRight2.setVisibility(View.VISIBLE);
        ivRight2.setImageResource(R.mipmap.web_share_icon);
    }

    @Override
    public void hideShare() {
        ivRight2.setVisibility(View.GONE);
    }

    @Override
    public void share() {
        // Needs shareMessage as JSON with a non-null "shareUrl" and a "shareContext"; a missing
        // shareContext makes getString throw, so no dialog appears. Example:
        // {"shareUrl":"u","shareContext":"c"} opens the share dialog for u with text c and
        // isWeChat true.
        if (TextUtils.isEmpty(shareMessage)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(shareMessage);
            if (jsonObject.has("shareUrl") && !jsonObject.isNull("shareUrl")) {
                String shareUrl = jsonObject.getString("shareUrl");
                String shareContext = jsonObject.getString("shareContext");
                jsonObject.optString("shareTitle");
                jsonObject.optString("imgUrl");
                jsonObject.optString("shareType");
                if (shareContext == null) {
                    shareContext = "";
                }
                showShareDialog(shareUrl, shareContext, true);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void shareJsN(JSONObject data) {
        try {
            // Same rules as share(), but the fields are read from the bridged message instead of
            // shareMessage.
            if (data.has("shareUrl") && !data.isNull("shareUrl")) {
                String shareUrl = data.getString("shareUrl");
                String shareContext = data.getString("shareContext");
                data.optString("shareTitle");
                data.optString("imgUrl");
                if (shareContext == null) {
                    shareContext = "";
                }
                showShareDialog(shareUrl, shareContext,true);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        // Reloads the page currently shown, which may differ from the starting URL after
        // navigation.
        webView.reload();
    }

    public void showShareDialog(String shareUrl, String shareContent, boolean isWeChat) {
        // This dialog form takes no title, unlike the one the share button opens.
        new ShareDialog(this, shareUrl, shareContent, isWeChat).show();
    }




    /*
    刷新native按钮
    */
    @Override
    public void refreshNativeUI(JSONObject data) {
        LogUtils.i("导航栏显示", data.toString()+" --");
        try {
            // Each key is read in its own try, so a missing key leaves that control unchanged
            // while the others are still applied; "0" hides a control and any other value shows
            // it. Example: {"showShareButton":"1","shareUrl":"u","showRefreshButton":"0"} shows
            // share with shareUrl u, hides refresh, and leaves back, close, toolbar and scan as
            // they were.
            if (data.getString("showShareButton").equals("0")) { //隐藏
                ivRight2.setVisibility(View.GONE);
            } else { //显示
                ivRight2.setVisibility(View.VISIBLE);
                ivRight2.setImageResource(R.mipmap.web_share_icon);

                // Share fields change only while the button is shown and only for keys present, so
                // omitted ones keep their earlier values.
                if (data.has("shareTitle")) {
                    shareTitle = data.getString("shareTitle");
                }
                if (data.has("shareContent")) {
                    shareContent = data.getString("shareContent");
                }
                if (data.has("shareUrl")) {
                    shareUrl = data.getString("shareUrl");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (data.getString("showRefreshButton").equals("0")) { //隐藏
                ivRight.setVisibility(View.GONE);
            } else {
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.mipmap.web_refresh_icon);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (data.getString("showBackButton").equals("0")) { //隐藏
                ivLeft.setVisibility(View.GONE);
            } else {
                ivLeft.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (data.getString("showCloseButton").equals("0")) { //隐藏
                tvClose.setVisibility(View.GONE);
            } else {
                tvClose.setVisibility(View.VISIBLE);
                tvClose.setText("关闭");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (data.getString("showNavigationBar").equals("0")) { //隐藏
                hideToolBar();
            } else {
                showToolBar();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (data.getString("showScanButton").equals("0")) { //隐藏
                ivRight3.setVisibility(View.GONE);
            } else {
                ivRight3.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void getCNContact() {
        // The picked contact comes back in onActivityResult under REQUEST_SELECT_PHONE_NUMBER.
        selectContact();
    }

    /**
     * Opens the scan route with type 1, whereas the scan button opens it without a type.
     */
    @Override
    public void getNQRCode() {
        //扫一扫
        ARouter.getInstance().build("/index/scan")
                .withInt("type", 1).navigation();
    }

    @Override
    public void previewResource(JSONObject data) {
        try {
            data.getString("videoUrl");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            data.getDouble("progress");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only type 0 opens the image preview, starting at currentIndex; a missing type or index
        // defaults to 0, and a missing or malformed imageList leaves the list empty or only partly
        // filled.
        int type = 0;
        try {
            type = data.getInt("type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        int currentIndex = 0;
        try {
            currentIndex = data.getInt("currentIndex");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        List<String> images = new ArrayList<>();
        try {
            JSONArray jsonArray = data.getJSONArray("imageList");

            for (int i = 0; i < jsonArray.length(); i++) {
                images.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (type == 0) {
            ImagePreview.getInstance().setContext(TBSWebViewActivity.this)
                    .setIndex(currentIndex) //点击位置
                    .setShowDownButton(false)//不显示下载按钮
                    .setEnableDragClose(true)//下拉关闭
                    .setEnableUpDragClose(true)
                    .setImageList(images)
                    .start();
        }
    }

    /**
     * 选择通讯录
     */
    public void selectContact() {
        Intent intent =new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // The pick starts only if some app can handle it; otherwise nothing happens and the page
        // gets no reply.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, JsNBridge.REQUEST_SELECT_PHONE_NUMBER);
        }
    }





}
