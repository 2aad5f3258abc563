/*
 * Callback contracts between the app, ArtcBleAPI and BaseBle. BleSendDataCallBack receives raw
 * reply bytes from the transport, and the adapters in the invoke package turn those bytes into
 * SendDataCallBack or SendDevDataCallBack results. The other callbacks report scan, connect and
 * disconnect outcomes.
 */
package com.altator.artcbleapi.imp;

import android.bluetooth.BluetoothDevice;

public interface ArtcInterface {

    /**
     * 蓝牙扫描回调
     */
    interface BleScanCallBack {
        void onSuccess(BluetoothDevice device);

        void onFail(String error);
    }

    /**
     * 蓝牙连接回调
     */
    interface BleConnectCallBack {
        void onSuccess();

        void onFail(String error);
    }

    /**
     * 断开设备结果回调
     */
    interface BleDevDisconnectCallBack {
        /**
         * ArtcBleAPI uses code 0 for disconnected, -1 for no connection and -2 for missing
         * permissions.
         */
        void onResult(int code, String message);
    }

    /**
     * 蓝牙断开回调
     */
    interface BleDisconnectCallBack {
        void onDisconnected();
    }

    /**
     * 指令发送底层回调
     */
    interface BleSendDataCallBack {
        void onSuccess(byte[] response);

        void onFail(String error);
    }

    /**
     * 指令发送数据回调
     */
    interface SendDataCallBack {
        void onSuccess(String[] response);

        void onFail(String error);
    }

    /**
     * 设备发送数据回调
     */
    interface SendDevDataCallBack {
        void onSuccess(String response);

        void onFail(String error);
    }
}
