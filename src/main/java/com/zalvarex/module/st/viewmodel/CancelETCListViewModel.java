/*
 * Loads cancellation records one page at a time and hands each page's response to a single
 * LiveData for the list screen.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.CancelETCBean;
import com.zalvarex.module.st.http.HttpApi;

import java.util.List;

public class CancelETCListViewModel extends BaseViewModel {
    /**
     * Holds only the most recent page's response.
     */
    MutableLiveData<IResultData<List<CancelETCBean>>> liveDataEtcOrder = new MutableLiveData<>();

    public LiveData<IResultData<List<CancelETCBean>>> getLiveDataCard() {
        return liveDataEtcOrder;
    }

    /**
     * Page size is fixed at 20, and each call replaces the previous value, so a screen that pages
     * must append each result to what it already shows.
     */
    public void netQueryCardList(int page) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryCancellationRecord(page,20), this, false, new HttpManage.ResultDataListener<List<CancelETCBean>>() {
            @Override
            public void success(IResultData<List<CancelETCBean>> data) {
                liveDataEtcOrder.postValue(data);
            }

            @Override
            public void error(IResultData<List<CancelETCBean>> data) {
                liveDataEtcOrder.postValue(data);
            }
        });
    }
}
