// Stand-in for the BeiZi ad SDK (outside ad network, not served): the SDK-wide personalised-ads switch.
package com.beizi.fusion;

public class BeiZis {
    private static boolean supportPersonalized = true;

    public static void setSupportPersonalized(boolean support) {
        supportPersonalized = support;
    }

    public static boolean isSupportPersonalized() {
        return supportPersonalized;
    }
}
