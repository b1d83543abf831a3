/*
 * Server endpoint constants: status codes compared against response bodies, absolute URLs built
 * from ENVApi, and relative paths resolved against the base URL that GlobalConfiguration hands to
 * Retrofit. GlobalHeaderInterceptor compares request hosts against APP_URL and APP_PIC to decide
 * which calls get signed parameters.
 */
package com.obvodor.foreclosure.app.api;

public interface Api {

    int CODE_SUCCESS = 0;//成功的请求ocode
    /**
     * InterceptErrorHandleSubscriber compares each BaseResponse code with this value; a match logs
     * the user out instead of delivering the data.
     */
    public static int ERROR_TOKEN = 99;//用户token过期了

    int CODE_SUCCESS_200089 = 89;//成功的请求ocode

    String PREFIX_LOGIN = "";
    String PREFIX_OP = "";
    String PREFIX_POST = "";
    String PREFIX_MSG = "";
    String SHARE_DEFAULT_IMG = "";//分享小图标


    /**
     * Because GlobalConfiguration uses this as Retrofit's base URL, relative paths below such as
     * "login/app" resolve under it.
     */
    String APP_URL = ENVApi.APP_URL;
    String APP_PIC = ENVApi.APP_PIC;
    /**
     * Each H5 page name is appended straight onto ENVApi.H5_URL with no separator inserted, so
     * that base decides how the path joins.
     */
    String PRIVACY_URL = ENVApi.H5_URL + "privacyAgreement";
    String AGREEMENT_URL = ENVApi.H5_URL + "serviceProtocal";
    String JOIN_US = ENVApi.H5_URL + "joinUs";//加入我们
    String DOWNLOAD_URL = ENVApi.H5_URL + "download";//下载链接


    /**
     * Built on APP_PIC rather than APP_URL, so uploads target the picture host.
     */
    String PIC_UPLOAD = APP_PIC + "files/upload";


    /***************************************登录注册模块************************************************************/
    //登录
    String LOGIN_SMS_LOGIN = "login/app";
    //验证码
    String LOGIN_VERIFY_CODE = "send/verificationCode";
    //验证码验证
    String LOGIN_VALID = "login/valid";
    //用户信息更新
    String LOGIN_UPDATE_USERINFO = "sys/user/appUpdate";
    //系统版本更新
    String UPDATE_VERSION = APP_URL + "appVersion/getVersion";
    //申请加入机构
    String LOGIN_APPLY_AUTH = "joinOrgApply/create";
    //认证绑定手机号
    String LOGIN_APPLY_CHANGE = "changePhoneRecord/create";

    //关注与取消
    String FOLLOW_COLLECT = "userCollection/collect";
    //关注列表
    String FOLLOW_LIST = "userCollection/list";

    /*************************************首页模块*******************************************************/
    //房源今日开拍列表
    String INDEX_HOUSE_RESOURCE_TODAY_START_LIST = "houseResource/startList";
    //房源今日结束列表
    String INDEX_HOUSE_RESOURCE_TODAY_END_LIST = "houseResource/endList";
    //首页拍卖信息
    String INDEX_HOUSE_RESOURCE_LIST = "houseResource/list";
    //房源详情信息
    String INDEX_HOUSE_DETAIL = "houseResource/appDetail";
    //城市列表
    String INDEX_AREA_LIST = "area/list";
    //市场列表

    String INDEX_AREA_MARKET = "areaMarket/list";
    //banner列表
    String INDEX_BANNER_LIST = "banner/appList";
    //城市区域
    String INDEX_AREA_INFO = "area/listAreaInfo";
    //消息通知列表
    String INDEX_MESSAGE_LIST = "userMsgRecord/list";
    //消息通知详情
    String INDEX_MESSAGE_DETAIL = "userMsgRecord/detail";
    //消息列表全部已读
    String MESSAGE_READ_ALL = "userMsgRecord/readAll";
    //未读消息
    String MESSAGE_UN_READ_MSG = "userMsgRecord/unReadMsg";

    /*************************************信息模块*******************************************************/
    //信息获取类型
    String INFORMATION_GET_TYPE = "baikeType/dict";
    //获取信息列表
    String INFORMATION_GET_LIST = "auctionBaike/list";
    //获取信息详情
    String INFORMATION_GET_DETAIL = "auctionBaike/detail";

    /********************************************意见反馈**************************************************/
    //意见反馈提交
    String MINE_FEEDBACK = "feedbackRecord/create";


    /***************************************推送相关************************************************************/
    //设置别名
    String BIND_JPUSH = "msgUserRegister/binding";
    //解除别名
    String UNBIND_JPUSH = "msgUserRegister/unBinding";
}
