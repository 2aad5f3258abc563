/*
 * Confirmation screen shown after an invoice application succeeds; binding is assigned in initView
 * and used in initListener, where the back button simply closes the screen.
 */
package com.zalvarex.module.service.activity.invoice;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceApplySuccessBinding;

public class InvoiceApplySuccessActivity extends BaseTitleActivity {

    ServiceActivityInvoiceApplySuccessBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_invoice_apply_success;
    }

    @Override
    protected void initView() {
        setTitleDate("提交成功");
        binding = (ServiceActivityInvoiceApplySuccessBinding) getViewDataBinding();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }
}
