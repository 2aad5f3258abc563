/*
 * Converts between byte arrays and uppercase hex strings, and joins a list of byte arrays into one
 * array. All methods are static and keep no state.
 */
package com.altator.artcbleapi.bleUtils;

import java.util.ArrayList;

public class DataTool {
    //16进制字节流转字节码数组
    public static byte[] hexToBytes(String hex) {
        if(hex==null || hex.equals("")){
            return new byte[0];
        }
        hex = hex.toUpperCase();
        // Only length/2 bytes are built, so an odd trailing character is ignored: "ABC" yields the
        // single byte 0xAB.
        int len = (hex.length() / 2);
        char[] hex2char = hex.toCharArray();
        byte[] bytes = new byte[len];
        byte temp;
        for(int p = 0; p < bytes.length; p++) {
            // Each hex digit maps to its index in the digit table. For "3F", 3<<4 | 15 gives 0x3F.
            temp = (byte) ("0123456789ABCDEF".indexOf(hex2char[2*p]) << 4);
            bytes[p] = (byte) ( temp | ((byte)"0123456789ABCDEF".indexOf(hex2char[2*p+1])));
        }
        return bytes;
    }
    //字节码数组转16进制字节流
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return "";
        }
        for (byte b : bytes) {
            // Masking with 0xFF makes each byte an unsigned value, so -1 prints as "ff" and
            // becomes "FF" after the final uppercase.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hex);
        }
        return stringBuilder.toString().toUpperCase();
    }
    //字节码数组合并拼接
    public static byte[] concat(ArrayList<byte[]> arrays){
        byte[] All = null;
        int contentLen = 0;
        // The first pass sums the lengths so the result is allocated once. An empty list yields an
        // empty array.
        for (byte[] bytes : arrays) {
            contentLen+=bytes.length;
        }
        All = new byte[contentLen];
        int count = 0;
        for (byte[] array : arrays){
            System.arraycopy(array, 0, All, count, array.length);
            count+=array.length;
        }
        return All;
    }
}
