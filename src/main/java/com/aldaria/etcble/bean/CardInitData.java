/*
 * Mutable holder for initialisation data: header and length as ints, three one-byte fields, and
 * fixed-size arrays of 8, 8, 4, 4 and 2 bytes.
 */
package com.aldaria.etcble.bean;

public class CardInitData {
    public int header;
    public int length;
    public byte keyIndex;
    public byte algorithm;
    public byte keyFlag;
    public byte[] random = new byte[8];
    public byte[] cardSerial = new byte[8];
    public byte[] mac1 = new byte[4];
    public byte[] mac2 = new byte[4];
    public byte[] counter = new byte[2];
}
