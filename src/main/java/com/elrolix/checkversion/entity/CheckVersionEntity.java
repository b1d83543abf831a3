/*
 * Gson fills these fields from the version endpoint's JSON, matching them by field name. The top
 * level carries the status code, the message and the data. The nested DataBean carries the offered
 * version, its forced-update flag, the description and the download address. There are no setters,
 * so the values are the ones Gson parsed.
 */
package com.elrolix.checkversion.entity;

/**
 * The answer of appVersion/getVersion; data is null when the server knows no version.
 */
public class CheckVersionEntity {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * true: the update is forced.
         */
        private boolean update;
        private String version;
        private int versionCode;
        private String desc;
        private String downloadUrl;

        public boolean isUpdate() {
            return update;
        }

        public String getVersion() {
            return version;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getDesc() {
            return desc;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }
    }
}
