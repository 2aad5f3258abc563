/*
 * Decodes fields from toll-related byte buffers into numbers, lower-case hex text, GB2312 strings,
 * formatted dates and Chinese display labels, and also formats the current date. Every method is
 * static and stands alone: callers pass a buffer with offsets or lengths, and the result comes
 * back as a value or string. Apart from the range checks in joinHexBytes and the length check in
 * bytesToInt, offsets and lengths are used as given, so values past the array end throw
 * ArrayIndexOutOfBoundsException. The only shared state is the 8-byte buffer that bytesToLong
 * refills on each call.
 */
package com.aldaria.etcble.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DataParser {
    /**
     * Scratch space used only by bytesToLong; each call clears, fills and flips it, so whatever it
     * holds between calls has no meaning.
     */
    public static ByteBuffer buffer = ByteBuffer.allocate(8);

    /**
     * hi and lo are ASCII hex digit characters; each is parsed with a 0x prefix to get 0..15, and
     * the high one is shifted left 4 and XORed with the low one, which equals OR because the bits
     * don't overlap. Example: '3' and 'F' give 0x3F. A non-hex character makes Byte.decode throw
     * NumberFormatException.
     */
    public static byte combineNibbles(byte hi, byte lo) {
        byte highByte = Byte.decode("0x" + new String(new byte[] {hi})).byteValue();
        byte lowByte = Byte.decode("0x" + new String(new byte[] {lo})).byteValue();
        byte result = (byte) ( highByte << 4 ^ lowByte );

        return result;
    }
    /**
     * Returns today's local date as one YYYYMMDD integer, so later dates compare as larger numbers
     * because month is at most 12 and day at most 31.
     */
    public static int getCurrentDate() {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1; // 月份是从0开始的，需要加1
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // 计算整数形式的日期 (YYYYMMDD)
        int dateAsInt = year * 10000 + month * 100 + day;
        return dateAsInt;
    }

    /**
     * Codes 1..6 map to the closed MTC/ETC entry and exit labels and the two open-mode labels; 0,
     * negatives and anything above 6 give the "other" label.
     */
    public static String getTollModeName(byte mode) {
        String modeName;

        switch (mode) {
            case 1:
                modeName = "封闭MTC入口";
                break;
            case 2:
                modeName = "封闭MTC出口";
                break;
            case 3:
                modeName = "封闭ETC入口";
                break;
            case 4:
                modeName = "封闭ETC出口";
                break;
            case 5:
                modeName = "MTC开放式";
                break;
            case 6:
                modeName = "ETC开放式";
                break;
            default:
                modeName = "其它类型";
                break;
        }
        return modeName;
    }
    /**
     * timestampString holds UNIX seconds as decimal text; it is scaled to milliseconds and printed
     * in the device's default time zone and locale. Non-numeric text throws NumberFormatException.
     */
    public static String formatTimestamp(String timestampString) {
        // 将字符串转换为 Long 类型并乘以 1000
        Long timestampLong = Long.parseLong(timestampString) * 1000L;

        // 将时间戳转换为日期
        Date date = new Date(timestampLong);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 自定义日期格式
        String formattedDate = sdf.format(date);

        return formattedDate;
    }

    /**
     * Same seconds-to-date conversion as formatTimestamp, but the fields are joined by
     * underscores, and index acts as a gate.
     */
    public static String formatTimestampUnderscore(String timestampString, int index) {
        // 将字符串转换为 Long 类型并乘以 1000
        Long timestampLong = Long.parseLong(timestampString) * 1000L;

        // 将时间戳转换为日期
        Date date = new Date(timestampLong);

        // The parse above has already run, so bad text throws even here; any non-zero index
        // returns an empty string.
        if (index != 0) return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss"); // 自定义日期格式
        String formattedDate = sdf.format(date);

        return formattedDate;
    }

    /**
     * Like formatTimestamp but with a caller-chosen SimpleDateFormat pattern; a null or empty
     * pattern falls back to yyyy-MM-dd HH:mm:ss.
     */
    public static String formatTimestampWithPattern(String timestampString, String pattern) {
        if (TextUtils.isEmpty(pattern)) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        }
        // 将字符串转换为 Long 类型并乘以 1000
        Long timestampLong = Long.parseLong(timestampString) * 1000L;

        // 将时间戳转换为日期
        Date date = new java.sql.Date(timestampLong);
        // Locale.CHINA fixes locale-dependent pattern letters such as month and weekday names,
        // while the time zone stays the device default; java.sql.Date is a java.util.Date
        // subclass, so the millisecond value formats the same way.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA); // 自定义日期格式
        String formattedDate = sdf.format(date);
        return formattedDate;
    }

    /**
     * Only inbuf[0] and inbuf[1] are read; each is written in base 16 without padding and the two
     * are concatenated, so "00".."04" arise only when inbuf[0] is 0 and inbuf[1] is 0..4. Example:
     * {0x00, 0x02} gives "02" and the black label, while {0x00, 0x10} gives "010" and the invalid
     * label.
     */
    public static String getColorName(byte[] inbuf, int siz) {
        String colstr = "";
        for (int i = 0; i < 2; i++) {
            colstr += Integer.toString(inbuf[i], 16);
        }
        if (colstr.equals("00")) {
            return "蓝色";
        } else if (colstr.equals("01")) {
            return "黄色";
        } else if (colstr.equals("02")) {
            return "黑色";
        } else if (colstr.equals("03")) {
            return "白色";
        } else if (colstr.equals("04")) {
            return "出厂默认";
        } else
            return "非法";
    }

    /**
     * Reads 4 bytes at offset as a big-endian unsigned count of UNIX seconds, scales it to
     * milliseconds and prints it as yyyy-MM-dd HH:mm:ss in the default time zone. Example: 00 00
     * 00 3C is 60 seconds, one minute after the epoch in UTC.
     */
    public static String bytesToDateTime(byte[] inbuf, int EventType, int offset, int time) {
        long nTemp;
        long nTime;

        // The long cast stops a top byte of 0x80 or more from overflowing int; the three lower
        // products always fit in an int.
        nTemp = ((long) (inbuf[offset + 0] & 255) * 16777216);
        nTime = nTemp;

        nTemp = ((inbuf[offset + 1] & 255) * 65536);
        nTime += nTemp;

        nTemp = ((inbuf[offset + 2] & 255) * 256);
        nTime += nTemp;

        nTime += (inbuf[offset + 3] & 255);
        nTime *= 1000;

        return String.format("%tF %<tT", nTime);
    }

    /**
     * Returns hex for inbuf[nBegin..nEnd), with nEnd exclusive, as two lower-case digits per byte
     * from byteToHex and insertStr between bytes. Example: {0x0A, 0xFF, 0x01}, Length 3, range
     * 0..3 and ":" give "0a:ff:01". Negative arguments or a range outside 0..Length log a message
     * and return an empty string, and nBegin equal to nEnd also yields an empty string. Length is
     * compared with the range but not with inbuf.length.
     */
    public static String joinHexBytes(byte[] inbuf, int Length, int nBegin, int nEnd, String insertStr) {
        String temp = "";
        int i;

        if ((nBegin < 0) || (nEnd < 0) || (Length < 0)) {
            Log.i("打印信息", "(nBegin < 0) ||(nEnd < 0) ||(Length < 0)");
            return temp;
        } else if ((nBegin > nEnd) || (nBegin > Length) || (nEnd > Length)) {
            Log.i("打印信息", "(nBegin > nEnd) ||(nBegin > Length) ||(nEnd > Length)");
            return temp;
        }

        for (i = nBegin; i < nEnd; i++) {
            // The separator is skipped only at the range start, so insertStr appears between bytes.
            if (i != nBegin)
                temp += insertStr;
            temp += byteToHex(inbuf[i]);
        }
        return temp;
    }

    /**
     * Logs the app's version name, version code and package name under tag "123"; if the package
     * manager can't find the package, the stack trace is printed and nothing is logged.
     */
    public static void logAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Log.i("123", packageInfo.versionName);
            Log.i("123", "versionCode : " + packageInfo.versionCode);
            Log.i("123", "packageNames : " + packageInfo.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
    // Returns the bytes before the first 0x00 or 0xFF, or the whole array if there are none
    public static byte[] trimBytes(byte[] byteArray) {
        int noDataIndex = byteArray.length;
        for (int i = 0; i < byteArray.length; i++) {
            if (byteArray[i] == (byte) 0xFF || byteArray[i] == 0x00 || byteArray[i] == -1) {
                noDataIndex = i;
                break;
            }
        }
        // Null is returned when byte 0 is a terminator (or the array is empty).
        if (noDataIndex > 0) {
            byte[] trimmedByteArray = new byte[noDataIndex];
            System.arraycopy(byteArray, 0, trimmedByteArray, 0, noDataIndex);
            return trimmedByteArray;
        }
        return null;
    }

    /**
     * Treats the first count bytes as one big-endian unsigned number and divides it by 100, so
     * {0x01, 0x2C}, which is 300, gives 3.0. Each term is an int shifted by (count-1-i)*8 bits, so
     * with count 4 and a first byte of 0x80 or more the top term is negative. The float sum holds
     * about 24 bits of precision.
     */
    public static float bytesToScaledFloat(byte[] inbuf, int count) {
        float fvalue = 0;

        for (int i = 0; i < count; i++) {
            // Adding 256 to a negative byte gives its unsigned value, 0..255.
            int temp = inbuf[i] < 0 ? inbuf[i] + 256 : inbuf[i];
            fvalue += temp << (count - 1) * 8 - i * 8;
        }
        return (float) (fvalue / (100.0));
    }

    /**
     * Big-endian unsigned value of up to 8 bytes, read through the shared buffer; 4 bytes of UNIX
     * seconds give the seconds as a long.
     */
    public static long bytesToLong(byte[] bytes) {
        buffer.clear();
        // The zero padding places the given bytes at the low-order end, so {0x01, 0x00} reads as
        // 256; more than 8 bytes make the padding size negative and throw
        // NegativeArraySizeException.
        buffer.put(new byte[8 - bytes.length]);
        buffer.put(bytes);
        buffer.flip();
        return buffer.getLong();
    }

    /**
     * Big-endian signed int from exactly 4 bytes; null or any other length returns -1, which is
     * also what FF FF FF FF gives, so -1 alone doesn't show that the input was rejected.
     */
    public static int bytesToInt(byte[] bytes) {
        int ret = -1;
        if (bytes != null && bytes.length == 4) {
            ret = ((bytes[0] & 0xFF) << 24) + ((bytes[1] & 0xFF) << 16) + ((bytes[2] & 0xFF) << 8)
                    + (bytes[3] & 0xFF);
        }
        return ret;
    }

    /**
     * Appends the Chinese weekday name to today's date, written as year, month and day with
     * Chinese unit characters. DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives Monday 1
     * through Saturday 6, and Sunday's 0 reaches the default branch.
     */
    public static String getCurrentDateWithWeek() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日  ");
        String currentDate = sdf.format(new Date());

        Calendar c = Calendar.getInstance();
        switch (c.get(Calendar.DAY_OF_WEEK) - 1) {
            case 1:
                return currentDate + "星期一";
            case 2:
                return currentDate + "星期二";
            case 3:
                return currentDate + "星期三";
            case 4:
                return currentDate + "星期四";
            case 5:
                return currentDate + "星期五";
            case 6:
                return currentDate + "星期六";
            default:
                return currentDate + "星期日";
        }
    }

    /**
     * Splits the byte into nibbles: a high nibble of 0 picks a passenger, container or truck class
     * by the low nibble, while high nibbles 1..5 and 7 name special-purpose categories whatever
     * the low nibble is. Example: 0x0B gives 货1 and 0x25 gives 防汛.
     */
    public static String describeCardCategory(byte value) {
        // The shift sign-extends, so bytes 0x80..0xFF give a negative high nibble and fall to the
        // default label; a high nibble of 6 falls there too.
        byte uHiByte = (byte) (value >> 4);
        byte uLoByte = (byte) (value & 15);
        String desc;
        switch (uHiByte) {
            case 0: {
                switch (uLoByte) {
                    case 1:
                        desc = "客1";
                        break;
                    case 2:
                        desc = "客2";
                        break;
                    case 3:
                        desc = "客3";
                        break;
                    case 4:
                        desc = "客4";
                        break;
                    case 5:
                        desc = "集1";
                        break;
                    case 6:
                        desc = "集2";
                        break;
                    case 0xA:
                        desc = "货车";
                        break;
                    case 0xB:
                        desc = "货1";
                        break;
                    case 0xC:
                        desc = "货2";
                        break;
                    case 0xD:
                        desc = "货3";
                        break;
                    case 0xE:
                        desc = "货4";
                        break;
                    case 0xF:
                        desc = "货5";
                        break;
                        default:
                            desc = "其它类型";
                }
                break;
            }
            case 1: {
                desc = "联合收割";
                break;
            }
            case 2: {
                desc = "防汛";
                break;
            }
            case 3: {
                desc = "防火";
                break;
            }
            case 4: {
                desc = "救灾";
                break;
            }
            case 5: {
                desc = "临时免费";
                break;
            }
            case 7: {
                desc = "电煤";
                break;
            }
                default:
                    desc = "其它类型";
        }
        return desc;
    }

    /**
     * Copies inbuf[HeadLen..NameLen) and decodes it as GB2312, so NameLen is an end offset, not a
     * length. Example: HeadLen 3 and NameLen 10 decode 7 bytes. NameLen below HeadLen throws
     * NegativeArraySizeException, and if the charset is unavailable the empty string is returned.
     */
    public static String decodeGbString(byte[] inbuf, int Length, int HeadLen, int NameLen) {
        byte[] mDataPackets = new byte[ NameLen - HeadLen];
        for (int i = 0; i < NameLen - HeadLen; i++) {
            mDataPackets[i] = inbuf[HeadLen + i];
        }
        String cp = "" ;
        try {
            cp = new String(mDataPackets, "GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return cp;
    }
    /**
     * Same big-endian unsigned sum as bytesToScaledFloat, without the division by 100, then
     * truncated to int. Example: {0x01, 0x2C} gives 300.
     */
    public static int bytesToTruncatedInt(byte[] inbuf, int count) {
        float fvalue = 0;

        for (int i = 0; i < count; i++) {
            int temp = inbuf[i] < 0 ? inbuf[i] + 256 : inbuf[i];
            fvalue += temp << (count - 1) * 8 - i * 8;
        }
        return (int) fvalue;
    }

    /**
     * 0xFF, which is -1 as a signed byte, is the factory default; 0 and 1 are the two binding
     * kinds; any other value is invalid.
     */
    public static String describeVehicleCardBinding(byte value)
    {
        String desc;
        switch (value)
        {
            case -1:
                desc="出厂默认";
                break;
            case 0:
                desc="公务车车卡绑定用户";
                break;
            case 1:
                desc="商业运营车辆车卡绑定用户";
                break;
            default:
                    desc="非法";
                    break;
        }
        return desc;
    }

    /**
     * Same as decodeGbString except that the 4 bytes just before NameLen are dropped, so HeadLen 3
     * and NameLen 10 decode inbuf[3..6). NameLen less than HeadLen + 4 throws
     * NegativeArraySizeException.
     */
    public static String decodeGbStringTrimmed(byte[] inbuf, int Length, int HeadLen, int NameLen) {
        byte[] mDataPackets = new byte[NameLen - HeadLen - 4];
        for (int i = 0; i < NameLen - HeadLen - 4; i++) {
            mDataPackets[i] = inbuf[HeadLen + i];
        }
        String cp = "" ;
        try {
            cp = new String(mDataPackets, "GB2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return cp;
    }

    /**
     * Values 1..13 map to vehicle classes one through thirteen and 0xFF (-1) maps to the factory
     * default; everything else, including 0, maps to the invalid label.
     */
    public static String vehicleClassName(byte value) {
        String typ;
        switch (value) {
            case 1:
                typ = "一类车";
                break;
            case 2:
                typ = "二类车";
                break;
            case 3:
                typ = "三类车";
                break;
            case 4:
                typ = "四类车";
                break;
            case 5:
                typ = "五类车";
                break;
            case 6:
                typ = "六类车";
                break;
            case 7:
                typ = "七类车";
                break;
            case 8:
                typ = "八类车";
                break;
            case 9:
                typ = "九类车";
                break;
            case 10:
                typ = "十类车";
                break;
            case 11:
                typ = "十一类车";
                break;
            case 12:
                typ = "十二类车";
                break;
            case 13:
                typ = "十三类车";
                break;
            case -1:
                typ = "出厂默认";
                break;
            default:
                typ = "非法";
                break;
        }
        return typ;
    }
    /**
     * Formats the first Length bytes as two-digit lower-case hex separated by single spaces, the
     * same per-byte rule as byteToHex. Example: {0x05, 0xAB} gives "05 ab".
     */
    public static String bytesToSpacedHex(byte[] inbuf, int Length) {
        int temp;
        String hex = "";
        for (int iRow = 0; iRow < Length; iRow++) {
            if (iRow != 0)
                hex += " ";

            temp = inbuf[iRow];
            // Negative bytes become 128..255 and always have two digits, so only 0..15 need a
            // leading zero.
            if (temp < 0)
                temp = 256 + temp;
            else if (temp < 16)
                hex += "0";

            hex += Integer.toString(temp, 16);
        }

        return hex;
    }

    /**
     * Only the value 1 counts as activated; 0 and every other byte share the
     * not-activated-or-removed label.
     */
    public static String activationStatus(byte b) {
        String state = b == 1 ? "已激活" : "未激活或已拆卸";
        return state;
    }

    /**
     * Reads 4 big-endian bytes at s into a signed int and returns its decimal text. A first byte
     * of 0x80 or more gives a negative number, unlike HexUtil.bytesToUnsignedString, which widens
     * the same sum. Example: 00 00 01 00 gives "256".
     */
    public static String bytesToIntString(byte[] inbuf, int s) {
        int nint, nTemp;

        nTemp = (inbuf[s] & 255);
        nint = nTemp * 16777216;

        nTemp = (inbuf[s + 1] & 255);
        nint += nTemp * 65536;

        nTemp = (inbuf[s + 2] & 255);
        nint += nTemp * 256;

        nint += (inbuf[s + 3] & 255);

        String BalaStr = nint + "";
        return BalaStr;
    }

    /**
     * Only user categories 0, 6 and 7 have their own labels; every other value is reported as
     * other.
     */
    public static String userCategoryName(byte value) {
        String category;
        switch (value) {
            case 0:
                category = "普通用户";
                break;
            case 6:
                category = "鲁通C卡全免用户";
                break;
            case 7:
                category = "鲁通C卡区间用户";
                break;
            default:
                category = "其它类型";
                break;
        }
        return category;
    }

    /**
     * Card-type codes are decimal: 0..5 are pass cards and tags, 21..26 are ETC, SAM and period
     * cards, and 51..55 are staff work cards. Gaps and all other values give the other label.
     */
    public static String cardTypeName(byte value) {
        String typ;
        switch (value) {
            case 0:
                typ = "正常通行卡";
                break;
            case 1:
                typ = "测试通行卡";
                break;
            case 2:
                typ = "预编码通行卡";
                break;
            case 3:
                typ = "公务卡";
                break;
            case 4:
                typ = "预付卡";
                break;
            case 5:
                typ = "ETC电子标签";
                break;
            case 21:
                typ = "年／月票卡";
                break;
            case 25:
                typ = "ISAM卡";
                break;
            case 22:
                typ = "ETC储值卡";
                break;
            case 24:
                typ = "PSAM卡";
                break;
            case 23:
                typ = "ETC记账卡";
                break;
            case 26:
                typ = "ETC公务卡";
                break;

            case 51:
                typ = "收费员工作卡";
                break;
            case 52:
                typ = "值班员工作卡";
                break;
            case 53:
                typ = "维修员工作卡";
                break;
            case 54:
                typ = "维护员工作卡";
                break;
            case 55:
                typ = "高级维护员卡";
                break;
            default:
                typ = "其它类型";
                break;
        }
        return typ;
    }

    /**
     * Two lower-case hex digits for one byte: negatives are raised by 256, so 0xFF gives "ff", and
     * 0..15 get a leading zero, so 0x0A gives "0a".
     */
    public static String byteToHex(byte cData) {
        int iTemp = cData;
        String hex = "";
        if (iTemp < 0) {
            iTemp = 256 + iTemp;
        } else if (iTemp < 16) {
            hex += "0";
        }
        return hex + Integer.toString(iTemp, 16);
    }

}
