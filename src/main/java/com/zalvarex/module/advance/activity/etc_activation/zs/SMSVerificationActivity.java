/*
 * Runs the SMS verification step of activation: the user requests a code for the phone number
 * passed in, a countdown controls the button, and typing a six-character code submits it. The
 * version number returned when a code is sent is kept in SPUtils under a key built from
 * ConstSP.getZSSMSSP(mOBUHandle). It is read back on entry, sent along with the typed code, and
 * removed once verification succeeds. On success the same intent extras are forwarded to
 * UploadCarImageActivity and this screen closes. initIntent must run before initData, because the
 * storage key depends on mOBUHandle.
 */
package com.zalvarex.module.advance.activity.etc_activation.zs;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.SPUtils;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.config.ConstSP;
import com.zalvarex.module.advance.databinding.AdvActivitySmsVerificationBinding;
import com.zalvarex.module.advance.viewmodel.SmsVerifticationViewModel;
import com.zalvarex.module.advance.viewmodel.ZSOBUViewModel;

/**
 * 信息验证
 */
@Route(path = "/Advance/ACTIVITY_ACTIVATION_SMS")
public class SMSVerificationActivity extends BaseTitleActivity {
    AdvActivitySmsVerificationBinding binding;
    SmsVerifticationViewModel smsViewModel;
    ZSOBUViewModel zsViewModel;
    String businessId;
    String phone;
    String versionNo;
    String etcOrderId;
    String plateNumber;
    String color_2;
    OBUHandle mOBUHandle;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_sms_verification;
    }

    @Override
    protected void initView() {
        binding = (AdvActivitySmsVerificationBinding) getViewDataBinding();
        setTitleDate("信息验证");
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        phone = intent.getStringExtra("phone");
        etcOrderId = intent.getStringExtra("etcOrderId");
        plateNumber = intent.getStringExtra("plateNumber");
        color_2 = intent.getStringExtra("color");
        businessId = intent.getStringExtra("id");
        // A missing "obuhandle" extra gives index 0, the first OBUHandle constant; a value outside
        // the constant range makes values()[index] throw.
        int index = intent.getIntExtra("obuhandle",0);
        mOBUHandle = OBUHandle.values()[index];
    }

    @Override
    protected void initData() {
        smsViewModel = getViewModel(SmsVerifticationViewModel.class);
        zsViewModel = getViewModel(ZSOBUViewModel.class);

        // A null default means no code has been sent for this handle, or the last one was already
        // used up by a successful verification.
        versionNo = SPUtils.instance().getString(ConstSP.getZSSMSSP(mOBUHandle) + "ZS_SMS_VERSIONNO", null);

    }

    @Override
    protected void initViewData() {
        if (versionNo != null) {
            // Runs only when an earlier send left a stored version number, and uses the same
            // per-handle key prefix that getCodeSuccess receives.
            smsViewModel.isSendCode(ConstSP.getZSSMSSP(mOBUHandle));//是否发送过验证码
        }

        binding.tvPhone.setText(TextHandleUtil.phoneTextHandle(phone));
    }

    @Override
    protected void initListener() {
        super.initListener();

        //点击获取验证码
        binding.btnGetCode.setOnClickListener(v -> {
            showLoadingDialog();
            zsViewModel.netGetSmsCode(mOBUHandle, phone, etcOrderId, plateNumber, color_2, businessId);
        });
        //获取验证码之后倒计时
        smsViewModel.getTimeLiveData().observe(this, aLong -> {
            // The countdown value drives the button: 60 shows a disabled grey "重新获取(60s)", and 0
            // or less re-enables it in white.
            if (aLong <= 0) {
                binding.btnGetCode.setEnabled(true);
                binding.btnGetCode.setTextColor(getResources().getColor(R.color.white));
                binding.btnGetCode.setText("重新获取");

            } else {
                binding.btnGetCode.setEnabled(false);
                binding.btnGetCode.setTextColor(0xFF888888);
                binding.btnGetCode.setText("重新获取" + "(" + aLong + "s)");
            }
        });
        //发送验证码结果
        zsViewModel.getGetCodeSuccess().observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                smsViewModel.getCodeSuccess(ConstSP.getZSSMSSP(mOBUHandle));
                // The bizContentStr value becomes versionNo, which netVerifyActivationMsgCode
                // needs alongside the code and which is saved so it survives leaving the screen.
                versionNo = data.getData().get("bizContentStr");
                SPUtils.instance().put(ConstSP.getZSSMSSP(mOBUHandle) + "ZS_SMS_VERSIONNO", versionNo).apply();
            } else {
                showToast(data.getMessage());
            }
        });
        //监听短信验证码输入
        binding.etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The check runs on each edit, so deleting and retyping back to six characters
                // sends another verification request.
                if (s.length() == 6) {//6位短信验证码
                    showLoadingDialog();
                    zsViewModel.netVerifyActivationMsgCode(mOBUHandle, phone, etcOrderId, s.toString(),versionNo,plateNumber,color_2,businessId);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        zsViewModel.getVerifyActivationMsgLiveData().observe(this, aBoolean -> {
            hideDialog();
            if (aBoolean) {
                // Clearing the stored version means a later visit no longer treats a code as
                // already sent.
                SPUtils.instance().remove(ConstSP.getZSSMSSP(mOBUHandle) + "ZS_SMS_VERSIONNO").apply();
                // The extras received by this screen are passed on unchanged.
                ActivityJumpUtil.startActivity(this, UploadCarImageActivity.class, getIntent().getExtras());
                finish();
            }
        });
    }


}
