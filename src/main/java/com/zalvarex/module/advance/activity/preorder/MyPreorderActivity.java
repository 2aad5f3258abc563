/*
 * Lists the user's preorders in a paged, pull-to-refresh list and connects each row's buttons to
 * refund, tracking-number, progress and remote-handling actions. The base list activity drives the
 * list through getCount, getItemLayout and onBindView, while reloadData asks PreorderViewModel for
 * the next page and stores the merged rows in orders. Actions that change an order end by calling
 * autoRefresh on the refresh layout: the cancel-click record, undoing a refund and editing a
 * tracking number. onRestart refreshes the same way, so rows show changes made in screens opened
 * from them.
 */
package com.zalvarex.module.advance.activity.preorder;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.base.library.util.DialogBaseManager;
import com.base.library.util.ToastUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.config.ConfigUrl;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.PreorderInfo;
import com.zalvarex.module.advance.databinding.AdvItemPreorderBinding;
import com.zalvarex.module.advance.dialog.EditExpressNumDialog;
import com.zalvarex.module.advance.viewmodel.preorder.PreorderViewModel;

import java.util.List;

@Route(path = "/Advance/ACTIVITY_MY_PREORDER")
public class MyPreorderActivity extends YXTBaseTitleListActivity {

    private PreorderViewModel preorderViewModel;
    /**
     * Rows currently shown; null until the first response, and getCount reports that as zero
     * items.
     */
    private List<PreorderInfo.RowsBean> orders;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("自动售货机和临牌订单");
        preorderViewModel = getViewModel(PreorderViewModel.class);
        // A 10dp gap above the first row, converted to pixels for the current screen density.
        int top = DensityUtil.dip2px(mContext, 10);
        rvData.setPadding(0, top, 0, 0);
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Shows the loading view before the first page is requested through reloadData.
        showLoadingView();
        reloadData(rvData);
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_preorder;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemPreorderBinding binding = (AdvItemPreorderBinding) viewBind;
        // orders is non-null here because getCount reports zero rows while it is null.
        binding.setItem(orders.get(position));
        // Listeners are set again on every bind, so a recycled row's buttons act on the item now
        // at this position, not the one it showed before.
        itemClick(binding, orders.get(position));
    }

    private void itemClick(AdvItemPreorderBinding binding, PreorderInfo.RowsBean item) {
        binding.tvApplyRefund.setOnClickListener(v -> {

            // A step 5 order does not get the refund form; the user is offered customer service
            // instead, and choosing the negative button records the cancel click through the view
            // model and then refreshes the list.
            if (item.getStep() == 5) {
                DialogBaseManager.showTitleYesNoDialog(mContext, "提示", "您的订单已处于激活流程，不具备取消订单条件，请联系客服处理。", "联系客服", "取消", (dialog, which) -> {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        //联系客服
                        ServiceManage.getInstance().getServiceService().JumpCustomerService((Activity) mContext);
                    } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                        preorderViewModel.recordCancelClick(item.getOrderNo()).observe(this, mData -> viewRefreshLayout.autoRefresh());
                    }
                });
            } else {
                // Any other step opens ApplyRefundActivity with the whole row passed under the
                // "order" extra key.
                ActivityJumpUtil.startActivity(this, ApplyRefundActivity.class, "order", item);
            }
        });
        binding.tvApplyRefundAgain.setOnClickListener(v -> ActivityJumpUtil.startActivity(this, ApplyRefundActivity.class, "order", item));
        binding.tvCancelRefund.setOnClickListener(v -> showUndoRefundDialog(item));
        binding.tvEditTrackNo.setOnClickListener(v -> showEditTrackDialog(item));
        binding.tvLookTrackNo.setOnClickListener(v -> showEditTrackDialog(item));
        // The progress screen reads the order number back from its intent under
        // ProcessProgressActivity.OrderNoKey.
        binding.tvOrderProgress.setOnClickListener(v -> ActivityJumpUtil.startActivity(this, ProcessProgressActivity.class, ProcessProgressActivity.OrderNoKey, item.getOrderNo()));
        binding.linTrack.setOnClickListener(v -> {
            // A tap on the tracking area opens the dialog only when refundStatus is exactly "4";
            // other statuses ignore it.
            if (item.getRefundStatus().equals("4")) {
                showEditTrackDialog(item);
            }
        });
        //拼装参数
        binding.tvContinueDeal.setOnClickListener(view -> {
            // Each value goes through enc before being appended, so an & or = inside a name or the
            // token cannot split the query; a package name "A&B" is sent as "A%26B".
            String car_etcTypeId = "&car_etcTypeId=" + enc(item.getEtcTypeId());
            String car_strategyId = "&car_strategyId=" + enc(item.getPackageTypeId());
            String car_strategyName = "&car_strategyName=" + enc(item.getPackageTypeName());
            // The employee id is sent twice, as both handleId and sourceId.
            String handleId = "&handleId=" + enc(item.getEmpId());
            String sourceId = "&sourceId=" + enc(item.getEmpId());
            String orderNo = "&orderNo=" + enc(item.getOrderNo());
            String ysUserId = "&userId=" + enc(ServiceManage.getInstance().getUserService().getUserId());
            String ysTelephone = "&mobileNumber=" + enc(ServiceManage.getInstance().getUserService().getUserPhone());
            String token = "&token=" + enc(ServiceManage.getInstance().getUserService().getUserToken());
            // The assembled query starts with applyChannel and ends with postType=2;
            // getRemoteProcessUrl turns it into the address opened by /app/WebActivity under the
            // "url" extra.
            ActivityJumpUtil.startActivity(MyPreorderActivity.this, "/app/WebActivity"
                    , "url", ConfigUrl.getRemoteProcessUrl("applyChannel=个人代理" + car_etcTypeId + car_strategyId + car_strategyName + handleId
                            + sourceId + orderNo + ysUserId + ysTelephone + token + "&postType=2")
                    , "title", "远程办理");
        });
    }

    /**
     * String.valueOf turns a null value into the text "null" before encoding, so a missing field
     * is sent as that word rather than left out.
     */
    private static String enc(Object value) {
        return Uri.encode(String.valueOf(value));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshing on return picks up changes made in the screens opened from rows, such as
        // ApplyRefundActivity.
        viewRefreshLayout.autoRefresh();
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // page is incremented before the request, so each call asks for the page after the last
        // one requested.
        preorderViewModel.queryPreOrder(++page).observe(this, mData -> {

            // A missing data object and missing rows both yield null; netProcessing gets that
            // together with the success flag, and the list it returns replaces orders.
            List<PreorderInfo.RowsBean> data = mData.getData() == null ? null : (mData.getData().getRows() == null ? null : mData.getData().getRows());
            orders = netProcessing(orders, data, mData.isSuccess());
            notifyDataSetChanged();
        });
    }

    private void showEditTrackDialog(PreorderInfo.RowsBean item) {
        // The dialog gets the whole row and calls onUpdatePreOrder after an update, which triggers
        // a full list refresh.
        EditExpressNumDialog dialog = new EditExpressNumDialog(item);
        dialog.show(getSupportFragmentManager(), "express_num");
        dialog.setOptionListener(new EditExpressNumDialog.OptionListener() {
            @Override
            public void onUpdatePreOrder() {
                viewRefreshLayout.autoRefresh();
            }
        });
    }

    private void showUndoRefundDialog(PreorderInfo.RowsBean item) {
        DialogBaseManager
                .showTitleYesNoDialog(mContext, "提示",
                        "是否确认撤销当前申请，撤销后，当前申请将被撤回，您可根据实际情况进行再次申请。",
                        "确认撤销", "取消", (dialog, which) -> {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                // The loading dialog and the confirmation dialog are both
                                // dismissed once the result arrives, whether it succeeded or not.
                                showLoadingDialog();
                                preorderViewModel.cancelRefundApply(item.getOrderNo()).observe(this, mData -> {
                                    hideDialog();
                                    dialog.dismiss();
                                    if (mData.isSuccess()) {
                                        ToastUtil.showToast(this, "撤销成功");
                                        // Only a successful undo refreshes the list; on failure
                                        // the result's message is shown and the rows stay as they
                                        // are.
                                        viewRefreshLayout.autoRefresh();
                                    } else {
                                        ToastUtil.showToast(this, mData.getMessage());
                                    }
                                });
                            }
                        });
    }
}
