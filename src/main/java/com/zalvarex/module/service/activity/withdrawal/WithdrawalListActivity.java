/*
 * Shows the user's refund records in a list that can be refreshed and can load more pages. Each
 * reloadData call requests the next page and merges the result into list through the base class's
 * netProcessing. getCount and onBindView read that list. Each row's details button fetches the
 * full record by its order number and shows selected fields in a key-value dialog.
 */
package com.zalvarex.module.service.activity.withdrawal;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.WithdrawalRecord;
import com.zalvarex.module.service.databinding.ServiceItemActivityWidthdrawalListBinding;
import com.zalvarex.module.service.dialog.WithdrawalDetailsDialog;
import com.zalvarex.module.service.http.ServiceAPI;
import com.zalvarex.module.service.viewmodel.WithdrawalViewModel;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalListActivity extends BaseTitleListActivity {

    @Override
    protected void initData() {
        super.initData();
        // The view model is created after the base setup, and reloadData depends on it.
        viewModel = getViewModel(WithdrawalViewModel.class);
    }

    WithdrawalViewModel viewModel;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("申请记录");
        // A 10dp top padding with clipToPadding off offsets the first item, and items still scroll
        // through the padded area.
        rvData.setPadding(0, DensityUtil.dip2px(mContext, 10), 0, 0);
        rvData.setClipToPadding(false);
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item gets 15dp on its left and right and 10dp below it.
                outRect.right = outRect.left = DensityUtil.dip2px(mContext, 15);
                outRect.bottom = DensityUtil.dip2px(mContext, 10);
            }
        });
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        reloadData(rvData);
    }

    List<WithdrawalRecord> list;

    @Override
    public int getCount() {
        // The list stays null until the first page response arrives, so the count is zero before
        // then.
        if (list == null) return 0;
        return list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.service_item_activity_widthdrawal_list;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ServiceItemActivityWidthdrawalListBinding binding = (ServiceItemActivityWidthdrawalListBinding) viewBind;
        binding.setItem(list.get(position));
        // The record is stored as the button's tag, and the click handler reads it back from the
        // clicked view instead of using the position captured at bind time.
        binding.btnDetails.setTag(list.get(position));
        binding.btnDetails.setOnClickListener(v -> {
            showWithdrawalDetailsDialog((((WithdrawalRecord) v.getTag())).orderNo);
        });
    }

    public void showWithdrawalDetailsDialog(String orderNo) {
        // The loading dialog is hidden first in the callback, whether the request succeeds or
        // fails.
        showLoadingDialog();
        viewModel.request(HttpManage.createApi(ServiceAPI.class).queryRefundRecordInfo(orderNo)).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                WithdrawalRecord item = (WithdrawalRecord) data.getData();
                WithdrawalDetailsDialog dialog = new WithdrawalDetailsDialog();
                dialog.setTitle("申请信息");
                // The record's creation time is shown as the dialog's hint line.
                dialog.setHint(item.createTime);
                List<KeyValueBean> kvs = new ArrayList();
                kvs.add(new KeyValueBean("退款金额", "¥" + item.applyAmountStr));
                kvs.add(new KeyValueBean("姓名", item.bankUserName));
                kvs.add(new KeyValueBean("身份证号", item.idNo));
                kvs.add(new KeyValueBean("开户户名", item.bankUserName));
                kvs.add(new KeyValueBean("开户银行", item.bankName));
                kvs.add(new KeyValueBean("银行卡号", item.bankNo));
                kvs.add(new KeyValueBean("联系电话", item.bankMobile));
                // Rows appear in the order they were added above.
                dialog.setListKeyValue(kvs);
                dialog.show(getSupportFragmentManager(), null);
            } else {
                showToast(data.getMessage());
            }
        });
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        // The page field is incremented before the request, so successive calls ask for successive
        // pages; for example, a page of 0 becomes 1 and page 1 is requested.
        int page = ++this.page;
        viewModel.queryRefundRecordList(page).observe(this,
                data -> {
                    // The merged result replaces list, and notifyDataSetChanged then redraws the
                    // rows from it.
                    list = netProcessing(list, data.getData(), data.isSuccess());
                    notifyDataSetChanged();
                });
    }
}
