/*
 * String keys for persisted preference values; renaming one strands data already saved under the
 * old key.
 */
package com.obvodor.foreclosure.app.api;

public interface APPSPKeys {
    //历史搜索记录
    String SEARCH_HOUSE_HISTORY = "search_house_history";
    //跳转webView的信息判断当前的token是否失效
    String WEB_USER_INFO = "webuserinfo";
    String APP_UUID = "app_uuid";
    String URL_ENV_CHANGED = "url_env_changed";
}
