/*
 * Lists cities grouped under index headers. The base section adapter inflates the constructor
 * layout for header entities and the normal layout for city entities. It then calls convertHeader
 * with the header text, or convert with the city's area name.
 */
package com.obvodor.foreclosure.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.index.mvp.model.entity.CitySectionEntity;

public class CityIndexAdapter extends BaseSectionQuickAdapter<CitySectionEntity, BaseViewHolder> {

    public CityIndexAdapter() {
        super(R.layout.index_item_city_select_index_section);
        setNormalLayout(R.layout.index_item_city_select_index);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, CitySectionEntity item) {
        helper.setText(R.id.tvCommunitySelectIndex, item.getHeader());
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySectionEntity item) {
        helper.setText(R.id.tvName, item.getCityEntity().getAreaName());
    }

}
