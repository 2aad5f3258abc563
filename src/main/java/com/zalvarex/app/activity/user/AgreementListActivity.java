/*
 * Lists the agreements for one entry, identified by the orderId and plateNum extras. Tapping a row
 * hands its url to MessageViewModel.uriHandle. Layout, spacing and reloading follow the same
 * pattern as the entry list: one request through SettingViewModel, with the result merged into
 * list by the base class.
 */
package com.zalvarex.app.activity.user;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.DensityUtil;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityItemAgreementBinding;
import com.zalvarex.app.res.AgreementRes;
import com.zalvarex.app.viewmodel.SettingViewModel;
import com.zalvarex.app.viewmodel.message.MessageViewModel;

import java.util.List;

public class AgreementListActivity extends BaseTitleListActivity {
    SettingViewModel viewModel;
    List<AgreementRes> list;
    String orderId;
    String plateNum;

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
                // A 15dp gap on the left, right and bottom of each row, plus the list's 15dp top
                // padding with clipping off, spaces the first row like the others. Content can
                // still scroll under the padding.
                outRect.left = DensityUtil.dip2px(mContext,15f);
                outRect.right = outRect.left;
                outRect.bottom = outRect.left;
            }
        });
        rvData.setPadding(0,DensityUtil.dip2px(mContext,15f),0,0);
        rvData.setClipToPadding(false);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Either extra may be null if the opener left it out. Both are passed as they are to
        // queryAgreementList.
        orderId = intent.getStringExtra("orderId");
        plateNum = intent.getStringExtra("plateNum");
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
        return R.layout.activity_item_agreement;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding v) {
        ActivityItemAgreementBinding binding = (ActivityItemAgreementBinding)v;
        AgreementRes agreementRes = list.get(position);
        binding.setItem(agreementRes);
        binding.getRoot().setOnClickListener(view->{
            MessageViewModel.uriHandle(mContext,agreementRes.url);
        });
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        page =1;
        // The loading view is shown only while the list is empty, so refreshing keeps the existing
        // rows on screen.
        if(getCount()==0){
            showLoadingView();
        }
        // Success and failure both go through netProcessing with the current list. Its result
        // replaces list before the adapter is refreshed.
        viewModel.queryAgreementList(orderId,plateNum).observe(this,result->{
            List<AgreementRes> data = result.getData();
            list = netProcessing(list,data,result.isSuccess());
            notifyDataSetChanged();
        });
    }
}
