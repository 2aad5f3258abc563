package com.lannovio.obusdk.user.api;

import com.lannovio.obusdk.data.ServiceStatus;

/**
 * 断开蓝牙连接（不断电）
 */
public interface NoPowerOffApi {
    /**
     * 断开蓝牙连接（不断电）
     */
    ServiceStatus disconnectBluetooth();
}
