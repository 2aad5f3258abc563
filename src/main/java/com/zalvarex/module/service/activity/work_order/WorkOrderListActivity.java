/*
 * Shows the user's service work orders as a paged, pull-to-refresh list of cards. Each card holds
 * key/value rows in its own nested list, plus action buttons chosen by the order's userStatus.
 * Pages come from WorkOrderViewModel through reloadData, which stores the result in the view
 * model's listWorkOrder. getCount and onBindView both read that one list. An optional "selectId"
 * extra highlights one order, and the list scrolls to it once, after the first page arrives. Card
 * buttons open the progress, credential and replenish screens or call confirm and netUrge, whose
 * success paths reload or rebind the list.
 */
package com.zalvarex.module.service.activity.work_order;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.BR;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.http.model.ListData;
import com.base.library.util.DensityUtil;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.StringUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.WorkOrderBean;
import com.zalvarex.module.service.databinding.ServiceItemActivityWorkOrderBinding;
import com.zalvarex.module.service.viewmodel.WorkOrderViewModel;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@Route(path = "/Service/ACTIVITY_WORK_ORDER_LIST")
public class WorkOrderListActivity extends BaseTitleListActivity {
    /**
     * Assigned in initData; its listWorkOrder is the only data source for getCount and onBindView.
     */
    WorkOrderViewModel viewModel;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("服务进度", R.drawable.icon_back, null);
        setTitleRightTextColor(getResources().getColor(R.color.mainColor));

        // Padding is 12dp on the sides and 10dp on top; with clipToPadding off, cards scroll
        // through the padding instead of being cut at its edge.
        rvData.setPadding(DensityUtil.dip2px(this,12),DensityUtil.dip2px(this,10),DensityUtil.dip2px(this,12),0);
        rvData.setClipToPadding(false);
        // Puts 12dp below every card, including the last one, since the bottom padding is 0.
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dip2px(mContext,12);
            }
        });

        // Turns on both pull-to-refresh and load-more in the base list.
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(WorkOrderViewModel.class);
    }

    /**
     * Id of the order to highlight, read from the launching intent; the first manual refresh
     * clears it, so later binds show no highlight.
     */
    String selectId;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        selectId = intent.getStringExtra("selectId");
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Starts the first request; reloadData increments page before asking for it.
        reloadData(rvData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset to 0 because reloadData pre-increments, so the refresh asks for page 1.
                page = 0;
                reloadData(rvData);
                viewRefreshLayout.resetNoMoreData();
                // Cleared after the request is issued, so cards bound from the refreshed data no
                // longer show the selection background.
                selectId = null;
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads whenever the user comes back from another screen, for example after replenishing
        // credentials, so card statuses stay current.
        viewRefreshLayout.autoRefresh();
    }

    @Override
    public int getCount() {
        // No data yet counts as an empty list.
        if (viewModel.listWorkOrder.getValue() == null)
            return 0;
        return viewModel.listWorkOrder.getValue().size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.service_item_activity_work_order;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ServiceItemActivityWorkOrderBinding binding = (ServiceItemActivityWorkOrderBinding) viewBind;
        WorkOrderBean bean = viewModel.listWorkOrder.getValue().get(position);
        binding.setWorkOrder(bean);
        // Only the card whose id equals selectId gets the highlight; when selectId is null, no
        // card matches.
        binding.viewSelectBg.setVisibility(bean.id.equals(selectId)?View.VISIBLE:View.GONE);

        DefaultAdapter adapter;
        // Card views are recycled, so the nested list is set up only on the first bind of a view;
        // adding the decoration on every bind would stack another 10dp top offset each time.
        if (binding.rvData.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.rvData.setLayoutManager(manager);
            binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = DensityUtil.dip2px(mContext,10);
                }
            });
            adapter = new DefaultAdapter(this);
            binding.rvData.setAdapter(adapter);
        }else{
            adapter = (DefaultAdapter) binding.rvData.getAdapter();
        }



        // Drops the rows left over from whatever order this recycled card showed before.
        adapter.clear();
        adapter.addItem(new KeyValueBean("编号", bean.orderNumber), R.layout.service_item_key_value, BR.item);
        adapter.addItem(new KeyValueBean("时间", bean.createTime), R.layout.service_item_key_value, BR.item);


        // The whole text is made clickable and tinted, then its trailing ">" is replaced by an
        // arrow image.
        SpannableString string = new SpannableString("处理进度>");
        TextSpanUtil.setSpanClick(string, string.toString(), new MyClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens this order's step timeline under the "workOrder" key that
                // WorkOrderProgressActivity reads.
                ActivityJumpUtil.startActivity((Activity) mContext, WorkOrderProgressActivity.class,"workOrder",bean);
            }
        });
        TextSpanUtil.setSpanColor(string, getResources().getColor(R.color.mainColor), string.toString());
        TextSpanUtil.setImageSpan(string, getResources().getDrawable(R.mipmap.icon_more_main_color), ">" );

        adapter.addItem(new KeyValueBean("处理进度", string), R.layout.service_item_key_value, BR.item);

        // An empty or null description shows a placeholder row instead of a blank value.
        adapter.addItem(new KeyValueBean("问题描述", TextUtils.isEmpty(bean.complaintDetail) ? "暂无描述" : bean.complaintDetail), R.layout.service_item_key_value, BR.item);

        // Reset on every bind because a recycled card may still show it from a status-2 order.
        binding.tvCompletionMessage.setVisibility(View.GONE);

        // Statuses 1, 2 and 3 append a divider and a handler row; 2 and 3 also add the handling
        // plan, and only 2 shows the completion message. Any other status keeps just the four base
        // rows.
        switch (bean.userStatus) {
            case 1:
                adapter.addItem(0, R.layout.service_item_diving, BR.item);
                adapter.addItem(new KeyValueBean("处理人", bean.handler), R.layout.service_item_key_value, BR.item);
                break;
            case 2:
                adapter.addItem(0, R.layout.service_item_diving, BR.item);
                adapter.addItem(new KeyValueBean("处理人", bean.handler), R.layout.service_item_key_value, BR.item);
                adapter.addItem(new KeyValueBean("处理方案", bean.handleType), R.layout.service_item_key_value, BR.item);
                binding.tvCompletionMessage.setVisibility(View.VISIBLE);
                break;
            case 3:
                adapter.addItem(0, R.layout.service_item_diving, BR.item);
                adapter.addItem(new KeyValueBean("处理人", bean.handler), R.layout.service_item_key_value, BR.item);
                adapter.addItem(new KeyValueBean("处理方案", bean.handleType), R.layout.service_item_key_value, BR.item);
                break;
        }


        // Only non-empty proof arrays are passed, each as a Serializable list under its own key,
        // which the credentials screen must read by these exact names.
        binding.btnDetails.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            if (bean.proofList != null  && bean.proofList.length > 0)
                bundle.putSerializable("listCredentals",(Serializable) Arrays.asList(bean.proofList));
            if (bean.userProofList != null && bean.userProofList.length > 0)
                bundle.putSerializable("listReplenishCredentals",(Serializable)Arrays.asList(bean.userProofList));
            if (bean.channelProofList != null && bean.channelProofList.length > 0)
                bundle.putSerializable("listHandleVouchers",(Serializable) Arrays.asList(bean.channelProofList));

            // When all three arrays are null or empty nothing was put, so the user sees a toast
            // and no screen opens.
            if (bundle.getSerializable("listCredentals") == null
                && bundle.getSerializable("listReplenishCredentals") == null
                && bundle.getSerializable("listHandleVouchers") == null){
                showToast("暂无凭证");
                return;
            }
            ActivityJumpUtil.startActivity((Activity) mContext, WorkOrderViewCredentialsActivity.class,bundle);
        });


        binding.btnReplenish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The replenish screen receives the order id, plus any proofs the user already
                // supplied.
                bundle.putString("id", bean.id);
                if (bean.userProofList != null && bean.userProofList.length > 0)
                    bundle.putSerializable("listReplenishCredentals",(Serializable)Arrays.asList(bean.userProofList));
                ActivityJumpUtil.startActivity((Activity) mContext, WorkOrderReplenishCredentialsActivity.class,bundle);
            }
        });

        // Approve and disagree both go through confirm, which sends status code 5 or 4.
        binding.btnConfirmApprove.setOnClickListener(view -> {
            confirm(true, bean.id);
        });

        binding.btnConfirmRecognized.setOnClickListener(view -> {
            confirm(false, bean.id);
        });

        binding.btnUrge.setOnClickListener(view -> {
            // A canRemind of 1 allows a request; after a successful urge, netUrge sets it to 0, so
            // the next tap only shows the already-urged toast.
            if (bean.canRemind == 1)
                netUrge(bean.id, bean);
            else
                showToast("您已催单,客服人员正在加急处理您的工单");
        });

        // Every optional control is hidden first, because recycled cards keep the visibility of
        // the order they showed before; the switch then turns on only what the status needs.
        binding.btnConfirmApprove.setVisibility(View.GONE);
        binding.btnConfirmRecognized.setVisibility(View.GONE);
        binding.btnReplenish.setVisibility(View.GONE);
        binding.btnDetails.setVisibility(View.GONE);
        binding.btnConfirmApprove.setVisibility(View.GONE);
        binding.btnConfirmRecognized.setVisibility(View.GONE);
        binding.llBtn.setVisibility(View.GONE);
        binding.viewDiving.setVisibility(View.GONE);
        // Default status colour; status 3 overrides it with gray below.
        binding.tvStatus.setTextColor(getResources().getColor(R.color.mainColor));
        switch (bean.userStatus) {
            case 1:
                binding.llBtn.setVisibility(View.VISIBLE);
                binding.viewDiving.setVisibility(View.VISIBLE);
                binding.btnReplenish.setVisibility(View.VISIBLE);
                binding.btnDetails.setVisibility(View.VISIBLE);
                // In status 1 the urge button appears only when showRemind is 1. While canRemind
                // is not 1 it is styled gray with the hint colour, but it stays clickable so the
                // toast can show.
                binding.btnUrge.setVisibility(bean.showRemind == 1 ? View.VISIBLE : View.GONE);
                binding.btnUrge.setBackgroundResource(bean.canRemind == 1 ? R.drawable.shape_main_btn_hollow : R.drawable.shape_btn_gray_hollow );
                binding.btnUrge.setTextColor(getResources().getColor(bean.canRemind == 1 ? R.color.mainColor : R.color.text_color_hint));
                break;
            case 2:
                binding.llBtn.setVisibility(View.VISIBLE);
                binding.viewDiving.setVisibility(View.VISIBLE);
                binding.btnConfirmApprove.setVisibility(View.VISIBLE);
                binding.btnConfirmRecognized.setVisibility(View.VISIBLE);
                binding.btnDetails.setVisibility(View.VISIBLE);
                binding.btnUrge.setVisibility(View.GONE);
                break;
            case 3:
                binding.llBtn.setVisibility(View.VISIBLE);
                binding.viewDiving.setVisibility(View.VISIBLE);
                binding.btnDetails.setVisibility(View.VISIBLE);
                binding.tvStatus.setTextColor(Color.parseColor("#FF9A9E9E"));
                binding.btnUrge.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * 确认工单 true 认可 false 不认可
     */
    public void confirm(boolean isAgree, String id) {
        showLoadingDialog();
        // On success the list is refreshed so the card picks up its new status; disagreeing also
        // shows a notice that the platform will handle the issue.
        viewModel.confirmWorkOrder(id, isAgree ? 5 : 4).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                viewRefreshLayout.autoRefresh();
                if (!isAgree) {
                    showDisagreeDialog();
                } else
                    showToast("提交成功");
            } else {
                showToast(data.getMessage());
            }
        });
    }

    /**
     * 催单
     */
    public void netUrge(String id, WorkOrderBean workOrderBean) {
        showLoadingDialog();
        // On success the local bean's canRemind becomes 0 and the list is rebound, so the button
        // turns gray without a network reload; with a null bean the whole list is refreshed
        // instead.
        viewModel.netUrge(id).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                showToast("催单成功,客服将尽快优先处理您的工单");
                if (workOrderBean != null) {
                    workOrderBean.canRemind = 0;
                    notifyDataSetChanged();
                } else
                    viewRefreshLayout.autoRefresh();
            }else{
                showToast(data.getMessage());
            }
        });
    }

    /**
     * 您反馈的问题，将由平台为您直接处理。
     */
    public void showDisagreeDialog() {
        // The button listener is empty, so the dialog only informs the user.
        DialogBaseManager.showTitleYesNoDialog(mContext, "提示", "您反馈的问题，将由平台为您直接处理。", "我已知晓", null, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // The full-screen loading view appears only when nothing is shown yet; load-more and
        // refresh keep the current cards visible.
        if (StringUtils.isListEmpty(viewModel.listWorkOrder.getValue()))
            showLoadingView();
        // page is pre-incremented, so after a refresh (page 0) this asks for page 1, and each
        // load-more asks for the next page.
        viewModel.queryWorkOrderList(++page).observe(this, data -> {
            if (data.isSuccess()) {
                ListData<WorkOrderBean> listData = data.getData();
                // The current list, the new page (or null on failure) and the success flag go to
                // netProcessing, whose result becomes listWorkOrder.
                List<WorkOrderBean> list = netProcessing(viewModel.listWorkOrder.getValue(), listData.getList(), data.isSuccess());
                viewModel.listWorkOrder.setValue(list);
            } else {
                List<WorkOrderBean> list = netProcessing(viewModel.listWorkOrder.getValue(),  null, data.isSuccess());
                viewModel.listWorkOrder.setValue(list);
            }
            notifyDataSetChanged();

            // After the first page the selected order is scrolled to; isSelect keeps later page-1
            // reloads from scrolling again.
            if (page == 1 && !isSelect){
                isSelect = true;
                selectById(selectId);
            }
        });
    }


    /**
     * Set once the initial scroll to selectId has run.
     */
    boolean isSelect;

    /**
     * Scrolls to the first order whose id equals id, searching only the pages already loaded. For
     * example, ids [a, b, c] with id "b" stop the loop at i = 1. Returns early when the list or
     * selectId is empty.
     */
    public void selectById(String id){
        if (StringUtils.isListEmpty(viewModel.listWorkOrder.getValue()))
            return;
        if (TextUtils.isEmpty(selectId))
            return;
        int i = 0;
        for (WorkOrderBean workOrderBean : viewModel.listWorkOrder.getValue()) {
            if (workOrderBean.id.equals(id))
                break;
            i++;
        }
        rvData.scrollToPosition(i);
    }
}
