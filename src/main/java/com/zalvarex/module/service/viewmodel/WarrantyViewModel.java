/*
 * Thin wrappers around the warranty endpoints: each method builds one ServiceAPI call and returns
 * the LiveData from HttpManage.requestLD. No state is kept, and each call gives a new LiveData, so
 * callers must observe the returned instance.
 */
package com.zalvarex.module.service.viewmodel;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.http.ServiceAPI;

import java.util.HashMap;
import java.util.Map;

public class WarrantyViewModel extends BaseViewModel {

    public LiveData<IResultData<Map<String, String>>> getFeeByCarType(String carType) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryWarrantyFee(carType), this, false);
    }

    public LiveData<IResultData<Map<String, String>>> getFeeByEtcTypeId(String etcTypeId) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryWarrantyFeeByEtcTypeId(etcTypeId), this, false);
    }


    /**
     * Sends carType and etcOrderId as a form map; HashMap accepts null values, so a null argument
     * is sent as a null entry rather than rejected.
     */
    public LiveData<IResultData<Map<String, String>>> createOrder(String carType, String etcOrderId) {
        Map<String, String> params = new HashMap<>();
        params.put("carType", carType);
        params.put("etcOrderId", etcOrderId);
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).createWarrantyOrder(params), this, false);
    }

    public LiveData<IResultData<Map<String, String>>> queryOrderStatus(String thirdTradeNo) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryWarrantyOrderStatus(thirdTradeNo), this, false);
    }

    public LiveData<IResultData<Boolean>> queryIsWarranty(String etcOrderId,String etcTypeId) {
        // The third query argument is always an empty string.
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryIsWarranty(etcOrderId,etcTypeId,""), this, false);
    }

    /**
     * Packs all six arguments under their own names into one map for the pay-order endpoint; none
     * are checked for null or empty.
     */
    public LiveData<IResultData<Map<String, String>>> createPayOrder(String carType, String etcTypeId, String etcOrderId, String thirdTradeNo, String channelCode, String payMethod) {
        Map<String, String> params = new HashMap<>();
        params.put("carType", carType);
        params.put("etcTypeId", etcTypeId);
        params.put("etcOrderId", etcOrderId);
        params.put("thirdTradeNo", thirdTradeNo);
        params.put("channelCode", channelCode);
        params.put("payMethod", payMethod);
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).createWarrantyPayAliOrder(params), this, false);
    }
}
