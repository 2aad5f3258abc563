/*
 * Shows the result of an ETC operation, driven by two extras: an OBUHandle ordinal under
 * "obuhandle" (default 0) and "isSuccess" (default false). initViewData sets the title, status
 * text, icon and button label for the operation, and after a successful re-activation it also
 * fills in the plate and the card and OBU numbers from forwarded extras. The button either just
 * closes the screen or relaunches ETCActivationActivity with the same operation as a retry. The
 * last five characters of the Bluetooth hint text open a guide dialog.
 */
package com.zalvarex.module.st.activity.etc_activation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.EtcOrderBean;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ActivityEtcActivationCompleteBinding;
import com.zalvarex.module.st.dialog.OpenBleGuideDialog;

public class ETCActivationCompleteActivity extends YXTBaseTitleActivity {
    ActivityEtcActivationCompleteBinding binding;
     boolean isSuccess;
     /**
      * Decoded from the ordinal in the "obuhandle" extra; it selects both the texts and the button
      * action.
      */
     OBUHandle mOBUHandle;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_etc_activation_complete;
    }


    @Override
    protected void initView() {
        binding = (ActivityEtcActivationCompleteBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra gives ordinal 0, the first OBUHandle constant.
        mOBUHandle = OBUHandle.values()[intent.getIntExtra("obuhandle", 0)];
        isSuccess = intent.getBooleanExtra("isSuccess", false);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnActivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success for OpenCard, Activation, Recharge or reActivation only closes this
                // screen; every failure leads to a relaunch of ETCActivationActivity, whether
                // through the explicit branches or the final else.
                if (isSuccess && mOBUHandle == OBUHandle.OpenCard) {
                    // 开卡成功
                    finish();
                } else if (!isSuccess && mOBUHandle == OBUHandle.OpenCard) {
                    // 重新开卡
                    ActivityJumpUtil.startActivity(ETCActivationCompleteActivity.this,
                            ETCActivationActivity.class, "obuhandle", mOBUHandle.ordinal());
                    finish();
                } else if (isSuccess && mOBUHandle == OBUHandle.Activation) {
                    // 激活完成
                    finish();
                } else if (!isSuccess && mOBUHandle == OBUHandle.Activation) {
                    // 重新激活
                    ActivityJumpUtil.startActivity(ETCActivationCompleteActivity.this,
                            ETCActivationActivity.class, "obuhandle", mOBUHandle.ordinal());
                    finish();
                } else if (isSuccess && mOBUHandle == OBUHandle.Recharge) {
                    // 充值完成
                    finish();
                } else if (isSuccess && mOBUHandle == OBUHandle.reActivation) {
                    // 重新激活完成
                    finish();
                }else {
                    // A failed Recharge or reActivation ends up here; only "obuhandle" is passed,
                    // so the new screen reads orderNo and cardId as null, orderStatus as 2 and
                    // amount as 0.
                    ActivityJumpUtil.startActivity(ETCActivationCompleteActivity.this,
                            ETCActivationActivity.class, "obuhandle", mOBUHandle.ordinal());
                    finish();
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        // Only these four operations set texts; for any other handle the layout's own texts
        // remain.
        switch (mOBUHandle) {
            case OpenCard:
                setTitle("开卡" + (isSuccess ? "成功" : "失败"));
                binding.tvStatus.setText("开卡" + (isSuccess ? "成功" : "失败"));
                // The Bluetooth message block is shown only for card opening.
                binding.llBleMessage.setVisibility(View.VISIBLE);
                binding.btnActivation.setText(isSuccess ? "立即激活" : "重新开卡");
                break;
            case Activation:
                setTitle("激活" + (isSuccess ? "成功" : "失败"));
                binding.tvStatus.setText("激活" + (isSuccess ? "成功" : "失败"));
                binding.llBleMessage.setVisibility(View.GONE);
                binding.btnActivation.setText(isSuccess ? "激活完成" : "重新激活");
                break;
            case Recharge:
                setTitle("充值" + (isSuccess ? "成功" : "失败"));
                binding.tvStatus.setText("充值写卡" + (isSuccess ? "成功" : "失败"));
                binding.llBleMessage.setVisibility(View.GONE);
                binding.btnActivation.setText(isSuccess ? "完成" : "重新写卡");
                break;
            case reActivation:
                setTitle("激活" + (isSuccess ? "成功" : "失败"));
                binding.tvStatus.setText("激活" + (isSuccess ? "成功" : "失败"));
                binding.llBleMessage.setVisibility(View.GONE);
                binding.btnActivation.setText(isSuccess ? "完成" : "重新激活");
                //当前进来的单成功的时候
                if(isSuccess){
                    // obuNo and cardId were added by ETCActivationActivity; the other keys are the
                    // ones its caller originally supplied.
                    Bundle bundle = getIntent().getExtras();
                    String obuNo = bundle.getString("obuNo");
                    String cardId = bundle.getString("cardId");
                    String vehicleCode = bundle.getString("vehicleCode");
                    String colorDesc = bundle.getString("colorDesc");
                    //etc账号信息处理
                    String etcType =  bundle.getString("etcTypeId");
                    // Builds two lines, for example "<order type name>:<formatted card no>"
                    // followed by "OBU:<formatted OBU no>".
                    String etc =  EtcOrderBean.orderTypeName(etcType) + ":" + TextHandleUtil.etcNoTextHandle(cardId);
                    String obu =  etc +"\nOBU:" +  TextHandleUtil.etcNoTextHandle(obuNo);
                    binding.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(vehicleCode) 
                            + "   "+ colorDesc);
                    binding.tvCardNo.setText(obu);
                }
                break;
        }

        // The icon depends only on isSuccess, whatever the operation.
        binding.ivStatus.setImageResource(isSuccess ? R.mipmap.image_sucess : R.mipmap.image_fail);

        //文本末尾5个字可点击，打开蓝牙引导弹窗
        SpannableString spannableString = new SpannableString(binding.tvBleOpen.getText());
        // The span covers the range [length - 5, length), so for a 20-character hint it covers
        // indexes 15 to 19.
        TextSpanUtil.setSpanClick(spannableString, spannableString.length() - 5, spannableString.length(), new MyClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                OpenBleGuideDialog openBleGuideDialog = new OpenBleGuideDialog();
                openBleGuideDialog.show(getSupportFragmentManager(), null);
            }
        });
        TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.deep_blue), spannableString.length() - 5, spannableString.length());
        // A transparent highlight keeps a tap from leaving a coloured background behind the link.
        binding.tvBleOpen.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // LinkMovementMethod is what lets the clickable span receive taps.
        binding.tvBleOpen.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvBleOpen.setText(spannableString);
    }

    /**
     * Nothing is loaded here; all state comes from the intent extras.
     */
    @Override
    protected void initData() {

    }
}
