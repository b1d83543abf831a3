package com.obvodor.foreclosure.app.api;

import com.obvodor.foreclosure.R;

/**
 * Codes shared with the server; values must stay equal to what the backend sends and expects.
 */
public interface AppTypeTags {
    int HOUSE_AUCTION_TYPE_JUDICIAL = 1;//房源司法类型
    int HOUSE_AUCTION_TYPE_STATE_OWNED = 2;//房源国资类型


    int HOUSE_RESOURCE_PHASE_ABEAT = 1;//房源一拍
    int HOUSE_RESOURCE_PHASE_SECONDBEAT = 2;//房源二拍
    int HOUSE_RESOURCE_PHASE_THREEBEATS = 3;//房源三拍
    int HOUSE_RESOURCE_PHASE_SELLOFF = 4;//变卖
    int HOUSE_RESOURCE_PHASE_CLOSED = 5;//清算

    int HOUSE_RESOURCE_TYPE_ALL = 0;//房源所有
    int HOUSE_RESOURCE_TYPE_APARTMENT = 1;//房源住宅
    int HOUSE_RESOURCE_TYPE_BUSINESS = 2;//房源商用
    int HOUSE_RESOURCE_TYPE_INDUSTRY = 3;//房源工业
    int HOUSE_RESOURCE_TYPE_OTHER = 4;//房源其他

    /**
     * Status codes run 1 to 4; the constant names differ in spelling, but the values are what
     * count.
     */
    int HOUSR_RESOURCE_STATUS_END = 3;//拍卖结束
    int HOUSE_RESOURCE_STATUS_NOT_START = 1;//房源未开始
    int HOUSE_RESOURCE_STATUS_AUCTING = 2;//拍卖中
    int HOUSE_RESOUTCE_STATUS_OFF_THE_SHELF = 4;//房源下架


    /**
     * Orientation codes are not in compass order: east 1, south 2, west 3, north 4, then 5 to 10
     * for the combined directions.
     */
    int HOUSE_TOWARD_EAST = 1;//东
    int HOUSE_TOWARD_WEST = 3;//西
    int HOUSE_TOWARD_NORTH = 4;//北
    int HOUSE_TOWARD_SOUTH = 2;//南
    int HOUSE_TOWARD_NORTH_EAST = 6;//东北
    int HOUSE_TOWARD_NORTH_WEST = 8;//西北
    int HOUSE_TOWARD_SOUTH_WEST = 7;//西南
    int HOUSE_TOWARD_SOUTH_EAST = 5;//东南
    int HOUSE_TOWARD_NORTH_SOUTH = 9;//南北
    int HOUSE_TOWARD_EAST_WEST = 10;//东西


    int HOUSE_ROOM_NUM_ONE = 1;//一室
    int HOUSE_ROOM_NUM_TWO = 2;//两室
    int HOUSE_ROOM_NUM_THREE = 3;//三室
    int HOUSE_ROOM_NUM_FOUR = 4;//四室
    int HOUSE_ROOM_NUM_FIVE = 5;//五室
    /**
     * The value 6 stands for "more than five rooms", not six rooms.
     */
    int HOUSE_ROOM_NUM_FIVE_MORE = 6;//五室以上

    int HOUSE_SORT_BY_NEW = 1;//最新
    int HOUSE_SORT_BY_PRICE_LOW_TO_HIGHT = 2;//起拍价格由低到高
    int HOUSE_SORT_BY_PRICE_HIGHT_TO_LOW = 3;//起拍价格由高到低
    int HOUSE_SORT_BY_DISCOUNT_HIGHT_TO_LOW = 4;//折扣由高到低
    int HOUSE_SORT_BY_DISCOUNT_LOW_TO_HIGHT = 5;//折扣由低到高
    int HOUSE_SORT_BY_AREA_HIGHT_TO_LOW = 6;//面积由高到低
    int HOUSE_SORT_BY_AREA_LOW_TO_HIGHT = 7;//面积由低到高
    int HOUSE_SORT_BY_TIME_NEAR_TO_FAR = 8;//时间由近到远
    int HOUSE_SORT_BY_TIME_FAR_TO_NEAR = 9;//时间由远到近

    //apptyps
    int APP_REGISTER_NO = 0;//未注册过的标识符
    int APP_REGISTER_YES = 1;//已经注册过的标识符

    int INFORMATION_NO_PICTURE = 1;//无图模式
    int INFORMATION_LEFT_PICTURE = 2;//左图右text
    int INFORMATION_TOP_PICTURE = 3;//上图下文字
    int INFORMATION_THREE_PICTURE = 4;//三图模式

    String STR_NEXT_SHOW_MILLI = "str_next_show_milli_safehome";
    String APP_PRICATY = "app_privacy";


    int UPDATE_TYPE_NO = 1;//无新版本
    int UPDATE_TYPE_RECOMMENT = 2;//新版本，建议更新
    int UPDATE_TYPE_FORCE = 3;//新版本，强制更新

    /**
     * Holds resource ids, not style values, so they depend on the generated R class.
     */
    int mCurrentDialogStyle = R.style.DialogTheme;//弹窗中心样式
    int mCurrent2DialogStyle = R.style.DialogTheme2;//弹窗中心样式

    //跳转的残生弹窗的方式
    int JUMP_PUSH = 1;//来源于推送点击
    int JUMP_ORDINARY = 2;//来源于推荐栏等
}
