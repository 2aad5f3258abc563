/*
 * Handles the SSQ signing calls: checking the user's signing status, applying for a signature with
 * delayed and bounded retries, querying a contract's status and URL, and loading the contract
 * list. The one-shot queries return the LiveData from HttpManage.requestLD. The apply flow and the
 * contract list instead keep fields on this view model that observers read.
 */
package com.zalvarex.module.advance.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.SSQApplyBean;
import com.zalvarex.module.advance.res.SSQQueryBean;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SSQViewModel extends BaseViewModel {

    public MutableLiveData<IResultData<SSQQueryBean>> queryUserSign() {
        Flowable<?> f = HttpManage.createApi(AdvApi.class).querySSQUserSign();
        return HttpManage.requestLD(f, this, false);
    }

    /**
     * Replaced on each call to the three-argument applySign, so each apply flow, retries included,
     * posts into its own LiveData.
     */
    MutableLiveData<SSQApplyBean> ldApplyBean;

    public MutableLiveData<SSQApplyBean> applySign(String etcTypeId, String etcOrderId, String userId) {
        ldApplyBean = new MutableLiveData<>();
        return applySign(etcTypeId, etcOrderId, userId, 0);

    }

    public MutableLiveData<SSQApplyBean> applySign(String etcTypeId, String etcOrderId, String userId, int netNum) {
        // Every attempt waits two seconds before calling the apply endpoint, so the first request
        // goes out about 2 s after the call.
        Flowable<?> f = Flowable.timer(2, TimeUnit.SECONDS)
                .flatMap(aLong -> {
                    Map<String, String> map = new HashMap<>();
                    map.put("etcTypeId", etcTypeId);
                    map.put("etcOrderId", etcOrderId);
                    map.put("userId", userId);
                    return HttpManage.createApi(AdvApi.class).applySSQUserSign(map);
                });
        HttpManage.request(f, this, true, new HttpManage.ResultListener<SSQApplyBean>() {
            @Override
            public void success(SSQApplyBean data) {
                // While signFlag is true the request repeats, for netNum values 0, 1 and 2. That
                // gives at most three requests and about 6 s of delay in total, and the third
                // result is posted whatever its flag says.
                if (data.signFlag && netNum < 2) {
                    applySign(etcTypeId, etcOrderId, userId, netNum + 1);
                } else {
                    ldApplyBean.postValue(data);
                }
            }

            @Override
            public void error(int code, String message) {
                // Failure posts null and drops the code and message.
                ldApplyBean.postValue(null);
            }
        });

        // Returned at once, before any request completes; the value arrives later through
        // postValue.
        return ldApplyBean;
    }

    public MutableLiveData<IResultData<SSQApplyBean>> querySignStatus(String contractId) {
        Flowable<?> f = HttpManage.createApi(AdvApi.class).querySSQSignStatus(contractId);
        return HttpManage.requestLD(f, this, false);
    }

    /**
     * Success and failure both post the wrapper from netSSQContractList.
     */
    MutableLiveData<IResultData<List<SSQApplyBean>>> ldSSQContractList = new MutableLiveData<>();
    public List<SSQApplyBean> listSSQContract;

    public LiveData<IResultData<List<SSQApplyBean>>> getSSQContractList() {
        return ldSSQContractList;
    }

    public void netSSQContractList() {
        Flowable<?> ssqF = HttpManage.createApi(AdvApi.class)
                .querySSQContractList();

        HttpManage.requestData(ssqF, this, false, new HttpManage.ResultDataListener<List<SSQApplyBean>>() {
            @Override
            public void success(IResultData<List<SSQApplyBean>> data) {
                ldSSQContractList.postValue(data);
            }

            @Override
            public void error(IResultData<List<SSQApplyBean>> data) {
                ldSSQContractList.postValue(data);
            }
        });
    }

    public MutableLiveData<IResultData<String>> querySSQContractUrl(String contractId) {
        Flowable<?> f = HttpManage.createApi(AdvApi.class)
                .querySSQContractUrl(contractId);
        return HttpManage.requestLD(f, this, false);
    }

}
