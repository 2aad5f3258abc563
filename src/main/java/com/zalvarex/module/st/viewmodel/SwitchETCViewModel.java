/*
 * Wraps four card-management requests (list cards, remove a binding, change the default card, bind
 * a new card) and publishes each response through its own LiveData. Each method builds its API
 * call through HttpManage. Both the success and the error callbacks post the raw IResultData to
 * the same stream, so observers tell outcomes apart by inspecting the result, not by which
 * callback ran. Results go out with postValue, so they reach observers on the main thread, and
 * several quick responses may collapse into only the latest one.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.http.HttpApi;

import java.util.List;

public class SwitchETCViewModel extends BaseViewModel {
    /**
     * Holds the latest card-list result, success or error, and is exposed read-only through
     * getLiveDataCard.
     */
    MutableLiveData<IResultData<List<CardInfo>>> liveDataCard = new MutableLiveData<>();

    public SwitchETCViewModel() {
    }

    public LiveData<IResultData<List<CardInfo>>> getLiveDataCard() {
        return liveDataCard;
    }

    public void netQueryCardList() {
        //调接口
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryCardList(), this, false, new HttpManage.ResultDataListener<List<CardInfo>>() {
            @Override
            public void success(IResultData<List<CardInfo>> data) {
                liveDataCard.postValue(data);
            }

            @Override
            public void error(IResultData<List<CardInfo>> data) {
                liveDataCard.postValue(data);
            }
        });
    }

    public LiveData<IResultData<Object>> getLiveDataRemoveBind() {
        return liveDataRemoveBind;
    }

    MutableLiveData<IResultData<Object>> liveDataRemoveBind = new MutableLiveData<>();

    /**
     * The caller's tag is attached to the result in both callbacks, so the observer can tell which
     * removal request a response belongs to even when several are in flight.
     */
    public void removeBind(int id, Object tag) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).removeBind(id), this, false, new HttpManage.ResultDataListener<Object>() {
            @Override
            public void success(IResultData<Object> data) {
                data.setTag(tag);
                liveDataRemoveBind.postValue(data);
            }

            @Override
            public void error(IResultData<Object> data) {
                data.setTag(tag);
                liveDataRemoveBind.postValue(data);
            }
        });
    }
    MutableLiveData<IResultData<Object>> liveDataSwitchCard = new MutableLiveData<>();

    public LiveData<IResultData<Object>> getLiveDataSwitchCard() {
        return liveDataSwitchCard;
    }

    /**
     * Posts to liveDataSwitchCard whether the default-card change succeeded or failed; the posted
     * result carries no record of which etcNo was requested.
     */
    public void netSwitchCard(String etcNo) {
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).changeDefault(etcNo), this, false, new HttpManage.ResultDataListener<Object>() {
            @Override
            public void success(IResultData<Object> data) {
                liveDataSwitchCard.postValue(data);
            }

            @Override
            public void error(IResultData<Object> data) {
                liveDataSwitchCard.postValue(data);
            }
        });
    }

    MutableLiveData<IResultData<Object>> liveDataAddCard = new MutableLiveData<>();

    public LiveData<IResultData<Object>> getLiveDataAddCard() {
        return liveDataAddCard;
    }

    public void netAddCard(String color, String etcNo, String plateNumber, String obuNo) {
        // This is the only request in this class that passes true as the third argument to
        // requestData; its response goes to liveDataAddCard in both callbacks.
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).addBindCard(color, etcNo, plateNumber, obuNo), this, true, new HttpManage.ResultDataListener<Object>() {
            @Override
            public void success(IResultData<Object> data) {
                liveDataAddCard.postValue(data);
            }

            @Override
            public void error(IResultData<Object> data) {
                liveDataAddCard.postValue(data);
            }
        });
    }
}
