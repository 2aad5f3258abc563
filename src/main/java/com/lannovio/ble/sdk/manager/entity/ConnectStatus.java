/*
 * Lists the Bluetooth connection states the SDK reports, from adapter and service checks through
 * scanning and device discovery to service discovery and disconnection. toName turns each state
 * into a Chinese label for display.
 */
package com.lannovio.ble.sdk.manager.entity;

public enum ConnectStatus {

    CONNECT_IDLE,          /* 未连接 */

    ADAPTER_NULL,          /* 蓝牙适配器不存在 */
    BT_DISABLE,            /* 蓝牙关闭 */
    SERVICE_INVALID,       /* 蓝牙服务无效 */

    CONNECT_ALREADY, /* 连接已建立 */

    SCANNING,    /* 正在扫描 */
    SCAN_TIMEOUT,  /* 扫描超时 */
    FOUND_DEVICE,  /* 找到蓝牙设备 */
    NO_FIND_DEVICE,  /* 未找到蓝牙设备 */

    SERVICES_DISCOVERED,  /* 发现服务 */

    DISCONNECTED;          /*连接断开*/

    /**
     * Every current constant has its own case, so the default label is returned only for a
     * constant that is not listed here. A null argument throws NullPointerException when the
     * switch evaluates it.
     */
    public static String toName(ConnectStatus connectStatus) {
        String statusStr;
        switch (connectStatus) {
            case CONNECT_IDLE:
                statusStr = "未连接";
                break;
            case ADAPTER_NULL:
                statusStr = "不支持蓝牙";
                break;
            case BT_DISABLE:
                statusStr = "蓝牙未打开";
                break;
            // The label names Bluetooth 4.0 explicitly, which the constant's own comment does not.
            case SERVICE_INVALID:   //服务无效
                statusStr = "蓝牙4.0服务无效";
                break;
            case CONNECT_ALREADY:
                statusStr = "连接已建立";
                break;
            case SCANNING:    /* 正在扫描 */
                statusStr = "正在搜索蓝牙";
                break;
            case SCAN_TIMEOUT:  /* 扫描超时 */
                statusStr = "蓝牙搜索超时";
                break;
            case FOUND_DEVICE:  /* 找到蓝牙设备 */
                statusStr = "找到蓝牙设备";
                break;
            case NO_FIND_DEVICE:  /* 未找到蓝牙设备 */
                statusStr = "未找到蓝牙设备";
                break;
            case SERVICES_DISCOVERED:
                statusStr = "搜索到服务";
                break;
            case DISCONNECTED:
                statusStr = "连接断开";
                break;
            // Generic "other error" label for any state that has no case of its own.
            default:
                statusStr = "其他错误";
                break;
        }
        return statusStr;
    }

}
