/*
 * Shows each URL string of a three-picture row as one image cell, loading it with
 * ImgUtils.loadPic.
 */
package com.obvodor.foreclosure.information.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.utils.ImgUtils;

public class InformationPicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public InformationPicAdapter(){
        super(R.layout.information_item_information_pic);
    }


    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // Each string is one piece of the comma split done by InformationListAdapter.
        ImgUtils.loadPic(getContext(), s, 4, holder.getView(R.id.ivPic));
    }
}
