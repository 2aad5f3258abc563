/*
 * Loads ETC details for one order and uses them to open the vehicle image upload screen for
 * re-activation. operationPrepare sends the query and posts a ResponseData to prepareLd: success
 * carries the EtcDetailsInfo in data, and failure carries the server code and message. Callers
 * observe getPrepareLD() and call goOperation only after a success has arrived, because
 * goOperation reads the details back out of that same LiveData.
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
import com.zalvarex.module.advance.activity.etc_activation.gz.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.QueryEtcDetailsRes;

public class HNETCReActvationJumpVM extends BaseViewModel implements ETCOperationJumpInterface  {
    OptionalMutableLiveData<ResponseData> prepareLd=new OptionalMutableLiveData();
    @Override
    public boolean operationPrepare(String etcTypeId, String etcOrderId, String businessId, Object tag) {
        // The order id is passed through along with a fixed second argument, and the typed
        // listener receives the parsed QueryEtcDetailsRes.
        HttpManage.request(HttpManage.<AdvApi>createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId,"43012"), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {
                ResponseData responseData=new ResponseData();
                // The success code tells observers that data holds usable details.
                responseData.code=responseData.getSuccessCode();
                responseData.data=data.getEtcDetailsInfo();
                // postValue is used so the result reaches observers on the main thread whichever
                // thread runs the callback.
                prepareLd.postValue(responseData);
            }

            @Override
            public void error(int code, String msg) {
                // On failure data stays unset, so goOperation must not run after an error result.
                ResponseData responseData=new ResponseData();
                responseData.code=code;
                responseData.message=msg;
                prepareLd.postValue(responseData);
            }
        });
        // This variant always returns true after starting the request; the SMS variant returns
        // false.
        return true;
    }

    @Override
    public void goOperation(Context jumpContext,String etcTypeId, String etcOrderId) {
        // The cast depends on the last posted value being a success result with an EtcDetailsInfo
        // in data.
        EtcDetailsInfo etcDetailsInfo= (EtcDetailsInfo) prepareLd.getValue().data;

        Bundle bundle=new Bundle();
        // The enum ordinal is sent as an int, so the receiver must decode it against the same
        // OBUHandle order, and reordering the constants changes its meaning.
        bundle.putInt("obuhandle", OBUHandle.ReActivation.ordinal());
        bundle.putString("etcTypeId",etcDetailsInfo.etcTypeId);
        bundle.putString("etcOrderId",etcDetailsInfo.etcOrderId);
        bundle.putString("vehiclePlate",etcDetailsInfo.plateNumber);
        bundle.putString("vehiclePlateColor",etcDetailsInfo.colorCode);
        ActivityJumpUtil.startActivity((Activity) jumpContext, UploadCarImageActivity.class,bundle);
    }

    @Override
    public LiveData<ResponseData> getPrepareLD(){
        return prepareLd;
    }

}
