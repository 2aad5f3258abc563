package com.aldaria.etcble.bean;

/**
 * statusWord is a fixed 2-byte array created with each instance; code and count start at 0.
 */
public class StatusRecord {
    public int code;
    public int count;
    public byte[] statusWord = new byte[2];
}
