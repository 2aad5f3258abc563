package com.zalvarex.ads;

/**
 * Ad space ids of the third-party ad SDK.
 */
public class AdsConstants {
    /**
     * Space id of the splash ad shown by AdsActivity.
     */
    public static final String SPACE_ID_SPLASH = "splash";
}
