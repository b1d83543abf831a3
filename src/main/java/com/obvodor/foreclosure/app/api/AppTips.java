/*
 * Shared UI and notification constants: the secondary title bar height and the push notification
 * channel identity.
 */
package com.obvodor.foreclosure.app.api;

public interface AppTips {

    int titleHeight = 45;//二级页面标题栏的高度，dp为单位


    /******************************* 推送渠道******************************************************/
    String PUSH_CHANNEL_ID = "pabc";
    String PUSH_CHANNEL_NAME = "pinganboche";


}
