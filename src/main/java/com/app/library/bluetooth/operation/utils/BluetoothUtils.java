/*
 * Static checks made before scanning: whether an adapter exists and is on, whether location
 * services are on where the platform needs them, and whether fine location permission is granted.
 */
package com.app.library.bluetooth.operation.utils;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.location.LocationManagerCompat;

/**
 * 蓝牙扫描前的条件检查：蓝牙、定位开关与定位权限。
 */
public class BluetoothUtils {

    public static boolean isBleEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device with no adapter counts as disabled instead of throwing.
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Android 6.0 起扫描 BLE 需要打开定位；之前的版本视为已打开
     */
    public static boolean isLocationEnabled(Context context) {
        if (isMarshmallowOrAbove()) {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A missing LocationManager counts as location off.
            return lm != null && LocationManagerCompat.isLocationEnabled(lm);
        }
        return true;
    }

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isLocationPermissionsGranted(Context context) {
        // Only fine location is checked, so a grant of coarse location alone returns false.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
