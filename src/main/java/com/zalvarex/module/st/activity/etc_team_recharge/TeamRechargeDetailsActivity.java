/*
 * Shows one fleet recharge order: the order number from the "orderNo" extra is queried through the
 * view model, and the observer stores the order details and their per-car items. initTotalView
 * fills the summary header from those details and the first item, while onBindView shows each
 * car's amount and channel fee, converted from fen to yuan. The query runs again in onRestart, so
 * coming back to this screen reloads the order. From here the user can open TeamCashierActivity to
 * pay, or CardReadingActivity to write a recharge to a single card.
 */
package com.zalvarex.module.st.activity.etc_team_recharge;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.bean.TeamRechargeOrderDetails;
import com.zalvarex.module.st.bean.TeamRechargeOrderItem;
import com.zalvarex.module.st.databinding.ActivityTeamRechargeDetailsBinding;
import com.zalvarex.module.st.databinding.ItemActivityTeamRechargeDetailsBinding;
import com.zalvarex.module.st.viewmodel.TeamRechargeDetailsViewModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 团车充值-充值详情
 */
public class TeamRechargeDetailsActivity extends YXTBaseTitleListActivity {
    ActivityTeamRechargeDetailsBinding binding;
    TeamRechargeDetailsViewModel viewModel;
    /**
     * Order number read from the launching intent; used for every query and passed on to the
     * cashier screen.
     */
    String companyOrderNo;
    /**
     * Per-car items of the order, taken from depositOrderRespList; null until the first successful
     * response.
     */
    List<TeamRechargeOrderItem> listData;
    /**
     * Last successful order details; initTotalView blanks the header while this is null.
     */
    TeamRechargeOrderDetails teamRechargeOrderDetails;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_team_recharge_details;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (ActivityTeamRechargeDetailsBinding) getViewDataBinding();
        setTitleDate("订单详情", R.drawable.icon_back_white, 0);
        setTitleTextColor(Color.WHITE);
        setTitleColor(getResources().getColor(R.color.mainColor));
        // Same spacing as the car-pick screen, except that the first row's top gap uses the 12dp
        // side margin instead of 10dp.
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int leftRightOffset = DensityUtil.dip2px(TeamRechargeDetailsActivity.this, 12.0f);
                int bottomOffset = DensityUtil.dip2px(TeamRechargeDetailsActivity.this, 10.0f);
                outRect.left = leftRightOffset;
                outRect.right = leftRightOffset;
                outRect.bottom = bottomOffset;
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = leftRightOffset;
                } else {
                    outRect.top = 0;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(TeamRechargeDetailsViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        companyOrderNo = intent.getStringExtra("orderNo");
    }

    @Override
    protected void initViewData() {
        // The order observer hides this dialog whatever the result.
        showLoadingDialog();
        viewModel.netQueryCompanyOrderInfoList(companyOrderNo);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the order when the activity returns after being stopped, so status changes made
        // while another screen was in front show up; this refresh shows no loading dialog.
        viewModel.netQueryCompanyOrderInfoList(companyOrderNo);

    }

    @Override
    protected void initListener() {
        super.initListener();

        viewModel.getTeamRechargeOrderItemList().
                observe(this, data -> {
                    // On success both the details and the item list are replaced; an empty item
                    // list shows the empty view, but the header is still filled from the details
                    // by the initTotalView call at the end. On failure any earlier details stay
                    // and are shown again.
                    if (data.isSuccess()) {
                        teamRechargeOrderDetails = data.getData();
                        listData = data.getData().depositOrderRespList;
                        if (listData == null || listData.size() == 0) {
                            showNoDataView();
                        } else {
                            notifyDataSetChanged();
                            initTotalView();
                        }
                    } else {
                        showErrorView();
                    }
                    hideDialog();
                    initTotalView();
                });

    }


    /**
     * Header summary. With no details every field is cleared and the pay button hidden. Otherwise
     * the status comes from the first item only: orderStatus 1 shows the waiting icon and hint,
     * the pay button and "-" for the fee; any other status shows the success icon and the summed
     * channel fee.
     */
    public void initTotalView() {
        if (teamRechargeOrderDetails == null) {

            binding.tvAmount.setText("");
            binding.tvPassage.setText("");
            binding.tvCarNum.setText("");
            binding.tvRechargeStatus.setText("");
            binding.tvRechargeStatusHint.setText("");
            binding.ivStatus.setImageDrawable(null);
            binding.btnPay.setVisibility(View.GONE);
        } else {
            binding.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f", getAmountTotal())));
            binding.tvCarNum.setText(String.format("%d", teamRechargeOrderDetails.total));
            if (listData != null && listData.size() > 0) {
                binding.tvRechargeStatus.setText(listData.get(0).getStatusDesc());
                if (listData.get(0).orderStatus == 1) {
                    binding.ivStatus.setImageResource(R.mipmap.icon_team_recharge_status_wait);
                    binding.tvRechargeStatusHint.setText("订单为待支付状态，请尽快支付哦～");
                    binding.btnPay.setVisibility(View.VISIBLE);
                    binding.tvPassage.setText("-");
                } else {
                    binding.ivStatus.setImageResource(R.mipmap.icon_team_recharge_status_success);
                    binding.tvRechargeStatusHint.setText("请将每张ETC卡通过充值设备单独写卡");
                    binding.btnPay.setVisibility(View.GONE);
                    binding.tvPassage.setText(String.format("%.2f", getRateFeeTotal()));
                }
            } else {
                binding.tvRechargeStatus.setText("");
                binding.tvRechargeStatusHint.setText("");
                binding.ivStatus.setImageDrawable(null);
                binding.btnPay.setVisibility(View.GONE);
                binding.tvPassage.setText("-");
            }
        }
        // The pay button reopens the cashier for this same order, passing the item count as the
        // number of cars; it is only made visible when listData has items.
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtil.startActivity(TeamRechargeDetailsActivity.this, TeamCashierActivity.class, "orderNo", companyOrderNo, "carNum", listData.size());
            }
        });
    }


    @Override
    public int getCount() {
        if (listData == null) {
            return 0;
        }
        return listData.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_team_recharge_details;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ItemActivityTeamRechargeDetailsBinding binding = (ItemActivityTeamRechargeDetailsBinding) viewBind;
        TeamRechargeOrderItem bean = listData.get(position);

        binding.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(bean.plateNumber));
        binding.tvCardNo.setText("卡号:" + (bean.etcNo == null ? "" : bean.etcNo));
        binding.tvStatus.setText(bean.getItemStatusDesc());
        binding.tvStatus.setTextColor(bean.getStatusColor());
        //先分转 元
        BigDecimal divide = new BigDecimal(bean.amount).divide(new BigDecimal(100));
        binding.tvAmount.setText(String.format("%.2f", divide));
        //先分转 元
        BigDecimal passBigDecimal = new BigDecimal(bean.rateFee);
        BigDecimal rateFee = passBigDecimal.divide(new BigDecimal(100));
        // An item with orderStatus 1 shows "-" for its fee, and its label leaves out the pay
        // channel.
        if (bean.orderStatus == 1) {
            binding.tvPassage.setText("-");
            binding.tvPassageName.setText("通道费(元)");
        } else {
            binding.tvPassage.setText(String.format("%.2f", rateFee));
            binding.tvPassageName.setText(bean.getPayChannelDesc() + "通道费(元)");
        }
        // The recharge button row appears only for orderStatus 4 or 5.
        if (bean.orderStatus == 4 || bean.orderStatus == 5) {
            binding.rlButton.setVisibility(View.VISIBLE);
        } else {
            binding.rlButton.setVisibility(View.GONE);
        }

        binding.btnRecharge.setTag(bean);
        binding.btnRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens card reading in recharge mode for this car; the amount is passed still in
                // fen as received, together with the order number, status, termId and card number,
                // and isNfc is set to true.
                TeamRechargeOrderItem bean = (TeamRechargeOrderItem) v.getTag();

                ActivityJumpUtil.startActivity(TeamRechargeDetailsActivity.this,
                        CardReadingActivity.class,
                        "obuhandle", OBUHandle.Recharge.ordinal(),
                        "orderNo", bean.orderNo,
                        "orderStatus", bean.orderStatus,
                        "termId", bean.termId,
                        "amount", bean.amount,
                        "cardId", bean.etcNo,
                        "isNfc", true);
            }
        });

    }

    /**
     * Order total in yuan: totalAmount in fen divided by 100, e.g. 20000 gives 200.0; 0 when no
     * details have loaded.
     */
    public float getAmountTotal() {
        float total = 0.0f;
        if (teamRechargeOrderDetails == null) {
            return total;
        }
        BigDecimal totalAmount = new BigDecimal(teamRechargeOrderDetails.totalAmount);
        BigDecimal rateFee = totalAmount.divide(new BigDecimal(100));
        return rateFee.floatValue();
    }

    /**
     * Summed channel fee in yuan, from the order's rateFee in fen divided by 100; 0 when no
     * details have loaded.
     */
    public float getRateFeeTotal() {
        float total = 0.0f;
        if (teamRechargeOrderDetails == null) {
            return total;
        }
        BigDecimal totalAmount = new BigDecimal(teamRechargeOrderDetails.rateFee);
        BigDecimal rateFee = totalAmount.divide(new BigDecimal(100));
        return rateFee.floatValue();
    }


}
