package com.obvodor.foreclosure.app.entity;

import java.io.Serializable;

/**
 * The server's envelope {code, msg, data}; code 0 is success (see Api).
 */
public class BaseResponse<T> implements Serializable {
    /**
     * A response without a code field reads as 0, the same as success.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
