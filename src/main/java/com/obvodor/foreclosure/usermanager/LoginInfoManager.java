/*
 * Keeps the signed-in user's record as JSON in the app's key-value store and serves its fields,
 * the user's selected city, and an in-memory route to open after login. Getters re-read and
 * re-parse the stored JSON on every call, and writers change the cached entity and then write it
 * back, so the stored text stays the source of truth.
 */
package com.obvodor.foreclosure.usermanager;

import android.text.TextUtils;

import com.obvodor.foreclosure.app.utils.USSPUtil;
import com.obvodor.foreclosure.login.mvp.model.entity.LoginEntity;
import com.google.gson.Gson;

/**
 * @desc:  登录用户信息存储管理类
 */
public enum LoginInfoManager {
    INSTANCE;

    /**
     * Cache of the entity last parsed or saved. save() always serializes this field, so it must
     * hold the entity that is meant to be persisted.
     */
    private LoginEntity loginEntity;
    /**
     * Held only in memory: it is never stored, and delete() does not clear it.
     */
    private String loginJumpRouter;

    private void save() {
        String loginUserInfo = new Gson().toJson(loginEntity);
        USSPUtil.putString("login_user_info", loginUserInfo);
    }

    public void saveLoginInfo(LoginEntity loginEntity) {
        this.loginEntity = loginEntity;
        save();
    }

    /**
     * Removing both selected-city keys makes the next city lookup fall back to the login record or
     * to the fixed defaults.
     */
    public void delete() {
        loginEntity = null;
        USSPUtil.remove("login_user_select_city_id");
        USSPUtil.remove("login_user_select_city_name");
        USSPUtil.remove("login_user_info");
    }

    public LoginEntity getLoginEntity() {
        String loginUserInfo = USSPUtil.getString("login_user_info");
        // Replaces the cache on every call, which is what lets setAvatarUrl edit the returned
        // object and then save it. When the stored text parses to null, an empty entity is
        // returned so callers still get an object.
        this.loginEntity = new Gson().fromJson(loginUserInfo, LoginEntity.class);
        if (this.loginEntity == null) {
            this.loginEntity = new LoginEntity();
        }
        return this.loginEntity;
    }
    public boolean hasLoginInfo(){
        String loginUserInfo = USSPUtil.getString("login_user_info");
        // Only checks that stored text exists; it does not try to parse it.
        return !TextUtils.isEmpty(loginUserInfo);
    }

    public String getToken() {
        return getLoginEntity().getToken();
    }

    public String getUserName() {
        return getLoginEntity().getUserInfo().getUsername();
    }

    /**
     * 姓名
     *
     * @return
     */
    public String getName() {
        return getLoginEntity().getUserInfo().getName();
    }

    public String getUserId() {
        return getLoginEntity().getUserInfo().getId();
    }

    /**
     * 是否已认证
     *
     * @return
     */
    public boolean isAuth() {
        return getLoginEntity().getUserInfo().isAuth();
    }

    public void setAvatarUrl(String avatarUrl) {
        // Calling getLoginEntity first makes the edited object the same one that save() writes.
        getLoginEntity().getUserInfo().setAvatarUrl(avatarUrl);
        save();
    }

    /**
     * 用户头像地址
     *
     * @return
     */
    public String getAvatarUrl() {
        return getLoginEntity().getUserInfo().getAvatarUrl();
    }

    public String getSelectCityId() {
        // The lookup order is the stored selection, then the city on the login record, then a
        // fixed default. A city found on the login record is copied into the selection key, so
        // later calls stop at the first step.
        String loginUserSelectCityId = USSPUtil.getString("login_user_select_city_id");
        if (!TextUtils.isEmpty(loginUserSelectCityId)) {
            return loginUserSelectCityId;
        }
        if (!TextUtils.isEmpty(getLoginEntity().getUserInfo().getCityId())) {
            USSPUtil.putString("login_user_select_city_id", getLoginEntity().getUserInfo().getCityId());
            return getLoginEntity().getUserInfo().getCityId();
        }
        return "130100";
    }

    public void setSelectCityId(String cityId) {
        USSPUtil.putString("login_user_select_city_id", cityId);
    }

    public String getSelectCityName() {
        String loginUserSelectCityName = USSPUtil.getString("login_user_select_city_name");
        if (!TextUtils.isEmpty(loginUserSelectCityName)) {
            return loginUserSelectCityName;
        }
        if (!TextUtils.isEmpty(getLoginEntity().getUserInfo().getCityName())) {
            USSPUtil.putString("login_user_select_city_name", getLoginEntity().getUserInfo().getCityName());
            return getLoginEntity().getUserInfo().getCityName();
        }
        return "石家庄";
    }

    public void setSelectCityName(String cityName) {
        USSPUtil.putString("login_user_select_city_name", cityName);
    }

    public String getLoginJumpRouter() {
        return loginJumpRouter;
    }

    public void setLoginJumpRouter(String loginJumpRouter) {
        this.loginJumpRouter = loginJumpRouter;
    }

}
