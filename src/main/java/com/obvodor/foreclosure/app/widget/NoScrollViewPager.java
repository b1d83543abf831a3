package com.obvodor.foreclosure.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that does not follow swipes; its pages change only through setCurrentItem, with or
 * without the scroll animation.
 */
public class NoScrollViewPager extends ViewPager {
    private boolean hasScrollAnim = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasScrollAnim(boolean hasScrollAnim) {
        this.hasScrollAnim = hasScrollAnim;
    }

    @Override
    public void setCurrentItem(int item) {
        // Every one-argument call goes through here, so the animation setting applies to it.
        super.setCurrentItem(item, hasScrollAnim);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touches are never claimed, so swipes never turn a page.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting leaves every touch to the child views.
        return false;
    }
}
