/*
 * First step of changing the account phone number, which proves the user owns the current number
 * before the next step opens. It shows the stored number in masked form and sends a code to that
 * number through ChangePhoneViewModel. It then checks the entered code with
 * changeMobileVerifyCode. The resend button follows the view model's countdown LiveData, and the
 * countdown is keyed by "CHANGE_PHONE_1_CODE_TIME". On success this screen closes and
 * ChangePhoneStep2Activity opens.
 */
package com.zalvarex.app.activity.user.changephone;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.Observer;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityChangePhoneStep1Binding;
import com.zalvarex.app.http.AppApi;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.ChangePhoneViewModel;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;

/**
 * 修改手机号
 */
public class ChangePhoneStep1Activity extends BaseTitleActivity {
    ActivityChangePhoneStep1Binding binding;
    ChangePhoneViewModel viewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_change_phone_step1;
    }

    @Override
    protected void initView() {
        binding = (ActivityChangePhoneStep1Binding) getViewDataBinding();
        setTitleDate("身份验证");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(ChangePhoneViewModel.class);
    }


    @Override
    protected void initViewData() {
        binding.tvPhone.setText(TextHandleUtil.phoneTextHandle(SPUserDate.getUserInfo().mobileNumber));
        // Uses the same key as the getCode call below, so both refer to one countdown record.
        viewModel.isCode("CHANGE_PHONE_1_CODE_TIME");

    }

    @Override
    protected void initListener() {
        super.initListener();

        //获取验证码
        binding.btnGetCode.setOnClickListener(view -> {
            // The code always goes to the number in stored user info, never to a typed number.
            viewModel.getCode(SPUserDate.getUserInfo().mobileNumber, "CHANGE_PHONE_1_CODE_TIME");
        });

        binding.btnSend.setOnClickListener(view -> {

            if (binding.etCode.getText().length() == 0) {
                showToast("请输入验证码");
                return;
            }
            // Codes shorter than four characters are rejected before any request is made: "123" is
            // refused, while "1234" or "123456" is sent.
            if (binding.etCode.getText().length() < 4) {
                showToast("请输入正确的验证码");
                return;
            }

            showLoadingDialog();
            String phone = SPUserDate.getUserInfo().mobileNumber;
            String code = binding.etCode.getText().toString();
            viewModel.request(HttpManage.createApi(AppApi.class).changeMobileVerifyCode(code, phone)).observe(this, data -> {
                hideDialog();
                if (data.isSuccess()) {
                    // Finishing first means Back from step 2 does not return to this verification
                    // screen.
                    finish();
                    ActivityJumpUtil.startActivity((Activity) mContext, ChangePhoneStep2Activity.class);
                } else {
                    showToast(data.getMessage());
                }
            });

        });

        //验证码监听
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.etCode.getText().length() >= 4) {

                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //获取验证码倒计时
        viewModel.getTimeLiveData().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // A value of 0 or less re-enables the button. A positive value such as 30 keeps it
                // disabled and shows "重新获取(30s)", so a new code cannot be requested mid-countdown.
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

    }
}
