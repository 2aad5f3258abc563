/*
 * Decides whether a phone number is whitelisted, using a list built on first use from the stored
 * string set plus one fixed number. clear() drops the cached list, so the next check rebuilds it
 * from storage.
 */
package com.zalvarex.app.config;

import com.base.library.util.SPUtils;
import com.zalvarex.app.util.SPUserDate;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * 白名单控制
 */
public class ConfigWhitelist {

    /**
     * 是否开启白名单
     */
    static boolean isOpenWhitelist = true;

    static List<String> whitelist;

    static List<String> createWhitelist() {
        Set<String> whiteSet = SPUtils.instance().getStringSet(ConstSP.SP_WHITE_PATH, null);
        List<String> actualWhitelist = new ArrayList<>();
        if (whiteSet != null) {
            actualWhitelist.addAll(whiteSet);
        }
        // This number is always appended, so the list is never empty, even when nothing has been
        // stored.
        actualWhitelist.add("10000000000");
        return actualWhitelist;
    }

    public static boolean isWhitePhone(String phone) {
        if (!isOpenWhitelist) {
            return false;
        }
        if (whitelist == null) {
            whitelist = createWhitelist();
        }
        return whitelist.indexOf(phone) >= 0;
    }

    public static boolean isWhitePhone() {
        if (!SPUserDate.isLogin()) {
            return false;
        }
        // Checks the stored user's mobile number; a logged-out user is never whitelisted.
        return isWhitePhone(SPUserDate.getUserInfo().mobileNumber);
    }




    public static void clear() {
        whitelist = null;
    }

}
