package com.aldaria.etcble.bean;

/**
 * randomData is 16 bytes and macAddress 6; both sizes are fixed at construction.
 */
public class CardAuthData {
    public byte status;
    public byte mode;
    public byte[] randomData = new byte[16];
    public byte[] counter = new byte[2];
    public byte[] macAddress = new byte[6];
    public byte[] mac = new byte[4];
}
