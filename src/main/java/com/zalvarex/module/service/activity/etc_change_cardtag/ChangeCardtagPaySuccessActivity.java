/*
 * Shows a payment-success screen whose next button opens ExamineActivity for the change order and
 * closes this screen. The isMail and changeId values come from the launching intent, and the
 * intent method only defers to the base class.
 */
package com.zalvarex.module.service.activity.etc_change_cardtag;

import android.app.Activity;
import android.content.Intent;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityChangeCardtagPaySuccessBinding;

public class ChangeCardtagPaySuccessActivity extends BaseTitleActivity {

    ServiceActivityChangeCardtagPaySuccessBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_change_cardtag_pay_success;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityChangeCardtagPaySuccessBinding)getViewDataBinding();
        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("支付成功");
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnNext.setOnClickListener(view -> {
            // isMail defaults to true when absent, and the changeId extra is forwarded under the
            // key "id", as the cashier's own success path does.
            boolean isMail = getIntent().getBooleanExtra("isMail", true);
            String applyId = getIntent().getStringExtra("changeId");
            ActivityJumpUtil.startActivity((Activity) mContext, ExamineActivity.class, "isMail", isMail, "id", applyId);
            finish();
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }
}
