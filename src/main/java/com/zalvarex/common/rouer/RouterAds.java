/*
 * Holds route path strings for the ads service and ads activity.
 */
package com.zalvarex.common.rouer;

public class RouterAds {

    public static final String AdService = "/Ads/AdsService";
    public static final String AdsActivity ="/Ads/AdsActivity";
}
