/*
 * Runs a checkout screen for a top-up amount passed in the intent: it loads the available payment
 * channels through AvdCashierViewModel and starts payment by channel 1 (wxPay), channel 2 (an app
 * opened through the alipays URI scheme) or channel 4 (a web payment page). The pay button calls
 * pay(), which either pays at once or asks the view model to create an order. The LiveData
 * observers registered in initListener react to each order result by launching the external app or
 * page and setting isPay. When the user comes back, onResume sees isPay and queries the wallet
 * record for orderNo. A separate bank account-opening flow goes out through WebPayActivity and
 * returns through onActivityResult, carrying abcOpenNo between the two.
 */
package com.zalvarex.module.advance.activity.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.application.MainApplication;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.function.AdvanceRechargeRecordActivity;
import com.zalvarex.module.advance.adapter.PayTypeAdapter;
import com.zalvarex.module.advance.bean.PayTypeBean;
import com.zalvarex.module.advance.databinding.AdvActivityCashierBinding;
import com.zalvarex.module.advance.viewmodel.AvdCashierViewModel;
import com.zalvarex.module.advance.viewmodel.WalletViewModel;

import java.net.URLEncoder;
import java.util.Map;

public class AdvCashierActivity extends YXTBaseTitleActivity {
    AvdCashierViewModel viewModel;
    PayViewModel payViewModel;
    WalletViewModel walletViewModel;
    /**
     * Amount in yuan read from the intent, with 0 when the extra is missing; pay() converts it to
     * cents and subtracts repayServiceFee, so the fee is in the same unit as
     * AmountUtil.yuanToCent's result.
     */
    float amount;
    int repayServiceFee;
    AdvActivityCashierBinding viewBind;

    /**
     * True once an order or external payment has been started; onResume uses it to decide whether
     * to poll payment status, and the status observer clears it again.
     */
    public boolean isPay;

    /**
     * Order number used by the status query in onResume; it is filled from "orderNo" on channel 4,
     * from "payNo" on channel 2, and by wxPay.
     */
    String orderNo;
    /**
     * Kept after the first successful creation so that pressing pay again on channel 1 reuses the
     * same order instead of creating another.
     */
    String wxOrderNo;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_cashier;
    }

    @Override
    protected void initView() {
        viewBind = (AdvActivityCashierBinding) getViewDataBinding();

        viewBind.scvAbcOpenAccount.setCardShadowColor(Color.parseColor("#"+"4D"+"BBE2DE"),0);
        // Vertical scrolling is switched off for this list, so it never scrolls on its own and
        // every pay type row is laid out in place.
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
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(AvdCashierViewModel.class);
        payViewModel = viewModelProvider.get(PayViewModel.class);
        walletViewModel = viewModelProvider.get(WalletViewModel.class);

        setTitleDate("收银台");
        setTitleColor(getResources().getColor(R.color.bg_color));
        // Sets up the wx API before wxPay can call payViewModel.wxPayForAdv.
        payViewModel.initWXapi();
    }

    @Override
    protected void initIntent(Intent intentData) {
        super.initIntent(intentData);
        // Missing extras give 0; with amount 0 and fee 0, the check in pay() computes 0 - 0 == 0
        // and rejects the payment.
        amount = intentData.getFloatExtra("amount", 0);
        repayServiceFee = intentData.getIntExtra("repayServiceFee", 0);

    }

    /**
     * Taken from the openNo key of the account-opening response; it is kept out of the page URL
     * and appended to the URL returned in onActivityResult.
     */
    String abcOpenNo;

    public static final int REQ_ABC_OPEN_ACCOUNT = 100;

    @Override
    protected void initListener() {
        super.initListener();
        // A null list means the query failed, so the screen closes; otherwise the list goes to the
        // adapter and the rows are redrawn.
        viewModel.getPayTypeList().observe(this, footItemList -> {
            hideDialog();
            if (footItemList == null) {
                showToast("获取支付方式失败");
                finish();
            } else {
                ((PayTypeAdapter) viewBind.rvPayType.getAdapter()).setSelectPayType(footItemList);
                viewBind.rvPayType.getAdapter().notifyDataSetChanged();
            }
        });
        // When nothing is selected and the list is still empty, the pay types are queried again.
        // Otherwise the button is disabled whenever pay() reports that a request was sent or an
        // app was launched.
        viewBind.btnPay.setOnClickListener(view -> {
            PayTypeAdapter adapter = (PayTypeAdapter) viewBind.rvPayType.getAdapter();
            if (adapter.getSelectPayType() == null) {
                showToast("请选择支付方式");
                //上次查询失败，尝试再次查询
                if (adapter.getItemCount() == 0) {
                    // Amount in cents with no decimals, e.g. 12.5 → "1250".
                    viewModel.netQueryPayService(String.format("%.0f", (amount * 100)));
                }
                return;
            }
            showLoadingDialog();

            viewBind.btnPay.setEnabled(!pay());
        });

        // Builds the query string from every response key except openNo, URL-encoding each value,
        // then drops the trailing separator. For example, data {a=1, openNo=X} gives "...?a=1&"
        // and then "...?a=1". If openNo were the only key, the "?" itself would be dropped.
        viewModel.getLiveDataABCOpenAccount().observe(this, bizResponseData -> {
            if (bizResponseData.isSuccess()) {
                String url = "https://openbank.abchina.com/GateWay/openabc/h5/h5eaccount/EAccOpen/v1?";
                for (String key : bizResponseData.getData().keySet()) {
                    if (!"openNo".equals(key)) {
                        url += key + "=" + URLEncoder.encode(bizResponseData.getData().get(key)) + "&";
                    } else {
                        abcOpenNo = bizResponseData.getData().get(key);
                    }
                }
                url = url.substring(0, url.length() - 1);
                Log.e("OpenAccountURL", url);
                // Opened for a result with REQ_ABC_OPEN_ACCOUNT so that onActivityResult can
                // finish the account opening.
                ActivityJumpUtil.myStartActivity(this, "/app/WebPayActivity", REQ_ABC_OPEN_ACCOUNT, "url", url, "title", "农行电子开户");
            }
        });

        viewBind.ivAbcOpenAccount.setOnClickListener(view -> {
            viewModel.openABCOpenAccount();
        });

        viewModel.getLiveDataShowABCOpenAccount().observe(this, aBoolean -> {
            viewBind.scvAbcOpenAccount.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
        });

        // The response tag is cast to int, so the order request must tag its response with the pay
        // channel. Success sets isPay so that returning to the screen triggers a status check.
        viewModel.getLiveDataCreatPayOrder().observe(this, bizResponseData -> {
            hideDialog();
            int paychannel = (int) bizResponseData.getTag();
            if (bizResponseData.isSuccess()) {
                isPay = true;
                if (paychannel == 4) {
                    Map<String, String> data = bizResponseData.getData();
                    String paymentUrl = data.get("paymentUrl");
                    orderNo = data.get("orderNo");
                    ActivityJumpUtil.startActivity(this, "/app/WebPayActivity", "url", paymentUrl, "title", "农行支付");
                } else if (paychannel == 2) {
                    Map<String, String> data = bizResponseData.getData();
                    String codeUrl = data.get("codeUrl");
                    orderNo = data.get("payNo");
                    // The codeUrl from the server is appended as the qrcode parameter of the
                    // alipays URI; the app is only opened after the user confirms the dialog.
                    String aliPayUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + codeUrl;
                    //跳转支付
                    Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
                    alipayIntent.setData(Uri.parse(aliPayUrl));
                    if (alipayIntent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        DialogBaseManager.showTitleYesNoDialog(mContext, "提示",
                                "请在支付宝完成支付后,手动返回" + SystemUtil.getAppName(MainApplication.appContext) + "APP获取支付结果", "确认支付", null, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(alipayIntent);
                                    }
                                });
                    } else {
                        // No app handles the URI, so isPay is reset and the button re-enabled,
                        // letting the user pick another channel.
                        showToast("未安装支付宝或支付宝拉起失败，请更换支付方式进行支付");
                        isPay = false;
                        viewBind.btnPay.setEnabled(true);
                    }
                }
            } else {
                isPay = false;
                viewBind.btnPay.setEnabled(true);
                // Code 100001 opens the wallet dialog instead of showing the server message.
                if (bizResponseData.getCode() == 100001) {
                    viewModel.showDialogNotWallet(this);
                } else {
                    showToast(bizResponseData.getMessage());
                }
            }
        });
        // The tag carries the PayTypeBean chosen in pay(); the button is re-enabled only when
        // wxPay fails to launch.
        viewModel.getLiveDataCreatWxPayOrder().observe(this, bizResponseData -> {
            hideDialog();

            if (bizResponseData.isSuccess()) {
                isPay = true;
                wxOrderNo = bizResponseData.getData().get("orderNo");
                boolean payIsSuccess = wxPay(wxOrderNo, (PayTypeBean) bizResponseData.getTag());
                viewBind.btnPay.setEnabled(!payIsSuccess);
            } else {
                isPay = false;
                viewBind.btnPay.setEnabled(true);
                if (bizResponseData.getCode() == 100001) {
                    viewModel.showDialogNotWallet(this);
                } else {
                    showToast(bizResponseData.getMessage());
                }
            }
        });

        // Any response resets isPay, so the next onResume does not query again. Only payStatus 2
        // moves on to the recharge record screen; other statuses leave the user here to retry.
        walletViewModel.getWalletRecord().observe(this, walletAccountRecord -> {
            isPay = false;
            viewBind.btnPay.setEnabled(true);
            hideDialog();
            if (walletAccountRecord.isSuccess() && walletAccountRecord.getData() != null) {
                if (walletAccountRecord.getData().payStatus == 2) {
                    ActivityJumpUtil.startActivity(this, AdvanceRechargeRecordActivity.class);
                    finish();
                }
            } else {
                showToast("获取支付状态失败,如果您已经支付成功，请前往账户详情查看");
            }
        });
    }

    @Override
    protected void initViewData() {
        // The adapter may start with a null list; the getPayTypeList observer fills it once the
        // query returns.
        viewBind.rvPayType.setAdapter(new PayTypeAdapter(this, viewModel.getPayTypeList().getValue()));

        // Whole amounts show without decimals: 50.0 → "¥50", 49.9 → "¥49.90".
        if (amount == (int) amount) {
            viewBind.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.0f", amount)));
        } else {
            viewBind.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f", amount)));
        }
        showLoadingDialog();
        viewModel.netQueryPayService(String.format("%.0f", (amount * 100)));

        viewModel.getSysConfig();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // After returning from an external payment, the status is queried by orderNo; otherwise
        // any leftover loading dialog is closed.
        if (isPay) {
            walletViewModel.queryWalletAccountRecordInfo(orderNo);
        } else {
            hideDialog();
        }
    }

    /**
     * Returns true when an order request was sent or wx payment launched, and false when
     * validation or app lookup failed, so the click handler re-enables the button on false.
     */
    public boolean pay() {
        PayTypeBean payTypeBean = ((PayTypeAdapter) viewBind.rvPayType.getAdapter()).getSelectPayType();
        if (payTypeBean == null) {
            showToast("请选择支付方式");
            hideDialog();
            return false;
        }
        // Rejects the payment when the cent amount plus rateFee is zero, or when the amount equals
        // the fee. For example, 5.00 yuan → 500 cents with repayServiceFee 500 leaves 0 to pay.
        if (AmountUtil.yuanToCent(amount) + payTypeBean.rateFee == 0 || AmountUtil.yuanToCent(amount) - repayServiceFee == 0) {
            showToast("支付参数错误");
            hideDialog();
            return false;
        }

        if (payTypeBean.payChannel == 1) {
            // A previously created wx order is paid again directly, with no new order request.
            if (wxOrderNo != null)
                return wxPay(wxOrderNo, payTypeBean);
            else {
                showLoadingDialog();
                // The order amount is the cents left after the fee, e.g. 500 - 100 → "400"; the
                // fee itself is passed separately.
                viewModel.creatWxPayOrder(AmountUtil.yuanToCent(amount) - repayServiceFee + "", repayServiceFee, payTypeBean);
            }
        } else if (payTypeBean.payChannel == 4) {
            showLoadingDialog();
            viewModel.creatPayOrder(AmountUtil.yuanToCent(amount) - repayServiceFee + "", payTypeBean.payChannel, repayServiceFee);
        } else if (payTypeBean.payChannel == 2) {
            // Checks that some app handles the alipays scheme before creating an order, so no
            // order is made when the app is missing.
            Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
            alipayIntent.setData(Uri.parse("alipays://platformapi/startApp"));
            if (alipayIntent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) != null) {
                showLoadingDialog();
                viewModel.creatPayOrder(AmountUtil.yuanToCent(amount) - repayServiceFee + "", payTypeBean.payChannel, repayServiceFee);
            } else {
                showToast("未安装支付宝或支付宝拉起失败，请更换支付方式进行支付");
                hideDialog();
                return false;
            }
        }
        return true;
    }

    public boolean wxPay(String orderNo, PayTypeBean payTypeBean) {
        // The local amount shadows the field; this.amount is converted to cents, e.g. 19.9 →
        // "1990".
        String amount = String.format("%.0f", this.amount * 100);
        showLoadingDialog();
        // False from wxPayForAdv is treated as the wx app not being installed.
        if (!payViewModel.wxPayForAdv(orderNo, ServiceManage.getInstance().getUserService().getUserToken(), amount, payTypeBean.rate)) {
            hideDialog();
            showToast("请先安装微信");
            return false;
        }
        // Stores the order so that onResume queries the status of this wx order.
        this.orderNo = orderNo;
        isPay = true;
        return true;
    }

    //银行开户回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On success, the saved openNo is appended to the URL returned by the page, and the
        // combined URL is reported to the view model.
        if (requestCode == REQ_ABC_OPEN_ACCOUNT && resultCode == RESULT_OK) {
            String url = data.getStringExtra("url") + "&openNo=" + abcOpenNo;
            viewModel.ABCOpenAccountSuccess(url);
        }
    }
}
