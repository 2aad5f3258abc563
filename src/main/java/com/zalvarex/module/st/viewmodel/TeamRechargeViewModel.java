/*
 * Supports a fleet recharge: it loads the fleet's vehicle list, then submits a recharge order
 * built from per-vehicle entries. Each response goes to its own LiveData, whether the call
 * succeeds or fails.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.CompanyCarInfo;
import com.zalvarex.module.st.http.HttpApi;

import java.util.List;
import java.util.Map;

public class TeamRechargeViewModel extends BaseViewModel {
    /**
     * Receives the vehicle-list response; netCompanyCarList always asks for page 1 with 10000 as
     * the size argument, so the whole fleet is expected in one response.
     */
    MutableLiveData<IResultData<List<CompanyCarInfo>>> liveDataCardInfoInfo = new MutableLiveData<>();

    public LiveData<IResultData<List<CompanyCarInfo>>> getCardInfoList() {
        return liveDataCardInfoInfo;
    }

    /**
     * 获取车队车辆列表
     */
    public void netCompanyCarList() {
        //调接口
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).companyCarList(1, 10000), this, false, new HttpManage.ResultDataListener<List<CompanyCarInfo>>() {
            @Override
            public void success(IResultData<List<CompanyCarInfo>> data) {
                liveDataCardInfoInfo.postValue(data);
            }

            @Override
            public void error(IResultData<List<CompanyCarInfo>> data) {
                liveDataCardInfoInfo.postValue(data);
            }
        });
    }

    public LiveData<IResultData<Map<String, String>>> getLiveDataCreateOrder() {
        return liveDataCreateOrder;
    }

    MutableLiveData<IResultData<Map<String, String>>> liveDataCreateOrder = new MutableLiveData<>();

    /**
     * 创建充值订单
     *
     * @param list 充值信息列表
     */
    public void netCreateOrder(List<Map<String, String>> list) {
        // Sends the list of string maps as given, one map per recharge entry, and passes true as
        // the third argument to requestData; the created-order response goes to
        // liveDataCreateOrder in both callbacks.
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).createCompanyOrder(list), this, true, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData<Map<String, String>> data) {
                liveDataCreateOrder.postValue(data);
            }

            @Override
            public void error(IResultData<Map<String, String>> data) {
                liveDataCreateOrder.postValue(data);
            }
        });
    }
}
