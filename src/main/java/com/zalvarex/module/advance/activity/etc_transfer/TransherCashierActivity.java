/*
 * Charges the shipping fee for a transferred ETC device through WeChat Pay and then checks the
 * transfer's final state. initIntent turns the integer fee extra into a display amount. initData
 * adds WeChat as the single pay option, and initViewData shows the option, amount and plate. The
 * pay button calls wxPay, which sets isPay when the payment app is launched. Because of that flag,
 * the next onResume queries the transfer record and leaves for a success screen, or closes on a
 * cancelled or unexpected state.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.adapter.PayTypeAdapter;
import com.zalvarex.module.advance.bean.PayTypeBean;
import com.zalvarex.module.advance.databinding.ActivityTransferCashierBinding;
import com.zalvarex.module.advance.viewmodel.AvdCashierViewModel;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCViewModel;

import java.math.BigDecimal;

public class TransherCashierActivity extends YXTBaseTitleActivity {
    ActivityTransferCashierBinding viewBind;
    AvdCashierViewModel viewModel;
    String colorCode;
    String color;
    String etcTypeId;
    String etcOrderId;
    String transferId;
    String plateNumber;
    String fee;
    /**
     * Fee converted to display units, used only to format the amount text.
     */
    float amount;

    /**
     * Set once WeChat Pay has been launched; onResume uses it to decide whether to query the
     * payment result.
     */
    public boolean isPay;
    PayViewModel payViewModel;
    TransferETCViewModel transferETCViewModel;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_transfer_cashier;
    }

    @Override
    protected void initView() {
        viewBind = (ActivityTransferCashierBinding) getViewDataBinding();
        viewBind.scvAbcOpenAccount.setCardShadowColor(Color.parseColor("#4DBBE2DE"), 0);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBind.rvPayType.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        transferETCViewModel = getViewModel(TransferETCViewModel.class);
        viewModel = getViewModel(AvdCashierViewModel.class);
        payViewModel = getViewModel(PayViewModel.class);
        setTitleDate("收银台");
        setTitleColor(getResources().getColor(R.color.bg_color));
        // The entry is appended to the list held by the view model, which is the same list the
        // adapter in initViewData receives. It must be added before initViewData runs.
        viewModel.getPayTypeList().getValue().add(new PayTypeBean(1
                , R.mipmap.icon_pay_type_wx
                , "微信"
                , true
                , "亿万用户的选择,更快更安全"));
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        transferId = intent.getStringExtra("transferId");
        plateNumber = intent.getStringExtra("plateNumber");
        colorCode = intent.getStringExtra("colorCode");
        color = intent.getStringExtra("color");
        etcTypeId = intent.getStringExtra("etcTypeId");
        etcOrderId = intent.getStringExtra("etcOrderId");
        fee = intent.getStringExtra("fee");
        // fee must be a plain integer string, or Integer.parseInt throws. It is divided by 100, so
        // "1250" becomes 12.5. Dividing by 100 always terminates, so the BigDecimal divide does
        // not throw.
        amount = new BigDecimal(Integer.parseInt(fee)).divide(new BigDecimal(100)).floatValue();
    }


    @Override
    protected void initListener() {
        super.initListener();
        viewBind.btnPay.setOnClickListener(v -> {
            showLoadingDialog();
            // The button is disabled only when payment actually started, and stays enabled for a
            // retry when wxPay returns false.
            viewBind.btnPay.setEnabled(!wxPay());
        });
    }

    @Override
    protected void initViewData() {
        viewBind.rvPayType.setAdapter(new PayTypeAdapter(this, viewModel.getPayTypeList().getValue()));
        // Whole amounts show no decimals and others show two: 10.0 gives "¥10" and 12.5 gives
        // "¥12.50".
        viewBind.tvAmount.setText(TextHandleUtil.amountTextHandle(amount == (int) amount ? String.format("¥%.0f", amount) : String.format("¥%.2f", amount)));
        viewBind.tvLicensePlate.setText(plateNumber + "\n新设备寄出相关费用");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, when isPay is false and only the dialog is hidden.
        // After returning from WeChat, isPay is true and the record is queried.
        if (isPay) {
            queryTransferETCRrecord();
        }else{
            hideDialog();
        }
    }

    /**
     * 微信支付
     */
    public boolean wxPay() {
        showLoadingDialog();
        // A false return from the pay call is reported to the user as WeChat not being installed,
        // and isPay stays false.
        if (!payViewModel.wxPayForTransher(transferId, ServiceManage.getInstance().getUserService().getUserToken(), fee)) {
            hideDialog();
            showToast("请先安装微信");
            return false;
        }
        isPay = true;
        return true;
    }

    /**
     * 查询换etc记录
     */
    public void queryTransferETCRrecord(){
        transferETCViewModel.queryTransferETCRrecord(transferId).observe(this,transherResponseResultData -> {
            hideDialog();
            if (transherResponseResultData.isSuccess()) {
                // State 8 opens the payment-success screen, and state 11 reports a cancelled
                // order. Any other state counts as abnormal, and all three branches close the
                // cashier.
                switch (transherResponseResultData.getData().state) {
                    case 8:
                        ActivityJumpUtil.startActivity((Activity) mContext,TransferETCPaySuccessActivity.class);
                        finish();
                        break;
                    case 11:
                        showToast("订单已取消");
                        finish();
                        break;
                    default:
                        showToast("订单状态异常");
                        finish();
                        break;
                }
            }else{
                // A failed query keeps the screen open, and because isPay stays true, the next
                // onResume queries again.
                showToast("获取支付状态失败");
            }
        });
    }
}
