/*
 * Jump view model that needs no server data before navigating: operationPrepare marks its seeded
 * ResponseData with the success code and posts it, so the observer registered by
 * ETCOperationJumpFactory.jump then calls goOperation, which opens OBUActivationProcessActivity
 * with the current activity's intent extras.
 */
package com.zalvarex.module.advance.viewmodel.etcJump;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.ResponseData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;

public class DefaultETCChangeCardtagSmsJumpVM extends BaseViewModel implements ETCOperationJumpInterface {
    MutableLiveData<ResponseData> prepareLD = new OptionalMutableLiveData<>();

    /**
     * Seeding a ResponseData means getValue() is non-null when operationPrepare mutates it.
     */
    public DefaultETCChangeCardtagSmsJumpVM() {
        //准备数据(作设置)
        prepareLD.setValue(new ResponseData<>());
    }

    @Override
    public boolean operationPrepare(String etcTypeId, String etcOrderId, String businessId, Object tag) {
        prepareLD.getValue().code = prepareLD.getValue().getSuccessCode();
        prepareLD.postValue(prepareLD.getValue());
        // False because nothing is loading, so jump shows no loading dialog.
        return false;
    }

    @Override
    public void goOperation(Context mContext, String etcTypeId, String etcOrderId) {
        // mContext must be an Activity; its intent extras are forwarded unchanged.
        ActivityJumpUtil.startActivity((Activity) mContext, OBUActivationProcessActivity.class, ((Activity) mContext).getIntent().getExtras());
    }

    @Override
    public LiveData<ResponseData> getPrepareLD() {
        return prepareLD;
    }

}
