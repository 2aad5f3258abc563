/*
 * Contract for the jump view models: operationPrepare starts loading and returns whether to show a
 * loading dialog, getPrepareLD delivers the result, and goOperation then navigates.
 */
package com.zalvarex.module.advance.viewmodel.etcJump;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.base.library.http.model.ResponseData;

/**
 * OBU操作跳转接口
 */
public interface ETCOperationJumpInterface {

    /**
     * 准备数据
     *
     * @param etcTypeId
     * @param etcOrderId
     * @param businessId
     * @param tag
     */
    boolean operationPrepare(String etcTypeId, String etcOrderId, String businessId, Object tag);

    void goOperation(Context mContext, String etcTypeId, String etcOrderId);

    LiveData<ResponseData> getPrepareLD();

}
