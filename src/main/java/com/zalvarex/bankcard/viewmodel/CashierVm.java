/*
 * Holds checkout state and wraps the payment calls of BankApiService. Callers set payService and
 * prePayId before prePay. They then store the returned PrePayOrder in payOrder before calling
 * paySms or pay, because both read its pay order id. The method and fee-rate queries pass the same
 * fixed string arguments, and the method query also sends the current user id.
 */
package com.zalvarex.bankcard.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.google.gson.Gson;
import com.zalvarex.bankcard.api.BankApiService;
import com.zalvarex.bankcard.bean.PayAmount;
import com.zalvarex.bankcard.bean.PayOrderStatusRes;
import com.zalvarex.bankcard.bean.PayService;
import com.zalvarex.bankcard.bean.PrePayOrder;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CashierVm extends BaseViewModel {
    public String plateNumber;
    public String unAppId;


    public float amount;

    public float noServiceAmount;
    public String orderNo;
    public String nextPage;
    public PayService payService;
    public String prePayId;
    public PrePayOrder payOrder;

    public MutableLiveData<IResultData<List<PayService>>> queryPayMethod() {
        return request(HttpManage.createApi(BankApiService.class).queryPayServiceByCode(ServiceManage.getInstance().getUserService().getUserId(), "bus", "1", "SU_TONG"));
    }

    public MutableLiveData<IResultData<Double>> queryBankFeeRate() {
        return request(HttpManage.createApi(BankApiService.class).queryBankFeeRate("bus", "1", "SU_TONG"));
    }

    /**
     * Sends the chosen method's sign order, channel, merchant, pay method and service rate as
     * JSON, together with prePayId and the user id. payService must be non-null here.
     */
    public MutableLiveData<IResultData<PrePayOrder>> prePay() {
        Map<String, Object> params = new HashMap<>();
        params.put("signOrderNo", payService.getOrderNo());
        params.put("channelCode", payService.getChannelCode());
        params.put("merchantId", payService.getMchId());
        params.put("payMethod", payService.getPayMethod());
        params.put("prePayOrderId", prePayId);
        params.put("serviceRate", payService.getServiceRate());
        params.put("userId", ServiceManage.getInstance().getUserService().getUserId());
        String jsonObject = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , jsonObject);
        return request(HttpManage.createApi(BankApiService.class).prePay(requestBody));
    }

    /**
     * Takes its order number as an argument and does not use the orderNo field.
     */
    public MutableLiveData<IResultData<PayAmount>> queryPayAmount(String orderNo, String payMethodConfigId) {
        return request(HttpManage.createApi(BankApiService.class).queryPayAmount(orderNo, payMethodConfigId));
    }


    /**
     * Confirms the payment with the SMS code against payOrder, which must already hold the prePay
     * result.
     */
    public MutableLiveData<IResultData<Object>> pay(String code) {
        return request(HttpManage.createApi(BankApiService.class).pay(payOrder.getPayOrderId(), code));
    }

    public MutableLiveData<IResultData<Object>> paySms() {
        return request(HttpManage.createApi(BankApiService.class).paySms(payOrder.getPayOrderId()));
    }


    /**
     * Goes through HttpManage.requestLD rather than the inherited request helper and returns a
     * read-only LiveData.
     */
    public LiveData<IResultData<PayOrderStatusRes>> queryPayOrderStatus(String outOrderNo) {
        return HttpManage.requestLD(HttpManage.createApi(BankApiService.class).queryPayStatus(outOrderNo), this, false);
    }


}
