/*
 * Keeps the service configuration lists, keyed by an integer type, in one shared LiveData that is
 * backed by local storage. The first getInstence call restores the last saved JSON and publishes
 * it. Every setValue writes the map back to storage before notifying observers, so the stored copy
 * always follows the latest value.
 */
package com.zalvarex.module.service.livedata;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.library.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.module.service.bean.ServiceConfigBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveDataServiceConfig extends MutableLiveData<Map<Integer, List<ServiceConfigBean>>> {

    public static final int TYPE_SYZL = 1;
    public static final int TYPE_CPJS = 2;
    public static final int TYPE_CPSM = 3;
    public static final int TYPE_VIDEO = 4;//video
    public static final int TYPE_CUSTOMER_SERVICE = 5;
    public static final int TYPE_ETC_CANCEL_CONFIG = 6;

    static LiveDataServiceConfig liveDataServiceConfig;

    private LiveDataServiceConfig() {

    }

    /**
     * The restore goes through setValue, which LiveData only allows on the main thread, so the
     * first call must come from the main thread.
     */
    public synchronized static LiveDataServiceConfig getInstence() {
        if (null == liveDataServiceConfig) {
            liveDataServiceConfig = new LiveDataServiceConfig();

            // restore the last saved configs from local storage
            String json = SPUtils.instance().getString("SERVICE_SP_SERVICE_CONFIG", "");
            if (!TextUtils.isEmpty(json)) {
                Map<Integer, List<ServiceConfigBean>> configs = new HashMap<>();
                Type mapType = new TypeToken<Map<Integer, List<ServiceConfigBean>>>() {
                }.getType();
                // The TypeToken keeps the generic types, so Gson turns the JSON object's string
                // keys back into Integer keys that match the TYPE_ constants.
                configs = new Gson().fromJson(json, mapType);

                liveDataServiceConfig.setValue(configs);
            }
        }
        return liveDataServiceConfig;
    }

    @Override
    public void setValue(Map<Integer, List<ServiceConfigBean>> value) {
        // Storage is written even when no observer is active, and this also happens during the
        // restore in getInstence.
        String json = new Gson().toJson(value);
        SPUtils.instance().put("SERVICE_SP_SERVICE_CONFIG", json).apply();

        super.setValue(value);
    }

    public List<ServiceConfigBean> getServiceConfigs(int type) {
        Map<Integer, List<ServiceConfigBean>> value = getInstence().getValue();
        if (value == null)
            return null;
        return value.get(type);
    }

    /**
     * Gives the first bean of the type's list, or null when there is no map, no list for the type,
     * or an empty list.
     */
    public ServiceConfigBean getServiceConfig(int type) {
        Map<Integer, List<ServiceConfigBean>> value = getInstence().getValue();
        if (value == null || value.get(type) == null || value.get(type).size() == 0)
            return null;
        return value.get(type).get(0);
    }
}
