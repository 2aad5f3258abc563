/*
 * Loads the user's ETC orders for activation one page at a time and hands each page's response to
 * one LiveData for the selection screen.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.EtcOrderBean;
import com.zalvarex.module.st.http.HttpApi;

import java.util.List;

public class ChoiceETCViewModel extends BaseViewModel {
    /**
     * Holds only the latest page's response, whether it succeeded or failed.
     */
    MutableLiveData<IResultData<List<EtcOrderBean>>> liveDataEtcOrder = new MutableLiveData<>();

    public LiveData<IResultData<List<EtcOrderBean>>> getLiveDataCard() {
        return liveDataEtcOrder;
    }

    /**
     * Page size is fixed at 20, and each call replaces the previous value, so the screen must keep
     * earlier pages itself.
     */
    public void netQueryCardList(int page) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).activationObuList(page,20), this, false, new HttpManage.ResultDataListener<List<EtcOrderBean>>() {
            @Override
            public void success(IResultData<List<EtcOrderBean>> data) {
                liveDataEtcOrder.postValue(data);
            }

            @Override
            public void error(IResultData<List<EtcOrderBean>> data) {
                liveDataEtcOrder.postValue(data);
            }
        });
    }
}
