/*
 * FileProvider subclass whose authority is the application id plus a fixed suffix, which the
 * update installer uses to build content URIs.
 */
package com.zalvarex.app.privider;

import androidx.core.content.FileProvider;

import com.base.library.application.MainApplication;

public class UpdateFilePrivider extends FileProvider {

    public static String getAuthorities(){
        return MainApplication.getApplicationId()+".UpdateFilePrivider.provider";
    }
}
