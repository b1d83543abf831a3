/*
 * Switches between the children declared in the layout and two generated pages: an empty page, and
 * an error page with a retry button. The children are recorded when inflation finishes, before the
 * pages are added, so the pages never count as content. show then makes either all content or one
 * page visible.
 */
package com.obvodor.foreclosure.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obvodor.foreclosure.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows either its content (the children from the layout) or its empty or error page.
 */
public class LoadingLayout extends FrameLayout {
    private View emptyPage;
    private TextView emptyText;
    private View errorPage;
    private TextView errorText;
    private Button retryButton;
    private final List<View> contents = new ArrayList<>();

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs before page() adds anything, so contents holds only the children from the layout.
        for (int i = 0; i < getChildCount(); i++) {
            contents.add(getChildAt(i));
        }
        // Every setter and show method uses the views made here, so they work only after inflation
        // has finished.
        emptyText = text("暂无数据");
        emptyPage = page(emptyText);
        errorText = text("加载失败");
        retryButton = new Button(getContext());
        retryButton.setText("重试");
        errorPage = page(errorText, retryButton);
    }

    private TextView text(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private View page(View... views) {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        for (View view : views) {
            page.addView(view);
        }
        page.setVisibility(GONE);
        // Pages start GONE and fill the whole layout, and they are drawn above the content because
        // they are added after it.
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }

    public LoadingLayout setEmptyText(String text) {
        emptyText.setText(text);
        return this;
    }

    public LoadingLayout setErrorText(String text) {
        errorText.setText(text);
        return this;
    }

    public LoadingLayout setRetryListener(View.OnClickListener listener) {
        retryButton.setOnClickListener(listener);
        return this;
    }

    /**
     * Replaces the empty page by the given layout, so its views can be found at once; its
     * empty_text view, if any, then takes setEmptyText.
     */
    public LoadingLayout setEmpty(int layoutRes) {
        removeView(emptyPage);
        // Inflated with this layout as parent but not attached, so the root gets FrameLayout child
        // layout params; addView attaches it afterwards.
        emptyPage = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        TextView text = emptyPage.findViewById(R.id.empty_text);
        // Without an empty_text view, emptyText still points at the old page's text, which is no
        // longer shown.
        if (text != null) {
            emptyText = text;
        }
        // The new page starts hidden even if the old one was shown.
        emptyPage.setVisibility(GONE);
        addView(emptyPage);
        return this;
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(emptyPage);
    }

    public void showError() {
        show(errorPage);
    }

    /**
     * A null page means content. For example, show(errorPage) hides every content child and the
     * empty page, and shows only the error page.
     */
    private void show(View page) {
        for (View content : contents) {
            content.setVisibility(page == null ? VISIBLE : GONE);
        }
        emptyPage.setVisibility(page == emptyPage ? VISIBLE : GONE);
        errorPage.setVisibility(page == errorPage ? VISIBLE : GONE);
    }
}
