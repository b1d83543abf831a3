package com.obvodor.foreclosure.webviewmanager.mvp.ui.activity;

/**
 * What the web view screen hears about its page and the network.
 */
public interface WebViewCallback {
    /**
     * The page finished loading.
     */
    void onPageFinishedNotify();

    /**
     * The network type arrives as a plain string.
     */
    void onNetConnected(String netWorkType);

    void onNetDisconnected();
}
