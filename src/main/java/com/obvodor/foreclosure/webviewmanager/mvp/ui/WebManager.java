package com.obvodor.foreclosure.webviewmanager.mvp.ui;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Opens H5 pages in the app's web view screen.
 */
public enum WebManager {
    INSTANCE;

    /**
     * The page's own title fills the title bar.
     */
    public void toWebViewNoTitle(String url) {
        // Both methods open the same route. Only whether a "title" extra is passed differs between
        // them.
        ARouter.getInstance().build("/webview/uswebview")
                .withString("url", url)
                .navigation();
    }

    /**
     * A fixed title and no share button.
     */
    public void toWebViewNoShare(String url, String title) {
        ARouter.getInstance().build("/webview/uswebview")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }
}
