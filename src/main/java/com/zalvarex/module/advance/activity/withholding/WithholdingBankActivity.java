/*
 * Runs the bank-card withholding signing form for a card passed in through the intent: it shows
 * the card, requests an SMS code and submits the signing through WithholdingViewModel. initIntent
 * reads the order id, car type and the "bank" parcelable, and initViewData builds the clickable
 * agreement text and, when a card is present, binds it and tints its header from the bank icon.
 * initListener wires the code request, the countdown observer and the validated submit, which sets
 * RESULT_OK and finishes on success.
 */
package com.zalvarex.module.advance.activity.withholding;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.ColorUtil;
import com.base.library.util.DensityUtil;
import com.bumptech.glide.Glide;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.UserSignBank;
import com.zalvarex.module.advance.databinding.AdvActivityWithholdingBankBinding;
import com.zalvarex.module.advance.view.DyeAbsorptionImageView;
import com.zalvarex.module.advance.viewmodel.WithholdingViewModel;

public class WithholdingBankActivity extends BaseTitleActivity {

    AdvActivityWithholdingBankBinding binding;
    WithholdingViewModel viewModel;

    /**
     * Card being signed, read from the "bank" parcelable extra; when it is null, initViewData
     * binds nothing, yet both click handlers still read its fields.
     */
    UserSignBank userSignBank;

    String etcTypeId;
    String etcOrderId;
    /**
     * Defaults to 1 when the "carType" extra is absent; it is passed unchanged to both sendBankSms
     * and createBankSign.
     */
    int carType;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_withholding_bank;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityWithholdingBankBinding) getViewDataBinding();
        setTitleDate("银行卡代扣签约");
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        etcTypeId = intent.getStringExtra("etcTypeId");
        etcOrderId = intent.getStringExtra("etcOrderId");
        carType = intent.getIntExtra("carType",1);
        userSignBank = getIntent().getParcelableExtra("bank");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(WithholdingViewModel.class);
    }

    @Override
    protected void initViewData() {
        // The agreement title appears in the full text and again as the span target; setSpanClick
        // and setSpanColor find it by that text, so all three literals must match.
        SpannableString ss = new SpannableString("我已阅读并同意" + "《银行卡代扣协议》");
        TextSpanUtil.setSpanClick(ss, "《银行卡代扣协议》", new MyClickableSpan() {
            @Override
            public void onClick(View view) {
                ActivityJumpUtil.startActivity((Activity) mContext, "/app/WebActivity",
                        "url", "https://static.vendor.example/h5/bankCardAgreement/index.html", "title","银行卡代扣协议");
            }
        });
        TextSpanUtil.setSpanColor(ss, getResources().getColor(R.color.mainColor), "《银行卡代扣协议》");
        // A transparent highlight stops the tapped link from painting a background, and
        // LinkMovementMethod is what lets the clickable span receive touches inside the checkbox
        // text.
        binding.cbAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
        binding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.cbAgreement.setText(ss);

        if (userSignBank != null) {
            binding.setData(userSignBank);
            binding.etPhone.setText(TextUtils.isEmpty(userSignBank.phone) ? "" : userSignBank.phone);
            binding.ivBank.setDefaultColor(Color.parseColor("#cdcdcd"));
            // When the icon view reports its absorbed color, the header gets a left-to-right
            // gradient from ColorUtil.getGradient(brush) to brush, a brighter form of that color.
            binding.ivBank.setAbsorptionColorInterface(new DyeAbsorptionImageView.AbsorptionColorInterface() {
                @Override
                public void onAbsorption(DyeAbsorptionImageView view) {
                    // Tint the card header with a gradient derived from the bank icon color
                    int brush = ColorUtil.getBrighterColor(view.getAbsorptionColor());
                    int[] colors = {ColorUtil.getGradient(brush), brush};
                    GradientDrawable gdDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                    float radius = DensityUtil.dip2px(mContext, 10);
                    // The radii array holds four corner pairs in the order top-left, top-right,
                    // bottom-right, bottom-left, so only the top two corners are rounded by 10dp
                    // and the bottom edge stays square.
                    gdDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
                    gdDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
                    binding.viewBank.setBackground(gdDrawable);
                }
            });
            Glide.with(mContext)
                    .load(userSignBank.icon)
                    .into(binding.ivBank);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Sends the code request with the card fields and the phone as typed, with no input
        // checks, unlike the sign button; the reply arrives through getCodeSuccess.
        binding.btnGetCode.setOnClickListener(v -> {
            String cardNo = userSignBank.cardNo;
            String bankCode = userSignBank.bankCode;
            String bankName = userSignBank.bankName;
            String certNo = userSignBank.certNo;
            String ownwer = userSignBank.owner;
            String phone = binding.etPhone.getText().toString();
            showLoadingDialog();
            viewModel.sendBankSms(etcOrderId, cardNo, bankCode,bankName,carType, certNo, phone, ownwer,userSignBank.channelCode,userSignBank.payBrand);
        });

        // Only failures are shown to the user; on success the dialog just closes and the button
        // state follows smsTimeLiveData.
        viewModel.getCodeSuccess.observe(this, resData -> {
            hideDialog();
            if (!resData.isSuccess()) showToast(resData.getMessage());
        });

        // The value is the number of seconds left: 60 shows "重新获取(60s)" and disables the button,
        // while 0 or less restores the label and enables it again.
        viewModel.smsTimeLiveData.observe(this, third -> {
            if (third <= 0) {
                binding.btnGetCode.setText("获取验证码");
                binding.btnGetCode.setEnabled(true);
            } else {
                binding.btnGetCode.setText("重新获取(" + third + "s)");
                binding.btnGetCode.setEnabled(false);
            }
        });

        // Checks run in order and stop at the first failure: phone not empty, phone exactly 11
        // characters, code not empty, code at least 4 characters, agreement checked; for example,
        // a 10-digit phone shows the second toast.
        binding.btnSign.setOnClickListener(v -> {
            if (binding.etPhone.getText().length() == 0) {
                showToast("请输入银行预留手机号");
                return;
            }

            if (binding.etPhone.getText().length() != 11) {
                showToast("请输入正确的银行预留手机号");
                return;
            }

            if (binding.etCode.getText().length() == 0) {
                showToast("请录入验证码");
                return;
            }

            if (binding.etCode.getText().length() < 4) {
                showToast("请录入正确的验证码");
                return;
            }

            if (!binding.cbAgreement.isChecked()) {
                showToast("绑定代扣前请阅读并同意相关协议");
                return;
            }
            String cardNo = userSignBank.cardNo;
            String bankCode = userSignBank.bankCode;
            String bankName = userSignBank.bankName;
            String certNo = userSignBank.certNo;
            String owner = userSignBank.owner;
            String phone = binding.etPhone.getText().toString();
            String verifyCode = binding.etCode.getText().toString();
            showLoadingDialog();
            // createBankSign returns a LiveData that is observed anew on each click with this
            // activity as owner; RESULT_OK tells the caller that signing finished.
            viewModel.createBankSign(etcOrderId, cardNo, bankCode,bankName,carType, certNo, phone, owner, verifyCode,userSignBank.channelCode,userSignBank.payBrand).observe(this, resData -> {
                hideDialog();
                if (resData.isSuccess()) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showToast(resData.getMessage());
                }
            });
        });

    }
}
