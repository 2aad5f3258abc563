/*
 * Reuses all of CancellationViewModel's state, including the verification-code countdown, upload
 * results and the cached reasons. It sends record submission to the V2 endpoint instead of the
 * parent's. It adds a confirmation step that posts the sub-order id together with the verification
 * code the user received.
 */
package com.zalvarex.module.service.viewmodel;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.service.bean.CancellationRecordBean;
import com.zalvarex.module.service.http.ServiceAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Description :新版注销服务预加载
 */
public class CancellationV2ViewModel extends CancellationViewModel {
    /**
     * 提交注销记录新版　不同的接口
     *
     * @param cancellationRecordBean
     * @return
     */
    @Override
    public LiveData<IResultData<Map<String, String>>> subCancellationRecord(CancellationRecordBean cancellationRecordBean) {
        // Because this overrides the parent method, any caller holding a CancellationViewModel
        // reference reaches the V2 endpoint when the instance is this subclass.
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).subCancellationRecordV2(cancellationRecordBean), this, true);
    }

    /**
     * 确认注销
     *
     * @param id
     * @param code
     * @return
     */
    public LiveData<IResultData<Map<String, String>>> subCancellationConfirm(String id, String code) {
        // The server reads these exact key names, so "subOrderId" and "verifyCode" must not be
        // renamed.
        Map<String, String> params = new HashMap<>();
        params.put("subOrderId", id);
        params.put("verifyCode", code);
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).subCancellationConfirm(params), this, true);
    }
}
