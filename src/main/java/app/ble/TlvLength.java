/*
 * Encodes and decodes a TLV Length field: one byte below 0x80, otherwise 0x80 plus the count of
 * following big-endian length bytes.
 */
package app.ble;

public final class TlvLength {

    public byte tag;
    public String[] values;

    public TlvLength(String[] values) {
        this.values = values;
    }

    /**
     * 解码16进制Tlv报文Length部分
     * @param lengthBytes 16进制Tlv报文Length部分
     * @return [0]为报文内容部分字节数, [1]为Length部分首字节之后的字节数
     */
    public static int[] decodeLength(byte[] lengthBytes) {
        byte[] bytes = null;
        int[] ret = new int[2];
        ret[0] = (lengthBytes[0] & 0xff);
        // For example, 82 01 00 gives ret[1]=2 and a length of 256; a first byte below 0x80 is the
        // length itself, with ret[1]=0.
        if (ret[0] >= 0x80) {
            ret[1] = (ret[0] & 0xff) - 0x80;
            // Only one to four following bytes, all present in the input, are accepted.
            if (ret[1] < 1 || ret[1] > 4 || ret[1] > lengthBytes.length - 1) {
                throw new IllegalArgumentException("Invalid TLV length: " + ret[1]);
            }
            bytes = new byte[ret[1]];
            System.arraycopy(lengthBytes, 1, bytes, 0, ret[1]);
            // Parsing as long lets four bytes exceed the int range before the check below.
            long length = Long.parseLong(HexUtil.encodeHex(bytes), 16);
            if (length > Integer.MAX_VALUE) {
                throw new IllegalArgumentException("Invalid TLV length: " + length);
            }
            ret[0] = (int) length;
        }
        return ret;
    }

    /**
     * 将Length转换为Tlv报文Length部分的字节数组
     * @param length Length
     * @return Length的16进制表示 (字节数 >= 128 时首字节为 0x80 + 后续字节数)
     */
    public final byte[] encodeLength(int length) {
        byte[] ret;
        if (length >= 0x80) {
            // 300 is hex "12c", padded to "012c" so it splits into whole bytes, giving the result
            // 82 01 2C.
            ret = new byte[1 + ((Integer.toHexString(length).length() % 2) == 0 ? HexUtil.decodeHex(Integer.toHexString(length)) : HexUtil.decodeHex("0" + Integer.toHexString(length))).length];
            byte[] lengthBytes = (Integer.toHexString(length).length() % 2) == 0 ? HexUtil.decodeHex(Integer.toHexString(length)) : HexUtil.decodeHex("0" + Integer.toHexString(length));
            ret[0] = (byte) (0x80 + lengthBytes.length);
            System.arraycopy(lengthBytes, 0, ret, 1, lengthBytes.length);
        } else {
            ret = new byte[]{(byte) length};
        }

        return ret;
    }

}
