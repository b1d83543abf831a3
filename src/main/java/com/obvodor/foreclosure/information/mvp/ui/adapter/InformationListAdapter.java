/*
 * Binds Information items into a recycler list using one of four row layouts, chosen per item by
 * its view type, and supports load-more paging through the LoadMoreModule interface. Every row
 * gets the title, the type text and a formatted creation time. The view type then decides what
 * happens to the image: it is hidden, loaded as one picture, or split into a nested three-column
 * grid that InformationPicAdapter fills.
 */
package com.obvodor.foreclosure.information.mvp.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.utils.ImgUtils;
import com.obvodor.foreclosure.app.utils.USCommUtil;
import com.obvodor.foreclosure.information.mvp.model.entity.Information;

import java.util.Arrays;

public class InformationListAdapter extends BaseMultiItemQuickAdapter<Information, BaseViewHolder> implements LoadMoreModule {

    public InformationListAdapter() {
        // Passing null starts the adapter with no items; the owning screen supplies data later.
        super(null);
        // The no-picture type reuses the top-picture layout, so its image view exists and convert
        // hides it rather than the layout leaving it out.
        addItemType(AppTypeTags.INFORMATION_NO_PICTURE, R.layout.information_item_information_top_picture);
        addItemType(AppTypeTags.INFORMATION_LEFT_PICTURE, R.layout.information_item_information_left_picture);
        addItemType(AppTypeTags.INFORMATION_TOP_PICTURE, R.layout.information_item_information_top_picture);
        addItemType(AppTypeTags.INFORMATION_THREE_PICTURE, R.layout.information_item_information_three_picture);
    }


    @Override
    protected void convert(BaseViewHolder holder, Information item) {
        holder.setText(R.id.tvTitle, item.getTitle());
        holder.setText(R.id.tvType, item.getValue());
        holder.setText(R.id.tvTime, USCommUtil.getFormatDate4(item.getCreateTime()));
        switch (holder.getItemViewType()) {
            case AppTypeTags.INFORMATION_NO_PICTURE:
                // The title, type and time set above still show; only the shared image slot is
                // removed.
                holder.setGone(R.id.ivImg, true);
                break;
            case AppTypeTags.INFORMATION_LEFT_PICTURE:
                ImgUtils.loadPic(getContext(), item.getImageUrl(), 4, holder.getView(R.id.ivImg));
                break;
            case AppTypeTags.INFORMATION_TOP_PICTURE:
                // Makes the image visible before loading into it.
                holder.setGone(R.id.ivImg, false);
                ImgUtils.loadPic(getContext(), item.getImageUrl(), 4, holder.getView(R.id.ivImg));
                break;
            case AppTypeTags.INFORMATION_THREE_PICTURE:
                // A fresh layout manager and InformationPicAdapter are attached on each bind, so
                // the nested grid always reflects the current item.
                RecyclerView recyclerView = holder.getView(R.id.rvImg);
                GridLayoutManager manager = new GridLayoutManager(getContext(),3);
                recyclerView.setLayoutManager(manager);
                InformationPicAdapter adapter = new InformationPicAdapter();
                recyclerView.setAdapter(adapter);
                // For this type imageUrl holds comma-separated URLs. For example,
                // "a.jpg,b.jpg,c.jpg" gives three cells, which the grid manager places three per
                // row.
                adapter.setNewData(Arrays.asList(item.getImageUrl().split(",")));
                break;
        }

    }
}
