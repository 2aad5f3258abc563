package com.aldaria.etcble.bean;

/**
 * Same fields as CommandResponse but without mac; status is a fixed 2-byte array.
 */
public class SimpleResponse {
    public int code;
    public int length;
    public byte[] status = new byte[2];
}
