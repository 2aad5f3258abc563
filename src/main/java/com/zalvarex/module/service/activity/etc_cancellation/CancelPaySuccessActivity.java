/*
 * Shows a payment-success page for an ETC cancellation, with a title and one back button that
 * closes the page.
 */
package com.zalvarex.module.service.activity.etc_cancellation;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityCancelPaySuccessBinding;

public class CancelPaySuccessActivity extends BaseTitleActivity {

    ServiceActivityCancelPaySuccessBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_cancel_pay_success;
    }

    @Override
    protected void initView() {
        // The button listener in initListener reads this binding, so it must be set here first.
        binding = (ServiceActivityCancelPaySuccessBinding) getViewDataBinding();
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initData() {
        setTitleDate("支付成功");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The back button only finishes this activity, so the user returns to whatever activity is
        // below it in the task.
        binding.btnBack.setOnClickListener(view -> finish());
    }
}
