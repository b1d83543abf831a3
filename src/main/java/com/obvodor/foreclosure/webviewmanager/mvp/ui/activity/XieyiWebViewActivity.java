package com.obvodor.foreclosure.webviewmanager.mvp.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;

/**
 * The privacy policy and terms pages, shown before the consent: a plain system web view, since the
 * third-party web engine starts only after the consent.
 */
public class XieyiWebViewActivity extends USBaseActivity<IPresenter> {

    /**
     * Left empty because this screen has no presenter to inject.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_activity_xieyi;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A missing "title" extra passes null to setTitle.
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webView);
        // A plain WebViewClient keeps links loading inside this web view instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
