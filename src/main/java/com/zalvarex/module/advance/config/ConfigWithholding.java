/*
 * Defines integer codes for the withholding sign methods and maps each code to the Chinese display
 * name for that method.
 */
package com.zalvarex.module.advance.config;

public class ConfigWithholding {

    public static final int SIGN_TYPE_BANK = 1;
    public static final int SIGN_TYPE_WX = 2;
    public static final int SIGN_TYPE_CLS = 5;


    /**
     * 根据签约方式获取签约方式名字
     */
    public static String getSignTypeName(int signType) {
        // A code other than the three constants, such as 3 or 4, matches no case and yields this
        // empty string, not null.
        String signTypeName = "";
        switch (signType) {
            case SIGN_TYPE_BANK:
                signTypeName = "银行卡";
                break;
            case SIGN_TYPE_WX:
                signTypeName = "微信";
                break;
            case SIGN_TYPE_CLS:
                signTypeName = "车来顺";
                break;
        }
        return signTypeName;
    }
}
