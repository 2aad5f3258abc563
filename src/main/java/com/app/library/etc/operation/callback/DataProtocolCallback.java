package com.app.library.etc.operation.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.data.Data;

/**
 * Single sink that ReadDataCallback and WriteDataCallback route every received, sent and invalid
 * packet to.
 */
public interface DataProtocolCallback{

    /**
     * Called when a data packet has been received or sent.
     *
     * @param device The device that returned the response.
     * @param data   Received data packet, source device and size.
     */
    void onData(@NonNull BluetoothDevice device,
                       @NonNull Data data);
}
