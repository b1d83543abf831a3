/*
 * Holds a login token and a nested user profile. Every String field starts as an empty string and
 * auth starts false, so a freshly constructed entity reads as logged out.
 */
package com.obvodor.foreclosure.login.mvp.model.entity;

/**
 * The login answer of login/app, kept as JSON by LoginInfoManager. An empty entity holds an empty
 * user, so the user getters work before anyone has logged in.
 */
public class LoginEntity {
    /**
     * These defaults only apply when the object is created through its constructor; values read in
     * afterwards replace them.
     */
    private String token = "";
    private UserInfoBean userInfo = new UserInfoBean();

    public String getToken() {
        return token;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static class UserInfoBean {
        private String id = "";
        private String username = "";
        private String name = "";
        /**
         * As a primitive, auth can never be null, and an empty user reads as not authenticated.
         */
        private boolean auth;
        private String avatarUrl = "";
        private String provinceName = "";
        private String cityId = "";
        private String cityName = "";
        private String orgName = "";
        private String workDesc = "";

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public boolean isAuth() {
            return auth;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        /**
         * This is the only setter in the class, so avatarUrl is the one user field this class lets
         * callers change after construction.
         */
        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getWorkDesc() {
            return workDesc;
        }
    }
}
