/*
 * Runs the cashier for a device-change order. It reads the order id, the amount in cents and a
 * message from the intent, loads the pay methods into a non-scrolling list, and starts WeChat or
 * Alipay payment from the pay button. Payment happens in another app, so the isPay flag records
 * that a hand-off took place. The next onResume then asks the server for the order status. It
 * either goes on to ExamineActivity and closes, or re-enables the pay button.
 */
package com.zalvarex.module.service.activity.etc_change_cardtag;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.application.MainApplication;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.adapter.PayTypeAdapter;
import com.zalvarex.module.service.bean.PayTypeBean;
import com.zalvarex.module.service.databinding.ServiceActivityChangeCardtagCashierBinding;
import com.zalvarex.module.service.viewmodel.CashierViewModel;
import com.zalvarex.module.service.viewmodel.ChangeCardtagViewModel;

public class ChangeCardtagCashierActivity extends YXTBaseTitleActivity {

    ServiceActivityChangeCardtagCashierBinding viewBind;
    String changeId, message;
    ChangeCardtagViewModel viewModel;
    PayViewModel payViewModel;
    CashierViewModel cashierViewModel;
    /**
     * Amount in cents, as the centToYuanString display shows; it defaults to 1 when the extra is
     * absent and is sent to the WeChat order as a decimal string.
     */
    int payment;
    /**
     * True from the moment control is handed to an external pay app until the status check in
     * queryCancelStatus returns. While true, onResume queries the server instead of just closing
     * the loading dialog.
     */
    public boolean isPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_change_cardtag_cashier;
    }

    @Override
    protected void initView() {
        viewBind = (ServiceActivityChangeCardtagCashierBinding) getViewDataBinding();

        // Vertical scrolling is turned off, so the pay-type list never scrolls on its own.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        viewBind.rvPayType.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        payViewModel = new ViewModelProvider(this).get(PayViewModel.class);
        viewModel = getViewModel(ChangeCardtagViewModel.class);
        cashierViewModel = getViewModel(CashierViewModel.class);
        setTitleDate("收银台");
        setTitleColor(getResources().getColor(R.color.bg_color));
        // The WeChat API is prepared here, before the pay button can reach wxPay.
        payViewModel.initWXapi();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        changeId = intent.getStringExtra("changeId");
        payment = intent.getIntExtra("payment", 1);
        message = intent.getStringExtra("message");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Fires once the pay-service query started in initViewData answers. A null list is treated
        // as a failed query, and the cashier closes because nothing can be paid.
        cashierViewModel.getPayTypeList().observe(this, payTypeBeans -> {
            hideDialog();
            if (payTypeBeans == null) {
                showToast("获取支付方式失败");
                finish();
                return;
            }
            ((PayTypeAdapter)viewBind.rvPayType.getAdapter()).setSelectPayType(payTypeBeans);
            viewBind.rvPayType.getAdapter().notifyDataSetChanged();
        });

        viewBind.btnPay.setOnClickListener(view -> {
            showLoadingDialog();
            // The button is disabled at once to block double taps. pay() returns true when a
            // payment flow has started, so the button stays disabled until a failure path or the
            // status check enables it again.
            viewBind.btnPay.setEnabled(false);
            viewBind.btnPay.setEnabled(!pay());
        });
    }

    @Override
    protected void initViewData() {
        // The adapter starts with whatever list is cached, possibly null; the getPayTypeList
        // observer fills it later.
        viewBind.rvPayType.setAdapter(new PayTypeAdapter(this, cashierViewModel.getPayTypeList().getValue()));
        // The cent amount is converted to yuan, and only the leading "¥" is drawn at 55% of the
        // text size.
        SpannableString spanStr = new SpannableString("¥" + AmountUtil.centToYuanString(payment));
        TextSpanUtil.setRelativeSizeSpan(spanStr, 0.55f, "¥");
        viewBind.tvAmount.setText(spanStr);
        viewBind.tvText.setText(message);
        showLoadingDialog();
        // Requests the pay methods for this service code; the answer arrives through the
        // getPayTypeList observer registered in initListener.
        cashierViewModel.netQueryPayServiceForCode("CARD_TAB_REPLACEMENT");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from the pay app with isPay set triggers a server check; otherwise any
        // leftover loading dialog is dismissed.
        if (isPay)
            queryCancelStatus();
        else
            hideDialog();
    }

    public void queryCancelStatus() {
        // isPay is cleared first, so a later onResume does not query again. Status 0 means unpaid:
        // the button returns and a cancel toast shows. Any other status counts as paid: it opens
        // ExamineActivity with isMail (default true) and the change id, then finishes. A failed
        // query re-enables the button with the server message.
        viewModel.queryChangeCardtagDetails(changeId).observe(this, iResultData -> {
            isPay = false;
            hideDialog();
            if (iResultData.isSuccess() && iResultData.getData() != null) {
                if (iResultData.getData().status == 0) {
                    viewBind.btnPay.setEnabled(true);
                    showToast("取消支付");
                } else {
                    showToast("支付成功");
                    boolean isMail = getIntent().getBooleanExtra("isMail", true);
                    ActivityJumpUtil.startActivity((Activity) mContext, ExamineActivity.class, "isMail", isMail, "id", changeId);
                    finish();
                }
            } else {
                viewBind.btnPay.setEnabled(true);
                showToast(iResultData.getMessage());
            }
        });
    }

    /**
     * Returns whether the pay button should stay disabled. It is false when no pay type is
     * selected or a launch fails. Channel 1 goes to WeChat and channel 2 to Alipay; any other
     * channel returns true without starting a payment.
     */
    public boolean pay() {
        PayTypeBean payTypeBean = ((PayTypeAdapter)viewBind.rvPayType.getAdapter()).getSelectPayType();
        if (payTypeBean == null) {
            hideDialog();
            showToast("请选择支付方式");
            return false;
        }
        if (payTypeBean.payChannel == 1) {
            return wxPay();
        }
        if (payTypeBean.payChannel == 2) {
            return zfbPay(payTypeBean);
        }
        return true;
    }

    /**
     * 微信支付
     */
    public boolean wxPay() {
        // The flag is set before the request so the next onResume runs the status check. A false
        // result from the view model is reported as WeChat not being installed, and the flag is
        // reset.
        isPay = true;
        String token = ServiceManage.getInstance().getUserService().getUserToken();
        if (!payViewModel.wxPayForChangeCradtag(changeId, token, payment + "")) {
            isPay = false;
            hideDialog();
            showToast("请先安装微信");
            return false;
        } else {
            isPay = true;
        }
        return true;
    }

    /**
     * 支付宝支付
     */
    public boolean zfbPay(PayTypeBean payTypeBean) {
        // A bare alipays URI is resolved first to test whether any app handles the scheme; a null
        // result means Alipay cannot be launched, and the method returns false.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://platformapi/startApp"));
        ActivityInfo activityInfo = intent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
        if (activityInfo != null) {
            showLoadingDialog();
            // Order creation is asynchronous, so the method returns true right away and the button
            // stays disabled; a failed order enables it again.
            viewModel.createPayOrder(
                    changeId,
                    payTypeBean.channelCode,
                    payTypeBean.payMethod
            ).observe(this, iResultData -> {
                hideDialog();
                if (iResultData.isSuccess()) {
                    // The same intent is reused, now carrying the server's codeUrl as the qrcode
                    // parameter.
                    intent.setData(Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + iResultData.getData().get("codeUrl")));
                    DialogBaseManager.showTitleYesNoDialog(mContext, "提示", "请在支付宝完成支付后,手动返回" + SystemUtil.getAppName(MainApplication.appContext) + "APP获取支付结果", "确认支付", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // isPay is set only when the user confirms, so closing the dialog
                            // another way leaves onResume without a status check.
                            isPay = true;
                            startActivity(intent);
                        }
                    });
                } else {
                    showToast(iResultData.getMessage());
                    viewBind.btnPay.setEnabled(true);
                }
            });
        } else {
            showToast("未安装支付宝或支付宝拉起失败，请更换支付方式进行支付");
            hideDialog();
            return false;
        }
        return true;
    }
}
