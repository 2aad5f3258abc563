package com.aldaria.etcble.bean;

/**
 * status is allocated at 2 bytes and mac at 4, so neither is null unless reassigned.
 */
public class CommandResponse {
    public int code;
    public int length;
    public byte[] status = new byte[2];
    public byte[] mac = new byte[4];
}
