/*
 * Renders price-range options as chips labelled by getAreaName. A selected entry gets red text on
 * a red-bordered background; any other entry gets grey text on a grey background. Both branches
 * set colour and background, so a recycled chip never keeps an earlier selection's styling.
 */
package com.obvodor.foreclosure.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.index.mvp.model.entity.ChooseEntity;

public class ChoosePriceAdapter extends BaseQuickAdapter<ChooseEntity, BaseViewHolder> {

    public ChoosePriceAdapter() {
        super(R.layout.choose_price_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseEntity item) {
        helper.setText(R.id.tvName, item.getAreaName());
        if (item.isSelect()){
            helper.setTextColor(R.id.tvName, getContext().getResources().getColor(R.color.app_redDB1015));
            helper.setBackgroundResource(R.id.tvName, R.drawable.border_4dp_red1adb1015);
        }else {
            helper.setTextColor(R.id.tvName, getContext().getResources().getColor(R.color.app_gray99));
            helper.setBackgroundResource(R.id.tvName, R.drawable.border_4dp_grayf4f5f8);

        }
    }
}
