/*
 * Lets a tester overwrite the stored session token, and optionally the user id and phone number,
 * and then finishes all activities. The change button requires one of four fixed command words and
 * a token longer than 10 characters, then shows a warning dialog. Only the positive button applies
 * the change; any other button finishes all activities without saving.
 */
package com.zalvarex.app.activity.tools_page;

import android.content.DialogInterface;
import android.graphics.Color;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DialogBaseManager;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ChangeTokenActivityBinding;
import com.zalvarex.app.util.SPUserDate;

public class ChangeTokenActivity extends BaseTitleActivity {


    ChangeTokenActivityBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.change_token_activity;
    }

    @Override
    protected void initView() {
        binding = (ChangeTokenActivityBinding) getViewDataBinding();



        //设置标题颜色为黑色
        setTitleColor(Color.BLACK);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnChange.setOnClickListener(view -> {
            if (!"芝麻开门".equals(binding.etPwd.getText().toString())&&!"汪汪".equals(binding.etPwd.getText().toString())&&!"9527".equals(binding.etPwd.getText().toString())&&!"嘘...".equals(binding.etPwd.getText().toString())){
                showToast("指令错误");
                return;
            }
            // The length check rejects a token of 10 characters or fewer; a token of 11 characters
            // passes.
            if (binding.etToken.getText().length() <= 10) {
                showToast("请输入正确的TOKEN");
                return;
            }

            DialogBaseManager.showTitleYesNoDialog(this,
                    "警告",
                    "本功能仅供测试使用，使用本功能请勿随意更改数据。使用此功能导致的一切后果与开发人员无关。",
                    "哦", "滚蛋", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                onChangeToken();
                            } else {
                                MainApplication.mainApplication.FinishAllActivity();
                            }
                        }
                    });


        });

    }

    public void onChangeToken() {
        showToast("更改成功，耗子尾汁");
        // The token is always replaced. The user id and phone number are replaced only when their
        // fields are non-empty, and they are persisted by SPUserDate.save before every activity is
        // finished.
        SPUserDate.getUserInfo().token = binding.etToken.getText().toString();
        if (binding.etUserId.getText().length() != 0)
            SPUserDate.getUserInfo().id = binding.etUserId.getText().toString();

        if (binding.etPhone.getText().length() != 0)
            SPUserDate.getUserInfo().mobileNumber = binding.etPhone.getText().toString();
        SPUserDate.save();
        MainApplication.mainApplication.FinishAllActivity();

    }

    @Override
    protected void initViewData() {

    }

}
