/*
 * Holds file details: int sequence and amount, a status byte, and seven fixed arrays of
 * 2+2+3+4+6+4+3 = 24 bytes.
 */
package com.aldaria.etcble.bean;

public class FileInfoData {
    public int sequence;
    public int amount;
    public byte status;
    public byte[] fileId = new byte[2];
    public byte[] fileType = new byte[2];
    public byte[] fileSize = new byte[3];
    public byte[] fileDate = new byte[4];
    public byte[] cardNo = new byte[6];
    public byte[] mac = new byte[4];
    public byte[] reserved = new byte[3];
}
