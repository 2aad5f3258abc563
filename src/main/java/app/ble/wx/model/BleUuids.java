/*
 * Pairs each of four BLE services with its write and read characteristic UUIDs and a short text
 * tag, and converts between an enum constant and that tag. getUuids lists all four in declaration
 * order, toString maps a constant to its tag, and toUuid maps a tag back to its constant. Both
 * conversions throw IllegalStateException for anything that matches no constant.
 */
package app.ble.wx.model;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public enum BleUuids {
    FEE7_UUID(ClientConfigUuids.FEE7_SERVICE, ClientConfigUuids.FEE7_WRITE, ClientConfigUuids.FEE7_READ, "FEE7"),
    FF12_UUID(ClientConfigUuids.FF12_SERVICE, ClientConfigUuids.FF12_WRITE, ClientConfigUuids.FF12_READ, "FF12"),
    /**
     * FF15 and FF16 share the same write and read UUIDs and differ only in their service UUID.
     */
    FF15_UUID(ClientConfigUuids.FF15_SERVICE, ClientConfigUuids.FF15_WRITE, ClientConfigUuids.FF15_READ, "FF15"),
    FF16_UUID(ClientConfigUuids.FF16_SERVICE, ClientConfigUuids.FF16_WRITE, ClientConfigUuids.FF16_READ, "FF16");

    private UUID readUuid;
    private UUID serviceUuid;
    private String uuidStr;
    private UUID writeUuid;

    private BleUuids(UUID serviceUuid, UUID writeUuid, UUID readUuid, String uuidStr) {
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.readUuid = readUuid;
        this.uuidStr = uuidStr;
    }

    /**
     * Builds a new mutable list on each call, so callers can change it without affecting the enum.
     */
    public static List<BleUuids> getUuids() {
        List<BleUuids> arrayList = new ArrayList<>();
        arrayList.add(FEE7_UUID);
        arrayList.add(FF12_UUID);
        arrayList.add(FF15_UUID);
        arrayList.add(FF16_UUID);
        return arrayList;
    }

    /**
     * A null argument matches no constant and throws; for any constant the result equals
     * getUuidStr.
     */
    public static String toString(BleUuids uuids) {
        if (FEE7_UUID == uuids) {
            return FEE7_UUID.uuidStr;
        }
        if (FF12_UUID == uuids) {
            return FF12_UUID.uuidStr;
        }
        if (FF15_UUID == uuids) {
            return FF15_UUID.uuidStr;
        }
        if (FF16_UUID == uuids) {
            return FF16_UUID.uuidStr;
        }
        throw new IllegalStateException("Unexpected value: " + uuids);
    }

    /**
     * Matching is case-sensitive, so "fee7" throws IllegalStateException; a null name throws
     * NullPointerException from the string switch.
     */
    public static BleUuids toUuid(String name) {
        switch (name) {
            case "FEE7":
                return FEE7_UUID;
            case "FF12":
                return FF12_UUID;
            case "FF15":
                return FF15_UUID;
            case "FF16":
                return FF16_UUID;
            default:
                throw new IllegalStateException("Unexpected value: " + name);
        }
    }

    public UUID getReadUuid() {
        return this.readUuid;
    }

    public UUID getServiceUuid() {
        return this.serviceUuid;
    }

    public String getUuidStr() {
        return this.uuidStr;
    }

    public UUID getWriteUuid() {
        return this.writeUuid;
    }
}
