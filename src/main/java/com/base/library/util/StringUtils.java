/*
 * Static string helpers with no shared state: regex validators for punctuation, nicknames, Chinese
 * text, digits, plates, phone numbers, emails, ID numbers and money strings; formatters and
 * maskers for plates and phone numbers; joining and fixed-size splitting; MD5 hex digests; and
 * conversion between integer fen amounts and two-decimal yuan strings. Many checks start from the
 * local isEmpty, a thin TextUtils.isEmpty wrapper. yuan2fen normalises its input and then relies
 * on isMoney before multiplying. The two-argument getStrList computes a chunk count and hands off
 * to the three-argument one, which cuts each chunk through the local substring.
 */
package com.base.library.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能描述 : 字符串工具
 */
public class StringUtils {
    /**
     * Whole-string pattern: a leading 1 followed by exactly ten more digits; used by
     * isPhoneMobile.
     */
    public static final String REGEX_MOBILE = "^[1][0-9]{10}$";


    public static boolean containIllegle(String str) {
        // True as soon as any one character from this ASCII and full-width punctuation set appears
        // anywhere, because find() scans instead of requiring a full match.
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    public static boolean checkNick(String content) {
        // 字母、数字、下划线、短横线和中文
        String regex = "[-a-zA-Z0-9_\\u4e00-\\u9fa5]+";
        // matches() needs the whole string inside the set, so an empty string or one containing a
        // space returns false.
        return Pattern.compile(regex).matcher(content).matches();
    }

    /**
     * [\u4e00-\u9fa5] 中文范围
     *
     * @param content
     * @return
     */
    public static boolean isChinese(String content) {
        String regex = "[\\u4e00-\\u9fa5]+";
        // Every character must fall in the range; an empty string, digits or Chinese punctuation
        // give false.
        return Pattern.compile(regex).matcher(content).matches();
    }

    /**
     * 判断字符串是否只由数字组成
     *
     * @param str
     * @return
     */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // The star would accept an empty string, which is why empty input is rejected above.
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }


    /**
     * 车牌验证
     *
     * @param label
     * @return 验证通过返回true
     */
    public static boolean isPlateNumber(String label) {
        if (isEmpty(label)) {
            return false;
        } else {
            // Pattern.matches needs the whole label to fit one alternative; the letter classes
            // exclude I, and most of the following-position classes also exclude O.
            return Pattern.matches("([京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]{1}(([A-HJ-Z]{1}[A-HJ-NP-Z0-9]{5})|([A-HJ-Z]{1}(([DF]{1}[A-HJ-NP-Z0-9]{1}[0-9]{4})|([0-9]{5}[DF]{1})))|([A-HJ-Z]{1}[A-D0-9]{1}[0-9]{3}警)))|([0-9]{6}使)|((([沪粤川云桂鄂陕蒙藏黑辽渝]{1}A)|鲁B|闽D|蒙E|蒙H)[0-9]{4}领)|(WJ[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼·•]{1}[0-9]{4}[TDSHBXJ0-9]{1})|([VKHBSLJNGCE]{1}[A-DJ-PR-TVY]{1}[0-9]{5})", label);
        }
    }


    public static boolean isAllSpace(String content) {
        if (TextUtils.isEmpty(content)) {
            return true;
        }
        // Strips leading and trailing runs of whitespace and the ideographic space U+3000;
        // anything left over means the text is not blank.
        String t = content.replaceAll("^[\\s　]*|[\\s　]*$", "");
        if (t.equals("")) {
            return true;
        } else {
            return false;
        }
    }

    public static String userId2Topic(String userId) {
        // Each inserted slash takes one of every three positions as the buffer grows, so "ab-cdef"
        // becomes "abcdef" and then "/ab/cd/ef"; an empty result skips the loop and a null
        // argument throws.
        StringBuffer userIdString = new StringBuffer(userId.replace("-", ""));
        for (int i = 0; i < userIdString.length(); i++) {
            if (i % 3 == 0) {
                userIdString.insert(i, "/");
            }
        }
        return userIdString.toString();
    }


    public static String groupId2Topic(String userId) {
        // Same growing-buffer insertion with a step of two, so each character gets its own slash:
        // "abcd" becomes "/a/b/c/d".
        StringBuffer userIdString = new StringBuffer(userId.replace("-", ""));
        for (int i = 0; i < userIdString.length(); i++) {
            if (i % 2 == 0) {
                userIdString.insert(i, "/");
            }
        }
        return userIdString.toString();
    }


    /**
     * 测试大陆手机号是否合法
     *
     * @param str
     * @return
     */
    public static boolean isMobile(String str) {
        if (str == null) {
            return false;
        }
        // Only length and digits are checked: exactly eleven digits, with no leading-1 rule unlike
        // isPhoneMobile.
        Pattern pattern = Pattern.compile("^\\d{11}$");
        return pattern.matcher(str).matches();
    }


    public static String getPhoneEnd(String str) {
        if (isPhoneMobile(str)) {
            // "12345678901" gives "8901"; any input isPhoneMobile rejects gives an empty string.
            return str.substring(str.length() - 4);
        }
        return "";
    }

    public static boolean isPhoneMobile(String str) {
        if (str == null) {
            return false;
        }
        return Pattern.matches(REGEX_MOBILE, str);
    }

    public static boolean isMobile(String area, String mobile) {
        if (isEmpty(area) || isEmpty(mobile)) {
            return false;
        }
        Pattern pattern = Pattern.compile("^\\d{11}$");
        // Area "852" or "853" needs eight digits, "886" needs ten, and every other area code falls
        // back to eleven.
        if (area.equals("852") || area.equals("853")) {
            pattern = Pattern.compile("^\\d{8}$");
        } else if (area.equals("886")) {
            pattern = Pattern.compile("^\\d{10}$");
        }
        return pattern.matcher(mobile).matches();
    }


    public static boolean isHKMACAOMobile(String str) {
        if (str == null) {
            return false;
        }
        Pattern pattern = Pattern.compile("^\\d{8}$");
        return pattern.matcher(str).matches();
    }

    public static boolean isPhone(String phoneNum) {
        if (isEmpty(phoneNum)) {
            return false;
        }
        // Any all-digit string of 7 to 11 characters passes before the pattern is tried.
        if (isNumeric(phoneNum) && phoneNum.length() >= 7 && phoneNum.length() <= 11) {
            return true;
        }
        // Otherwise a 0, two or three digits, a hyphen and seven or eight digits must appear
        // somewhere, since find() allows text around them, e.g. "010-12345678".
        Pattern p = Pattern.compile("[0]{1}[0-9]{2,3}-[0-9]{7,8}");
        Matcher m = p.matcher(phoneNum);
        return m.find();
    }

    public static boolean isTaxNumber(String taxNumber) {
        // Exactly 18 upper-case letters or digits; lower case fails and a null argument throws.
        return taxNumber.matches("^[A-Z0-9]{18}$");
    }

    /**
     * 验证邮箱地址是否合法
     *
     * @param emailAddress
     * @return
     */
    public static boolean isEmail(String emailAddress) {
        Pattern pattern = Pattern.compile("^[-_A-Za-z0-9\\.]+@([_A-Za-z0-9]+\\.)+[A-Za-z0-9]{2,32}$");
        Matcher matcher = pattern.matcher(emailAddress);
        // find() acts as a full match because the pattern is anchored at both ends; the last label
        // needs 2 to 32 letters or digits.
        return matcher.find();
    }


    /**
     * 验证身份证号
     *
     * @param idNum
     * @return
     */
    public static boolean isIDNumber(String idNum) {
        //14位或17位数字，末尾为字母或数字
        Pattern p = Pattern.compile("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])");
        Matcher m = p.matcher(idNum);
        // With no anchors, find() succeeds whenever a qualifying 15- or 18-character run occurs
        // anywhere, so longer strings containing such a run also pass.
        return m.find();
    }

    public static boolean isEmpty(String str) {
        // Null and length zero both count as empty; a string of spaces does not, which isAllSpace
        // covers.
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        return false;
    }

    public static boolean isListEmpty(List list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        return false;
    }


    public static String formatPlate(String plate) {
        // Null, empty and one- or two-character plates come back unchanged.
        if (isEmpty(plate) || plate.length() <= 2) {
            return plate;
        }
        // "川A12345" becomes "川A·12345": the dot goes after the first two characters.
        return plate.substring(0, 2) + "·" + plate.substring(2);
    }


    public static String formatPhone(String phone) {
        if (isEmpty(phone)) {
            return "";
        }
        // Only 11-character strings are grouped 3-4-4, e.g. "12345678901" to "123 4567 8901";
        // other lengths come back unchanged.
        if (phone.length() == 11) {
            StringBuilder mStringBuilder = new StringBuilder();

            mStringBuilder.append(phone.substring(0, 3)).append(" ");
            mStringBuilder.append(phone.substring(3, 7)).append(" ");
            mStringBuilder.append(phone.substring(7, 11));
            return mStringBuilder.toString();
        }
        return phone;
    }

    public static String hidePhone(String phone) {
        if (isEmpty(phone)) {
            return "";
        }
        if (phone.length() == 11) {
            StringBuilder mStringBuilder = new StringBuilder();

            for (int i = 0; i < phone.length(); ++i) {
                char c = phone.charAt(i);
                // Indices 3 to 6 are masked, so "12345678901" becomes "123****8901".
                if (i >= 3 && i <= 6) {
                    mStringBuilder.append('*');
                } else {
                    mStringBuilder.append(c);
                }
            }

            return mStringBuilder.toString();
        }
        return phone;
    }

    /**
     * The same text serves as clip label and content, and it replaces whatever primary clip the
     * system clipboard held.
     */
    public static void copyText(Context context, String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText(text, text);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }


    public static String join(String[] strAry, String oper) {
        if (strAry == null || strAry.length == 0) {
            return "";
        }
        StringBuffer strBuff = new StringBuffer();
        for (int i = 0; i < strAry.length; i++) {
            // The separator follows every element except the last, so {"a","b","c"} with "," gives
            // "a,b,c"; null elements are written as "null".
            if (i == strAry.length - 1) {
                strBuff.append(strAry[i]);
            } else {
                strBuff.append(strAry[i]).append(oper);
            }
        }
        return new String(strBuff);
    }

    public static String join(List<String> strAry, String oper) {
        if (strAry == null || strAry.size() == 0) {
            return "";
        }
        StringBuffer strBuff = new StringBuffer();
        for (int i = 0; i < strAry.size(); i++) {
            if (i == strAry.size() - 1) {
                strBuff.append(strAry.get(i));
            } else {
                strBuff.append(strAry.get(i)).append(oper);
            }
        }
        return new String(strBuff);
    }


    public static String getFileEndName(String filePath) {
        if (isEmpty(filePath)) {
            return "";
        }
        // lastIndexOf gives -1 when there is no dot, so the whole path comes back; "a/b.txt" gives
        // "txt".
        return filePath.substring(filePath.lastIndexOf(".") + 1);
    }


    public static String stringToMD5(String string) {
        byte[] hash;

        try {

            // Digest of the UTF-8 bytes; either checked exception is logged and turned into a null
            // result.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));

        } catch (NoSuchAlgorithmException e) {
            Log.e("stringToMD5", "string to MD5 error :" + e.getMessage());
            return null;
        } catch (UnsupportedEncodingException e) {
            Log.e("stringToMD5", "string to MD5 error :" + e.getMessage());
            return null;
        }

        StringBuilder hex = new StringBuilder(hash.length * 2);

        for (byte b : hash) {
            // Integer.toHexString drops leading zeros, so bytes below 0x10 get an explicit "0",
            // keeping two characters per byte and a 32-character lower-case result.
            if ((b & 0xFF) < 0x10)
                hex.append("0");
            hex.append(Integer.toHexString(b & 0xFF));
        }

        return hex.toString();

    }

    public static String doubleFormat(double money) {
        //保证保留两位小数
        DecimalFormat df = new DecimalFormat("#0.00");
        // DecimalFormat rounds half-even by default and uses the default locale's decimal
        // separator: 1.5 gives "1.50", 0.125 gives "0.12".
        return df.format(money);
    }

    public static String doubleFormatOnePoint(double money) {
        //保留一位小数
        DecimalFormat df = new DecimalFormat("#0.0");
        // One decimal with the same rounding, e.g. 3 gives "3.0".
        return df.format(money);
    }

    public static boolean isMoney(String str) {
        // Integer part is 0 or starts with 1 to 9, then an optional dot with up to two digits:
        // "12." and "0.5" pass, "012" and "1.234" fail.
        String regular = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
        Pattern pattern = Pattern.compile(regular);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }

    /**
     * 小时和分补足两位
     *
     * @param str
     * @return
     */
    public static String formatHm(String str) {
        String s = str;
        // Left-pads with zeros to two characters: "5" gives "05", "" gives "00", longer strings
        // are untouched; null throws.
        while (s.length() < 2) {
            s = "0" + s;
        }
        return s;
    }


    /**
     * <p>校验身份证</p>
     *
     * @param idCard
     * @return 合法放回true，否则返回false
     */
    public static boolean isLegalIdCard(String idCard) {
        // Upper-casing lets a trailing lower-case x pass; the pattern accepts 15 digits, or 17
        // digits followed by a digit or X.
        idCard = idCard.toUpperCase();//统一转化为大写
        if (idCard.matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)"))
            return true;
        return false;
    }

    /**
     * 分转元
     *
     * @param finalPrice
     * @return
     */
    public static String fen2yuan(int finalPrice) {
        // Exact division by 100 yields at most two decimals, so setScale(2) never has to round:
        // 1234 gives "12.34", 5 gives "0.05", 100 gives "1.00".
        return String.valueOf(new BigDecimal(String.valueOf(finalPrice)).divide(new BigDecimal("100")).setScale(2));
    }

    /**
     * 分转元（去除0）
     *
     * @param finalPrice
     * @return
     */
    public static String fen2yuanNoZero(int finalPrice) {
        String money = String.valueOf(new BigDecimal(String.valueOf(finalPrice)).divide(new BigDecimal("100")).setScale(2));
        if (money.indexOf(".") > 0) {
            // Removes trailing zeros, then a bare trailing dot: 1200 goes "12.00" to "12", 1250
            // gives "12.5".
            money = money.replaceAll("0+?$", "");//去掉多余的0
            money = money.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return money;
    }

    /**
     * 元转分
     *
     * @param money
     * @return
     */
    public static String yuan2fen(String money) {
        //考虑小数点后的位数
        if (money.endsWith(".")) {
            // A trailing dot becomes ".0" so the split below always finds a fractional part.
            money += "0";
        }
        if (!money.contains(".")) {
            // Long.valueOf drops leading zeros so isMoney can accept the value, e.g. "007.5"
            // becomes "7.5"; non-numeric text, or an empty integer part as in ".5", throws
            // NumberFormatException.
            money = Long.valueOf(money) + "";
        } else {
            String[] parts = money.split("\\.");
            money = Long.valueOf(parts[0]) + "" + "." + parts[1];
        }
        String fen = "";
        // Anything isMoney rejects, such as three decimals or a minus sign, yields an empty
        // string; accepted values have at most two decimals, so setScale(0) is exact: "12.5" gives
        // "1250".
        if (isMoney(money)) {
            BigDecimal bigDecimal = new BigDecimal(100);
            fen = new BigDecimal(money).multiply(bigDecimal).setScale(0).toString();
        }
        return fen;
    }


    /***
     * 只能输入数字和字母
     *
     * @param inputKey
     * @return
     */
    public static boolean checkInput(String inputKey) {
        // Six to sixteen ASCII letters or digits, whole string only.
        String regex = "^[A-Za-z0-9]{6,16}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(inputKey);
        if (!matcher.matches()) {
            return false;
        }
        return true;
    }


    public static String numberToText(String number) {
        String numberToDX = "零一二三四五六七八九";
        String result = "";
        for (int i = 0; i < number.length(); i++) {
            // Each character is parsed as a digit and used as an index into the numeral string, so
            // "123" gives "一二三"; any non-digit character throws NumberFormatException.
            result += numberToDX.substring(Integer.parseInt(number.charAt(i) + ""), Integer.parseInt(number.charAt(i) + "") + 1);
        }
        return result;
    }

    public static List<String> getStrList(String inputString, int length) {
        // Ceiling of length over chunk size: "abcdefg" with 3 gives size 3 and chunks "abc",
        // "def", "g"; a chunk length of 0 throws ArithmeticException.
        int size = inputString.length() / length;
        if (inputString.length() % length != 0) {
            size += 1;
        }
        return getStrList(inputString, length, size);
    }

    /**
     * 用于分割指定长度的字符串
     *
     * @param inputString 原始字符串
     * @param length      指定长度
     * @param size        截取的次数
     * @return
     */
    public static List<String> getStrList(String inputString, int length,
                                          int size) {
        List<String> list = new ArrayList<String>();
        // Chunk boundaries are index*length to (index+1)*length, cut by the local substring below.
        for (int index = 0; index < size; ++index) {
            String childStr = substring(inputString, index * length,
                    (index + 1) * length);
            list.add(childStr);
        }
        return list;
    }

    /**
     * 分割字符串，如果开始位置大于字符串长度，返回空
     *
     * @param str   原始字符串
     * @param start 开始位置
     * @param end   结束位置
     * @return
     */
    public static String substring(String str, int start, int end) {
        // start equal to the length returns "" and only start past the end returns null. The
        // two-argument getStrList never reaches null.
        if (start > str.length()) {
            return null;
        }
        // An end past the string is clamped, which produces the final, shorter chunk.
        if (end > str.length()) {
            return str.substring(start, str.length());
        } else {
            return str.substring(start, end);
        }
    }

    /**
     * 时间格式转换
     *
     * @param mss 毫秒
     * @return String类型 returns mm:ss
     */
    public static String secondToMS(long mss) {
        // Whole minutes first, then the remaining milliseconds rounded to the nearest second.
        long minutes = (mss / (1000 * 60));
        long seconds = Math.round((float) (mss % (1000 * 60)) / 1000);
        // Rounding can reach 60, e.g. 59,600 ms gives 0 minutes and 60 seconds, carried here into
        // "01:00".
        if (seconds >= 60) {
            minutes += seconds / 60;
            seconds = seconds % 60;
        }
        String timeString = "";
        // Both parts are padded to two digits; minutes above 99 just print more digits.
        if (minutes < 10) {
            timeString = "0";
        }
        timeString = timeString + minutes + ":";
        if (seconds < 10) {
            timeString += "0";
        }
        timeString += seconds;
        return timeString;
    }

    public static boolean checkTest(String plate) {
        if (!StringUtils.isEmpty(plate)) {
            // True only for this one plate string, compared ignoring letter case.
            if ("川A88888".equalsIgnoreCase(plate)) {
                return true;
            }
        }
        return false;
    }


}
