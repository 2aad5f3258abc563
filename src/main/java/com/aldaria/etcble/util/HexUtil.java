/*
 * Converts between byte arrays and upper-case hex text, and formats 4 big-endian bytes as an
 * unsigned decimal string. bytesToHex and hexToBytes reverse each other for even-length hex
 * strings, and hexToBytes accepts either letter case through hexCharToNibble.
 */
package com.aldaria.etcble.util;

public class HexUtil {
    static final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };

    /* 字节数据转换成十六进制字符串 */
    public static String bytesToHex(byte[] data) {
        String hexStr = "";
        for (int i = 0; i < data.length; i++) {
            // The shift and the 0x0f mask take each nibble without sign extension, so {0x0A,
            // (byte) 0xFF} gives "0AFF".
            hexStr = hexStr + hexDigits[(data[i] >> 4) & 0x0f] + hexDigits[data[i] & 0x0f];
        }
        return hexStr;
    }


    /**
     * Returns 0..15 for a hex digit of either case and -1 for anything else; hexToBytes folds that
     * -1 into the byte instead of rejecting it.
     */
    private static byte hexCharToNibble(char ch) {
        switch (ch) {
            case '0': case '1': case '2': case '3': case '4':
            case '5': case '6': case '7': case '8': case '9':
                return Byte.parseByte("" + ch);
            case 'a': case 'A':
                return 10;
            case 'b': case 'B':
                return 11;
            case 'c': case 'C':
                return 12;
            case 'd': case 'D':
                return 13;
            case 'e': case 'E':
                return 14;
            case 'f': case 'F':
                return 15;
            default:
                return -1;
        }
    }

    /**
     * Each pair of characters becomes one byte, high digit first, so "0aFF" gives {0x0A, (byte)
     * 0xFF}; an odd-length string throws ArrayIndexOutOfBoundsException at the last unpaired
     * digit.
     */
    public static byte[] hexToBytes(String hex) {
        char[] hexChars = hex.toCharArray();
        byte[] bytes = new byte[hexChars.length / 2];
        int index = 0;
        for (int i = 0; i < hexChars.length; i += 2) {
            bytes[index] = (byte) (hexCharToNibble(hexChars[i]) * 16 + hexCharToNibble(hexChars[i + 1]));
            index++;
        }
        return bytes;
    }


    /**
     * count is the start offset of 4 big-endian bytes. The sum is a signed int, widened to its
     * unsigned value before formatting.
     */
    public static String bytesToUnsignedString(byte[] inbuf,int count) {
        int nint, nTemp;
        String unsignedString;
        nTemp = (inbuf[count] & 255);
        nint = nTemp * 16777216;

        nTemp = (inbuf[count+1] & 255);
        nint += nTemp * 65536;

        nTemp = (inbuf[count+2] & 255);
        nint += nTemp * 256;

        nint += (inbuf[count+3] & 255);

        // Example: FF FF FF FF sums to -1, which the mask turns into 4294967295.
        unsignedString = (nint & 0xFFFFFFFFL) + "" ;

        return unsignedString;

    }



}
