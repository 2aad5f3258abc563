/*
 * Shared static reassembly state: the open partial frame and the collected message segments.
 */
package app.ble;

import java.util.ArrayList;

public final class PacketBuffer {
    public static ArrayList<byte[]> packets = new ArrayList<>();

    public static byte[] buffer;
}
