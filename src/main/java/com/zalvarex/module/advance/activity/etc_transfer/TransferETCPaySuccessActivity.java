/*
 * Shows a fixed payment-success page whose only content is its title; the back click handler
 * closes it with finish, and no data is loaded.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.module.advance.R;

public class TransferETCPaySuccessActivity extends BaseTitleActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_transfer_etc_pay_success;
    }

    @Override
    protected void initView() {
        setTitleDate("支付成功");

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }

    public void onBackClick(View v) {
        finish();
    }
}
