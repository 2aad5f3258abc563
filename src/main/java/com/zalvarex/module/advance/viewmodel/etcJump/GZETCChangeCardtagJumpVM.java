/*
 * Prepares a GZ card or OBU change before navigating. operationPrepare fetches the change record
 * by businessId. If its state is 0, the change is unfinished and success is posted at once;
 * otherwise queryOrderAfter fetches the review result before success is posted. goOperation then
 * reads both cached records: unfinished changes go to SMS verification, while finished ones open
 * WeChat when orderStatus is 8 and otherwise show a review-in-progress toast.
 */
package com.zalvarex.module.advance.viewmodel.etcJump;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.base.BaseActivity;
import com.base.library.http.model.ResponseData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.base.library.util.ToastUtil;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.activity.etc_activation.gz.SMSVerificationActivity;
import com.zalvarex.module.advance.bean.AfterOrderExamineForGZ;
import com.zalvarex.module.advance.bean.ChangeCardtagBean;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.AfterOrderExamineResGZ;
import com.zalvarex.module.advance.res.ObuChangeInfoRes;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * GZ营运商ETC改绑跳转
 */
public class GZETCChangeCardtagJumpVM extends BaseViewModel implements ETCOperationJumpInterface {
    /**
     * Change record from the first request, read by goOperation.
     */
    MutableLiveData<ObuChangeInfoRes> ldObuChange = new MutableLiveData<>();
    /**
     * Review result, set only when the change state is non-zero.
     */
    MutableLiveData<AfterOrderExamineForGZ> ldOrderExamine = new MutableLiveData<>();
    /**
     * One ResponseData instance whose code and message are overwritten and reposted on every
     * outcome.
     */
    MutableLiveData<ResponseData> prepareLD = new OptionalMutableLiveData<>();

    public GZETCChangeCardtagJumpVM() {
        //准备数据(作设置)
        prepareLD.setValue(new ResponseData<>());
    }

    @Override
    public boolean operationPrepare(String etcTypeId, String id, String businessId, Object tag) {
        // The change id is sent under the key changeId.
        Map<String, String> map = new HashMap<>();
        map.put("changeId", businessId);
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryCardObuInfo(map), this,
                false, new HttpManage.ResultListener<ObuChangeInfoRes>() {
                    @Override
                    public void success(ObuChangeInfoRes data) {
                        // setValue needs the main thread, so this relies on the listener running
                        // there. It must happen before success is posted, because goOperation
                        // reads it.
                        ldObuChange.setValue(data);
                        // Success is not posted here for a non-zero state; it waits for
                        // queryOrderAfter, so the observer fires once with both records loaded.
                        if (data.etcObuChange.state != 0) {
                            //订单已经改绑完成(查询改绑后)
                            queryOrderAfter(businessId);
                        } else {
                            //未改绑完成的,直接返回成功
                            prepareLD.getValue().code = prepareLD.getValue().getSuccessCode();
                            prepareLD.postValue(prepareLD.getValue());
                        }
                    }
                    @Override
                    public void error(int code, String message) {
                        // Either request's error code and message reach jump's observer through
                        // the shared instance.
                        prepareLD.getValue().code = code;
                        prepareLD.getValue().message = message;
                        prepareLD.postValue(prepareLD.getValue());
                    }
                });
        // True so jump shows a loading dialog while the requests run.
        return true;
    }

    @Override
    public void goOperation(Context mContext, String etcTypeId, String etcOrderId) {

        // Assumes a successful prepare: ldObuChange is set, and ldOrderExamine is set whenever
        // state is non-zero.
        ObuChangeInfoRes obuInfo = ldObuChange.getValue(); // 改绑详情对象
        ChangeCardtagBean etcObuChange = obuInfo.etcObuChange;
        AfterOrderExamineForGZ orderExamine = ldOrderExamine.getValue();

        // Example: state 1 with orderStatus 8 opens WeChat, state 1 with orderStatus 3 shows the
        // review toast, and state 0 goes to SMS verification.
        if (obuInfo.etcObuChange.state != 0
                && orderExamine.orderStatus == 8) { //后台审核通过,跳转微信

            // 跳转微信
            ((BaseActivity) mContext).getViewModel(WxJumpViewModel.class).wxJumpGZ();

        } else if (obuInfo.etcObuChange.state != 0
                && orderExamine.orderStatus != 8) { //订单已经改绑完成,后台未审核通过

            ToastUtil.showToast(mContext, "订单审核中，请稍候激活");

        } else if (obuInfo.etcObuChange.state == 0) {//订单未改绑完成,跳转短信验证

            // Extras for SMS verification come from the change record; obuhandle is always the
            // ordinal of GZChangeCard, whatever the original operation.
            Bundle bundle = new Bundle();
            bundle.putInt("obuhandle", OBUHandle.GZChangeCard.ordinal());
            bundle.putString("phone", etcObuChange.userPhone);
            bundle.putString("etcTypeId", etcObuChange.etcTypeId);
            bundle.putString("etcOrderId", etcObuChange.etcOrderId);
            bundle.putString("vehiclePlate", etcObuChange.plateNumber);
            bundle.putString("vehiclePlateColor", etcObuChange.color);
            bundle.putString("id", etcObuChange.id);

            ActivityJumpUtil.startActivity((Activity) mContext,
                    SMSVerificationActivity.class, bundle);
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
                                // Stored before posting so goOperation sees the review result.
                                ldOrderExamine.setValue(data.rd);
                                prepareLD.getValue().code = prepareLD.getValue().getSuccessCode();
                                prepareLD.postValue(prepareLD.getValue());
                            }

                            @Override
                            public void error(int code, String message) {
                                prepareLD.getValue().code = code;
                                prepareLD.getValue().message = message;
                                prepareLD.postValue(prepareLD.getValue());
                            }
                        });
    }
}
