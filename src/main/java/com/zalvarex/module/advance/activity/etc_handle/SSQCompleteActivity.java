/*
 * Shows the step after the video is confirmed. With firstRechargeFlag 1 it prompts for payment,
 * with the plate number highlighted, and opens a native or web cashier. Otherwise it shows a
 * signed-success text whose button just closes the screen. A cashier result coming back with
 * PAY_REQ is copied into an AdvCardInfo. The WeChat sign result is then fetched, and
 * goFirstCashierNext queries the withholding sign config. When that config's signChoose is 1, the
 * withholding sign selection page opens. The QueryWalletPayRes read from the intent drives the
 * texts, the button action and the order ids sent onward.
 */
package com.zalvarex.module.advance.activity.etc_handle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.pay.AdvFirstCashierActivity;
import com.zalvarex.module.advance.activity.pay.AdvFirstCashierWebActivity;
import com.zalvarex.module.advance.activity.withholding.SelectWithholdingSignActivity;
import com.zalvarex.module.advance.bean.AdvCardInfo;
import com.zalvarex.module.advance.bean.QueryWalletPayRes;
import com.zalvarex.module.advance.databinding.AdvActivitySsqCompleteBinding;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes;
import com.zalvarex.module.advance.viewmodel.AdvETCViewModel;
import com.zalvarex.module.advance.viewmodel.WithholdingViewModel;
import com.zalvarex.module.advance.viewmodel.WxJumpViewModel;

public class SSQCompleteActivity extends BaseTitleActivity {

    /**
     * The request code that ties both cashier launches to their result in onActivityResult.
     */
    public static final int PAY_REQ = 100;
    AdvActivitySsqCompleteBinding binding;
    WxJumpViewModel wxJumpViewModel;
    AdvETCViewModel advETCViewModel;
    WithholdingViewModel withholdingViewModel;

    QueryWalletPayRes queryWalletPayRes;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_ssq_complete;
    }

    @Override
    protected void initView() {
        binding = (AdvActivitySsqCompleteBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Both initViewData and the button handler branch on this object's firstRechargeFlag.
        queryWalletPayRes = intent.getParcelableExtra("queryWalletPayRes");
    }

    @Override
    protected void initData() {
        advETCViewModel = getViewModel(AdvETCViewModel.class);
        wxJumpViewModel = getViewModel(WxJumpViewModel.class);
        withholdingViewModel = getViewModel(WithholdingViewModel.class);
    }

    @Override
    protected void initViewData() {
        if (queryWalletPayRes.firstRechargeFlag == 1) {
            String plateNumber = queryWalletPayRes.plateNumber;
            plateNumber = TextUtils.isEmpty(plateNumber) ? "" : plateNumber;
            String msg = "请对" + plateNumber + queryWalletPayRes.getAlertMsg();
            SpannableString span = new SpannableString(msg);
            // Colors the first occurrence of the plate in mainColor; since msg starts with a
            // two-character prefix, a 7-character plate spans indexes 2 to 9.
            TextSpanUtil.setSpanColor(span, getResources().getColor(R.color.mainColor),
                    msg.indexOf(plateNumber), msg.indexOf(plateNumber) + plateNumber.length());
            setTitleDate(queryWalletPayRes.getAlertTitle());
            binding.tvStatus.setText(queryWalletPayRes.getAlertTitle());
            binding.tvMessage.setText(span);
            binding.btnPlay.setText("立即支付");
        } else {
            binding.tvStatus.setText("签约成功");
            binding.btnPlay.setText("返回");
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First recharge without rightsUrl opens the native cashier, and with rightsUrl
                // opens the web cashier; both await a result under PAY_REQ. Any other case only
                // closes this screen.
                if (queryWalletPayRes.firstRechargeFlag == 1) {
                    if (TextUtils.isEmpty(queryWalletPayRes.rightsUrl)) {
                        ActivityJumpUtil.startActivityForResult((Activity) mContext, AdvFirstCashierActivity.class, PAY_REQ,
                                "queryWalletPayRes", queryWalletPayRes);
                    } else {
                        // Order and type ids are appended with "&", e.g. base?x=1 becomes
                        // base?x=1&etcOrderId=..&etcTypeId=..
                        String url = queryWalletPayRes.rightsUrl + "&etcOrderId=" + queryWalletPayRes.etcOrderId + "&etcTypeId=" + queryWalletPayRes.etcTypeId;
                        ActivityJumpUtil.startActivityForResult((Activity) mContext, AdvFirstCashierWebActivity.class, PAY_REQ,
                                "queryWalletPayRes", queryWalletPayRes,
                                "url", url,
                                "isUnderTitle", false,
                                "title", "会员综合权益费");
                    }
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return carrying data continues; a cancelled payment leaves this screen
        // as it is.
        if (requestCode == PAY_REQ && resultCode == Activity.RESULT_OK && data != null) {
            QueryWalletPayRes queryRes = data.getParcelableExtra("queryWalletPayRes");
            // Fields come from the object the cashier returned, not this screen's copy, and
            // wxUserState starts as "UNAUTHORIZED".
            AdvCardInfo advCardInfo = new AdvCardInfo();
            advCardInfo.etcOrderId = queryRes.etcOrderId;
            advCardInfo.userOrderId = queryRes.userOrderId;
            advCardInfo.etcTypeId = queryRes.etcTypeId;
            advCardInfo.plateNumber = queryRes.plateNumber;
            advCardInfo.colorCode = queryRes.colorCode;
            advCardInfo.name = queryRes.name;
            advCardInfo.idCard = queryRes.idCard;
            advCardInfo.wxUserState = "UNAUTHORIZED";
            advETCViewModel.request(HttpManage.createApi(AdvApi.class).getWxSignResult(advCardInfo.etcOrderId))
                    .observe((LifecycleOwner) mContext, signResult -> {
                        if (signResult.isSuccess()) {
                            try {
                                // A missing or non-numeric "signChoose" throws inside the try and
                                // leaves the field unset, and the flow still goes on to
                                // goFirstCashierNext.
                                advCardInfo.signChoose = Integer.parseInt(((java.util.Map<String, String>) signResult.getData()).get("signChoose"));
                            } catch (Exception e) {
                                //no operate
                            }
                            goFirstCashierNext(advCardInfo);
                        } else {
                            showToast(signResult.getMessage());
                        }
                    });
        }
    }

    /**
     * 签约授权：查询签约配置，signChoose 为 1 时跳转签约方式选择页
     */
    public void goFirstCashierNext(AdvCardInfo advCardInfo) {

        // Shows loading, then fetches the withholding sign config for the order; the dialog is
        // hidden before the result is checked, and failures show the server message.
        showLoadingDialog();
        withholdingViewModel.querySignConfig(advCardInfo.etcOrderId).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {

                // The decision uses signChoose from the fetched config, not
                // advCardInfo.signChoose; value 1 opens the selection page with that config
                // attached.
                if (data.getData().signChoose == 1) {
                    goAuthorized(advCardInfo.etcTypeId, advCardInfo.etcOrderId, true, data.getData());
                } else if (data.getData().signChoose == 2) {

                }
            } else {
                showToast(data.getMessage());
            }
        });
    }

    //跳转代扣签约选择页
    public void goAuthorized(String etcTypeId, String etcOrderId, boolean isFirstSign, WithholdingSignConfigVehicleRes signConfig) {

        // Builds the extras for the withholding sign selection page with signScene fixed at 1.
        // signConfig is added only when non-null, so the receiving page may find it absent.
        Bundle bundle = new Bundle();
        bundle.putString("etcTypeId", etcTypeId);
        bundle.putString("etcOrderId", etcOrderId);
        bundle.putInt("signScene", 1);
        if (signConfig != null) {
            bundle.putParcelable("signConfig", signConfig);
        }

        // This screen is not finished, so it stays in the back stack behind the selection page.
        ActivityJumpUtil.startActivity((Activity) mContext, SelectWithholdingSignActivity.class, bundle);
    }


}
