/*
 * Loads one cancellation record by id and posts the response, successful or not, to a LiveData
 * that the screen observes.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.CancelETCBean;
import com.zalvarex.module.st.http.HttpApi;

public class CancelETCCompleteViewModel extends BaseViewModel {
    MutableLiveData<IResultData<CancelETCBean>> cancelETCBeanLiveData = new MutableLiveData<>();

    /**
     * Returns the mutable instance itself, so callers can also write to it.
     */
    public MutableLiveData<IResultData<CancelETCBean>> getCancelETCBeanLiveData() {
        return cancelETCBeanLiveData;
    }

    /**
     * Both callbacks post the raw IResultData, so an observer tells success from error by looking
     * inside it, not by which callback ran.
     */
    public void queryCancellationRecord(String id) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryCancellationRecord(id), this, true,
                new HttpManage.ResultDataListener<CancelETCBean>() {
                    @Override
                    public void success(IResultData<CancelETCBean> data) {
                        cancelETCBeanLiveData.postValue(data);
                    }

                    @Override
                    public void error(IResultData<CancelETCBean> data) {
                        cancelETCBeanLiveData.postValue(data);
                    }
                });
    }
}
