/*
 * Gives every RecyclerView item the same fixed insets on each side, taken from the constructor in
 * pixels.
 */
package com.obvodor.foreclosure.index.mvp.model.entity;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述: 自定义流式布局间距
 */
public class FlowLayoutDecoration extends RecyclerView.ItemDecoration {

    private int leftspace;
    private int topspace;
    private int rightspace;
    private int bottomspace;

    public FlowLayoutDecoration(int leftspace, int topspace, int rightspace, int bottomspace) {
        this.leftspace = leftspace;
        this.topspace = topspace;
        this.rightspace = rightspace;
        this.bottomspace = bottomspace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 为每个条目的四周添加边距
        outRect.top = topspace;
        // Insets of neighbouring items add up: with leftspace 8 and rightspace 8, two items side
        // by side sit 16 pixels apart.
        outRect.left = leftspace;
        outRect.right = rightspace;
        outRect.bottom = bottomspace;
    }
}
