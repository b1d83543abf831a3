/*
 * Gates app start-up on a one-time privacy consent kept as the "app_privacy" boolean preference.
 * initData either shows the consent dialog or goes straight to next(). next() sets up third-party
 * code on the application and then uses ARouter to open the login route or the main route,
 * depending on whether LoginInfoManager holds login info, before closing this screen. Declining
 * opens a tip dialog: its confirm button reopens the consent dialog and its cancel button calls
 * AppManager.killAll(). As a result, next() runs only after the flag has been stored as true or
 * was already true.
 */
package com.obvodor.foreclosure.login.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SpanUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.base.USBaseApplication;
import com.obvodor.foreclosure.app.utils.USSPUtil;
import com.obvodor.foreclosure.app.widget.CommonDialog;
import com.obvodor.foreclosure.app.widget.CustomDialog;
import com.obvodor.foreclosure.login.di.component.DaggerSplashComponent;
import com.obvodor.foreclosure.login.mvp.contract.SplashContract;
import com.obvodor.foreclosure.login.mvp.presenter.SplashPresenter;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.XieyiWebViewActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public class SplashActivity extends USBaseActivity<SplashPresenter> implements SplashContract.View {


    /**
     * Builds the Splash Dagger component from the app-wide AppComponent, binds this activity as
     * the contract view, and injects this activity.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSplashComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.login_activity_splash;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The default of false means a first launch, with nothing stored yet, shows the consent
        // dialog.
        if(!USSPUtil.getBoolean("app_privacy", false)) {
            privacyDialog();
        } else {
            next();
        }


    }

    private void next() {
        // Both ways into next(), a stored flag or the Yes button, come only after consent, so
        // initThird never runs before the user agrees.
        USBaseApplication.getInstance().initThird();
        // Without login info the user is sent to the login route instead of the main screen.
        if(!LoginInfoManager.INSTANCE.hasLoginInfo()) {
            ARouter.getInstance().build("/loginRegister/login").navigation();
            killMyself();
            // The early return stops the main route from also being opened after the login route.
            return;
        }

        ARouter.getInstance().build("/index/main").navigation();
        killMyself();

    }


    private void privacyDialog() {
        // The code below reads tvContents and tvPrivacy at positions 0 and 1 of getViews(),
        // matching their order in this id array, so the array order must stay in step with those
        // lookups.
        CustomDialog dialog = new CustomDialog(this, R.layout.app_privacy, new int[]{R.id.tvContents, R.id.tvPrivacy, R.id.tvPrivacyYes, R.id.tvPrivacyNo}, -1, false, false, Gravity.CENTER, false, true);
        dialog.safetyShowDialog();

        TextView tvContents = (TextView) dialog.getViews().get(0);
        TextView tvPrivacy = (TextView) dialog.getViews().get(1);

        // The body text puts the app name into the welcome sentence and adds two clickable policy
        // titles in the primary colour without underline. Each title opens XieyiWebViewActivity on
        // its own URL.
        SpanUtils.with(tvContents).append(String.format("欢迎你使用%s，在使用前请仔细阅读", getResources().getString(R.string.app_name))).append("《隐私政策》")
                .setClickSpan(getResources().getColor(R.color.app_primay), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {

                        // The privacy URL and the page title travel as the "url" and "title"
                        // extras.
                        Intent intent = new Intent(SplashActivity.this, XieyiWebViewActivity.class);
                        intent.putExtra("url", Api.PRIVACY_URL);
                        intent.putExtra("title", "隐私政策");
                        startActivity(intent);
                    }
                }) .append("和").append("《服务条款》").setClickSpan(getResources().getColor(R.color.app_primay), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(SplashActivity.this, XieyiWebViewActivity.class);
                        intent.putExtra("url", Api.AGREEMENT_URL);
                        intent.putExtra("title", "服务条款");
                        startActivity(intent);
                    }
                }).setForegroundColor(getResources().getColor(R.color.app_primay)).append("，以了解我们在使用你个人信息时所遵循的条款。我们将严格按照政策内容使用你的个人信息，尽全力保护你的个人信息安全。感谢信任。").create();
        // A transparent highlight stops the TextView from painting a coloured block over a link
        // while it is tapped.
        tvContents.setHighlightColor(getResources().getColor(R.color.transparent));

        // The second line repeats both links in bold, stating that tapping agree means the user
        // accepts them.
        SpanUtils.with(tvPrivacy).append("点击同意即表示你已阅读并同意").append("《隐私政策》").setBold().setClickSpan(getResources().getColor(R.color.app_primay), false, new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, XieyiWebViewActivity.class);
                intent.putExtra("url", Api.PRIVACY_URL);
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
            }
        }) .append("和").append("《服务条款》").setBold().setClickSpan(getResources().getColor(R.color.app_primay), false, new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, XieyiWebViewActivity.class);
                intent.putExtra("url", Api.AGREEMENT_URL);
                intent.putExtra("title", "服务条款");
                startActivity(intent);
            }
        }).create();
        tvPrivacy.setHighlightColor(getResources().getColor(R.color.transparent));

        // Only the Yes and No ids are handled here; clicks on any other listed id fall through the
        // switch and do nothing.
        dialog.setOnDialogItemClickListener((dialog1, view) -> {
            switch (view.getId()) {
                // Declining shows the tip dialog and closes this one; the tip's confirm button
                // later builds a fresh consent dialog.
                case R.id.tvPrivacyNo:
                    privacyTipDialog();
                    dialog.dismiss();
                    break;
                case R.id.tvPrivacyYes:
                    // The flag is saved before next() runs, so later launches skip the dialog and
                    // go straight to routing.
                    USSPUtil.putBoolean("app_privacy", true);
                    dialog.dismiss();
                    next();
                    break;
            }
        });

        dialog.show();
    }

    /**
     * Offers a second chance after a refusal: "知道了" calls privacyDialog() again, and "仍不同意" ends
     * the app.
     */
    private void privacyTipDialog() {
        new CommonDialog.Builder(this).setContent("你需要同意相关政策条款方可使用本软件").setConfirmButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog();
            }
        }).setCancelButton("仍不同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes every activity tracked by AppManager, so the user cannot reach the app
                // without agreeing.
                AppManager.getAppManager().killAll();
            }
        }).create().show();
    }

}
