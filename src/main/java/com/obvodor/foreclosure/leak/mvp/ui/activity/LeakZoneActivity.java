/*
 * Leak zone screen. setupActivityComponent builds a DaggerLeakZoneComponent from the app component
 * with this activity as the view, then injects it. initView names the layout resource, and
 * initData sets the title text.
 */
package com.obvodor.foreclosure.leak.mvp.ui.activity;

import android.os.Bundle;

import com.jess.arms.di.component.AppComponent;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.obvodor.foreclosure.leak.di.component.DaggerLeakZoneComponent;
import com.obvodor.foreclosure.leak.mvp.contract.LeakZoneContract;
import com.obvodor.foreclosure.leak.mvp.presenter.LeakZonePresenter;

/**
 * The leak zone: its contract and model hold nothing yet, so the screen is its title bar.
 */
public class LeakZoneActivity extends USBaseActivity<LeakZonePresenter> implements LeakZoneContract.View {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerLeakZoneComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // The layout is returned as a resource id; no view is built in code here.
        return R.layout.leak_activity_leak_zone;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Setting the title is the only work done in initData.
        setTitle("查漏补缺");
    }
}
