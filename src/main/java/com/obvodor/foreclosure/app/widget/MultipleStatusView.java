/*
 * Switches one FrameLayout among a content view and three status views (empty, error, loading),
 * showing one at a time. The constructor reads the three status layout ids from XML attributes,
 * with default layouts. onFinishInflate then takes the first XML child as the content and inflates
 * each status layout hidden on top of it. Each show method calls hideAllViews first and then
 * reveals its own view, so the show methods can be called in any order once inflation has run.
 */
package com.obvodor.foreclosure.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obvodor.foreclosure.R;

/**
 * 多状态布局
 */
public class MultipleStatusView extends FrameLayout {

    /**
     * The content is the first XML child; the other three are inflated in onFinishInflate and stay
     * null until then.
     */
    View mContentView;
    View mEmptyView;
    View mErrorView;
    View mLoadingView;

    /**
     * These layout ids are used once, in onFinishInflate; a value of -1 skips inflating that
     * status view.
     */
    int mEmptyResId;
    int mErrorResId;
    int mLoadingResId;

    LayoutInflater mInflater;

    public MultipleStatusView(Context context) {
        this(context, null, R.attr.styleMultipleStatusView);
    }

    public MultipleStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.styleMultipleStatusView);
    }

    public MultipleStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mInflater = LayoutInflater.from(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultipleStatusView);
        // styleable 索引: 0 空布局, 1 错误布局, 2 加载布局
        mEmptyResId = a.getResourceId(
                R.styleable.MultipleStatusView_emptyView, R.layout.globle_multiple_layout_empty);
        mErrorResId = a.getResourceId(
                R.styleable.MultipleStatusView_errorView, R.layout.globle_multiple_layout_error);
        mLoadingResId = a.getResourceId(
                R.styleable.MultipleStatusView_loadingView, R.layout.globle_multiple_layout_loading);
        a.recycle();
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With no XML child there is no content view; empty, error and loading are still inflated.
        if (getChildCount() > 0) {
            // The content is taken before the status views are added, so index 0 is still the XML
            // child. The status views are added after it, and FrameLayout draws later children on
            // top.
            mContentView = getChildAt(0);
        }

        // The null check keeps a status view from being inflated and added twice if this runs
        // again. Inflating with attachToRoot false gets layout params from this parent while
        // addView does the attaching.
        if (mEmptyResId != -1 && mEmptyView==null) {
            mEmptyView = mInflater.inflate(mEmptyResId, this, false);
            mEmptyView.setVisibility(GONE);
            addView(mEmptyView);
        }
        if (mErrorResId != -1 && mErrorView==null) {
            mErrorView = mInflater.inflate(mErrorResId, this, false);
            mErrorView.setVisibility(GONE);
            addView(mErrorView);
        }
        if (mLoadingResId != -1 && mLoadingView==null) {
            mLoadingView = mInflater.inflate(mLoadingResId, this, false);
            mLoadingView.setVisibility(GONE);
            addView(mLoadingView);
        }
    }

    /**
     * 隐藏所有view
     */
    public void hideAllViews() {
        // The null checks let this run before onFinishInflate or when there is no content child.
        if (mContentView != null) mContentView.setVisibility(View.GONE);
        if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
        if (mErrorView != null) mErrorView.setVisibility(View.GONE);
        if (mLoadingView != null) mLoadingView.setVisibility(View.GONE);
    }

    /**
     * 获取emptyView
     */
    public View getEmptyView() {
        return mEmptyView;
    }

    /**
     * 获取errorView
     */
    public View getErrorView() {
        return mErrorView;
    }

    /**
     * 显示空 view
     */
    public void showEmptyLayout() {
        hideAllViews();
        // This needs onFinishInflate to have inflated the empty view, because mEmptyView is used
        // without a null check; the same holds for the error and loading methods.
        mEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误 view
     */
    public void showErrorLayout() {
        hideAllViews();
        mErrorView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示内容 view
     */
    public void showContentLayout() {
        hideAllViews();
        // With no XML child this only hides everything, which leaves the layout blank.
        if (mContentView != null) mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * 显示 加载 view
     */
    public void showLoadingLayout() {
        hideAllViews();
        mLoadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 设置空view文字
     */
    public void setEmptyText(String s) {
        if (mEmptyView != null) {
            // The text goes only into a view with id empty_text; a custom empty layout without
            // that id is left unchanged.
            TextView textView = mEmptyView.findViewById(R.id.empty_text);
            if (textView != null) {
                textView.setText(s);
            }
        }
    }

    /**
     * 设置重试view监听,
     */
    public void setRetryClick(OnClickListener onClickListener) {
        if (mErrorView != null) {
            // A retry_button inside the error layout is preferred; when there is none, the whole
            // error view takes the click.
            View retryView = mErrorView.findViewById(R.id.retry_button);
            if (retryView != null) {
                retryView.setOnClickListener(onClickListener);
            } else {
                mErrorView.setOnClickListener(onClickListener);
            }
        }
    }


}
