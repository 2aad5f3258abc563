package com.lannovio.ble.sdk.callback;

import android.bluetooth.BluetoothDevice;

/**
 * Scan events: each matching device with its signal strength, and the end of a scan that found none.
 */
public interface OnBleScanCallback {
    void onScanResult(BluetoothDevice device, int rssi);

    void onScanTimeout();
}
