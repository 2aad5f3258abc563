/*
 * BER-style TLV length encoding and decoding.
 */
package app.ble.codec;

public class TlvLength {
    public byte lengthPrefix;
    public String[] hexValues;

    public TlvLength(String[] hexValues) {
        this.hexValues = hexValues;
    }

    /**
     * Below 128 the length takes one byte. From 128 up it takes 0x80 plus the count of big-endian
     * bytes, then those bytes: 300 is hex "12c", padded to "012c", giving 82 01 2C. Unlike
     * ApduUtil.encodeTlvLength, 128 itself uses the long form (81 80).
     */
    public final byte[] encodeLength(int length) {
        int oddDigits = 0;
        byte[] longForm = null;
        byte[] shortForm = {(byte) length};
        if (length >= 128) {
            String hexString = Integer.toHexString(length);
            if (hexString.length() % 2 != 0) {
                oddDigits = 1;
            }
            byte[] hexToBytes = HexUtil.hexToBytes(oddDigits != 0 ? "0" + hexString : hexString);
            // Long form: first byte is 0x80 plus the number of length bytes
            byte prefix = (byte) (hexToBytes.length + 128);
            byte[] encoded = new byte[hexToBytes.length + 1];
            encoded[0] = prefix;
            System.arraycopy(hexToBytes, 0, encoded, 1, hexToBytes.length);
            longForm = encoded;
        }
        return longForm == null ? shortForm : longForm;
    }

    /**
     * Returns {length, count of extra length bytes}. A short form gives a count of 0; 82 01 2C
     * gives {300, 2}.
     */
    public static int[] decodeLength(byte[] data) {
        int[] result = new int[2];
        result[0] = data[0] & 255;
        if (result[0] >= 128) {
            result[1] = (result[0] & 255) - 128;
            byte[] lengthBytes = new byte[result[1]];
            System.arraycopy(data, 1, lengthBytes, 0, result[1]);
            result[0] = Integer.parseInt(HexUtil.bytesToHex(lengthBytes), 16);
        }
        return result;
    }
}
