package com.app.library.etc.operation.command;

/**
 * 用户卡（ICC）指令，返回十六进制 APDU。
 */
public class CardCommond {

    /**
     * 选择主目录 3F00
     */
    public static String selectMF00Dir() {
        return "00A40000023F00";
    }

    /**
     * 选择主目录下的 0016 持卡人信息文件
     */
    public static String selectMF0016Dir() {
        return "00A40000020016";
    }

    /**
     * 读主目录下的 0016 持卡人信息文件（55 字节）
     */
    public static String readMF0016() {
        return "00B0960037";
    }

    /**
     * 选择 ETC 应用目录 1001
     */
    public static String select1001Dir() {
        return "00A40000021001";
    }

    /**
     * 选择 1001 目录下的 0015 卡发行基本数据文件
     */
    public static String selectDF0015Dir() {
        return "00A40000020015";
    }

    /**
     * 读 0015 卡发行基本数据文件（43 字节）
     */
    public static String read0015() {
        return "00B095002B";
    }

    /**
     * 读电子钱包余额
     */
    public static String readBalance() {
        return "805C000204";
    }

    /**
     * 校验 PIN
     *
     * @param pin PIN 的十六进制串，如 "313233343536"
     */
    public static String verityPIN(String pin) {
        return "00200000" + String.format("%02X", pin.length() / 2) + pin;
    }
}
