/*
 * Bundles the GATT service, write and notify characteristic UUIDs with a descriptor value; all
 * fields are public and mutable.
 */
package app.ble;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

public final class GattConfig {

    public UUID serviceUuid = null;
    public UUID writeUuid = null;
    public UUID notifyUuid = null;
    public byte[] indicationValue = null;

    public GattConfig() {
        serviceUuid = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
        writeUuid = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");
        notifyUuid = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");
        // Uses Android's descriptor value for enabling indications, not notifications.
        indicationValue = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
    }
}
