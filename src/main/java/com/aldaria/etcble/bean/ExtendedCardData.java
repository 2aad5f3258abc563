/*
 * Mutable holder with int header and length, seven single-byte fields, and eight fixed byte arrays
 * of 2+2+2+4+9+3+12+4 = 38 bytes in total.
 */
package com.aldaria.etcble.bean;

public class ExtendedCardData {
    public int header;
    public int length;
    public byte keyIndex;
    public byte counter;
    public byte flag;
    public byte keyFlag;
    public byte status;
    public byte cardType;
    public byte version;
    public byte[] statusWord = new byte[2];
    public byte[] sign = new byte[2];
    public byte[] terminalId = new byte[2];
    public byte[] tac = new byte[4];
    public byte[] cardNo = new byte[9];
    public byte[] date = new byte[3];
    public byte[] info = new byte[12];
    public byte[] mac = new byte[4];
}
