/*
 * Lists agreement entries, each carrying an order id and a plate number, fetched in one request
 * through SettingViewModel. Tapping an entry opens AgreementListActivity with that order id and
 * plate number as extras. Rows are data-bound to the AgreementCarRes items held in list.
 */
package com.zalvarex.app.activity.user;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.DensityUtil;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityItemAgreementCarBinding;
import com.zalvarex.app.res.AgreementCarRes;
import com.zalvarex.app.viewmodel.SettingViewModel;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.List;

@Route(path = "/app/ACTIVITY_AGREEMENT_CAR_LIST")
public class AgreementCarListActivity extends BaseTitleListActivity {
    SettingViewModel viewModel;
    List<AgreementCarRes> list;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("用户服务协议", R.drawable.icon_back, 0);
        viewRefreshLayout.setEnableRefresh(true);
        viewRefreshLayout.setEnableLoadMore(true);
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets a 15dp gap on its left, right and bottom. The list's 15dp top
                // padding, with clipping off, gives the first row the same gap above it while
                // still letting rows scroll through that area.
                outRect.left = DensityUtil.dip2px(mContext,15f);
                outRect.right = outRect.left;
                outRect.bottom = outRect.left;
            }
        });
        rvData.setPadding(0,DensityUtil.dip2px(mContext,15f),0,0);
        rvData.setClipToPadding(false);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(SettingViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();

        reloadData(rvData);
    }

    @Override
    public int getCount() {
        // list is null until the first response arrives, which counts as zero rows.
        return list == null?0:list.size();
    }

    @Override
    public int getItemLayout(int itemViewType) {
        return R.layout.activity_item_agreement_car;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding v) {
        ActivityItemAgreementCarBinding binding = (ActivityItemAgreementCarBinding)v;
        AgreementCarRes agreementCarRes = list.get(position);
        binding.setItem(agreementCarRes);
        binding.getRoot().setOnClickListener(view->{
            ActivityJumpUtil.startActivity((Activity)mContext,AgreementListActivity.class,"orderId",agreementCarRes.orderId,"plateNum",agreementCarRes.plateNumber);
        });
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        page =1;
        // The full-screen loading view appears only when no rows are shown yet, so a
        // pull-to-refresh keeps the current rows visible.
        if(getCount()==0){
            showLoadingView();
        }
        // Every response, successful or not, goes through the base class's netProcessing together
        // with the current list. Its return value becomes the new list before the adapter is
        // refreshed.
        viewModel.queryAgreementCarList().observe(this,result->{
            List<AgreementCarRes> data = result.getData();
            list = netProcessing(list,data,result.isSuccess());
            notifyDataSetChanged();
        });
    }
}
