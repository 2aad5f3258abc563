/*
 * Loads the user's bound ETC orders one page at a time into a single LiveData. Each call to
 * netQueryCardList requests the given page, with the page size fixed at 20. It posts the full
 * IResultData whether the request succeeded or failed, so the observer must read the result itself
 * to tell success from failure and to decide whether more pages remain.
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

/**
 * 我的ETC ViewModel
 */
public class MyETCViewModel extends BaseViewModel {
    // 绑定卡列表
    MutableLiveData<IResultData<List<EtcOrderBean>>> liveDataEtcOrder = new MutableLiveData<>();

    public LiveData<IResultData<List<EtcOrderBean>>> getLiveDataCard() {
        return liveDataEtcOrder;
    }

    /**
     * 查询 绑定卡列表
     *
     * @param page
     */
    public void netQueryCardList(int page) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).querycarList(page, 20), this, false,
                new HttpManage.ResultDataListener<List<EtcOrderBean>>() {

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
