/*
 * Pairs each error case with a numeric code and a Chinese message; two entries share one message
 * but keep distinct codes.
 */
package com.base.library.config;

/**
 * Description: 错误码
 */
public enum ErrorConfig {

    NOT_LOCATION_PERMISSION(100000, "未开启定位权限"),
    NOT_LOCATION_ERROR(100001, "定位失败"),
    REFUSE_LOCATION_PERMISSION(100002, "未开启定位权限"),
    NOT_BLUETOOTH_PERMISSION(100100, "未开启蓝牙权限");

    ErrorConfig(int code, String message) {
        this.code = code;
        this.message = message;
    }

    int code;
    String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
