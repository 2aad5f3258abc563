package com.aldaria.etcble.bean;

/**
 * Holds ten 512-byte blocks, that is 10 × 512 = 5120 bytes per instance; hasSignature starts false.
 */
public class CardFileCache {
    public int length;
    public byte count = 0;
    public byte[] lengths = new byte[10];
    public byte[][] entries = new byte[10][512];
    public boolean hasSignature = false;
    public byte[] signature = new byte[64];
}
