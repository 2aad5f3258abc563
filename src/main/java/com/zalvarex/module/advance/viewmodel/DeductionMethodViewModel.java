/*
 * Loads the list of deduction methods and saves the chosen one. Each call builds one AdvApi
 * request and hands it to HttpManage with this view model as owner. Results go out on two LiveData
 * fields that screens observe through the getters: the query posts the bare list, while the save
 * posts the whole result wrapper.
 */
package com.zalvarex.module.advance.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.DeduMethodBean;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class DeductionMethodViewModel extends BaseViewModel {

    /**
     * Holds the latest method list, or null after a failed query, so observers must treat null as
     * an error rather than as an empty list.
     */
    MutableLiveData<List<DeduMethodBean>> liveDataDeduMethodBean = new MutableLiveData<>();


    public MutableLiveData<List<DeduMethodBean>> getLiveDataDeduMethodBean() {
        return liveDataDeduMethodBean;
    }

    public void queryMethods() {

        Flowable<?> flowable = HttpManage.createApi(AdvApi.class).queryMethods();
        HttpManage.request(flowable, this,
                false, new HttpManage.ResultListener<List<DeduMethodBean>>() {
                    @Override
                    public void success(List<DeduMethodBean> data) {
                        liveDataDeduMethodBean.postValue(data);
                    }

                    @Override
                    public void error(int code, String message) {
                        // postValue works from any thread. The null is the only failure signal
                        // here, because the code and message are dropped.
                        liveDataDeduMethodBean.postValue(null);
                    }
                });
    }


    MutableLiveData<IResultData<Map<String, String>>> liveDataSaveMethod = new MutableLiveData<>();

    public MutableLiveData<IResultData<Map<String, String>>> getLiveDataSaveMethod() {
        return liveDataSaveMethod;

    }

    public void saveMethod(String walletNo, int deduMethod, int serviceFee) {
        Flowable<?> flowable = HttpManage.createApi(AdvApi.class).saveMethod(walletNo, deduMethod, serviceFee);
        // Both callbacks post the same wrapper, so observers tell success from failure by the
        // wrapper's own fields, not by which callback ran.
        HttpManage.requestData(flowable, this,
                false, new HttpManage.ResultDataListener<Map<String, String>>() {
                    @Override
                    public void success(IResultData<Map<String, String>> data) {
                        liveDataSaveMethod.postValue(data);
                    }

                    @Override
                    public void error(IResultData<Map<String, String>> data) {
                        liveDataSaveMethod.postValue(data);
                    }
                });
    }

}
