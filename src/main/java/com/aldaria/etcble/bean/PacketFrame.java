package com.aldaria.etcble.bean;

/**
 * payload is allocated at 1400 bytes, the same size as BleProtocolState.frameBuffer.
 */
public class PacketFrame {
    public byte type;
    public byte flag;
    public byte channel;
    public int length;
    public byte[] payload = new byte[1400];
}
