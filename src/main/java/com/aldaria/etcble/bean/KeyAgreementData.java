/*
 * Key agreement fields: int header and length, three single bytes, then 2-, 20- and 32-byte
 * arrays.
 */
package com.aldaria.etcble.bean;

public class KeyAgreementData {
    public int header;
    public int length;
    public byte status;
    public byte keyIndex;
    public byte counter;
    public byte[] statusWord = new byte[2];
    public byte[] publicKey = new byte[20];
    public byte[] certificate = new byte[32];
}
