/*
 * Holds a single unread-message count as an int, which reads 0 when never set.
 */
package com.obvodor.foreclosure.index.mvp.model.entity;

//未读消息数量实体
public class UnReadMsgEntity {

    private int unReadNum;

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
