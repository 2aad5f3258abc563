/*
 * Lists the recharge orders of the user's default ETC card in a paged list, under a header card
 * bound from the view model's default-card LiveData. If no default card is set when view data is
 * initialised, the screen shows a toast and closes. Otherwise reloadData fetches pages through
 * RechargeRecordViewModel, and netProcessing merges them into list. Each row formats the amount
 * from hundredths, masks the card number, and chooses a date, status colour and action button by
 * orderStatus. Status 1 rows with an offline bank pay channel open ABCBankActivity, and rows with
 * status 2, 4 or 5 open CardReadingActivity with the Recharge handle over NFC.
 */
package com.zalvarex.module.st.activity.etc_function;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.TimeUtil;
import com.zalvarex.common.rouer.RouterST;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.etc_activation.CardReadingActivity;
import com.zalvarex.module.st.activity.pay.ABCBankActivity;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.bean.PayTypeBean;
import com.zalvarex.module.st.bean.RechargeRecordInfo;
import com.zalvarex.module.st.databinding.ActivityRechargeRecordBinding;
import com.zalvarex.module.st.databinding.ItemActivityRechargeRecordBinding;
import com.zalvarex.module.st.databinding.ItemActivityRechargeRecordTitleBinding;
import com.zalvarex.module.st.viewmodel.RechargeRecordViewModel;

import java.util.List;

@Route(path = RouterST.ACTIVITY_RECHARGE_RECORD)
public class RechargeRecordActivity extends YXTBaseTitleListActivity {

    List<RechargeRecordInfo> list;
    RechargeRecordViewModel viewModel;

    ActivityRechargeRecordBinding binding;
    ItemActivityRechargeRecordTitleBinding titleBinding;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (ActivityRechargeRecordBinding) getViewDataBinding();
        viewRefreshLayout.setEnableNestedScroll(true);
        // The header is an included layout, so its binding is looked up from its root view;
        // DataBindingUtil.getBinding returns null for a view with no binding.
        titleBinding = (ItemActivityRechargeRecordTitleBinding) DataBindingUtil.getBinding(binding.viewCard.getRoot());
        titleBinding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(RechargeRecordViewModel.class);
        setTitleDate("充值记录", R.drawable.icon_back_white, 0);
        setTitleColor(getResources().getColor(R.color.mainColor));
        setTitleTextColor(Color.WHITE);
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initViewData() {
        // A default card is a precondition, because every row and the header describe that card.
        if (viewModel.getLiveDataDefaultCard().getValue() != null) {
            showLoadingView();
            reloadData(rvData);
        } else {
            showToast("请先绑卡");
            finish();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getRechargeRecordInfoList().observe(this, data -> {
            list = netProcessing(list, data.getData(), data.isSuccess());
            notifyDataSetChanged();
        });
        // Each emission rebinds the header card. A refresh is started only when rows are already
        // shown, so an empty or not-yet-loaded list does not trigger one.
        viewModel.getLiveDataDefaultCard().observe(this, info -> {
            titleBinding.setCard(info);
            if (list != null && list.size() != 0) {
                viewRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public View getLoadSirView() {
        return rvData;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_recharge_record;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        // The default card is read on every bind; when it is null, the card label keeps whatever
        // text the row already had.
        CardInfo cardInfo = viewModel.getLiveDataDefaultCard().getValue();
        ItemActivityRechargeRecordBinding binding = (ItemActivityRechargeRecordBinding) viewBind;
        RechargeRecordInfo record = list.get(position);
        viewBind.setVariable(BR.record, record);
        // amount is in hundredths. Whole values drop the decimals, so 1500 gives 15.0 and is shown
        // as "¥15", while 1234 gives 12.34 and is shown as "¥12.34".
        float amount = (((float) list.get(position).amount) / 100);
        if (amount == (int) amount) {
            binding.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.0f", amount)));
        } else {
            binding.tvAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f", amount)));
        }
        //设置ETC编号中间格式
        if(cardInfo!=null){
            String ETCNum = cardInfo.etcNo;
            String fourEtcNo;
            // Numbers longer than 8 characters keep their first and last four characters around a
            // mask, so "1234567890123456" becomes "1234****3456". Shorter numbers are shown
            // unchanged.
            if (ETCNum.length() > 8) {
                fourEtcNo = ETCNum.substring(0, 4) + "****" + ETCNum.substring(ETCNum.length() - 4, ETCNum.length());
            } else {
                fourEtcNo = ETCNum;
            }
            binding.tvCardID.setText(cardInfo.cardName + ":" + TextHandleUtil.etcNoTextHandle(fourEtcNo));
        }
        // The visible button and yellow status are the defaults that every case starts from. They
        // are set on each bind because the same row view may have been changed by an earlier case.
        binding.btnActivation.setVisibility(View.VISIBLE);
        binding.btnActivation.setTag(record);
        binding.tvStatus.setTextColor(getResources().getColor(R.color.yellow));
        switch (record.orderStatus) {
            case 1:
                binding.tvDate.setText(TimeUtil.getTimeText(record.createTime, "yyyy-MM-dd HH:mm"));
                // payChannel is concatenated with an empty string to get the string form that
                // isBankOffline takes. Rows that are not offline bank rows get no button.
                if (PayTypeBean.isBankOffline("" + record.payChannel)) {
                    binding.btnActivation.setText("查看");
                    binding.btnActivation.setOnClickListener(view -> {
                        RechargeRecordInfo recordInfo = (RechargeRecordInfo) view.getTag();
                        // The amount comes from the captured record and the other values from the
                        // tag; both refer to the same object, because the tag was set to record.
                        ActivityJumpUtil.startActivity(RechargeRecordActivity.this, ABCBankActivity.class,
                                "orderNo", recordInfo.orderNo,
                                "amount", record.amount,
                                "plateNumber", recordInfo.plateNumber);
                    });
                } else {
                    binding.btnActivation.setVisibility(View.GONE);
                }
                break;
            case 2:
                binding.tvDate.setText(TimeUtil.getTimeText(record.paySuccessTime, "yyyy-MM-dd HH:mm"));
                binding.btnActivation.setText("去写卡");
                binding.btnActivation.setOnClickListener(view -> {
                    RechargeRecordInfo recordInfo = (RechargeRecordInfo) view.getTag();
                    // The order number, status, terminal id, amount and card number are passed so
                    // the card-reading screen can carry out the recharge on that card over NFC.
                    ActivityJumpUtil.startActivity(RechargeRecordActivity.this, CardReadingActivity.class,
                            "obuhandle", OBUHandle.Recharge.ordinal(),
                            "orderNo", recordInfo.orderNo,
                            "orderStatus", recordInfo.orderStatus,
                            "termId", recordInfo.termId,
                            "amount", record.amount,
                            "cardId", recordInfo.etcNo,
                            "isNfc", true);
                });
                binding.btnActivation.setVisibility(View.VISIBLE);
                break;
            // Status 3 and every status not listed, such as 0 or 6, show the creation time, no
            // button and the main colour for the status.
            case 3:
            default:
                binding.tvDate.setText(TimeUtil.getTimeText(record.createTime, "yyyy-MM-dd HH:mm"));
                binding.btnActivation.setVisibility(View.GONE);
                binding.tvStatus.setTextColor(getResources().getColor(R.color.mainColor));
                break;
            // Statuses 4 and 5 repeat status 2's handling: the payment time is shown, and the
            // button opens the recharge card write.
            case 4:
            case 5:
                binding.tvDate.setText(TimeUtil.getTimeText(record.paySuccessTime, "yyyy-MM-dd HH:mm"));
                binding.btnActivation.setText("去写卡");
                binding.btnActivation.setOnClickListener(view -> {
                    RechargeRecordInfo recordInfo = (RechargeRecordInfo) view.getTag();
                    ActivityJumpUtil.startActivity(RechargeRecordActivity.this, CardReadingActivity.class,
                            "obuhandle", OBUHandle.Recharge.ordinal(),
                            "orderNo", recordInfo.orderNo,
                            "orderStatus", recordInfo.orderStatus,
                            "termId", recordInfo.termId,
                            "amount", record.amount,
                            "cardId", recordInfo.etcNo,
                            "isNfc", true);
                });
                binding.btnActivation.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // page is incremented before the request, so each call fetches the page after the last one
        // requested.
        viewModel.netQueryRechargeRecordList(++page);
    }

}
