/*
 * Fetches a fleet's recharge records one page per call and posts each response, success or error,
 * to a single LiveData.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.TeamRechargeOrderInfo;
import com.zalvarex.module.st.http.HttpApi;

import java.util.List;

public class TeamRechargeOrderViewModel extends BaseViewModel {

    /**
     * Each page replaces the previous value rather than adding to it, so an observer that shows
     * several pages must keep its own combined list; every request passes 20 as the fixed size
     * argument.
     */
    MutableLiveData<IResultData<List<TeamRechargeOrderInfo>>> liveDataTeamRechargeOrderInfo = new MutableLiveData<>();

    public LiveData<IResultData<List<TeamRechargeOrderInfo>>> getTeamRechargeOrderInfoList() {
        return liveDataTeamRechargeOrderInfo;
    }

    /**
     * 获取车队的充值金额记录列表
     *
     * @param companyId 车队Id
     * @param page      第几页
     */
    public void netQueryRechargeRecordList(String companyId, int page) {
        //调接口
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryCompanyOrderRecord(companyId, page, 20), this, false, new HttpManage.ResultDataListener<List<TeamRechargeOrderInfo>>() {
            @Override
            public void success(IResultData<List<TeamRechargeOrderInfo>> data) {
                liveDataTeamRechargeOrderInfo.postValue(data);
            }

            @Override
            public void error(IResultData<List<TeamRechargeOrderInfo>> data) {
                liveDataTeamRechargeOrderInfo.postValue(data);
            }
        });
    }

}
