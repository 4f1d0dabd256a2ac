package com.ralterel.maike.youDeliver.http;

/**
 * Envelope of every API reply: statusCode 0 means success, msg explains, data is the payload.
 */
public class HttpObserve<T> {
    private int statusCode;
    private String msg;
    private T data;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
