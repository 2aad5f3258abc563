/*
 * Shows the details of a single wallet record. The record either arrives as the "record" intent
 * extra or, when that is missing, is fetched by orderNo through WalletViewModel. The observer
 * registered in initListener stores the fetched record and re-renders the screen. initWalletView
 * fills the amount header and rebuilds the list of key/value rows according to operateType. It
 * needs the binding from initView and the adapter from initData, and the observer relies on
 * walletViewModel from initData.
 */
package com.zalvarex.module.advance.activity.function;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.module.advance.BR;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.KeyValueBean;
import com.zalvarex.module.advance.bean.WalletRecordInfo;
import com.zalvarex.module.advance.databinding.AdvActivityAccountDetailsBinding;
import com.zalvarex.module.advance.viewmodel.WalletViewModel;

/**
 * 账单明细
 */
public class AccountDetailsActivity extends BaseTitleActivity {


    AdvActivityAccountDetailsBinding binding;

    /**
     * Used only to fetch the record when no record was passed in the intent.
     */
    String orderNo;

    DefaultAdapter defaultAdapter;

    /**
     * Set either from the intent or from a successful fetch, and replaced as a whole on each
     * response.
     */
    WalletRecordInfo walletRecordInfo;

    WalletViewModel walletViewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_account_details;
    }

    @Override
    protected void initView() {
        setTitleDate("账单明细", R.drawable.icon_back, 0);

        binding = (AdvActivityAccountDetailsBinding) getViewDataBinding();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 20 dp gap, converted to pixels, below every row.
                outRect.bottom = DensityUtil.dip2px(AccountDetailsActivity.this, 20);
            }
        });

        binding.rvData.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);

        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            // getParcelableExtra returns null when the extra is absent, which leads initViewData
            // to fetch the record.
            walletRecordInfo = intent.getParcelableExtra("record");
        }
    }

    @Override
    protected void initData() {
        walletViewModel = getViewModel(WalletViewModel.class);

        // initWalletView clears and fills this adapter, so it must exist before the first render.
        binding.rvData.setAdapter(defaultAdapter = new DefaultAdapter(this));
    }

    @Override
    protected void initListener() {
        super.initListener();

        walletViewModel.getWalletRecord().observe(this, resData -> {
            // On failure the toast shows the server message and whatever is already displayed
            // stays unchanged.
            if (!resData.isSuccess()) {
                showToast(resData.getMessage());
                return;
            }

            walletRecordInfo = resData.getData();
            initWalletView();
        });
    }

    @Override
    protected void initViewData() {
        // The fetch is made only when no record was passed. The call below then returns early, and
        // the observer renders the record once it arrives.
        if (walletRecordInfo == null) {
            walletViewModel.queryWalletAccountRecordInfo(orderNo);
        }
        initWalletView();
    }

    public void initWalletView() {
        if (walletRecordInfo == null) return;

        binding.tvAmount.setText(walletRecordInfo.getOperateTypeText() + AmountUtil.centToYuanString(walletRecordInfo.amount));
        // A null description gives an empty label; otherwise the description is followed by the
        // "(元)" unit suffix.
        binding.tvName.setText(walletRecordInfo.getSimpleDes() == null ? "" : walletRecordInfo.getSimpleDes() + "(元)");

        // Clearing first stops a re-render after a fetch from duplicating rows.
        defaultAdapter.clear();

        // Both recharge types are coloured yellow and show four rows: channel, channel fee,
        // service fee and payment time.
        if (walletRecordInfo.operateType == WalletRecordInfo.OPERATE_TYPE_RECHARGE || walletRecordInfo.operateType == WalletRecordInfo.OPERATE_TYPE_RECHARGE_OFFSET) {

            binding.tvAmount.setTextColor(getResources().getColor(R.color.yellow));

            defaultAdapter.addItem(new KeyValueBean("支付通道", walletRecordInfo.payChannelDesc), R.layout.adv_item_activity_account_details, BR.item);
            defaultAdapter.addItem(new KeyValueBean("通道费", AmountUtil.centToYuanString(walletRecordInfo.rateFee)), R.layout.adv_item_activity_account_details, BR.item);
            defaultAdapter.addItem(new KeyValueBean("通行还款服务费", AmountUtil.centToYuanString(walletRecordInfo.repayServiceFee)), R.layout.adv_item_activity_account_details, BR.item);
            defaultAdapter.addItem(new KeyValueBean("支付时间", walletRecordInfo.operateTime), R.layout.adv_item_activity_account_details, BR.item);
        } else if (walletRecordInfo.operateType == WalletRecordInfo.OPERATE_TYPE_DEDUCT || walletRecordInfo.operateType == WalletRecordInfo.OPERATE_TYPE_REFUND_1 || walletRecordInfo.operateType == WalletRecordInfo.OPERATE_DEDUCTION_BONUS) {

            binding.tvAmount.setTextColor(getResources().getColor(R.color.red));

            defaultAdapter.addItem(new KeyValueBean("扣费时间", walletRecordInfo.operateTime), R.layout.adv_item_activity_account_details, BR.item);
            // Commas become line breaks, so an operateDes of "a,b" shows on two lines.
            defaultAdapter.addItem(new KeyValueBean("扣费详情", walletRecordInfo.operateDes.replace(",", "\n")), R.layout.adv_item_activity_account_details, BR.item);

        } else if (walletRecordInfo.operateType == WalletRecordInfo.OPERATE_TYPE_REFUND) {

            binding.tvAmount.setTextColor(getResources().getColor(R.color.red));

            defaultAdapter.addItem(new KeyValueBean("退费时间", walletRecordInfo.operateTime), R.layout.adv_item_activity_account_details, BR.item);
            defaultAdapter.addItem(new KeyValueBean("退费详情", walletRecordInfo.operateDes.replace(",", "\n")), R.layout.adv_item_activity_account_details, BR.item);
        } else if (walletRecordInfo.operateType == WalletRecordInfo.ADV_WITHOLDING_BONUS) {

            binding.tvAmount.setTextColor(getResources().getColor(R.color.red));

            defaultAdapter.addItem(new KeyValueBean("扣费时间", walletRecordInfo.operateTime), R.layout.adv_item_activity_account_details, BR.item);
            defaultAdapter.addItem(new KeyValueBean("扣费详情", walletRecordInfo.operateDes.replace(",", "\n")), R.layout.adv_item_activity_account_details, BR.item);
        }
    }
}
