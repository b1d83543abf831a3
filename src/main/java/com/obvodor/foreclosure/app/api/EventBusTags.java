/*
 * Tag strings that name event bus messages, so the posting page and the subscribing page agree on
 * which event fired. A sender and a receiver match only when they use the same tag, so each value
 * has to stay distinct from the others.
 */
package com.obvodor.foreclosure.app.api;

public interface EventBusTags {
    String EXTRA_REFRESH_MESSAGELIST = "extra_refresh_messssage";//刷新消息列表
    String EXTRA_MESSAGE_READ_NUM_CHANGE = "extra_message_read_num_change";//消息详情页面阅读了消息，记录变化，刷新首页消息还未阅读的小红点

    String EXTRA_REFRESH_HOUSE_FOLLOW_STATUS_CHANGE = "extra_refresh_house_follow_status_change";//房源收藏状态发生变化，通知刷新界面

    String EXTRA_REFRESH_HOUSE_INDEX_SCREEN_CHANGE = "extra_refresh_house_index_screen_change";//推送进入城市选择页面，修改了城市之后刷新之前的房源列表
    String EXTRA_CHANGE_CITY = "extra_change_city";//用户点击选择了城市，当前只有首页在使用，拍卖消息通知进入的有时候也在使用


    String EXTRA_MINE_REFRESH = "extra_mine_refresh";//用户状态改变是否刷新了mine界面

    /**********************微信支付结果**********************/
    String EXTRA_NEIGHBOR_WXPAY_SUCCESS = "extra_neighbor_wxpay_success";//朋友圈发布提交订单并微信支付成功
    String EXTRA_NEIGHBOR_WXPAY_FAIL = "extra_neighbor_wxpay_fail";//朋友圈发布提交订单并微信支付失败
    String EXTRA_NEIGHBOR_WXPAY_CANCEL = "extra_neighbor_wxpay_cancel";//朋友圈发布提交订单并微信取消支付

}
