/*
 * Shows a paged list of the company's batch recharge orders, each row with its amount, status,
 * creation time and a details button, plus an add button that opens the recharge screen. Setup
 * enables pull-to-refresh and load-more and gets the view model, whose order-list LiveData is
 * observed in initListener. initViewData adds card spacing and requests the first page using the
 * company id from the user service. Each response is passed through netProcessing together with
 * the current list, and the returned list replaces the field that getCount and onBindView both
 * read. Coming back to the screen calls autoRefresh, so orders added meanwhile can show up.
 */
package com.zalvarex.module.st.activity.etc_team_recharge;

import android.graphics.Rect;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.base.library.util.TimeUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.TeamRechargeOrderInfo;
import com.zalvarex.module.st.databinding.ActivityTeamRechargeOrderBinding;
import com.zalvarex.module.st.databinding.ItemActivityTeamRechargeOrderBinding;
import com.zalvarex.module.st.viewmodel.TeamRechargeOrderViewModel;

import java.math.BigDecimal;
import java.util.List;

public class TeamRechargeOrderActivity extends YXTBaseTitleListActivity {

    /**
     * Rows shown by the list; it stays null until the first response arrives, and getCount reports
     * zero rows in that case.
     */
    List<TeamRechargeOrderInfo> list;
    TeamRechargeOrderViewModel viewModel;
    ActivityTeamRechargeOrderBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_team_recharge_order;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (ActivityTeamRechargeOrderBinding) getViewDataBinding();
        setTitleDate("批量充值");
        setTitleColor(getResources().getColor(R.color.bg_color));
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(TeamRechargeOrderViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtil.startActivity(TeamRechargeOrderActivity.this,TeamRechargeActivity.class);
            }
        });
        
        viewModel.getTeamRechargeOrderInfoList().observe(this, data ->{
            // The list returned by netProcessing replaces the field, then the whole adapter is
            // refreshed rather than a changed range.
            list = netProcessing(list,data.getData(),data.isSuccess());
            notifyDataSetChanged();
        });
    }

    @Override
    protected void initViewData() {
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 12dp converted to pixels for the screen density, e.g. 36 px at density 3.
                int padding = DensityUtil.dip2px(TeamRechargeOrderActivity.this,12);
                outRect.left = padding;
                outRect.right = padding;
                outRect.bottom = padding;
                // Only the first card gets top spacing; every other card relies on the bottom
                // spacing of the card above, so gaps between cards stay 12dp instead of doubling
                // to 24dp.
                if (parent.getChildAdapterPosition(view) == 0){
                    outRect.top = padding;
                }else {
                    outRect.top = 0;
                }
            }
        });
        showLoadingView();
        // page is pre-incremented, so the request asks for the page after page's current value.
        viewModel.netQueryRechargeRecordList(ServiceManage.getInstance().getUserService().getCompanyId(),++page);
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // Retries with the next page number and the same company id.
        viewModel.netQueryRechargeRecordList(ServiceManage.getInstance().getUserService().getCompanyId(),++page);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart runs when returning from another activity, such as the add or details screen,
        // so the list is reloaded through the refresh layout.
        viewRefreshLayout.autoRefresh();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public int getCount() {
        if (list == null){
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_team_recharge_order;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ItemActivityTeamRechargeOrderBinding binding = (ItemActivityTeamRechargeOrderBinding) viewBind;
        TeamRechargeOrderInfo info = list.get(position);
        // amount is in cents, and dividing by 100 gives yuan, e.g. 12345 → 123.45 → "充值123.45元".
        // Dividing by 100 always yields a terminating decimal, so divide without a scale cannot
        // throw here.
        BigDecimal decimal = new BigDecimal(info.amount);
        decimal = decimal.divide(new BigDecimal(100));
        binding.tvRecharge.setText(String.format("充值%.2f元",decimal));
        binding.tvStatus.setText(info.orderStatusDesc);
        binding.tvStatus.setTextColor(info.getStatusColor());
        try {
            // If createTime is null or not a number, the date is left blank for this row.
            String date = TimeUtil.getTimeText(Long.parseLong(info.createTime),"yyyy-MM-dd HH:mm");
            binding.tvDate.setText(date);
        } catch (Exception e) {
            binding.tvDate.setText("");
        }
        // The row's order is stored on the button so the click reads the item from the latest bind
        // of this recycled view.
        binding.btnDetails.setTag(info);
        binding.btnDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeamRechargeOrderInfo info = (TeamRechargeOrderInfo) v.getTag();
                // The details screen receives the order number under the key "orderNo".
                ActivityJumpUtil.startActivity(TeamRechargeOrderActivity.this,TeamRechargeDetailsActivity.class,"orderNo",info.orderNo);
            }
        });
    }
}
