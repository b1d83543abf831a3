package com.obvodor.foreclosure.index.mvp.model.entity;

/**
 * A message of the user's: type 1 is the user's own, type 2 a followed house's change of auction
 * state, told in extend.
 */
public class MessageEntity {
    private String id;
    private String title;
    private String text;
    private String formatDate;
    /**
     * Mutable so that a message can be marked read locally.
     */
    private boolean readStatus;
    private int type;
    private Extend extend;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getFormatDate() {
        return formatDate;
    }

    public boolean isReadStatus() {
        return readStatus;
    }

    public void setReadStatus(boolean readStatus) {
        this.readStatus = readStatus;
    }

    public int getType() {
        return type;
    }

    /**
     * Null unless the response set it, so check it before reading the statuses.
     */
    public Extend getExtend() {
        return extend;
    }

    /**
     * Auction states 1 upcoming, 2 in auction, 3 ended, 4 sold; jumpUrl carries the house id.
     */
    public static class Extend {
        /**
         * The old and new states use the same codes; comparing the two tells what changed.
         */
        private int oldStatus;
        private int newStatus;
        private String jumpUrl;

        public int getOldStatus() {
            return oldStatus;
        }

        public int getNewStatus() {
            return newStatus;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }
    }
}
