/*
 * Single callback that passes received data on as a raw byte array.
 */
package com.lannovio.ble.sdk.callback;

public interface RecvDataCallback {

    void onDataReceived(byte[] data);

}
