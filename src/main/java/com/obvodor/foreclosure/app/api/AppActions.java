/*
 * Intent action strings for broadcasts: an app-defined login state change and the system's
 * incoming SMS action.
 */
package com.obvodor.foreclosure.app.api;

public interface AppActions {
    //用户更新登录状态
    String USER_STATUS_CHANGE_ACTION = "com.obvodor.foreclosure.userstatuschange";

    String SMS_RECEIVED_ACTION = "android.provider.Telephony.SMS_RECEIVED";

}
