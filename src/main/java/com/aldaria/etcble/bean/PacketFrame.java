package com.aldaria.etcble.bean;

/**
 * data is allocated at 1400 bytes, the same size as BleProtocolState.RxData_Buffer.
 */
public class PacketFrame {
    public byte respCode;
    public byte respStatus;
    public byte channel;
    public int length;
    public byte[] data = new byte[1400];
}
