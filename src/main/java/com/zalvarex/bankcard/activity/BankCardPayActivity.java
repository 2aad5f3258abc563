/*
 * Shows a bank-card payment screen for an order whose amounts, ids and chosen PayService arrive as
 * intent extras and are copied into a CashierVm. The get-code button calls prePay while no
 * payOrder is held and keeps the returned order; after that, taps call paySms instead. Either
 * success records the send time in SPUtils and calls AddBankCardVm.checkBankSms. The pay button,
 * enabled only while the code field has text, sends the trimmed code to pay, then checks
 * queryPayOrderStatus and opens a success page built from the order values before finishing.
 * observer keeps the get-code button's text and enabled state in step with smsTimeLiveData.
 */
package com.zalvarex.bankcard.activity;

import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.ColorUtil;
import com.base.library.util.DensityUtil;
import com.base.library.util.SPUtils;
import com.base.library.util.ToastUtil;
import com.zalvarex.bankcard.R;
import com.zalvarex.bankcard.databinding.BankcardActivityBankcardPayBinding;
import com.zalvarex.bankcard.viewmodel.AddBankCardVm;
import com.zalvarex.bankcard.viewmodel.CashierVm;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.ServiceManage;

@Route(path = "/Bankcard/BankCardPay")
public class BankCardPayActivity extends BaseTitleActivity {
    /**
     * Extra keys shared with CashierActivity, which writes every one of them when it opens this
     * route.
     */
    public static final String PayWayKey = "payWay";
    public static final String PrePayIdKey = "prePayId";
    public static final String AmountKey = "amount";
    /**
     * Carries the amount without the service fee, already divided by 100 from the fen value the
     * cashier received.
     */
    public static final String NoServRateAmountKey = "noServRage_amount";
    public static final String OrderNoKey = "orderNo";
    public static final String PlateNumberKey = "plateNumber";

    private AddBankCardVm addBankCardVm;
    private BankcardActivityBankcardPayBinding binding;
    private CashierVm cashierVm;
    @Override
    protected int getLayoutID() {

        return R.layout.bankcard_activity_bankcard_pay;
    }

    @Override
    protected void initView() {
        binding = (BankcardActivityBankcardPayBinding)getViewDataBinding();

        cashierVm = getViewModel(CashierVm.class);
        addBankCardVm = getViewModel(AddBankCardVm.class);
        // Absent float extras fall back to 0f and absent string extras to null.
        cashierVm.amount = getIntent().getFloatExtra(AmountKey,0f);
        cashierVm.noServiceAmount = getIntent().getFloatExtra(NoServRateAmountKey,0f);
        cashierVm.orderNo = getIntent().getStringExtra(OrderNoKey);
        cashierVm.prePayId = getIntent().getStringExtra(PrePayIdKey);
        cashierVm.plateNumber = getIntent().getStringExtra(PlateNumberKey);
        // The PayService chosen in the cashier list, passed as a Parcelable.
        cashierVm.payService = getIntent().getParcelableExtra(PayWayKey);
        binding.setCashierVm(cashierVm);

        setTitleDate("银行卡支付", com.zalvarex.module.service.R.drawable.icon_back,null);

        // Registered only after addBankCardVm exists, since observer reads its smsTimeLiveData.
        observer();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }
    @Override
    protected void initListener() {
        super.initListener();
        binding.ivBank.setImageDrawable(getDrawable(R.drawable.icon_bank_test));
        // Once the image reports its absorbed colour, the card background becomes a left-to-right
        // gradient from ColorUtil.getGradient of the brightened colour on the left to the
        // brightened colour itself on the right.
        binding.ivBank.setAbsorptionColorInterface(view -> {
            int leftColor = ColorUtil.getBrighterColor(view.getAbsorptionColor());
            int rightColor = ColorUtil.getGradient(leftColor);
            int[] colors = {rightColor,leftColor};
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,colors);
            float cornerRadius = DensityUtil.dip2px(mContext,10);
            // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
            // bottom-left, so only the two top corners are rounded by 10dp.
            gradientDrawable.setCornerRadii(new float[]{cornerRadius,cornerRadius,cornerRadius,cornerRadius
            ,0,0,0,0});
            gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            binding.constCard.setBackground(gradientDrawable);
        });
        binding.btnGetCode.setOnClickListener(v -> {
            showLoadingDialog();
            // A null payOrder means prePay has not yet succeeded, so the first tap creates the
            // pre-pay order and later taps only resend the SMS.
            if(cashierVm.payOrder == null){
                cashierVm.prePay().observe(this, data -> {
                    hideDialog();
                    // On failure payOrder stays null, so the next tap tries prePay again.
                    if(!data.isSuccess() || data.getData() == null){
                        ToastUtil.showToast(BankCardPayActivity.this,data.getMessage());
                        return;
                    }
                    cashierVm.payOrder = data.getData();
                    // The countdown that observer shows comes from smsTimeLiveData in
                    // AddBankCardVm, which checkBankSms is called to update.
                    SPUtils.instance().put("SP_SMS_WITHHOLD_BANK_TIME",System.currentTimeMillis()).apply();
                    addBankCardVm.checkBankSms();
                });
            }else{
                cashierVm.paySms().observe(this,data->{
                    hideDialog();
                    if(data.isSuccess()){
                        SPUtils.instance().put("SP_SMS_WITHHOLD_BANK_TIME",System.currentTimeMillis()).apply();
                        addBankCardVm.checkBankSms();
                    }else{
                        ToastUtil.showToast(this,data.getMessage());
                    }
                });
            }
        });
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            // The check uses the untrimmed text, so spaces alone enable the button even though pay
            // receives the trimmed code.
            binding.btnPay.setEnabled(!s.toString().isEmpty());
            }
        });
        binding.btnPay.setOnClickListener(v -> {
            showLoadingDialog();
            cashierVm.pay(binding.etCode.getText().toString().trim()).observe(this, data -> {
                hideDialog();
                if(data.isSuccess()){
                    // Only the success flag of the status query is read here; no status value is
                    // compared.
                    cashierVm.queryPayOrderStatus(cashierVm.prePayId).observe(this,res->{
                        hideDialog();
                        if (res.isSuccess()) {
                            IAppService appService = ServiceManage.getInstance().getAppService();
                            // Example: orderNo A1, plateNumber B2 and noServiceAmount 12.5 append
                            // "&orderNo=A1&plateNumber=B2&amount=12.5" to the page URL; the amount
                            // sent is the one without the service fee.
                            StringBuilder sb = new StringBuilder(appService.createPageUrl("st_pay_success"));
                            sb.append("&")
                                    .append("orderNo=").append(cashierVm.orderNo).append("&")
                                    .append("plateNumber=").append(cashierVm.plateNumber).append("&")
                                    .append("amount=").append(cashierVm.noServiceAmount+"");
                            cashierVm.nextPage = sb.toString();
                            // unAppId is not assigned in this activity, so whatever CashierVm
                            // holds is passed.
                            appService.uriHandlePageForMP(mContext, cashierVm.nextPage, cashierVm.unAppId);
                            finish();
                        }else{
                            ToastUtil.showToast(this,res.getMessage());
                        }
                    });
                }else{
                    ToastUtil.showToast(this,data.getMessage());
                }
            });
        });
    }

    /**
     * 消息监听处理
     */
    private void observer(){
        // Zero or less restores the button; a positive value such as 45 shows "重新获取(45s)" and
        // keeps it disabled.
        addBankCardVm.smsTimeLiveData.observe(this,time->{
            if(time <= 0){
                binding.btnGetCode.setText("获取验证码");
                binding.btnGetCode.setEnabled(true);
            }else{
                binding.btnGetCode.setText("重新获取("+time+"s)");
                binding.btnGetCode.setEnabled(false);
            }
        });
    }
}
