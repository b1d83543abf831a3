/*
 * Screen for switching the app's server environment. initData shows the current API and H5
 * addresses and makes four TextViews clickable. A tap on any of them wipes stored preferences and
 * records an environment code under APPSPKeys.URL_ENV_CHANGED. It then relaunches the app's launch
 * activity and kills the current process.
 */
package com.obvodor.foreclosure.aboratory.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.aboratory.di.component.DaggerEnvironmentSwitchComponent;
import com.obvodor.foreclosure.aboratory.mvp.contract.EnvironmentSwitchContract;
import com.obvodor.foreclosure.aboratory.mvp.presenter.EnvironmentSwitchPresenter;
import com.obvodor.foreclosure.app.api.APPSPKeys;
import com.obvodor.foreclosure.app.api.Api;
import com.obvodor.foreclosure.app.api.ENVApi;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.app.utils.USSPUtil;
import com.jess.arms.di.component.AppComponent;

public class EnvironmentSwitchActivity extends USBaseActivity<EnvironmentSwitchPresenter> implements EnvironmentSwitchContract.View, View.OnClickListener {
    @BindView(R.id.tvProURL)
    TextView tvProURL;
    @BindView(R.id.tvPreURL)
    TextView tvPreURL;
    @BindView(R.id.tvTestURL)
    TextView tvTestURL;
    @BindView(R.id.tvDevURL)
    TextView tvDevURL;
    @BindView(R.id.tvCurrent)
    TextView tvCurrent;
    @BindView(R.id.tvVersionTime)
    TextView tvVersionTime;
    @BindView(R.id.tvH5Current)
    TextView tvH5Current;

    /**
     * Builds the Dagger component with this activity as the view and injects it, which is how the
     * presenter gets supplied.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerEnvironmentSwitchComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.aboratory_activity_environment_switch;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle("环境切换");
        tvVersionTime.setText("打包时间：2022-02-15 16:45");

        tvProURL.setOnClickListener(this);
        tvPreURL.setOnClickListener(this);
        tvTestURL.setOnClickListener(this);
        tvDevURL.setOnClickListener(this);
        // Api.APP_URL and ENVApi.H5_URL are read from this process, so the labels show the
        // environment the app started with; any switch made here ends in a restart before it could
        // change them.
        tvCurrent.setText("当前地址：" + Api.APP_URL);
        tvH5Current.setText("当前h5地址：" + ENVApi.H5_URL);
    }

    @Override
    public void onClick(View v) {
        // 切换环境的时候清除缓存
        SPUtils.getInstance().clear();
        USSPUtil.clear();

        // environment codes: 0 test, 1 pre, 2 pro, 3 dev
        switch (v.getId()) {
            case R.id.tvDevURL:
                USSPUtil.putInt(APPSPKeys.URL_ENV_CHANGED, 3, true);
                break;
            case R.id.tvPreURL:
                USSPUtil.putInt(APPSPKeys.URL_ENV_CHANGED, 1, true);
                break;
            case R.id.tvProURL:
                USSPUtil.putInt(APPSPKeys.URL_ENV_CHANGED, ENVApi.ENV_PRO, true);
                break;
            case R.id.tvTestURL:
                USSPUtil.putInt(APPSPKeys.URL_ENV_CHANGED, 0, true);
                break;
            // Any other view id writes no code, but it still gets the cleared caches and the
            // restart below.
            default:
                break;
        }
        // The launch intent targets this app's own launcher entry. FLAG_ACTIVITY_NEW_TASK is
        // needed so the activity starts in a task of its own, because the current process is about
        // to end.
        Intent mStartActivity = getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);
        // Ending the process after startActivity discards all in-memory state, static fields
        // included, so the relaunched app initialises from scratch.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
