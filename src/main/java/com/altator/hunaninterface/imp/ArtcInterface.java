package com.altator.hunaninterface.imp;

import android.bluetooth.BluetoothDevice;

/**
 * Callback contracts for the BLE link. Each result interface has onSuccess for the outcome and
 * onFail carrying an error text.
 */
public interface ArtcInterface {
    interface BleScanCallBack {
        /**
         * 扫描成功回调
         *
         * @param device 扫描到的蓝牙设备
         */
        void onSuccess(BluetoothDevice device);

        /**
         * 扫描失败回调
         *
         * @param err 异常信息
         */
        void onFail(String err);
    }

    interface BleConnectCallBack {
        /**
         * 连接成功回调
         */
        void onSuccess();

        /**
         * 连接失败回调
         *
         * @param err 异常信息
         */
        void onFail(String err);
    }

    /**
     * onSuccess hands back the raw packet bytes, unlike the command and data callbacks below,
     * which deliver text.
     */
    interface BleSendDataCallBack {
        /**
         * 发送成功回调
         *
         * @param cos 数据包
         */
        void onSuccess(byte[] cos);

        /**
         * 发送失败回调
         *
         * @param err 异常信息
         */
        void onFail(String err);
    }

    interface BleDisconnectCallBack {
        /**
         * 连接中断回调
         */
        void onDisconnected();
    }

    /**
     * Reports a temporary BLE break, giving the duration in seconds and an accompanying message.
     */
    interface BleDevDisconnectCallBack {
        /**
         * 设备暂时断开BLE
         *
         * @param second  断开的时间秒
         * @param message 留言
         */
        void onResult(int second, String message);
    }

    interface SendCommonCallBack {
        /**
         * 命令码发送成功回调
         *
         * @param msg 信息
         */
        void onSuccess(final String msg);

        /**
         * 命令码发送失败回调
         *
         * @param err 错误日志信息
         */
        void onFail(String err);
    }

    interface SendDevDataCallBack {
        /**
         * 成功回调
         *
         * @param msg 数据
         */
        void onSuccess(final String msg);

        /**
         * 失败回调
         *
         * @param err 错误日志信息
         */
        void onFail(String err);
    }

    /**
     * Success delivers the reply as an array of strings rather than one string.
     */
    interface SendDataCallBack {
        /**
         * 数据包发送成功回调
         *
         * @param array 数据包的返回数据
         */
        void onSuccess(final String[] array);

        /**
         * 数据包发送失败回调
         *
         * @param err 错误日志信息
         */
        void onFail(String err);
    }
}
