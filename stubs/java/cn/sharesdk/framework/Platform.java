// Stand-in for ShareSDK (cn.sharesdk; no registry serves it). A share target. share() records
// the request (ShareSDK.getLastShare) and, on the next main-loop turn, reports to the
// PlatformActionListener: onError with the platform's "client not installed" error when its
// app (e.g. WeChat, com.tencent.mm) is not installed, otherwise onComplete, as the client
// would after the user shares. Nothing is sent anywhere.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_SENDING_DIRECT_MESSAGE = 5;
    public static final int ACTION_FOLLOWING_USER = 6;
    public static final int ACTION_TIMELINE = 7;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final Context context;
    private PlatformActionListener listener;

    protected Platform(Context context) {
        this.context = context;
    }

    public abstract String getName();

    /** Package of the client app that performs the share. */
    protected abstract String getClientPackage();

    /** The error reported when the client app is missing. */
    protected Throwable clientNotExist() {
        return new IllegalStateException(getName() + " client is not installed");
    }

    public boolean isClientValid() {
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Nothing is shared and no client app opens in this stub, unlike ShareSDK. onCancel is never
     * reported.
     */
    public void share(ShareParams params) {
        ShareSDK.recordShare(this, params);
        final PlatformActionListener l = listener;
        final boolean installed = isClientValid();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l == null) return;
            if (installed) l.onComplete(this, ACTION_SHARE, new HashMap<>());
            else l.onError(this, ACTION_SHARE, clientNotExist());
        });
    }

    public static class ShareParams {
        private int shareType;
        private String title, titleUrl, text, imageUrl, imagePath, url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public String getText() {
            return text;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getUrl() {
            return url;
        }
    }
}
