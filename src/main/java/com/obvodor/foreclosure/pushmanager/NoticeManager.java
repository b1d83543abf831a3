/*
 * Builds and posts one local notification configured through fluent setters. Callers set the
 * title, content, ticker and, optionally, an intent, then call show. show logs empty text but does
 * not stop for it, and it fills in a fallback intent when none was set. On Android 8.0 and later
 * it registers the notification channel. It posts under a random id, so successive notices do not
 * replace each other.
 */
package com.obvodor.foreclosure.pushmanager;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.UUID;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * 通知栏消息 管理
 *
 */
public class NoticeManager {
    private String title;
    private String content;
    private String ticker;
    /**
     * Null until setIntent is called. show fills in a fallback and keeps it, so a reused instance
     * also reuses that fallback target.
     */
    private Intent intent;
    @Inject
    AppManager appManager;

    public NoticeManager setTitle(String title) {
        this.title = title;
        return this;
    }

    public NoticeManager setContent(String content) {
        this.content = content;
        return this;
    }

    public NoticeManager setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NoticeManager setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    public void show(Context context) {
        // These checks only log; show still posts the notification when the text is empty.
        if (TextUtils.isEmpty(ticker)) {
            Timber.e("极光推送:通知Ticker不能为空");
        }
        if (TextUtils.isEmpty(title)) {
            Timber.e("极光推送:通知Title不能为空");
        }
        if (TextUtils.isEmpty(content)) {
            Timber.e("极光推送:通知Content不能为空");
        }
        // The builder and the channel created below use this same id, and they must match for the
        // notification to appear on Android 8.0 and later.
        String CHANNEL_ID = "pabc";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                //设置小图标
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置状态栏提示文字
                .setTicker(ticker)
                //设置通知标题
                .setContentTitle(title)
                //设置通知内容
                .setContentText(content);

        if (isShake()) { //震动
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }
        //声音
        if (getSoundUri(context) != null) {
            builder.setSound(getSoundUri(context));
        }
        if (intent == null) {
            // Fallback target: reopen whichever activity is on top, or MainActivity when the app
            // has no activity open.
            AppComponent appComponent = ArmsUtils.obtainAppComponentFromContext(context);
            Activity topActivity = appComponent.appManager().getTopActivity();
            if (topActivity == null) {
                intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, topActivity.getClass());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // A random request code keeps each PendingIntent distinct, so FLAG_UPDATE_CURRENT cannot
        // overwrite the intent of an earlier notification that is still showing.
        builder.setContentIntent(PendingIntent.getActivity(context,
                UUID.randomUUID().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT));
        //兼容Android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Creating a channel whose id already exists does not change that channel's
            // importance, so repeating this call on each show leaves the existing channel in
            // place.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "pinganboche", importance);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        if (notificationManager != null) {
            notificationManager.notify(UUID.randomUUID().hashCode(), builder.build());
        }

    }


    /**
     * @param context
     * @return desc: 通知栏声音提示
     */
    private Uri getSoundUri(Context context) {
        return RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
    }

    /**
     * desc:是否是 免打扰模式
     **/
    private boolean isDonotDisturb() {
        return false;
    }

    /**
     * desc:震动
     **/
    private boolean isShake() {
        return false;
    }

}
