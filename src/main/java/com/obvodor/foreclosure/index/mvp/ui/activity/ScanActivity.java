package com.obvodor.foreclosure.index.mvp.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.index.di.component.DaggerScansComponent;
import com.obvodor.foreclosure.index.mvp.contract.ScansContract;
import com.obvodor.foreclosure.index.mvp.presenter.ScansPresenter;
import com.obvodor.foreclosure.webviewmanager.mvp.jsbridge.JsNCallBack;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.WebManager;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.PermissionUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ScanActivity extends USBaseActivity<ScansPresenter> implements QRCodeView.Delegate, ScansContract.View
{

    ZBarView mZBarView;
    ImageView ivFlashLight;
    TextView tvFlash;
    /**
     * Mirrors the flashlight state; onClick and onPause always change it together with the icon
     * and label.
     */
    private boolean isFlashLightOn = false;
    private long mExitTime;
    private static final Pattern GLOBAL_WEB_PATTERN = Pattern.compile("[a-zA-z]+://[^\\s]*");
    /**
     * Set from the "type" intent extra in initData, -1 when absent; only the value 1 is checked,
     * and it routes results to the JS bridge.
     */
    private int type;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.index_activity_scan;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerScansComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Routes decode results and camera callbacks to this activity's delegate methods.
        mZBarView.setDelegate(this);
        // Asks only when either permission is missing; a refusal just shows a toast.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)) {
            requestCodeQRCodePermissions();
        }
        setTitle("扫一扫");
        type = getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Camera and spotting start on every resume and are stopped in onPause, so scanning runs
        // only while the screen is in the foreground.
        mZBarView.startCamera();
        mZBarView.startSpotAndShowRect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The light is switched off before the camera is released, and the icon, label and flag
        // are reset, so after the camera restarts in onResume the UI matches a light that is off.
        if(isFlashLightOn){
            mZBarView.closeFlashlight();
            ivFlashLight.setImageResource(R.mipmap.scan_flash_light_off);
            tvFlash.setText("轻触点亮");
            isFlashLightOn=false;
        }
        mZBarView.stopCamera();
        mZBarView.stopSpotAndHiddenRect();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtils.e("result " + result);
        vibrate();
        // A null result falls through to the toast and delayed restart.
        if (result != null) {
            // Type 1 passes any non-null text to the JS bridge without checking it; other types
            // require a URL match.
            if (type == 1) {
                JsNCallBack.INSTANCE.jsNQRCode(result);
                finish();
                return;
            } else {

                Matcher matcher = GLOBAL_WEB_PATTERN.matcher(result);
                // The loop body returns, so it acts as a single check: a matching URL opens in the
                // web view and the activity closes.
                while (matcher.matches()) {
                    WebManager.INSTANCE.toWebViewNoTitle(result);
                    finish();
                    return;
                }
            }
        }
        // Reached for null results and for non-URL text when type is not 1; the screen stays open
        // and spotting resumes later.
        ToastUtils.showShort("识别内容格式不正确");
        restartSpot();
    }

    /**
     * 开始进行下一次扫描
     */
    void restartSpot() {
        // Waits 4000 ms before calling startSpot, so the next decode cannot happen sooner; the
        // field is checked again inside the runnable because unbinding the views sets it to null
        // during the delay.
        if (mZBarView != null) {
            mZBarView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mZBarView != null) {
                        mZBarView.startSpot();
                    }
                }
            }, 4000);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the base class tears the activity down.
        mZBarView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
    }

    public void onClick(View view) {
        if(view.getId() == R.id.llFlashLight) {
            // Checks for a camera flash through the application's package manager; without one
            // only a toast is shown and the state is left unchanged.
            boolean isSupportFlash = Utils.getApp().getPackageManager().hasSystemFeature(
                    PackageManager.FEATURE_CAMERA_FLASH);
            if (isSupportFlash) {
                if (isFlashLightOn) {
                    mZBarView.closeFlashlight();
                    ivFlashLight.setImageResource(R.mipmap.scan_flash_light_off);
                    tvFlash.setText("轻触点亮");
                    isFlashLightOn = false;
                } else {
                    mZBarView.openFlashlight();
                    ivFlashLight.setImageResource(R.mipmap.scan_flash_light_on);
                    tvFlash.setText("轻触关闭");
                    isFlashLightOn = true;
                }
            } else {
                ToastUtils.showShort("您的设备不支持闪光灯");
            }
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // A fixed 200 ms pulse on each decode, given before the result is checked.
        vibrator.vibrate(200);
    }


    /**
     * 获取扫码所需要的 权限申请
     */
    private void requestCodeQRCodePermissions() {
        // Requests CAMERA and VIBRATE through RxPermissions with the app component's error
        // handler; only a plain denial shows a toast, while a grant or a never-ask-again denial
        // does nothing.
        PermissionUtil.requestPermission(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {
                ToastUtils.showShort("扫码需要打开相机，请授权！");
            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {
            }
        }, new RxPermissions(this), ArmsUtils.obtainAppComponentFromContext(this).rxErrorHandler(), Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
    }


}
