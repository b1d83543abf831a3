/*
 * Builds ShareSDK web-page share parameters for four channels and acts as the
 * PlatformActionListener for each request. Each share_ method records the link, type, source id
 * and a channel code, fills Platform.ShareParams and calls share on the chosen platform. Results
 * come back through onComplete, onError or onCancel, which post a Message to the ShareSDK
 * UIHandler with this object as its callback; onComplete also fires the optional
 * ShareSuccessCallback. The fields hold only the latest request, so a new share overwrites the
 * previous one's values.
 */
package com.obvodor.foreclosure.app.widget.sharemanager;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import com.blankj.utilcode.util.ToastUtils;
import com.obvodor.foreclosure.R;
import com.jess.arms.mvp.IView;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

public class ShareManager implements PlatformActionListener, Handler.Callback {

	private Activity context;
	private IView mRootView;
	/**
	 * Stays -1 when built through the Activity-only constructor, or when -1 is passed in.
	 */
	private int adType=-1;

	private String share_url;
	public String share_type;
	public String share_sourceid = "";
	/**
	 * Channel code of the last share: "1" WeChat friend, "2" Moments, "3" QQ, "4" Qzone.
	 */
	private String shareto_type;

	public ShareManager(IView mRootView, Activity activity, int adType) {
		this.mRootView = mRootView;
		this.context = activity;
		this.adType=adType;
	}

	/**
	 * Leaves mRootView null and adType at -1.
	 */
	public ShareManager(Activity context) {
		this.context=context;
	}

	public void share_WxFriend(HashMap<String, Object> map, String shareTitle, String shareUrl, String shareText, String imageUrl, String shareType, String sourceid) {
		this.share_url = shareUrl;
		this.share_type = shareType;
		this.share_sourceid = sourceid;
		shareto_type = "1";

		// 分享微信
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		// Only this channel falls back to the app name for a null or empty title; the other three
		// pass the title as given.
		if (null!=shareTitle && shareTitle.length() > 0)
			sp.setTitle(shareTitle);
		else
			sp.setTitle(context.getResources().getString(R.string.app_name));
		sp.setText(shareText);
		sp.setImageUrl(imageUrl);
		sp.setUrl(shareUrl);
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		// Registering this object routes the platform's result to onComplete, onError or onCancel.
		wechat.setPlatformActionListener(this);
		wechat.share(sp);;
	}

	public void share_CircleFriend(HashMap<String, Object> map, String shareTitle, String shareUrl, String shareText, String imageUrl, String shareType, String sourceid) {
		this.share_url = shareUrl;
		this.share_type = shareType;
		this.share_sourceid = sourceid;
		shareto_type = "2";

		// 分享微信朋友圈
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(shareTitle);
		sp.setText(shareText);
		sp.setImageUrl(imageUrl);
		sp.setUrl(shareUrl);
		Platform moments = ShareSDK.getPlatform(WechatMoments.NAME);
		moments.setPlatformActionListener(this);
		moments.share(sp);
	}

	public void share_QQFriend(HashMap<String, Object> map, String shareTitle, String shareUrl, String shareText, String imageUrl, String shareType, String sourceid) {
		this.share_url = shareUrl;
		this.share_type = shareType;
		this.share_sourceid = sourceid;
		shareto_type = "3";

		// 分享QQ
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setShareType(Platform.SHARE_WEBPAGE);
		sp.setTitle(shareTitle);
		// QQ and Qzone take the link through setTitleUrl, whereas the WeChat channels use setUrl.
		sp.setTitleUrl(shareUrl);
		// An empty text becomes two spaces, so QQ always receives non-empty text.
		if (shareText.length() <= 0)
            sp.setText("  ");
		else
			sp.setText(shareText);
	    sp.setImageUrl(imageUrl);//网络图片url
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		qq.setPlatformActionListener(this);
		qq.share(sp);
	}

	public void share_Qzone(HashMap<String, Object> map, String shareTitle, String shareUrl, String shareText, String imageUrl, String shareType, String sourceid) {
		this.share_url = shareUrl;
		this.share_type = shareType;
		this.share_sourceid = sourceid;
		shareto_type = "4";
	      Platform.ShareParams sp = new Platform.ShareParams();
		  sp.setShareType(Platform.SHARE_WEBPAGE);
		  sp.setTitle(shareTitle);
		  sp.setTitleUrl(shareUrl);  //网友点击链接后的跳转地址
		  sp.setText(shareText); //分享文本
		  sp.setImageUrl(imageUrl);//网络图片url
		  Platform qzone = ShareSDK.getPlatform(QZone.NAME);
		  qzone.setPlatformActionListener(this);
		  qzone.share(sp);
	}

	@Override
	public void onComplete(Platform plat, int action,
			HashMap<String, Object> res) {
		// arg1 marks the outcome (1 complete, 2 error, 3 cancel) and arg2 carries the platform
		// action; UIHandler delivers the message to handleMessage.
		Message msg = new Message();
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);

		// Runs right after posting, not from handleMessage, on whichever thread ShareSDK invoked
		// onComplete.
		if (shareSuccessCallback!=null){
			shareSuccessCallback.shareSuccess();
		}
	}

	@Override
	public void onError(Platform plat, int action, Throwable t) {
		// Unlike the other two callbacks, this message carries no platform in obj.
		t.printStackTrace();
		Message msg = new Message();
		msg.arg1 = 2;
		msg.arg2 = action;
		UIHandler.sendMessage(msg, this);

		// Only a missing WeChat client produces a toast asking the user to install WeChat; other
		// errors are only printed.
		if (t instanceof WechatClientNotExistException){
			ToastUtils.showShort("请先安装微信");
		}
	}

	@Override
	public void onCancel(Platform plat, int action) {
		Message msg = new Message();
		msg.arg1 = 3;
		msg.arg2 = action;
		msg.obj = plat;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Resolves the action name and returns false, so the message is reported as not consumed.
		actionToString(msg.arg2);

		return false;
	}


    /**
     * Maps ShareSDK Platform action constants to their names, for example ACTION_SHARE gives
     * "ACTION_SHARE"; any other value yields "UNKNOWN".
     */
    public static String actionToString(int action) {
		switch (action) {
			case Platform.ACTION_AUTHORIZING:
				return "ACTION_AUTHORIZING";
			case Platform.ACTION_GETTING_FRIEND_LIST:
				return "ACTION_GETTING_FRIEND_LIST";
			case Platform.ACTION_FOLLOWING_USER:
				return "ACTION_FOLLOWING_USER";
			case Platform.ACTION_SENDING_DIRECT_MESSAGE:
				return "ACTION_SENDING_DIRECT_MESSAGE";
			case Platform.ACTION_TIMELINE:
				return "ACTION_TIMELINE";
			case Platform.ACTION_USER_INFOR:
				return "ACTION_USER_INFOR";
			case Platform.ACTION_SHARE:
				return "ACTION_SHARE";
			default: {
				return "UNKNOWN";
			}
		}
	}

	/**
	 * Null until setShareSuccessCallback is called; onComplete checks it before use.
	 */
	ShareSuccessCallback shareSuccessCallback;

	public void setShareSuccessCallback(ShareSuccessCallback shareSuccessCallback) {
		this.shareSuccessCallback = shareSuccessCallback;
	}

	/**
	 * 成功回调
	 */
	public interface ShareSuccessCallback{
		void shareSuccess();
	}

}
