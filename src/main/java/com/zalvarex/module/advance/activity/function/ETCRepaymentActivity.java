/*
 * Lets the user repay an ETC balance by tapping one of six preset amounts or typing an amount,
 * then creates a payment order and opens the cashier page. initView lays out the preset grid, and
 * initData builds the preset list and its RechargeAdapter. initListener casts that adapter back,
 * so it relies on initData having run first. A grid tap clears the text field and typing clears
 * the preset, so the button normally sees only one of them, and a selected preset wins. A valid
 * amount goes to showRechargeDialog, which converts it to cents for the order and hands the yuan
 * value to the cashier route.
 */
package com.zalvarex.module.advance.activity.function;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DensityUtil;
import com.base.library.viewListener.LimitInputTextWatcher;
import com.zalvarex.common.bean.RechargeAmountBean;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.adapter.RechargeAdapter;
import com.zalvarex.module.advance.bean.request.BuildOrderRequest;
import com.zalvarex.module.advance.databinding.AdvActivityEtcRepaymentBinding;
import com.zalvarex.module.advance.viewmodel.DebitHomeViewModel;
import com.zalvarex.module.advance.viewmodel.WalletViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 ETC余额自主还款页面
 */
public class ETCRepaymentActivity extends BaseTitleActivity {
    AdvActivityEtcRepaymentBinding binding;
    DebitHomeViewModel viewModel;
    WalletViewModel walletViewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_etc_repayment;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityEtcRepaymentBinding) getViewDataBinding();
        setTitleColor(Color.WHITE);
        setTitleDate("ETC还款", R.drawable.icon_back, 0);
        // Vertical scrolling is turned off so the grid does not scroll on its own; the six presets
        // lay out as two rows of three.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.rvRecharge.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dip2px(mContext, 10);
                outRect.bottom = DensityUtil.dip2px(mContext, 10);
            }
        });

        binding.rvRecharge.setLayoutManager(mGridLayoutManager);
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(DebitHomeViewModel.class);
        walletViewModel = getViewModel(WalletViewModel.class);
        // Preset amounts are in yuan; the button reads the selected bean's amount directly as the
        // repayment value.
        List<RechargeAmountBean> mRechargeAmountList = new ArrayList<>();
        mRechargeAmountList.add(new RechargeAmountBean(100, "元"));
        mRechargeAmountList.add(new RechargeAmountBean(200, "元"));
        mRechargeAmountList.add(new RechargeAmountBean(500, "元"));
        mRechargeAmountList.add(new RechargeAmountBean(1000, "元"));
        mRechargeAmountList.add(new RechargeAmountBean(2000, "元"));
        mRechargeAmountList.add(new RechargeAmountBean(3000, "元"));
        binding.rvRecharge.setAdapter(new RechargeAdapter((Activity) mContext,mRechargeAmountList));
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initListener() {
        super.initListener();

        ((RechargeAdapter) binding.rvRecharge.getAdapter()).setOnAmountListener(new RechargeAdapter.OnAmountListener() {
            @Override
            public void onItemClick(View itmeView) {
                // A true result from showLoginDialog stops the tap here, before the field is
                // cleared or the event is logged.
                if (ServiceManage.getInstance().getUserService().showLoginDialog(mContext)){
                    return;
                }
                // Clearing the typed amount leaves the preset as the only input, and the refresh
                // redraws the grid.
                binding.etRecharge.setText("");
                binding.rvRecharge.getAdapter().notifyDataSetChanged();
                ConfigStatistics.onEventObject(mContext, "event_13");
            }
        });
        // The pattern matches any digit after the second decimal place and a dot at the start of
        // the text, such as the 9 in 1.239.
        binding.etRecharge.addTextChangedListener(new LimitInputTextWatcher(binding.etRecharge, "(?<=\\.[0-9]{2,100})[0-9]|^\\.") {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                RechargeAdapter amountListAdapter = (RechargeAdapter) binding.rvRecharge.getAdapter();
                // Empty text returns early, so the setText("") done after a grid tap does not wipe
                // the preset that tap chose; any non-empty typing drops the preset.
                if (s.length() == 0) return;
                if (amountListAdapter.getSelectAmount() != null) {
                    amountListAdapter.clearSelectAmount();
                }
            }
        });

        binding.btnRecharge.setOnClickListener(view -> {
            if (ServiceManage.getInstance().getUserService().showLoginDialog(mContext)){
                return;
            }

            RechargeAdapter amountListAdapter = (RechargeAdapter) binding.rvRecharge.getAdapter();
            // Neither a preset nor typed text means there is nothing to repay.
            if (amountListAdapter.getSelectAmount() == null && TextUtils.isEmpty(binding.etRecharge.getText())) {
                showToast("请选择或输入您要还款的金额");
                return;
            }
            float amount;
            // A selected preset takes precedence over the text field.
            if (amountListAdapter.getSelectAmount() != null) {
                amount = amountListAdapter.getSelectAmount().amount;
            } else {
                try {
                    // Text that is not a valid float, for example 1.2.3, throws here and aborts
                    // with a toast.
                    amount = Float.parseFloat(binding.etRecharge.getText().toString());
                } catch (Exception e) {
                    showToast("请输入正确的金额");
                    return;
                }
            }
            // Zero and negative amounts are rejected here for every user, including whitelisted
            // phones.
            if (amount <= 0){
                showToast("还款金额范围必须大于0元小于49900元");
                return;
            }
            // Amounts from 0.01 to 49900 inclusive pass, and a whitelisted phone skips both
            // bounds. For example 0.005 and 50000 are refused unless isWhitePhone() is true, while
            // exactly 49900 is accepted.
            if ((!(amount < 0.01F) && !(amount > 49900))||ServiceManage.getInstance().getAppService().isWhitePhone()){
                showRechargeDialog(amount);
                // The field is cleared once the order request has been started.
                binding.etRecharge.setText("");
                ConfigStatistics.onEventObject(mContext, "event_14");
            }else {
                showToast("还款金额范围必须大于0元小于49900元");
            }
        });
    }


    //创建还款订单并跳转收银台
    public void showRechargeDialog(float amount) {
        // This order carries model 1 and zero service and periodic fees; only the converted amount
        // varies.
        BuildOrderRequest buildOrderRequest = new BuildOrderRequest();
        buildOrderRequest.model=1;
        // Yuan becomes cents by rounding to the nearest cent, e.g. 12.5 gives 1250.
        buildOrderRequest.rechargeAmount = Math.round(amount*100);
        buildOrderRequest.repayServiceFee=0;
        buildOrderRequest.periodicFee=0;
        showLoadingDialog();
        // The loading dialog is closed on every result. On success the cashier gets the order
        // number, prepay id and the original yuan amount, with an account_details page as the next
        // page; otherwise the server message is shown.
        walletViewModel.createPayment(buildOrderRequest).observe(this, result -> {
            hideDialog();
            if (result.isSuccess() && result.getData() != null) {
                String nextPage = ServiceManage.getInstance().getAppService().createPageUrl("account_details");// 拼接成功页
                ActivityJumpUtil.startActivity((Activity) mContext,
                        "/Bankcard/Cashier",
                        "payScene", "WALLET_RECHARGE",
                        "orderNo", result.getData().orderNo,
                        "prePayId", result.getData().preOrderId,
                        "amount", amount,
                        "nextPage", nextPage);
            } else {
                showToast(result.getMessage());
            }
        });
    }

}
