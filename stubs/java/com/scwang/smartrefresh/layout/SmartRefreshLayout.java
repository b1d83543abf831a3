// Stand-in for SmartRefreshLayout v1 (no registry serves it). A real ViewGroup that hosts its
// content child (e.g. a RecyclerView) and a RefreshHeader. Pull-to-refresh without animation:
// a downward drag at the top of the content moves content and header by half the finger
// distance; releasing once the offset reaches the header height (60dp when the header has none)
// starts the refresh and calls OnRefreshListener.onRefresh. autoRefresh() does the same on the
// next main-loop turn; finishRefresh() closes the header after the delay the header asks for.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

/**
 * Lays out the content shifted down by the spinner offset with the header above it, and moves both
 * straight to their new places on each touch move or state change. Unlike the library, this stub
 * has no load-more footer and no nested scrolling, so only a pull-down refresh driven by its own
 * touch handling is supported.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout, RefreshKernel {
    private static final float DRAG_RATE = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private View content;
    private RefreshHeader header;
    private OnRefreshListener refreshListener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private int spinner;
    private float downX, downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && header == null) {
                header = (RefreshHeader) child;
                header.onInitialized(this, headerHeight(), maxDragHeight());
            } else if (content == null) {
                content = child;
            }
        }
        updateHeaderVisibility();
    }

    // ---- RefreshLayout ----

    @Override
    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader newHeader) {
        if (header != null) removeView(header.getView());
        header = newHeader;
        View v = newHeader.getView();
        LayoutParams lp = v.getLayoutParams();
        addView(v, 0, lp instanceof MarginLayoutParams ? lp
                : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        newHeader.onInitialized(this, headerHeight(), maxDragHeight());
        updateHeaderVisibility();
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) return false;
        handler.post(() -> {
            if (enableRefresh && state == RefreshState.None) {
                setState(RefreshState.PullDownToRefresh);
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        // This stub closes at once when the header asks for no delay, while the library's
        // no-argument finishRefresh first waits until the refresh has been open for about 300 ms.
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state != RefreshState.Refreshing) return this;
        int delay = header != null ? header.onFinish(this, success) : 0;
        setState(RefreshState.RefreshFinish);
        Runnable close = () -> {
            moveSpinner(0, false);
            setState(RefreshState.None);
        };
        if (delay > 0) handler.postDelayed(close, delay);
        else close.run();
        return this;
    }

    @NonNull
    @Override
    public RefreshState getState() {
        return state;
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @NonNull
    @Override
    public RefreshLayout getRefreshLayout() {
        return this;
    }

    // ---- refresh mechanics ----

    private void startRefresh() {
        int hh = headerHeight();
        moveSpinner(hh, false);
        if (header != null) header.onReleased(this, hh, maxDragHeight());
        setState(RefreshState.Refreshing);
        if (header != null) header.onStartAnimator(this, hh, maxDragHeight());
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void setState(RefreshState newState) {
        RefreshState old = state;
        if (old == newState) return;
        state = newState;
        if (header != null) header.onStateChanged(this, old, newState);
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        updateHeaderVisibility();
        layoutChildren();
        if (header != null) {
            int hh = headerHeight();
            header.onMoving(isDragging, offset / (float) hh, offset, hh, maxDragHeight());
        }
    }

    private void updateHeaderVisibility() {
        if (header != null) header.getView().setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
    }

    private int headerHeight() {
        int h = header != null ? header.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : SmartUtil.dp2px(60);
    }

    private int maxDragHeight() {
        return headerHeight() * 5 / 2;
    }

    private boolean contentCanScrollUp() {
        return content != null && content.canScrollVertically(-1);
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enableRefresh || state != RefreshState.None) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && dy > Math.abs(ev.getX() - downX) && !contentCanScrollUp()) {
                    dragging = true;
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableRefresh || (state != RefreshState.None && !dragging)) return super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - downY;
                if (!dragging && dy > touchSlop && !contentCanScrollUp()) dragging = true;
                if (dragging) {
                    // The offset grows linearly at half the finger distance and stops hard at 2.5
                    // header heights; the library instead damps the pull beyond the header height
                    // so that it approaches that maximum smoothly.
                    int offset = (int) Math.min(maxDragHeight(), Math.max(0, dy * DRAG_RATE));
                    setState(offset >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    moveSpinner(offset, true);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean wasDragging = dragging;
                dragging = false;
                if (!wasDragging) return true;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && state == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else {
                    moveSpinner(0, false);
                    if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
                        setState(RefreshState.PullDownCanceled);
                    }
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    // ---- measure / layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxW = 0, maxH = 0;
        View headerView = header != null ? header.getView() : null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE && child != headerView) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (child == headerView) {
                measureChildWithMargins(child, widthMeasureSpec, 0,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                maxH = Math.max(maxH, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
            maxW = Math.max(maxW, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
        }
        setMeasuredDimension(
                resolveSize(maxW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(maxH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    private void layoutChildren() {
        View headerView = header != null ? header.getView() : null;
        int left = getPaddingLeft(), top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            int cl = left + lp.leftMargin;
            int ct;
            if (child == headerView) {
                ct = header.getSpinnerStyle() == SpinnerStyle.Translate ? top + spinner - h : top;
            } else {
                ct = top + lp.topMargin + spinner;
            }
            child.layout(cl, ct, cl + w, ct + h);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        if (state == RefreshState.RefreshFinish) {
            moveSpinner(0, false);
            setState(RefreshState.None);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
