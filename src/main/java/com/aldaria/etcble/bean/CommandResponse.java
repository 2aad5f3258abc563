package com.aldaria.etcble.bean;

/**
 * statusWord is allocated at 2 bytes and data at 4, so neither is null unless reassigned.
 */
public class CommandResponse {
    public int header;
    public int length;
    public byte[] statusWord = new byte[2];
    public byte[] data = new byte[4];
}
