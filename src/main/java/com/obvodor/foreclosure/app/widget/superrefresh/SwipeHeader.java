/*
 * Builds and drives a pull-to-refresh header: a spinner image that rotates as the pull crosses the
 * release point, runs a frame animation during refresh, and has a status label that changes with
 * each state. The rotations are created in the constructor, but getView must run before
 * PullEnable, onRefresh or overRef, because those read the views it looks up.
 */
package com.obvodor.foreclosure.app.widget.superrefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvodor.foreclosure.R;

/**
 * <p>Description  : swpierefresh header .<p>
 */
public class SwipeHeader {
    public ImageView iv_normal_refresh_header_arrow, iv_normal_refresh_header_chrysanthemum;
    public TextView tv_normal_refresh_header_status;
    public Context mContxt;
    private AnimationDrawable mHeaderChrysanthemumAd;
    /**
     * Both rotations turn a full 0 to 360 degrees around the image centre; mUpAnim always lasts
     * 150 ms.
     */
    private RotateAnimation mUpAnim;
    private RotateAnimation mDownAnim;

    public SwipeHeader(Context context) {
        this.mContxt = context;
        initAnimation();
    }

    /**
     * 初始化刷新可动画
     */
    private void initAnimation() {
        mUpAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mUpAnim.setDuration(150);
        mUpAnim.setFillAfter(true);
        // No duration is set here, because each caller sets it just before use: 150 ms in
        // PullEnable and 0 in onRefresh.
        mDownAnim = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        mDownAnim.setFillAfter(true);
    }

    public View getView() {
        View view = LayoutInflater.from(mContxt).inflate(R.layout.view_refresh_header_normal, null);
        iv_normal_refresh_header_arrow = view.findViewById(R.id.iv_normal_refresh_header_arrow);
        iv_normal_refresh_header_chrysanthemum = view.findViewById(R.id.iv_normal_refresh_header_chrysanthemum);
        tv_normal_refresh_header_status = view.findViewById(R.id.tv_normal_refresh_header_status);
        // The arrow is hidden, so every rotation and frame animation plays on the spinner image.
        iv_normal_refresh_header_chrysanthemum.setVisibility(View.VISIBLE);
        iv_normal_refresh_header_arrow.setVisibility(View.GONE);
        mHeaderChrysanthemumAd = (AnimationDrawable) iv_normal_refresh_header_chrysanthemum.getDrawable();
        return view;
    }

    public void PullEnable(boolean enabled) {
        mDownAnim.setDuration(150);
        // Both choices turn the same full circle, so once PullEnable has set the duration to 150
        // ms they differ only in which label text goes with them.
        iv_normal_refresh_header_chrysanthemum.startAnimation(enabled ? mDownAnim : mUpAnim);
        tv_normal_refresh_header_status.setText(enabled ? "别报警，放开我" : "下拉刷新");
    }

    public void onRefresh() {
        // A zero duration makes the rotation jump straight to its end, and fillAfter keeps that
        // state.
        mDownAnim.setDuration(0);
        iv_normal_refresh_header_chrysanthemum.startAnimation(mDownAnim);
        tv_normal_refresh_header_status.setText("我们正在赶来...");
        mHeaderChrysanthemumAd.start();
    }

    /**
     * 取消刷新
     */
    public void overRef() {
        // Stops the frame animation and removes any rotation still held on the image.
        mHeaderChrysanthemumAd.stop();
        iv_normal_refresh_header_chrysanthemum.clearAnimation();
    }
}
