/*
 * Refresh layout that hands mostly horizontal drags to its children and turns off pull-to-refresh
 * while an attached ViewGroup is scrolled away from its top. onInterceptTouchEvent records the
 * down point, then refuses to intercept once a move is wider than tall and beyond the touch slop.
 * It keeps refusing until the next DOWN, UP or CANCEL clears mIsVpDragger. onTouchEvent disables
 * the layout when the ViewGroup set through setViewGroup has scrolled past 1 pixel. The listener
 * installed on that ViewGroup enables it again once the ViewGroup is back at the top.
 */
package com.obvodor.foreclosure.app.widget.superrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * <p>Description  : 解决与ViewPager滑动冲突.<p>
 */
public class ScrollSuperRefreshLayout extends SuperSwipeRefreshLayout {

    /**
     * Smallest move the platform counts as a drag, scaled for screen density; horizontal distance
     * must exceed it before a gesture is given away.
     */
    private int mTouchSlop;
    private ViewGroup viewGroup;
    /**
     * Set for the rest of a gesture once it has been judged horizontal, so later moves skip the
     * distance check.
     */
    private boolean mIsVpDragger;
    private float startY;
    private float startX;


    public ScrollSuperRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public ScrollSuperRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        // Above 1 pixel of scroll the layout disables itself and stays disabled until the
        // ViewGroup's touch listener sees it back at the top.
        if (null != viewGroup && viewGroup.getScrollY() > 1) {
            setEnabled(false);
            return super.onTouchEvent(ev);
        } else {
            return super.onTouchEvent(ev);
        }
    }

    /**
     * The argument must be non-null, since a listener is set on it straight away; any touch
     * listener already on it is replaced.
     */
    public void setViewGroup(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
        viewGroup.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (ScrollSuperRefreshLayout.this.viewGroup.getScrollY() <= 1) {
                    setEnabled(true);
                }
                // Returning false leaves the touch for the ViewGroup to handle as usual.
                return false;
            }
        });
    }


    @Override

    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getY();
                startX = ev.getX();
                mIsVpDragger = false;
                break;

            case MotionEvent.ACTION_MOVE:
                // 如果已经判定为横向滑动
                if (mIsVpDragger) {
                    return false;
                }
                float endY = ev.getY();
                float endX = ev.getX();
                float distanceX = Math.abs(endX - startX);
                float distanceY = Math.abs(endY - startY);

                // 如果X轴位移大于Y轴位移，且位移大于最小位移，则不拦截事件，交给ViewPager处理左右滑动，并记录该状态
                if (distanceX > mTouchSlop && distanceX > distanceY) {
                    // Example: with a slop of 8, a move of 20 across and 5 down gives up the
                    // gesture; 6 across and 30 down falls through to the parent's handling.
                    mIsVpDragger = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // 初始化状态
                mIsVpDragger = false;
                break;
        }
        // 相应上下滑动事件
        return super.onInterceptTouchEvent(ev);
    }

}
