/*
 * Supplies the GATT service, write and read characteristic UUIDs for one device protocol through
 * the DataProtocol getters; receiveData, sendData and extraOperations each return null, so no
 * framing or parsing happens in this class.
 */
package com.app.library.bluetooth.communication.data.protocol.protocol;

import com.app.library.bluetooth.communication.data.protocol.bean.ProtocolResult;
import com.app.library.bluetooth.communication.data.protocol.listener.DataProtocol;

import java.util.List;
import java.util.UUID;

/**
 * @Description:com.app.library.bluetooth.communication.data.protocol.protocol.GdNewProtocol
 */
public class GdNewProtocol implements DataProtocol {
    private final static String TAG = "GdNewProtocol";
    /**
     * Same service UUID as GdOldProtocol, but here FF02 is the write characteristic and FF03 the
     * read one. The fields are public and non-final, so any reassignment changes what the getters
     * return.
     */
    public static UUID SERVICE_UUID = UUID.fromString("0000FF12-0000-1000-8000-00805f9b34fb");
    public static UUID WRITE_UUID = UUID.fromString("0000FF02-0000-1000-8000-00805f9b34fb");
    public static UUID READ_UUID = UUID.fromString("0000FF03-0000-1000-8000-00805f9b34fb");

    @Override
    public UUID getServiceUuid() {
        return SERVICE_UUID;
    }

    @Override
    public UUID getWriteUuid() {
        return WRITE_UUID;
    }

    @Override
    public UUID getReadUuid() {
        return READ_UUID;
    }

    @Override
    public ProtocolResult receiveData(List<byte[]> data) {
        return null;
    }

    @Override
    public ProtocolResult sendData(byte[] data) {
        return null;
    }

    @Override
    public ProtocolResult extraOperations(int datatype) {
        return null;
    }
}
