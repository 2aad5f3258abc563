package com.base.library.util;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps the app's text at its designed size whatever font scale the system sets.
 */
public class FontCompatUtils {

    public static boolean shouldChangeFontScale(Configuration configuration) {
        return configuration.fontScale != 1f;
    }

    public static Resources getResources(Resources res) {
        Configuration configuration = res.getConfiguration();
        if (shouldChangeFontScale(configuration)) {
            configuration.fontScale = 1f;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }
}
