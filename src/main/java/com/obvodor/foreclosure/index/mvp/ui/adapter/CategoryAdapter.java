/*
 * Binds one auction listing record to each row of a load-more list. The BaseQuickAdapter base
 * calls convert for every visible row, and convert turns the entity's string-coded fields into
 * views. The auction status picks the badge image, the colours of the time strip and follow
 * button, and the time text. Type, phase and aspect codes are parsed to ints and mapped to Chinese
 * labels, and prices are formatted through USCommUtil.getWan. The follow button is registered as a
 * clickable child, so the hosting screen handles follow and unfollow taps.
 */
package com.obvodor.foreclosure.index.mvp.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.app.utils.ImgUtils;
import com.obvodor.foreclosure.app.utils.USCommUtil;
import com.obvodor.foreclosure.index.mvp.model.entity.HouseResourceRecordsEntity;

import java.math.BigDecimal;

/**
 * 后台数据列表的数据适配器
 */
public class CategoryAdapter extends BaseQuickAdapter<HouseResourceRecordsEntity, BaseViewHolder> implements LoadMoreModule {

    public CategoryAdapter() {
        super(R.layout.category_item);
        // Registering tvFollow sends taps on the follow button to the host through the item-child
        // click listener, separate from the whole-row click. Without this call, those taps would
        // not reach that listener.
        addChildClickViewIds(R.id.tvFollow);
    }

    @Override
    protected void convert(BaseViewHolder holder, HouseResourceRecordsEntity data) {
        // Status stays 0 when the code is null or non-numeric, because parseInt then throws and
        // the catch only logs. A value of 0 matches a branch below only if one of the status
        // constants equals 0.
        int status = 0;
        try {
            status = Integer.parseInt(data.getAuctionStatus());
        }catch (Exception e){
            e.printStackTrace();
        }


        TextView tvStartTime = holder.getView(R.id.tvStartTime);
        String endTime = data.getEndTime();

        // Each status branch sets the badge, strip colours, icon and time text. A status that
        // matches no branch leaves these views as the recycled holder last bound them.
        if (status == AppTypeTags.HOUSE_RESOURCE_STATUS_NOT_START) {
            holder.setImageResource(R.id.ivType, R.mipmap.index_house_begin_in_a_minute);
            tvStartTime.setTextColor(getContext().getResources().getColor(R.color.app_redC83E41));
            holder.setBackgroundResource(R.id.rlStartTime, R.drawable.border_4dp_redfce6e6);
            // The follow button reflects the follow state only while an auction is pending or
            // running. A followed record gets a white fill with red text; an unfollowed one gets a
            // red fill with white text.
            if (data.isCollection()) {//已跟进
                holder.setBackgroundResource(R.id.tvFollow, R.drawable.border_2dp_white);
                holder.setTextColor(R.id.tvFollow, getContext().getResources().getColor(R.color.app_redC83E41));
            } else {
                holder.setBackgroundResource(R.id.tvFollow, R.drawable.border_2dp_redff8688);
                holder.setTextColor(R.id.tvFollow, getContext().getResources().getColor(R.color.white));
            }
            Drawable drawableLeft = getContext().getResources().getDrawable(R.mipmap.index_pai_red);
            tvStartTime.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
            tvStartTime.setText("开拍时间  " + data.getStartTime());
        } else if (status == AppTypeTags.HOUSE_RESOURCE_STATUS_AUCTING) {
            holder.setImageResource(R.id.ivType, R.mipmap.index_house_paiing);
            tvStartTime.setTextColor(getContext().getResources().getColor(R.color.app_redC83E41));
            holder.setBackgroundResource(R.id.rlStartTime, R.drawable.border_4dp_redfce6e6);
            if (data.isCollection()) {//已跟进
                holder.setBackgroundResource(R.id.tvFollow, R.drawable.border_2dp_white);
                holder.setTextColor(R.id.tvFollow, getContext().getResources().getColor(R.color.app_redC83E41));
            } else {
                holder.setBackgroundResource(R.id.tvFollow, R.drawable.border_2dp_redff8688);
                holder.setTextColor(R.id.tvFollow, getContext().getResources().getColor(R.color.white));
            }
            Drawable drawableLeft = getContext().getResources().getDrawable(R.mipmap.index_pai_red);
            tvStartTime.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
            // Running auctions show the end time plus the remaining days. For example,
            // getLastDays() returning 3 appends "(还剩3天)" after the end time.
            tvStartTime.setText("结束时间  " + endTime + " (还剩" + data.getLastDays() + "天)");
        } else if (status == AppTypeTags.HOUSR_RESOURCE_STATUS_END) {
            holder.setImageResource(R.id.ivType, R.mipmap.index_house_pai_end);
            tvStartTime.setTextColor(getContext().getResources().getColor(R.color.app_gray9DACC7));
            holder.setBackgroundResource(R.id.rlStartTime, R.drawable.border_4dp_grayf4f5f8);
            holder.setBackgroundResource(R.id.tvFollow, R.drawable.border_2dp_gray9dacc7);
            holder.setTextColor(R.id.tvFollow, getContext().getResources().getColor(R.color.white));
            Drawable drawableLeft = getContext().getResources().getDrawable(R.mipmap.index_pai_gray);
            tvStartTime.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
            tvStartTime.setText("结束时间  " + endTime);
        } else if (status == AppTypeTags.HOUSE_RESOUTCE_STATUS_OFF_THE_SHELF) {
            holder.setImageResource(R.id.ivType, R.mipmap.index_house_pai_deal);
            tvStartTime.setTextColor(getContext().getResources().getColor(R.color.app_gray9DACC7));
            holder.setBackgroundResource(R.id.rlStartTime, R.drawable.border_4dp_grayf4f5f8);
            holder.setBackgroundResource(R.id.tvFollow, R.drawable.border_2dp_gray9dacc7);
            holder.setTextColor(R.id.tvFollow, getContext().getResources().getColor(R.color.white));
            Drawable drawableLeft = getContext().getResources().getDrawable(R.mipmap.index_pai_gray);
            tvStartTime.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
            tvStartTime.setText("结束时间  " + endTime);
        }

        // Only the first comma-separated URL is loaded as the thumbnail, with 8 passed to
        // ImgUtils.loadPic. For example, "a.jpg,b.jpg" loads a.jpg.
        String[] imgArray = data.getImageUrl().split(",");
        ImgUtils.loadPic(getContext(), imgArray[0], 8, holder.getView(R.id.ivPic));

        holder.setText(R.id.tvTitle, data.getCountyName() + " " + data.getTitle());
        holder.setText(R.id.tvRate, data.getDiscountRate() + "折");

        // Unlike status, type and phase skip parsing when the code is null or empty, and then stay
        // 0. A code that matches no branch leaves the previous label on the recycled row.
        int type = 0;
        try {
            if (!TextUtils.isEmpty(data.getType())){
                type = Integer.parseInt(data.getType());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (type == AppTypeTags.HOUSE_RESOURCE_TYPE_APARTMENT) {
            holder.setText(R.id.tvType, "住宅");
        } else if (type == AppTypeTags.HOUSE_RESOURCE_TYPE_BUSINESS) {
            holder.setText(R.id.tvType, "商业");
        } else if (type == AppTypeTags.HOUSE_RESOURCE_TYPE_INDUSTRY) {
            holder.setText(R.id.tvType, "工业");
        } else if (type == AppTypeTags.HOUSE_RESOURCE_TYPE_OTHER) {
            holder.setText(R.id.tvType, "其他");
        }

        int phase = 0;
        try {
            if (!TextUtils.isEmpty(data.getPhase())){
                phase = Integer.parseInt(data.getPhase());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        if (phase == AppTypeTags.HOUSE_RESOURCE_PHASE_ABEAT) {
            holder.setText(R.id.tvPhase, "一拍");
        } else if (phase == AppTypeTags.HOUSE_RESOURCE_PHASE_SECONDBEAT) {
            holder.setText(R.id.tvPhase, "二拍");
        } else if (phase == AppTypeTags.HOUSE_RESOURCE_PHASE_THREEBEATS) {
            holder.setText(R.id.tvPhase, "三拍");
        } else if (phase == AppTypeTags.HOUSE_RESOURCE_PHASE_SELLOFF) {
            holder.setText(R.id.tvPhase, "变卖");
        } else if (phase == AppTypeTags.HOUSE_RESOURCE_PHASE_CLOSED) {
            holder.setText(R.id.tvPhase, "已成交");
        }

        // Aspect parse failures are swallowed without logging. A missing or unknown code leaves
        // chaoXiangStr empty, so an area of 90 produces the info line "90㎡  |  " with nothing
        // after the bar.
        int chaoXiang = 0;
        String chaoXiangStr = "";
        if (!TextUtils.isEmpty(data.getAspect())) {
            try {
                chaoXiang = Integer.parseInt(data.getAspect());
            }catch (Exception e){

            }
        }

        if (chaoXiang == AppTypeTags.HOUSE_TOWARD_EAST){
            chaoXiangStr = "朝东";
        }else if (chaoXiang == AppTypeTags.HOUSE_TOWARD_SOUTH){
            chaoXiangStr = "朝南";
        }else if (chaoXiang == AppTypeTags.HOUSE_TOWARD_WEST){
            chaoXiangStr = "朝西";
        }else if (chaoXiang == AppTypeTags.HOUSE_TOWARD_NORTH){
            chaoXiangStr = "朝北";
        }else if (chaoXiang == AppTypeTags.HOUSE_TOWARD_SOUTH_EAST){
            chaoXiangStr = "东南";
        }else if (chaoXiang == AppTypeTags.HOUSE_TOWARD_NORTH_EAST){
            chaoXiangStr = "东北";
        }else if (chaoXiang == AppTypeTags.HOUSE_TOWARD_SOUTH_WEST){
            chaoXiangStr = "西南";
        }else if (chaoXiang == AppTypeTags.HOUSE_TOWARD_NORTH_WEST){
            chaoXiangStr = "西北";
        }else if (chaoXiang == AppTypeTags.HOUSE_TOWARD_NORTH_SOUTH){
            chaoXiangStr = "南北";
        }else if (chaoXiang == AppTypeTags.HOUSE_TOWARD_EAST_WEST){
            chaoXiangStr = "东西";
        }

        holder.setText(R.id.tvInfo, data.getArea() + "㎡" + "  |  " + chaoXiangStr);
        // Throws NumberFormatException if the start price is not numeric, so prices must arrive as
        // plain decimal strings; an empty price shows "---".
        if (TextUtils.isEmpty(data.getStartPrice())) {
            holder.setText(R.id.tvPrice, "---");
        } else {
            BigDecimal b = new BigDecimal(data.getStartPrice());
            holder.setText(R.id.tvPrice, USCommUtil.getWan(Double.parseDouble(data.getStartPrice())));
        }
        // Market price falls back to "---" when empty, and the "万" suffix is appended either way,
        // so an empty value shows "市场价 ---万". The start price above gets no such suffix.
        holder.setText(R.id.tvMarketPrice, "市场价 " + (TextUtils.isEmpty(data.getMarketPrice()) ? "---" : USCommUtil.getWan(Double.parseDouble(data.getMarketPrice()))) + "万");

        // This label is set for every status, so ended records also switch between the two labels
        // as isCollection changes.
        if (data.isCollection()) {//已跟进
            holder.setText(R.id.tvFollow, "取消跟进");
        } else {
            holder.setText(R.id.tvFollow, "添加跟进");
        }
    }
}
