/*
 * Static helpers that convert between byte arrays, byte lists, hexadecimal text, GBK strings and
 * big- or little-endian integers, plus small helpers for sleeping and for reading device and app
 * version text. binToHex produces uppercase hex, which hexToBin and hexToStr parse back into bytes
 * or GBK text. binToStr chains binToHex into hexToStr, so it decodes a byte range as GBK by way of
 * hex. Nothing is kept between calls except the compiled integer pattern.
 */
package com.lannovio.ble.sdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class Utils {
    /**
     * The digit part uses *, so an empty string or a lone sign such as "-" also matches.
     */
    public final static Pattern integerPattern = Pattern.compile("^[-\\+]?[\\d]*$");

    /**
     * A null array throws NullPointerException on in.length.
     */
    public static List<Byte> arrayToList(byte[] in) {
        List<Byte> out = new ArrayList<>(in.length);
        for (int i = 0; i < in.length; i++) {
            out.add(in[i]);
        }

        return out;
    }

    /**
     * Reads only the first four bytes as a big-endian value and needs at least four. Example
     * {0x00,0x00,0x01,0x02} gives 258. The long mask is cast back to int, so a top bit set gives a
     * negative result: {0x80,0,0,0} gives Integer.MIN_VALUE.
     */
    public static int bigBytesToInt(final byte[] in) {
        int a0 = (in[0] & 0xFF) << 24;
        int a1 = (in[1] & 0xFF) << 16;
        int a2 = (in[2] & 0xFF) << 8;
        int a3 = (in[3] & 0xFF);
        long outUnsign = (a0 | a1 | a2 | a3) & 0xFFFFFFFFL;
        int out = (int) outUnsign;

        return out;
    }

    /**
     * 将二进制转换为十六进制字符串
     *
     * @param data
     * @param offset
     * @param length
     * @return String
     */
    public static String binToHex(byte[] data, int offset, int length) {
        byte[] buf = new byte[length * 2];
        int a = 0;
        int h = 0;
        int l = 0;
        int i = 0;
        String swapStr = null;
        // Indexed by nibble value 0 to 15; the last six entries are 'A' to 'F', so the output is
        // always uppercase.
        byte[] swapBytes = {(byte) 0x30, (byte) 0x31, (byte) 0x32, (byte) 0x33, (byte) 0x34, (byte) 0x35, (byte) 0x36, (byte) 0x37,
                (byte) 0x38, (byte) 0x39, ('A'), ('B'), ('C'), ('D'), ('E'), ('F')};

        // A null array or a length of zero or less yields an empty string, not null.
        if (data == null || length <= 0) {
            return "";
        }

        i = 0;
        for (int k = 0; k < length; k++) {
            // Turns the signed byte into 0 to 255 before splitting it into nibbles. Example: byte
            // 0xAB is -85, becomes 171, then 171 >> 4 = 10 gives 'A' and 171 & 0x0F = 11 gives
            // 'B'.
            a = data[offset] < 0 ? data[offset] + 256 : data[offset];
            offset++;
            h = swapBytes[a >> 4];
            l = swapBytes[a & 0x0F];
            buf[i++] = (byte) h;
            buf[i++] = (byte) l;
        }
        try {
            // Null is returned only if the GBK charset is unsupported.
            swapStr = new String(buf, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        return swapStr;
    }

    /**
     * An empty range gives "" from binToHex and then from hexToStr; a null from binToHex is passed
     * on as null.
     */
    public static String binToStr(byte[] data, int offset, int length) {
        String hexStr = null;

        hexStr = Utils.binToHex(data, offset, length);

        if (hexStr == null) {
            return null;
        }
        return Utils.hexToStr(hexStr);
    }

    /**
     * 读取以0结尾的GBK字符串，最长maxlen字节
     *
     * @param bytes
     * @param start
     * @param maxlen
     * @return
     */
    public static String byteToString(byte[] bytes, int start, int maxlen)
    {
        byte[] str;
        int i;

        String strez = null;
        // A zero first byte returns null rather than an empty string.
        if (bytes[start] == 0) {
            return null;
        }
        // find nul-terminated string length
        for (i = 0; i < maxlen; i++) {
            // Stops at the first zero byte; if none appears within maxlen bytes, exactly maxlen
            // bytes are taken. Example: bytes 0x41,0x42,0x00 with maxlen 20 give a two-byte
            // string. With no zero in range, start + maxlen past the array end throws
            // ArrayIndexOutOfBoundsException.
            if (bytes[start + i] == 0) {
                break;
            }
        }
        str = new byte[i];
        System.arraycopy(bytes, start, str, 0, i);
        try {
            strez = new String(str, "gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strez;
    }


    public static int calcPercent(double num, double total) { // 除
        // Rounds the ratio to two decimals half-up before scaling, so 1/3 gives 0.33 and then 33,
        // and 2/3 gives 0.67 and then 67. A total of 0 gives Infinity or NaN, which
        // BigDecimal.valueOf rejects with NumberFormatException.
        double df3 = BigDecimal.valueOf(num / total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        return (int) Math.round(df3 * 100);
    }

    public static void delayms(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取手机的系统信息
     *
     * @return
     */
    public static String getSystemInfo() {
        // Brand, model and OS release are joined into one line, separated by spaces.
        StringBuilder sb = new StringBuilder();
        // 手机品牌
        sb.append("手机厂商：" + Build.BRAND);
        // 手机型号
        sb.append("   手机型号：" + Build.MODEL);
        // 系统版本号
        sb.append("   系统版本号：" + Build.VERSION.RELEASE);
        return sb.toString();
    }

    /**
     * 获取当前的版本名称
     *
     * @param context
     * @return String
     */
    public static String getVersion(Context context) {
        String version = "";
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // If the package lookup fails, the result is just "V"; a null versionName gives "Vnull"
        // through string concatenation.
        return "V" + version;
    }

    /**
     * 将十六进制的字符串转换成二进制数组
     *
     * @param hexStr
     * @return
     */
    public static byte[] hexToBin(String hexStr) {
        if (hexStr == null) return null;
        byte tmpByte = 0x00;
        byte curByte = 0x00;
        byte[] byte_d = null;
        int x = 0;
        int y = 0;
        int swap = 1;
        int i, len;
        // Two characters make one byte. A single character gives len 0 and returns null. With an
        // odd length the last character is still checked but then dropped: "ABC" yields only 0xAB.
        len = hexStr.length() / 2;
        if (len == 0) {
            return null;
        }
        byte_d = new byte[len];

        for (i = 0; i < hexStr.length(); i++) {
            // swap starts at 1, so it reads 0 on even indexes (high nibble, kept in tmpByte) and 1
            // on odd indexes (low nibble, completing a byte).
            swap = swap ^ 1;
            x = hexStr.charAt(i);

            if (x >= 0x30 && x <= 0x39) {
                x = x - 0x30;
            } else if (x >= 0x61 && x <= 0x66) {
                x = x - 0x61 + 10;
            } else if (x >= 0x41 && x <= 0x46) {
                x = x - 0x41 + 10;
            } else {
                // Any character other than 0-9, a-f or A-F aborts the whole conversion with null.
                return null;
            }

            curByte = (byte) x;
            if (swap == 0) {
                tmpByte = curByte;
            }
            if (swap != 0) {
                // curByte is always 0 to 15 here, so OR-ing it under the shifted high nibble
                // cannot disturb other bits. Example "1F": 1 << 4 | 15 = 0x1F.
                byte_d[y] = (byte) ((tmpByte << 4) | curByte);
                y++;
            }
        }
        return byte_d;
    }

    /**
     * 将十六进制的字符串按GBK解码成字符串
     *
     * @param hexStr
     * @return String
     */
    public static String hexToStr(String hexStr) {
        if (hexStr == null) {
            return "";
        }

        String s = "0123456789ABCDEF";
        char[] chars = hexStr.toCharArray(); // 把字符中转换为字符数组
        int len = hexStr.length() / 2;
        byte[] bytes = new byte[len]; // 新建一个字节数组
        for (int i = 0; i < len; i++) // 遍历数组
        {
            int pos = i * 2; // 两个字符对应一个byte
            // Only uppercase digits are found by indexOf; & 255 keeps the low eight bits of the
            // sum. Example "4142" gives bytes 0x41 and 0x42. An odd trailing character is ignored
            // because len rounds down.
            bytes[i] = (byte) ("0123456789ABCDEF".indexOf(chars[pos]) * 16 + "0123456789ABCDEF".indexOf(chars[pos + 1]) & 255);
        }

        try {
            s = new String(bytes, "gbk");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * @param num
     * @return String
     * @Description: 十进制数转换成十六进制字符串
     */
    public static String intToHex(int num) {
        char[] digit = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        StringBuffer result = new StringBuffer();

        // Collects digits from the least significant end, then reverses them: 255 gives 'F','F'
        // and then "FF". Zero skips the loop and returns "". A negative num makes num % 16
        // negative, and the digit lookup throws ArrayIndexOutOfBoundsException.
        while (num != 0) {
            result.append(digit[num % 16]);
            num = num / 16;
        }

        result = result.reverse();

        return result.toString();
    }

    /**
     * 截取数组
     *
     * @param source
     * @param pos
     * @param len
     * @return
     */
    public static byte[] interceptArray(byte[] source, int pos, int len) {
        byte[] result = null;

        // A negative len or pos, or a len longer than source, returns the same array instance, not
        // a copy. A pos + len past the end still reaches arraycopy and throws, for example pos 8
        // and len 4 on a 10-byte source.
        if (len < 0 || len > source.length || pos < 0) {
            // 返回源数组
            return source;
        }

        if (len == 0) {
            return new byte[0];
        }

        result = new byte[len];

        System.arraycopy(source, pos, result, 0, len);

        return result;
    }

    public static boolean isInteger(String str) {
        return integerPattern.matcher(str).matches();
    }

    public static byte[] listToArray(List<Byte> arr, int offset, int len) {
        // A null or empty list yields an empty array whatever len is; otherwise offset + len must
        // stay within the list.
        if (arr == null || arr.size() <= 0) return new byte[0];
        byte[] newArr = new byte[len];
        for (int i = 0; i < len; i++) {
            newArr[i] = arr.get(offset + i);
        }
        return newArr;
    }

    public static String listToHex(List<Byte> arr) {
        byte[] byteArr = new byte[arr.size()];
        for (int i = 0; i < arr.size(); i++) {
            byteArr[i] = arr.get(i);
        }
        // An empty list gives "" because binToHex treats length 0 as empty.
        return binToHex(byteArr, 0, byteArr.length);
    }

    public static byte[] strToBin(String src) {
        byte[] out = null;

        try {
            // Null is returned only when GBK encoding is unsupported.
            out = src.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return out;
    }

    /**
     * 将字符串转换为十六进制字符串
     *
     * @return String
     */
    public static String strToHex(String p_str) {
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        // Encodes with the platform default charset, not GBK as strToBin does.
        byte[] bs = p_str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            // bs[i] is sign-extended to int, and masking with 0xF0 drops those sign bits: byte
            // 0xC3 gives (0xC3 & 0xF0) >> 4 = 12, which is 'C'.
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }
        return sb.toString().trim();
    }

    /**
     * @param value
     * @param len   2 输出2字节，否则输出4字节
     * @return byte[]
     * @Description: 整型数转换成大端字节序数组
     */
    public static byte[] bigIntToBytes(int value, int len) {
        byte[] bytes = null;
        // Only len 2 gives two bytes, keeping the low 16 bits: 0x1234 gives {0x12,0x34}. Any other
        // len gives four bytes; the byte cast keeps the low eight bits after each shift, so the
        // sign of the shift does not matter.
        if (len == 2) {
            bytes = new byte[2];
            bytes[0] = (byte) ((value & 0xFF00) >> 8);
            bytes[1] = (byte) (value & 0xFF);
        } else {
            bytes = new byte[4];
            bytes[0] = (byte) ((value & 0xFF000000) >> 24);
            bytes[1] = (byte) ((value & 0xFF0000) >> 16);
            bytes[2] = (byte) ((value & 0xFF00) >> 8);
            bytes[3] = (byte) (value & 0xFF);
        }

        return bytes;
    }

    /**
     * @param value
     * @return byte[]
     * @Description: 整型数转换成小端字节序数组
     */
    public static byte[] intToBytes(int value) {
        byte[] bytes = null;
        bytes = new byte[4];
        // Least significant byte first: 0x12345678 gives {0x78,0x56,0x34,0x12}.
        bytes[0] = (byte) (value & 0xFF);
        bytes[1] = (byte) ((value & 0xFF00) >> 8);
        bytes[2] = (byte) ((value & 0xFF0000) >> 16);
        bytes[3] = (byte) ((value & 0xFF000000) >> 24);

        return bytes;
    }

}
