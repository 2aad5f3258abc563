/*
 * Shows the wallet's payment and repayment records in pages, under a header bound to the user, the
 * wallet and a warning summary. reloadData drives the loading. While page is still 0 it also
 * refreshes the wallet and the summary, and on every call it requests the next record page. Three
 * observers feed the screen: the record list merges pages through netProcessing,
 * UserWalletLiveData rebinds the header, and the summary is bound only when it is non-null.
 * Tapping a row's details button opens AccountDetailsActivity for that record, and the warning
 * link opens a web page built from the wallet number and the user token.
 */
package com.zalvarex.module.advance.activity.function;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.AmountUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_handle.WarningWebActivity;
import com.zalvarex.module.advance.bean.WalletRecordInfo;
import com.zalvarex.module.advance.databinding.AdvActivityRechargeRecordBinding;
import com.zalvarex.module.advance.databinding.AdvItemActivityRechargeRecordBinding;
import com.zalvarex.module.advance.livedata.UserWalletLiveData;
import com.zalvarex.module.advance.viewmodel.WalletViewModel;

import java.util.List;

@Route(path = "/Advance/AdvanceRechargeRecordActivity")
public class AdvanceRechargeRecordActivity extends YXTBaseTitleListActivity {
    AdvActivityRechargeRecordBinding binding;
    WalletViewModel viewModel;
    List<WalletRecordInfo> list;
    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_recharge_record;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (AdvActivityRechargeRecordBinding) getViewDataBinding();

        setTitleDate("支付还款记录", R.drawable.icon_back, 0);
        setTitleColor(getResources().getColor(R.color.bg_color));
        // Each record item gets 15dp of space on its left, right and bottom.
        binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int space = DensityUtil.dip2px(AdvanceRechargeRecordActivity.this,15);
                outRect.left = space;
                outRect.right = space;
                outRect.bottom = space;
            }
        });

        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initData() {
        super.initData();
        // Binds whatever wallet snapshot exists now; the UserWalletLiveData observer in
        // initListener rebinds it when a refreshed value arrives.
        binding.setUser(ServiceManage.getInstance().getUserService());
        binding.setData(UserWalletLiveData.getInstance().getValue());
        viewModel = getViewModel(WalletViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The first call runs while page is still 0, so it loads the wallet and the summary along
        // with the first record page.
        reloadData(rvData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getWalletRecordList().observe(this, iResultData -> {
            list = netProcessing(list,iResultData.getData(),iResultData.isSuccess());
            notifyDataSetChanged();
        });

        binding.tvWarning.setOnClickListener(v -> {

            // The wallet value must be non-null when the link is tapped, or reading walletNo
            // fails.
            String walletNo = UserWalletLiveData.getInstance().getValue().walletNo;
            String token = ServiceManage.getInstance().getUserService().getUserToken();
            // env is "planPro" on a pro release build, "" on a test build, and "pro" otherwise.
            // For example, a build that is neither a pro release nor a test build opens the page
            // with env=pro.
            String env = UrlConfig.isProRelease()?"planPro":(UrlConfig.isTest()?"":"pro");
            String url = String.format("https://oss.example/app/riskPolicyV5/index.html?walletNo=%s&token=%s&env=%s",walletNo,token,env);
                ActivityJumpUtil.startActivity(AdvanceRechargeRecordActivity.this, WarningWebActivity.class,
                        "url",url,
                        "title","奖励政策及使用说明");

        });

        UserWalletLiveData.getInstance().observe(this, walletInfo -> {
            binding.setData(UserWalletLiveData.getInstance().getValue());
        });

        // A null summary is ignored, so the last bound summary stays on screen.
        viewModel.getLiveDataCarParwaningSummary().observe(this, warningSummary -> {
            if (warningSummary != null){
                binding.setSummary(warningSummary);
            }
        });
    }

    @Override
    public int getCount() {
        if (list == null){
            return 0;
        }else {
            return list.size();
        }
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_recharge_record;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemActivityRechargeRecordBinding binding = (AdvItemActivityRechargeRecordBinding) viewBind;
        WalletRecordInfo info = list.get(position);
        // The row text is the operate-type label followed by the amount formatted by
        // AmountUtil.centToYuanString.
        binding.tvAmount.setText(info.getOperateTypeText() + AmountUtil.centToYuanString(info.amount));
        binding.tvDate.setText(info.operateTime);
        // The record is stored on the button, so the click handler reads it back from the view
        // instead of from a captured position.
        binding.btnDetails.setTag(info);
        binding.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WalletRecordInfo record = (WalletRecordInfo) v.getTag();
                ActivityJumpUtil.startActivity(AdvanceRechargeRecordActivity.this, AccountDetailsActivity.class,"orderNo",record.orderNo,"record",record);
            }
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // Wallet and summary data are fetched only with the first page, so load-more requests
        // fetch records alone.
        if (page == 0){
            viewModel.netWalletInfo();
            viewModel.queryCarParwaningDetails();
        }
        // The type argument is always "1" here, and ++page makes the first call request page 1.
        viewModel.netQueryRechargeRecordList("1",++page);
    }
}
