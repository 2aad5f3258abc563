/*
 * Defines SharedPreferences key names. Each constant's value equals its own name, so the keys stay
 * distinct as long as the names do.
 */
package com.zalvarex.module.st.configs;

/**
 * SharedPreferences 常量
 *
 */

public class ConstSP {

    public static final String SP_DEFAULT_CARD_DATA = "SP_DEFAULT_CARD_DATA";
    public static final String SP_ACTIVATION_MODE = "SP_ACTIVATION_MODE";

    public static final String SP_ABC_OPEN_ACCOUNT = "SP_ABC_OPEN_ACCOUNT";
    public static final String DEP_OBU_CODE_TIME = "DEP_OBU_CODE_TIME";
}
