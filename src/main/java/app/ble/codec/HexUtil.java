package app.ble.codec;

import java.util.ArrayList;

public class HexUtil {
    public static byte[] hexToBytes(String str) {
        if (str == null || "".equals(str)) {
            return new byte[0];
        }
        String upperCase = str.toUpperCase();
        String str2 = "0123456789ABCDEF";
        // Expects even-length hex, and an odd last character is ignored: "ABC" gives the single
        // byte 0xAB.
        byte[] bArr = new byte[(upperCase.length() / 2)];
        char[] charArray = upperCase.toCharArray();
        for (int i = 0; i < bArr.length; i++) {
            bArr[i] = (byte) ((byte) (str2.indexOf(charArray[i * 2]) << 4) | ((byte) str2.indexOf(charArray[(i * 2) + 1])));
        }
        return bArr;
    }

    public static String bytesToHex(byte[] bArr) {
        StringBuilder sb = new StringBuilder("");
        if (bArr == null || bArr.length <= 0) {
            return "";
        }
        for (byte b : bArr) {
            // Masking with 255 turns negative bytes positive, and single digits get a leading 0:
            // -1 gives "FF", 10 gives "0A".
            String hexString = Integer.toHexString(b & 255);
            if (hexString.length() < 2) {
                sb.append(0);
            }
            sb.append(hexString);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Sums the sizes first so one array is allocated; an empty list gives an empty array.
     */
    public static byte[] concatFrames(ArrayList<byte[]> arrayList) {
        int i = 0;
        for (byte[] bArr : arrayList) {
            i += bArr.length;
        }
        byte[] bArr2 = new byte[i];
        int i2 = 0;
        for (byte[] bArr3 : arrayList) {
            System.arraycopy(bArr3, 0, bArr2, i2, bArr3.length);
            i2 += bArr3.length;
        }
        return bArr2;
    }
}
