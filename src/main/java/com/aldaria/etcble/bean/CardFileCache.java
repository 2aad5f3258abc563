package com.aldaria.etcble.bean;

/**
 * Holds ten 512-byte blocks, that is 10 × 512 = 5120 bytes per instance; loaded starts false.
 */
public class CardFileCache {
    public int index;
    public byte status = 0;
    public byte[] cardNo = new byte[10];
    public byte[][] fileBlocks = new byte[10][512];
    public boolean loaded = false;
    public byte[] header = new byte[64];
}
