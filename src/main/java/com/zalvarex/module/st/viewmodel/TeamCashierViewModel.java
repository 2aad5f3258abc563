/*
 * Backs a fleet cashier: it loads the payment channels allowed for a fleet order, creates a
 * payment order for a chosen channel, queries payment status, and runs an account-opening flow
 * gated by a server config flag. The pay-type list starts as an empty list and is filled by
 * netQueryPayService. The chosen channel and the caller's isButton flag travel back to observers
 * as result tags. Account opening is meant to be offered only after getSysConfig posts true;
 * openABCOpenAccount then fetches its parameters, and ABCOpenAccountSuccess reports the callback
 * address.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.PayService;
import com.zalvarex.module.st.bean.PayTypeBean;
import com.zalvarex.module.st.bean.SysConfig;
import com.zalvarex.module.st.http.HttpApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 车队收银台ViewModule
 */
public class TeamCashierViewModel extends BaseViewModel {

    MutableLiveData<List<PayTypeBean>> liveDataPayTypeList = new MutableLiveData<>();
    MutableLiveData<IResultData<Map<String, String>>> liveDataCreatPayOrder = new MutableLiveData<>();
    MutableLiveData<IResultData<Map<String, Boolean>>> liveDataPayStatus = new MutableLiveData<>();
    MutableLiveData<Boolean> liveDataShowABCOpenAccount = new MutableLiveData<>();
    MutableLiveData<IResultData<Map<String, String>>> liveDataABCOpenAccount = new MutableLiveData<>();

    public TeamCashierViewModel() {
        // Uses setValue, so the constructor must run on the main thread; observers first see an
        // empty list rather than null, which leaves null free to mean a failed query.
        liveDataPayTypeList.setValue(new ArrayList<>());
    }
    public LiveData<List<PayTypeBean>> getPayTypeList() {
        return liveDataPayTypeList;
    }

    /**
     * 查询车队收银台支付列表
     *
     * @param companyOrderNo 车队订单号
     */
    public void netQueryPayService(String companyOrderNo) {
        //调接口
        HttpManage.request(HttpManage.createApi(HttpApi.class).queryAppPayService(companyOrderNo), this, false, new HttpManage.ResultListener<List<PayService>>() {
            @Override
            public void success(List<PayService> data) {
                // Keeps only the local pay types whose payChannel matches a channel returned by
                // the server, in the server's order; a server channel with no local match is
                // dropped. For example, server channels [3, 1] against local types [1, 2, 3] yield
                // the types for 3 and then 1.
                List<PayTypeBean> allTypes = new ArrayList<>(PayTypeBean.getPayTypeList());
                List<PayTypeBean> list = new ArrayList<>();
                for (PayService ps : data) {
                    for (PayTypeBean ptb : allTypes) {
                        if (ps.payChannel == ptb.payChannel) {
                            // The fee fields below are written onto the matched PayTypeBean
                            // objects themselves; the copied ArrayList holds the same references
                            // as getPayTypeList's result, so anything holding those objects sees
                            // the new values.
                            list.add(ptb);
                            //获得额外信息
                            ptb.rate = ps.rate;
                            ptb.specialRate = ps.specialRate;
                            ptb.amount = ps.amount;
                            ptb.totalFee = ps.totalFee;
                            ptb.rateFee = ps.rateFee;
                        }
                    }
                }
                liveDataPayTypeList.postValue(list);
            }

            @Override
            public void error(int code, String errorMsg) {
                // Posts null on failure, which differs from the initial empty list, so observers
                // can separate a failed query from one that returned no channels.
                liveDataPayTypeList.postValue(null);
            }
        });
    }

    public LiveData<IResultData<Map<String, String>>> getLiveDataCreatPayOrder() {
        return liveDataCreatPayOrder;
    }

    /**
     * 创建支付订单
     *
     * @param orderNo    订单号
     * @param payChannel 支付方式
     */
    public void creatPayOrder(String orderNo, int payChannel) {
        // The channel goes out as a string, e.g. 2 becomes "2", and is also set as the tag in both
        // callbacks so the observer knows which channel the order was created for.
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).createAppAbcPayOrder(orderNo, "" + payChannel), this,
                false, new HttpManage.ResultDataListener<Map<String, String>>() {
                    @Override
                    public void success(IResultData data) {
                        data.setTag(payChannel);
                        liveDataCreatPayOrder.postValue(data);
                    }

                    @Override
                    public void error(IResultData data) {
                        data.setTag(payChannel);
                        liveDataCreatPayOrder.postValue(data);
                    }
                });
    }

    public LiveData<IResultData<Map<String, Boolean>>> getPayStatus() {
        return liveDataPayStatus;
    }

    /**
     * 查询支付状态
     *
     * @param orderNo 订单号
     */
    public void queryPayStatus(String orderNo, boolean isButton) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryWxPayStatusCompany(orderNo), this, false, new HttpManage.ResultDataListener<Map<String, Boolean>>() {
            @Override
            public void success(IResultData<Map<String, Boolean>> data) {
                // The caller's isButton flag is set as the tag, so the observer can read back
                // which kind of call produced this status.
                data.setTag(isButton);
                liveDataPayStatus.postValue(data);

            }

            @Override
            public void error(IResultData<Map<String, Boolean>> data) {
                data.setTag(isButton);
                liveDataPayStatus.postValue(data);
            }
        });
    }

    public MutableLiveData<Boolean> getLiveDataShowABCOpenAccount() {
        return liveDataShowABCOpenAccount;
    }

    /**
     * 获取是否开启了开户功能
     */
    public void getSysConfig() {

        HttpManage.request(HttpManage.createApi(HttpApi.class).getSysConfig(), this, false, new HttpManage.ResultListener<List<SysConfig>>() {
            @Override
            public void success(List<SysConfig> data) {
                //遍历查找显隐的key，若值为0，则不显示,非零显示
                for (SysConfig config : data) {
                    // Only the first entry named showAbcOpenAccount counts: a value of "0" posts
                    // false, and any other value, including null, posts true. If no entry has that
                    // name or the request fails, nothing is posted and observers keep their
                    // previous value.
                    if ("showAbcOpenAccount".equals(config.name)) {
                        if (!"0".equals(config.value)) {
                            //这个功能显示
                            liveDataShowABCOpenAccount.postValue(true);
                        } else {
                            liveDataShowABCOpenAccount.postValue(false);
                        }
                        break;
                    }
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }

    public LiveData<IResultData<Map<String, String>>> getLiveDataABCOpenAccount() {
        return liveDataABCOpenAccount;
    }

    /**
     * 调用开户接口
     */
    public void openABCOpenAccount() {
        // Posts the account-opening response in both callbacks, handing the observer its map
        // unchanged.
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).h5_req_parm(), this, false, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData<Map<String, String>> data) {
                liveDataABCOpenAccount.postValue(data);
            }

            @Override
            public void error(IResultData<Map<String, String>> data) {
                liveDataABCOpenAccount.postValue(data);
            }
        });
    }

    /**
     * H5开户结果回调
     *
     * @param url 回调地址
     */
    public void ABCOpenAccountSuccess(String url) {
        // Neither callback posts anything, so no observer learns whether reporting the address
        // succeeded.
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).h5_callback(url), this, false, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData<Map<String, String>> data) {

            }

            @Override
            public void error(IResultData<Map<String, String>> data) {

            }
        });
    }
}
