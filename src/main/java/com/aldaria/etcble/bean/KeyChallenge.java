package com.aldaria.etcble.bean;

/**
 * challenge is a fixed 16-byte array, and length here is an int rather than a byte.
 */
public class KeyChallenge {
    public int length;
    public byte[] challenge = new byte[16];
}
