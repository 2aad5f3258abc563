/*
 * FileProvider subclass whose authority is the application id followed by the fixed suffix
 * .DefaultFilePrivider.provider.
 */
package com.zalvarex.common.privider;

import androidx.core.content.FileProvider;

import com.base.library.application.MainApplication;

public class DefaultFilePrivider extends FileProvider {

    public static String getAuthorities() {
        return MainApplication.getApplicationId() + ".DefaultFilePrivider.provider";
    }
}
