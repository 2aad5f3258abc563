/*
 * Shows the bank transfer instructions for an order. The plate number and the amount in cents come
 * from the intent, while the account details are queried by order number through the view model.
 * initViewData shows a loading dialog and fires queryBankInfo. The observer in initListener hides
 * the dialog and either fills in the card number, account, bank and a sentence that highlights the
 * payer name and card type, or shows a toast. Three copy buttons put the account, the card number
 * or the plate text on the clipboard, and each refuses when its field is empty.
 */
package com.zalvarex.module.st.activity.pay;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.databinding.ActivityAbcBankBinding;
import com.zalvarex.module.st.viewmodel.ABCBlankViewModel;

/**
 * 缴费银行账号
 */
public class ABCBankActivity extends YXTBaseTitleActivity {

    ABCBlankViewModel viewModel;
    ActivityAbcBankBinding binding;

    /**
     * Amount in cents as sent by the cashier screen; it is 0 when the extra is missing.
     */
    int amount;
    String orderNo;
    String plateNumber;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_abc_bank;
    }

    @Override
    protected void initView() {
        binding = (ActivityAbcBankBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(ABCBlankViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        orderNo = intent.getStringExtra("orderNo");
        plateNumber = intent.getStringExtra("plateNumber");
        amount = intent.getIntExtra("amount",0);
    }

    @Override
    protected void initViewData() {
        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("待转账");
        showLoadingDialog();
        viewModel.queryBankInfo(orderNo);
        // 车牌
        binding.tvRemark.setText(plateNumber);
        // 金额
        binding.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f",amount / 100f)));
    }

    @Override
    protected void initListener() {
        super.initListener();
        /*
        查询转账信息回调
         */
        viewModel.getLiveQueryBankInfo().observe(this,data->{
            hideDialog();
            if (data.isSuccess()){
                if (data.getData() != null){
                    // The card number is shown after etcNoTextHandle formatting, and the copy
                    // button copies this displayed text, formatting included.
                    binding.tvCardNo.setText(TextHandleUtil.etcNoTextHandle(data.getData().bankCode));
                    binding.tvAccount.setText(data.getData().account);
                    binding.tvBank.setText(data.getData().bankName);
                    String  userName  = data.getData().userName;
                    // The phrase "<bank name>储蓄卡" is built once so that it both appears in the
                    // sentence and serves as the search key for its highlight.
                    String bankCard = data.getData().bankName + "储蓄卡";
                    String text = "请通过" + data.getData().userName + "的" + bankCard + "完成转账";
                    SpannableString spannableString = new SpannableString(text);
                    // Each highlight spans from the first occurrence of the phrase to its end. The
                    // name always follows "请通过", so it starts at index 3; for a two-character name
                    // the span is 3 to 5.
                    TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.mainColor),
                            text.indexOf(userName),text.indexOf(userName) + userName.length());
                    TextSpanUtil.setSpanColor(spannableString,getResources().getColor(R.color.mainColor),
                            text.indexOf(bankCard),text.indexOf(bankCard) + bankCard.length());
                    binding.tvText.setText(spannableString);
                }else{
                    showToast("获取转账信息失败");
                }
            }else{
                showToast(data.getMessage());
            }
        });
        /*
        复制按钮点击事件
         */
        binding.tvCopyAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field means the bank query has not filled it, either because it is
                // still loading or because it failed, so nothing is copied.
                if (TextUtils.isEmpty(binding.tvAccount.getText())){
                    showToast("获取银行账号信息失败");
                }else{
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    // The clip has no label and holds the TextView's current text.
                    ClipData clipData = ClipData.newPlainText(null,binding.tvAccount.getText());
                    cm.setPrimaryClip(clipData);
                    showToast("复制成功");
                }
            }
        });
        binding.tvCopyCardNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.tvCardNo.getText())){
                    showToast("获取银行账号信息失败");
                }else{
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null,binding.tvCardNo.getText());
                    cm.setPrimaryClip(clipData);
                    showToast("复制成功");
                }
            }
        });
        binding.tvCopyRemark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(binding.tvRemark.getText())){
                    showToast("获取车牌信息失败");
                }else{
                    ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null,binding.tvRemark.getText());
                    cm.setPrimaryClip(clipData);
                    showToast("复制成功");
                }
            }
        });
    }
}
