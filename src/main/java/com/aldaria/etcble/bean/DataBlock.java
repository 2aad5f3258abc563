package com.aldaria.etcble.bean;

/**
 * data is fixed at 256 elements; writing at index 256 or above throws
 * ArrayIndexOutOfBoundsException.
 */
public class DataBlock {
    public int length;
    public byte[] data = new byte[256];
}
