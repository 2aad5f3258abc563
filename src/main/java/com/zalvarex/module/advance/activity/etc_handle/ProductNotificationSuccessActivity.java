/*
 * Shows the step after product notification for the order in the "queryWalletPayRes" extra, with
 * the button's action chosen by the bean's flags: go record, go sign, or close. Signing calls
 * applySign, and a returned short URL opens in a web page. When this screen comes back to the
 * foreground, onStart checks the contract status once, and state 5 forwards to SSQCompleteActivity
 * with isSuccess true. A result without a short URL goes to that screen with isSuccess false
 * instead.
 */
package com.zalvarex.module.advance.activity.etc_handle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.QueryWalletPayRes;
import com.zalvarex.module.advance.databinding.AdvActivityProductNotificationSuccessBinding;
import com.zalvarex.module.advance.res.SSQApplyBean;
import com.zalvarex.module.advance.res.SSQQueryBean;
import com.zalvarex.module.advance.viewmodel.SSQViewModel;

public class ProductNotificationSuccessActivity extends BaseTitleActivity {

    AdvActivityProductNotificationSuccessBinding binding;
    SSQViewModel ssqViewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_product_notification_success;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityProductNotificationSuccessBinding) getViewDataBinding();
        setTitleDate("产品介绍");
    }

    QueryWalletPayRes queryWalletPayRes;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        queryWalletPayRes = intent.getParcelableExtra("queryWalletPayRes");
    }

    @Override
    protected void initData() {
        ssqViewModel = getViewModel(SSQViewModel.class);
    }

    @Override
    protected void initViewData() {

        // The formatted plate is put into the message and also used as the span target, so that
        // part of the text is colored with mainColor.
        String plate = TextHandleUtil.licensePlateTextHandle(queryWalletPayRes.plateNumber).toString();

        SpannableString ss;

        // soundRecordFlag 1 takes precedence over signContractFlag, both for the text here and for
        // the click handling below.
        if (queryWalletPayRes.soundRecordFlag == 1) {
            ss = new SpannableString("为保障您的账户及使用权益，请对\n" + plate + "进行录音办理确认");
        } else {
            ss = new SpannableString("为保障您的账户及使用权益，请对\n" + plate + "进行" + SystemUtil.getAppName(MainApplication.appContext) + "用户协议签约");
        }
        TextSpanUtil.setSpanColor(ss, getResources().getColor(R.color.mainColor), plate);


        // Example: soundRecordFlag 0 and signContractFlag 1 shows the sign button and starts
        // signing on click; with both flags 0 the button just closes the screen.
        if (queryWalletPayRes.soundRecordFlag == 1) {
            binding.tvStatus.setText("已了解会员综合权益包视频介绍");
            binding.tvMessage.setText(ss);
            binding.btnSign.setText("去录音");
        } else if (queryWalletPayRes.signContractFlag == 1) {
            binding.btnSign.setText("去签约");
            binding.tvMessage.setText(ss);
        } else {
            binding.btnSign.setText("返回");
            binding.tvMessage.setText(ss);
        }

    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (queryWalletPayRes.soundRecordFlag == 1) {
                    // Reopens the recording page with the product intro URL as "url" and the same
                    // bean, then closes this screen.
                    ActivityJumpUtil.startActivity(((Activity) mContext), ProductNotificationActivity.class,
                            "url", queryWalletPayRes.productIntroH5,
                            "queryWalletPayRes", queryWalletPayRes);
                    finish();
                } else if (queryWalletPayRes.signContractFlag == 1) {
                    SSQQueryBean bean = new SSQQueryBean();
                    bean.etcTypeId = queryWalletPayRes.etcTypeId;
                    bean.orderId = queryWalletPayRes.etcOrderId;
                    bean.userId = queryWalletPayRes.userId;
                    bean.plateNumber = queryWalletPayRes.plateNumber;
                    applySSQ(bean);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Non-null only between a sign request returning and the next onStart, which marks a status
     * check as pending.
     */
    SSQApplyBean ssqApplyBean;

    @Override
    protected void onStart() {
        super.onStart();
        // On first launch the field is still null, so the check only runs after applySSQ has
        // returned.
        if (ssqApplyBean != null) {
            querySSQStatus();
        }

    }

    // 申请协议签约
    public void applySSQ(SSQQueryBean bean) {
        showLoadingDialog();
        // The lambda parameter shadows the field, so it is stored explicitly. A null result opens
        // nothing and leaves the field null.
        ssqViewModel.applySign(bean.etcTypeId, bean.orderId, bean.userId).observe(this, ssqApplyBean -> {
            hideDialog();
            this.ssqApplyBean = ssqApplyBean;
            if (ssqApplyBean != null && !TextUtils.isEmpty(ssqApplyBean.shortUrl)) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("intercept", new String[]{"www.vendor.example", "h5.vendor.example"});
                bundle.putString("url", this.ssqApplyBean.shortUrl);
                bundle.putInt("interceptDelay",2);
                ActivityJumpUtil.startActivity(((Activity) mContext), "/app/WebActivity", bundle);
            } else if (this.ssqApplyBean != null) {
                showToast("协议签约繁忙，后续系统将再次发起签约");
                Bundle bd = getIntent().getExtras();
                bd.putBoolean("isSuccess", false);
                ActivityJumpUtil.startActivity(((Activity) mContext), SSQCompleteActivity.class, bd);
                finish();
            }
        });
    }

    // 查询签约状态
    public void querySSQStatus() {
        // The id is copied and the field cleared before querying, so each return to this screen
        // triggers at most one query per sign request.
        String contractId = ssqApplyBean.contractId;
        ssqApplyBean = null;
        ssqViewModel.querySignStatus(contractId).observe(this, iResultData -> {
            if (iResultData.isSuccess()) {
                // Only state 5 moves on. Any other state leaves this screen open so the user can
                // press sign again.
                if (iResultData.getData().state == 5) {
                    Bundle bd = getIntent().getExtras();
                    bd.putBoolean("isSuccess", true);
                    ActivityJumpUtil.startActivity(((Activity) mContext), SSQCompleteActivity.class, bd);
                    finish();
                }
            } else {
                showToast(iResultData.getMessage());
            }
        });
    }
}
