/*
 * Shows a repayment success screen with a fixed title, and its OK button closes the activity. It
 * reads the plate number, plate color code and OBU number from the launching intent into fields.
 */
package com.zalvarex.module.butout.activity;

import android.content.Intent;

import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.databinding.ButoutActivityRepaymentSuccessfulBinding;

public class RepaymentSuccessfulActivity extends YXTBaseTitleActivity {

    ButoutActivityRepaymentSuccessfulBinding binding;

    String plateNumber;//车牌号码
    String colorCode;//车牌颜色
    String etcNo;//obu编号

    @Override
    protected int getLayoutID() {
        return R.layout.butout_activity_repayment_successful;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        plateNumber = getIntent().getStringExtra("plateNumber");
        colorCode = getIntent().getStringExtra("colorCode");
        etcNo = getIntent().getStringExtra("etcNo");
    }

    @Override
    protected void initView() {
        binding = (ButoutActivityRepaymentSuccessfulBinding) getViewDataBinding();
        setTitleDate("还款成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        // Calling finish removes this screen, so the user returns to the activity below it in the
        // back stack.
        binding.btnOK.setOnClickListener(view -> finish());
    }

}
