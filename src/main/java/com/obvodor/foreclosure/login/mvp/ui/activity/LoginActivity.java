/*
 * Phone-and-SMS-code login screen. The user sends a code, which starts a 60-second resend
 * countdown, and then taps login. The presenter first validates the phone together with the device
 * id and a manufacturer-plus-model name. loginValidSuccess reads loginStatus from that response
 * and either logs in directly, asks to confirm a first-device binding, or routes to the
 * change-bind screen. The real login goes through getLoginSms; codeLoginSuccess opens the main
 * screen and closes this one. A shared TextWatcher enables the login button only while both fields
 * hold text.
 */
package com.obvodor.foreclosure.login.mvp.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.entity.BaseResponse;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.login.di.component.DaggerLoginComponent;
import com.obvodor.foreclosure.login.mvp.contract.LoginContract;
import com.obvodor.foreclosure.login.mvp.presenter.LoginPresenter;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.WebManager;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.trello.rxlifecycle2.android.ActivityEvent;

import butterknife.BindView;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends USBaseActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvGranted)
    TextView tvGranted;
    @BindView(R.id.tvLoginAgreement)
    TextView tvLoginAgreement;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;

    /**
     * Length of the resend countdown in seconds. The tick lambda reads it on every emission, and
     * every path that starts or ends a countdown sets it back to 60.
     */
    private int count = 60;

    /**
     * Attached to both etPhone and etCode, so a change in either field re-checks both. Only
     * afterTextChanged acts.
     */
    private TextWatcher checkLogin = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // TextUtils.isEmpty is true only for null or zero length, so a field holding just
            // spaces still counts as filled. The phone format is checked later, on click.
            if (TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etCode.getText())) {
                loginDisable();
            } else {
                loginEnable();
            }
        }
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLoginComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.login_activity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setAgreement();

        tvSend.setOnClickListener(this);
        tvLogin.setOnClickListener(this);

        etPhone.addTextChangedListener(checkLogin);
        etCode.addTextChangedListener(checkLogin);
        // Called explicitly because the watcher fires only on a later text change. Without it the
        // button would keep the state the layout gives it.
        loginDisable();
    }


    private void setAgreement() {
        // SpanUtils applies setBold and setClickSpan to the text appended just before them. The
        // order of the calls therefore decides which phrase opens which page in the web view.
        SpanUtils.with(tvLoginAgreement)
                .append("阅读并同意")
                .append(String.format("《%s服务条款》", getResources().getString(R.string.app_name)))
                .setBold()
                .setClickSpan(getResources().getColor(R.color.app_grayc6), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebManager.INSTANCE.toWebViewNoShare(Api.AGREEMENT_URL, "服务条款");
                    }
                })
                .append("、")
                .append("《隐私政策》")
                .setBold()
                .setClickSpan(getResources().getColor(R.color.app_grayc6), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebManager.INSTANCE.toWebViewNoShare(Api.PRIVACY_URL, "隐私政策");
                    }
                })
                .create();
        // A transparent highlight keeps a tapped span from being tinted while pressed.
        tvLoginAgreement.setHighlightColor(getResources().getColor(R.color.transparent));
    }

    private void countDown() {
        // intervalRange emits 0 to count-1, the first value at once and then one per second. With
        // count 60 the label reads 59 at t=0 and 0 at t=59, and the stream completes after that
        // last value.
        Flowable.intervalRange(0, count, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    // The button is disabled from the first tick, so the user cannot start another
                    // send until countDownComplete re-enables it.
                    tvSend.setEnabled(false);
                    tvSend.setTextColor(getResources().getColor(R.color.app_gray33));
                    tvSend.setText(String.format("重发%s'", count - 1 - aLong));
                })
                .doOnComplete(() -> countDownComplete())
                .compose(RxLifecycleUtils.bindUntilEvent(this, ActivityEvent.DESTROY))
                .subscribe();
    }

    private void countDownComplete() {
        // Resets count for the next countDown and restores the send button's enabled state, color
        // and label.
        count = 60;
        tvSend.setEnabled(true);
        tvSend.setTextColor(getResources().getColor(R.color.app_primay));
        tvSend.setText("验证码");
    }

    @Override
    public void loginValidSuccess(BaseResponse baseResponse) {
        // Phone and code are read from the fields when the response arrives, not taken from the
        // values sent with loginValid.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        try {
            // The payload is serialized with Gson and parsed back as a JSONObject to read
            // loginStatus. A missing or non-integer loginStatus throws JSONException, which is
            // caught below.
            JSONObject jsonObject = new JSONObject(new Gson().toJson(baseResponse.getData()));
            int loginStatus = jsonObject.getInt("loginStatus");
            // Status 0 and status 1900 both log in at once through getLoginSms, while an unlisted
            // nonzero status does nothing. For example, 1901 shows the binding dialog and logs in
            // only if the user confirms.
            if (loginStatus != 0) {
                // 1901: first login binds this device, 1902: device changed and needs verification
                switch (loginStatus) {
                    case 1901:
                        bindFirst(phone, code);
                        break;
                    case 1902:
                        bindChange(phone);
                        break;
                    case 1900:
                        if (mPresenter != null) {
                            mPresenter.getLoginSms(phone, code, DeviceUtils.getUniqueDeviceId(), DeviceUtils.getManufacturer() + DeviceUtils.getModel());
                        }
                        break;
                }
            } else {
                if (mPresenter != null) {
                    mPresenter.getLoginSms(phone, code, DeviceUtils.getUniqueDeviceId(), DeviceUtils.getManufacturer() + DeviceUtils.getModel());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse error takes the same path as a failed validation.
            loginValidFail();
        }
    }

    @Override
    public void loginValidFail() {

    }

    @Override
    public void sendVerifyCodeSuc() {
        // This callback and getCodeRepeat restart the countdown identically, so a repeated request
        // also locks the send button for the full period.
        count = 60;
        countDown();
    }

    @Override
    public void getCodeRepeat() {
        count = 60;
        countDown();
    }

    @Override
    public void sendVerifyCodeFail() {
       // On failure the send button is restored at once, so the user can retry.
       countDownComplete();
    }

    @Override
    public void codeLoginSuccess() {
        // Navigates to the main route first, then closes this screen with killMyself.
        ARouter.getInstance()
                .build("/index/main")
                .navigation();
        killMyself();
    }

    @Override
    public void codeLoginFail() {
        // etCode is null once the bindings have been cleared, so this check lets a late callback
        // pass without a crash. Only the code is cleared; the phone is kept.
        if (etCode != null) {
            etCode.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSend:
                String phone = etPhone.getText().toString().trim();
                // The empty case gets its own message before the format check by
                // RegexUtils.isMobileSimple.
                if (TextUtils.isEmpty(phone)) {
                    ToasCustUtils.showText("请输入手机号", 3);
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToasCustUtils.showText("请输入正确手机号", 2);
                    return;
                }
                if (mPresenter != null) {
                    mPresenter.sendVerifyCode(phone);
                }
                break;
            case R.id.tvLogin:
                // Login needs the agreement box checked and a phone that passes the format check.
                // The code is not checked here: loginValid sends only the phone, device id and
                // device name, and the code is used later by getLoginSms.
                if (cbAgree.isChecked()) {
                    String phoneLogin = etPhone.getText().toString().trim();
                    if (!RegexUtils.isMobileSimple(phoneLogin)) {
                        ToasCustUtils.showText("请输入正确手机号", 2);
                        return;
                    }
                    if (mPresenter != null) {
                        mPresenter.loginValid(phoneLogin, DeviceUtils.getUniqueDeviceId(), DeviceUtils.getManufacturer() + DeviceUtils.getModel());
                    }
                } else {
                    ToastUtils.showShort("请先阅读并同意《隐私政策》和《服务条款》");
                }
                break;
        }
    }

    /**
     * The disabled look uses a fixed color and background. loginEnable switches back to white text
     * and the primary border.
     */
    private void loginDisable() {
        tvLogin.setEnabled(false);
        tvLogin.setTextColor(Color.parseColor("#9FAEC8"));
        tvLogin.setBackgroundResource(R.drawable.bg_rec_cir8dp_f4f5f8);
    }

    private void loginEnable() {
        tvLogin.setEnabled(true);
        tvLogin.setTextColor(getResources().getColor(R.color.white));
        tvLogin.setBackgroundResource(R.drawable.border_8dp_primary);
    }

    /**
     * Asks the user to confirm binding this phone number to the device. The parameters are final
     * so the anonymous listener can capture them. Confirming makes the same getLoginSms call as a
     * direct login, and only the confirm action has a listener.
     */
    private void bindFirst(final String phone, final String code) {
        showDialog("首次登录手机号将绑定此手机\n其他手机登录将进行平台验证",
                "绑定并登录",
                "再想想",
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        if (mPresenter != null) {
                            mPresenter.getLoginSms(phone, code, DeviceUtils.getUniqueDeviceId(), DeviceUtils.getManufacturer() + DeviceUtils.getModel());
                        }
                    }
                });
    }

    /**
     * Confirming opens the change-bind route with the phone under the "phone" key, which is the
     * key that screen's injector reads. This screen stays open underneath.
     */
    private void bindChange(final String phone) {
        showDialog("检测到您切换设备登录" + "\n需要平台验证",
                "申请验证",
                "取消",
                new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        ARouter.getInstance().build("/loginRegister/changeBind")
                                .withString("phone", phone)
                                .navigation();
                    }
                });
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
