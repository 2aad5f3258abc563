package com.aldaria.etcble.bean;

/**
 * random is 16 bytes and cardNo 6; both sizes are fixed at construction.
 */
public class CardAuthData {
    public byte status;
    public byte algorithm;
    public byte[] random = new byte[16];
    public byte[] header = new byte[2];
    public byte[] cardNo = new byte[6];
    public byte[] mac = new byte[4];
}
