package com.zalvarex.module.service.viewmodel;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.QueryBlackResult;
import com.zalvarex.module.service.bean.RelieveBlackResult;
import com.zalvarex.module.service.http.ServiceAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Queries why one ETC card is blacklisted and asks for its removal. The card is named by the
 * fields, which the screen fills from its intent.
 */
public class RemoveBlackVM extends BaseViewModel {
    public String id;
    public String etcNo;
    public String color;
    public String plateNumber;

    public LiveData<IResultData<QueryBlackResult>> queryBlackData() {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryBlackData(id, etcNo, plateNumber, color), this, false);
    }

    public LiveData<IResultData<RelieveBlackResult>> relieveBlacklist() {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("etcNo", etcNo);
        params.put("plateNumber", plateNumber);
        params.put("color", color);
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).relieveBlacklist(params), this, false);
    }
}
