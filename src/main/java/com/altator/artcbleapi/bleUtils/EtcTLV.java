/*
 * Reads and writes the length field of a tag-length-value record. Lengths under 128 use one byte;
 * larger ones use a lead byte of 0x80 plus a count, followed by that many big-endian length bytes.
 * An instance holds a tag byte and a string array of values.
 */
package com.altator.artcbleapi.bleUtils;

public class EtcTLV {

    //标签 Tag
    public byte tag;
    // Value
    public String[] values;

    public EtcTLV(String[] content) {
        this.values = content;
    }

    //解析数据包中 Length 的长度
    public static int[] decodeLength(byte[] data){
        int dataLength;
        int byteNumStr;
        byte[] NumStr;
        // deco[1] stays 0 when the length fits in the first byte alone.
        int[] deco = new int[2];//0表示长度值 1表示长度数据占多少个字节
        dataLength = data[0] & 0xff;

        if (dataLength < 128) {
            deco[0] =dataLength;
        }
        else {
            // Example: bytes 0x82 0x01 0x2C give a count of 2, hex "012C" and a length of 300, so
            // the result is {300, 2}.
            byteNumStr = (data[0] & 0xff) - 128;
            NumStr = new byte[byteNumStr];
            System.arraycopy(data, 1, NumStr, 0,byteNumStr);
            dataLength = Integer.parseInt(DataTool.bytesToHex(NumStr), 16);
            deco[0] =dataLength;
            deco[1] =byteNumStr;
        }
        return deco;
    }

    public final byte[] encodeLength(int length) {
        byte[] lenbyte = null;
        if (length < 0x80) {
            lenbyte = new byte[1];
            lenbyte[0]=(byte) length;
        } else {
            // Example: 300 becomes "12c", padded to "012c" so the hex parses in whole bytes,
            // giving 0x01 0x2C. The output is 0x82 0x01 0x2C.
            String lenstr=Integer.toHexString(length);
            if(lenstr.length() % 2 != 0) lenstr = "0" + lenstr;
            byte[] lentmp = DataTool.hexToBytes(lenstr);
            byte headLength = (byte)(((byte)lentmp.length) + 0x80);
            lenbyte = new byte[1+lentmp.length];
            lenbyte[0] = headLength;
            System.arraycopy(lentmp, 0, lenbyte, 1, lentmp.length);
        }
        return lenbyte;
    }
}
