/*
 * Holds the Bluetooth service, write and read characteristic UUIDs that BleUuids combines, plus
 * the client characteristic configuration descriptor UUID. Each value is a 16-bit short id placed
 * inside the standard Bluetooth base UUID ending in -0000-1000-8000-00805f9b34fb.
 */
package app.ble.wx.model;

import java.util.UUID;

public class ClientConfigUuids {
    /**
     * 0x2902 is the standard descriptor that a client writes to turn notifications or indications
     * on.
     */
    public static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    public static final UUID FEE7_SERVICE = UUID.fromString("0000FEE7-0000-1000-8000-00805f9b34fb");
    public static final UUID FEE7_WRITE = UUID.fromString("0000FEC7-0000-1000-8000-00805f9b34fb");
    public static final UUID FEE7_READ = UUID.fromString("0000FEC8-0000-1000-8000-00805f9b34fb");
    public static final UUID FF12_SERVICE = UUID.fromString("0000FF12-0000-1000-8000-00805f9b34fb");
    public static final UUID FF12_WRITE = UUID.fromString("0000FF01-0000-1000-8000-00805f9b34fb");
    public static final UUID FF12_READ = UUID.fromString("0000FF02-0000-1000-8000-00805f9b34fb");
    public static final UUID FF15_SERVICE = UUID.fromString("0000FF15-0000-1000-8000-00805f9b34fb");
    public static final UUID FF15_WRITE = UUID.fromString("0000FEC5-0000-1000-8000-00805f9b34fb");
    public static final UUID FF15_READ = UUID.fromString("0000FEC6-0000-1000-8000-00805f9b34fb");
    public static final UUID FF16_SERVICE = UUID.fromString("0000FF16-0000-1000-8000-00805f9b34fb");
    /**
     * Same values as FF15_WRITE and FF15_READ, the next line included.
     */
    public static final UUID FF16_WRITE = UUID.fromString("0000FEC5-0000-1000-8000-00805f9b34fb");
    public static final UUID FF16_READ = UUID.fromString("0000FEC6-0000-1000-8000-00805f9b34fb");
}
