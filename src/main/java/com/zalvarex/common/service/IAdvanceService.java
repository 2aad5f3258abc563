package com.zalvarex.common.service;

import android.content.Context;

import com.base.library.base.BaseActivity;

/**
 * Reached through ServiceManage.getAdvService. Charge and plate are alternatives, so either may be
 * omitted.
 */
public interface IAdvanceService extends IService {
    /**
     * @param activity
     * @param obuSn
     * @param charge   非必传，可以传 plate 或 charge中的一个
     * @param plate
     */
    void goActivationChangeCardtag(BaseActivity activity, String obuSn, String charge, String plate);

    /**
     * @param activity
     * @param plate
     */
    void goReActivationPage(BaseActivity activity, String plate, String contractId);

    String getWalletNo();

    void clearLogin();

    void goRepayment(Context context, ServiceManage.OnServiceCallback callback);

    void goClsRepayment(Context context, ServiceManage.OnServiceCallback callback);
}
