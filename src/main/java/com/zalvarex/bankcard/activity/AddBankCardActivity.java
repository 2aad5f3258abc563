/*
 * Collects a bank card's signing details, requests an SMS code and submits the binding, then opens
 * the result page on success. This activity only wires up the views. Form state, validation and
 * requests live in AddBankCardVm, whose fields the layout reads through data binding. Every input
 * change calls checkBindParams so the view model can re-evaluate the form, and the code button
 * follows the smsTimeLiveData countdown. A code request must succeed before signing: the first
 * success stores an order number with updatePreBindOrderNo, and btnSign refuses to go on while
 * getPreBindOrderNo is null.
 */
package com.zalvarex.bankcard.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.ColorUtil;
import com.base.library.util.DensityUtil;
import com.base.library.util.SPUtils;
import com.base.library.util.ToastUtil;
import com.zalvarex.bankcard.BR;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.bean.AddCardResult;
import com.zalvarex.bankcard.bean.CanSignBank;
import com.zalvarex.bankcard.databinding.BankcardActivityAddBankCardBinding;
import com.zalvarex.bankcard.util.ClickUtil;
import com.zalvarex.bankcard.viewmodel.AddBankCardVm;
import com.zalvarex.common.util.ActivityJumpUtil;

/**
 * 签约银行卡
 */
@Route(path = "/Bankcard/AddBankCard")
public class AddBankCardActivity extends BaseTitleActivity {
    private BankcardActivityAddBankCardBinding binding;
    private AddBankCardVm addBankCardVm;
    /**
     * Preference key holding the time of the last successful code request; it is written on each
     * success just before checkBankSms is called.
     */
    private static final String SP_SMSTIME = "SP_SMS_WITHHOLD_BANK_TIME";
    private CanSignBank canSignBank;

    @Override
    protected int getLayoutID() {
        return R.layout.bankcard_activity_add_bank_card;
    }

    @Override
    protected void initView() {
        binding = (BankcardActivityAddBankCardBinding) getViewDataBinding();
        // A bank type passed by the caller pre-fills the form; without it bankTypeField keeps
        // whatever value the view model starts with.
        canSignBank = getIntent().getParcelableExtra("bank_type");
        addBankCardVm = getViewModel(AddBankCardVm.class);
        if (canSignBank != null) {
            addBankCardVm.bankTypeField.set(canSignBank);
        }
        binding.setVariable(BR.addCardVm, addBankCardVm);
        setTitleDate("添加银行卡", com.zalvarex.module.service.R.drawable.icon_back, null);
        // The observer is registered before checkBankSms so that the countdown value it posts
        // reaches the button.
        observer();
        addBankCardVm.checkBankSms();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Maps the two radio buttons to roleField values 1 and 2; any other id leaves the role
        // unchanged, but the form is rechecked either way.
        binding.holdBank.rgIsSelf.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbtnIsSelfTrue) {
                addBankCardVm.roleField.set(1);
            } else if (checkedId == R.id.rbtnIsSelfFalse) {
                addBankCardVm.roleField.set(2);
            }
            addBankCardVm.checkBindParams();
        });
        binding.holdBank.tvBank.setOnClickListener(v -> {
            // Request code 101 is matched in onActivityResult to take the newly chosen bank type.
            ActivityJumpUtil.startActivityForResult(this, "/Bankcard/BankTypes", 101, "change_bank", "true");
        });
        // Once the bank logo's colour is extracted, the header gets a left-to-right gradient from
        // a derived colour to a brightened colour, with only the two top corners rounded by 10dp.
        binding.ivBank.setAbsorptionColorInterface(imageview -> {
            int bc = ColorUtil.getBrighterColor(imageview.getAbsorptionColor());
            int ec = ColorUtil.getGradient(bc);
            int[] colors = {ec, bc};
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            float radius = (float) DensityUtil.dip2px(mContext, 10f);
            drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            binding.rlHead.setBackground(drawable);
        });
        // One watcher is shared by all five inputs, and only afterTextChanged does anything.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                addBankCardVm.checkBindParams();
            }
        };
        binding.holdBank.etBankNo.addTextChangedListener(textWatcher);
        binding.holdBank.etBankUserName.addTextChangedListener(textWatcher);
        binding.holdBank.etBankUserID.addTextChangedListener(textWatcher);
        binding.holdBank.etPhone.addTextChangedListener(textWatcher);
        binding.holdBank.etCode.addTextChangedListener(textWatcher);
        binding.holdBank.btnGetCode.setOnClickListener(v -> {
            // A non-null result from checkPreBindParams blocks the request before any loading
            // dialog appears.
            if (addBankCardVm.checkPreBindParams() != null) {
                return;
            }
            showLoadingDialog();
            // With no order number yet, preBindBank is called and its order number is stored; once
            // one exists, later clicks only ask for a fresh code through getSignSms.
            if (addBankCardVm.getPreBindOrderNo() == null) {
                addBankCardVm.preBindBank().observe(this, data -> {
                    hideDialog();
                    if (data.isSuccess()) {
                        addBankCardVm.updatePreBindOrderNo(data.getData().getOrderNo());
                        // Storing the send time and then calling checkBankSms restarts the
                        // countdown shown by observer.
                        SPUtils.instance().put(SP_SMSTIME, System.currentTimeMillis()).apply();
                        addBankCardVm.checkBankSms();
                    } else {
                        ToastUtil.showToast(AddBankCardActivity.this, data.getMessage());
                    }
                });
            } else {
                addBankCardVm.getSignSms().observe(this, data -> {
                    hideDialog();
                    if (data.isSuccess()) {
                        SPUtils.instance().put(SP_SMSTIME, System.currentTimeMillis()).apply();
                        addBankCardVm.checkBankSms();
                    } else {
                        ToastUtil.showToast(AddBankCardActivity.this, data.getMessage());
                    }
                });
            }
        });
        binding.cbAgreement.setOnCheckedChangeListener((buttonView, isChecked) -> {
            addBankCardVm.checkField.set(isChecked);
            addBankCardVm.checkBindParams();
        });

        binding.btnSign.setOnClickListener(v -> {
            // Signing needs the order number from a successful code request.
            if (addBankCardVm.getPreBindOrderNo() == null) {
                ToastUtil.showToast(this, "请先获取验证码！");
                return;
            }
            // Fast repeated taps are dropped after the order check, so the toast above still shows
            // for them.
            if (ClickUtil.isFastClick()) {
                return;
            }
            showLoadingDialog();
            addBankCardVm.bindBank().observe(this, data -> {
                hideDialog();
                if (data.isSuccess()) {
                    // On success the result page receives an AddCardResult marked successful, and
                    // this page closes.
                    ActivityJumpUtil.startActivity(this, "/Bankcard/AddBankCardResult", AddBankCardResultActivity.AddResultKey, new AddCardResult(true, null));
                    finish();
                } else {
                    ToastUtil.showToast(this, data.getMessage());
                }
            });
        });
    }

    private void observer() {
        // A remaining time of zero or less re-enables the button only if checkPreBindParams
        // returns null; a positive time shows the seconds left and keeps the button disabled.
        addBankCardVm.smsTimeLiveData.observe(this, time -> {
            if (time <= 0) {
                binding.holdBank.btnGetCode.setText("获取验证码");
                binding.holdBank.btnGetCode.setEnabled(addBankCardVm.checkPreBindParams() == null);
            } else {
                binding.holdBank.btnGetCode.setText("重新获取(" + time + "s)");
                binding.holdBank.btnGetCode.setEnabled(false);
            }
        });
    }

    @Override
    protected void initData() {
        // The activity is bound as well, so the layout can call go2Agreement.
        binding.setActivity(this);
        binding.setAddCardVm(addBankCardVm);
        addBankCardVm.netWalletInfo();
    }

    public void go2Agreement() {
        ActivityJumpUtil.startActivity((Activity) mContext, "/app/WebActivity", "url",
                "https://agreement.example/app/chanpin/%E9%93%B6%E8%A1%8C%E5%8D%A1%E5%BF%AB%E6%8D%B7%E6%94%AF%E4%BB%98%E5%8D%8F%E8%AE%AE.html",
                "title", "银行卡快捷支付协议");
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the request-101 bank picker replaces the bank type;
        // setting the view model on the binding again refreshes the bound fields.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            canSignBank = data.getParcelableExtra("bank_type");
            addBankCardVm.bankTypeField.set(canSignBank);
            binding.setAddCardVm(addBankCardVm);
        }
    }

}
