/*
 * Mutable holder of debit result fields: header and length as ints, four single bytes, and nine
 * fixed arrays totalling 2+4+2+2+8+12+2+4+2 = 38 bytes.
 */
package com.aldaria.etcble.bean;

public class DebitRecord {
    public int header;
    public int length;
    public byte status;
    public byte cardType;
    public byte[] statusWord = new byte[2];
    public byte[] tac = new byte[4];
    public byte[] sign = new byte[2];
    public byte keyFlag;
    public byte algorithm;
    public byte[] terminalSeq = new byte[2];
    public byte[] random = new byte[8];
    public byte[] terminalInfo = new byte[12];
    public byte[] date = new byte[2];
    public byte[] time = new byte[4];
    public byte[] keyVersion = new byte[2];
}
