/*
 * Shows the arrears bills of one ETC card as a list and lets the user start repayment. The card
 * comes from the plateNumber, colorCode and etcNo intent extras. reloadData fetches the bill
 * through ETCViewModel.queryBills into arrearsBean, which getCount, onBindView and the repay
 * button all read. Pressing the button sets isRepayment and calls WxJumpViewModel.wxJumpRepayment.
 * When the activity starts again, onStart queries once more and moves to
 * RepaymentSuccessfulActivity if nothing is owed.
 */
package com.zalvarex.module.butout.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.config.ConfigEtcData;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.bean.ArrearsBean;
import com.zalvarex.module.butout.databinding.ButoutActivityArrearsRecordBinding;
import com.zalvarex.module.butout.databinding.ButoutItemActivityArrearsRecordBinding;
import com.zalvarex.module.butout.viewmodel.ETCViewModel;
import com.zalvarex.module.butout.viewmodel.WxJumpViewModel;

/**
 * 欠款
 */
public class ArrearsRecordActivity extends YXTBaseTitleListActivity {

    /**
     * Both view models are fetched in initData, and reloadData uses etcViewModel, so initData has
     * to run before it.
     */
    ETCViewModel etcViewModel;
    WxJumpViewModel vmWxJump;
    String colorCode;
    String plateNumber;
    String etcNo;
    /**
     * Latest successful bill result. It stays null until the first query succeeds, and a failed
     * reload leaves the previous value in place.
     */
    ArrearsBean arrearsBean;
    ButoutActivityArrearsRecordBinding binding;
    /**
     * True from the repay click until the next onStart, which clears it and rechecks the bill.
     */
    boolean isRepayment;

    @Override
    protected int getLayoutID() {
        return R.layout.butout_activity_arrears_record;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        plateNumber = getIntent().getStringExtra("plateNumber");
        colorCode = getIntent().getStringExtra("colorCode");
        etcNo = getIntent().getStringExtra("etcNo");
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (ButoutActivityArrearsRecordBinding) getViewDataBinding();
        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("欠款记录");
    }

    @Override
    protected void initData() {
        super.initData();
        etcViewModel = getViewModel(ETCViewModel.class);
        vmWxJump = getViewModel(WxJumpViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        reloadData(rvData);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Does nothing until a bill has loaded. The total is passed as its decimal string, so 1500
        // becomes "1500".
        binding.btnYXTArrears.setOnClickListener(view -> {
            if (arrearsBean != null) {
                isRepayment = true;
                vmWxJump.wxJumpRepayment(arrearsBean.getTotalFeeInt() + "", etcNo);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isRepayment) {
            // The flag is cleared before the query so the check runs once per repayment jump;
            // otherwise every later onStart would query again.
            isRepayment = false;
            etcViewModel.queryBills(etcNo, null).observe(this, data -> {
                //判断是否还是欠款中
                if (data.isSuccess() && data.getData() != null && data.getData().getTotalFeeInt() <= 0) {
                    // A total of zero or less counts as fully repaid. A failed query or a positive
                    // total keeps the user on this screen.
                    ActivityJumpUtil.startActivity(this, RepaymentSuccessfulActivity.class);
                    finish();
                }
            });
        }
    }

    @Override
    public int getCount() {
        // Returns zero rows while no bill is loaded or the bill has no item list, which keeps
        // onBindView from reading a null arrearsBean.
        if (arrearsBean != null && arrearsBean.itemList != null) {
            return arrearsBean.itemList.size();
        }
        return 0;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.butout_item_activity_arrears_record;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ButoutItemActivityArrearsRecordBinding binding = (ButoutItemActivityArrearsRecordBinding) viewBind;
        binding.setInfo(arrearsBean.itemList.get(position));
        IUserService userService = ServiceManage.getInstance().getUserService();
        // The avatar is set only when a user service is present.
        if (userService != null) {
            binding.setHead(userService.getUserHead());
        }
        // Plate colour and text come from the intent extras, so every row shows the same plate.
        binding.tvLicensePlateColor.setText(ConfigEtcData.getColorText(colorCode));
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        binding.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(plateNumber));
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        showLoadingView();
        etcViewModel.queryBills(etcNo, null).observe(this, data -> {
            if (data.isSuccess() && data.getData() != null) {
                arrearsBean = data.getData();
                // The list container and the total title are shown only when something is owed.
                // For example, totalFeeDesc "15.00" makes the title 总欠款金额15.00元.
                if (data.getData().getTotalFeeInt() > 0) {
                    binding.rvYXTArrears.setVisibility(View.VISIBLE);
                    binding.tvYXTArrearsTitle.setText("总欠款金额" + data.getData().totalFeeDesc + "元");
                }
                // The arrears text is hidden when there are no items, matching getCount returning
                // 0.
                if (data.getData().itemList == null || data.getData().itemList.size() == 0) {
                    binding.tvArrearsText.setVisibility(View.GONE);
                } else {
                    binding.tvArrearsText.setVisibility(View.VISIBLE);
                }
                showSuccess();
            } else {
                showErrorView();
            }
            // Runs after a failure too, so the list re-reads getCount against whatever arrearsBean
            // now holds.
            notifyDataSetChanged();
        });
    }
}
