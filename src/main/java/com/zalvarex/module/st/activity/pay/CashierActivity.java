/*
 * Cashier screen that takes the order number, plate, ETC number and a yuan amount from the intent,
 * loads the available payment types into PayTypeAdapter, and starts payment through the selected
 * channel. The pay button calls pay(), unless the last attempt ended abnormally, in which case it
 * first queries the payment status. Channel 1 pays through PayViewModel. Channels 2 to 5 create a
 * pay order, and the response opens a web page, a scheme link or the bank transfer screen. isPay
 * marks that the user left for an outside payment, so onResume queries the result. A separate flow
 * builds an account-opening link, opens it for a result, and reports the returned url together
 * with openNo.
 */
package com.zalvarex.module.st.activity.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.base.library.application.MainApplication;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.SystemUtil;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.viewmodel.PayViewModel;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.adapter.PayTypeAdapter;
import com.zalvarex.module.st.bean.PayTypeBean;
import com.zalvarex.module.st.databinding.StActivityCashierBinding;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;
import com.zalvarex.module.st.viewmodel.CashierViewModel;

import java.net.URLEncoder;

public class CashierActivity extends YXTBaseTitleActivity{

    CashierViewModel viewModel;
    StActivityCashierBinding viewBind;
    String orderNo;
    String color;
    String etcNo;
    String plateNumber;
    /**
     * Amount in yuan; requests convert it to cents by multiplying by 100 and formatting with no
     * decimals, e.g. 50.5 → "5050".
     */
    float amount;
    // 上次支付是否异常
    boolean isPayException;

    // 农行开户页面请求码
    public static final int REQ_ABC_OPEN_ACCOUNT = 100;
    // 农行开户返回的开户号
    String abcOpenNo;

    PayViewModel payViewModel;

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
        return R.layout.st_activity_cashier;
    }

    @Override
    protected void initView() {
        viewBind = (StActivityCashierBinding) getViewDataBinding();

        // 开通电子账户的view
        viewBind.scvAbcOpenAccount.setCardShadowColor(Color.parseColor("#4DBBE2DE"), 0);

        // 设置LinearLayoutManager不可纵向滚动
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
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(CashierViewModel.class);
        payViewModel = viewModelProvider.get(PayViewModel.class);
        setTitleDate("收银台");
        setTitleColor(getResources().getColor(R.color.bg_color));

        // initWXapi runs here, before any pay() call can reach payViewModel.wxPay.
        payViewModel.initWXapi();

    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        amount = intent.getFloatExtra("amount",0.00f);
        color = intent.getStringExtra("color");
        etcNo = intent.getStringExtra("etcNo");
        plateNumber = intent.getStringExtra("plateNumber");
        orderNo = intent.getStringExtra("orderNo");
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getPayTypeList().observe(this,data->{
            hideDialog();

            // A null emission means the query for payment types failed, and the screen closes.
            // Otherwise the data goes to the adapter's setSelectPayType and the whole list is
            // redrawn.
            if(data == null){
                showToast("获取支付方式失败");
                finish();
            } else {
                ((PayTypeAdapter)viewBind.rvPayType.getAdapter()).setSelectPayType(data);
                viewBind.rvPayType.getAdapter().notifyDataSetChanged();
            }
        });

        viewBind.btnPay.setOnClickListener(v->{
            PayTypeAdapter adapter = (PayTypeAdapter)viewBind.rvPayType.getAdapter();
            // With no selection and an empty adapter, tapping pay refetches the payment services,
            // which lets a failed first load be retried.
            if(adapter.getSelectPayType() == null){
                showToast("请选择支付方式");
                if(adapter.getItemCount() == 0){
                    // 重新获取支付服务
                    viewModel.netQueryPayService(String.format("%.0f",amount * 100),etcNo);
                }
                return;
            }

            showLoadingDialog();
            // The button stays disabled while a step runs. It is enabled again at once only when
            // pay() returns false, meaning nothing was started; otherwise an observer re-enables
            // it.
            viewBind.btnPay.setEnabled(false);

            // 上次支付异常，查询支付状态
            if(isPayException){
                viewModel.queryPayStatus(orderNo);
            } else {
                viewBind.btnPay.setEnabled(!pay());
            }
        });

        viewModel.getPayStatus().observe(this,s->{
            if(s.isSuccess()){
                // If the status query says the order is not yet paid, payment starts normally. If
                // it is paid, the success path runs instead of charging again.
                if(!(s.getData().get("payResult"))){//若没有支付成功继续支付
                    viewBind.btnPay.setEnabled(!pay());
                }else{
                    hideDialog();
                    // Reposting DefaultCardLiveData's current value notifies its observers again
                    // without changing the value.
                    DefaultCardLiveData.getInstance().postValue(DefaultCardLiveData.getInstance().getValue());
                    ActivityJumpUtil.startActivity(this, PaySucessActivity.class,
                            "orderNo",orderNo,"plateNumber",plateNumber,"amount",amount);
                    finish();
                }
            } else {
                hideDialog();
                showToast(s.getMessage());
                viewBind.btnPay.setEnabled(true);
            }
        });

        viewModel.getWxPayStatus().observe(this,s->{
            //扫码回来不管支付成功与否，直接走查询结果
            isPay = false;
            if(s.isSuccess()){
                if(!(s.getData().get("payResult"))){//若没有支付成功
                    viewBind.btnPay.setEnabled(true);
                    showToast("取消支付");
                    // 置支付异常 查询支付状态
                    isPayException = true;
                }else{
                    DefaultCardLiveData.getInstance().postValue(DefaultCardLiveData.getInstance().getValue());
                    ActivityJumpUtil.startActivity(this,PaySucessActivity.class,
                            "orderNo",orderNo,"plateNumber",plateNumber,"amount",amount);
                    finish();
                }
            } else {
                viewBind.btnPay.setEnabled(true);
                isPayException = true;
                showToast(s.getMessage());
            }
            hideDialog();
        });

        viewModel.getLiveDataCreatPayOrder().observe(this,data->{
            hideDialog();

            // The tag carries the channel number that pay() passed to creatPayOrder, and it picks
            // the branch below.
            int payChannel = (int)data.getTag();
            if (data.isSuccess()){
                // Set so that returning from the outside page or app triggers queryWxPayStatus in
                // onResume.
                isPay = true;
                if (payChannel == 4){   //农行跳转
                    ActivityJumpUtil.startActivity(this,"/app/WebPayActivity",
                            "url",data.getData().get("paymentUrl"),"title","农行支付");
                }else if (payChannel == 2){ //支付宝生成二维码，点读取扫描跳转支付宝
                    //支付宝付款码
                    String url = "alipays://platformapi/startapp?saId=" +
                            "10000007&qrcode=" + data.getData().get("codeUrl");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // The codeUrl is appended to a scheme link, and resolveActivityInfo checks
                    // that an installed app can open it before starting it.
                    if (intent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    }else{
                        showToast("未安装支付宝或支付宝拉起失败，请更换支付方式进行支付");
                    }
                }else{  //农行转账信息
                        // Any other channel (3 or 5 from pay()) opens ABCBankActivity. Math.round
                        // turns the float yuan into int cents, e.g. 99.99 → 9999 rather than a
                        // truncated 9998. The cashier then finishes.
                        ActivityJumpUtil.startActivity(this, ABCBankActivity.class,"orderNo",orderNo,
                                "amount", Math.round(amount * 100),"plateNumber",plateNumber);
                        DefaultCardLiveData.getInstance().postValue(DefaultCardLiveData.getInstance().getValue());
                        finish();
                }
            } else {
                viewBind.btnPay.setEnabled(true);
                showToast(data.getMessage());

            }
        });

        viewModel.getLiveDataABCOpenAccount().observe(this, data->{
            if(data.isSuccess()) {
                // 拼接链接
                String url = "https://openbank.abchina.com/GateWay/openabc/h5/h5eaccount/EAccOpen/v1?";
                for (String key : data.getData().keySet()) {
                    // openNo is kept for onActivityResult and left out of the link. Every other
                    // entry is appended URL-encoded as key=value&.
                    if ("openNo".equals(key)) {
                        abcOpenNo = data.getData().get(key);
                    } else {
                        url += key + "=" + URLEncoder.encode(data.getData().get(key)) + "&";
                    }
                }
                // Removes the trailing "&", or the "?" when there were no parameters.
                url = url.substring(0, url.length() - 1);
                Log.e("OpenAccountURL", url);
                // Opened for a result with REQ_ABC_OPEN_ACCOUNT so onActivityResult can complete
                // the account-opening flow.
                ActivityJumpUtil.myStartActivity(this, "/app/WebPayActivity", REQ_ABC_OPEN_ACCOUNT,
                        "url", url, "title", "农行电子开户");
            }
        });

        viewBind.ivAbcOpenAccount.setOnClickListener(v->{
            viewModel.openABCOpenAccount();
        });

        viewModel.getLiveDataShowABCOpenAccount().observe(this, visible->{
            viewBind.scvAbcOpenAccount.setVisibility(visible ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    protected void initViewData() {
        // The adapter starts with the LiveData's current value, which may still be null before the
        // query for payment types returns.
        viewBind.rvPayType.setAdapter(new PayTypeAdapter(this,viewModel.getPayTypeList().getValue()));

        // Whole amounts show no decimals, e.g. 50.0 → "¥50", while 50.5 → "¥50.50".
        if(amount == (int)amount){
            viewBind.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.0f",amount)));
        } else {
            viewBind.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f",amount)));
        }

        viewBind.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(plateNumber == null ? "" : plateNumber));

        showLoadingDialog();
        // 获取支付服务
        viewModel.netQueryPayService(String.format("%.0f",amount * 100),etcNo);
        // 获取后台配置
        viewModel.getSysConfig();
    }


    public boolean isPay = false;

    @Override
    protected void onResume() {
        super.onResume();
        // A true isPay means the user left for an outside payment and has come back, so the result
        // is queried; otherwise any leftover loading dialog is hidden.
        if (isPay){//扫码回来主动查询一下
            viewModel.queryWxPayStatus(orderNo);
        }else{
            hideDialog();
        }
    }

    /**
     * Returns true when a payment step was started or a confirmation dialog was shown, and false
     * when nothing was started, in which case the caller re-enables the pay button.
     */
    public boolean pay(){
        PayTypeBean payTypeBean = ((PayTypeAdapter)viewBind.rvPayType.getAdapter()).getSelectPayType();
        if(payTypeBean == null){
            showToast("请选择支付方式");
            hideDialog();
            return false;
        }
        // 实付金额 (单位:分)
        String rechargeAmount = String.format("%.0f",amount * 100 + payTypeBean.rateFee);
        // 充值金额 (单位:分)
        String fee = String.format("%.0f",amount * 100);
        // 用户手续费
        String payFee = String.format("%d", payTypeBean.rateFee);

        // Amounts below 0.005 yuan format as "0" cents and are refused.
        if(("0".equals(rechargeAmount)) || ("0".equals(fee))){
            showToast("充值参数错误");
            hideDialog();
            return false;
        }

        if (payTypeBean.payChannel == 1){ //微信支付
            // isPay is set before the call so that onResume, after the user returns, queries the
            // status; it is cleared again if no payment could be launched.
            isPay = true;
            boolean isSuccess = payViewModel.wxPay(orderNo,
                    ServiceManage.getInstance().getUserService().getUserToken(),
                    plateNumber,
                    rechargeAmount,
                    fee, payFee,payTypeBean.rate,payTypeBean.specialRate);

            if (isSuccess){
                isPay = true;
            }else{
                isPay = false;
                hideDialog();
                showToast("请先安装微信");
                return false;
            }
        }else if(payTypeBean.payChannel == 3 || payTypeBean.payChannel == 4 || payTypeBean.payChannel == 5){    //创建支付订单
            showLoadingDialog();
            // The result is handled by the getLiveDataCreatPayOrder observer, which branches on
            // the same channel number.
            viewModel.creatPayOrder(orderNo,payTypeBean.payChannel);
        }else if(payTypeBean.payChannel == 2){  //支付宝
            //判断本地是否安装支付宝
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("alipays://platformapi/startApp"));
            if (intent.resolveActivityInfo(getPackageManager(), PackageManager.MATCH_DEFAULT_ONLY) == null){
                hideDialog();
                showToast("未安装支付宝或支付宝拉起失败，请更换支付方式进行支付");
                return false;
            }

            //支付宝支付
            DialogBaseManager.showTitleYesNoDialog(mContext, "提示",
                    "请在支付宝完成支付后,手动返回" + SystemUtil.getAppName(MainApplication.appContext) + "APP获取支付结果", "确认支付", null,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showLoadingDialog();
                            viewModel.creatPayOrder(orderNo, payTypeBean.payChannel);
                        }
                    });
        }

        return true;

    }

    /**
     * 回调处理，农行开户跳转
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the account-opening request with RESULT_OK is handled; the openNo kept while
        // building the link is appended to the url returned by the web page.
        if (requestCode == REQ_ABC_OPEN_ACCOUNT && resultCode == RESULT_OK) {
            String url = data.getStringExtra("url") + "&openNo=" + abcOpenNo;
            viewModel.ABCOpenAccountSuccess(url);
        }
    }
}
