/*
 * Loads the GZ order review status, and when ETCOperationJumpFactory.jump sees a successful
 * result, decides whether to open WeChat, report that review is in progress, or show the failure
 * reason.
 */
package com.zalvarex.module.advance.viewmodel.etcJump;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.base.BaseActivity;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.OrderExamineForGZ;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;

/**
 * GZ营运商激活跳转  （订单状态判断）
 */
public class GZETCActvationJumpViewModel extends BaseViewModel implements ETCOperationJumpInterface {
    /**
     * Holds the raw response, which is posted on both success and error.
     */
    MutableLiveData<ResponseData> prepareLd = new OptionalMutableLiveData<>();

    @Override
    public boolean operationPrepare(String etcTypeId, String etcOrderId, String businessId, Object tag) {
        // tag supplies the query's int argument and defaults to 1 when null; a non-null tag must
        // be an Integer or the cast fails.
        HttpManage.requestData(
                HttpManage.createApi(AdvApi.class).queryGZOrderExamine(
                        etcOrderId, null == tag ? 1 : (int) tag), this, false,
                new HttpManage.ResultDataListener<OrderExamineForGZ>() {
                    @Override
                    public void success(IResultData<OrderExamineForGZ> data) {
                        prepareLd.postValue((ResponseData) data);
                    }

                    @Override
                    public void error(IResultData<OrderExamineForGZ> data) {
                        prepareLd.postValue((ResponseData) data);
                    }
                });
        // True because the response arrives asynchronously, so jump shows a loading dialog.
        return true;
    }

    @Override
    public void goOperation(Context mContext, String etcTypeId, String etcOrderId) {
        // Repeats the success check, so a call without a successful result only shows a toast.
        if (prepareLd.getValue() == null || !prepareLd.getValue().isSuccess()) {
            showToast(prepareLd.getValue() == null ? "获取订单信息失败" : prepareLd.getValue().getMessage());
            return;
        }
        OrderExamineForGZ orderExamine = (OrderExamineForGZ) prepareLd.getValue().data;

        // nowStatus 1 opens WeChat, 0 means under review, and -1 shows failReason; any other value
        // does nothing.
        if (orderExamine.nowStatus == 1) {
            // 跳转微信
            ((BaseActivity) mContext).getViewModel(WxJumpViewModel.class).wxJumpGZ();

        } else if (orderExamine.nowStatus == 0) {
            showToast("订单审核中，请稍候再试");

        } else if (orderExamine.nowStatus == -1) {
            showToast(orderExamine.failReason);
        }
    }

    @Override
    public LiveData<ResponseData> getPrepareLD() {
        return prepareLd;
    }

}
