/*
 * Binds each area entry of a quotation list to one row of the area_house_item layout, alternating
 * the row background by position and filling in the area name, house count and average price.
 */
package com.obvodor.foreclosure.areaquotation.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.areaquotation.mvp.model.entity.AreaQuotationEntity;

/**
 * 区域行情 房源adapter
 */
public class AreaHouseAdapter extends BaseQuickAdapter<AreaQuotationEntity.ListBean, BaseViewHolder> {
    /**
     * The layout id given to the base adapter is used for every row, so all rows share one view
     * structure.
     */
    public AreaHouseAdapter() {
        super(R.layout.area_house_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaQuotationEntity.ListBean item) {
        // Even adapter positions get the white border and odd ones the gray one, e.g. position 0
        // is white, 1 gray and 2 white again.
        if(helper.getAdapterPosition()%2==0){
            helper.setBackgroundResource(R.id.llAreaBg,R.drawable.border_4dp_white);
        }else {
            helper.setBackgroundResource(R.id.llAreaBg,R.drawable.border_4dp_grayf4f5f8);
        }
        helper.setText(R.id.tvArea, item.getCountyName());
        // Concatenation turns the count into a String, so the text overload of setText is used
        // rather than a resource-id one.
        helper.setText(R.id.tvHouseNum, item.getHouseNum()+"");
        // The price gets a per-square-metre suffix, e.g. 12000 is shown as "12000/㎡".
        helper.setText(R.id.tvAvgPrice, item.getAvgPrice() + "/㎡");

    }
}
