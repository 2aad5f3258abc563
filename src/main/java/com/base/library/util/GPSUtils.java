/*
 * Checks whether any location provider is enabled and opens the system location settings screen
 * for a result. Callers match the request code in onActivityResult.
 */
package com.base.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

public class GPSUtils {
    public static final int REQUEST_CODE = 111;

    /**
     * Returns true if either the GPS or the network provider is on, so network-only location
     * counts as open.
     */
    public static boolean isOpenGPS(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsProvider || networkProvider;
    }
    /**
     * Uses the fixed REQUEST_CODE 111, which callers must check in onActivityResult.
     */
    public  static void  openGps(Activity activity){
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
    public static void openGps(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivityForResult(intent,requestCode);
    }
}
