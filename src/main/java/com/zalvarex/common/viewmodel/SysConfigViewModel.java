/*
 * Fetches one system configuration value by name and returns it as LiveData through
 * BaseViewModel's request.
 */
package com.zalvarex.common.viewmodel;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.CommonApi;

public class SysConfigViewModel extends BaseViewModel {
    public LiveData<IResultData<String>> getConfigByName(String configName) {
        CommonApi commonApi = getApi(CommonApi.class);
        return request(commonApi.querySysConfig(configName));
    }
}
