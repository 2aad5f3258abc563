/*
 * A second FileProvider subclass with its own authority suffix, because two providers cannot share
 * one authority string.
 */
package com.zalvarex.common.privider;

import androidx.core.content.FileProvider;

import com.base.library.application.MainApplication;

public class ImageFilePrivider extends FileProvider {

    public static String getAuthorities() {
        return MainApplication.getApplicationId() + ".ImageFilePrivider.provider";
    }
}
