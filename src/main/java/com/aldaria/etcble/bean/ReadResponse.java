package com.aldaria.etcble.bean;

/**
 * statusWord is 2 bytes and mac 4, the same sizes as in CommandResponse.
 */
public class ReadResponse {
    public int sequence;
    public int amount;
    public byte[] statusWord = new byte[2];
    public byte[] mac = new byte[4];
}
