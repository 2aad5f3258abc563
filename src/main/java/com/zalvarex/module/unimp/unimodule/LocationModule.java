/*
 * Lets uni-app JavaScript ask for the device location and get back city, latitude and longitude,
 * or null. getLocation stores the caller's callback, then either starts a fix through
 * LocationHelper at once or asks for fine and coarse location permission.
 * onRequestPermissionsResult resumes the same path after the prompt. Every answer goes through
 * invoke, which reads the shared lastLocation, so a result from an earlier fix is reused when a
 * newer one yields nothing.
 */
package com.zalvarex.module.unimp.unimodule;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSONObject;
import com.base.library.util.LocationHelper;
import com.tencent.map.geolocation.TencentLocation;

import io.dcloud.common.core.permission.PermissionControler;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;

public class LocationModule extends BaseUniModule {

    /**
     * Callback of the latest getLocation that started a fix; both mlocation and a refused
     * permission answer it.
     */
    UniJSCallback locationCallBack;
    TencentLocation lastLocation;
    /**
     * Set when a fix is started, not when it finishes, so the 1000 ms window counts from the
     * request.
     */
    long lastLocationTime;


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled here; if either location permission is refused, the
        // stored callback gets the cached location or null.
        if(requestCode==REQ_PERMISSIONS_LOCATION){
            if(isPermissionsSuccess(permissions,new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},grantResults)){
                mlocation();
            }else {
                invoke();
            }
        }

    }



    @UniJSMethod(uiThread = true)
    public void getLocation(JSONObject options, UniJSCallback callback){
        Log.e("LocationModule","getLocation");
        // A call within 1000 ms of the previous one starts no new fix and answers with the cached
        // lastLocation, or null; the caller of a fix still pending keeps waiting for it.
        if(lastLocationTime!=0&& System.currentTimeMillis()-lastLocationTime<=1000){
            invoke(callback);
            return;
        }
        locationCallBack=callback;
        lastLocationTime =System.currentTimeMillis();
        final Activity activity = ((Activity) mUniSDKInstance.getContext());
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mlocation();
        } else {
            PermissionControler.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION},REQ_PERMISSIONS_LOCATION);
        }

    }

    /**
     * A new LocationHelper is built on each call, and a null fix leaves lastLocation unchanged, so
     * the previous result is sent.
     */
    public void mlocation(){
        Activity activity = ((Activity) mUniSDKInstance.getContext());
        LocationHelper locationHelper =new LocationHelper(activity);
        locationHelper.start(new Runnable() {
            @Override
            public void run() {
                if(locationHelper.getLastLocation()==null){
                    invoke();
                }else {
                    lastLocation=locationHelper.getLastLocation();
                    invoke();
                }
            }
        });
    }


    public void invoke(){
        invoke(locationCallBack);
    }

    /**
     * Sends a JSON object with keys city, lat and lon when a location is cached, else null.
     */
    void invoke(UniJSCallback callback){
        if(lastLocation!=null){
            JSONObject result=new JSONObject();
            result.put("city",lastLocation.getCity());
            result.put("lat",lastLocation.getLatitude());
            result.put("lon",lastLocation.getLongitude());
            callback.invoke(result);
            Log.e("LocationModule","invoke("+result.toJSONString()+")");
        }else {
            Log.e("LocationModule","invoke("+null+")");
            callback.invoke(null);
        }
    }



    public  static  final  int REQ_PERMISSIONS_LOCATION=1;


}
