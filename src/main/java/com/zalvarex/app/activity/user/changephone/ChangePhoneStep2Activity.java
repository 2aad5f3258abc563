/*
 * Second step of changing the account phone number. The user enters a new number, requests a code
 * for it, and submits both with changeUserAccountMobileNumber. Its countdown key,
 * "CHANGE_PHONE_2_CODE_TIME", differs from the step 1 key. On success the stored login is cleared,
 * the main and login screens are opened, and this screen finishes.
 */
package com.zalvarex.app.activity.user.changephone;

import android.app.Activity;

import androidx.lifecycle.Observer;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityChangePhoneStep2Binding;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.ChangePhoneViewModel;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;

/**
 * 修改手机号
 */
public class ChangePhoneStep2Activity extends BaseTitleActivity {
    ActivityChangePhoneStep2Binding binding;
    ChangePhoneViewModel viewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_phone_step2;
    }

    @Override
    protected void initView() {
        binding = (ActivityChangePhoneStep2Binding) getViewDataBinding();

        setTitleDate("请输入新手机号");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(ChangePhoneViewModel.class);
    }

    @Override
    protected void initViewData() {
        viewModel.isCode("CHANGE_PHONE_2_CODE_TIME");
    }

    @Override
    protected void initListener() {
        super.initListener();


        binding.btnGetCode.setOnClickListener(view -> {
            // The new number must be non-empty and exactly 11 characters before a code is
            // requested for it.
            if (binding.etPhone.getText().length() == 0) {
                showToast("请输入新手机号");
                return;
            }
            if (binding.etPhone.getText().length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }
            // The code is sent to the number typed here, not to the stored one.
            viewModel.getCode(binding.etPhone.getText().toString(), "CHANGE_PHONE_2_CODE_TIME");
        });


        //获取验证码倒计时
        viewModel.getTimeLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong <= 0) {
                    binding.btnGetCode.setEnabled(true);
                    binding.btnGetCode.setText("重新获取");
                } else {
                    binding.btnGetCode.setEnabled(false);
                    binding.btnGetCode.setText("重新获取(" + aLong + "s)");
                }
            }
        });
        viewModel.getGetCodeSuccess().observe(this, aBoolean -> {
            hideDialog();
        });


        // The number is checked again because the field may have been edited after the code was
        // sent. Whatever it holds now is submitted with the code.
        binding.btnSend.setOnClickListener(view -> {
            if (binding.etPhone.getText().length() == 0) {
                showToast("请输入新手机号");
                return;
            }
            if (binding.etPhone.getText().length() != 11) {
                showToast("请输入正确的手机号");
                return;
            }


            if (binding.etCode.getText().length() == 0) {
                showToast("请输入验证码");
                return;
            }
            // Same rule as step 1: at least four characters, so "123" is refused.
            if (binding.etCode.getText().length() < 4) {
                showToast("请输入正确的验证码");
                return;
            }

            showLoadingDialog();
            String phone = binding.etPhone.getText().toString();
            String code = binding.etCode.getText().toString();
            viewModel.request(HttpManage.createApi(AppApi.class).changeUserAccountMobileNumber(code, phone)).observe(this, stringIResultData -> {
                hideDialog();
                if (stringIResultData.isSuccess()) {
                    showToast("修改手机号成功，请重新登录");
                    //清除用户信息
                    SPUserDate.clearLogin();
                    //页面跳转
                    ActivityJumpUtil.startActivity((Activity) mContext, "/app/MainActivity");
                    // Main is started first and login second, so the login screen opens on top of
                    // a fresh main screen. The finish() below then removes this step from the
                    // stack.
                    ActivityJumpUtil.startActivity((Activity) mContext, "/app/LoginActivity");
                    finish();
                } else {
                    showToast(stringIResultData.getMessage());
                }
            });

        });
    }


}
