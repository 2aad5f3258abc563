/*
 * Four callbacks: three connection-state events and one per command response, tagged with its
 * channel.
 */
package com.lannovio.obusdk.recharge;

/**
 * ServiceControl 的连接与指令结果回调。
 */
public interface BluetoothObuCallback {
    void onConnectSuccess();

    void onConnectTimeout();

    void onDisconnect();

    void onReceiveObuCmd(String channel, String response);
}
