/*
 * Generic result wrapper carrying an integer code, a message and an optional payload of type T,
 * where RESULT_OK (0) means success. It is built either from raw values or from a GvApiResult
 * constant's code and message.
 */
package com.lannovio.ble.sdk.manager.entity;

import java.io.Serializable;

public class ServiceStatus<T> implements Serializable {

    public static final int RESULT_OK = 0;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        // Never returns null: an unset message reads as an empty string, which covers the int-only
        // constructors that leave message null.
        return (message == null) ? "" : message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Defaults to success with a fixed success message and a null payload.
     */
    public ServiceStatus() {
        code = RESULT_OK;
        message = "操作成功";
    }

    public ServiceStatus(int code) {
        this.code = code;
    }

    public ServiceStatus(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public ServiceStatus(GvApiResult status) {
        this.code = status.getCode();
        this.message = status.getMsg();
    }

    public ServiceStatus(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;

    }

}
