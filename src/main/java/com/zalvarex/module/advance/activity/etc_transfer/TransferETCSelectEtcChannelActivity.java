/*
 * Shows the ETC channels available for an order and sends the user to the identity screen that
 * matches the chosen channel. initIntent stores the order id and old plate. initViewData writes
 * the tips and calls reloadData, which queries TransferETCViewModel and saves the result in
 * viewModel.listETCChannel. getCount and onBindView both read that shared list. viewModel has to
 * be assigned in initData before reloadData or getCount runs, because both dereference it.
 */
package com.zalvarex.module.advance.activity.etc_transfer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.StringUtils;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.EtcChannelBean;
import com.zalvarex.module.advance.databinding.AdvActivityTransferEtcSelectEtcChannelBinding;
import com.zalvarex.module.advance.databinding.AdvItemActivityTransferEtcChannelBinding;
import com.zalvarex.module.advance.viewmodel.transferETC.TransferETCViewModel;

public class TransferETCSelectEtcChannelActivity extends BaseTitleListActivity {
    String etcOrderId;
    String plateNumber;
    AdvActivityTransferEtcSelectEtcChannelBinding binding;
    TransferETCViewModel viewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_transfer_etc_select_etc_channel;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (AdvActivityTransferEtcSelectEtcChannelBinding) getViewDataBinding();
        setTitleDate("新车办理");
        // Vertical scrolling is turned off in the layout manager, so the list cannot scroll on its
        // own and every row is laid out in full.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvData.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(TransferETCViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        etcOrderId = intent.getStringExtra("etcOrderId");
        plateNumber = intent.getStringExtra("plateNumber");
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // The tips name the old plate only when one was passed in; otherwise they fall back to
        // generic wording.
        if (TextUtils.isEmpty(plateNumber)) {
            binding.tvTips.setText("1、当您新车办理成功后，旧车牌的etc将被直接注销无法使用，旧车牌上拥有的未使用完的权益，将为您迁移至新车牌上继续使用。\n2、各卡类型全国通行普享95折起");
        } else {
            binding.tvTips.setText("1、当您新车办理成功后，" + plateNumber + "(旧车牌)的etc将被直接注销无法使用，旧车牌上拥有的未使用完的权益，将为您迁移至新车牌上继续使用。\n2、各卡类型全国通行普享95折起");
        }
        reloadData(rvData);
    }

    @Override
    public int getCount() {
        // Returns 0 until the first successful load replaces the null list, so the adapter can be
        // asked for its count safely before any data exists.
        return viewModel.listETCChannel == null ? 0 : viewModel.listETCChannel.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_transfer_etc_channel;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemActivityTransferEtcChannelBinding binding = (AdvItemActivityTransferEtcChannelBinding) viewBind;
        EtcChannelBean etcChannelBean = viewModel.listETCChannel.get(position);
        binding.setItem(etcChannelBean);
        binding.btnNext.setOnClickListener(v -> {
            // All incoming extras are forwarded, so the next screen also gets etcOrderId and
            // plateNumber, with newEtcTypeId added for the chosen row.
            Bundle bundle = getIntent().getExtras();
            // A null class means the factory knows no screen for this etcTypeId, and the user is
            // asked to upgrade the app instead of navigating.
            Class clazz = TransferETCJumpFactory.getTransferETCIdentityClass(etcChannelBean.etcTypeId);
            bundle.putString("newEtcTypeId", etcChannelBean.etcTypeId);
            if (clazz != null) {
                ActivityJumpUtil.startActivity((Activity) mContext, clazz, bundle);
            }else{
                showToast("请升级APP到最新版本");
            }
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // The full-screen loading view appears only when nothing is cached yet, so a refresh keeps
        // the existing rows visible while it runs.
        if (StringUtils.isListEmpty(viewModel.listETCChannel)) {
            showLoadingView();
        }
        viewModel.queryTransferETCChannel(etcOrderId).observe(this, etcChannelBeanDataIResultData -> {
            if (etcChannelBeanDataIResultData.isSuccess()) {
                finishRefresh(true);
                // A null or empty result shows the no-data view and leaves any previously loaded
                // list in place.
                if (etcChannelBeanDataIResultData.getData() == null || etcChannelBeanDataIResultData.getData().size() == 0) {
                    showNoDataView();
                } else {
                    viewModel.listETCChannel = etcChannelBeanDataIResultData.getData();
                    showSuccess();
                    notifyDataSetChanged();
                }
            } else {
                // On failure the refresh is ended as unsuccessful and the server message is shown
                // in the error view.
                finishRefresh(false);
                showErrorView(etcChannelBeanDataIResultData.getMessage());
            }
        });
    }
}
