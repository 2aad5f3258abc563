/*
 * Prepares and routes a re-activation. operationPrepare queries the order details and posts them
 * as the data of a success ResponseData on prepareLd, or posts the error code and message without
 * data. goOperation reads those details back from prepareLd, fills the bundle with the
 * ReActivation handle, and opens the car image upload screen from the hbjt package, its only
 * destination. goOperation should follow a successful prepare, because it dereferences the posted
 * data.
 */
package com.zalvarex.module.advance.viewmodel.etcJump;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.ResponseData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.activity.etc_activation.hbjt.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.QueryEtcDetailsRes;

public class HBJTETCReActvationJumpVM extends BaseViewModel implements ETCOperationJumpInterface{

    OptionalMutableLiveData<ResponseData> prepareLd=new OptionalMutableLiveData<>();

    @Override
    public boolean operationPrepare(String etcTypeId, String etcOrderId,String warrantId, Object object) {
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId,etcTypeId), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {
                ResponseData  respData=new ResponseData();
                // A success code plus the details as data is the form goOperation expects to read
                // back.
                respData.code=respData.getSuccessCode();
                respData.data=data.getEtcDetailsInfo();
                prepareLd.postValue(respData);
            }

            @Override
            public void error(int code, String message) {
                // This value has no data, which goOperation's cast and field reads cannot handle.
                ResponseData data=new ResponseData();
                data.code=code;
                data.message=message;
                prepareLd.postValue(data);
            }
        });

        return true;
    }

    @Override
    public void goOperation(Context mContext, String etcTypeId, String etcOrderId) {
        // The details come from prepareLd's current value, not from a field, so a later post
        // replaces what goOperation sends.
        EtcDetailsInfo orderDetails=(EtcDetailsInfo)prepareLd.getValue().data;
        Bundle bundle=new Bundle();
        // The handle travels as an ordinal int and depends on OBUHandle's declaration order.
        bundle.putInt("obuhandle", OBUHandle.ReActivation.ordinal());
        bundle.putString("etcTypeId",orderDetails.etcTypeId);
        bundle.putString("etcOrderId",orderDetails.etcOrderId);
        bundle.putString("vehiclePlate",orderDetails.plateNumber);
        bundle.putString("vehiclePlateColor",orderDetails.colorCode);

        ActivityJumpUtil.startActivity((Activity) mContext, UploadCarImageActivity.class,bundle);
    }

    @Override
    public LiveData<ResponseData> getPrepareLD() {
        return prepareLd;
    }
}
