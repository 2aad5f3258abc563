/*
 * Loads the payment methods a business code allows and wraps the pay-order network calls for a
 * cashier screen. netQueryPayServiceForCode filters the local payment-type catalogue by the
 * server's services and publishes the result through getPayTypeList. The other methods each return
 * their own LiveData from HttpManage.
 */
package com.zalvarex.yixingetc.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.app.bean.PayOrderBean;
import com.zalvarex.app.bean.PayTypeBean;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.bankcard.bean.PayOrderStatusRes;
import com.zalvarex.common.bean.PayServiceV2;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashierViewModel extends BaseViewModel {

    /**
     * Starts as an empty list, becomes the filtered list on success and null on a failed request,
     * so observers must handle null.
     */
    MutableLiveData<List<PayTypeBean>> liveDataPayTypeList;

    public CashierViewModel() {
        liveDataPayTypeList=new MutableLiveData<>();
        // Seeded with an empty list.
        liveDataPayTypeList.setValue(new ArrayList<>());
    }



    public LiveData<List<PayTypeBean>> getPayTypeList(){
        return liveDataPayTypeList;
    }

    public void netQueryPayServiceForCode(String bizCode){
        HttpManage.request(HttpManage.createApi(AppApi.class).queryPayServiceByCode(bizCode), this, false, new HttpManage.ResultListener<List<PayServiceV2>>() {
            @Override
            public void success(List<PayServiceV2> data) {
                // The full payment-type catalogue is taken afresh on every success, then
                // matched against the server's services.
                List<PayTypeBean> payTypes=new ArrayList<>(PayTypeBean.getPayTypeList());
                List<PayTypeBean> results=new ArrayList<>();
                for(PayServiceV2 payService:data){
                    for(PayTypeBean payTypeBean:payTypes){
                        // A service whose payMethod maps to no channel is skipped; every catalogue
                        // entry with the mapped channel is added.
                        if(PayServiceV2.transferPayMethod(payService.payMethod)!=null&&PayServiceV2.transferPayMethod(payService.payMethod)==payTypeBean.payChannel){
                            results.add(payTypeBean);
                            // The catalogue list is copied but its beans are not, so these fields
                            // are written onto the objects from PayTypeBean.getPayTypeList(). If
                            // two services map to the same channel, that bean is added twice and
                            // both entries show the second service's codes.
                            payTypeBean.channelCode=payService.channelCode;
                            payTypeBean.payMethod=payService.payMethod;
                            payTypeBean.bizCode=payService.bizCode;

                        }
                    }
                }
                // postValue delivers on the main thread, so it works whatever thread HttpManage
                // calls back on.
                liveDataPayTypeList.postValue(results);
            }

            @Override
            public void error(int code, String msg) {
                liveDataPayTypeList.postValue(null);
            }
        });
    }


    /**
     * 创建支付宝订单
     */

    public LiveData<IResultData<Map<String,String>>> createPayOrder(String channelCode,String payMethod,String prePayOrderId,String userId){
        Map<String,String> params = new HashMap<>() ;
        params.put("channelCode",channelCode);
        params.put("payMethod",payMethod);
        params.put("prePayOrderId",prePayOrderId);
        // userId is sent only when non-empty; the other three values are put even if null.
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId",userId);
        }
        return HttpManage.requestLD(HttpManage.createApi(AppApi.class).createWarrantyPayAliOrder(params),this,false);
    }
    /**
     * 查询支付订单
     */
    public LiveData<IResultData<PayOrderStatusRes>> queryPayOrderStatus(String thirdTradeNo){
        return HttpManage.requestLD(HttpManage.createApi(AppApi.class).queryPayOrderStatus(thirdTradeNo),this,false);
    }

    /**
     * 查询支付订单信息
     */
    public LiveData<IResultData<PayOrderBean>> queryPayOrderInfo(String thirdTradeNo){
        return HttpManage.requestLD(HttpManage.createApi(AppApi.class).queryPayOrderInfo(thirdTradeNo),this,false);
    }


}
