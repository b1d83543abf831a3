// Stand-in for ShareSDK (cn.sharesdk; no registry serves it): hands out the share platforms by
// name and keeps the last share request and the logged events so they can be observed.
package cn.sharesdk.framework;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static volatile String lastSharePlatform;
    private static volatile Platform.ShareParams lastShareParams;
    private static final List<Integer> loggedEvents = new ArrayList<>();

    /** @return the platform with that NAME, or null for an unknown name. */
    public static Platform getPlatform(String name) {
        Context context = Utils.getApp();
        if (Wechat.NAME.equals(name)) return new Wechat(context);
        if (WechatMoments.NAME.equals(name)) return new WechatMoments(context);
        if (QQ.NAME.equals(name)) return new QQ(context);
        if (QZone.NAME.equals(name)) return new QZone(context);
        return null;
    }

    public static synchronized void logDemoEvent(int type, Platform platform) {
        loggedEvents.add(type);
    }

    static void recordShare(Platform platform, Platform.ShareParams params) {
        lastSharePlatform = platform.getName();
        lastShareParams = params;
    }

    /** NAME of the platform of the last share() call, or null. */
    public static String getLastSharePlatform() {
        return lastSharePlatform;
    }

    public static Platform.ShareParams getLastShareParams() {
        return lastShareParams;
    }

    public static synchronized List<Integer> getLoggedEvents() {
        return new ArrayList<>(loggedEvents);
    }
}
