/*
 * Spells a non-negative int as Chinese numerals digit by digit, appending each digit's place unit.
 */
package com.base.library.util;

public class NumberUtil {
    public static String convert(int number) {
        // 格式化为字符串

        String[] arrayNum = {"一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] arrayIndex = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万亿"};


        String strNumber = String.valueOf(number);
        String result = "";
        char[] cs = strNumber.toCharArray();

        for (int i = 0, length = strNumber.length(); i < length; i++) {
            int num = cs[i] - '0';

            // A zero at a four-place group boundary still emits its group unit if the up to three
            // digits before it are not all zero, e.g. 1200000 gives 一百二十万.
            if (num != 0) {
                result += arrayNum[num - 1] + arrayIndex[length - i - 1];
            } else if ((length - i - 1) % 4 == 0
                    && !strNumber.substring(Math.max(0, i - 3), i).matches("0*")) {
                result += arrayIndex[length - i - 1];
            }
        }

        return result;
    }

}
