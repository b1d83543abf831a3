/*
 * A string-list adapter whose layout and data come from the caller. convert binds nothing, so each
 * row shows only what its layout itself defines.
 */
package com.obvodor.foreclosure.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChooseMoreAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChooseMoreAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
