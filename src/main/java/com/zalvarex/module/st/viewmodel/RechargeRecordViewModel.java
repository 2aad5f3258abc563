/*
 * Pages through the recharge records of the currently selected card. The card comes from the
 * shared DefaultCardLiveData instance, so a card chosen on the home screen is the one queried
 * here. Each query posts the full IResultData, on success or failure, to a single LiveData that
 * the screen observes.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.bean.RechargeRecordInfo;
import com.zalvarex.module.st.http.HttpApi;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;

import java.util.List;

/**
 * 充值记录 ViewModel
 */
public class RechargeRecordViewModel extends BaseViewModel {
    // 选中卡
    MutableLiveData<CardInfo> liveDataDefaultCard = DefaultCardLiveData.getInstance();
    // 充值记录
    MutableLiveData<IResultData<List<RechargeRecordInfo>>> liveDataRechargeRecordInfo = new MutableLiveData<>();

    public MutableLiveData<CardInfo> getLiveDataDefaultCard() {
        return liveDataDefaultCard;
    }

    /**
     * 充值记录
     *
     * @return
     */
    public LiveData<IResultData<List<RechargeRecordInfo>>> getRechargeRecordInfoList() {
        return liveDataRechargeRecordInfo;
    }

    /**
     * 查询充值记录
     * @param page
     */
    public void netQueryRechargeRecordList(int page) {
        // The card number is read from the shared LiveData when the request is made, so a card
        // must already be selected before this is called. Pages hold 20 records.
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryRechargeRecordList(liveDataDefaultCard.getValue().etcNo,page,20),
                this, false, new HttpManage.ResultDataListener<List<RechargeRecordInfo>>() {
                    @Override
                    public void success(IResultData<List<RechargeRecordInfo>> data) {
                        liveDataRechargeRecordInfo.postValue(data);
                    }

                    @Override
                    public void error(IResultData<List<RechargeRecordInfo>> data) {
                        liveDataRechargeRecordInfo.postValue(data);
                    }
                });
    }

}
