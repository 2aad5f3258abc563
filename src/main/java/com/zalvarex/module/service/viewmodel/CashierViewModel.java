/*
 * Builds the list of payment methods the cashier screen may show by matching the app's local
 * PayTypeBean list against the services the server returns for a business code. The matches are
 * copied into getPayTypeList. Observers see an empty list at first, then the filtered list, or
 * null after a failed request.
 */
package com.zalvarex.module.service.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.bean.PayServiceV2;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.PayTypeBean;
import com.zalvarex.module.service.http.ServiceAPI;

import java.util.ArrayList;
import java.util.List;

public class CashierViewModel extends BaseViewModel {
    //支付方式  和接口返回的支付方式比较，一样就显示
    MutableLiveData<List<PayTypeBean>> liveDataPayTypeList = new MutableLiveData<>();

    public LiveData<List<PayTypeBean>> getPayTypeList() {
        return liveDataPayTypeList;
    }

    /**
     * Starts with an empty list so observers see an empty value before the first response.
     */
    public CashierViewModel() {
        liveDataPayTypeList.setValue(new ArrayList<>());
    }

    /**
     * 去查询收银台的服务
     *
     * @param bizCode
     */
    public void netQueryPayServiceForCode(String bizCode) {
        //获取支付信息,必须比较
        HttpManage.request(HttpManage.createApi(ServiceAPI.class).queryPayServiceByCode(bizCode)
                , this, false, new HttpManage.ResultListener<List<PayServiceV2>>() {

                    @Override
                    public void success(List<PayServiceV2> result) {
                        // Fills a working list with every local pay type. Only types whose
                        // converted payMethod equals a server entry's payChannel are kept.
                        List<PayTypeBean> allPayTypeList = new ArrayList<>();
                        allPayTypeList.addAll(PayTypeBean.getPayTypeList());
                        //接口中有匹配的才能显示
                        List<PayTypeBean> payTypeList = new ArrayList<>();
                        // For each server entry, every local type is compared. A local type that
                        // matches several entries is added once per match, and its channelCode,
                        // payMethod and bizCode end up holding the values of the last matching
                        // entry.
                        for (PayServiceV2 payServiceV2 : result) {
                            for (PayTypeBean payTypeBean : allPayTypeList) {
                                //转化
                                if (PayServiceV2.transferPayMethod(payServiceV2.payMethod) != null && PayServiceV2.transferPayMethod(payServiceV2.payMethod) == (payTypeBean.payChannel)) {
                                    payTypeList.add(payTypeBean);
                                    //同步一些数据到payTypeBean
                                    payTypeBean.channelCode = payServiceV2.channelCode;
                                    payTypeBean.payMethod = payServiceV2.payMethod;
                                    payTypeBean.bizCode = payServiceV2.bizCode;
                                }
                            }
                        }
                        // An empty list here means the server offered nothing the app supports,
                        // which observers can tell apart from the null that follows an error.
                        liveDataPayTypeList.postValue(payTypeList);
                    }

                    @Override
                    public void error(int code, String errorMsg) {
                        liveDataPayTypeList.postValue(null);
                    }
                });

    }
}
