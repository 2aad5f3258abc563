/*
 * Mutable holder for the three 16-bit fields of the 8-byte frame header; cmdId starts at 10001.
 */
package app.ble.wx.model;

public class PacketHeader {
    public int flag;
    public int cmdId = 10001;
    public int length;
}
