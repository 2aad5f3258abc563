package com.base.library.util;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * One fresh fix from the Tencent location SDK, down to the city. The callback runs once on the
 * main thread; getLastLocation() is then the fix, or null when it failed.
 */
public class LocationHelper {

    private final Context context;
    private TencentLocation lastLocation;

    public LocationHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public void start(Runnable callback) {
        TencentLocationRequest request = TencentLocationRequest.create()
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                .setAllowGPS(true);
        int error = TencentLocationManager.getInstance(context).requestSingleFreshLocation(request, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                lastLocation = error == TencentLocation.ERROR_OK ? location : null;
                callback.run();
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
            }
        }, Looper.getMainLooper());
        // A request that could not even be made reports no fix at once.
        if (error != 0) {
            lastLocation = null;
            callback.run();
        }
    }

    public TencentLocation getLastLocation() {
        return lastLocation;
    }
}
