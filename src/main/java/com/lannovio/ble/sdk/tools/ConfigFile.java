/*
 * Holds process-wide mutable settings that other classes read. mProtocol decides whether
 * MlObuInterface.getInstance rebuilds its service, and BLE_IMPL_TYPE picks the disconnect path.
 * The setters write directly into static fields of BleScanner and BleWorker.
 */
package com.lannovio.ble.sdk.tools;

import app.ble.wx.model.BleUuids;
import ble.connection.BleScanner;

import com.lannovio.ble.sdk.ble.service.BleWorker;

/**
 * 蓝牙初始化配置文件
 *
 */
public class ConfigFile {
    public static BleUuids mUuid = BleUuids.FEE7_UUID;
    public static Protocol mProtocol = Protocol.PROTOCOL_33_GD;
    public static boolean mIsSupportWx = true;

    public static int BLE_WORKER = 0;
    public static int BLE_SERVICE = 1;
    public static int BLE_IMPL_TYPE = ConfigFile.BLE_WORKER;

    /**
     * 设置扫描最大数量
     *
     * @param num 最大数量
     */
    public static void setScanNum(int num) {
        // Writes the scanner's retry count field.
        BleScanner.scanRetries = num;
    }

    /**
     * 设置扫描超时时间
     *
     * @param time 扫描超时时间
     */
    public static void setScanTimeout(long time) {
        BleScanner.scanTimeout = time;
    }

    /**
     * 设置连接超时时间
     *
     * @param time 连接超时时间
     */
    public static void setConnectTimeOut(int time) {
        BleWorker.connectTimeout = time;
    }
}
