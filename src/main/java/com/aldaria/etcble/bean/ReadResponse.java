package com.aldaria.etcble.bean;

/**
 * statusWord is 2 bytes and data 4, the same sizes as in CommandResponse.
 */
public class ReadResponse {
    public int header;
    public int length;
    public byte[] statusWord = new byte[2];
    public byte[] data = new byte[4];
}
