/*
 * Debounces clicks through one static timestamp shared by every caller, so isFastClick returns
 * true when called within 1000 ms of the previous call.
 */
package com.zalvarex.bankcard.util;

public class ClickUtil {
    // 两次点击间隔不能少于1000ms
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = false;
        }
        // The time is stored even when a click is rejected, so taps every 500 ms are all rejected
        // after the first, which returns false.
        lastClickTime = currentClickTime;
        return flag;
    }
}
