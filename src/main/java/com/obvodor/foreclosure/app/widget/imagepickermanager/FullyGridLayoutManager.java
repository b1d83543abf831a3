/*
 * Grid layout manager exposing only the four-argument constructor, which passes span count,
 * orientation and reverse layout through unchanged.
 */
package com.obvodor.foreclosure.app.widget.imagepickermanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The picture grid's layout manager.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
