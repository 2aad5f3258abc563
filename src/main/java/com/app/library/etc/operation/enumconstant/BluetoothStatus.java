/*
 * Enumerates Bluetooth device states for initialization, connection and disconnection, each
 * pairing a numeric code counting up from 10000 with a Chinese description.
 */
package com.app.library.etc.operation.enumconstant;

/**
 * Description:
 * 包含多种情况下的状态
 */
public enum BluetoothStatus {
    DEFAULT_STATE(10000, "默认状态"),

    INIT_DEVICE_ING(10001, "设备初始化中"),
    INIT_DEVICE_DONE(10002, "设备初始化完成"),
    INIT_DEVICE_FAIL(10003, "设备初始化失败"),

    DEVICE_CONNECT_ING(10004, "设备连接中"),
    DEVICE_CONNECT_DONE(10005, "设备连接完成"),
    DEVICE_CONNECT_FAIL(10006, "设备连接失败"),

    DEVICE_DISCONNECTED(10007, "设备连接断开");


    private int code;
    private String text;

    BluetoothStatus(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }

    /**
     * Each enum constant is a single shared instance, so setting a code here changes it everywhere
     * this constant is used.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return "BluetoothStatus{" +
                "code=" + code +
                ", text=" + text +
                '}';
    }
}
