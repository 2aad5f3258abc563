/*
 * Runs the payment step for an ETC cancellation order. It reads the order number, version and
 * plate from the Intent, loads the pay channels for the CANCELLATION service and the order's
 * service fee, and shows them. Tapping pay dispatches on the selected channel to WeChat, Alipay or
 * an in-app wallet. For WeChat and Alipay, isPay is set before the user leaves for the other app,
 * and onResume then asks the server for the order status. A paid status or a successful wallet
 * payment ends in paySuccess, which opens a result screen and closes the earlier check screens.
 */
package com.zalvarex.module.service.activity.etc_cancellation;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.application.MainApplication;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.adapter.PayTypeAdapter;
import com.zalvarex.module.service.bean.CancelConfigBean;
import com.zalvarex.module.service.bean.PayTypeBean;
import com.zalvarex.module.service.databinding.ServiceActivityCancelCashierBinding;
import com.zalvarex.module.service.viewmodel.CancellationViewModel;
import com.zalvarex.module.service.viewmodel.CashierViewModel;

import java.math.BigDecimal;

public class CancelCashierActivity extends YXTBaseTitleActivity {

    ServiceActivityCancelCashierBinding viewBind;
    CancellationViewModel vmCancellation;
    CashierViewModel cashierViewModel;
    /**
     * Fee data from queryDepositCancellationFee. pay() refuses to start while it is null or its
     * servicefee is "0", and wxPay sends its servicefee.
     */
    CancelConfigBean configBean;
    PayViewModel payViewModel;

    String orderNo;
    int version;
    String plateNumber;
    String colorCode;
    /**
     * Displayed fee: servicefee divided by 100, so "2500" gives 25.0 and "2550" gives 25.5.
     */
    float amount;

    /**
     * True while a WeChat or Alipay payment has been handed to the other app. onResume then
     * queries the order status, and queryCancelStatus sets it back to false when the answer
     * arrives.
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

        return R.layout.service_activity_cancel_cashier;
    }

    @Override
    protected void initView() {
        viewBind = (ServiceActivityCancelCashierBinding) getViewDataBinding();
        // Vertical scrolling is turned off for the pay-type list, so this RecyclerView never
        // scrolls its own rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        viewBind.rvPayType.setLayoutManager(layoutManager);


    }

    @Override
    protected void initData() {
        payViewModel = new ViewModelProvider(this).get(PayViewModel.class);
        vmCancellation = getViewModel(CancellationViewModel.class);
        cashierViewModel = getViewModel(CashierViewModel.class);
        setTitleDate("收银台");
        setTitleColor(getResources().getColor(R.color.bg_color));

        payViewModel.initWXapi();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        orderNo = intent.getStringExtra("orderNo");
        // Defaults to 0 when the extra is missing. paySuccess compares it with
        // CheckCancellationV2Activity.CANCELLATION_VERSION to choose the result screen.
        version = intent.getIntExtra("version", 0);
        plateNumber = intent.getStringExtra("plateNumber");
        colorCode = intent.getStringExtra("colorCode");
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The observer and the pay button cast the list's adapter to PayTypeAdapter, which
        // initViewData installs. A null list means the pay-channel query failed, and the screen
        // closes.
        cashierViewModel.getPayTypeList().observe(this, payTypeBeans -> {
            hideDialog();
            if (payTypeBeans == null) {
                showToast("获取支付方式失败");
                finish();
                return;
            }
            ((PayTypeAdapter) viewBind.rvPayType.getAdapter()).setSelectPayType(payTypeBeans);
            viewBind.rvPayType.getAdapter().notifyDataSetChanged();
        });
        viewBind.btnPay.setOnClickListener(v -> {
            PayTypeAdapter rvAdapter = (PayTypeAdapter) viewBind.rvPayType.getAdapter();
            PayTypeBean payType = rvAdapter.getSelectPayType();
            if (payType == null) {
                showToast("请选择支付方式");
                // With no channels loaded there is nothing to pick, so the channel query is sent
                // again to let a later tap succeed.
                if (rvAdapter.getItemCount() == 0)
                    cashierViewModel.netQueryPayServiceForCode("CANCELLATION");
                return;
            }
            showLoadingDialog();
            // The button is disabled while pay() runs. pay() returns false when it stopped before
            // any request, which re-enables the button at once. It returns true when a request or
            // app switch is under way, leaving the button disabled until a callback such as
            // queryCancelStatus or a failure branch enables it again.
            viewBind.btnPay.setEnabled(false);
            boolean isLoading = !pay();
            viewBind.btnPay.setEnabled(isLoading);

        });
    }

    @Override
    protected void initViewData() {
        // The adapter starts with whatever pay-type list the ViewModel already holds, possibly
        // none. The observer in initListener fills it once netQueryPayServiceForCode answers.
        PayTypeAdapter payTypeAdapter = new PayTypeAdapter(this, cashierViewModel.getPayTypeList().getValue());
        viewBind.rvPayType.setAdapter(payTypeAdapter);
        // Plate and colour are shown only when both extras are present; otherwise the label
        // carries only the service name.
        if (!TextUtils.isEmpty(plateNumber) && !TextUtils.isEmpty(colorCode)) {
            String color = ConfigEtcData.getColorText(colorCode);
            CharSequence plateNumberText = TextHandleUtil.licensePlateTextHandle(plateNumber);
            viewBind.tvLicensePlate.setText("车牌" + plateNumberText.toString() + " " + color + " ETC注销服务费");

        }else
            viewBind.tvLicensePlate.setText("ETC注销服务费");
        // One loading dialog covers both queries, and whichever answers first hides it.
        showLoadingDialog();
        cashierViewModel.netQueryPayServiceForCode("CANCELLATION");
        queryDepositCancellationFee();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back from WeChat or Alipay with isPay set triggers a status check; otherwise any
        // loading dialog left open is closed.
        if (isPay) queryCancelStatus();
        else hideDialog();
    }

    /**
     * 查询注销订单状态
     */
    public void queryCancelStatus() {
        vmCancellation.queryCancelStatus(orderNo).observe(this, data -> {
            isPay = false;
            if (data.isSuccess() && data.getData() != null) {
                // Status 0 or 1 counts as unpaid and re-enables the button. Any other status in a
                // successful response counts as paid and leads to paySuccess.
                if (data.getData().status == 0 || data.getData().status == 1) {
                    viewBind.btnPay.setEnabled(true);
                    showToast("取消支付");
                } else {
                    showToast("支付成功");
                    paySuccess();
                }
            } else {
                viewBind.btnPay.setEnabled(true);
                showToast(data.getMessage());
            }
            hideDialog();
        });
    }

    /**
     * 查询注销服务费
     */
    public void queryDepositCancellationFee() {
        vmCancellation.queryDepositCancellationFee(orderNo).observe(this, data -> {
            hideDialog();
            if (data.isSuccess() && data.getData() != null) {
                configBean = data.getData();
                // servicefee is parsed as a decimal string, so a non-numeric value makes the
                // BigDecimal constructor throw. Dividing by 100 always terminates, e.g. "2550"
                // gives 25.5.
                BigDecimal fee = new BigDecimal(data.getData().servicefee);
                amount = fee.divide(new BigDecimal(100)).floatValue();
                // Whole amounts drop the decimals: 25.0 prints as ¥25, while 25.5 prints as
                // ¥25.50.
                if (amount == (int) amount) {
                    viewBind.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.0f", amount)));
                } else {
                    viewBind.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f", amount)));
                }
            } else {
                // Without the fee there is nothing to charge, so the screen closes.
                showToast("获取支付方式失败");
                finish();
            }
        });
    }


    /**
     * Returns false when payment did not start, so the caller can re-enable the button. A missing
     * fee or a fee of "0" triggers a fresh fee query instead of paying. Channel 1 goes to wxPay, 2
     * to zfbPay and 6 to the wallet, whose result arrives through LiveData.
     */
    public boolean pay() {
        PayTypeBean payType = ((PayTypeAdapter) viewBind.rvPayType.getAdapter()).getSelectPayType();
        if (payType == null) {
            showToast("请选择支付方式");
            return false;
        } else if (configBean == null || "0".equals(configBean.servicefee)) {
            showToast("支付参数错误");
            queryDepositCancellationFee();
            return false;
        } else if (payType.payChannel == 1) {
            return wxPay();
        } else if (payType.payChannel == 2) {
            return zfbPay(payType);
        } else if (payType.payChannel == 6) {
            showLoadingDialog();
            // Wallet payment completes in-app. Success goes straight to paySuccess without a
            // status query, and failure re-enables the button.
            vmCancellation.payForWallet(orderNo).observe(this, data -> {
                hideDialog();
                if (data.isSuccess()) {
                    paySuccess();
                } else {
                    viewBind.btnPay.setEnabled(true);
                    showToast(data.getMessage());
                }
            });
        }
        return true;
    }


    public boolean wxPay() {
        // isPay is raised before the WeChat call so that onResume checks the status on return. A
        // false return from wxPayForCancel is treated as WeChat not being installed and clears the
        // flag again.
        isPay = true;
        if (payViewModel.wxPayForCancel(orderNo, ServiceManage.getInstance().getUserService().getUserToken(), configBean.servicefee + "")) {
            isPay = true;
        } else {
            isPay = false;
            hideDialog();
            showToast("请先安装微信");
            return false;
        }
        return true;
    }

    public boolean zfbPay(PayTypeBean payType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("alipays://platformapi/startApp");
        intent.setData(content_url);

        PackageManager packageManager = getPackageManager();
        // Resolving an activity for the alipays scheme checks that Alipay can be launched before
        // any pay order is created.
        ActivityInfo activityInfo = intent.resolveActivityInfo(packageManager, PackageManager.MATCH_DEFAULT_ONLY);
        if (activityInfo != null) {
            showLoadingDialog();
            vmCancellation.createPayOrder(orderNo, payType.channelCode,
                    payType.payMethod)
                    .observe(this, data -> {
                        hideDialog();
                        if (data.isSuccess()) {
                            // The same Intent is reused with the returned codeUrl as a query
                            // parameter. It is launched only when the user confirms the dialog,
                            // and isPay is set at that moment so that onResume checks the status
                            // after the user comes back.
                            intent.setData(Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + data.getData().get("codeUrl")));
                            DialogBaseManager.showTitleYesNoDialog(mContext, "提示", "请在支付宝完成支付后,手动返回" + SystemUtil.getAppName(MainApplication.appContext) + "APP获取支付结果", "确认支付", null, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    isPay = true;
                                    startActivity(intent);
                                }
                            });
                        } else {
                            showToast(data.getMessage());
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

    /**
     * 支付完成
     */
    public void paySuccess() {
        // The V2 flow goes to CancelPaySuccessActivity. Every other version shows a toast and
        // opens CancelETCCompleteActivity with the order number.
        if (version == CheckCancellationV2Activity.CANCELLATION_VERSION) {
            ActivityJumpUtil.startActivity(this, CancelPaySuccessActivity.class);
        } else {
            showToast("支付成功");
            ActivityJumpUtil.startActivity(this, CancelETCCompleteActivity.class, "orderNo", orderNo);
        }

        // Closes the check screens of this flow by class name, then this screen, leaving only the
        // newly opened result screen.
        MainApplication.mainApplication.FinishActivity(CheckCancellationNotYXActivity.class.getName());
        MainApplication.mainApplication.FinishActivity(CheckCancellationActivity.class.getName());
        finish();
    }
}
