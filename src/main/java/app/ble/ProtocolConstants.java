/*
 * Holds one mutable static byte flag, initialised to 0x01.
 */
package app.ble;

public final class ProtocolConstants {
    public static byte defaultFlag = 0x01;
}
