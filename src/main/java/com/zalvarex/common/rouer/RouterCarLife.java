/*
 * Route paths whose first segment, carlife, is lowercase, unlike the capitalised groups in the
 * other router classes.
 */
package com.zalvarex.common.rouer;

public class RouterCarLife {
    public static final String ACTIVITY_WEB = "/carlife/CarLifeWebActivity";
    public static final String LIFE_HOME = "/carlife/CarLifeActivity";
    public static final String ACTIVITY_THRID_ORDER = "/carlife/ThridOrderActivity";
    public static final String LIFE_HOME_FRAGMENT = "/carlife/CarLifeFragment";
}
