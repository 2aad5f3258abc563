/*
 * Shows the outcome of a recharge by reading the balance and amount as int extras in hundredths
 * and showing both in yuan with two decimals. initView reads the extras, and initViewData formats
 * them.
 */
package com.zalvarex.module.st.activity.etc_activation;

import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.databinding.ActivityRechargeSuccessBinding;

import java.math.BigDecimal;

public class RechargeSuccessActivity extends YXTBaseTitleActivity {

    ActivityRechargeSuccessBinding viewBind;

    int balance;

    int amount;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_recharge_success;
    }

    @Override
    protected void initView() {
        viewBind = getViewDataBinding();
        setTitleDate("充值成功");
        // Missing extras default to 0, which shows as ¥0.00.
        balance = getIntent().getIntExtra("balance", 0);
        amount = getIntent().getIntExtra("amount", 0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewBind.btnComplete.setOnClickListener(view -> finish());
    }

    @Override
    protected void initViewData() {
        // Dividing by 100 always terminates, so BigDecimal.divide cannot throw here; for example,
        // 12345 becomes 123.45 and is shown as ¥123.45.
        BigDecimal balanceYuan = new BigDecimal(balance).divide(new BigDecimal(100)); //余额
        BigDecimal amountYuan = new BigDecimal(amount).divide(new BigDecimal(100)); //充值金额
        viewBind.tvBalance.setText(String.format("¥%.2f", balanceYuan));
        viewBind.tvAmount.setText(String.format("¥%.2f", amountYuan));
    }
}
