/*
 * Shows the state of one ETC cancellation order. It takes orderNo from the Intent, asks
 * CancellationViewModel for the order status, and renders the answer as a status text, plate, icon
 * and a list of label/value rows. For type "1" orders with etcTypeId 32012 or 320122 it adds name,
 * bank, card number, refund amount and refund time rows. A resubmit button, shown for status 4,
 * reopens the matching check screen for the same order.
 */
package com.zalvarex.module.service.activity.etc_cancellation;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.service.BR;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.CancellationRecordBean;
import com.zalvarex.module.service.bean.ServiceConfigBean;
import com.zalvarex.module.service.databinding.ServiceActivityCancelEtcCompleteBinding;
import com.zalvarex.module.service.livedata.LiveDataServiceConfig;
import com.zalvarex.module.service.viewmodel.CancellationViewModel;

import java.util.List;

public class CancelETCCompleteActivity extends YXTBaseTitleActivity {

    ServiceActivityCancelEtcCompleteBinding binding;
    CancellationViewModel viewModel;
    DefaultAdapter defaultAdapter;

    /**
     * Null until queryDetails receives data, and initETCViewData draws nothing while it is null.
     */
    CancellationRecordBean cancelETCBean;
    String orderNo;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_cancel_etc_complete;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityCancelEtcCompleteBinding) getViewDataBinding();
        setTitleDate("注销详情");
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        orderNo = intent.getStringExtra("orderNo");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(CancellationViewModel.class);
    }

    @Override
    protected void initViewData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvData.setLayoutManager(layoutManager);
        binding.rvData.setAdapter(defaultAdapter = new DefaultAdapter(this));
        // Runs before the query answers, so it returns at once; queryDetails calls it again once
        // data has arrived.
        initETCViewData();
        queryDetails();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    public void initETCViewData() {
        if (cancelETCBean == null)
            return;
        binding.tvStatus.setText(cancelETCBean.statusDesc);
        binding.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(cancelETCBean.plateNumber));
        // Rows are cleared only for type "1", and the bank rows are added only for the two
        // etcTypeId values.
        if ("1".equals(cancelETCBean.type)) {
            defaultAdapter.clear();
            if ("32012".equals(cancelETCBean.etcTypeId) || "320122".equals(cancelETCBean.etcTypeId)) {
                binding.tvDataText.setVisibility(View.VISIBLE);

                defaultAdapter.addItem(new AccessData("姓名", cancelETCBean.name, getResources().getColor(R.color.text_color)), R.layout.service_item_activity_cancel_etc_complete, BR.item);
                defaultAdapter.addItem(new AccessData("银行", cancelETCBean.bankName, getResources().getColor(R.color.text_color)), R.layout.service_item_activity_cancel_etc_complete, BR.item);
                defaultAdapter.addItem(new AccessData("银行卡号", TextHandleUtil.etcNoTextHandle(cancelETCBean.bankNo).toString(), getResources().getColor(R.color.text_color)), R.layout.service_item_activity_cancel_etc_complete, BR.item);
                // The refund amount is shown only at status 8. Before that, the row says the
                // amount is subject to the expressway refund.
                defaultAdapter.addItem(new AccessData("退款金额", cancelETCBean.status == 8 ? cancelETCBean.refundAmount : "以高速退款为准", getResources().getColor(R.color.yellow)), R.layout.service_item_activity_cancel_etc_complete, BR.item);
                defaultAdapter.addItem(new AccessData("退款时间", cancelETCBean.cancelCycleDesc, getResources().getColor(R.color.text_color)), R.layout.service_item_activity_cancel_etc_complete, BR.item);
            }
        }

        // Status 4 has no break, so it shows the resubmit button and then also runs the status 9
        // branch, adding the feedback row and the fail icon. Statuses 0–3, 5 and 6 show the review
        // icon, 7 and 8 show the success icon, and any other value leaves the icon unchanged.
        switch (cancelETCBean.status) {
            case 4:
                binding.btnResubmit.setVisibility(View.VISIBLE);
            case 9:
                defaultAdapter.addItem(new AccessData("处理反馈", cancelETCBean.remarks, getResources().getColor(R.color.text_color)), R.layout.service_item_activity_cancel_etc_complete, BR.item);
                binding.ivStatus.setImageResource(R.mipmap.image_fail);
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
                binding.ivStatus.setImageResource(R.mipmap.image_review);
                break;
            case 7:
            case 8:
                binding.ivStatus.setImageResource(R.mipmap.image_sucess);
                break;
        }

        binding.btnResubmit.setOnClickListener(v -> {
            if ("1".equals(cancelETCBean.type)) {
                // Type "1" orders go to the V2 check screen when etcTypeId is 52012, and to
                // CheckCancellationActivity otherwise.
                if ("52012".equals(cancelETCBean.etcTypeId))
                    ActivityJumpUtil.startActivity(this, CheckCancellationV2Activity.class, "orderNo", orderNo);
                else
                    ActivityJumpUtil.startActivity(this, CheckCancellationActivity.class, "orderNo", orderNo);
            } else {
                // Other card types need a flag from the ETC cancel config entry whose cardType
                // matches. The loop keeps the last match, and with no match or no config the jump
                // is cancelled with a toast.
                List<ServiceConfigBean> configBeans = LiveDataServiceConfig.getInstence().getServiceConfigs(LiveDataServiceConfig.TYPE_ETC_CANCEL_CONFIG);
                String flag = null;
                String cardType = cancelETCBean.type;
                if (configBeans != null) {
                    for (ServiceConfigBean item : configBeans) {
                        if (item.getCardType() != null && item.getCardType().equals(cardType)) {
                            flag = item.getFlag();
                        }
                    }
                }
                if (flag == null) {
                    showToast("获取订单类型失败");
                    return;
                }
                ActivityJumpUtil.startActivity(this, CheckCancellationNotYXActivity.class, "orderNo", orderNo, "cardType", cancelETCBean.type, "flag", flag);
            }
        });

    }

    public void queryDetails() {
        viewModel.queryCancelStatus(orderNo).observe(this, data -> {
            if (data.isSuccess()) {
                cancelETCBean = data.getData();
                initETCViewData();
            } else {
                showToast(data.getMessage());
            }
            hideDialog();
        });
    }

    /**
     * One label/value row for the detail list, bound through BR.item. color holds a resolved
     * colour value from getResources().getColor, not a resource id.
     */
    public class AccessData {
        public String name, data;
        public int color;

        public AccessData(String name, String data, int color) {
            this.name = name;
            this.data = data;
            this.color = color;
        }
    }
}
