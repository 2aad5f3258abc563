/*
 * One block: an int length and a 512-byte data array allocated with each instance.
 */
package com.aldaria.etcble.bean;

public class FileBlock {
    public int length;
    public byte[] data = new byte[512];
}
