/*
 * Loads the consumption records for the card currently set as default, one page per call, and
 * posts each response to a LiveData. The default card is not created here; it comes from
 * DefaultCardLiveData.getInstance(), and the record query reads its etcNo when the request is
 * built.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.bean.TrafficRecordInfo;
import com.zalvarex.module.st.http.HttpApi;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;

import java.util.List;

public class TrafficRecordViewModel extends BaseViewModel {

    /**
     * Taken from DefaultCardLiveData.getInstance() rather than created here; the getter returns it
     * as MutableLiveData, so callers can write to it as well as observe it.
     */
    MutableLiveData<CardInfo> liveDataDefaultCard = DefaultCardLiveData.getInstance();
    /**
     * 默认卡片项
     */
    public MutableLiveData<CardInfo> getLiveDataDefaultCard() {
        return liveDataDefaultCard;
    }

    /**
     * The default card must already hold a value before netQueryConsumRecordList runs, because its
     * etcNo is read through getValue() when the request is built; each page passes 20 as the size
     * argument.
     */
    MutableLiveData<IResultData<List<TrafficRecordInfo>>> liveDataTrafficRecordInfo = new MutableLiveData<>();
    public LiveData<IResultData<List<TrafficRecordInfo>>> getTrafficRecordInfoList() {
        return  liveDataTrafficRecordInfo;
    }

    /**
     * 查询消费记录列表
     *
     * @param page 第几页
     */
    public void netQueryConsumRecordList(int page) {
        //调接口
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryConsumRecordList(liveDataDefaultCard.getValue().etcNo, page, 20), this, false, new HttpManage.ResultDataListener<List<TrafficRecordInfo>>() {
            @Override
            public void success(IResultData<List<TrafficRecordInfo>> data) {
                liveDataTrafficRecordInfo.postValue(data);
            }

            @Override
            public void error(IResultData<List<TrafficRecordInfo>> data) {
                liveDataTrafficRecordInfo.postValue(data);
            }
        });
    }
}
