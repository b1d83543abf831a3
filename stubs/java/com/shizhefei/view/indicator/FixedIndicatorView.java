// Stand-in for ViewPagerIndicator (com.shizhefei; no registry serves it): an Indicator laid out
// as a horizontal row of equal-width tab views; the current tab is setSelected(true) and tapping
// a tab selects it.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class FixedIndicatorView extends LinearLayout implements Indicator {
    private IndicatorAdapter adapter;
    private OnItemSelectedListener listener;
    private int current = -1;

    public FixedIndicatorView(Context context) {
        this(context, null);
    }

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    /** Rebuilds the tabs from the adapter, reusing the existing tab views. */
    private void rebuild() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View old = i < getChildCount() ? getChildAt(i) : null;
            View tab = adapter.getView(i, old, this);
            if (tab != old) {
                if (old != null) removeViewAt(i);
                addView(tab, i, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            final int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position));
        }
        while (getChildCount() > count) removeViewAt(getChildCount() - 1);
        if (current >= count) current = count - 1;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == current);
    }

    @Override
    public void setCurrentItem(int item) {
        if (item < 0 || item >= getChildCount() || item == current) return;
        int pre = current;
        current = item;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == item);
        if (listener != null) listener.onItemSelected(getChildAt(item), item, pre);
    }

    @Override
    public int getCurrentItem() {
        return current;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
