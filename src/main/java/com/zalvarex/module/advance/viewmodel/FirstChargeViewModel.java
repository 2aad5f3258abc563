/*
 * Fetches two statuses for the first-charge flow: the wallet payment status of one ETC order, and
 * a handling status that takes no parameters. Each query runs through HttpManage and publishes its
 * outcome on its own LiveData, which the screen observes. The two queries share no state and can
 * be called in any order.
 */
package com.zalvarex.module.advance.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.QueryWalletPayRes;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.OrderWalletPayRes;

import io.reactivex.Flowable;

public class FirstChargeViewModel extends BaseViewModel {

    MutableLiveData<IResultData<OrderWalletPayRes>> liveDataFirstWalletStatus = new MutableLiveData<>();

    public MutableLiveData<IResultData<OrderWalletPayRes>> getLiveDataFirstWalletStatus() {
        return liveDataFirstWalletStatus;
    }

    public void queryFirstWalletStatus(String etcOrderId, String etcTypeId) {

        Flowable<?> flowable = HttpManage.createApi(AdvApi.class).queryFirstWalletStatus(etcOrderId, etcTypeId);
        // Success and failure both post the full wrapper, so observers must read its status fields
        // to tell the two apart.
        HttpManage.requestData(flowable, this,
                false, new HttpManage.ResultDataListener<OrderWalletPayRes>() {
                    @Override
                    public void success(IResultData<OrderWalletPayRes> data) {
                        liveDataFirstWalletStatus.postValue(data);
                    }

                    @Override
                    public void error(IResultData<OrderWalletPayRes> data) {
                        liveDataFirstWalletStatus.postValue(data);
                    }
                });
    }


    /**
     * Carries only the unwrapped payload, so observers see the data but never the result code or
     * message.
     */
    MutableLiveData<QueryWalletPayRes> ldETCHandlingStatus = new MutableLiveData<>();

    public MutableLiveData<QueryWalletPayRes> getLdETCHandlingStatus() {
        return ldETCHandlingStatus;
    }

    public void queryETCHandlingStatus() {
        Flowable<?> queryF = HttpManage.createApi(AdvApi.class).queryETCHandlingStatus();
        HttpManage.requestData(queryF, this, false, new HttpManage.ResultDataListener<QueryWalletPayRes>() {
            @Override
            public void success(IResultData<QueryWalletPayRes> data) {
                ldETCHandlingStatus.postValue(data.getData());
            }

            @Override
            public void error(IResultData<QueryWalletPayRes> data) {
                // The failure branch also posts data.getData(), so this LiveData alone cannot show
                // whether a call failed or succeeded.
                ldETCHandlingStatus.postValue(data.getData());
            }
        });
    }
}
