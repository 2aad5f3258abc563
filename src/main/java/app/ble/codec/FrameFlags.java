/*
 * Holds a single mutable static version byte, starting at 1 and shared across the process.
 */
package app.ble.codec;

public class FrameFlags {
    public static byte version = 1;
}
