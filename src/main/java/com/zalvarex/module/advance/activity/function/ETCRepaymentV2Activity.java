/*
 * Shows an ETC repayment's pending total with its fee breakdown and lets the user pay it in one
 * tap. initViewData asks WalletViewModel to query the repayment details, and the
 * ldRepaymentDetails observer registered in initListener renders them when they arrive. The button
 * reads the same LiveData value, so a tap before a positive totalAmountF has arrived only shows a
 * toast. The order it builds carries model 2 and splits the total into a recharge part and a
 * service fee. On success it opens the cashier route with the total in yuan.
 */
package com.zalvarex.module.advance.activity.function;

import android.app.Activity;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.request.BuildOrderRequest;
import com.zalvarex.module.advance.databinding.AdvActivityEtcRepaymentV2Binding;
import com.zalvarex.module.advance.viewmodel.WalletViewModel;

import java.math.BigDecimal;

/**
 * @描述 ETC余额自主还款页面
 */
public class ETCRepaymentV2Activity extends BaseTitleActivity {
    AdvActivityEtcRepaymentV2Binding binding;
    WalletViewModel walletViewModel;


    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_etc_repayment_v2;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityEtcRepaymentV2Binding) getViewDataBinding();


    }

    @Override
    protected void initData() {
        walletViewModel = getViewModel(WalletViewModel.class);
    }

    @Override
    protected void initViewData() {
        // Only starts the query; the result reaches the page through the ldRepaymentDetails
        // observer.
        walletViewModel.queryDeduRepaymentList();

    }

    @Override
    protected void initListener() {
        super.initListener();
        //当前余额ETC自动还款
        binding.btnRepayment.setOnClickListener(view -> {
            // Both a loaded value and a positive integer total in cents are required; a total of 0
            // counts as nothing to repay.
            if (walletViewModel.ldRepaymentDetails.getValue() != null
                    && walletViewModel.ldRepaymentDetails.getValue().totalAmountF > 0) {
                int weixinAmount = walletViewModel.ldRepaymentDetails.getValue().totalAmountF;
                // The cashier receives the full total in yuan, e.g. 12345 cents becomes 123.45.
                BigDecimal amount = AmountUtil.centToYuan(weixinAmount);
                int serviceFee = walletViewModel.ldRepaymentDetails.getValue().repayServiceFee;
                int periodicFee = walletViewModel.ldRepaymentDetails.getValue().periodicFee;
                int vipFee = walletViewModel.ldRepaymentDetails.getValue().vipFee;
                BuildOrderRequest request = new BuildOrderRequest();
                // The service fee is taken out of the recharge part and sent separately, while
                // periodicFee and vipFee are passed through without being subtracted. For example
                // a total of 10000 cents with a 300 cent service fee gives rechargeAmount 9700 and
                // repayServiceFee 300.
                request.rechargeAmount = weixinAmount - serviceFee;
                request.repayServiceFee = serviceFee;
                request.periodicFee = periodicFee;
                request.vipFee = vipFee;
                request.model = 2;
                showLoadingDialog();
                // The result is observed with mContext cast to a LifecycleOwner, so mContext has
                // to be one or the cast throws.
                walletViewModel.createPayment(request).observe((LifecycleOwner) mContext, result -> {
                    hideDialog();
                    if (result.isSuccess() && result.getData() != null) {
                        // On success the next page after the cashier is the repayment_pay_success
                        // page; on failure the loading dialog is still closed and the server
                        // message is shown.
                        String nextPage = ServiceManage.getInstance().getAppService().createPageUrl("repayment_pay_success");// 拼接成功页
                        ActivityJumpUtil.startActivity((Activity) mContext,
                                "/Bankcard/Cashier",
                                "payScene", "WALLET_RECHARGE",
                                "orderNo", result.getData().orderNo,
                                "prePayId", result.getData().preOrderId,
                                "amount", amount.floatValue(),
                                "nextPage", nextPage);
                    } else {
                        showToast(result.getMessage());
                    }
                });


            } else {
                showToast("未查询到待还款金额");
            }

        });

        // Nothing is updated when the details are null or totalAmount is empty, so the repayment
        // block keeps whatever visibility the layout gave it.
        walletViewModel.ldRepaymentDetails.observe((LifecycleOwner) mContext, repaymentDetailsInfo -> {
            if (repaymentDetailsInfo != null && !TextUtils.isEmpty(repaymentDetailsInfo.totalAmount)) {
                binding.llRepayment.setVisibility(View.VISIBLE);
                // Only the totalAmount substring is coloured red and enlarged 1.2 times.
                SpannableString spannableString = new SpannableString("待还总金额：" + repaymentDetailsInfo.totalAmount);
                TextSpanUtil.setSpanColor(spannableString, mContext.getResources().getColor(R.color.red), repaymentDetailsInfo.totalAmount);
                TextSpanUtil.setRelativeSizeSpan(spannableString, 1.2f, repaymentDetailsInfo.totalAmount);
                binding.tvRepayment.setText(spannableString);
                float transFee = 0;
                float overdueServiceFee = 0;
                float lockingGold = 0;
                // All three parses share one try, so one bad string leaves it and any later fee at
                // 0; e.g. an unparsable transFee also stops overdueServiceFee and lockingGold from
                // being read.
                try {
                    if (!TextUtils.isEmpty(repaymentDetailsInfo.transFee)) {
                        transFee = Float.parseFloat(repaymentDetailsInfo.transFee);
                    }
                    if (!TextUtils.isEmpty(repaymentDetailsInfo.overdueServiceFee)) {
                        overdueServiceFee = Float.parseFloat(repaymentDetailsInfo.overdueServiceFee);
                    }
                    if (!TextUtils.isEmpty(repaymentDetailsInfo.lockingGold)) {
                        lockingGold = Float.parseFloat(repaymentDetailsInfo.lockingGold);
                    }
                } catch (Exception e) {
                    //解析失败的费用按0处理
                }
                //还款费用提示
                if (!TextUtils.isEmpty(repaymentDetailsInfo.repayFeeTips)) {
                    binding.tvRepayFeeTips.setText(repaymentDetailsInfo.repayFeeTips);
                    binding.tvRepayFeeTips.setVisibility(View.VISIBLE);
                } else {
                    binding.tvRepayFeeTips.setVisibility(View.GONE);
                }
                //还款手续费
                if (overdueServiceFee > 0) {
                    // The parsed float only decides visibility; the row shows the server string as
                    // given, and the lockingGold row below works the same way.
                    binding.tvRepaymentServiceFee.setText(repaymentDetailsInfo.overdueServiceFee);
                    binding.viewRepaymentServiceFee.setVisibility(View.VISIBLE);
                } else {
                    binding.viewRepaymentServiceFee.setVisibility(View.GONE);
                }
                //逾期手续费
                if (lockingGold > 0) {
                    binding.tvOverdueServiceFee.setText(repaymentDetailsInfo.lockingGold);
                    binding.viewOverdueServiceFee.setVisibility(View.VISIBLE);
                } else {
                    binding.viewOverdueServiceFee.setVisibility(View.GONE);
                }
                //vip手续费
                if (repaymentDetailsInfo.periodicFee > 0) {
                    // periodicFee and vipFee are integer cents, formatted to yuan with a ¥ prefix,
                    // unlike the string fees, which are shown unchanged.
                    binding.viewVipServiceFee.setVisibility(View.VISIBLE);
                    binding.tvVipServiceFee.setText("¥" + AmountUtil.centToYuanString(repaymentDetailsInfo.periodicFee));
                } else {
                    binding.viewVipServiceFee.setVisibility(View.GONE);
                }

                //vip卡费
                if (repaymentDetailsInfo.vipFee > 0) {
                    binding.viewVipCardFee.setVisibility(View.VISIBLE);
                    binding.tvVipCardFee.setText("¥" + AmountUtil.centToYuanString(repaymentDetailsInfo.vipFee));
                } else {
                    binding.viewVipCardFee.setVisibility(View.GONE);
                }

                //通行费
                if (transFee > 0) {
                    // A transFee of 0, or one that failed to parse, hides the toll row.
                    binding.tvToll.setText(repaymentDetailsInfo.transFee);
                    binding.viewToll.setVisibility(View.VISIBLE);
                } else {
                    binding.viewToll.setVisibility(View.GONE);
                }

            }

        });
    }
}
