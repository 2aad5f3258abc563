/*
 * Adapts the received, sent and invalid-data callbacks of the Nordic BLE library into one onData
 * call, so a subclass only implements onData and handles all three events alike. From its
 * arguments alone it cannot tell which event fired.
 */
package com.app.library.etc.operation.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback;
import no.nordicsemi.android.ble.data.Data;

public abstract class ReadDataCallback implements ProfileDataCallback, DataSentCallback,
        DataProtocolCallback {

    private static final String TAG = "ReadDataCallback";

    @Override
    public void onDataReceived(@NonNull final BluetoothDevice device,
                               @NonNull final Data data) {
        onData(device, data);
    }

    @Override
    public void onDataSent(@NonNull final BluetoothDevice device,
                           @NonNull final Data data) {
        onData(device, data);
    }

    @Override
    public void onInvalidDataReceived(@NonNull final BluetoothDevice device,
                                      @NonNull final Data data) {
        // Invalid packets are forwarded too, not dropped.
        onData(device, data);
    }
}
