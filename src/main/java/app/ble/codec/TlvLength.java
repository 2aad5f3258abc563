package app.ble.codec;

public class TlvLength {
    public byte lengthPrefix;
    public String[] hexValues;

    public TlvLength(String[] strArr) {
        this.hexValues = strArr;
    }

    /**
     * Values below 128 fit in one byte, and larger ones use the long form: 300 (0x12C) is padded
     * to "012c" and encoded as 82 01 2C.
     */
    public final byte[] encodeLength(int i) {
        int i2 = 0;
        byte[] bArr = null;
        byte[] bArr2 = {(byte) i};
        if (i >= 128) {
            String hexString2 = Integer.toHexString(i);
            if (hexString2.length() % 2 != 0) {
                i2 = 1;
            }
            byte[] hexToBytes = HexUtil.hexToBytes(i2 != 0 ? "0" + hexString2 : hexString2);
            // Long form: first byte is 0x80 plus the number of length bytes
            byte prefix = (byte) (hexToBytes.length + 128);
            byte[] bArr3 = new byte[hexToBytes.length + 1];
            bArr3[0] = prefix;
            System.arraycopy(hexToBytes, 0, bArr3, 1, hexToBytes.length);
            bArr = bArr3;
        }
        return bArr == null ? bArr2 : bArr;
    }

    /**
     * Returns {length, count of extra length bytes}: 82 01 2C gives {300, 2}, and 05 gives {5, 0}.
     */
    public static int[] decodeLength(byte[] bArr) {
        int[] iArr = new int[2];
        iArr[0] = bArr[0] & 255;
        if (iArr[0] >= 128) {
            iArr[1] = (iArr[0] & 255) - 128;
            byte[] bArr2 = new byte[iArr[1]];
            System.arraycopy(bArr, 1, bArr2, 0, iArr[1]);
            iArr[0] = Integer.parseInt(HexUtil.bytesToHex(bArr2), 16);
        }
        return iArr;
    }
}
