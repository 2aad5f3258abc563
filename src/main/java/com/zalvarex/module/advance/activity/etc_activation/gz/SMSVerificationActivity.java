/*
 * Runs the SMS check step of an ETC activation: it reads order and vehicle extras, asks the view
 * model to send a code to the user's phone, and submits the code once six characters are typed. A
 * version number returned by the send request is saved in SPUtils under a key built from the OBU
 * handle. It is sent along with the code and removed once verification passes. After a pass, a
 * jump factory supplies the next-step handler, whose prepare result decides whether the next
 * operation opens before this screen finishes.
 */
package com.zalvarex.module.advance.activity.etc_activation.gz;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import androidx.lifecycle.Observer;

import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.ResponseData;
import com.base.library.livedata.OptionalMutableLiveData;
import com.base.library.util.SPUtils;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.config.ConstSP;
import com.zalvarex.module.advance.databinding.AdvActivitySmsVerificationBinding;
import com.zalvarex.module.advance.viewmodel.SmsVerifticationViewModel;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpFactory;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpInterface;

/**
 * Description:etc-短信验证界面
 */
public class SMSVerificationActivity extends BaseTitleActivity {
    AdvActivitySmsVerificationBinding binding;
    SmsVerifticationViewModel smsViewModel;
    /**
     * Chosen by the ordinal passed in the "obuhandle" extra; it selects the preference key prefix
     * and is passed to every view model request below.
     */
    OBUHandle mOBUHandle;

    String phone;           //用户手机号码
    String etcOrderId;      //订单id
    String etcTypeId;       //订单类型id
    String plateNumber;     //车牌号码
    String color_2;         //车牌颜色
    /**
     * Null until a send succeeds or a stored value is found; it is also sent with the typed code
     * for verification.
     */
    String versionNo;       //短信验证版本号
    String businessId;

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
        etcTypeId = intent.getStringExtra("etcTypeId");
        plateNumber = intent.getStringExtra("plateNumber");
        color_2 = intent.getStringExtra("color");
        businessId = intent.getStringExtra("id");
        // A missing extra gives ordinal 0, the first OBUHandle constant; an ordinal past the
        // enum's size throws ArrayIndexOutOfBoundsException.
        mOBUHandle= OBUHandle.values()[intent.getIntExtra("obuhandle",0)];
    }

    @Override
    protected void initData() {
        smsViewModel = getViewModel(SmsVerifticationViewModel.class);
        // The key is the handle's prefix plus "ZS_SMS_VERSIONNO", so each handle keeps its own
        // value; it is null if nothing was stored or a pass removed it.
        versionNo = SPUtils.instance().getString(ConstSP.getZSSMSSP(mOBUHandle) + "ZS_SMS_VERSIONNO", null);
    }

    @Override
    protected void initViewData() {
        // Only when a version number was stored earlier is the view model asked to check the send
        // state for this prefix.
        if(versionNo!=null)
            smsViewModel.isSendCode(ConstSP.getZSSMSSP(mOBUHandle));
        binding.tvPhone.setText(TextHandleUtil.phoneTextHandle(phone));
    }

    @Override
    protected void initListener() {
        super.initListener();
        //获取验证码
        binding.btnGetCode.setOnClickListener(view -> {
            showLoadingDialog();
            smsViewModel.netGetSmsCode(mOBUHandle,phone, etcOrderId, plateNumber, color_2, businessId);
        });

        //倒计数
        smsViewModel.getTimeLiveData().observe(this, aLong -> {
            // Zero or below re-enables the button; a value of 45 disables it, greys it and shows
            // "重新获取(45s)".
            if (aLong <= 0) {
                binding.btnGetCode.setEnabled(true);
                binding.btnGetCode.setTextColor(getResources().getColor(R.color.white));
                binding.btnGetCode.setText("重新获取");
            } else {
                binding.btnGetCode.setEnabled(false);
                binding.btnGetCode.setTextColor(Color.GRAY);
                binding.btnGetCode.setText("重新获取(" + aLong + "s)");
            }
        });

        //获取验证码返回
        smsViewModel.getGetCodeSuccess().observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                smsViewModel.getCodeSuccess(ConstSP.getZSSMSSP(mOBUHandle));
                if (data.getData() != null)
                    versionNo=  data.getData().get("bizContentStr");
                // If the response has no data map, the previous versionNo, possibly null, is
                // written back unchanged.
                SPUtils.instance().put(ConstSP.getZSSMSSP(mOBUHandle) + "ZS_SMS_VERSIONNO", versionNo).apply();
            } else {
                showToast(data.getMessage());
            }
        });

        //监听验证码输入
        binding.etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change that leaves exactly six characters, so each edit back to
                // six sends another verification request; other lengths send nothing.
                if (s.length() == 6) {
                    showLoadingDialog();
                    smsViewModel.netVerifyActivationMsgCode(mOBUHandle,phone, etcOrderId, s.toString(), versionNo, plateNumber, color_2, businessId);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //验证码是否通过
        smsViewModel.getVerifyActivationMsgLiveData().observe(this, aBoolean -> {
            hideDialog();
            // A false result only hides the dialog, and the stored version number stays for a
            // retry.
            if(aBoolean) {
                SPUtils.instance().remove(ConstSP.getZSSMSSP(mOBUHandle) + "ZS_SMS_VERSIONNO").apply();
                nextPage();
            }
        });
    }

    /*
     * 验证通过后跳转到下一步操作页
     * */
    public void nextPage() {
        // Null when no handler matches this order type and handle, which is reported as needing an
        // app update.
        ETCOperationJumpInterface jumpVM= ETCOperationJumpFactory.getETCSMSJump(this,etcTypeId,mOBUHandle);
        if(jumpVM==null){
            showToast("跳转失败,请更新App到最新版本");
            return;
        }

        // Earlier observers are removed first so repeated calls to nextPage do not stack several
        // observers on the same LiveData.
        jumpVM.getPrepareLD().removeObservers(this);
        ((OptionalMutableLiveData) jumpVM.getPrepareLD()).observeNoStick(this, new Observer<ResponseData>() {
            @Override
            public void onChanged(ResponseData responseData) {
                hideDialog();
                if(responseData.isSuccess()){
                    jumpVM.goOperation(SMSVerificationActivity.this,etcTypeId,businessId);
                }else{
                    if(!TextUtils.isEmpty(responseData.message))
                        showToast(responseData.message);
                    else
                        showToast("跳转失败");
                }
                // Runs after both success and failure, so a failed prepare also closes this
                // screen.
                finish();
            }
        });

        // The loading dialog shows only when operationPrepare returns true; the observer above
        // hides it when the result arrives.
        if(jumpVM.operationPrepare(etcTypeId,null,businessId,null))
            showLoadingDialog();
    }
}
