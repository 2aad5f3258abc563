/*
 * Prepares and routes an ETC activation in two chained requests. The details query stores
 * orderDetails, then getIssueState sends those details and posts the issue-state response to
 * prepareLd. A failure of the first request posts its code and message instead. goOperation first
 * checks orderDetails, then reads prepareLd's current value to pick between the OBU activation
 * process and the car image upload screen from the gz package. Callers should observe getPrepareLD
 * and call goOperation only after a value has arrived, since that value is dereferenced.
 */
package com.zalvarex.module.advance.viewmodel.etcJump;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.base.library.util.ToastUtil;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.gz.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.IssueStateRes;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.QueryEtcDetailsRes;

import java.util.HashMap;
import java.util.Map;

public class HNETCActvationJumpVM extends BaseViewModel implements ETCOperationJumpInterface {
    OptionalMutableLiveData<ResponseData> prepareLd = new OptionalMutableLiveData<>();

    /**
     * Set only by a successful details query and read by both getIssueState and goOperation.
     */
    EtcDetailsInfo orderDetails;

    @Override
    public boolean operationPrepare(String etcTypeId, String etcOrderId,String warrantId, Object object) {
        // The details query is sent with the fixed type id string shown. The etcTypeId that later
        // requests and the bundle carry comes from the response.
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId, "43012"), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {
                orderDetails = data.getEtcDetailsInfo();
                // orderDetails must be assigned before this call, because getIssueState builds its
                // map from it.
                getIssueState();
            }

            @Override
            public void error(int code, String message) {
                ResponseData data = new ResponseData();
                data.code = code;
                data.message = message;
                // Here orderDetails stays null, so goOperation stops at its first guard.
                prepareLd.postValue(data);
            }
        });

        return true;
    }

    @Override
    public void goOperation(Context mContext, String etcTypeId, String etcOrderId) {
        // This guard stops before any bundle is built, so a started screen always gets all four
        // order fields.
        if (orderDetails == null) {
            ToastUtil.showToast(mContext, "跳转失败");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("obuhandle", OBUHandle.Activation.ordinal());
        bundle.putString("etcTypeId", orderDetails.etcTypeId);
        bundle.putString("etcOrderId", orderDetails.etcOrderId);
        bundle.putString("vehiclePlate", orderDetails.plateNumber);
        bundle.putString("vehiclePlateColor", orderDetails.colorCode);

        IssueStateRes data = (IssueStateRes) prepareLd.getValue().data;
        // A failed details query posts a ResponseData without data assigned. That case should end
        // in the same failure toast.
        if (data == null) {
            ToastUtil.showToast(mContext, "跳转失败");
        } else if (data != null && data.obuOrderFlag) {
            ActivityJumpUtil.startActivity((Activity) mContext, OBUActivationProcessActivity.class, bundle);
        } else {
            ActivityJumpUtil.startActivity((Activity) mContext, UploadCarImageActivity.class, bundle);
        }

    }


    @Override
    public LiveData<ResponseData> getPrepareLD() {
        return prepareLd;
    }

    /**
     * Reads all four map values from orderDetails, so it must not run before the details query
     * succeeds. Both callbacks post the same response object, so observers distinguish outcomes by
     * its code.
     */
    public void getIssueState() {
        Map<String, String> map = new HashMap<>();
        map.put("etcTypeId", orderDetails.etcTypeId);
        map.put("etcOrderId", orderDetails.etcOrderId);
        map.put("vehiclePlate", orderDetails.plateNumber);
        map.put("vehiclePlateColor", orderDetails.colorCode);
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).getIssueStateForDefault(map), this, false, new HttpManage.ResultDataListener<IssueStateRes>() {
            @Override
            public void success(IResultData<IssueStateRes> data) {
                // The cast assumes HttpManage hands back a ResponseData as the IResultData.
                prepareLd.postValue((ResponseData) data);
            }

            @Override
            public void error(IResultData<IssueStateRes> data) {
                prepareLd.postValue((ResponseData) data);
            }
        });
    }
}
