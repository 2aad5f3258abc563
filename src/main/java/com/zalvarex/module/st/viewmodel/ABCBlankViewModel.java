/*
 * Fetches bank info for one order number and exposes the response as read-only LiveData for a
 * screen to observe.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.ABCBankInfo;
import com.zalvarex.module.st.http.HttpApi;

public class ABCBlankViewModel extends BaseViewModel {
    /**
     * Holds the latest response, and success and error both post the whole IResultData, so
     * observers must check it for failure themselves.
     */
    MutableLiveData<IResultData<ABCBankInfo>> liveQueryBankInfo = new MutableLiveData<>();

    public LiveData<IResultData<ABCBankInfo>> getLiveQueryBankInfo() {
        return liveQueryBankInfo;
    }

    /**
     * postValue hands the value to the main thread, and if two queries finish before it
     * dispatches, only the later result reaches observers.
     */
    public void queryBankInfo(String orderNo) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryBankInfo(orderNo), this, false, new HttpManage.ResultDataListener<ABCBankInfo>() {
            @Override
            public void success(IResultData<ABCBankInfo> data) {
                liveQueryBankInfo.postValue(data);
            }

            @Override
            public void error(IResultData<ABCBankInfo> data) {
                liveQueryBankInfo.postValue(data);
            }
        });
    }
}
