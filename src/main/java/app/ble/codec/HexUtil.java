/*
 * Hex and byte-array conversions, plus joining a list of frames into one array.
 */
package app.ble.codec;

import java.util.ArrayList;

public class HexUtil {
    /**
     * Null or empty input gives an empty array. The input is uppercased first, so lowercase digits
     * work. An odd trailing digit is dropped: "A1F" gives one byte, 0xA1.
     */
    public static byte[] hexToBytes(String hex) {
        if (hex == null || "".equals(hex)) {
            return new byte[0];
        }
        String upperCase = hex.toUpperCase();
        String hexDigits = "0123456789ABCDEF";
        byte[] result = new byte[(upperCase.length() / 2)];
        char[] charArray = upperCase.toCharArray();
        for (int i = 0; i < result.length; i++) {
            result[i] = (byte) ((byte) (hexDigits.indexOf(charArray[i * 2]) << 4) | ((byte) hexDigits.indexOf(charArray[(i * 2) + 1])));
        }
        return result;
    }

    /**
     * Two uppercase digits per byte, zero-padded: 0x0A and 0xFF give "0AFF". Null or empty input
     * gives "".
     */
    public static String bytesToHex(byte[] data) {
        StringBuilder sb = new StringBuilder("");
        if (data == null || data.length <= 0) {
            return "";
        }
        for (byte b : data) {
            String hexString = Integer.toHexString(b & 255);
            if (hexString.length() < 2) {
                sb.append(0);
            }
            sb.append(hexString);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Copies frames back to back in list order; an empty list gives an empty array.
     */
    public static byte[] concatFrames(ArrayList<byte[]> arrayList) {
        int totalLength = 0;
        for (byte[] frame : arrayList) {
            totalLength += frame.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (byte[] frame : arrayList) {
            System.arraycopy(frame, 0, result, offset, frame.length);
            offset += frame.length;
        }
        return result;
    }
}
