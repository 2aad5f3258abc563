package com.aldaria.etcble.bean;

/**
 * challenge is a fixed 16-byte array, and keyIndex here is an int rather than a byte.
 */
public class KeyChallenge {
    public int keyIndex;
    public byte[] challenge = new byte[16];
}
