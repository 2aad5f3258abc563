/*
 * Mutable holder of a card read result: header and length as ints, then byte arrays totalling
 * 2+10+4+4+4+4+2 = 30 bytes.
 */
package com.aldaria.etcble.bean;

public class CardReadData {
    public int header;
    public int length;
    public byte[] issuerId = new byte[2];
    public byte[] cardNo = new byte[10];
    public byte[] serialNo = new byte[4];
    public byte[] balance = new byte[4];
    public byte[] limit = new byte[4];
    public byte[] expiredDate = new byte[4];
    public byte[] statusWord = new byte[2];
}
