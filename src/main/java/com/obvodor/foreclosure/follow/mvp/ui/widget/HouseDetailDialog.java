/*
 * Shows a full-screen dialog that renders one house auction listing, with the signed-in user's
 * details and a QR code, as a card that can be shared or saved. onCreate inflates the layout,
 * binds the views through getView, then fills them from HouseDetailEntity and LoginInfoManager.
 * The QR bitmap is built from shareUrl on a worker thread and handed back to the main thread
 * through handler. Each share or save button calls saveImg, which captures llHouseInfo as a bitmap
 * and then writes it to a file for share or shareCircle, or to the photo album. saveImg and the
 * two share methods pass the image path through the imgFile field.
 */
package com.obvodor.foreclosure.follow.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.utils.ImgUtils;
import com.obvodor.foreclosure.app.utils.USCommUtil;
import com.obvodor.foreclosure.app.utils.toast.ToasCustUtils;
import com.obvodor.foreclosure.follow.mvp.model.entity.HouseDetailEntity;
import com.obvodor.foreclosure.usermanager.LoginInfoManager;

import java.io.File;
import java.util.HashMap;

public class HouseDetailDialog extends Dialog {
    private Context context;
    /**
     * May be null, in which case onCreate skips every listing view and fills only the user details
     * and the QR code.
     */
    private HouseDetailEntity houseDetailEntity;
    /**
     * Used only as the text encoded into the QR image built in onCreate; it is never shown as
     * text.
     */
    private String shareUrl;
    private ImageView ivPic;
    private ImageView ivHead;
    private TextView tvNickName;
    private TextView tvPhone;
    private TextView tvTitle;
    private TextView tvRate;
    private TextView tvType;
    private TextView tvPhase;
    private TextView tvInfo;
    private TextView tvStartPrice;
    private TextView tvMarketPrice;
    private TextView tvPayPrice;
    private TextView tvStartTime;
    private TextView tvPersonInfoNo;
    private TextView tvPersonInfo;
    private TextView tvOrgName;
    private LinearLayout llPersonInfo;
    private TextView tvCancle;
    private TextView tvWechat;
    private TextView tvCircle;
    private TextView tvDownAlbum;
    /**
     * The card that saveImg draws into a bitmap, so the shared or saved image shows whatever is
     * visible inside this layout at the moment of the click.
     */
    private LinearLayout llHouseInfo;
    /**
     * Set only from handler once the worker thread has built the QR bitmap.
     */
    private ImageView ivOcrCode;

    /**
     * Only stores the arguments, because the views exist only after onCreate inflates the layout,
     * so nothing here may touch them.
     */
    public HouseDetailDialog(Context context, HouseDetailEntity houseDetailEntity, String shareUrl) {
        super(context);
        this.context = context;
        this.houseDetailEntity = houseDetailEntity;
        this.shareUrl=shareUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.house_detail_dialog);
        // A transparent window background and a match-parent size remove the default dialog frame
        // and let the inflated layout fill the whole window.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Must come after setContentView, because findViewById searches the inflated content and
        // would return null for every view before it.
        getView();
        if (houseDetailEntity != null){
            if(!TextUtils.isEmpty(houseDetailEntity.getImageUrl())){
                // Only the first of a comma-separated list is loaded, e.g. "a.jpg,b.jpg" loads
                // "a.jpg"; the 10 is passed through to ImgUtils unchanged.
                ImgUtils.loadPic(context, houseDetailEntity.getImageUrl().split(",")[0], 10, ivPic);
            }
            tvTitle.setText(houseDetailEntity.getTitle());
            // The rate is appended as is, so "8.5" shows as "8.5折".
            tvRate.setText(houseDetailEntity.getDiscountRate() + "折");
            // A null or non-numeric type makes parseInt throw, which is caught and leaves 0; a
            // code that matches no tag leaves tvType with its layout text.
            int type = 0;
            try {
                type = Integer.parseInt(houseDetailEntity.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(type == AppTypeTags.HOUSE_RESOURCE_TYPE_APARTMENT){
                tvType.setText("住宅");
            }else if(type == AppTypeTags.HOUSE_RESOURCE_TYPE_BUSINESS){
                tvType.setText("商业");
            }else if(type == AppTypeTags.HOUSE_RESOURCE_TYPE_INDUSTRY){
                tvType.setText("工业");
            }else if(type == AppTypeTags.HOUSE_RESOURCE_TYPE_OTHER){
                tvType.setText("其他");
            }
            // Parsed the same way as type, e.g. "2" gives 2; a code that matches no phase tag
            // leaves tvPhase unchanged.
            int phase = 0;
            try {
                phase = Integer.parseInt(houseDetailEntity.getPhase());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(phase == AppTypeTags.HOUSE_RESOURCE_PHASE_ABEAT){
                tvPhase.setText("一拍");
            }else if(phase == AppTypeTags.HOUSE_RESOURCE_PHASE_SECONDBEAT){
                tvPhase.setText("二拍");
            }else if(phase == AppTypeTags.HOUSE_RESOURCE_PHASE_THREEBEATS){
                tvPhase.setText("三拍");
            }else if(phase == AppTypeTags.HOUSE_RESOURCE_PHASE_SELLOFF){
                tvPhase.setText("变卖");
            }else if(phase == AppTypeTags.HOUSE_RESOURCE_PHASE_CLOSED){
                tvPhase.setText("已成交");
            }
            // Aspect codes map to orientation labels; 6 keeps the default "东北", and any
            // other value, including an empty or unparsable string (which leaves 0), shows an
            // empty label.
            int aspect = 0;
            if (!TextUtils.isEmpty(houseDetailEntity.getAspect())) {
                try {
                    aspect = Integer.parseInt(houseDetailEntity.getAspect());
                } catch (Exception e) {
                }
            }
            // Default label used when aspect is 6.
            String aspectStr = "东北";
            if(aspect == AppTypeTags.HOUSE_TOWARD_EAST){
                aspectStr = "朝东";
            }else if(aspect == AppTypeTags.HOUSE_TOWARD_SOUTH){
                aspectStr = "朝南";
            }else if(aspect == AppTypeTags.HOUSE_TOWARD_WEST){
                aspectStr = "朝西";
            }else if(aspect == AppTypeTags.HOUSE_TOWARD_NORTH){
                aspectStr = "朝北";
            }else if(aspect == AppTypeTags.HOUSE_TOWARD_SOUTH_EAST){
                aspectStr = "东南";
            }else if(aspect == AppTypeTags.HOUSE_TOWARD_NORTH_EAST){
                // keeps the default
            }else if(aspect == AppTypeTags.HOUSE_TOWARD_SOUTH_WEST){
                aspectStr = "西南";
            }else if(aspect == AppTypeTags.HOUSE_TOWARD_NORTH_WEST){
                aspectStr = "西北";
            }else if(aspect == AppTypeTags.HOUSE_TOWARD_NORTH_SOUTH){
                aspectStr = "南北";
            }else if(aspect == AppTypeTags.HOUSE_TOWARD_EAST_WEST){
                aspectStr = "东西";
            }else{
                aspectStr = "";
            }
            // Area and orientation share one line, e.g. area "89" with an unmatched aspect gives
            // "89㎡  |  " with nothing after the separator.
            tvInfo.setText(houseDetailEntity.getArea()+"㎡  |  "+ aspectStr);
            // An empty price shows a "---万" placeholder instead of a number.
            if(TextUtils.isEmpty(houseDetailEntity.getStartPrice())){
                tvStartPrice.setText("---"+"万");
            }else{
                // Only emptiness is checked, so a non-empty price must parse as a double; the
                // parsed number goes through USCommUtil.getWan before the 万 suffix is added, and
                // the two prices below follow the same pattern.
                tvStartPrice.setText(USCommUtil.getWan(Double.parseDouble(houseDetailEntity.getStartPrice())) + "万");
            }
            if(TextUtils.isEmpty(houseDetailEntity.getMarketPrice())){
                tvMarketPrice.setText("---"+"万");
            }else{
                tvMarketPrice.setText(USCommUtil.getWan(Double.parseDouble(houseDetailEntity.getMarketPrice())) + "万");
            }
            if(TextUtils.isEmpty(houseDetailEntity.getPayPrice())){
                tvPayPrice.setText("---"+"万");
            }else{
                tvPayPrice.setText(USCommUtil.getWan(Double.parseDouble(houseDetailEntity.getPayPrice())) + "万");
            }
            // Picks the colour, background, icon and text of tvStartTime; a status that matches
            // none of the four tags leaves the view as the layout defines it.
            int auctionStatus = 0;
            try {
                auctionStatus = Integer.parseInt(houseDetailEntity.getAuctionStatus());
            } catch (Exception e) {
                e.printStackTrace();
            }
            String endTime = houseDetailEntity.getEndTime();
            // A sale that has not started shows its start time in the red style.
            if(auctionStatus == AppTypeTags.HOUSE_RESOURCE_STATUS_NOT_START){
                tvStartTime.setTextColor(getContext().getResources().getColor(R.color.app_redC83E41));
                tvStartTime.setBackgroundResource(R.drawable.border_4dp_redfce6e6);
                tvStartTime.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.index_pai_red), null, null, null);
                tvStartTime.setText("开拍时间  "+houseDetailEntity.getStartTime());
            }else if(auctionStatus == AppTypeTags.HOUSE_RESOURCE_STATUS_AUCTING){
                tvStartTime.setTextColor(getContext().getResources().getColor(R.color.app_redC83E41));
                tvStartTime.setBackgroundResource(R.drawable.border_4dp_redfce6e6);
                tvStartTime.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.index_pai_red), null, null, null);
                // A running sale keeps the red style but shows the end time plus the days left,
                // e.g. getLastDays() of 3 appends "（还剩3天）".
                tvStartTime.setText("结束时间  "+endTime+" （还剩"+houseDetailEntity.getLastDays()+"天）");
            }else if(auctionStatus == AppTypeTags.HOUSR_RESOURCE_STATUS_END){
                // Ended and off-the-shelf sales share the grey style and show only the end time.
                tvStartTime.setTextColor(getContext().getResources().getColor(R.color.app_gray9DACC7));
                tvStartTime.setBackgroundResource(R.drawable.border_4dp_grayf4f5f8);
                tvStartTime.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.index_pai_gray), null, null, null);
                tvStartTime.setText("结束时间  "+endTime);
            }else if(auctionStatus == AppTypeTags.HOUSE_RESOUTCE_STATUS_OFF_THE_SHELF){
                tvStartTime.setTextColor(getContext().getResources().getColor(R.color.app_gray9DACC7));
                tvStartTime.setBackgroundResource(R.drawable.border_4dp_grayf4f5f8);
                tvStartTime.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getResources().getDrawable(R.mipmap.index_pai_gray), null, null, null);
                tvStartTime.setText("结束时间  "+endTime);
            }
        }

        // The user block is filled even when houseDetailEntity is null, so the card always carries
        // the signed-in user's avatar, name, account name and organisation.
        ImgUtils.loadHeader(context, LoginInfoManager.INSTANCE.getAvatarUrl(), ivHead);
        tvNickName.setText(LoginInfoManager.INSTANCE.getName());
        tvPhone.setText(LoginInfoManager.INSTANCE.getUserName());
        tvOrgName.setText(LoginInfoManager.INSTANCE.getLoginEntity().getUserInfo().getOrgName());
        // The QR bitmap is built off the main thread, and its result reaches the view only through
        // handler with what set to 4.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap qrImage = USCommUtil.createQRImage(context, shareUrl);
                Message message = new Message();
                message.obj = qrImage;
                message.what = 4;
                handler.sendMessage(message);
            }
        }).start();


        // Shows the user block and highlights this tab in red while greying the other;
        // tvPersonInfoNo below does the reverse and hides the block with GONE.
        tvPersonInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPersonInfo.setTextColor(context.getResources().getColor(R.color.app_redDB1015));
                tvPersonInfoNo.setTextColor(context.getResources().getColor(R.color.app_gray99));
                llPersonInfo.setVisibility(View.VISIBLE);
            }
        });
        tvPersonInfoNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvPersonInfoNo.setTextColor(context.getResources().getColor(R.color.app_redDB1015));
                tvPersonInfo.setTextColor(context.getResources().getColor(R.color.app_gray99));
                llPersonInfo.setVisibility(View.GONE);
            }
        });
        // The codes 1, 2 and 3 passed to saveImg choose, in order, sharing to WeChat friends,
        // sharing to Moments and saving to the album.
        tvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImg(1);
            }
        });
        tvCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImg(2);
            }
        });
        tvDownAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveImg(3);
            }
        });
        // Closes the dialog without sharing or saving anything.
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the dialog, since
     * field initializers run in the constructor, so the dialog must be built on the UI thread for
     * setImageBitmap here to be allowed; messages other than what 4 are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==4){
                Bitmap bitmap =(Bitmap) msg.obj;
                ivOcrCode.setImageBitmap(bitmap);
            }
        }
    };

    /**
     * Captures the card on a worker thread, then does the file writes and share calls on the UI
     * thread, choosing by type: 1 shares to friends, 2 shares to Moments, 3 saves to the album,
     * and any other value does nothing after the capture.
     */
    private void saveImg(int type){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // view2Bitmap draws llHouseInfo at its current size and content, so the QR code
                // appears in the image only if it has loaded before the click.
                Bitmap bitmap = ImageUtils.view2Bitmap(llHouseInfo);
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        switch (type) {
                            case 1:
                                // Each share writes a new file under the app data directory,
                                // preferring external storage, named by the current time in
                                // milliseconds, so repeated shares do not overwrite one another.
                                imgFile = new File(PathUtils.getAppDataPathExternalFirst(), System.currentTimeMillis() + ".png");
                                // The final true asks ImageUtils to recycle the bitmap after
                                // writing, so the bitmap must not be used after this call.
                                ImageUtils.save(bitmap, imgFile, Bitmap.CompressFormat.PNG, true);
                                // share reads imgFile, so it must run after the assignment above.
                                share();
                                break;
                            case 2:
                                imgFile = new File(PathUtils.getAppDataPathExternalFirst(), System.currentTimeMillis() + ".png");
                                ImageUtils.save(bitmap, imgFile, Bitmap.CompressFormat.PNG, true);
                                shareCircle();
                                break;
                            case 3:
                                // save2Album gives null when the album can't be written.
                                if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG) != null) {
                                    ToasCustUtils.showText("保存图片成功", 1);
                                } else {
                                    ToasCustUtils.showText("保存图片失败", 3);
                                }
                            default:
                                break;
                        }

                    }
                });
            }
        }).start();
    }

    /**
     * Binds every view field once; the listeners and the handler read these fields, so they are
     * null until onCreate has called this.
     */
    private void getView() {
        ivPic = findViewById(R.id.ivPic);
        ivHead = findViewById(R.id.ivHead);
        tvNickName = findViewById(R.id.tvNickName);
        tvPhone = findViewById(R.id.tvPhone);
        tvTitle = findViewById(R.id.tvTitle);
        tvRate = findViewById(R.id.tvRate);
        tvType = findViewById(R.id.tvType);
        tvPhase = findViewById(R.id.tvPhase);
        tvInfo = findViewById(R.id.tvInfo);
        tvStartPrice = findViewById(R.id.tvStartPrice);
        tvMarketPrice = findViewById(R.id.tvMarketPrice);
        tvPayPrice = findViewById(R.id.tvPayPrice);
        tvStartTime = findViewById(R.id.tvStartTime);
        tvPersonInfoNo = findViewById(R.id.tvPersonInfoNo);
        tvPersonInfo = findViewById(R.id.tvPersonInfo);
        tvOrgName = findViewById(R.id.tvOrgName);
        llPersonInfo = findViewById(R.id.llPersonInfo);
        tvCancle = findViewById(R.id.tvCancle);
        tvWechat = findViewById(R.id.tvWechat);
        tvCircle = findViewById(R.id.tvCircle);
        tvDownAlbum = findViewById(R.id.tvDownAlbum);
        llHouseInfo = findViewById(R.id.llHouseInfo);
        ivOcrCode = findViewById(R.id.ivOcrCode);

    }

    /**
     * Holds the image written by saveImg and read by share or shareCircle; it is null until the
     * first share click and is replaced on each later one.
     */
    private File imgFile;

    /**
     * Shares the image at imgFile through ShareSDK; imgFile must already be set by saveImg,
     * otherwise getAbsolutePath is called on null.
     */
    private void share() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
        shareParams.setImagePath(imgFile.getAbsolutePath());
        // Wechat.NAME selects sharing to a WeChat chat, whereas shareCircle uses
        // WechatMoments.NAME for the Moments feed.
        Platform plat = cn.sharesdk.framework.ShareSDK.getPlatform(Wechat.NAME);
        // All three callbacks are empty, so the user gets no feedback on success, failure or
        // cancel.
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 执行图片分享
        plat.share(shareParams);
    }

    /**
     * Works like share, differing only in the target platform, and has the same need for imgFile
     * to be set first.
     */
    private void shareCircle() {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(cn.sharesdk.framework.Platform.SHARE_IMAGE);
        shareParams.setImagePath(imgFile.getAbsolutePath());
        Platform plat = cn.sharesdk.framework.ShareSDK.getPlatform(WechatMoments.NAME);
        plat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // 执行图片分享
        plat.share(shareParams);
    }


}
