/*
 * Each getInstance call makes a new object tied to the activity. setAddressCallback stores the
 * callback and starts the lookup at once, so it must be the last setup step. getLocation picks a
 * provider and passes a fix to onLocation, which reports the coordinates first and then either an
 * address or an error. The callback can therefore get onGetLocation followed by onError.
 */
package com.base.library.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * The system's location, and its address from Geocoder. Setting the callback starts one request:
 * the last known fix if there is one, else a single update from the best provider.
 * Location permission must already be granted.
 */
public class LocationUtil {

    private final Activity activity;
    private final LocationManager locationManager;
    /**
     * Must be set before getLocation runs, which setAddressCallback ensures.
     */
    private AddressCallback addressCallback;

    public static LocationUtil getInstance(Activity activity) {
        return new LocationUtil(activity);
    }

    private LocationUtil(Activity activity) {
        this.activity = activity;
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setAddressCallback(AddressCallback addressCallback) {
        this.addressCallback = addressCallback;
        getLocation();
    }

    @SuppressLint("MissingPermission")
    private void getLocation() {
        // true lists only the enabled providers.
        List<String> providers = locationManager.getProviders(true);
        String provider;
        // Network is preferred over GPS when both are enabled.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        } else {
            // With neither provider enabled, an error is reported and no request is made.
            addressCallback.onError("定位服务未开启");
            return;
        }
        try {
            // A cached fix is used as it is, with no check of its age.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                onLocation(location);
            } else {
                // Asks for a single update delivered on the main looper; if no fix ever arrives,
                // the callback is never called.
                locationManager.requestSingleUpdate(provider, new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        onLocation(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                }, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // A permission denied at call time is reported to the callback instead of being
            // thrown.
            addressCallback.onError("未开启定位权限");
        }
    }

    private void onLocation(Location location) {
        // The coordinates are delivered before the address lookup, which may still fail.
        addressCallback.onGetLocation(location.getLatitude(), location.getLongitude());
        try {
            // Geocoder blocks the calling thread, here the main thread. An empty result and an
            // IOException both report the same error.
            List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                // Only one result is requested, so this is the only address checked.
                addressCallback.onGetAddress(addresses.get(0));
            } else {
                addressCallback.onError("获取地址失败");
            }
        } catch (IOException e) {
            addressCallback.onError("获取地址失败");
        }
    }

    public interface AddressCallback {
        void onGetAddress(Address address);

        void onGetLocation(double latitude, double longitude);

        void onError(String message);
    }
}
