/*
 * Binds message entries in a load-more list, styling each row by read state and message type. Type
 * 2 messages show a follow layout with two badges for the old and new auction status. Any other
 * type shows the message text instead. Both badge switches share the same mapping from status code
 * to label and background colour.
 */
package com.obvodor.foreclosure.index.mvp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvodor.foreclosure.app.api.AppTypeTags;
import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.index.mvp.model.entity.MessageEntity;

public class MessageListAdapter extends BaseQuickAdapter<MessageEntity, BaseViewHolder> implements LoadMoreModule {

    public MessageListAdapter() {
        super(R.layout.index_item_message_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageEntity entity) {
        helper.setText(R.id.tvTitle, entity.getTitle());
        helper.setText(R.id.tvTime, entity.getFormatDate());
        // setGone hides the unread dot once the message is read. The title colour switches in the
        // same step: grey for read, dark for unread.
        helper.setGone(R.id.tvRedCircle, entity.isReadStatus());
        helper.setTextColor(R.id.tvTitle, entity.isReadStatus()?getContext().getResources().getColor(R.color.app_gray77)
                :getContext().getResources().getColor(R.color.black_333333)
        );

        // Every branch sets both tvContent and llFollow visibility. A recycled row that last
        // showed a follow message therefore cannot keep its badges when reused for a text message.
        switch (entity.getType()){
            case 1:
                helper.setImageResource(R.id.ivIcon, R.mipmap.message_icon_message_type_self);
                helper.setGone(R.id.tvContent, false);
                helper.setGone(R.id.llFollow, true);
                helper.setText(R.id.tvContent, entity.getText());
                break;
            case 2:
                helper.setImageResource(R.id.ivIcon, R.mipmap.message_icon_message_type_follow);
                helper.setGone(R.id.tvContent, true);
                helper.setGone(R.id.llFollow, false);
                // Type 2 rows dereference getExtend() for both statuses, so they need a non-null
                // extend object. Case labels must be compile-time constants, so these AppTypeTags
                // status tags are constant ints. Unknown codes fall to the grey 其他 badge.
                switch (entity.getExtend().getOldStatus()){
                    case AppTypeTags.HOUSE_RESOURCE_STATUS_NOT_START:
                        helper.setText(R.id.tvStatus1, "即将开始");
                        helper.setBackgroundResource(R.id.tvStatus1, R.drawable.bg_rec_cir4dp_55c56a);
                        break;
                    case AppTypeTags.HOUSE_RESOURCE_STATUS_AUCTING:
                        helper.setText(R.id.tvStatus1, "正在拍卖");
                        helper.setBackgroundResource(R.id.tvStatus1, R.drawable.bg_rec_cir4dp_fd9d00);
                        break;
                    case AppTypeTags.HOUSR_RESOURCE_STATUS_END:
                        helper.setText(R.id.tvStatus1, "已结束");
                        helper.setBackgroundResource(R.id.tvStatus1, R.drawable.bg_rec_cir4dp_a6b3ca);
                        break;
                    case AppTypeTags.HOUSE_RESOUTCE_STATUS_OFF_THE_SHELF:
                        helper.setText(R.id.tvStatus1, "已成交");
                        helper.setBackgroundResource(R.id.tvStatus1, R.drawable.bg_rec_cir4dp_a6b3ca);
                        break;
                    default:
                        helper.setText(R.id.tvStatus1, "其他");
                        helper.setBackgroundResource(R.id.tvStatus1, R.drawable.bg_rec_cir4dp_a6b3ca);
                        break;
                }


                // The new status uses the same mapping on the second badge. For example, an old
                // not-started status and a new running status show a green 即将开始 badge beside an
                // orange 正在拍卖 one.
                switch (entity.getExtend().getNewStatus()){
                    case AppTypeTags.HOUSE_RESOURCE_STATUS_NOT_START:
                        helper.setText(R.id.tvStatus2, "即将开始");
                        helper.setBackgroundResource(R.id.tvStatus2, R.drawable.bg_rec_cir4dp_55c56a);
                        break;
                    case AppTypeTags.HOUSE_RESOURCE_STATUS_AUCTING:
                        helper.setText(R.id.tvStatus2, "正在拍卖");
                        helper.setBackgroundResource(R.id.tvStatus2, R.drawable.bg_rec_cir4dp_fd9d00);
                        break;
                    case AppTypeTags.HOUSR_RESOURCE_STATUS_END:
                        helper.setText(R.id.tvStatus2, "已结束");
                        helper.setBackgroundResource(R.id.tvStatus2, R.drawable.bg_rec_cir4dp_a6b3ca);
                        break;
                    case AppTypeTags.HOUSE_RESOUTCE_STATUS_OFF_THE_SHELF:
                        helper.setText(R.id.tvStatus2, "已成交");
                        helper.setBackgroundResource(R.id.tvStatus2, R.drawable.bg_rec_cir4dp_a6b3ca);
                        break;
                    default:
                        helper.setText(R.id.tvStatus2, "其他");
                        helper.setBackgroundResource(R.id.tvStatus2, R.drawable.bg_rec_cir4dp_a6b3ca);
                        break;
                }
                break;
                // Any type other than 1 or 2, such as 3, renders exactly like type 1: the self
                // icon, with the text shown and the follow layout hidden.
                default:
                    helper.setImageResource(R.id.ivIcon, R.mipmap.message_icon_message_type_self);
                    helper.setGone(R.id.tvContent, false);
                    helper.setGone(R.id.llFollow, true);
                    helper.setText(R.id.tvContent, entity.getText());
                    break;
        }
    }
}
