/*
 * Lists the user's cards from AdvETCViewModel.getVehicleList and returns the tapped one to the
 * caller as the "card" extra with RESULT_OK, then closes. The whole list is replaced on each load,
 * with no paging.
 */
package com.zalvarex.module.advance.activity.function;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvCardInfo;
import com.zalvarex.module.advance.databinding.AdvItemActivitySwitchEtcBinding;
import com.zalvarex.module.advance.viewmodel.AdvETCViewModel;

import java.util.List;

/**
 * 换绑ETC
 */
public class AdvSwitchETCActivity extends YXTBaseTitleListActivity {
    AdvETCViewModel viewModel;
    List<AdvCardInfo> listCard;
    String oldEtcNo;

    @Override
    protected void initView() {
        viewBind = getViewDataBinding();
        super.initView();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        oldEtcNo = intent.getStringExtra("etcNo");
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(AdvETCViewModel.class);
        setTitleDate("更换车辆");
        setTitleColor(getResources().getColor(R.color.bg_color));
        // Sets 12dp of spacing between rows, converted to pixels for screen density.
        setInterval(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12));
        setRefresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getSelectCardList().observe(this, listIResultData -> {
            // On success the list is replaced; null data shows the no-data view, but an empty list
            // does not. On failure the old list stays and the network-error view is shown.
            if (listIResultData.isSuccess()) {
                showSuccess();
                listCard = listIResultData.getData();
                if (listCard == null) {
                    showNoDataView();
                }
                notifyDataSetChanged();
                finishRefresh(true);
            } else {
                finishRefresh(false);
                showNoNetWorkView();
            }
        });
    }

    @Override
    protected void initViewData() {
        showLoadingView();
        reloadData(rvData);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        viewModel.getVehicleList("54013");
    }

    @Override
    public int getCount() {
        return listCard == null ? 0 : listCard.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_switch_etc;
    }

    @Override
    public void onBindView(DefaultViewHolder viewHolder, int i, ViewDataBinding viewBind) {
        AdvItemActivitySwitchEtcBinding binding = (AdvItemActivitySwitchEtcBinding) viewBind;
        binding.setCard(listCard.get(i));
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        // The card is stored on the row and read back in the click, so a recycled row returns the
        // card bound to it last; the caller receives it in its result callback.
        binding.getRoot().setTag(listCard.get(i));
        binding.getRoot().setOnClickListener(v -> {
            AdvCardInfo advCardInfo = (AdvCardInfo) v.getTag();
            Intent intent = new Intent();
            intent.putExtra("card", advCardInfo);
            setResult(RESULT_OK, intent);
            finish();
        });

    }
}
