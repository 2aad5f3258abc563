/*
 * Interface for connection events: established, lost, or failed with a GvApiResult.
 */
package com.lannovio.ble.sdk.callback;

import com.lannovio.ble.sdk.manager.entity.GvApiResult;

public interface OnConnectCallback {
    void onConnected();

    void onDisconnect();

    void onConnectFail(GvApiResult exception);
}
