/*
 * Backs the cashier screen. It turns the server's allowed payment services into a list of
 * PayTypeBean entries with their rates, and it creates a pay order for the chosen channel, tagged
 * with that channel. It polls payment status, and it runs the ABC account opening flow, whose
 * entry is shown or hidden by a server config flag. Each request writes only to its own LiveData,
 * and the screen observes these LiveData through the getters.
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

public class CashierViewModel extends BaseViewModel {
    /**
     * Starts as an empty list, and after a failed query it is null, so observers must handle both.
     */
    MutableLiveData<List<PayTypeBean>> liveDataPayTypeList = new MutableLiveData<>();
    MutableLiveData<IResultData<Map<String, Boolean>>> liveDataWxPayStatus = new MutableLiveData<>();
    MutableLiveData<IResultData<Map<String, Boolean>>> liveDataPayStatus = new MutableLiveData<>();
    MutableLiveData<IResultData<Map<String, String>>> liveDataCreatPayOrder = new MutableLiveData<>();
    MutableLiveData<IResultData<Map<String, String>>> liveDataABCOpenAccount = new MutableLiveData<>();

    MutableLiveData<Boolean> liveDataShowABCOpenAccount = new MutableLiveData<>();

    public CashierViewModel() {
        // The list starts empty rather than null.
        liveDataPayTypeList.setValue(new ArrayList<>());
    }

    public LiveData<List<PayTypeBean>> getPayTypeList() {
        return liveDataPayTypeList;
    }

    /**
     * Sends the amount and card number and gets back the payment services the server allows for
     * this deposit.
     */
    public void netQueryPayService(String amounty, String etcNo) {
        HttpManage.request(HttpManage.createApi(HttpApi.class).depositOrder(amounty, etcNo), this, false, new HttpManage.ResultListener<List<PayService>>() {
            @Override
            public void success(List<PayService> data) {
                // The ArrayList copy holds the same PayTypeBean references, so the rate fields set
                // below are written onto the objects that getPayTypeList returned.
                List<PayTypeBean> allPayTypeList = new ArrayList<>(PayTypeBean.getPayTypeList());
                List<PayTypeBean> userFulPayTypeList = new ArrayList<>();
                // Output order follows the server's services. If two services share a channel, the
                // bean is added twice and the later service's rates win, and with no services the
                // result is an empty list.
                for (PayService payService : data) {
                    for (PayTypeBean payTypeBean : allPayTypeList) {
                        if (payService.payChannel == payTypeBean.payChannel) {
                            userFulPayTypeList.add(payTypeBean);
                            payTypeBean.rate = payService.rate;
                            payTypeBean.specialRate = payService.specialRate;
                            try {
                                payTypeBean.rateFee = payService.rateFee;
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                liveDataPayTypeList.postValue(userFulPayTypeList);
            }

            @Override
            public void error(int code, String msg) {
                // Posts null rather than an empty list, so an observer can tell a failed query
                // from a deposit that has no usable channel.
                liveDataPayTypeList.postValue(null);
            }
        });
    }

    public LiveData<IResultData<Map<String, Boolean>>> getWxPayStatus() {
        return liveDataWxPayStatus;
    }

    public void queryWxPayStatus(String orderNo) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryWxPayStatus(orderNo), this, false, new HttpManage.ResultDataListener<Map<String, Boolean>>() {
            @Override
            public void success(IResultData<Map<String, Boolean>> data) {
                liveDataWxPayStatus.postValue(data);
            }

            @Override
            public void error(IResultData<Map<String, Boolean>> data) {
                liveDataWxPayStatus.postValue(data);
            }
        });
    }

    public LiveData<IResultData<Map<String, Boolean>>> getPayStatus() {
        return liveDataPayStatus;
    }

    /**
     * Posts to liveDataPayStatus rather than liveDataWxPayStatus, so the two status streams stay
     * apart for their observers.
     */
    public void queryPayStatus(String orderNo) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryWxPayStatus(orderNo), this, false, new HttpManage.ResultDataListener<Map<String, Boolean>>() {
            @Override
            public void success(IResultData<Map<String, Boolean>> data) {
                liveDataPayStatus.postValue(data);
            }

            @Override
            public void error(IResultData<Map<String, Boolean>> data) {
                liveDataPayStatus.postValue(data);
            }
        });
    }

    public LiveData<IResultData<Map<String, String>>> getLiveDataCreatPayOrder() {
        return liveDataCreatPayOrder;
    }

    /**
     * Other channels pass payChannel as a string, e.g. 3 becomes "3".
     */
    public void creatPayOrder(String orderNo, int payChannel) {
        // channel 2 is Alipay, which has its own order endpoint
        HttpManage.requestData(payChannel == 2 ? HttpManage.createApi(HttpApi.class).creatZFBPayOrder(orderNo)
                : HttpManage.createApi(HttpApi.class).creatPayOrder(orderNo, payChannel + ""), this, false, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData data) {
                // Both outcomes share one LiveData, so the tag tells the observer which channel
                // the result belongs to.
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


    public LiveData<IResultData<Map<String, String>>> getLiveDataABCOpenAccount() {
        return liveDataABCOpenAccount;
    }

    /**
     * Requests the parameters for the ABC account opening page, and any result, good or bad, goes
     * to liveDataABCOpenAccount.
     */
    public void openABCOpenAccount() {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).h5_req_parm(), this, false, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData data) {
                liveDataABCOpenAccount.postValue(data);
            }

            @Override
            public void error(IResultData data) {
                liveDataABCOpenAccount.postValue(data);
            }
        });
    }

    /**
     * Reports the URL the opening page returned to the server, and neither outcome is posted to
     * any LiveData.
     */
    public void ABCOpenAccountSuccess(String url) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).h5_callback(url), this, false, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData data) {

            }

            @Override
            public void error(IResultData data) {

            }
        });
    }

    public MutableLiveData<Boolean> getLiveDataShowABCOpenAccount() {
        return liveDataShowABCOpenAccount;
    }

    /**
     * Reads the server config list and, from the first entry named showAbcOpenAccount, sets
     * whether the ABC account option is shown.
     */
    public void getSysConfig() {
        HttpManage.request(HttpManage.createApi(HttpApi.class).getSysConfig(), this, false, new HttpManage.ResultListener<List<SysConfig>>() {
            @Override
            public void success(List<SysConfig> data) {
                for (SysConfig config : data) {
                    if (!"showAbcOpenAccount".equals(config.name)) continue;
                    // Any value other than "0", null included, shows it. If no entry has that
                    // name, or the request fails, nothing is posted and the LiveData keeps its old
                    // value.
                    if (!"0".equals(config.value)) {
                        liveDataShowABCOpenAccount.postValue(true);
                    } else {
                        liveDataShowABCOpenAccount.postValue(false);
                    }
                    break;
                }
            }

            @Override
            public void error(int code, String msg) {

            }
        });
    }
}
