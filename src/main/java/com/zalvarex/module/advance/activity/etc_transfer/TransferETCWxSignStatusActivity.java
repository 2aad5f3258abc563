/*
 * Shows the outcome of the bank-card or WeChat signing step of an ETC transfer, then collects a
 * delivery address and hands off to payment. initIntent reads the result flags and order data, and
 * changeView renders them. The next button opens the address list for a result. onActivityResult
 * passes the chosen address id to changeAdderss, which updates the transfer through
 * TransferETCViewModel. On success it opens TransherCashierActivity with the returned fee and
 * closes this screen.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.config.ConfigWithholding;
import com.zalvarex.module.advance.databinding.AdvActivityTransferWxsignStatusBinding;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCViewModel;

/**
 * 签约状态
 */
public class TransferETCWxSignStatusActivity extends BaseTitleActivity {
    AdvActivityTransferWxsignStatusBinding binding;
    TransferETCViewModel transferETCViewModel;
    /**
     * Request code that ties the address-list result back to this screen in onActivityResult.
     */
    public static final int REQ_ADDRESS = 1;
    boolean isSuccess;
    String etcOrderId;
    String plateNumber;
    String colorCode;
    String color;
    String etcTypeId;
    String transferId;
    boolean isSkipWx;
    int signType;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_wxsign_status;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityTransferWxsignStatusBinding) getViewDataBinding();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing isSuccess extra is treated as a successful signing.
        isSuccess = intent.getBooleanExtra("isSuccess", true);
        isSkipWx = intent.getBooleanExtra("isSkip",false);
        transferId = intent.getStringExtra("transferId");
        plateNumber = intent.getStringExtra("plateNumber");
        colorCode = intent.getStringExtra("colorCode");
        color = intent.getStringExtra("color");
        etcTypeId = intent.getStringExtra("etcTypeId");
        etcOrderId = intent.getStringExtra("etcOrderId");
        // When no sign type is passed, the bank-card wording is used.
        signType = intent.getIntExtra("signType",ConfigWithholding.SIGN_TYPE_BANK);
    }

    @Override
    protected void initData() {
        transferETCViewModel = getViewModel(TransferETCViewModel.class);
    }

    @Override
    protected void initViewData() {
        changeView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnNext.setOnClickListener(v -> {
            ActivityJumpUtil.myStartActivity(this, "/app/AddressListActivity", null, REQ_ADDRESS,
                    "isSelect", true);
        });
    }

    /**
     * Every field is cleared first, so a failed signing with no skip leaves only the title, the
     * status image and hidden controls.
     */
    public void changeView() {
        binding.btnNext.setVisibility(View.GONE);
        binding.tvOtherInfo.setText("");
        binding.tvNotice.setText("");
        binding.tvMessage.setText("");
        setTitleDate(isSuccess ? "签约成功" : "签约失败");
        // A skipped signing takes the same path as a success. The title still follows isSuccess
        // alone, so isSuccess=false with isSkip=true gives a failure title with a "skipped" status
        // line.
        if (isSuccess || isSkipWx) {
            binding.ivStatus.setImageResource(R.mipmap.adv_image_sucess);
            // Any signType other than the bank constant is labelled as WeChat.
            String title = signType == ConfigWithholding.SIGN_TYPE_BANK?"银行卡":"微信";
            binding.tvStatus.setText(String.format(isSkipWx?"已跳过%s签约":"签约%s成功",title));
            binding.tvMessage.setText(TextHandleUtil.licensePlateTextHandle(plateNumber));
            binding.btnNext.setVisibility(View.VISIBLE);
            binding.tvNotice.setText("填写您的收货地址，支付新设备寄出的快递费用。收到公司寄出的新设备后，请按照教程在新车上激活。");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the address list is acted on; the chosen address id arrives in
        // the "id" extra.
        if (requestCode == REQ_ADDRESS && resultCode == Activity.RESULT_OK) {
            changeAdderss(data.getStringExtra("id"));
        }
    }

    public void changeAdderss(String id){
        showLoadingDialog();
        transferETCViewModel.changeTransferAddress(transferId,id).observe(this, createTransferOrderInfoResultData -> {
            hideDialog();
            if (createTransferOrderInfoResultData.isSuccess()) {
                // The server reply is a map, and its "fee" entry becomes the amount charged on the
                // cashier screen.
                String fee = createTransferOrderInfoResultData.getData().get("fee");
                //地址更新成功跳转收银台
                Bundle bundle = getIntent().getExtras();
                // The signing flags are stripped, so the cashier receives only the order data plus
                // the fee.
                bundle.remove("isSuccess");
                bundle.remove("isAllowSkipWx");
                bundle.remove("isSkip");
                bundle.putString("fee", fee);
                ActivityJumpUtil.startActivity(this, TransherCashierActivity.class, bundle);
                // Finishing here means Back from the cashier does not return to the signing
                // result.
                finish();
            }else{
                showToast(createTransferOrderInfoResultData.getMessage());
            }
        });
    }
}
