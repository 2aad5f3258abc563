/*
 * Fetches the deposit details of a paid order and exposes them as a LiveData. depositInfoQuery
 * sends the order number through HttpManage and posts the returned order on success.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.OrderInfo;
import com.zalvarex.module.st.http.HttpApi;

/**
 * 支付成功 ViewModel
 */
public class PaySuccessViewModel extends BaseViewModel {
    MutableLiveData<OrderInfo> ldOrderInfo = new MutableLiveData<>();

    public MutableLiveData<OrderInfo> getLdOrderInfo() {
        return ldOrderInfo;
    }

    public void depositInfoQuery(String orderNo) {
        HttpManage.request(HttpManage.createApi(HttpApi.class).depositInfoQuery(orderNo),
                this, false, new HttpManage.ResultListener<OrderInfo>() {

                    @Override
                    public void success(OrderInfo data) {
                        ldOrderInfo.postValue(data);
                    }

                    @Override
                    public void error(int code, String error) {
                        // On failure null is posted, so observers must treat a null order as
                        // "query failed".
                        ldOrderInfo.postValue(null);
                    }
                });
    }
}
