/*
 * After SMS verification of a GZ change, queries the back-end review result for businessId. Once
 * jump observes success, it opens WeChat when orderStatus is 8 and otherwise shows a
 * review-in-progress toast. The review record and the reusable ResponseData are kept in LiveData,
 * so goOperation can read what prepare loaded.
 */
package com.zalvarex.module.advance.viewmodel.etcJump;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.base.BaseActivity;
import com.base.library.http.model.ResponseData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.AfterOrderExamineForGZ;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.AfterOrderExamineResGZ;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;

/**
 * GZ营运商ETC改绑短信验证后跳转
 */
public class GZETCChangeCardtagSmsJumpVM extends BaseViewModel implements ETCOperationJumpInterface {
    /**
     * Set only on a successful query; goOperation assumes it is present.
     */
    MutableLiveData<AfterOrderExamineForGZ> ldOrderExamine = new MutableLiveData<>();
    /**
     * Reused instance whose code and message are overwritten and then reposted.
     */
    MutableLiveData<ResponseData> prepareLD = new OptionalMutableLiveData<>();

    public GZETCChangeCardtagSmsJumpVM() {
        //准备数据(作设置)
        prepareLD.setValue(new ResponseData<>());
    }

    @Override
    public boolean operationPrepare(String etcTypeId, String etcOrderId, String businessId, Object tag) {
        queryOrderAfter(businessId);
        // True so jump shows a loading dialog until the query returns.
        return true;
    }

    @Override
    public void goOperation(Context mContext, String etcTypeId, String etcOrderId) {
        AfterOrderExamineForGZ afterOrderExamineForGZ = ldOrderExamine.getValue();
        // Any orderStatus other than 8, for example 3, shows the review toast.
        if (afterOrderExamineForGZ.orderStatus == 8) {
            // 跳转微信
            ((BaseActivity) mContext).getViewModel(WxJumpViewModel.class).wxJumpGZ();
        } else {
            showToast("订单审核中，请稍候再试");
        }
    }

    @Override
    public LiveData<ResponseData> getPrepareLD() {
        return prepareLD;
    }

    /**
     * 查询后台订单审核结果
     */
    public void queryOrderAfter(String changeDetailId) {
        HttpManage.
                request(HttpManage.createApi(AdvApi.class).queryOrderAfter(changeDetailId), this,
                        false, new HttpManage.ResultListener<AfterOrderExamineResGZ>() {
                            @Override
                            public void success(AfterOrderExamineResGZ data) {
                                // Stored before success is posted so goOperation can read it.
                                ldOrderExamine.setValue(data.rd);
                                prepareLD.getValue().code = prepareLD.getValue().getSuccessCode();
                                prepareLD.postValue(prepareLD.getValue());
                            }

                            @Override
                            public void error(int code, String message) {
                                // The failure code and message are posted for jump's observer to
                                // show as a toast.
                                prepareLD.getValue().code = code;
                                prepareLD.getValue().message = message;
                                prepareLD.postValue(prepareLD.getValue());
                            }
                        });
    }

}
