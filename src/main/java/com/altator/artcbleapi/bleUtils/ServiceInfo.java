/*
 * Holds the GATT service UUID, the write and notify characteristic UUIDs, and the descriptor value
 * that turns on indications. The constructor sets all of them to fixed values, and the public
 * fields can be replaced afterwards.
 */
package com.altator.artcbleapi.bleUtils;

import android.bluetooth.BluetoothGattDescriptor;

import java.util.UUID;

public class ServiceInfo {
    public UUID serviceUuid = null;
    public UUID writeUuid = null;
    public UUID notifyUuid = null;
    public byte[] descriptorValue = null;
    public ServiceInfo(){
        //国标

        serviceUuid = UUID.fromString("0000ff17-0000-1000-8000-00805f9b34fb");
        writeUuid   = UUID.fromString("0000ff02-0000-1000-8000-00805f9b34fb");
        notifyUuid  = UUID.fromString("0000ff03-0000-1000-8000-00805f9b34fb");

        descriptorValue = BluetoothGattDescriptor.ENABLE_INDICATION_VALUE;
    }
}
