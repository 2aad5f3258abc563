/*
 * Takes the user straight to the image upload step of this change flow without calling the server.
 * Preparation only marks the seeded ResponseData as successful and re-posts it. goOperation
 * forwards the current activity's intent extras unchanged to UploadCarImageActivity.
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
import com.zalvarex.module.advance.activity.etc_activation.zs.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.AfterOrderExamineForGZ;

public class ZSETCChangeCardtagSmsJumpVM extends BaseViewModel implements ETCOperationJumpInterface {
    MutableLiveData<AfterOrderExamineForGZ> ldOrderExamine=new MutableLiveData<>();
    MutableLiveData<ResponseData> prepareLD=new OptionalMutableLiveData<>();

    public ZSETCChangeCardtagSmsJumpVM() {
        // The seed value ensures getValue() in operationPrepare returns an object rather than
        // null.
        prepareLD.setValue(new ResponseData());
    }

    @Override
    public boolean operationPrepare(String etcTypeId, String etcOrderId,String businessId, Object tag) {
        // The same instance is changed in place and posted again so that observers are notified.
        prepareLD.getValue().code=prepareLD.getValue().getSuccessCode();
        prepareLD.postValue(prepareLD.getValue());
        return false;
    }

    @Override
    public void goOperation(Context jumpContext, String etcTypeId, String etcOrderId) {
        // The extras received by the current screen, such as the values set by the other jump view
        // models, are passed on as they are.
        ActivityJumpUtil.startActivity((Activity) jumpContext, UploadCarImageActivity.class,((Activity)jumpContext).getIntent().getExtras());
    }

    @Override
    public LiveData<ResponseData> getPrepareLD() {
        return prepareLD;
    }
}
