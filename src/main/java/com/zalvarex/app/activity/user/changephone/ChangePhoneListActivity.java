/*
 * Entry menu for changing a phone number, offering two separate flows: one for the account's login
 * number and one for the number bound to ETC. Each handler simply opens the first screen of its
 * flow.
 */
package com.zalvarex.app.activity.user.changephone;

import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.app.R;
import com.zalvarex.common.util.ActivityJumpUtil;

/**
 * 修改手机号
 */
public class ChangePhoneListActivity extends BaseTitleActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_phone_list;
    }

    @Override
    protected void initView() {
        setTitleDate("修改手机号");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }


    /**
     * 修改账号绑定手机号
     */
    public void onChangePhoneClick(View view) {
        // Starts the two-step account flow, whose first step verifies the current number.
        ActivityJumpUtil.startActivity(this, ChangePhoneStep1Activity.class);
    }

    /**
     * 修改ETC绑定手机号
     */
    public void onChangeETCPhoneClick(View view) {
        ActivityJumpUtil.startActivity(this, ChangeBindPhoneActivity.class);
    }
}
