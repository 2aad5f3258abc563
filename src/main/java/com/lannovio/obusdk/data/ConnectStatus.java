/*
 * Lists the Bluetooth connection states a terminal can report, and toName maps each one to its
 * Chinese display label.
 */
package com.lannovio.obusdk.data;

/**
 * 终端连接状态
 */
public enum ConnectStatus {
    CONNECT_IDLE,           //连接空闲
    ADAPTER_NULL,           //不支持蓝牙
    BT_DISABLE,             //蓝牙未打开
    SERVICE_INVALID,        //蓝牙4.0服务无效
    CONNECT_ALREADY,        //连接已建立
    SCANNING,               //正在搜索蓝牙
    SCAN_TIMEOUT,           //蓝牙搜索超时
    FOUND_DEVICE,           //找到蓝牙设备
    NO_FIND_DEVICE,         //未找到蓝牙设备
    SERVICES_DISCOVERED,    //搜索到服务
    DISCONNECTED;           //连接断开

    /**
     * Every constant has its own case, so the default only applies to a constant added later
     * without a label; it and CONNECT_IDLE both give "未连接". A null argument makes the switch throw
     * NullPointerException.
     */
    public static String toName(ConnectStatus connectStatus) {
        String name = "未连接";
        switch (connectStatus) {
            case CONNECT_IDLE:          name = "未连接";      break;
            case ADAPTER_NULL:          name = "不支持蓝牙";   break;
            case SERVICE_INVALID:       name = "蓝牙4.0服务无效"; break;
            case BT_DISABLE:            name = "蓝牙未打开";   break;
            case CONNECT_ALREADY:       name = "连接已建立";   break;
            case SCANNING:              name = "正在搜索蓝牙";  break;
            case SCAN_TIMEOUT:          name = "蓝牙搜索超时";  break;
            case NO_FIND_DEVICE:        name = "未找到蓝牙设备";break;
            case FOUND_DEVICE:          name = "找到蓝牙设备";  break;
            case SERVICES_DISCOVERED:   name = "搜索到服务";    break;
            case DISCONNECTED:          name = "连接断开";     break;
            default:       name = "未连接";
        }
        return name;
    }
}
