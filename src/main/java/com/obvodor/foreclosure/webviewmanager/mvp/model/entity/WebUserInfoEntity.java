/*
 * Holds the list of domain, token and time records. The list starts empty so entries can be added
 * at once, and getList returns the live list, so changes through it change this entity.
 */
package com.obvodor.foreclosure.webviewmanager.mvp.model.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages' domains the user let have the token, each with the token it got and when.
 */
public class WebUserInfoEntity {
    private List<WebUserInfo> list = new ArrayList<>();

    public List<WebUserInfo> getList() {
        return list;
    }

    public static class WebUserInfo {
        private String domain;
        private String token;
        /**
         * Plain long that stays 0 until setTime is called.
         */
        private long time;

        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
