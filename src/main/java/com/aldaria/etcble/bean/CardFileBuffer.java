package com.aldaria.etcble.bean;

/**
 * Same layout as CardFileCache minus the loaded flag. The two are distinct types, so one cannot be
 * assigned to the other.
 */
public class CardFileBuffer {
    public int index;
    public byte status = 0;
    public byte[] cardNo = new byte[10];
    public byte[][] fileBlocks = new byte[10][512];
    public byte[] header = new byte[64];
}
