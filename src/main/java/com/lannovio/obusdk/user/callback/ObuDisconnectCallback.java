package com.lannovio.obusdk.user.callback;

/**
 * Obu设备断开回调
 */
public interface ObuDisconnectCallback {
    /**
     * 设备断开连接
     */
    void onDisconnected();
}
