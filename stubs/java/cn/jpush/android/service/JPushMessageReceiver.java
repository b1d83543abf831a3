// Stand-in for JPush (cn.jpush; no registry serves it). The receiver the app extends: onReceive
// turns a JPush broadcast into the matching callback - ACTION_REGISTRATION_ID -> onRegister,
// ACTION_MESSAGE_RECEIVED -> onMessage(CustomMessage), ACTION_NOTIFICATION_RECEIVED ->
// onNotifyMessageArrived, ACTION_NOTIFICATION_OPENED -> onNotifyMessageOpened,
// ACTION_NOTIFICATION_CLICK_ACTION -> onMultiActionClicked (see JPushInterface for the keys).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.NotificationMessage;

/**
 * Each broadcast is read from the extra keys JPushInterface defines into a new message object and
 * passed to one overridable callback; an action it does not know is ignored. The callbacks here do
 * nothing, so all behaviour comes from the app's subclass.
 */
public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            m.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            m.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            m.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, m);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)) {
            onNotifyMessageArrived(context, notification(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            onNotifyMessageOpened(context, notification(intent));
        } else if (JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) {
            onMultiActionClicked(context, intent);
        }
    }

    private static NotificationMessage notification(Intent intent) {
        NotificationMessage n = new NotificationMessage();
        n.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
        n.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
        n.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        n.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
        n.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        return n;
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onMessage(Context context, CustomMessage customMessage) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }
}
