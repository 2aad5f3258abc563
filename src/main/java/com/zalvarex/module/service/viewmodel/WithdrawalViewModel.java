/*
 * Wraps the refund endpoints, returning each request's LiveData from HttpManage.requestLD without
 * keeping state.
 */
package com.zalvarex.module.service.viewmodel;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.WithdrawalRecord;
import com.zalvarex.module.service.http.ServiceAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalViewModel extends BaseViewModel {
    /**
     * Each argument is stored under its parameter name, and no field is validated here.
     */
    public LiveData<IResultData<Object>> submitWithdrawalApply(String idNo, String bankMobile, String name, String bankName, String bankNo, String bankUserName) {
        Map<String, String> params = new HashMap<>();
        params.put("idNo", idNo);
        params.put("bankMobile", bankMobile);
        params.put("name", name);
        params.put("bankName", bankName);
        params.put("bankNo", bankNo);
        params.put("bankUserName", bankUserName);
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).submitWithdrawalApply(params), this, false);
    }

    public LiveData<IResultData<List<WithdrawalRecord>>> queryRefundRecordList(int page) {
        // Page size is fixed at 20, so callers page by index only.
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryRefundRecordList(page, 20), this, false);
    }
}
