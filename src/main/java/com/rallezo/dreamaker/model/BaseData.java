package com.rallezo.dreamaker.model;

/**
 * The server's reply envelope; data holds the payload (a JSON object or array) when status is 200.
 */
public class BaseData {
    private int status;
    private String info;
    private Object data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
