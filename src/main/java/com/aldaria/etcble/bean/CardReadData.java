package com.aldaria.etcble.bean;

/**
 * cardNo is 10 bytes, the same length as cardNo in CardFileCache and CardFileBuffer.
 */
public class CardReadData {
    public int sequence;
    public int amount;
    public byte[] cardVersion = new byte[2];
    public byte[] cardNo = new byte[10];
    public byte[] cardType = new byte[4];
    public byte[] issuer = new byte[4];
    public byte[] startDate = new byte[4];
    public byte[] expiredDate = new byte[4];
    public byte[] status = new byte[2];
}
