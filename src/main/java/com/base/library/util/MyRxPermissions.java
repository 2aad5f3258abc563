/*
 * Extends RxPermissions so that on API level R and later WRITE_EXTERNAL_STORAGE is dropped from
 * any request before delegating to the parent. Also offers a helper that opens the app's system
 * settings page.
 */
package com.base.library.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MyRxPermissions extends RxPermissions {

    public MyRxPermissions(Activity activity) {
        super(activity);
    }

    @Override
    public Observable<Boolean> request(final String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            List<String> lswPerm = new ArrayList<String>();

            // The caller's array is changed too: matching entries are blanked to an empty string,
            // while every other permission is copied in order; e.g. (CAMERA,
            // WRITE_EXTERNAL_STORAGE) is requested as just CAMERA.
            for (int i = 0; i < permissions.length; i++) {
                if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i])) {
                    permissions[i] = "";
                } else {
                    lswPerm.add(permissions[i]);
                }
            }
            String[] strsPermissions = new String[lswPerm.size()];
            lswPerm.toArray(strsPermissions);

            return super.request(strsPermissions);
        }
        return super.request(permissions);
    }

    //跳转权限页面
    public static boolean goPermissionsPage(Activity activity, String strPackage) {
        try {
            // Returns false instead of throwing if the settings screen cannot be started.
            Uri uri = Uri.parse("package:" + strPackage);
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
