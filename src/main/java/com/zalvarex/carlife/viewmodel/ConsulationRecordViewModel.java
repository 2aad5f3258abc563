/*
 * Serves the consultation history screen: the history items held in connHisData, which starts as
 * an empty list, and two requests that each return a new LiveData from HttpManage.requestLD.
 */
package com.zalvarex.carlife.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.zalvarex.carlife.api.CarLifeApiService;
import com.zalvarex.carlife.bean.ConnHis58;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public class ConsulationRecordViewModel extends BaseViewModel {

    private MutableLiveData<List<ConnHis58>> connHisData = new MutableLiveData<>(new ArrayList<>());

    public LiveData<List<ConnHis58>> getConnHisData() {
        return connHisData;
    }

    public void setHisData(List<ConnHis58> connHis58s) {
        // Uses postValue, so observers get the list later on the main thread, not by the time this
        // method returns.
        connHisData.postValue(connHis58s);
    }

    public MutableLiveData<IResultData<ListData<ConnHis58>>> query58ConnHis( int pageNum) {
        // Page size is fixed at 20; pageNum is passed through unchanged.
        return HttpManage.requestLD(HttpManage.createApi(CarLifeApiService.class)
                .get58ConnHis(pageNum, 20), this, false);
    }

    public MutableLiveData<IResultData<Object>> queryCustomUrl() {
        return HttpManage.requestLD(HttpManage.createApi(CarLifeApiService.class)
                .get58CustomServiceUrl(), this, false);
    }
}
