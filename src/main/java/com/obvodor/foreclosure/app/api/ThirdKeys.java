/*
 * Application identifiers passed to third-party analytics, login and advertising SDKs.
 */
package com.obvodor.foreclosure.app.api;

public interface ThirdKeys {

    //友盟
    String UMENG_KEY = "YOUR_UMENG_KEY";

    //微信登录
    String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    //腾讯广告
    String TENCENT_AD_APP_ID = "YOUR_TENCENT_AD_APP_ID";

}
