/*
 * Route path strings for the page router, one per screen, grouped by module in comment banners.
 * Each value has at least two segments after a leading slash. The router files a route under its
 * first segment, so "/index/main", "/index/search", "/index/selectcity" and "/index/scan" share
 * one group. A target page must register exactly the same string, including any unusual spelling
 * in the value itself.
 */
package com.obvodor.foreclosure.app.api;

public interface ARouterPaths {
    /*************************************index主页模块*******************************************************/
    /** index/main 首页*/
    String AROUTER_INDEX_MAIN = "/index/main";

    /** 最新拍卖首页 */
    String AROUTER_THREENEW_NEWLY = "/threenew/neewly";

    /** index/search 搜索结果页面 */
    String AROUTER_INDEX_SEARCH = "/index/search";

    /** loginRegister/login  登录界面*/
    String AROUTER_LOGIN_LOGIN = "/loginRegister/login";

    /** loginRegister/unauth 用户未注册*/
    String AROUTER_LOGIN_UNAUTH = "/loginRegister/unauth";

    /** 修改绑定的手机号*/
    String AROUTER_CHANGE_BIND = "/loginRegister/changeBind";


    /*************************************对拍客模块*******************************************************/

    /** area/quotation 网点报价*/
    String AROUTER_AREA_QUOTATION = "/area/quotation";

    /*************************************查漏补缺模块*******************************************************/
    /** leak/leakzone 查漏补缺*/
    String AROUTER_LEAK_LEAKZONE = "/leak/leakzone";

    /*************************************拍卖通知详情*******************************************************/
    /** house/detail 房源详情界面*/
    String AROUTER_HOUSE_DETAIL = "/house/detail";

   /*************************************信息模块*******************************************************/
    String AROUTER_INFORMATION_ALL = "/information/all";
    String AROUTER_INFORMATION_DETAIL = "/information/detail";
    /**
     * Although listed under the information banner, this and the next path belong to the index
     * group by their first segment.
     */
    String ROUTER_INDEX_SELECT_CITY = "/index/selectcity";
    String ROUTER_INDEX_SCAN = "/index/scan";

    /*************************************意见反馈与关于我们*******************************************************/
    String AROUTER_MINE_FEEDBACK = "/mine/feedback";
    String AROUTER_MINE_ABOUTUS = "/mine/aboutus";
    /**
     * Uses its own webview group, separate from the mine group of the two paths above.
     */
    String AROUTER_WEBVIEW_USWEBVIEW = "/webview/uswebview";

    /*************************************消息详情模块*******************************************************/
    String AROUTER_MESSAGE_DETAIL = "/message/detail";

    /*************************************app模块*******************************************************/
    String AROUTER_APP_ENLARGEPIC = "/app/enlargepic";

}
