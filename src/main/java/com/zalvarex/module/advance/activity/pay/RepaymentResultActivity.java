/*
 * Shows the outcome of a repayment. initIntent reads the "isSuccess" extra, which defaults to true
 * when absent, and initViewData chooses the success or failure image and text from that flag. A
 * click goes back to the main activity route.
 */
package com.zalvarex.module.advance.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.ActivityRepaymentResultBinding;

public class RepaymentResultActivity extends BaseTitleActivity {
    ActivityRepaymentResultBinding binding;
    boolean isSuccess;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_repayment_result;
    }

    @Override
    protected void initView() {
        binding = (ActivityRepaymentResultBinding) getViewDataBinding();
        setTitleDate("还款结果");
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        isSuccess = intent.getBooleanExtra("isSuccess", true);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        if (isSuccess) {
            binding.ivStatus.setImageResource(R.mipmap.adv_image_sucess);
            binding.tvStatus.setText("还款成功");
        } else {
            binding.ivStatus.setImageResource(R.mipmap.adv_image_fail);
            binding.tvStatus.setText("还款失败");
        }
    }

    /**
     * Opens the "/app/MainActivity" route using mContext cast to Activity, then finishes so this
     * result screen leaves the stack.
     */
    public void onClick(View v) {
        ActivityJumpUtil.startActivity((Activity) mContext, "/app/MainActivity");
        finish();
    }
}
