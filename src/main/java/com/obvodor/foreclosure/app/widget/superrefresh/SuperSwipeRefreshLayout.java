/*
 * Subclass of SwipeRefreshLayout that adds no behaviour of its own; both constructors only hand
 * the context and any XML attributes to the parent.
 */
package com.obvodor.foreclosure.app.widget.superrefresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * <p>Description  : 下拉刷新布局, the pull-to-refresh work is done by androidx SwipeRefreshLayout.<p>
 */
public class SuperSwipeRefreshLayout extends SwipeRefreshLayout {

    public SuperSwipeRefreshLayout(Context context) {
        super(context);
    }

    public SuperSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
