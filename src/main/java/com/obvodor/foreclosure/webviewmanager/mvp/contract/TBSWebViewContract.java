/*
 * Pairs the view and model roles of the web view screen. The View methods are the native actions
 * the JavaScript bridge triggers, several taking the page's JSON parameter object, while Model
 * adds nothing to IModel.
 */
package com.obvodor.foreclosure.webviewmanager.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import org.json.JSONObject;

public interface TBSWebViewContract {

    interface View extends IView {
        void showToolBar();

        void hideToolBar();

        void share();

        void hideShare();

        void showShare();

        void shareJsN(JSONObject jsonObject);

        void refreshNativeUI(JSONObject jsonObject);

        void refresh();

        void closeActivity();

        void getCNContact();

        void getNQRCode();

        void previewResource(JSONObject jsonObject);
    }

    interface Model extends IModel {
    }
}
