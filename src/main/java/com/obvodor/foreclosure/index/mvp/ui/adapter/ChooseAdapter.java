/*
 * Shows one selectable area option per row: the area name, plus the check mark only when the
 * entry's select flag is set. The flag is read only during convert, so the host has to toggle it
 * and notify the adapter to refresh the mark.
 */
package com.obvodor.foreclosure.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.index.mvp.model.entity.ChooseEntity;

public class ChooseAdapter extends BaseQuickAdapter<ChooseEntity, BaseViewHolder> {

    public ChooseAdapter() {
        super(R.layout.choose_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseEntity item) {
        helper.setText(R.id.tvName, item.getAreaName());
        if (item.isSelect()){
            helper.setGone(R.id.ivChoose, false);
        }else {
            helper.setGone(R.id.ivChoose, true);
        }
    }
}
