package com.aldaria.etcble.bean;

/**
 * statusWord is a fixed 2-byte array created with each instance; header and length start at 0.
 */
public class StatusRecord {
    public int header;
    public int length;
    public byte[] statusWord = new byte[2];
}
