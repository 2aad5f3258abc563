/*
 * Prepares and routes a card or OBU replacement for the change record whose id arrives as
 * warrantId. operationPrepare queries the change info, keeps the whole response in ldObuChange and
 * posts a status to prepareLD. goOperation reads ldObuChange back to choose the handle and the
 * screen. The constructor seeds prepareLD with an empty ResponseData, so observers receive a value
 * even before the query returns. goOperation needs the query to have succeeded, because it
 * dereferences ldObuChange's value.
 */
package com.zalvarex.module.advance.viewmodel.etcJump;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.ResponseData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.gz.SMSVerificationActivity;
import com.zalvarex.module.advance.bean.ChangeCardtagBean;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.ObuChangeInfoRes;

import java.util.HashMap;
import java.util.Map;

public class HBJTETCChangeCardtagJumpVM extends BaseViewModel implements ETCOperationJumpInterface {
    /**
     * Declared as MutableLiveData but built as an OptionalMutableLiveData in the constructor.
     */
    MutableLiveData<ResponseData> prepareLD;
    /**
     * Holds the last successful change-info response and is the only source goOperation uses for
     * the bundle.
     */
    MutableLiveData<ObuChangeInfoRes> ldObuChange = new MutableLiveData<>();

    public HBJTETCChangeCardtagJumpVM() {
        prepareLD = new OptionalMutableLiveData<>();
        prepareLD.setValue(new ResponseData());
    }

    @Override
    public boolean operationPrepare(String etcTypeId, String etcOrderId, String warrantId, Object object) {
        Map<String, String> map = new HashMap<>();
        map.put("changeId", warrantId);
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryCardObuInfo(map), this, false, new HttpManage.ResultListener<ObuChangeInfoRes>() {
            @Override
            public void success(ObuChangeInfoRes data) {
                // setValue, unlike the postValue calls below, is allowed only on the main thread.
                // This line therefore relies on the listener being called there.
                ldObuChange.setValue(data);
                ResponseData respData = new ResponseData();
                // For example, state 4 with replaceType 2 is reported as code 1 with the
                // already-activated message. State 4 with replaceType 1 falls through to the next
                // check, fails it, and gets the success code.
                if (data.etcObuChange.state == 4 && data.etcObuChange.replaceType == 2) {
                    respData.code = 1;
                    respData.message = "设备已经激活";
                    prepareLD.postValue(respData);
                    return;
                }
                // State 3 is reported as already activated whatever the replaceType. Every other
                // state, including 0, posts the success code.
                if (data.etcObuChange.state == 3) {
                    respData.code = 1;
                    respData.message = "设备已经激活";
                    prepareLD.postValue(respData);
                } else {
                    respData.code = respData.getSuccessCode();
                    prepareLD.postValue(respData);
                }
            }

            @Override
            public void error(int code, String message) {
                // The error path leaves ldObuChange unchanged, so it may still hold an earlier
                // response or null.
                ResponseData data = new ResponseData();
                data.code = code;
                data.message = message;
                prepareLD.postValue(data);
            }
        });
        return true;
    }

    @Override
    public void goOperation(Context mContext, String etcTypeId, String etcOrderId) {
        ObuChangeInfoRes info = ldObuChange.getValue();
        ChangeCardtagBean bean = info.etcObuChange;
        OBUHandle handle = OBUHandle.ChangeCard;
        // replaceType 1 gives ChangeCard and 2 gives ChangeObu. Any other value keeps the
        // ChangeCard default set above.
        switch (bean.replaceType) {
            case 1:
                handle = OBUHandle.ChangeCard;
                break;
            case 2:
                handle = OBUHandle.ChangeObu;
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("obuhandle", handle.ordinal());
        bundle.putString("phone", bean.userPhone);
        bundle.putString("etcTypeId", bean.etcTypeId);
        bundle.putString("etcOrderId", bean.etcOrderId);
        bundle.putString("vehiclePlate", bean.plateNumber);
        bundle.putString("vehiclePlateColor", bean.color);
        bundle.putString("id", bean.id);

        // State 0 starts SMS verification. State 3 only shows a toast and returns. State 4 and all
        // other values fall through to the check below.
        switch (bean.state) {
            case 0:
                ActivityJumpUtil.startActivity((Activity) mContext, SMSVerificationActivity.class, bundle);
                break;
            case 3:
                showToast("设备已经激活");
                return;
            case 4:
            default:
        }

        // States other than 0 reach here (3 has already returned), so they open the OBU activation
        // process. Excluding 0 keeps the SMS screen the only one started in that case.
        if (info.etcObuChange.state != 0) {
            ActivityJumpUtil.startActivity((Activity) mContext, OBUActivationProcessActivity.class, bundle);
        }

    }

    @Override
    public LiveData<ResponseData> getPrepareLD() {
        return prepareLD;
    }
}
