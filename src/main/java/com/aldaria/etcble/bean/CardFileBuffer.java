/*
 * Holds up to ten 512-byte entries, a one-byte length for each, a count and a 64-byte signature.
 */
package com.aldaria.etcble.bean;

public class CardFileBuffer {
    public int length;
    public byte count = 0;
    public byte[] lengths = new byte[10];
    public byte[][] entries = new byte[10][512];
    public byte[] signature = new byte[64];
}
