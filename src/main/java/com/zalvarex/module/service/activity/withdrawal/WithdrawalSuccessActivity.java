/*
 * Confirms a submitted refund request, using the same coloured title bar as the form. Its
 * right-hand title button opens the records list, and it loads no data itself.
 */
package com.zalvarex.module.service.activity.withdrawal;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;

public class WithdrawalSuccessActivity extends BaseTitleActivity {


    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_withdrawal_success;
    }

    @Override
    protected void initView() {
        setTitleColor(getResources().getColor(R.color.mainColor));
        setTitleDate("申请退款", R.drawable.icon_back_white, "申请记录");
        setTitleTextColor(Color.WHITE);

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // Uses the same records list destination as the form screen's right title button.
        ActivityJumpUtil.startActivity((Activity) mContext, WithdrawalListActivity.class);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewData() {

    }

}
