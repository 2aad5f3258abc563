/*
 * Looks up an OBU or card change record by its change id and routes the user to the matching
 * activation step. operationPrepare keeps the raw response in ldObuChange and posts a verdict to
 * prepareLD. The verdict is code 1 with an already-activated message when state is 4, or when
 * state is 3 with replaceType 2, and the success code otherwise. goOperation must come after a
 * success: it reads ldObuChange, maps replaceType to an OBUHandle and state to a route, then
 * starts that page with the record's fields.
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
import com.zalvarex.module.advance.bean.ChangeCardtagBean;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.ObuChangeInfoRes;

import java.util.HashMap;
import java.util.Map;

public class ZSETCChangeCardtagJumpVM extends BaseViewModel implements ETCOperationJumpInterface {
    /**
     * This holds the full response so goOperation can read replaceType, state and the user fields
     * later.
     */
    MutableLiveData<ObuChangeInfoRes> ldObuChange=new MutableLiveData<>();
    MutableLiveData<ResponseData> prepareLD = new OptionalMutableLiveData();

    @Override
    public boolean operationPrepare(String etcTypeId, String id, String businessId, Object tag) {
        Map<String, String> params = new HashMap<>();
        params.put("changeId",businessId);

        HttpManage.request(HttpManage.<AdvApi>createApi(AdvApi.class).queryCardObuInfo(params), this, false, new HttpManage.ResultListener<ObuChangeInfoRes>() {
            @Override
            public void success(ObuChangeInfoRes data) {
                // setValue requires the main thread. It runs before prepareLD is posted, so an
                // observer reacting to the verdict already finds the record here.
                ldObuChange.setValue(data);
                ResponseData responseData=new ResponseData();
                // For example, state 3 with replaceType 2 gives code 1, while state 3 with
                // replaceType 1 falls through to success.
                if (data.etcObuChange.state==3&&data.etcObuChange.replaceType==2){
                    responseData.code = 1;
                    responseData.message = "设备已经激活";
                    prepareLD.postValue(responseData);
                }else if (data.etcObuChange.state==4){
                    responseData.code = 1;
                    responseData.message = "设备已经激活";
                    prepareLD.postValue(responseData);
                }else{
                    responseData.code = responseData.getSuccessCode();
                    prepareLD.postValue(responseData);
                }
            }

            @Override
            public void error(int code, String msg) {
                ResponseData responseData=new ResponseData();
                responseData.code=code;
                responseData.message=msg;
                prepareLD.postValue(responseData);
            }
        });
        return true;
    }

    @Override
    public void goOperation(Context jumpContext, String etcTypeId, String etcOrderId) {
        ChangeCardtagBean etcObuChange=ldObuChange.getValue().etcObuChange;
        // This default covers replaceType values outside 1 to 4.
        OBUHandle obuHandle=OBUHandle.ZSChangeCard;
        // Type 1 maps to card, type 2 to OBU, and types 3 and 4 both map to ZSChangeCardtag.
        switch (etcObuChange.replaceType){
            case 1:
                obuHandle= OBUHandle.ZSChangeCard;
                break;
            case 2:
                obuHandle=OBUHandle.ZSChangeObu;
                break;
            case 3:
            case 4:
                obuHandle=OBUHandle.ZSChangeCardtag;
                break;
        }

        Bundle bundle=new Bundle();
        bundle.putInt("obuhandle",obuHandle.ordinal());
        bundle.putString("phone",etcObuChange.userPhone);
        bundle.putString("etcTypeId",etcObuChange.etcTypeId);
        bundle.putString("etcOrderId",etcObuChange.etcOrderId);
        bundle.putString("vehiclePlate",etcObuChange.plateNumber);
        bundle.putString("vehiclePlateColor",etcObuChange.color);
        bundle.putString("id",etcObuChange.id);

        // This process page is kept for state 2, and for state 3 when replaceType is not 2.
        String pageUrl= "/Advance/ACTIVITY_ACTIVATION_PROCESS";
        // State 0 and any unlisted state go to the SMS page, state 1 goes to the image page, and
        // state 4 stops without navigating.
        switch (etcObuChange.state){
            case 0:
                pageUrl="/Advance/ACTIVITY_ACTIVATION_SMS";
                break;
            case 1:
                pageUrl="/Advance/ACTIVITY_ACTIVATION_IMAGE";
                break;
            case 2:
                break;
            case 3:
                // The device is reported as already activated, yet navigation still continues to
                // the SMS page.
                if (etcObuChange.replaceType==2){
                    showToast("设备已经激活");
                    pageUrl="/Advance/ACTIVITY_ACTIVATION_SMS";
                }
                break;
            case 4:
                showToast("设备已经激活");
                return;
            default:
                pageUrl="/Advance/ACTIVITY_ACTIVATION_SMS";
        }
        // This overload takes a route string rather than an Activity class.
        ActivityJumpUtil.startActivity((Activity) jumpContext, pageUrl, bundle);
    }

    @Override
    public LiveData<ResponseData> getPrepareLD() {
        return prepareLD;
    }

}
