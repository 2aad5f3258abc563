package com.zalvarex.common.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

/**
 * Display forms of numbers the app shows: plates, card numbers, phone numbers and amounts. A null
 * text gives "".
 */
public class TextHandleUtil {

    /**
     * "苏A12345" gives "苏A·12345": a dot between the region (province and letter) and the number.
     */
    public static CharSequence licensePlateTextHandle(String plateNumber) {
        if (TextUtils.isEmpty(plateNumber)) {
            return "";
        }
        if (plateNumber.length() <= 2) {
            return plateNumber;
        }
        return plateNumber.substring(0, 2) + "·" + plateNumber.substring(2);
    }

    /**
     * Card and OBU numbers in groups of four: "3201220100012345" gives "3201 2201 0001 2345".
     */
    public static CharSequence etcNoTextHandle(String etcNo) {
        if (TextUtils.isEmpty(etcNo)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < etcNo.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                builder.append(' ');
            }
            builder.append(etcNo.charAt(i));
        }
        return builder.toString();
    }

    /**
     * An 11-digit mobile number with the middle four digits hidden: "13812345678" gives
     * "138****5678". Other lengths are shown as they are.
     */
    public static CharSequence phoneTextHandle(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        if (phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * Keeps the digits at full size and draws the rest (currency sign, unit, label) smaller:
     * "¥12.50" shows a small "¥".
     */
    public static CharSequence amountTextHandle(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return "";
        }
        SpannableString span = new SpannableString(amount);
        for (int i = 0; i < amount.length(); i++) {
            char c = amount.charAt(i);
            if ((c < '0' || c > '9') && c != '.') {
                span.setSpan(new RelativeSizeSpan(0.6f), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }
}
