/*
 * Mutable holder of transaction fields: four ints (header, length, timestamp, timeout), five
 * single bytes, and nine fixed arrays totalling 8+2+10+4+4+12+2+4+2 = 48 bytes.
 */
package com.aldaria.etcble.bean;

public class TransactionData {
    public int header;
    public int length;
    public byte keyIndex;
    public byte algorithm;
    public byte keyFlag;
    public byte cardType;
    public byte status;
    public int timestamp;
    public int timeout;
    public byte[] randomNumber = new byte[8];
    public byte[] transactionCounter = new byte[2];
    public byte[] terminalId = new byte[10];
    public byte[] tac = new byte[4];
    public byte[] mac = new byte[4];
    public byte[] terminalInfo = new byte[12];
    public byte[] tradeCounter = new byte[2];
    public byte[] cardSerial = new byte[4];
    public byte[] sign = new byte[2];
}
