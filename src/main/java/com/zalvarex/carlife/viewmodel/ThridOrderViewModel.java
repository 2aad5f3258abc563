/*
 * Asks the backend for a single value and returns it as a LiveData wrapped by
 * BaseViewModel.request, for the caller to observe.
 */
package com.zalvarex.carlife.viewmodel;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.carlife.api.CarLifeApiService;
import com.zalvarex.common.viewmodel.BaseViewModel;

/**
 * 第三方服务订单
 */
public class ThridOrderViewModel extends BaseViewModel {

    //找代驾地址
    public LiveData<IResultData<Object>> getChauffeurUrl() {
        return request(getApi(CarLifeApiService.class).getChauffeurUrl());
    }
}
