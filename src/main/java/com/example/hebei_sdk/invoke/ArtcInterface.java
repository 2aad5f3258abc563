/*
 * Callback contracts for Bluetooth scanning, connecting, disconnecting and sending data; all
 * except the disconnect callback report either a success result or a failure message.
 */
package com.example.hebei_sdk.invoke;

import android.bluetooth.BluetoothDevice;

/**
 * 相关交互接口
 */
public interface ArtcInterface {
    interface BleScanCallBack {
        // 扫描到蓝牙
        void onSuccess(BluetoothDevice device);

        // 蓝牙搜索失败
        void onFail(String msg);
    }

    interface BleConnectCallBack {
        // 蓝牙连接成功
        void onSuccess();

        // 蓝牙连接失败
        void onFail(String msg);
    }

    interface BleDisconnectCallBack {
        void onDisconnected();
    }

    interface BleSendDataCallBack {
        // 成功返回
        void onSuccess(byte[] data);

        // 数据发送失败
        void onFail(String msg);
    }
}
