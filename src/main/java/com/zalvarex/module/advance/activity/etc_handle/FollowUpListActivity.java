/*
 * Shows a paged, refreshable list of follow-up visit records. reloadData moves the page counter
 * forward and asks FollowUpViewModel for that page. The observer merges each reply into
 * viewModel.listFollowUp through netProcessing, and the adapter methods then read from that list.
 * Tapping a row opens the web screen route with that record's return-visit URL.
 */
package com.zalvarex.module.advance.activity.etc_handle;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvActivityItemFollowUpListBinding;
import com.zalvarex.module.advance.viewmodel.FollowUpViewModel;

import java.util.List;

@Route(path = "/Advance/ACTIVITY_FOLLOW_UP_LIST")
public class FollowUpListActivity extends BaseTitleListActivity {

    FollowUpViewModel viewModel;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("会员综合权益办理回访",R.drawable.icon_back,0);
        viewRefreshLayout.setEnableRefresh(true);
        viewRefreshLayout.setEnableLoadMore(true);
        // Each item gets a 15 dp margin on the left, right and bottom.
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = DensityUtil.dip2px(mContext, 15f);
                outRect.right = outRect.left;
                outRect.bottom = outRect.left;
            }
        });

        // A 15 dp top padding with clipToPadding off gives the first item a top gap while letting
        // rows scroll under the padding.
        rvData.setPadding(0, DensityUtil.dip2px(mContext, 15f), 0, 0);
        rvData.setClipToPadding(false);

    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(FollowUpViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getLdFollowUpList().observe(this, data -> {
            // A reply without data passes a null list, and netProcessing decides from it and the
            // success flag what the held list becomes.
            List list = data.getData() == null ? null : data.getData().getList();
            viewModel.listFollowUp = netProcessing(viewModel.listFollowUp, list, data.isSuccess());
            notifyDataSetChanged();
        });

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        reloadData(rvData);
    }

    @Override
    public int getCount() {
        // A null list counts as 0 rows before the first reply arrives.
        return viewModel.listFollowUp == null ? 0 : viewModel.listFollowUp.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_activity_item_follow_up_list;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvActivityItemFollowUpListBinding binding = (AdvActivityItemFollowUpListBinding) viewBind;
        binding.setItem(viewModel.listFollowUp.get(position));
        // The click reads the row at the position captured at bind time; records without a URL
        // ignore the tap.
        binding.getRoot().setOnClickListener(v -> {
            String url = viewModel.listFollowUp.get(position).getReturnVisitUrl();
            if (url == null) return;
            ActivityJumpUtil.startActivity((Activity) mContext, "/app/WebActivity", "url", url, "title", "会员综合权益办理回访");
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // The full loading view shows only while nothing is listed, so later page loads keep the
        // current rows visible.
        if (StringUtils.isListEmpty(viewModel.listFollowUp)) showLoadingView();
        // page is incremented before the call, so each request sends the next page number.
        viewModel.netFollowUpList(++page);
    }
}
