package com.aldaria.etcble.bean;

/**
 * Same fields as CommandResponse but without data; statusWord is a fixed 2-byte array.
 */
public class SimpleResponse {
    public int header;
    public int length;
    public byte[] statusWord = new byte[2];
}
