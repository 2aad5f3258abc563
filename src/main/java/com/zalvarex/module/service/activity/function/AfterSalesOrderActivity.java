/*
 * Shows after-sales orders as a paged list of cards and attaches per-order action buttons. Each
 * page fetch in reloadData goes through AfterSalesOrderViewModel and replaces list, which getCount
 * and onBindView read. For each card, onBindView prepares two nested lists. initItemData then
 * picks a data-row builder and a button builder from afterSaleType and etcTypeId. Button handlers
 * call the two view models for reminders, cancellation, cancellation details and resubmission
 * status, then open other screens, show a dialog, or update the card in place.
 */
package com.zalvarex.module.service.activity.function;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultAdapter;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.service.IServiceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.activity.etc_cancellation.CancelCashierActivity;
import com.zalvarex.module.service.activity.etc_cancellation.CancelETCCompleteActivity;
import com.zalvarex.module.service.activity.etc_cancellation.CheckCancellationActivity;
import com.zalvarex.module.service.activity.etc_cancellation.CheckCancellationNotYXActivity;
import com.zalvarex.module.service.activity.etc_cancellation.CheckCancellationV2Activity;
import com.zalvarex.module.service.bean.AfterOrderBean;
import com.zalvarex.module.service.bean.CancellationRecordBean;
import com.zalvarex.module.service.bean.ServiceConfigBean;
import com.zalvarex.module.service.databinding.ServiceItemActivityAfterSalesOrderBinding;
import com.zalvarex.module.service.dialog.LogoutSmsCheckingDialog;
import com.zalvarex.module.service.item.AfterSalesOrderBtnItem;
import com.zalvarex.module.service.item.AfterSalesOrderDataItem;
import com.zalvarex.module.service.livedata.LiveDataServiceConfig;
import com.zalvarex.module.service.viewmodel.AfterSalesOrderViewModel;
import com.zalvarex.module.service.viewmodel.CancellationViewModel;

import java.util.List;

/**
 * 售后订单
 */
@Route(path = "/Service/AfterSalesOrderActivity")
public class AfterSalesOrderActivity extends YXTBaseTitleListActivity {
    /**
     * Rows of the current list. It is null until the first response, and getCount treats that as
     * zero rows. After each page fetch it is replaced with whatever netProcessing returns.
     */
    List<AfterOrderBean> list;
    /**
     * Serves the order list pages and the reminder request.
     */
    AfterSalesOrderViewModel viewModel;
    /**
     * Serves the cancel-order, cancellation-detail and cancellation-status requests used by the
     * logout buttons and cancelReSubmit.
     */
    CancellationViewModel vmCancellation;

    @Override
    protected void initView() {
        super.initView();
        setRefresh(true);
        setLoad(true);
        setTitleDate("售后订单");
        setTitleColor(getResources().getColor(R.color.bg_color));
        // Each card gets 12dp bottom, left and right margins, converted to pixels by DensityUtil.
        // Only the first card also gets a 12dp top margin, so the gap between two cards is 12dp
        // rather than 24dp and the list still has space above its first card.
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPosition = parent.getChildAdapterPosition(view);
                outRect.bottom = DensityUtil.dip2px(AfterSalesOrderActivity.this, 12);
                outRect.left = outRect.bottom;
                outRect.right = outRect.bottom;
                if (itemPosition == 0) {
                    outRect.top = outRect.bottom;
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both view models must exist before reloadData or any button handler runs, because those
        // use them without a null check.
        viewModel = getViewModel(AfterSalesOrderViewModel.class);
        vmCancellation = getViewModel(CancellationViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Requests the first page once the list is ready to show data.
        reloadData(rvData);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reset to 0 because reloadData increments page before requesting, so the reload after
        // returning to this screen starts again at page 1.
        page = 0;
        reloadData(rvData);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.service_item_activity_after_sales_order;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ServiceItemActivityAfterSalesOrderBinding binding = (ServiceItemActivityAfterSalesOrderBinding) viewBind;
        DefaultAdapter adapterDate;
        // Row views are recycled, so the inner data list gets its layout manager and adapter only
        // the first time this row view is bound. Later binds reuse that adapter, and initItemData
        // clears it before refilling so rows from the previously bound order never remain.
        if (binding.rvData.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.rvData.setLayoutManager(manager);
            adapterDate = new DefaultAdapter(this);
            binding.rvData.setAdapter(adapterDate);
        } else {
            adapterDate = (DefaultAdapter) binding.rvData.getAdapter();
        }
        AfterOrderBean bean = list.get(position);
        binding.setItem(bean);
        DefaultAdapter adapterBtn;
        if (binding.rvBtn.getAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Stacking from the end pushes the horizontal button row against its end edge, while
            // the buttons keep the order they were added in.
            manager.setStackFromEnd(true);
            binding.rvBtn.setLayoutManager(manager);
            adapterBtn = new DefaultAdapter(this);
            binding.rvBtn.setAdapter(adapterBtn);
        } else {
            adapterBtn = (DefaultAdapter) binding.rvBtn.getAdapter();
        }
        initItemData(adapterDate, adapterBtn, bean);
    }

    /**
     * Clears both inner adapters, then fills them by order kind. afterSaleType 1 with etcTypeId
     * "32012" or "320122" takes the second branch. afterSaleType 1 with any other etcTypeId,
     * including null, takes the first. Every other afterSaleType gets data rows only, so its
     * button row stays empty after the clear.
     */
    public void initItemData(DefaultAdapter dataAdapter, DefaultAdapter btnAdapter, AfterOrderBean orderBean) {
        btnAdapter.clear();
        dataAdapter.clear();
        if (orderBean.afterSaleType == 1&&!"32012".equals(orderBean.etcTypeId)&&!"320122".equals(orderBean.etcTypeId)) {
            //注销
            initLogoutData(dataAdapter, orderBean);
            initLogoutBtn(btnAdapter, orderBean);
        }else if (orderBean.afterSaleType == 1&&("32012".equals(orderBean.etcTypeId)||"320122".equals(orderBean.etcTypeId))){
            //三态唯一注销
            initSTLogoutData(dataAdapter,orderBean);
            initSTLogoutBtn(btnAdapter,orderBean);
        } else {
            //其他售后类型
            initDefaultData(dataAdapter, orderBean);
        }
    }

    /**
     * Five fixed rows. A submit or handle time equal to "1900-01-01 00:00:00" is shown as "-"; any
     * other value, including null, is passed through unchanged.
     */
    public void initDefaultData(DefaultAdapter dataAdapter, AfterOrderBean orderBean) {
        dataAdapter.addItem(new AfterSalesOrderDataItem("车牌", TextHandleUtil.licensePlateTextHandle(orderBean.plateNumber), false));
        dataAdapter.addItem(new AfterSalesOrderDataItem("订单金额", orderBean.amountStr + "元", false));
        dataAdapter.addItem(new AfterSalesOrderDataItem("订单编号", orderBean.orderNo, true));
        dataAdapter.addItem(new AfterSalesOrderDataItem("提交时间", "1900-01-01 00:00:00".equals(orderBean.submitTime) ? "-" : orderBean.submitTime, false));
        dataAdapter.addItem(new AfterSalesOrderDataItem("处理时间", "1900-01-01 00:00:00".equals(orderBean.handleTime) ? "-" : orderBean.handleTime, false));
    }

    /**
     * 三态唯一注销 订单数据加载
     */
    public void initSTLogoutData(DefaultAdapter dataAdapter, AfterOrderBean orderBean) {
        dataAdapter.addItem(new AfterSalesOrderDataItem("车牌", TextHandleUtil.licensePlateTextHandle(orderBean.plateNumber), false));
        dataAdapter.addItem(new AfterSalesOrderDataItem("订单金额", orderBean.amountStr + "元", false));
        dataAdapter.addItem(new AfterSalesOrderDataItem("订单编号", orderBean.orderNo, true));
        dataAdapter.addItem(new AfterSalesOrderDataItem("支付时间", "1900-01-01 00:00:00".equals(orderBean.payTime) ? "-" : orderBean.payTime, false));
        dataAdapter.addItem(new AfterSalesOrderDataItem("处理时间", "1900-01-01 00:00:00".equals(orderBean.handleTime) ? "-" : orderBean.handleTime, false));
        // The status description is wrapped in a SpannableString so TextSpanUtil can color it with
        // mainColor. The same spannable then becomes the status row's value.
        SpannableString spannableString = new SpannableString(orderBean.getStatusDesc());
        TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), orderBean.getStatusDesc());
        dataAdapter.addItem(new AfterSalesOrderDataItem("处理状态", spannableString, false));
        dataAdapter.addItem(new AfterSalesOrderDataItem("处理反馈", orderBean.remarks, false));
    }

    public void initLogoutData(DefaultAdapter dataAdapter, AfterOrderBean orderBean) {
        dataAdapter.addItem(new AfterSalesOrderDataItem("车牌", TextHandleUtil.licensePlateTextHandle(orderBean.plateNumber), false));
        dataAdapter.addItem(new AfterSalesOrderDataItem("订单金额", orderBean.amountStr + "元", false));
        dataAdapter.addItem(new AfterSalesOrderDataItem("订单编号", orderBean.orderNo, false));
        dataAdapter.addItem(new AfterSalesOrderDataItem("提交时间", "1900-01-01 00:00:00".equals(orderBean.submitTime) ? "-" : orderBean.submitTime, false));
        SpannableString spannableString = new SpannableString(orderBean.getStatusDesc());
        TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), orderBean.getStatusDesc());
        // Rows after the first four depend on subOrderState. State 6 adds the handle time under a
        // cancellation-time label, states 4 and 9 add remarks as the failure reason, and each
        // listed state then adds the colored status. Any state not listed, such as 7, leaves the
        // card with only the four base rows.
        switch (orderBean.subOrderState) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 11:
                dataAdapter.addItem(new AfterSalesOrderDataItem("处理状态", spannableString, false));
                break;
            case 6:
                dataAdapter.addItem(new AfterSalesOrderDataItem("注销时间", "1900-01-01 00:00:00".equals(orderBean.handleTime) ? "-" : orderBean.handleTime, false));
                dataAdapter.addItem(new AfterSalesOrderDataItem("处理状态", spannableString, false));
                break;
            case 4:
            case 9:
                dataAdapter.addItem(new AfterSalesOrderDataItem("失败原因", orderBean.remarks, false));
                dataAdapter.addItem(new AfterSalesOrderDataItem("处理状态", spannableString, false));
                break;
            case 10:
                dataAdapter.addItem(new AfterSalesOrderDataItem("处理状态", spannableString, false));
                break;
        }
    }

    /**
     * Adds at most one state-specific button, then always appends the details button, so a card
     * has one or two buttons. For example, state 1 gives pay then details; states 2, 3, 7 and 9
     * give the reminder; state 4 gives resubmit; any other state gives details alone.
     */
    public void initSTLogoutBtn(DefaultAdapter btnAdapter, AfterOrderBean orderBean){
        // The sub-order id, not the order number, is passed to the cashier screen under the
        // "orderNo" extra.
        AfterSalesOrderBtnItem btnPay = new AfterSalesOrderBtnItem("去支付", getResources().getColor(R.color.mainColor), getResources().getColor(R.color.mainColor), view -> ActivityJumpUtil.startActivity(this, CancelCashierActivity.class, "orderNo", orderBean.subOrderId));
        AfterSalesOrderBtnItem btnCon = new AfterSalesOrderBtnItem("一键催单", getResources().getColor(R.color.black3), getResources().getColor(R.color.text_color), view -> {
            showLoadingDialog();
            // The reminder is keyed by orderNo. On failure the loading dialog closes with no
            // message shown.
            viewModel.reminder(orderBean.orderNo).observe(AfterSalesOrderActivity.this, data -> {
                hideDialog();
                if (data.isSuccess()) {
                    showToast("催单成功");
                }
            });
        });
        AfterSalesOrderBtnItem btnCom = new AfterSalesOrderBtnItem("重新提交", getResources().getColor(R.color.black3), getResources().getColor(R.color.text_color), view -> cancelReSubmit(orderBean.subOrderId));
        switch (orderBean.subOrderState) {
            case 1:
                btnAdapter.addItem(btnPay);
                break;
            case 2:
            case 3:
                btnAdapter.addItem(btnCon);
                break;
            case 4:
                btnAdapter.addItem(btnCom);
                break;
            case 9:
                btnAdapter.addItem(btnCon);
                break;
            case 7:
                btnAdapter.addItem(btnCon);
                break;
        }
        btnAdapter.addItem(new AfterSalesOrderBtnItem("查看详情", getResources().getColor(R.color.black3), getResources().getColor(R.color.text_color), view -> ActivityJumpUtil.startActivity(AfterSalesOrderActivity.this, CancelETCCompleteActivity.class, "orderNo", orderBean.subOrderId)));
    }

    /**
     * Builds all candidate buttons up front, then adds a subset chosen by logoutSource,
     * subOrderState, etcTypeId and oldCar.
     */
    public void initLogoutBtn(DefaultAdapter btnAdapter, AfterOrderBean orderBean) {
        AfterSalesOrderBtnItem btnPay = new AfterSalesOrderBtnItem("去支付", getResources().getColor(R.color.mainColor), getResources().getColor(R.color.mainColor), view -> {
            // Only etcTypeId "52012" passes the cancellation version extra. Both paths pass the
            // sub-order id, plate number and color code.
            if ("52012".equals(orderBean.etcTypeId)) {
                ActivityJumpUtil.startActivity(AfterSalesOrderActivity.this, CancelCashierActivity.class,
                        "orderNo", orderBean.subOrderId,
                        "version", CheckCancellationV2Activity.CANCELLATION_VERSION,
                        "plateNumber", orderBean.plateNumber,
                        "colorCode", orderBean.color);
            } else {
                ActivityJumpUtil.startActivity(AfterSalesOrderActivity.this, CancelCashierActivity.class,
                        "orderNo", orderBean.subOrderId,
                        "plateNumber", orderBean.plateNumber,
                        "colorCode", orderBean.color);
            }
        });
        AfterSalesOrderBtnItem btnCon = new AfterSalesOrderBtnItem("联系客服", getResources().getColor(R.color.black3), getResources().getColor(R.color.text_color), view -> {
            IServiceService serviceService = ServiceManage.getInstance().getServiceService();
            // If no service implementation is returned, the tap does nothing. The cast requires
            // mContext to be an Activity.
            if (serviceService != null) {
                serviceService.JumpCustomerService((Activity) mContext);
            }
        });
        AfterSalesOrderBtnItem btnCom = new AfterSalesOrderBtnItem("重新提交", getResources().getColor(R.color.black3), getResources().getColor(R.color.text_color), view -> cancelReSubmit(orderBean.subOrderId));
        AfterSalesOrderBtnItem btnConfirm = new AfterSalesOrderBtnItem("确认注销", getResources().getColor(R.color.mainColor), getResources().getColor(R.color.mainColor), view -> {
            showLoadingDialog();
            // Fetches the cancellation record and passes its etcTypeId, mobile number, plate,
            // plate color and id to the SMS checking dialog through a Bundle.
            vmCancellation.queryCancellationDetails(orderBean.subOrderId).observe(this, data -> {
                hideDialog();
                if (data.isSuccess()) {
                    CancellationRecordBean bean = data.getData();
                    LogoutSmsCheckingDialog logoutSmsCheckingDialog = new LogoutSmsCheckingDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("etcTypeId", bean.etcTypeId);
                    bundle.putString("phone", bean.mobileNumber);
                    bundle.putString("vehiclePlate", bean.plateNumber);
                    bundle.putString("vehiclePlateColor", bean.getColorCode());
                    bundle.putString("subOrderId", bean.id);
                    logoutSmsCheckingDialog.setArguments(bundle);
                    // A successful SMS check triggers the refresh layout's auto refresh, so the
                    // list is fetched again and the card shows its new state.
                    logoutSmsCheckingDialog.setOnCheckingSuccess(new LogoutSmsCheckingDialog.OnCheckingSuccess() {
                        @Override
                        public void onSuccess() {
                            //验证成功后刷新订单列表
                            viewRefreshLayout.autoRefresh();
                        }
                    });
                    logoutSmsCheckingDialog.show(getSupportFragmentManager(), null);
                } else {
                    showToast(data.getMessage());
                    // When the detail query fails, the message is shown and the whole screen
                    // closes, not just the pending action.
                    finish();
                }
            });
        });
        // Read once here. oldCar equal to 1 hides the cancel button in every state below that
        // would otherwise offer it.
        int oldCar=orderBean.oldCar;
        AfterSalesOrderBtnItem btnCannelOrder = new AfterSalesOrderBtnItem("取消订单", getResources().getColor(R.color.black3), getResources().getColor(R.color.text_color), view -> {
            showLoadingDialog();
            vmCancellation.cancelOrder(orderBean.subOrderId, orderBean.etcTypeId).observe(this, data -> {
                hideDialog();
                if (data.isSuccess()) {
                    showToast("取消订单成功");
                    // The bean is updated locally instead of being fetched again. State 11 makes
                    // initLogoutData show only the status row after the base rows, and
                    // initLogoutBtn has no case for 11. So once notifyDataSetChanged rebinds, the
                    // card shows no buttons.
                    orderBean.subOrderState = 11;
                    orderBean.subOrderStateDesc = null;
                    notifyDataSetChanged();
                } else {
                    showToast(data.getMessage());
                }
            });
        });

        // Orders with logoutSource 2 can only get the confirm button, and only in state 3 with
        // etcTypeId "52012". Every other combination leaves the row empty.
        if (orderBean.logoutSource == 2) {
            if (orderBean.subOrderState == 3 && "52012".equals(orderBean.etcTypeId)) {
                btnAdapter.addItem(btnConfirm);
            }
        } else {
            //取消订单按钮，根据注销订单状态来区分展示与否以及展示位置
            switch (orderBean.subOrderState) {
                // For example, state 1 with oldCar 0 adds pay then cancel, while oldCar 1 leaves
                // only pay. State 4 puts cancel before resubmit, state 9 offers only customer
                // service, and states not listed, such as 5, 6 or 11, add nothing.
                case 1:
                    btnAdapter.addItem(btnPay);
                    if (oldCar != 1) {
                        btnAdapter.addItem(btnCannelOrder);
                    }
                    break;
                case 2:
                    if (oldCar != 1) {
                        btnAdapter.addItem(btnCannelOrder);
                    }
                    break;
                case 3:
                    if ("52012".equals(orderBean.etcTypeId)) {
                        btnAdapter.addItem(btnConfirm);
                    }
                    if (oldCar != 1) {
                        btnAdapter.addItem(btnCannelOrder);
                    }
                    break;
                case 4:
                    if (oldCar != 1) {
                        btnAdapter.addItem(btnCannelOrder);
                    }
                    btnAdapter.addItem(btnCom);
                    break;
                case 9:
                    btnAdapter.addItem(btnCon);
                    break;
                case 10:
                    // State 10 offers cancel only when etcTypeId is "52012" and oldCar is not 1.
                    if("52012".equals(orderBean.etcTypeId)){
                        if (orderBean.oldCar != 1) {
                            btnAdapter.addItem(btnCannelOrder);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 重新提交
     */
    public void cancelReSubmit(String orderNo) {
        showLoadingDialog();
        // At every call site here, the orderNo argument is a sub-order id. The response type picks
        // the next screen. Type "1" goes to one of two check screens chosen by etcTypeId. Any
        // other type needs a matching card-type entry in the ETC cancel config.
        vmCancellation.queryCancelStatus(orderNo).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                CancellationRecordBean bean = data.getData();
                if ("1".equals(bean.type)) {
                    if ("52012".equals(bean.etcTypeId)) {
                        ActivityJumpUtil.startActivity(this, CheckCancellationV2Activity.class, "orderNo", orderNo, "etcTypeId", bean.etcTypeId);
                    } else {
                        ActivityJumpUtil.startActivity(this, CheckCancellationActivity.class, "orderNo", orderNo, "etcTypeId", bean.etcTypeId);
                    }
                } else {
                    List<ServiceConfigBean> list = LiveDataServiceConfig.getInstence().getServiceConfigs(LiveDataServiceConfig.TYPE_ETC_CANCEL_CONFIG);
                    String flag = null;
                    String cardType = bean.type;
                    // Every config entry is scanned, so when several share the card type, the last
                    // one's flag wins. Entries with a null card type are skipped.
                    for (ServiceConfigBean serviceConfigBean : list) {
                        if (serviceConfigBean.getCardType() != null && serviceConfigBean.getCardType().equals(cardType)) {
                            flag = serviceConfigBean.getFlag();
                        }
                    }
                    // With no matching entry there is no flag to pass, so a toast is shown and
                    // this screen stays open.
                    if (flag == null) {
                        showToast("获取订单类型失败");
                        return;
                    }
                    // The check screen receives the order id, card type, etcTypeId and the flag
                    // found above.
                    ActivityJumpUtil.startActivity(this, CheckCancellationNotYXActivity.class, "orderNo", orderNo,
                            "cardType", bean.type, "etcTypeId", bean.etcTypeId, "flag", flag);
                }
            } else {
                showToast(data.getMessage());
            }
            hideDialog();
        });
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // The full-screen loading view shows only while there are no rows to display yet. Later
        // pages and refreshes keep the current rows visible.
        if (list == null || list.size() == 0) {
            showLoadingView();
        }
        // page is incremented before use. With page at 0 this requests page 1 and leaves page at
        // 1, and the next call requests page 2. The observer assigns the processed result back to
        // list and rebinds all cards.
        viewModel.getOrderList(page = page + 1).observe(this, data -> {
            list = netProcessing(list, data.getData(), data.isSuccess());
            notifyDataSetChanged();
        });
    }
}
