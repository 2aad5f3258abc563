/*
 * Shows a checkout screen for a prepaid order named by the prePayId extra, lists the payment
 * methods fetched for bizCode and starts a WeChat or Alipay payment. Order details arrive through
 * queryPayOrderInfo into payOrderBean and drive initPayView, while the pay-type list feeds the
 * adapter through an observer. Pressing pay routes the selected method through goPay to wxPay or
 * zfbPay, which set isPay once the user has been sent to the payment app. When the user comes
 * back, onResume polls the order status: status 2 opens nextPage, if any, and closes the screen,
 * and any other outcome re-enables the pay button.
 */
package com.zalvarex.app.activity.tools_page;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DialogBaseManager;
import com.zalvarex.app.R;
import com.zalvarex.app.adapter.PayTypeAdapter;
import com.zalvarex.app.bean.PayOrderBean;
import com.zalvarex.app.bean.PayTypeBean;
import com.zalvarex.app.databinding.ActivityCashierBinding;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.yixingetc.viewmodel.CashierViewModel;

@Route(path = "/app/CashierActivity")
public class CashierActivity extends BaseTitleActivity {

    String bizCode;
    String prePayId;

    ActivityCashierBinding binding;
    PayViewModel payViewModel;
    CashierViewModel cashierViewModel;
    String nextPage;
    String unAppId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_cashier;
    }

    @Override
    protected void initView() {
        binding = (ActivityCashierBinding) getViewDataBinding();
        // A layout manager that refuses vertical scrolling, so the pay-type list shows all its
        // rows inside the page instead of scrolling on its own.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                //屏蔽recyclerview滚动
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvPayType.setLayoutManager(manager);

        setTitleDate("收银台");
        setTitleColor(getResources().getColor(R.color.bg_color));
        // The existing paint flags are ORed with the strike-through flag so that flags already set
        // on the original-price text are kept.
        binding.tvOriginalPrice.getPaint().setFlags(binding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //设置中横线
        binding.tvOriginalPrice.getPaint().setAntiAlias(true);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // These extras feed every later request: prePayId keys the order queries, bizCode picks
        // the payment services, and nextPage with unAppId is used after a successful payment.
        prePayId = intent.getStringExtra("prePayId");
        bizCode = intent.getStringExtra("bizCode");
        nextPage = intent.getStringExtra("nextPage");
        unAppId = intent.getStringExtra("unAppId");
    }

    @Override
    protected void initData() {
        payViewModel = getViewModel(PayViewModel.class);
        cashierViewModel = getViewModel(CashierViewModel.class);
    }

    @Override
    protected void initViewData() {
        // The adapter is built from whatever list value exists now, which may be empty or null;
        // the real list arrives later through the observer in initListener.
        binding.rvPayType.setAdapter(new PayTypeAdapter(this, cashierViewModel.getPayTypeList().getValue()));
        showLoadingDialog();
        cashierViewModel.netQueryPayServiceForCode(bizCode);
        queryPayOrderInfo();
    }

    public void initPayView() {
        if (payOrderBean == null) return;
        // Does nothing until queryPayOrderInfo has stored an order; payAmount is shown after
        // passing through AmountUtil.centToYuanString.
        binding.tvAmount.setText(AmountUtil.centToYuanString(payOrderBean.payAmount));
        //设置原价
        if (payOrderBean.data != null && payOrderBean.data.originalAmount > 0) {
            binding.tvOriginalPrice.setText("原价" + AmountUtil.centToYuanString(payOrderBean.data.originalAmount));
        }
        if (!TextUtils.isEmpty(payOrderBean.goodsName))
            binding.tvTips.setText(payOrderBean.goodsName);
    }

    @Override
    public void onLiftClick(View view) {
        super.onLiftClick(view);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initListener() {
        super.initListener();
        cashierViewModel.getPayTypeList().observe(this, payTypeBeans -> {
            hideDialog();
            // A null list counts as a failed fetch and closes the cashier, because no payment can
            // be made without methods.
            if (payTypeBeans == null) {
                showToast("获取支付方式失败");
                finish();
            } else {
                ((PayTypeAdapter) binding.rvPayType.getAdapter()).setSelectPayType(payTypeBeans);
                binding.rvPayType.getAdapter().notifyDataSetChanged();
            }
        });

        binding.btnPay.setOnClickListener(view -> {
            // With no method selected, a toast is shown, and if the list is still empty the
            // methods are requested again under the fixed code "WARRANTY" instead of bizCode.
            PayTypeBean selectPayType = ((PayTypeAdapter) binding.rvPayType.getAdapter()).getSelectPayType();
            if (selectPayType == null) {
                showToast("请选择支付方式");
                if (binding.rvPayType.getAdapter().getItemCount()==0){
                    cashierViewModel.netQueryPayServiceForCode("WARRANTY");//保险
                }
                return;
            }
            showLoadingDialog();
            // The button is disabled only when goPay returns true; for example, with no order
            // loaded yet or an unsupported channel, goPay returns false and the button stays
            // usable.
            boolean isPayed = goPay(selectPayType);
            binding.btnPay.setEnabled(!isPayed);
        });
    }

    // true-正在支付流程，灰色按钮。支付失败可以解锁按钮。
    boolean isPay;

    @Override
    protected void onResume() {
        super.onResume();
        // isPay is true only after the user has been handed to a payment app, so returning from
        // that app triggers a status query for prePayId.
        if (isPay) {
            cashierViewModel.queryPayOrderStatus(prePayId).observe(this, result -> {
                hideDialog();
                if (result.isSuccess() && result.getData() != null) {
                    //支付成功
                    if (result.getData().getStatus() == 2) {
                        if (!TextUtils.isEmpty(nextPage)) {
                            MessageViewModel.uriHandleMP(mContext, nextPage, unAppId, null);
                        }
                        finish();
                    } else {
                        //支付失败
                        binding.btnPay.setEnabled(true);
                    }
                } else {
                    binding.btnPay.setEnabled(true);
                    showToast(result.getMessage());
                }
            });
        } else {
            hideDialog();
        }
    }

    /**
     * Dispatches on payChannel: 1 goes to wxPay, 2 goes to zfbPay, and any other value, say 3,
     * shows the upgrade toast and returns false. Returns false as well while payOrderBean has not
     * arrived.
     */
    public boolean goPay(PayTypeBean payTypeBean) {
        if (payOrderBean == null) {
            hideDialog();
            return false;
        }
        boolean result;
        if (payTypeBean.payChannel == 1) {
            result = wxPay(payTypeBean);
        } else if (payTypeBean.payChannel == 2) {
            result = zfbPay(payTypeBean);
        } else {
            showToast("暂不支持" + payTypeBean.payName + "支付,请升级到APP最新版本");
            hideDialog();
            result = false;
        }
        return result;
    }

    /**
     * Starts the WeChat payment through PayViewModel with the order amount as a string and the
     * current user token. A false return from wxPayForUnify is treated as WeChat not being
     * installed, and isPay is then left unset.
     */
    public boolean wxPay(PayTypeBean payTypeBean) {
        if (payOrderBean == null) return false;
        showLoadingDialog();
        boolean isSupportWX = payViewModel.wxPayForUnify(
                bizCode,
                payTypeBean.channelCode,
                prePayId,
                payOrderBean.payAmount + "",
                payTypeBean.payMethod,
                ServiceManage.getInstance().getUserService().getUserToken());
        if (!isSupportWX) {
            hideDialog();
            showToast("请先安装微信");
            return false;
        }
        isPay = true;
        return true;
    }

    /**
     * First resolves an alipays scheme intent to check that an app can handle it. Only then does
     * it create the order on the server, and the intent is pointed at the returned codeUrl.
     */
    public boolean zfbPay(PayTypeBean payTypeBean) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://platformapi/startApp"));
        ActivityInfo activityInfo = intent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY);
        if (activityInfo != null) {
            showLoadingDialog();
            cashierViewModel.createPayOrder(
                    payTypeBean.channelCode,
                    payTypeBean.payMethod,
                    prePayId,
                    null).observe(this, createOrderInfoResult -> {
                hideDialog();
                if (createOrderInfoResult.isSuccess()) {
                    intent.setData(Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + createOrderInfoResult.getData().get("codeUrl")));
                    //标记位支付宝支付提交流程
                    DialogBaseManager.showTitleYesNoDialog(
                            mContext,
                            "提示",
                            "请在支付宝完成支付后,手动返回APP获取支付结果",
                            "确认支付", null,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // isPay is set only on confirmation, so dismissing the dialog
                                    // leaves onResume simply hiding the loading dialog.
                                    isPay = true;
                                    startActivity(intent);
                                }
                            });
                } else {
                    showToast(createOrderInfoResult.getMessage());
                    binding.btnPay.setEnabled(true);
                }
            });
            return true;
        } else {
            showToast("未安装支付宝或支付宝拉起失败，请更换支付方式进行支付");
            hideDialog();
            return false;
        }

    }

    PayOrderBean payOrderBean;

    /**
     * Fills payOrderBean and refreshes the amount views; until this succeeds, goPay rejects every
     * payment attempt.
     */
    public void queryPayOrderInfo() {
        cashierViewModel.queryPayOrderInfo(prePayId).observe(this, result -> {
            if (result.isSuccess()) {
                payOrderBean = result.getData();
                initPayView();
            } else {
                showToast(result.getMessage());
            }
        });
    }

}
