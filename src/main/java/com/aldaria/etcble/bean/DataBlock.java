package com.aldaria.etcble.bean;

/**
 * bytes is fixed at 256 elements; writing at index 256 or above throws
 * ArrayIndexOutOfBoundsException.
 */
public class DataBlock {
    public int offset;
    public byte[] bytes = new byte[256];
}
