/*
 * Shows the activity_change_bind_phone layout under a fixed title; it loads no data and fills no
 * views itself.
 */
package com.zalvarex.app.activity.user.changephone;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.app.R;

/**
 * 修改ETC绑定手机号
 */
public class ChangeBindPhoneActivity extends BaseTitleActivity {
    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_bind_phone;
    }

    @Override
    protected void initView() {
        setTitleDate("修改ETC绑定手机号");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }
}
