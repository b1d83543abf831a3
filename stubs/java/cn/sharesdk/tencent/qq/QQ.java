// Stand-in for ShareSDK (cn.sharesdk; no registry serves it): the QQ share platform, whose
// client app is com.tencent.mobileqq (see Platform.share for what sharing does).
package cn.sharesdk.tencent.qq;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    public QQ(Context context) {
        super(context);
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected String getClientPackage() {
        return "com.tencent.mobileqq";
    }
}
