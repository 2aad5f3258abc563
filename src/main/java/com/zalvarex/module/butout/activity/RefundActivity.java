/*
 * Shows the user's refund orders as a paged list headed by one row with the total refund amount.
 * reloadData requests a page of 20 orders, stores the total, merges the page into list through
 * netProcessing and then rebinds. Position 0 is the total row, and each later position maps to the
 * list entry at position minus one.
 */
package com.zalvarex.module.butout.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.bean.RefundOrderInfo;
import com.zalvarex.module.butout.databinding.ButoutItemActivityRefundBinding;
import com.zalvarex.module.butout.databinding.ButoutItemActivityRefundTotalBinding;
import com.zalvarex.module.butout.http.ButOutAPI;
import com.zalvarex.module.butout.res.RefundOrderPageRes;
import com.zalvarex.module.butout.viewmodel.ETCViewModel;

import java.util.List;

public class RefundActivity extends YXTBaseTitleListActivity {

    ETCViewModel viewModel;
    List<RefundOrderInfo> list;
    String totalAmount;

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(ETCViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        setRefresh(true);
        setLoad(true);
        setTitleDate("退款查询");
        reloadData(rvData);

    }

    @Override
    public int getCount() {
        // With no orders the total row is hidden too; otherwise one extra row leads, so 5 orders
        // give a count of 6.
        if (StringUtils.isListEmpty(list)) {
            return 0;
        }
        return 1 + list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        if (viewType == 0) {
            return R.layout.butout_item_activity_refund_total;
        } else {
            return R.layout.butout_item_activity_refund;
        }
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        if (getItemType(position) == 0) {
            initTotal(viewBind);
        } else {
            initItem(position - 1, viewBind);
        }
    }

    public void initTotal(ViewDataBinding viewBind) {
        ButoutItemActivityRefundTotalBinding binding = (ButoutItemActivityRefundTotalBinding) viewBind;
        // An empty total keeps whatever value the binding already holds.
        if (!TextUtils.isEmpty(totalAmount)) {
            binding.setTotal(totalAmount);
        }
    }

    public void initItem(int position, ViewDataBinding viewBind) {
        ButoutItemActivityRefundBinding binding = (ButoutItemActivityRefundBinding) viewBind;
        RefundOrderInfo refundOrderInfo = list.get(position);
        binding.setItem(refundOrderInfo);

        // Status 0 and 2 show green and status 1 shows red; any other status leaves the text color
        // as the layout or an earlier binding set it.
        switch (refundOrderInfo.status) {
            case 0:
            case 2:
                binding.tvStatus.setTextColor(Color.parseColor("#FF14C626"));
                break;
            case 1:
                binding.tvStatus.setTextColor(Color.parseColor("#FFFF4D4E"));
                break;
        }
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);

        if (StringUtils.isListEmpty(list)) {
            showLoadingView();
        }

        // page is incremented before each request, so successive calls ask for consecutive pages
        // of 20.
        viewModel.request(HttpManage.createApi(ButOutAPI.class).queryUserRefundOrderPage(++page, 20)).observe(this, data -> {

            if (data.isSuccess()) {
                RefundOrderPageRes res = (RefundOrderPageRes) data.getData();
                // The total is only replaced by a non-empty value, so a page without one keeps the
                // earlier total.
                if (!TextUtils.isEmpty(res.totalAmount)) {
                    totalAmount = res.totalAmount;
                }
                list = netProcessing(list, res.respList, data.isSuccess());
            } else {
                list = netProcessing(list, null, false);
            }
            notifyDataSetChanged();
        });

    }

    @Override
    public int getItemType(int position) {
        // Row type 0 is the total header at the top; every other row is an order.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

}
