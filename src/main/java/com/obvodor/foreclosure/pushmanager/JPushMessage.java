/*
 * Receives JPush events and turns them into app actions. On registration, the new id is bound to
 * the user only when login info exists. Both custom messages and arrived notifications post a
 * refresh event on EventBus. Custom messages are then parsed as JSON and shown as a local
 * notification through NoticeManager, unless their moduleType is 93 or 94. Opening a notification
 * launches a VIEW intent for the URL found in its extras.
 */
package com.obvodor.foreclosure.pushmanager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.blankj.utilcode.util.LogUtils;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.utils.USCommUtil;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;
import com.obvodor.foreclosure.usermanager.UserManager;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import org.simple.eventbus.EventBus;

/**
 * 极光推送 消息自定义接收器
 *
 */
public class JPushMessage extends JPushMessageReceiver {
    /**
     * Both fields are reassigned for each displayed custom message, so they hold only the most
     * recent notice and its target.
     */
    private NoticeManager mNoticeManager;
    private Intent resultIntent;

    @Override
    public void onRegister(Context context, String registrationId) {
        super.onRegister(context, registrationId);
        // The id is bound only when a login session is stored; otherwise it is not passed on from
        // here.
        if(LoginInfoManager.INSTANCE.hasLoginInfo()){
            UserManager.INSTANCE.bindJPush(context, registrationId);
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        processCustomMessage(context, customMessage);
    }

    /**
     * 处理自定义消息
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {
        String message = customMessage.message;
        String extra = customMessage.extra;
        LogUtils.i("推送消息onMessage方法%s", customMessage.toString());
        LogUtils.i("推送消息onMessage方法%s", message);
        //这里 自定义消息 用来通知 刷新页面
        EventBus.getDefault().post("", "extra_refresh_messssage");

        if (!TextUtils.isEmpty(message)) {
            try {
                // A message that is not a JSON object, or whose moduleType is missing or not
                // numeric, throws here; the outer catch swallows the error and no notification is
                // shown.
                JsonObject jsonObject = new JsonParser().parse(message).getAsJsonObject();
                int type = jsonObject.get("moduleType").getAsInt();
                // Types 93 and 94 build no notification; every other type is displayed.
                if (type == 93) {
                    if (jsonObject.has("body")) {
                        jsonObject.get("body").getAsString();
                    }
                    if (jsonObject.has("extend")) {
                        JsonObject object = jsonObject.get("extend").getAsJsonObject();
                        if (object.has("score")) {
                            object.get("score").getAsString();
                        }
                    }
                } else if (type == 94) {
                    if (jsonObject.has("extend")) {
                        JsonObject object = jsonObject.get("extend").getAsJsonObject();
                        if (object.has("type")) {
                            object.get("type").getAsString();
                        }
                    }
                }
                else {
                    try {
                        // body and title are required. When a key is missing, get returns null and
                        // getAsString throws a NullPointerException. The inner JsonParseException
                        // catch does not match that, so the outer catch handles it.
                        String content = jsonObject.get("body").getAsString();
                        String title = jsonObject.get("title").getAsString();
                        // Empty by default, so a message without extend.url opens MainActivity.
                        String evtUrl = "";
                        if (jsonObject.has("extend")) {
                            JsonObject object = jsonObject.get("extend").getAsJsonObject();
                            if (object.has("url")) {
                                evtUrl = object.get("url").getAsString();
                            }
                        }
                        mNoticeManager = new NoticeManager();
                        // The title also serves as the status-bar ticker.
                        mNoticeManager.setTitle(title).setContent(content).setTicker(title);

                        if (TextUtils.isEmpty(evtUrl)) {
                            resultIntent = new Intent();
                            resultIntent.setClass(context, MainActivity.class);
                        } else {
                            // If routerJump returns null, NoticeManager.show falls back to the top
                            // activity or to MainActivity.
                            resultIntent = USCommUtil.routerJump(context, evtUrl, AppTypeTags.JUMP_PUSH);
                        }

                        mNoticeManager.setIntent(resultIntent).show(context);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        String extras = message.notificationExtras;
        // A notification sent without extras opens the default deep link below.
        JsonObject jsonObject = TextUtils.isEmpty(extras) ? new JsonObject() : new JsonParser().parse(extras).getAsJsonObject();
        // A missing jumpUrl key yields an empty string, which the next check replaces with the
        // default link.
        String url = jsonObject.has("jumpUrl") ? jsonObject.get("jumpUrl").getAsString() : "";
        if (TextUtils.isEmpty(url)) {
            url = "sh://main";
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // NEW_TASK is needed because the receiver's Context is not an Activity, and starting an
        // activity from such a Context without this flag fails.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        LogUtils.i("推送消息onNotifyMessageOpened方法%s", message.toString());
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage nMessage) {
        super.onNotifyMessageArrived(context, nMessage);
        //通知栏通知已经接收  此时应该刷新页面
        EventBus.getDefault().post("", "extra_refresh_messssage");
        LogUtils.i("推送消息onNotifyMessageArrived方法%s", nMessage.toString());
    }


    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        super.onMultiActionClicked(context, intent);
        LogUtils.i("推送消息onMultiActionClicked方法%s", "用户点击通知栏按钮未定义111");
        // Reads the action extra that JPush attaches to a notification button; the known values
        // differ only in what gets logged.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");
        if (nActionExtra == null) {
            LogUtils.i("推送消息onMultiActionClicked方法%s", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            LogUtils.i("推送消息onMultiActionClicked方法%s", "用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            LogUtils.i("推送消息onMultiActionClicked方法%s", "用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            LogUtils.i("推送消息onMultiActionClicked方法%s", "用户点击通知栏按钮三");
        } else {
            LogUtils.i("推送消息onMultiActionClicked方法%s", "用户点击通知栏按钮未定义");
        }
    }

}
