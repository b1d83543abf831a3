package com.obvodor.foreclosure.app.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.jess.arms.integration.AppManager;
import com.obvodor.foreclosure.app.api.AppActions;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;

/**
 * The login ended (token expired or logout): clears the stored login, closes the screens and opens
 * the login screen. A second broadcast for the same expiry finds no login stored and does nothing.
 */
public class UserStatusChangeReceiver extends BroadcastReceiver {

    /**
     * Works without a context by using the application. setPackage limits delivery to this app's
     * own receivers.
     */
    public static void sendTokenInvalidBroadcast(Context context) {
        if (context == null) {
            context = Utils.getApp();
        }
        Intent intent = new Intent(AppActions.USER_STATUS_CHANGE_ACTION);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (AppActions.USER_STATUS_CHANGE_ACTION.equals(intent.getAction())
                && LoginInfoManager.INSTANCE.hasLoginInfo()) {
            LoginInfoManager.INSTANCE.delete();
            // All screens close before the login screen opens, so back from login leads to no
            // logged-in page.
            AppManager.getAppManager().killAll();
            ARouter.getInstance().build("/loginRegister/login").navigation(context);
        }
    }
}
