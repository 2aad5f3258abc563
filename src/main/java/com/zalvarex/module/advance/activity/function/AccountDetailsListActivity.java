/*
 * Shows a paged list of wallet records under a header bound to the user service, the current
 * wallet and a warning summary. reloadData asks WalletViewModel for the next page, and on the
 * first load it also refreshes the wallet info and the summary. The record-list observer merges
 * each response into list through netProcessing and redraws. Clicking a row opens
 * AccountDetailsActivity with both the orderNo and the record itself, so that screen has no need
 * to fetch it again.
 */
package com.zalvarex.module.advance.activity.function;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.WalletInfo;
import com.zalvarex.module.advance.bean.WalletRecordInfo;
import com.zalvarex.module.advance.bean.WarningSummary;
import com.zalvarex.module.advance.databinding.AdvActivityAccountDetailsListBinding;
import com.zalvarex.module.advance.databinding.AdvItemActivityAccountDetailsListBinding;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;
import com.zalvarex.module.advance.viewmodel.WalletViewModel;

import java.util.List;

/**
 * 账单明细
 */
@Route(path = "/Advance/ACTIVITY_ACCOUNT_DETAILS_LIST")
public class AccountDetailsListActivity extends YXTBaseTitleListActivity {


    AdvActivityAccountDetailsListBinding binding;

    /**
     * Null until the first response arrives; getCount reports 0 until then.
     */
    List<WalletRecordInfo> list;

    WalletViewModel viewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_account_details_list;
    }

    @Override
    protected void initView() {
        super.initView();

        binding = (AdvActivityAccountDetailsListBinding) getViewDataBinding();
        setTitleDate("账户详情", R.drawable.icon_back, 0);
        setTitleColor(getResources().getColor(R.color.bg_color));

        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initData() {
        super.initData();
        binding.setUser(ServiceManage.getInstance().getUserService());
        // Gives an initial wallet snapshot; the observer in initListener rebinds it whenever it
        // changes.
        binding.setWallet(UserWalletLiveData.getInstance().getValue());
        viewModel = getViewModel(WalletViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();

        viewModel.getWalletRecordList().observe(this, listResData -> {
            // netProcessing receives the previous list, the new page and the success flag, and
            // returns the list to keep.
            list = netProcessing(list, listResData.getData(), listResData.isSuccess());
            notifyDataSetChanged();
        });

        UserWalletLiveData.getInstance().observe(this, new Observer<WalletInfo>() {
            @Override
            public void onChanged(WalletInfo walletInfo) {
                binding.setWallet(UserWalletLiveData.getInstance().getValue());
            }
        });

        viewModel.getLiveDataCarParwaningSummary().observe(this, new Observer<WarningSummary>() {
            @Override
            public void onChanged(WarningSummary list) {
                // A null summary is ignored, so the last bound summary stays visible.
                if (list != null) {
                    binding.setSummary(list);
                }
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        reloadData(rvData);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_account_details_list;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemActivityAccountDetailsListBinding binding = (AdvItemActivityAccountDetailsListBinding) viewBind;

        // The divider is hidden on the first row only.
        binding.viewDiving.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        WalletRecordInfo walletRecordInfo = list.get(position);

        binding.tvAmount.setText(walletRecordInfo.getOperateTypeText() + AmountUtil.centToYuanString(walletRecordInfo.amount));

        // Only OPERATE_TYPE_RECHARGE is coloured yellow here; every other type is red, including
        // RECHARGE_OFFSET, which the detail screen colours yellow.
        if (walletRecordInfo.operateType == WalletRecordInfo.OPERATE_TYPE_RECHARGE) {
            binding.tvAmount.setTextColor(getResources().getColor(R.color.yellow));
        } else {
            binding.tvAmount.setTextColor(getResources().getColor(R.color.red));

        }
        binding.setItem(walletRecordInfo);

        // The record is stored as the row's tag, so the click reads the record bound at click time
        // even when row views are reused.
        binding.getRoot().setTag(walletRecordInfo);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletRecordInfo info = (WalletRecordInfo) v.getTag();
                // Passing the record lets AccountDetailsActivity skip its fetch.
                ActivityJumpUtil.startActivity(AccountDetailsListActivity.this, AccountDetailsActivity.class, "orderNo", info.orderNo, "record", info);
            }
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // A page of 0 marks the first load, so the wallet info and warning summary are refreshed
        // only then.
        if (page == 0) {
            viewModel.netWalletInfo();

            viewModel.queryCarParwaningDetails();
        }
        // The pre-increment means that when page is 0 the request asks for page 1 and page becomes
        // 1; the next load asks for page 2. The type filter string is sent unchanged.
        viewModel.netQueryRechargeRecordList("1,2,4", ++page);
    }
}
