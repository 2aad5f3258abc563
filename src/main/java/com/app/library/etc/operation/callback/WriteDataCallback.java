/*
 * Forwards received, sent and invalid data to onData, as ReadDataCallback does. It also declares
 * SuccessCallback and FailCallback without implementing them, so a concrete subclass must supply
 * onRequestCompleted and onRequestFailed alongside onData.
 */
package com.app.library.etc.operation.callback;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.NonNull;

import no.nordicsemi.android.ble.callback.DataSentCallback;
import no.nordicsemi.android.ble.callback.FailCallback;
import no.nordicsemi.android.ble.callback.SuccessCallback;
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback;
import no.nordicsemi.android.ble.data.Data;

public abstract class WriteDataCallback implements ProfileDataCallback, DataSentCallback,
        SuccessCallback, FailCallback, DataProtocolCallback {

    private static final String TAG = "WriteDataCallback";

    @Override
    public void onDataReceived(@NonNull final BluetoothDevice device,
                               @NonNull final Data data) {
        onData(device, data);
    }

    @Override
    public void onDataSent(@NonNull final BluetoothDevice device,
                           @NonNull final Data data) {
        // Sent data reaches onData the same way as received data, so onData must also handle
        // outgoing packets.
        onData(device, data);
    }

    @Override
    public void onInvalidDataReceived(@NonNull final BluetoothDevice device,
                                      @NonNull final Data data) {
        onData(device, data);
    }
}
