/*
 * Converts between hex strings, byte arrays, Base64, GBK strings and big-endian ints. hexToBin and
 * binToHex do the hex work by hand, nibble by nibble, and the Base64 helpers chain them with the
 * library Base64 codec. Several failures show up as null returns or printed stack traces rather
 * than thrown exceptions.
 */
package com.zalvarex.common.util;

import com.base.library.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * @Description:  字节工具
 */
public class ByteUtil {
    /**
     * 把16进制Sring转换成字节数据
     *
     * @param shex    源16进制字符串
     * @return        字节数据，若失败，返回 null
     */
    public static byte[] hexToBin (String shex) {
        int i;
        int c;
        byte uu = 0;
        int bFirst = 1;
        int pos = 0;

        /* 输入有效性检查 */
        if (shex == null)
            return null;

        /* 字串长度至少为2 */
        if ((shex.length() / 2) == 0)
            return null;
        byte[] bin = new byte[shex.length() / 2];
        /* 整个字串转换 */
        for (i = 0; i < shex.length(); i++) {
            // bFirst starts at 1, so the first flip marks a high nibble. For "A5", 10 is stored,
            // then 5 | (10 << 4) = 0xA5 is written.
            bFirst ^= 0x01;        //高4位与低4位交替进行
            c = shex.charAt(i);
            if (c >= '0' && c <= '9') {
                c -= '0';
            } else if (c >= 'a' && c <= 'f') {
                c -= 'a';
                c += 10;
            } else if (c >= 'A' && c <= 'F') {
                c -= 'A';
                c += 10;
            } else {
                // Any non-hex character discards the bytes decoded so far and returns null.
                return null;//结束
            }
            if (bFirst == 0) { //高4位
                uu = (byte) c; //暂存高4位
            } else {
                bin[pos++] = (byte) ((byte) c | (uu << 4));
            }
        }
        return bin;
    }

    public static String hexStr2Str(String hex, String charset) {
        int max = hex.length() / 2;//字节的个数,默认8位
        byte[] tmpbytes = new byte[max];
        for(int i=0; i<max; i++) {
            try {// 每两位为一个字节
                int begin =i * 2;
                int end = begin + 2;
                // A pair that fails to parse leaves its byte at 0 and only prints the stack trace;
                // an odd trailing character is ignored.
                int b = Integer.parseInt(hex.substring(begin, end), 16);
                tmpbytes[i] = (byte) (b & 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // If the charset is unknown, hex keeps its input value, so the original hex string is
            // returned.
            hex = new String(tmpbytes, charset);//byte[] -> String
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hex;
    }
    /**
     *把字节数据转换成16进制String（大写，无分隔）
     *
     * @param bin       源字节数据
     * @param index      字节开始位置
     * @param len       字节长度
     * @return          String字串，若失败，返回 null
     */
    public static String binToHex (byte[] bin, int index, int len) {
        String strBCD = null;
        byte[] strHex = new byte[len * 2];
        byte[] ascii = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38,
                0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46};
        int j = 0;

        // A len of zero returns null, as for an empty array from base64ToHex.
        if(len <= 0)
            return null;

        /* 逐个字符转换 */
        for (int i = 0; i < len; i++) {
            int c = (int) bin[index];
            if (c >= 0) {
                index = index + 1;
            }else{
                // Negative bytes are shifted into 0..255 so the nibble indexes stay in range; -1
                // becomes 255 and yields "FF".
                c = 256 + (int)bin[index];
                index = index + 1;
            }
            strHex[j++] = ascii[c >> 4]; /* 字节高4位 */
            strHex[j++] = ascii[c & 0xf];/* 字节低4位 */
        }

        try {
            strBCD = new String(strHex,"GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        System.out.println("binToHex:"+ strBCD);
        return strBCD;
    }

    /**
     * 字节数组转int(大端模式)
     *
     * @param bVal 源字节数组
     * @param nLen 字节个数，须在1到4之间，否则返回0
     * @return
     */
    public static int bigBytesToInt( byte[] bVal, int nLen) {
        if(nLen <= 0 ||nLen > 4){
            return 0 ;
        }
        int nResult = 0;
        for (int i = 0; i < nLen; i++ ) {
            // Masking with 0xFF stops sign extension. {0x01, 0x02} with nLen 2 gives 0x0102 = 258,
            // and four bytes whose first is 0x80 or above give a negative int.
            nResult = (nResult << 8) | (bVal[i] & 0x000000FF);
        }

        return nResult;
    }
    /**
     * 字节数组转字符串(gbk)，遇到0结束
     *
     * @param data   源字节数组
     * @param nStart 开始位置
     * @param nLen   最大长度
     * @return
     */
    public static String byteToString(byte[] data,int nStart,int nLen){
        // Returns null when the first byte is 0. Otherwise it copies up to nLen bytes, stopping
        // before the first 0, and decodes them as GBK.
        if(data[nStart] == 0){
            return null;
        }
        int j=0;
        for(j=0;j<nLen;j++){
            if(data[nStart+j] == 0){
                break;
            }
        }
        byte[] cValue = new byte[j];
        System.arraycopy(data, nStart, cValue, 0, j);
        String sStr = null;
        try {
            sStr = new String(cValue,"gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sStr;
    }

    public static String hexToBase64(String hexStr){
        return Base64.encode(ByteUtil.hexToBin(hexStr));
    }

    public static String base64ToHex(String base64){
        byte[] bytes=Base64.decode(base64);
        return ByteUtil.binToHex(bytes,0,bytes.length);
    }
}
