/*
 * Converts between byte arrays and uppercase hexadecimal strings, and joins a list of byte arrays
 * into one; TlvLength uses the encoder when reading multi-byte lengths.
 */
package app.ble;

import java.util.ArrayList;

public final class HexUtil {

    /**
     * 解码16进制
     * @param s 16进制字符串
     * @return 字节数组
     */
    public static byte[] decodeHex(String s) {
        if (s == null || s.equals("")) {
            return new byte[0];
        }
        // Upper-casing lets lowercase digits match the lookup string.
        s = s.toUpperCase();
        // Two characters make one byte, so a trailing odd character is ignored; "1a2" gives the
        // single byte 0x1A.
        int len = s.length() / 2;
        char[] input = s.toCharArray();
        byte[] output = new byte[len];
        for (int i = 0; i < len; i++) {
            output[i] = (byte) ("0123456789ABCDEF".indexOf(input[i * 2])<<4 | "0123456789ABCDEF".indexOf(input[i * 2 + 1]));
        }
        return output;
    }

    /**
     * 编码字节数组为16进制字符串
     * @param b 字节数组
     * @return 16进制字符串
     */
    public static String encodeHex(byte[] b) {
        StringBuilder builder = new StringBuilder("");
        if (b != null && b.length > 0) {
            String hex;
            for(byte value : b) {
                // Masking with 0xff reads the byte as unsigned, so -1 becomes "ff".
                hex = Integer.toHexString(value & 0xff);
                // Pads single-digit values, so 0x05 becomes "05".
                if (hex.length() < 2)
                    builder.append(0);
                builder.append(hex);
            }
            return builder.toString().toUpperCase();
        }
        return "";
    }

    /**
     * 连接字节数组
     * @param partList 各字节数组
     * @return 字节数组
     */
    public static byte[] concat(ArrayList<byte[]> partList) {
        byte[] ret;
        int len = 0;
        // The first pass sizes the result so each part is copied once.
        for (byte[] part : partList) {
            len += part.length;
        }
        ret = new byte[len];
        int i = 0;
        for (byte[] part : partList) {
            System.arraycopy(part, 0, ret, i, part.length);
            i += part.length;
        }
        return ret;
    }
}
