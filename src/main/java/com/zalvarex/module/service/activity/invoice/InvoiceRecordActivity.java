/*
 * Shows the user's invoicing records as a paged, refreshable list with a month header before each
 * new month, filtered by a cost-type condition panel. reloadData requests the next page with the
 * selected cost type. setRecordListData merges the response into viewModel.listInvoiceRecord,
 * which getCount and onBindView both read. The condition options come from queryInvoiceType and
 * are loaded once in initViewData; confirming the panel starts the refresh layout's refresh.
 * Tapping a row opens the details page with the record's id and the record itself.
 */
package com.zalvarex.module.service.activity.invoice;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.InvoiceRecordBean;
import com.zalvarex.module.service.bean.Local_business.ConditionData;
import com.zalvarex.module.service.bean.Local_business.ConditionType;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceRecordListBinding;
import com.zalvarex.module.service.databinding.ServiceItemActivityInvoiceRecordBinding;
import com.zalvarex.module.service.view.InvoiceConditionView;
import com.zalvarex.module.service.viewmodel.InvoiceViewModel;

import java.util.List;
import java.util.Map;

/**
 * 开票记录
 */
@Route(path = "/Service/InvoiceRecordActivity")
public class InvoiceRecordActivity extends BaseTitleListActivity {

    private InvoiceViewModel viewModel;
    private ServiceActivityInvoiceRecordListBinding binding;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_invoice_record_list;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (ServiceActivityInvoiceRecordListBinding) getViewDataBinding();
        setTitleDate("开票记录", R.drawable.icon_back, null);
        setTitleColor(-1);
        setTitleTextColor(getResources().getColor(R.color.text_color));
        // With the time range hidden, the time callbacks below have nothing to do and are left
        // empty.
        binding.invoiceCondition.setTimeRangeVisible(false);
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(InvoiceViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        reloadData(rvData);
        queryInvoiceConditionData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The filter button toggles the condition panel open or closed.
        binding.filter.setOnClickListener(view -> {
            if (!binding.invoiceCondition.isShow()) {
                binding.invoiceCondition.show();
            } else {
                binding.invoiceCondition.hide();
            }
        });

        binding.invoiceCondition.addOptionListener(new InvoiceConditionView.OnOptionClickListener() {
            @Override
            public void onConditionChange(boolean isShow, boolean isSelectAll) {
                if (isShow) {
                    setFilterColor(true, true);
                } else {
                    setFilterColor(!isSelectAll, false);
                }
            }

            @Override
            public void onResetTime() {

            }

            @Override
            public void onStartTimePick() {

            }

            @Override
            public void onEndTimePick() {

            }

            @Override
            public void onConfirm() {
                viewRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * isChooseNot picks the highlight colour over the plain one; isShow picks the expand icon over
     * the collapse icon.
     */
    private void setFilterColor(boolean isChooseNot, boolean isShow) {
        int textColor = isChooseNot ? getResources().getColor(R.color.mainColor) : getResources().getColor(R.color.black1);
        int image = isShow ? R.mipmap.service_icon_expand : R.mipmap.service_icon_collapse;
        binding.tvFilter.setTextColor(textColor);
        binding.ivFilter.setBackgroundResource(image);
    }

    @Override
    public int getCount() {
        // Returns 0 until the first response has stored a list.
        if (viewModel.listInvoiceRecord.getValue() == null) {
            return 0;
        }
        return viewModel.listInvoiceRecord.getValue().size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.service_item_activity_invoice_record;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ServiceItemActivityInvoiceRecordBinding bind = (ServiceItemActivityInvoiceRecordBinding) viewBind;
        InvoiceRecordBean bean = viewModel.listInvoiceRecord.getValue().get(position);
        InvoiceRecordBean recordBean = null;
        if (position != 0) {
            recordBean = viewModel.listInvoiceRecord.getValue().get(position - 1);
        }

        if (recordBean == null || !recordBean.getCreateMonth().equals(bean.getCreateMonth())) {
            bind.tvMonth.setVisibility(View.VISIBLE);
        } else {
            bind.tvMonth.setVisibility(View.GONE);
        }

        bind.setData(bean);
        // Statuses 1 to 5 each get their own text colour; any other value leaves the colour as it
        // is.
        switch (bean.status) {
            case 1: {
                bind.tvStatus.setTextColor(Color.parseColor("#FFFBAD14"));
            }
            break;
            case 2: {
                bind.tvStatus.setTextColor(Color.parseColor("#FF06B278"));
            }

            break;
            case 3: {
                bind.tvStatus.setTextColor(Color.parseColor("#FFFF2021"));
            }
            break;
            case 4: {
                bind.tvStatus.setTextColor(Color.parseColor("#FF1B90FF"));
            }
            break;
            case 5: {
                bind.tvStatus.setTextColor(Color.parseColor("#FF9A9E9E"));
            }
            break;
        }
        // The record is passed along with its id so the details page can draw it before its own
        // query returns.
        bind.viewLayout.setOnClickListener(view ->
                ActivityJumpUtil.startActivity((Activity) mContext, InvoiceRecordDetailsActivity.class, "id", bean.id, "record", bean));
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        if (viewModel.listInvoiceRecord.getValue() == null || viewModel.listInvoiceRecord.getValue().size() == 0) {
            showLoadingView();
        }
        Map<String, String> queryCondition = binding.invoiceCondition.filterQueryCondition();
        // The cost-type value from the filter is sent as cardId; with no selection, an empty
        // string is sent.
        String cardId = queryCondition.get(ConditionType.CostType.getParamKey());
        if (cardId == null) {
            cardId = "";
        }
        // page is incremented before the call, so the request asks for the page after the current
        // value.
        viewModel.queryInvoiceRecord(++page, cardId).observe(this, data -> {
            setRecordListData(data);
        });
    }

    public void queryInvoiceConditionData() {
        // Condition options are built from the invoice types returned for argument 1; on failure
        // the panel is not updated.
        viewModel.queryInvoiceType(1).observe(this, data -> {
            if (data.isSuccess()) {
                ConditionData conditionData = viewModel.buildCostTypeCondition((data.getData()));
                binding.invoiceCondition.setData(conditionData);
            }
        });

    }

    /**
     * Stores the list that netProcessing builds from the current rows, the new page and the
     * success flag, then redraws the adapter.
     */
    private void setRecordListData(IResultData<List<InvoiceRecordBean>> data) {
        viewModel.listInvoiceRecord.setValue(netProcessing(viewModel.listInvoiceRecord.getValue(), data.getData(), data.isSuccess()));
        notifyDataSetChanged();
    }
}
