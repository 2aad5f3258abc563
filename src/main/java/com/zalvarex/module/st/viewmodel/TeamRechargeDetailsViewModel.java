/*
 * Loads the vehicles that took part in one fleet recharge order and posts the response, success or
 * error, to a single LiveData.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.bean.TeamRechargeOrderDetails;
import com.zalvarex.module.st.http.HttpApi;

public class TeamRechargeDetailsViewModel extends BaseViewModel {

    MutableLiveData<IResultData<TeamRechargeOrderDetails>> liveDataTeamRechargeOrderItem = new MutableLiveData<>();

    public LiveData<IResultData<TeamRechargeOrderDetails>> getTeamRechargeOrderItemList() {
        return liveDataTeamRechargeOrderItem;
    }

    /**
     * 获取车队参与充值的车辆信息列表
     *
     * @param companyOrderNo 车队订单号
     */
    public void netQueryCompanyOrderInfoList(String companyOrderNo) {
        // Always asks for page 1 with 100000 as the size argument, so all rows are expected in one
        // response with no paging; the result goes to the same stream whether the call succeeds or
        // fails.
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).queryCompanyOrderInfoList(companyOrderNo, 1, 100000), this, false, new HttpManage.ResultDataListener<TeamRechargeOrderDetails>() {
            @Override
            public void success(IResultData<TeamRechargeOrderDetails> data) {
                liveDataTeamRechargeOrderItem.postValue(data);
            }

            @Override
            public void error(IResultData<TeamRechargeOrderDetails> data) {
                liveDataTeamRechargeOrderItem.postValue(data);
            }
        });
    }

}
