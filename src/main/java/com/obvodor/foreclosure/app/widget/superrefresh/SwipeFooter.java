/*
 * Builds and drives a load-more footer: a spinning frame animation and a status label whose text
 * follows the pull state.
 */
package com.obvodor.foreclosure.app.widget.superrefresh;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvodor.foreclosure.R;

/**
 * <p>Description  : swipeRefresh footer<p>
 */
public class SwipeFooter {
    public ImageView iv_normal_refresh_footer_chrysanthemum;
    public TextView tv_normal_refresh_footer_status;
    public Context mContxt;
    public AnimationDrawable mHeaderChrysanthemumAd;

    public SwipeFooter(Context context) {
        this.mContxt = context;
    }

    /**
     * Must run before the other methods, because it is what sets the view fields they use.
     */
    public View initView() {
        View view = LayoutInflater.from(mContxt).inflate(R.layout.view_normal_refresh_footer, null);
        iv_normal_refresh_footer_chrysanthemum = view.findViewById(R.id.iv_normal_refresh_footer_chrysanthemum);
        tv_normal_refresh_footer_status = view.findViewById(R.id.tv_normal_refresh_footer_status);
        // The cast assumes the image in the layout holds an AnimationDrawable; any other drawable
        // throws here.
        mHeaderChrysanthemumAd = (AnimationDrawable) iv_normal_refresh_footer_chrysanthemum.getDrawable();
        return view;
    }

    public void startAnim() {
        // The null check on the label skips the work when initView has not run, since the label
        // and the animation are set together.
        if (null != tv_normal_refresh_footer_status) {
            tv_normal_refresh_footer_status.setText("加载中...");
            mHeaderChrysanthemumAd.start();
        }
    }

    public void stopAnim() {
        if (null != mHeaderChrysanthemumAd && mHeaderChrysanthemumAd.isRunning()) {
            mHeaderChrysanthemumAd.stop();
        }
    }

    /**
     * True shows "release to load" and false shows "pull up to load".
     */
    public void PullEnable(boolean enabled) {
        if (null != tv_normal_refresh_footer_status) {
            tv_normal_refresh_footer_status.setText(enabled ? "松开加载" : "上拉加载");
        }
    }
}
