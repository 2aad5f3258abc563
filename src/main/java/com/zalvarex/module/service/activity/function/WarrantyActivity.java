/*
 * Cashier page for buying an extended OBU device warranty for one vehicle. It loads the price and
 * term for the ETC type given in the intent and shows them. It also loads the payment methods. On
 * the pay button it creates a trade number once, then hands off to wxPay or zfbPay. Either path
 * sets isPay before leaving the app, so onResume asks for the order status on return; once paid,
 * it opens WarrantySuccessActivity with the year and closes.
 */
package com.zalvarex.module.service.activity.function;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.adapter.PayTypeAdapter;
import com.zalvarex.module.service.bean.PayTypeBean;
import com.zalvarex.module.service.databinding.ServiceActivityWarrantyBinding;
import com.zalvarex.module.service.viewmodel.CashierViewModel;
import com.zalvarex.module.service.viewmodel.WarrantyViewModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 类描述：延长质保-支付页面
 */
@Route(path = "/Service/WarrantyActivity")
public class WarrantyActivity extends BaseTitleActivity {
    ServiceActivityWarrantyBinding binding;
    CashierViewModel cashierViewModel;
    WarrantyViewModel viewModel;
    PayViewModel payViewModel;
    String plateNumber;
    String etcOrderId;
    String etcTypeId;
    //第三方唯一订单号
    String thirdTradeNo;
    /**
     * Set once a payment app has been launched; onResume uses it to decide whether to query the
     * order status.
     */
    boolean isPay;
    //原价
    int originalFee;
    //年限
    int year;
    //支付价格
    int fee;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_warranty;
    }

    @Override
    protected void initView() {
        binding = ((ServiceActivityWarrantyBinding) getViewDataBinding());
        // Vertical scrolling is turned off for the payment-method list, so its rows are not
        // scrolled by the list itself.
        LinearLayoutManager manager = new LinearLayoutManager(this){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvPayType.setLayoutManager(manager);
        setTitleDate("收银台");
        setTitleColor(getResources().getColor(R.color.bg_color));
    }

    @Override
    protected void initIntent(Intent intent ){
        super.initIntent(intent);
        plateNumber = intent.getStringExtra("plateNumber");
        etcOrderId = intent.getStringExtra("etcOrderId");
        etcTypeId = intent.getStringExtra("etcTypeId");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(WarrantyViewModel.class);
        payViewModel = getViewModel(PayViewModel.class);
        cashierViewModel = getViewModel(CashierViewModel.class);
    }

    @Override
    protected void initViewData(){
        // The adapter starts with whatever list the view model already holds; the observer in
        // initListener later fills it and refreshes it.
        binding.rvPayType.setAdapter(new PayTypeAdapter(this, (List) cashierViewModel.getPayTypeList().getValue()));
        // Pay stays disabled until the fee answer arrives, so goPay cannot run while fee, year and
        // originalFee are still zero.
        binding.btnPay.setEnabled(false);
        showLoadingDialog();
        viewModel.getFeeByEtcTypeId(etcTypeId).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()){
                // The response map holds the numbers as strings; parseInt throws if any of the
                // three is missing or not an integer.
                originalFee = Integer.parseInt(data.getData().get("originalFee"));
                year = Integer.parseInt(data.getData().get("year"));
                fee = Integer.parseInt(data.getData().get("fee"));
                initWarrantyView();
                binding.btnPay.setEnabled(true);
            }else {
                showToast(data.getMessage());
            }
        });
        // A second loading dialog covers the payment-method query; its observer in initListener
        // hides it.
        showLoadingDialog();
        cashierViewModel.netQueryPayServiceForCode("WARRANTY");
    }

    @Override
    public void onLiftClick(View v) {
        // event_51 is recorded both for the title back button and for the hardware back key.
        ConfigStatistics.onEventObject(this, "event_51");
        super.onLiftClick(v);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ConfigStatistics.onEventObject(this, "event_51");
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initWarrantyView(){
        //99年表示终身质保
        if (year == 99){
            SpannableString string = new SpannableString("车牌为" + plateNumber + "的OBU设备质保期\n延长至终身质保服务");
            // Only the part matching the given text is coloured with mainColor.
            TextSpanUtil.setSpanColor(string, getResources().getColor(R.color.mainColor), "终身质保服务");
            binding.tvTips.setText(string);
            binding.tvPayTips.setText("车牌为" + plateNumber + "的OBU设备质保期将延长至终身质保服务，设备损坏可免费更换新设备，质保开始时间由设备激活开始计算。");
        }else {
            SpannableString string = new SpannableString("车牌为" + plateNumber + "的OBU设备质保期\n延长至" + year + "年");
            TextSpanUtil.setSpanColor(string, getResources().getColor(R.color.mainColor), year + "年");
            binding.tvTips.setText(string);
            binding.tvPayTips.setText("车牌为" + plateNumber + "的OBU设备质保期将延长至" + year + "年，" + year + "年内设备损坏可免费更换新设备，质保开始时间由设备激活开始计算。");
        }
        //金额单位为分
        float feeYuan = new BigDecimal(fee).divide(new BigDecimal(100)).floatValue();
        // fee is in fen, and dividing it by 100 always terminates, so no rounding mode is needed:
        // 19900 becomes 199.0 and is shown as ¥199.00.
        binding.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f", feeYuan)));
        float originalFeeYuan = new BigDecimal(originalFee).divide(new BigDecimal(100)).floatValue();
        binding.tvOriginalPrice.setText(TextHandleUtil.amountTextHandle(String.format("原价%.2f", originalFeeYuan)));
        // The strike-through flag is ORed in so the paint's other flags are kept.
        binding.tvOriginalPrice.getPaint().setFlags(binding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    protected void initListener() {
        super.initListener();
        cashierViewModel.getPayTypeList().observe(this, payList -> {
            hideDialog();
            // A null list is treated as a failure and the page closes, since no payment method can
            // be chosen.
            if (payList == null){
                showToast("获取支付方式失败");
                finish();
            }else {
                ((PayTypeAdapter) binding.rvPayType.getAdapter()).setSelectPayType(payList);
                binding.rvPayType.getAdapter().notifyDataSetChanged();
            }
        });
        binding.btnPay.setOnClickListener(v -> {
            PayTypeAdapter adapter = (PayTypeAdapter) binding.rvPayType.getAdapter();
            PayTypeBean payTypeBean = adapter.getSelectPayType();
            if (payTypeBean == null){
                showToast("请选择支付方式");
                // An empty adapter means the list never loaded, so the query is sent again; the
                // observer above refreshes the list when it answers.
                if (adapter.getItemCount() == 0){
                    cashierViewModel.netQueryPayServiceForCode("WARRANTY");
                }
                return;
            }
            showLoadingDialog();
            // The trade number is created on the first click only and reused on later clicks, so
            // retries pay against the same order.
            if (thirdTradeNo == null){
                viewModel.createOrder("" + ConfigEtcData.getCarType(etcTypeId), etcOrderId).observe(this, data -> {
                    hideDialog();
                    if (data.isSuccess()){
                        thirdTradeNo = data.getData().get("thirdTradeNo");
                        // goPay returns true when a payment path was started, which keeps the
                        // button disabled; false re-enables it.
                        binding.btnPay.setEnabled(!goPay(payTypeBean));
                    }else {
                        showToast(data.getMessage());
                    }
                });
            }else {
                binding.btnPay.setEnabled(!goPay(payTypeBean));
            }
            // event_50 is recorded on every click that has a pay type selected, before any order
            // answer arrives.
            ConfigStatistics.onEventObject(this, "event_50");
        });
    }

    @Override
    protected void onResume(){
        super.onResume();
        // After returning from a payment app the status is queried. payStatus "2" is treated as
        // paid; anything else, or a failed query, re-enables Pay for another attempt.
        if (isPay){
            viewModel.queryOrderStatus(thirdTradeNo).observe(this, data -> {
                hideDialog();
                if (data.isSuccess()){
                    if ("2".equals(data.getData().get("payStatus"))){
                        ActivityJumpUtil.startActivity(this, WarrantySuccessActivity.class, "year", year);
                        ConfigStatistics.onEventObject(this, "event_54");
                        finish();
                    }else {
                        binding.btnPay.setEnabled(true);
                    }
                }else {
                    binding.btnPay.setEnabled(true);
                    showToast(data.getMessage());
                }
            });
        }else {
            // With no pending payment, any loading dialog still shown is closed here.
            hideDialog();
        }
    }

    public boolean goPay(PayTypeBean payTypeBean){
        // payChannel 1 goes to wxPay and 2 goes to zfbPay; any other channel shows an upgrade
        // notice, hides the dialog and returns false.
        if (payTypeBean.payChannel == 1){
            return wxPay();
        }
        if (payTypeBean.payChannel == 2){
            return zfbPay(payTypeBean);
        }
        showToast("暂不支持"+payTypeBean.payName+"支付,请升级到APP最新版本");
        hideDialog();
        return false;
    }

    /**
     * 功能描述；微信支付
     *
     * @return
     */
    public boolean wxPay(){
        showLoadingDialog();
        // wxPayForWarranty returning false is reported as the app not being installed; on true,
        // isPay is set so onResume checks the result.
        if(payViewModel.wxPayForWarranty(etcOrderId//订单id
                ,ConfigEtcData.getCarType(etcTypeId)+""//当前车型
                ,thirdTradeNo//第三方流水号
                ,fee+""//支付金额
                ,year+""//质保年限
                , ServiceManage.getInstance().getUserService().getUserToken())){
            isPay = true;
            return true;
        }else {
            hideDialog();
            showToast("请先安装微信");
            return false;
        }
    }

    public boolean zfbPay(PayTypeBean payTypeBean){
        Intent intent =new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://platformapi/startApp"));
        // resolveActivityInfo tells whether any installed app handles the scheme; without one the
        // method returns false and no pay order is created.
        if(intent.resolveActivityInfo(getPackageManager(),PackageManager.MATCH_DEFAULT_ONLY)!=null){
            showLoadingDialog();
            viewModel.createPayOrder(ConfigEtcData.getCarType(etcTypeId)+""//车型
                    ,etcTypeId//车型id
                    ,etcOrderId//订单id
                    ,thirdTradeNo//第三方流水号
                    ,payTypeBean.channelCode//支付渠道
                    , payTypeBean.payMethod//支付方式
            ).observe(this,data ->{
                hideDialog();
                if (data.isSuccess()){
                    //codeUrl为Url
                    intent.setData(Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode="+ data.getData().get("codeUrl")));
                    DialogBaseManager.showTitleYesNoDialog(mContext,"提示", "请在支付宝完成支付后,手动返回"+ SystemUtil.getAppName(MainApplication.appContext)+"APP获取支付结果", "确认支付", null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only confirming the dialog sets isPay and leaves for the payment
                            // app; if the user dismisses it, the button stays enabled from the
                            // line below.
                            isPay = true;
                            binding.btnPay.setEnabled(false);
                            startActivity(intent);
                        }
                    });
                    // Pay is re-enabled once the order answer arrives, so the user can press again
                    // after declining the dialog.
                    binding.btnPay.setEnabled(true);

                }else {
                    showToast(data.getMessage());
                    binding.btnPay.setEnabled(true);
                }

            });

            // true is returned as soon as the order request is sent; the button state is then
            // settled by the asynchronous callback.
            return true;
        }else {
            showToast("未安装支付宝或支付宝拉起失败，请更换支付方式进行支付");
            hideDialog();
            return false;
        }
    }
}
