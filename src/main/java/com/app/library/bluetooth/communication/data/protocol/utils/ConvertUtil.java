/*
 * Static helpers convert between ints, longs, byte arrays and hex strings, compute protocol
 * checksums and packed fields, and format money, decimals and vehicle plates. Several methods
 * chain: xorWithString parses both inputs with hexStringToBytes, XORs them with xorWithKey and
 * formats the result with bytesToHexString. intToHexString and longToHexString pad through
 * startWithAddZero. calInStationNo and String2UnixDate parse hex through hexToTen. The class holds
 * no fields, so calls need no order, and the only side effect is logging.
 */
package com.app.library.bluetooth.communication.data.protocol.utils;

import com.privevia.log.LogUtil;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class ConvertUtil {
    /**
     * 使用静态方法将数值转换成十六进制字符串
     *
     * @param val  整数
     * @param size 字符串的长度,不足补零
     * @return
     */
    public static String intToHexString(int val, int size) {
        // Negative values give the full two's-complement form, so -1 becomes "ffffffff"; output
        // stays lower case, unlike bytesToHexString.
        String hexStr = Integer.toHexString(val);
        if (hexStr.length() > size) {
            // Keeps the lowest digits: 0x1A3 with size 2 gives "a3". Shorter strings are
            // left-padded, so 0xA with size 4 gives "000a".
            hexStr = hexStr.substring(hexStr.length() - size);
        } else if (hexStr.length() < size) {
            hexStr = startWithAddZero(hexStr, size);
        }
        return hexStr;
    }

    public static String longToHexString(long val, int size) {
        String hexStr = Long.toHexString(val);
        if (hexStr.length() > size) {
            hexStr = hexStr.substring(hexStr.length() - size);
        } else if (hexStr.length() < size) {
            hexStr = startWithAddZero(hexStr, size);
        }
        return hexStr;
    }


    /**
     * 使用静态方法将十六进制byte数组转换成十六进制字符串
     *
     * @param b byte数组
     * @return
     */
    public static String bytesToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder("");
        if (b == null || b.length <= 0) {
            return "";
        }
        for (int aB : b) {
            // Masking with 0xFF makes the byte unsigned, so (byte) -1 prints as "ff" rather than a
            // sign-extended int.
            String hex = Integer.toHexString(aB & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        // Upper case is applied once at the end, so {0x0A, (byte) 0xFF} yields "0AFF".
        return sb.toString().toUpperCase();
    }


    /**
     * 使用静态方法将十六进制byte数组转换成十六进制字符串
     *
     * @param b byte数组
     * @return
     */
    public static String bytesToHexString(byte[] b, int len) {
        StringBuilder sb = new StringBuilder("");
        if (b == null || b.length <= 0) {
            return "";
        }
        // Reads the first len bytes, so len must not exceed b.length; the null and empty check
        // above runs before len is used.
        for (int i = 0; i < len; i++) {
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }
        return sb.toString().toUpperCase();
    }

    /**
     * 字符串前补0，直到满足长度；超长则截断
     *
     * @param text
     * @param max
     * @return
     */
    public static String startWithAddZero(String text, int max) {
        // Truncation keeps the leading characters, whereas intToHexString keeps the trailing ones;
        // it only calls here when the text is already shorter.
        if (text.length() > max) {
            return text.substring(0, max);
        }
        int len = text.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0, m = max - len; i < m; i++) {
            sb.append("0");
        }
        sb.append(text);
        return sb.toString();
    }


    /**
     * 字符串后补0，直到满足长度；超长则截断
     *
     * @param text
     * @param max
     * @return
     */
    public static String endWithAddZero(String text, int max) {
        if (text.length() > max) {
            return text.substring(0, max);
        }
        int len = text.length();
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        for (int i = 0, m = max - len; i < m; i++) {
            sb.append("0");
        }
        return sb.toString();
    }

    /**
     * 获取后缀值 xor
     *
     * @return
     */
    public static byte getBcc(byte[] arr, int len) {
        // XOR of arr[1] through arr[len-1], so the first byte is left out of the check value; len
        // of 0 or 1 gives 0.
        byte bcc = 0;
        for (int i = 1; i < len; i++) // 从索引值为 1 的元素开始异或
        {
            bcc ^= arr[i];

        }
        return bcc;
    }

    /**
     * 整型数值转化为字节数组
     *
     * @param n
     * @param buf
     */
    public static void intToByteArray(int n, byte[] buf, int index, boolean bigEnded) {
        //这里高位在前
        if (bigEnded) {
            // Big-endian: 0x12345678 stores 12 34 56 78 starting at index; buf needs index + 3 to
            // be in range.
            buf[index + 3] = (byte) (n & 0xff);
            buf[index + 2] = (byte) (n >> 8 & 0xff);
            buf[index + 1] = (byte) (n >> 16 & 0xff);
            buf[index] = (byte) (n >>> 24);
        } else {
            // Little-endian: the same value stores 78 56 34 12.
            buf[index] = (byte) (n & 0xff);
            buf[index + 1] = (byte) (n >> 8 & 0xff);
            buf[index + 2] = (byte) (n >> 16 & 0xff);
            buf[index + 3] = (byte) (n >>> 24);
            //这里高位在后
        }
    }

    /**
     * 字节数组转化为整型数值
     *
     * @param buf
     * @param index
     * @return
     */
    public static int byteArrayToInt(byte[] buf, int index, boolean bigEnded) {
        // Each byte is masked into its own 8-bit lane, since a plain shift of a negative byte
        // would sign-extend over the higher lanes; (b << 24) >>> 8 places a byte in bits 16 to 23
        // without sign bits.
        if (bigEnded) {
            //这里高位在前
            return buf[index + 3] & 0xFF | (buf[index + 2] << 8) & 0xFF00
                    | (buf[index + 1] << 24) >>> 8 | (buf[index] << 24);
        } else {
            return buf[index] & 0xFF | (buf[index + 1] << 8) & 0xFF00
                    | (buf[index + 2] << 24) >>> 8 | (buf[index + 3] << 24);
            //这里高位在后
        }
    }

    /**
     * bytes转二进制再转10进制 (计算入口站)
     *
     * @return
     */
    public static int calInStationNo(String hexStr) {
        // The first two hex digits are emitted as a decimal prefix with no padding.
        String num = hexToTen(hexStr.substring(0, 2)) + "";
        //为了保证转2进制后位移数为8位,前面补0
        String binary = Integer.toBinaryString((int) hexToTen(hexStr.substring(2, hexStr.length())));
        if (binary.length() < 8) {
            int j = 8 - binary.length();
            for (int i = 0; i < j; i++) {
                binary = "0" + binary;
            }
        }
        String binary1 = "00000" + binary.substring(0, 3);
        String binary2 = "000" + binary.substring(3, binary.length());
        // Each field is padded to two decimal digits before the three parts are joined and parsed
        // as one int.
        String stationNo = num + String.format("%02d", toTenFromBinaryString(binary1)) + String.format("%02d", toTenFromBinaryString(binary2));
        return Integer.valueOf(stationNo);
    }


    /**
     * 二进制转10进制
     *
     * @param string
     * @return
     */
    public static int toTenFromBinaryString(String string) {
        // Parses in base 2, so "00000101" gives 5; a non-binary string throws
        // NumberFormatException.
        Integer b = Integer.valueOf(string, 2);
        return Integer.parseInt(b.toString());
    }

    /**
     * 十六进制转10进制
     *
     * @param hexStr
     * @return
     */
    public static long hexToTen(String hexStr) {
        //大数值转型
        BigInteger bigInteger = new BigInteger(hexStr, 16);
        // longValue keeps only the low 64 bits, so more than 16 hex digits lose their high part;
        // an empty or non-hex string throws NumberFormatException.
        return bigInteger.longValue();
    }

    /**
     * 十六进制秒数转换为日期
     *
     * @param hexStr
     * @return
     */
    public static Date String2UnixDate(String hexStr) {
        // The hex value is seconds since the Unix epoch, turned into milliseconds for Date;
        // "00000E10" is 3600 s, one hour past the epoch.
        long time = hexToTen(hexStr) * 1000L;
        LogUtil.i("test", "timePlke=" + time);
        return new Date(time);
    }

    /**
     * 两byte数组相异或
     *
     * @return
     */
    public static byte[] xorWithKey(byte[] t1, byte[] t2) {
        // The output length follows t1, and any extra bytes in t2 are ignored.
        byte[] out = new byte[t1.length];
        // 如果下面报错的话，是因为t2的字节长度小于t1
        for (int i = 0; i < t1.length; i++) {
            out[i] = (byte) (t1[i] ^ t2[i]);
        }
        return out;
    }


    /**
     * 两十六进制字符串相异或
     *
     * @param s1
     * @param s2
     * @return
     */
    public static String xorWithString(String s1, String s2) {
        // The result is upper case, whatever case the inputs used.
        byte[] bts1 = hexStringToBytes(s1);
        byte[] bts2 = hexStringToBytes(s2);
        byte[] out = xorWithKey(bts1, bts2);
        return bytesToHexString(out);
    }


    /**
     * 字符串转换成十六进制字符转byte数组
     *
     * @param hexString
     * @return byte[]
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }

        // Odd-length input gains a leading zero, so "abc" becomes {0x0A, (byte) 0xBC}.
        if (hexString.length() % 2 == 1) {
            hexString = "0" + hexString;
        }

        hexString = hexString.toLowerCase();
        // The length is already even here, so this is exactly half.
        int len = (hexString.length() + 1) / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[len];
        for (int i = 0; i < len; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }


    /**
     * 字符转byte
     *
     * @param c 字符
     * @return byte
     */
    private static byte charToByte(char c) {
        // Looks up the position in the lowercase digit table, which is why the string is
        // lowercased first.
        return (byte) "0123456789abcdef".indexOf(c);
    }

    public static String fenToYuanStr(long fen) {
        // The fen value is scaled exactly as a decimal, so no precision is lost. The
        // locale fixes '.' as the separator, so 12345 gives "123.45".
        return String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", BigDecimal.valueOf(fen, 2));
    }

    public static String fenIntToYuanStr(int fen) {
        // Same conversion as fenToYuanStr for an int amount; -5 gives "-0.05".
        return String.format(Locale.SIMPLIFIED_CHINESE, "%.2f", BigDecimal.valueOf(fen, 2));
    }

    /**
     * Any character that is not a hex digit is skipped, so "12 3A-f" yields the digits 1,2,3,A,f
     * and the bytes {0x12, 0x3A, (byte) 0xF0}.
     */
    public static byte[] hexToBin(String hex) {
        int sz = hex.length();
        int cvt = 0, c = 1;

        // 统计有效十六进制字符数
        for (int i = 0; i < sz; i++) {
            char ch = hex.charAt(i);
            if ((ch >= '0' && ch <= '9') || (ch >= 'A' && ch <= 'F') || (ch >= 'a' && ch <= 'f')) {
                cvt++;
            }
        }

        // Rounds up so that an odd digit count still has a byte for its last nibble, which stays
        // in the high half.
        byte[] tmp = new byte[(cvt + 1) / 2];

        // 转换，跳过非十六进制字符
        for (int i = 0, k = 0; i < sz; i++) {
            int ch = hex.charAt(i);

            if (ch >= '0' && ch <= '9') {
                ch -= '0';
            } else if (ch >= 'A' && ch <= 'F') {
                ch -= 'A';
                ch += 0x0A;
            } else if (ch >= 'a' && ch <= 'f') {
                ch -= 'a';
                ch += 0x0A;
            } else {
                ch = -1;
            }

            if (ch < 0) {
                continue;
            }

            // c is 1 when the next digit is a high nibble and 0 when it completes the current
            // byte; k advances only after a low nibble.
            if (c == 1) {
                tmp[k] = (byte) (ch << 4);
            } else {
                tmp[k] = (byte) (tmp[k] | ch);
                k = k + 1;
            }
            c ^= 1;
        }
        return tmp;
    }

    /**
     * 从start位置向前读取count个字节，组成整数
     */
    public static int hexToIntLittleEndian(byte[] bytes, int start, int count) {
        int result = 0;
        // Reads backwards from start, and each earlier byte is shifted in below the ones already
        // read, so lower indices are less significant: {0x12, 0x34} with start 1 and count 2 gives
        // 0x3412. The loop also stops when start drops below zero.
        for (; start >= 0 && count > 0; start--, count--) {
            result = result << 8 | bytes[start] & 0xff;
        }
        return result;
    }

    public static int hexStrToInt(String hexstr, int defValue) {
        // Surrounding whitespace is removed before the empty check, so "  " also yields defValue.
        String str = hexstr.trim();
        int result = 0;
        if (str.length() == 0) {
            result = defValue;
        } else {

            // Values above 7FFFFFFF, such as "FFFFFFFF", fail here. Parse failures, like blank
            // input, return defValue.
            try {
                result = Integer.valueOf(str, 16);
            } catch (NumberFormatException e) {
                result = defValue;
                LogUtil.i("异常信息:" + ExceptionUtils.getStackTrace(e));
            }
        }
        return result;
    }

    public static String doubleToString(double d, int num) {
        //去除精度
        String t = String.valueOf(d);
        // Scientific notation such as "1.0E-7" is expanded to plain digits so the decimal point
        // search below works.
        if (t.indexOf('E') != -1) {
            t = BigDecimal.valueOf(d).toPlainString();
        }
        int index = t.lastIndexOf(".");
        if (index == -1) {
            return t + "." + "00000000000000000000".substring(0, num);
        } else if (t.length() - 1 - index >= num) {
            // Extra digits are cut off, not rounded: 3.14159 with num 2 gives "3.14".
            return t.substring(0, index + num + 1);
        } else {
            // Short fractions are right-padded with zeros: 2.5 with num 3 gives "2.500". The pad
            // source limits this to 20 digits.
            return t + "00000000000000000000".substring(0, num - (t.length() - 1 - index));
        }
    }

    //匹配判断逻辑
    public static boolean matchResult(String str, String compareStr) {
        // matches() requires the whole of compareStr to fit the pattern; a partial match is false.
        // The pattern is compiled again on each call.
        Pattern pt = Pattern.compile(str);
        Matcher mc = pt.matcher(compareStr);
        if (mc.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * CPC文件匹配逻辑
     */
    public static String matchCPCFile(String str, String compareStr) {
        Pattern pt = Pattern.compile(str);
        Matcher mc = pt.matcher(compareStr);
        // Only upper-case 'F' is replaced, and only when the whole string matches.
        if (mc.matches()) {
            //替换F为0
            return compareStr.replaceAll("F", "0");
        } else {
            return compareStr;
        }
    }

    /**
     * 车牌号校验
     */
    public static boolean matchPlate(String plate) {
        if ("...".equals(plate)) {
            return true;
        }
        return Pattern.compile("^(([\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886][A-Z](([0-9]{5}[DF])|([DF]([A-HJ-NP-Z0-9])[0-9]{4})))|([\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886][A-Z][A-HJ-NP-Z0-9]{4}[A-HJ-NP-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3\u4f7f\u9886]))$")
                .matcher(plate).matches();
    }

    public static String numberTo01Format(int num) {
        // Pads to at least two digits: 7 gives "07", while 123 stays "123".
        return String.format("%02d", num);
    }
}
