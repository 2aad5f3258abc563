/*
 * Lists orders that cannot be invoiced, paged and filtered by a date range plus cost-type and
 * plate conditions from InvoiceConditionView. The selected range is held in selectStartTime and
 * selectEndTime as day text and starts as the last three months. Both the date picker and the
 * panel's confirm action check the range before it is kept or used. reloadData reads the panel's
 * filters, widens the dates to whole days and asks for the next page; the observed result is
 * merged into viewModel.listCannotInvoice, which getCount and onBindView read to draw rows under
 * month headers.
 */
package com.zalvarex.module.service.activity.invoice;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.TimeUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.InvoiceOrderBean;
import com.zalvarex.module.service.bean.Local_business.ConditionType;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceNopermitBinding;
import com.zalvarex.module.service.databinding.ServiceItemCannotInvoiceBinding;
import com.zalvarex.module.service.view.InvoiceConditionView;
import com.zalvarex.module.service.viewmodel.InvoiceViewModel;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class InvoiceNoPermitActivity extends BaseTitleListActivity {

    /**
     * One format shared by the stored dates, by parsing them back to milliseconds, and by the
     * picker's output.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd";
    private ServiceActivityInvoiceNopermitBinding binding;
    /**
     * Day-only strings; reloadData adds the times of day when it builds a request.
     */
    private String selectStartTime;
    private String selectEndTime;

    private InvoiceViewModel viewModel;
    private static final String noPermitTips = "您好，存在以下条件的服务类型订单不具备开票条件，若给您带来不便，请您见谅~\n" +
            "1、可用于通行扣费使用或者提现使用的服务类型订单不具备开票条件。\n" +
            "2、扣费延迟或扣费失败的服务类型订单不具备开票条件。其中，扣费延迟的服务类型订单待系统扣费成功后，具备开票条件。";
    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_invoice_nopermit;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (ServiceActivityInvoiceNopermitBinding) getViewDataBinding();
        setTitleDate("不可开票详情",R.drawable.icon_back,null);
        binding.botTips.setText(noPermitTips);
        setRefresh(true);
        setLoad(true);

        // The filter row toggles the condition panel, using isShow to decide between opening and
        // closing it.
        binding.linFilter.setOnClickListener(view->{
            if (!binding.invoiceCondition.isShow()){
                binding.invoiceCondition.show();
            }else{
                binding.invoiceCondition.hide();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(InvoiceViewModel.class);
        // The range must exist before initViewData pushes it to the panel and runs the first load.
        resetTimeRange();
    }

    /**
     * The end is today and the start is three calendar months earlier. Calendar.add clamps to a
     * valid day, so from the 31st of a month the start lands on the last day of a shorter month.
     */
    private void resetTimeRange() {
        Calendar calendar = Calendar.getInstance();
        selectEndTime = TimeUtil.getTimeText(calendar.getTimeInMillis(), TIME_FORMAT);
        calendar.add(Calendar.MONTH, -3);
        selectStartTime = TimeUtil.getTimeText(calendar.getTimeInMillis(), TIME_FORMAT);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        binding.invoiceCondition.setStartTime(selectStartTime);
        binding.invoiceCondition.setEndTime(selectEndTime);
        reloadData(rvData);
        queryInvoiceConditionData();
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.invoiceCondition.addOptionListener(new InvoiceConditionView.OnOptionClickListener() {
            @Override
            public void onConfirm() {
                // 校验开始时间和结束时间
                if (TimeUtil.getTimeInMillis(selectEndTime, TIME_FORMAT) < TimeUtil
                        .getTimeInMillis(selectStartTime, TIME_FORMAT)) {
                    showToast("查询结束时间必须大于开始时间");
                    return;
                }
                if (TimeUtil.isCompareGreaterOneYear(TimeUtil
                        .getTimeInMillis(selectEndTime, TIME_FORMAT), TimeUtil
                        .getTimeInMillis(selectStartTime, TIME_FORMAT))) {
                    showToast("查询时间间隔不能大于一年");
                    return;
                }
                viewRefreshLayout.autoRefresh();
            }

            @Override
            public void onConditionChange(boolean isConditionViewVisible, boolean isSelectAllValue) {
                // While the panel is open the filter is highlighted with the expand icon. Once it
                // is closed it stays highlighted only when the chosen values are not "select all".
                if (isConditionViewVisible) {
                    setFilterColor(true, true);
                } else {
                    setFilterColor(!isSelectAllValue, false);
                }
            }

            @Override
            public void onStartTimePick() {
                selectTime(true);
            }

            @Override
            public void onEndTimePick() {
                selectTime(false);
            }

            @Override
            public void onResetTime() {
                // Only the stored range and the panel text are reset; the list reloads only after
                // a later confirm.
                resetTimeRange();
                binding.invoiceCondition.setStartTime(selectStartTime);
                binding.invoiceCondition.setEndTime(selectEndTime);
            }
        });
    }

    /**
     * isFilter chooses the main colour or black1 for the label, and isUp chooses the expand or the
     * collapse icon.
     */
    private void setFilterColor(boolean isFilter, boolean isUp) {
        int color = isFilter ? getResources().getColor(R.color.mainColor) : getResources().getColor(R.color.black1);
        int drawable = isUp ? R.mipmap.service_icon_expand : R.mipmap.service_icon_collapse;
        binding.tvFilter.setTextColor(color);
        binding.ivFilter.setBackgroundResource(drawable);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the list whenever the user returns to this screen, so changes made elsewhere
        // show up.
        viewRefreshLayout.autoRefresh();
    }

    @Override
    public int getCount() {
        // Before the first response the LiveData holds null, and the list reports no rows.
        if (viewModel.listCannotInvoice.getValue() == null) {
            return 0;
        }
        return viewModel.listCannotInvoice.getValue().size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.service_item_cannot_invoice;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ServiceItemCannotInvoiceBinding binding = (ServiceItemCannotInvoiceBinding) viewBind;
        // getValue is not null here, because getCount returns 0 until a list has been set.
        InvoiceOrderBean invoice = viewModel.listCannotInvoice.getValue().get(position);
        InvoiceOrderBean previousInvoice = null;
        // The month header appears on the first row and wherever the month changes, so rows of
        // the same month must be next to each other and every month must be non-null.
        if (position != 0) {
            previousInvoice = viewModel.listCannotInvoice.getValue().get(position - 1);
        }
        if (previousInvoice == null || !previousInvoice.getMonth().equals(invoice.getMonth())) {
            binding.tvMonth.setVisibility(View.VISIBLE);
        }else{
            binding.tvMonth.setVisibility(View.GONE);
        }
        binding.setData(invoice);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // The loading view is shown only while there are no rows yet, so loading a later page
        // keeps the current list on screen.
        if (viewModel.listCannotInvoice.getValue() == null || viewModel.listCannotInvoice
                .getValue().size() == 0) {
            showLoadingView();
        }
        // A filter key the panel does not return is sent as an empty string.
        Map<String, String> filterMap = binding.invoiceCondition.filterQueryCondition();
        String costType = filterMap.get(ConditionType.CostType.getParamKey());
        String plateNumber = filterMap.get(ConditionType.PlateNumber.getParamKey());
        // These locals shadow the fields. For example "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00"
        // to "yyyy-MM-dd 23:59:59", so both end days are fully included.
        String selectStartTime = this.selectStartTime + " 00:00:00";
        String selectEndTime = this.selectEndTime + " 23:59:59";

        // page is incremented before the call, so after it is reset to 0 the request asks for page
        // 1, and each later call asks for the page after that.
        viewModel.cannotInvoiceList(selectStartTime, selectEndTime, ++page, costType == null ? ""
                : costType, plateNumber == null ? "" : plateNumber).observe(
                this, res -> setCannotInvoiceData(res));
    }

    /**
     * 查询条件
     */
    public void queryInvoiceConditionData() {
        // 根据手机号获取条件列表
        String phone = ServiceManage.getInstance().getUserService().getUserPhone();
        // The conditions are fetched for the current user's phone. The panel's data is replaced
        // only on success, and a failure leaves it unchanged.
        viewModel.concatCondition(phone, 0).observe(this, (result) -> {
            if (result.isSuccess()) {
                binding.invoiceCondition.setData(result.getData());
            }
        });
    }
    /**
     * 设置不可开票列表数据
     */
    private void setCannotInvoiceData(IResultData<List<InvoiceOrderBean>> res) {
        // netProcessing receives the current list, the new page and the success flag, and its
        // result replaces the LiveData value before the adapter is told to redraw.
        viewModel.listCannotInvoice.setValue(netProcessing(viewModel.listCannotInvoice.getValue(), res.getData(), res.isSuccess()));
        notifyDataSetChanged();
    }
    //选择查询日期
    public void selectTime(final boolean isStart) {
        // The picker's allowed range ends at the current moment, so a date later than today cannot
        // be chosen.
        Calendar startDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        Calendar endDate = Calendar.getInstance();
        Calendar selectDate = Calendar.getInstance();
        String time;
        if (isStart) {
            time = selectStartTime;
        } else {
            time = selectEndTime;
        }
        // The picker opens on the stored date for the side being edited, set to midnight.
        selectDate.setTimeInMillis(TimeUtil.getTimeInMillis(time, TIME_FORMAT));
        selectDate.set(Calendar.HOUR_OF_DAY, 0);
        selectDate.set(Calendar.MINUTE, 0);
        selectDate.set(Calendar.SECOND, 0);

        new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The change is checked on copies, so a rejected pick leaves the stored range and
                // the panel untouched.
                String tempStart = selectStartTime;
                String tempEnd = selectEndTime;
                if (isStart) {
                    tempStart = TimeUtil.getTimeText(date.getTime(), TIME_FORMAT);
                } else {
                    tempEnd = TimeUtil.getTimeText(date.getTime(), TIME_FORMAT);
                }
                // 校验开始时间和结束时间
                if (TimeUtil.getTimeInMillis(tempEnd, TIME_FORMAT) < TimeUtil
                        .getTimeInMillis(tempStart, TIME_FORMAT)) {
                    showToast("查询结束时间必须大于开始时间");
                    return;
                }
                if (TimeUtil.isCompareGreaterOneYear(TimeUtil
                        .getTimeInMillis(tempEnd, TIME_FORMAT), TimeUtil
                        .getTimeInMillis(tempStart, TIME_FORMAT))) {
                    showToast("查询时间间隔不能大于一年");
                    return;
                }
                selectStartTime = tempStart;
                selectEndTime = tempEnd;
                binding.invoiceCondition.setStartTime(selectStartTime);
                binding.invoiceCondition.setEndTime(selectEndTime);
                // The new range is stored and shown, and page is reset, but nothing is reloaded
                // here; the list changes only after the panel's confirm triggers a refresh.
                page = 0;
            }
        }).setRangDate(startDate, endDate).setDate(selectDate)
                .setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }
}
