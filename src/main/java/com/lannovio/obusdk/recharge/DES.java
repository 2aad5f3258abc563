/*
 * Hex-string cryptography helpers: each public method decodes hex with MyUtil, runs JCE DES/3DES
 * or a hand-written SM4 core, and re-encodes the result, returning null on any exception, such as
 * a key shorter than 16 bytes. Both ciphers share pad and unpad, and SM4 needs sm4Keys to expand
 * the key before sm4Block processes each 16-byte block. The two ECB methods use opposite mode
 * conventions: 0 encrypts for 3DES and 1 encrypts for SM4.
 */
package com.lannovio.obusdk.recharge;

import com.lannovio.obusdk.manage.MyUtil;

import java.io.ByteArrayOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 安全模块指令用的分组密码：3DES（16 字节密钥，ECB）与 SM4（16 字节密钥，ECB），
 * PBOC MAC（单 DES CBC，末块 3DES）与 SM4 CBC-MAC。输入输出均为十六进制串，
 * 填充为 80 00…（ISO/IEC 9797-1 方式 2）。出错返回 null。
 */
public class DES {

    /**
     * @param mode 0 加密，1 解密
     * @param type 保留，按 ECB 处理
     */
    public static String TripleDes(byte mode, byte type, String data, String key) {
        return TripleDesWithPadding(mode, type, data, key, false);
    }

    /**
     * @param padding 加密时补 80 00…，解密时去掉补位
     */
    public static String TripleDesWithPadding(byte mode, byte type, String data, String key, boolean padding) {
        try {
            byte[] k = MyUtil.hexToBin(key);
            // Builds a 24-byte K1 K2 K1 key from the 16-byte key, so 3DES runs as two-key triple
            // DES; a shorter key makes arraycopy throw, and null is returned.
            byte[] k24 = new byte[24];
            System.arraycopy(k, 0, k24, 0, 16);
            System.arraycopy(k, 0, k24, 16, 8);
            byte[] in = MyUtil.hexToBin(data);
            boolean encrypt = mode == 0;
            if (encrypt && padding) {
                in = pad(in, 8);
            }
            // With no JCE padding, unpadded input must already be a multiple of 8 bytes, or
            // doFinal throws and null is returned.
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, new SecretKeySpec(k24, "DESede"));
            byte[] out = cipher.doFinal(in);
            if (!encrypt && padding) {
                out = unpad(out);
            }
            return MyUtil.binToHex(out, 0, out.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * PBOC MAC：初始值 init（8 字节），数据补 80 00… 后以左半密钥单 DES CBC，末块再用右半密钥解密、左半密钥加密
     */
    public static String CalcSingleMac(String key, String init, String data) {
        try {
            byte[] k = MyUtil.hexToBin(key);
            byte[] left = new byte[8];
            byte[] right = new byte[8];
            System.arraycopy(k, 0, left, 0, 8);
            System.arraycopy(k, 8, right, 0, 8);
            Cipher des = Cipher.getInstance("DES/ECB/NoPadding");
            des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(left, "DES"));
            // Padding always adds at least one byte: 8 data bytes become 16.
            byte[] in = pad(MyUtil.hexToBin(data), 8);
            byte[] block = new byte[8];
            System.arraycopy(MyUtil.hexToBin(init), 0, block, 0, 8);
            // CBC chaining: each block is XORed into the running value and encrypted with the left
            // key only.
            for (int i = 0; i < in.length; i += 8) {
                for (int j = 0; j < 8; j++) {
                    block[j] ^= in[i + j];
                }
                block = des.doFinal(block);
            }
            Cipher rightDes = Cipher.getInstance("DES/ECB/NoPadding");
            rightDes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(right, "DES"));
            // The last block, already encrypted with the left key, is decrypted with the right key
            // and re-encrypted with the left, so it effectively gets two-key 3DES.
            block = des.doFinal(rightDes.doFinal(block));
            return MyUtil.binToHex(block, 0, 8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param mode 1 加密，0 解密
     */
    public static String Sm4Ecb(String key, int mode, String data) {
        return Sm4EcbWithPadding(key, mode, data, false);
    }

    public static String Sm4EcbWithPadding(String key, int mode, String data, boolean padding) {
        try {
            int[] rk = sm4Keys(MyUtil.hexToBin(key));
            boolean encrypt = mode == 1;
            byte[] in = MyUtil.hexToBin(data);
            if (encrypt && padding) {
                in = pad(in, 16);
            }
            // The output has the same size as the input; bytes past the last full 16-byte block
            // are not processed and stay zero.
            byte[] out = new byte[in.length];
            for (int i = 0; i + 16 <= in.length; i += 16) {
                // sm4Block takes a decrypt flag, hence the negation of encrypt.
                sm4Block(rk, !encrypt, in, i, out, i);
            }
            if (!encrypt && padding) {
                out = unpad(out);
            }
            return MyUtil.binToHex(out, 0, out.length);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * SM4 CBC-MAC：初始值 iv（16 字节），数据补 80 00… 后 CBC 加密，取末块
     */
    public static String Sm4CbcMacWithPadding(String key, String iv, String data) {
        try {
            int[] rk = sm4Keys(MyUtil.hexToBin(key));
            byte[] in = pad(MyUtil.hexToBin(data), 16);
            byte[] block = new byte[16];
            System.arraycopy(MyUtil.hexToBin(iv), 0, block, 0, 16);
            for (int i = 0; i < in.length; i += 16) {
                for (int j = 0; j < 16; j++) {
                    block[j] ^= in[i + j];
                }
                // Encrypting in place works because sm4Block loads all four input words before it
                // writes any output.
                sm4Block(rk, false, block, 0, block, 0);
            }
            return MyUtil.binToHex(block, 0, 16);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Appends 0x80 and then zeros up to a multiple of blockSize; for example, 3 bytes with block
     * size 8 become the data, 80, then 00 00 00 00.
     */
    private static byte[] pad(byte[] in, int blockSize) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(in, 0, in.length);
        out.write(0x80);
        while (out.size() % blockSize != 0) {
            out.write(0);
        }
        return out.toByteArray();
    }

    /**
     * Strips trailing zeros and then one 0x80; if no 0x80 comes before the zeros, the input is
     * returned whole, zeros included.
     */
    private static byte[] unpad(byte[] in) {
        int n = in.length;
        while (n > 0 && in[n - 1] == 0) {
            n--;
        }
        if (n > 0 && (in[n - 1] & 0xFF) == 0x80) {
            n--;
        } else {
            return in;
        }
        byte[] out = new byte[n];
        System.arraycopy(in, 0, out, 0, n);
        return out;
    }

    // ---------------------------------------------------------------- SM4 (GB/T 32907)

    private static final int[] SBOX = {
            0xd6, 0x90, 0xe9, 0xfe, 0xcc, 0xe1, 0x3d, 0xb7, 0x16, 0xb6, 0x14, 0xc2, 0x28, 0xfb, 0x2c, 0x05,
            0x2b, 0x67, 0x9a, 0x76, 0x2a, 0xbe, 0x04, 0xc3, 0xaa, 0x44, 0x13, 0x26, 0x49, 0x86, 0x06, 0x99,
            0x9c, 0x42, 0x50, 0xf4, 0x91, 0xef, 0x98, 0x7a, 0x33, 0x54, 0x0b, 0x43, 0xed, 0xcf, 0xac, 0x62,
            0xe4, 0xb3, 0x1c, 0xa9, 0xc9, 0x08, 0xe8, 0x95, 0x80, 0xdf, 0x94, 0xfa, 0x75, 0x8f, 0x3f, 0xa6,
            0x47, 0x07, 0xa7, 0xfc, 0xf3, 0x73, 0x17, 0xba, 0x83, 0x59, 0x3c, 0x19, 0xe6, 0x85, 0x4f, 0xa8,
            0x68, 0x6b, 0x81, 0xb2, 0x71, 0x64, 0xda, 0x8b, 0xf8, 0xeb, 0x0f, 0x4b, 0x70, 0x56, 0x9d, 0x35,
            0x1e, 0x24, 0x0e, 0x5e, 0x63, 0x58, 0xd1, 0xa2, 0x25, 0x22, 0x7c, 0x3b, 0x01, 0x21, 0x78, 0x87,
            0xd4, 0x00, 0x46, 0x57, 0x9f, 0xd3, 0x27, 0x52, 0x4c, 0x36, 0x02, 0xe7, 0xa0, 0xc4, 0xc8, 0x9e,
            0xea, 0xbf, 0x8a, 0xd2, 0x40, 0xc7, 0x38, 0xb5, 0xa3, 0xf7, 0xf2, 0xce, 0xf9, 0x61, 0x15, 0xa1,
            0xe0, 0xae, 0x5d, 0xa4, 0x9b, 0x34, 0x1a, 0x55, 0xad, 0x93, 0x32, 0x30, 0xf5, 0x8c, 0xb1, 0xe3,
            0x1d, 0xf6, 0xe2, 0x2e, 0x82, 0x66, 0xca, 0x60, 0xc0, 0x29, 0x23, 0xab, 0x0d, 0x53, 0x4e, 0x6f,
            0xd5, 0xdb, 0x37, 0x45, 0xde, 0xfd, 0x8e, 0x2f, 0x03, 0xff, 0x6a, 0x72, 0x6d, 0x6c, 0x5b, 0x51,
            0x8d, 0x1b, 0xaf, 0x92, 0xbb, 0xdd, 0xbc, 0x7f, 0x11, 0xd9, 0x5c, 0x41, 0x1f, 0x10, 0x5a, 0xd8,
            0x0a, 0xc1, 0x31, 0x88, 0xa5, 0xcd, 0x7b, 0xbd, 0x2d, 0x74, 0xd0, 0x12, 0xb8, 0xe5, 0xb4, 0xb0,
            0x89, 0x69, 0x97, 0x4a, 0x0c, 0x96, 0x77, 0x7e, 0x65, 0xb9, 0xf1, 0x09, 0xc5, 0x6e, 0xc6, 0x84,
            0x18, 0xf0, 0x7d, 0xec, 0x3a, 0xdc, 0x4d, 0x20, 0x79, 0xee, 0x5f, 0x3e, 0xd7, 0xcb, 0x39, 0x48
    };

    /**
     * System parameters of the standard, XORed into the four key words before expansion.
     */
    private static final int[] FK = {0xa3b1bac6, 0x56aa3350, 0x677d9197, 0xb27022dc};

    /**
     * Applies the S-box to each of the word's four bytes independently.
     */
    private static int tau(int a) {
        return SBOX[(a >>> 24) & 0xFF] << 24 | SBOX[(a >>> 16) & 0xFF] << 16 | SBOX[(a >>> 8) & 0xFF] << 8 | SBOX[a & 0xFF];
    }

    /**
     * Key expansion: k[0..3] are the key words XOR FK, and each round i derives k[i+4] from the
     * previous four words and stores it as round key i.
     */
    private static int[] sm4Keys(byte[] key) {
        int[] k = new int[36];
        for (int i = 0; i < 4; i++) {
            k[i] = word(key, i * 4) ^ FK[i];
        }
        int[] rk = new int[32];
        for (int i = 0; i < 32; i++) {
            int ck = 0;
            for (int j = 0; j < 4; j++) {
                // CK byte j of round i is (4i+j)*7 mod 256, packed big-endian into one word.
                ck = ck << 8 | (((4 * i + j) * 7) & 0xFF);
            }
            int b = tau(k[i + 1] ^ k[i + 2] ^ k[i + 3] ^ ck);
            k[i + 4] = k[i] ^ b ^ Integer.rotateLeft(b, 13) ^ Integer.rotateLeft(b, 23);
            rk[i] = k[i + 4];
        }
        return rk;
    }

    /**
     * Runs thirty-two rounds over a word array; decryption uses the same rounds with the round
     * keys in reverse order.
     */
    private static void sm4Block(int[] rk, boolean decrypt, byte[] in, int inOff, byte[] out, int outOff) {
        int[] x = new int[36];
        for (int i = 0; i < 4; i++) {
            x[i] = word(in, inOff + i * 4);
        }
        for (int i = 0; i < 32; i++) {
            int b = tau(x[i + 1] ^ x[i + 2] ^ x[i + 3] ^ rk[decrypt ? 31 - i : i]);
            x[i + 4] = x[i] ^ b ^ Integer.rotateLeft(b, 2) ^ Integer.rotateLeft(b, 10)
                    ^ Integer.rotateLeft(b, 18) ^ Integer.rotateLeft(b, 24);
        }
        // The output is the last four words in reverse order, x35 first.
        for (int i = 0; i < 4; i++) {
            int w = x[35 - i];
            out[outOff + i * 4] = (byte) (w >>> 24);
            out[outOff + i * 4 + 1] = (byte) (w >>> 16);
            out[outOff + i * 4 + 2] = (byte) (w >>> 8);
            out[outOff + i * 4 + 3] = (byte) w;
        }
    }

    /**
     * Reads four bytes big-endian; masking with 0xFF stops sign extension of negative bytes.
     */
    private static int word(byte[] b, int off) {
        return (b[off] & 0xFF) << 24 | (b[off + 1] & 0xFF) << 16 | (b[off + 2] & 0xFF) << 8 | (b[off + 3] & 0xFF);
    }
}
