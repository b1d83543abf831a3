/*
 * Bottom-anchored share sheet that sends one web link (title, text, image and URL) to WeChat
 * friends, WeChat Moments, QQ friends or Qzone. The constructors only store the share data and
 * build a ShareManager. The layout is inflated and the listeners are wired in onCreate, so the
 * views exist only once the dialog is first shown. Each channel button passes the stored fields to
 * the matching ShareManager method and then dismisses the dialog. An optional success callback is
 * handed straight to that manager.
 */
package com.obvodor.foreclosure.app.widget.sharemanager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import cn.sharesdk.framework.ShareSDK;

import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.base.USBaseActivity;
import com.jess.arms.mvp.IView;

import java.util.HashMap;

public class ShareDialog extends AlertDialog {
    /**
     * Default image for every constructor that takes no image argument.
     */
    public static final String logoUrl="https://static.example/images/logo.png";
    /**
     * Used for inflating the layout, reading resources and getting the window manager when sizing,
     * and also serves as the dialog's parent.
     */
    private USBaseActivity context;

    private Button share_cancel;
    private LinearLayout share_wxFriend;
    private LinearLayout share_weixincircle;
    private LinearLayout share_qqFriend;
    private LinearLayout share_qqkongjian;


    private View DialogShare;

    private ShareManager shareManager;


    /**
     * Created fresh in init and passed along with every share call.
     */
    private HashMap<String, Object> map;
    // 分享标题
    private String shareTitle;
    // 分享的图片链接
    private String shareImage;
    // 分享的描述
    private String shareText;
    // 分享的链接地址
    private String shareUrl;

    // 分享类型
    public String shareType;
    /**
     * When true, the QQ friend, Moments and Qzone entries are hidden, leaving WeChat friend and
     * cancel.
     */
    private boolean isWeChat;
    private boolean isPost;
    // 分享资源ID
    public String shareSourceId="";


    /**
     * All shorter constructors delegate to the full one, filling in a null view, adType -1, the
     * logo image and an empty type and source id; the one taking an image and a type always passes
     * isWeChat false, so it shows every channel.
     */
    public ShareDialog(USBaseActivity activity, String shareUrl, String shareText, boolean isWeChat) {
        this(null,activity,-1,"",shareUrl,shareText,logoUrl,"","",isWeChat,false);
    }

    public ShareDialog(IView mRootView, USBaseActivity activity,int adType, String shareUrl, String shareText, boolean isWeChat) {
        this(mRootView,activity,adType,"",shareUrl,shareText,logoUrl,"","",isWeChat,false);
    }

    public ShareDialog(IView mRootView,USBaseActivity activity,int adType, String shareUrl, String shareText, String shareTitle, boolean isWeChat) {
        this(mRootView,activity,adType,shareTitle,shareUrl,shareText,logoUrl,"","",isWeChat,false);
    }

    public ShareDialog(USBaseActivity activity, String shareUrl, String shareText, String shareTitle, boolean isWeChat) {
        this(null,activity,-1,shareTitle,shareUrl,shareText,logoUrl,"","",isWeChat,false);
    }

    public ShareDialog(USBaseActivity activity, String shareTitle, String shareUrl, String shareText, String shareImage, String shareType) {
        this(null,activity,-1,shareTitle,shareUrl,shareText,shareImage,shareType,"",false,false);
    }



    /**
     * Only stores values; a blank title or text is replaced later in init, not here. The
     * ShareManager is created here, so setShareSuccessCallback can be called before the dialog is
     * shown.
     */
    public ShareDialog(IView mRootView, USBaseActivity activity, int adType, String shareTitle, String shareUrl, String shareText, String shareImage, String shareType, String shareSourceId, boolean isWeChat, boolean isPost) {
        super(activity);
        this.context = activity;
        this.shareTitle = shareTitle;
        this.shareUrl = shareUrl;
        this.shareText = shareText;
        this.shareImage = shareImage;
        this.shareType = shareType;
        this.shareSourceId = shareSourceId;
        this.isWeChat = isWeChat;
        this.isPost = isPost;
        shareManager=new ShareManager(mRootView,activity,adType);
    }




    /**
     * onCreate runs when the dialog is first shown, so init, and with it the defaults and the
     * views, come into effect only then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    /**
     * Forwards to the manager, which calls the callback from its onComplete after a share
     * finishes.
     */
    public void setShareSuccessCallback(ShareManager.ShareSuccessCallback shareSuccessCallback) {
        if (shareManager!=null){
            shareManager.setShareSuccessCallback(shareSuccessCallback);
        }
    }

    private void init() {
        RelativeLayout dialogLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.share_item_dialog, null);
        // 获取Dialog布局
        Window dlgwin = getWindow();
        // A transparent background lets the layout draw its own shape instead of the default
        // dialog frame.
        dlgwin.setBackgroundDrawableResource(android.R.color.transparent);
        // 控制Dialog的位置，
        // 设置Dialog从窗体底部弹出
        dlgwin.setGravity(Gravity.BOTTOM);

        // 获取窗口管理
        // 得到屏幕宽度
        Display display = context.getWindowManager().getDefaultDisplay();
        // The width is set to the display width in pixels, so with bottom gravity the sheet spans
        // the full screen edge.
        WindowManager.LayoutParams params = dlgwin.getAttributes();
        // 设置窗口宽度为充满全屏
        params.width = display.getWidth();

        // 将属性设置给窗口
        dlgwin.setAttributes(params);
        // Replaces AlertDialog's default content with the share layout after the window attributes
        // are applied.
        getWindow().setContentView(dialogLayout);
        // 标题为空时使用应用名称
        if (TextUtils.isEmpty(shareTitle) ) {
            // For example, a dialog built with title "" ends up titled with the app name, so every
            // channel receives a non-empty title.
            shareTitle = context.getResources().getString(R.string.app_name);
        }
        // 设置分享文本
        if (TextUtils.isEmpty(shareText) ) {
            // A fixed default text when none is given; this keeps shareText non-empty for the QQ
            // branch, which reads its length.
            shareText = "我已入驻未来星球，你想来吗？";
        }
        if (TextUtils.isEmpty(shareUrl)) {
            // Turns a null URL into an empty string before it reaches the share parameters.
            shareUrl = "";
        }
        map = new HashMap<String, Object>();
        if (map.size() != 0) {
            map.clear();
        }
        // initShareListener forces this container visible.
        DialogShare = dialogLayout.findViewById(R.id.DialogShare);
        initShareListener(dialogLayout);
    }

    private void initShareListener(RelativeLayout dialogLayout) {

        DialogShare.setVisibility(View.VISIBLE);

        share_cancel = dialogLayout.findViewById(R.id.share_cancel);
        share_wxFriend = dialogLayout.findViewById(R.id.Share_LinearLayout_weixin);
        share_weixincircle = dialogLayout.findViewById(R.id.Share_LinearLayout_weixincircle);
        share_qqFriend = dialogLayout.findViewById(R.id.Share_LinearLayout_qqfriend);
        share_qqkongjian = dialogLayout.findViewById(R.id.Share_LinearLayout_qqkongjian);

        // For example, the constructor taking an image and type passes isWeChat false, so this
        // else branch runs and Moments is forced visible; the QQ entries keep whatever visibility
        // the layout gives them.
        if (isWeChat) {
            share_qqFriend.setVisibility(View.GONE);
            share_weixincircle.setVisibility(View.GONE);
            share_qqkongjian.setVisibility(View.GONE);
        } else {
            share_weixincircle.setVisibility(View.VISIBLE);
        }

        // 取消按钮
        share_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ShareSDK.logDemoEvent(2, null);
                ShareDialog.this.dismiss();
            }
        });
        // 分享到微信好友
        share_wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The fields are read at click time, so the defaults applied in init are what get
                // shared. The dialog is dismissed right after the call whatever the outcome, since
                // results arrive later through ShareManager's listener.
                shareManager.share_WxFriend(map, shareTitle,shareUrl,shareText,shareImage,shareType,shareSourceId);
                ShareDialog.this.dismiss();
            }
        });
        //  分享到朋友圈
        share_weixincircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same flow as the WeChat friend entry, but the title is passed without the
                // app-name fallback that share_WxFriend applies; init has already filled it.
                shareManager.share_CircleFriend(map, shareTitle,shareUrl,shareText,shareImage,shareType,shareSourceId);
                ShareDialog.this.dismiss();
            }
        });
        // 分享到QQ好友
        share_qqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The text passed here is never empty after init, which matters because
                // share_QQFriend reads its length.
                shareManager.share_QQFriend(map, shareTitle,shareUrl,shareText,shareImage,shareType,shareSourceId);
                ShareDialog.this.dismiss();

            }
        });
        // 分享到QQ空间
        share_qqkongjian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dismissal follows immediately; the Qzone result arrives later through
                // ShareManager's callbacks.
                shareManager.share_Qzone(map, shareTitle,shareUrl,shareText,shareImage,shareType,shareSourceId);
                ShareDialog.this.dismiss();
            }
        });
    }

}
