/*
 * Pages through orders returned by the view model's queryUnInvoiceList and lets the user filter
 * them by date range and query conditions, tick orders for invoicing, attach plate numbers to cost
 * type "5" orders, and pass the ticked orders to InvoiceApplyActivity. Loading runs from
 * reloadData, which first fetches the user's car plates and then a page of orders, into
 * setInvoiceData, which fills in plates, stores the list in the view model and clears selections
 * on page 1. Ticked orders live in the view model's mapSelectInvoice, keyed by trade number.
 * Orders that cannot be ticked live in mapCannoInvoice. Each tick change goes through
 * resetTotalViewData and then a list refresh. A plate change is sent to the server first and is
 * copied into the list and the selection only after it succeeds.
 */
package com.zalvarex.module.service.activity.invoice;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.base.library.util.TimeUtil;
import com.base.library.util.ToastUtil;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.CarPlateNumber;
import com.zalvarex.module.service.bean.InvoiceOrderBean;
import com.zalvarex.module.service.bean.Local_business.ConditionType;
import com.zalvarex.module.service.bean.request.ChangePlateNumberRequest;
import com.zalvarex.module.service.databinding.ServiceActivityInvoiceListBinding;
import com.zalvarex.module.service.databinding.ServiceItemActivityInvoiceListBinding;
import com.zalvarex.module.service.dialog.ChooseLicensePlateDialog;
import com.zalvarex.module.service.dialog.InvoiceNoPermitDialog;
import com.zalvarex.module.service.view.InvoiceConditionView;
import com.zalvarex.module.service.viewmodel.InvoiceViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A paged list screen. The base class supplies the page counter, the refresh layout and the
 * adapter callbacks (getCount, getItemLayout, onBindView) that this class answers from
 * viewModel.listUnInvoice.
 */
public class InvoiceListActivity extends BaseTitleListActivity {

    /**
     * Layout binding, cast from the base class's binding in initView. Every listener and view
     * update goes through it, so it must be set before initListener runs.
     */
    ServiceActivityInvoiceListBinding binding;
    /**
     * Holds the order list, the selected and non-selectable maps, and the network calls. It is
     * created in initData, and getCount, onBindView and reloadData all read it.
     */
    InvoiceViewModel viewModel;

    /**
     * Inclusive query bounds, kept as yyyy-MM-dd text. They are written only by resetTimeRange and
     * by an accepted date pick, and reloadData pads them to whole-day timestamps.
     */
    String selectStartTime;
    String selectEndTime;

    private static final String TIME_FORMAT = "yyyy-MM-dd";

    /**
     * Read once when the activity is constructed. It is used for both car plate lookups.
     */
    private String userPhone = ServiceManage.getInstance().getUserService().getUserPhone();
    /**
     * Time of the last accepted plate-row click, used to ignore repeat taps within 500 ms.
     */
    private Long lastClickMill = 0L;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_invoice_list;
    }

    @Override
    protected void initView() {
        // The base initView must run first so that getViewDataBinding returns the inflated layout.
        super.initView();
        binding = (ServiceActivityInvoiceListBinding) getViewDataBinding();
        setTitleDate("开具发票", R.drawable.icon_back, "开票记录");
        setTitleRightTextColor(getResources().getColor(R.color.mainColor));
        // A 10dp top padding with clipToPadding off leaves a gap above the first card, and rows
        // can still scroll up through that gap.
        binding.rvData.setPadding(0, DensityUtil.dip2px(this, 10f), 0, 0);
        binding.rvData.setClipToPadding(false);
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(InvoiceViewModel.class);
        // Default window: end is today and start is three months earlier. Calendar.add clamps the
        // day to the last day of a shorter month.
        resetTimeRange();
    }

    private void resetTimeRange() {
        Calendar instance = Calendar.getInstance();
        selectEndTime = TimeUtil.getTimeText(instance.getTimeInMillis(), TIME_FORMAT);
        // Moves the same Calendar backwards after the end text has been taken, so both values are
        // computed from one clock reading.
        instance.add(Calendar.MONTH, -3);
        selectStartTime = TimeUtil.getTimeText(instance.getTimeInMillis(), TIME_FORMAT);
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Callbacks from the filter panel. They edit selectStartTime and selectEndTime, change the
        // Filter label's look, or trigger a refresh.
        binding.invoiceCondition.addOptionListener(new InvoiceConditionView.OnOptionClickListener() {
            @Override
            public void onConfirm() {
                // Checks the range again on confirm because the panel can be confirmed without any
                // new date pick. A rejected range shows a toast and leaves the list alone.
                if (TimeUtil.getTimeInMillis(selectEndTime, TIME_FORMAT) < TimeUtil.getTimeInMillis(selectStartTime, TIME_FORMAT)) {
                    showToast("查询结束时间必须大于开始时间");
                    return;
                }

                if (TimeUtil.isCompareGreaterOneYear(TimeUtil.getTimeInMillis(selectEndTime, TIME_FORMAT), TimeUtil.getTimeInMillis(selectStartTime, TIME_FORMAT))) {
                    showToast("查询时间间隔不能大于一年");
                    return;
                }
                // Reloading goes through the refresh layout rather than a direct reloadData call.
                viewRefreshLayout.autoRefresh();
            }

            @Override
            public void onConditionChange(boolean isShow, boolean isSelectAllCondition) {
                // While the panel is open the label is highlighted with the expand icon. Once it
                // closes, the label stays highlighted only if the user has narrowed the
                // conditions, that is, not every condition is selected.
                if (isShow) {
                    setFilterColor(true, true);
                } else {
                    setFilterColor(!isSelectAllCondition, false);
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
                // Restores the default three-month window and shows it in the panel. The new range
                // is not applied until the user confirms.
                resetTimeRange();
                binding.invoiceCondition.setStartTime(selectStartTime);
                binding.invoiceCondition.setEndTime(selectEndTime);
            }
        });

        binding.btnInvoice.setOnClickListener(v -> {
            // Copies the selected map's values into a list, which becomes the order list sent to
            // the server check and to the apply screen.
            List<InvoiceOrderBean> listSelectInvoice = new ArrayList<>();
            listSelectInvoice.addAll(viewModel.mapSelectInvoice.getValue().values());

            boolean isAllPassedLicensePlate = true;
            // Stops at the first cost type "5" order that has no plate. If any such order is
            // found, the dialog below is shown and the apply flow does not start.
            for (InvoiceOrderBean invoiceOrderBean : listSelectInvoice) {
                if (invoiceOrderBean.getCostType().equals("5") && invoiceOrderBean.isPlateNumEmpty()) {
                    isAllPassedLicensePlate = false;
                    break;
                }
            }

            if (!isAllPassedLicensePlate) {
                SpannableString spannableString = new SpannableString("当前选中的【逾期服务费】未选择对应的车牌号，请选择对应车牌号后再去开票。");
                // Colors characters 5 through 11 of the message, which is the bracketed fee name
                // with both brackets included.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.mainColor)), 5, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                View view = LayoutInflater.from(this).inflate(R.layout.service_dialog_tips, null, false);
                TextView tvTips = view.findViewById(R.id.tv_tips);
                tvTips.setText(spannableString);

                Dialog dialog = new Dialog(this);
                dialog.setContentView(view);
                // The dialog can be closed only by its confirm button or by Back. The transparent
                // window background lets the layout's own shape show.
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog.show();
                view.findViewById(R.id.tv_confirm).setOnClickListener(v1 -> dialog.dismiss());
                return;
            }

            String amount = viewModel.computeSelectAmount();
            StringBuilder content = new StringBuilder();
            List<String> listContent = new ArrayList<>();

            StringBuilder sbLicensePlate = new StringBuilder();
            // Builds two summaries from the selection: the distinct cost type names, and the
            // distinct plates, one per line. A null name or plate counts as an empty string.
            for (int i = 0; i < listSelectInvoice.size(); i++) {
                String costType = listSelectInvoice.get(i).getCostTypeName() == null ? "" : listSelectInvoice.get(i).getCostTypeName();
                String currentLicensePlate = listSelectInvoice.get(i).getPlateNumber() == null ? "" : listSelectInvoice.get(i).getPlateNumber();

                if (!listContent.contains(costType))
                    listContent.add(costType);

                // Plates are de-duplicated by substring search in the text built so far. An empty
                // plate is always "contained", so it is never added. A plate that appears inside
                // an earlier one is skipped as well.
                if (!sbLicensePlate.toString().contains(currentLicensePlate)) {
                    sbLicensePlate.append(currentLicensePlate);
                    sbLicensePlate.append("\n");
                }
            }

            // Joins the distinct names with commas and no trailing comma. For example, names A, B,
            // A give "A,B".
            for (int i = 0; i < listContent.size(); i++) {
                content.append(listContent.get(i));
                if (i < listContent.size() - 1) {
                    content.append(",");
                }
            }

            // The server is asked which of the selected orders cannot be invoiced. An empty answer
            // opens the apply screen, a non-empty answer lists the blocked orders in a dialog, and
            // a failure shows the server message.
            viewModel.queryfilterNonInvoicable(listSelectInvoice).observe(this, resultModel -> {
                if (resultModel.isSuccess() && StringUtils.isListEmpty(resultModel.getData())) {
                    Intent intent = new Intent(this, InvoiceApplyActivity.class);
                    intent.putExtra("content", content.toString());
                    intent.putExtra("plates", sbLicensePlate.toString());
                    intent.putExtra("amounts", amount);
                    // The cast works because listSelectInvoice was created as an ArrayList above.
                    intent.putParcelableArrayListExtra("invoices", (ArrayList<InvoiceOrderBean>) listSelectInvoice);
                    startActivity(intent);
                } else if (resultModel.isSuccess() && !StringUtils.isListEmpty(resultModel.getData())) {
                    InvoiceNoPermitDialog noPermitDialog = new InvoiceNoPermitDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("listOrders", (ArrayList<InvoiceOrderBean>) resultModel.getData());
                    noPermitDialog.setArguments(bundle);
                    noPermitDialog.show(getSupportFragmentManager(), null);
                } else {
                    showToast(resultModel.getMessage());
                }
            });


        });

        // The Filter label toggles the condition panel. The panel then reports the change back
        // through onConditionChange, which updates the label's color and icon.
        binding.linFilter.setOnClickListener(v -> {
            if (binding.invoiceCondition.isShow()) {
                binding.invoiceCondition.hide();
            } else {
                binding.invoiceCondition.show();
            }
        });

        binding.tvNoPermit.setOnClickListener(v -> ActivityJumpUtil.startActivity(this, InvoiceNoPermitActivity.class));

    }


    /**
     * isSelect chooses the highlight color, and isOpen chooses the expand or collapse icon. The
     * two are set separately, so a closed panel can still show a highlighted label.
     */
    private void setFilterColor(boolean isSelect, boolean isOpen) {
        int color = isSelect ? getResources().getColor(R.color.mainColor) : getResources().getColor(R.color.black1);
        int drawable = isOpen ? R.mipmap.service_icon_expand : R.mipmap.service_icon_collapse;

        binding.tvFilter.setTextColor(color);
        binding.ivFilter.setBackgroundResource(drawable);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Shows the default window in the panel before the first load reads the same fields.
        binding.invoiceCondition.setStartTime(selectStartTime);
        binding.invoiceCondition.setEndTime(selectEndTime);
        // Starts the first page load and fetches the filter options in parallel. The two requests
        // do not wait for each other.
        reloadData(rvData);
        queryInvoiceConditionData();
    }

    @Override
    public void onRightClick(View view) {
        ActivityJumpUtil.startActivity(this, InvoiceRecordActivity.class);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        viewRefreshLayout.autoRefresh();
    }

    @Override
    public int getCount() {
        // Answers 0 until the first page has arrived, so the adapter can be asked for a count
        // before any data exists.
        if (viewModel.listUnInvoice.getValue() == null) {
            return 0;
        }
        return viewModel.listUnInvoice.getValue().size();
    }

    @Override
    public int getItemLayout(int type) {
        return R.layout.service_item_activity_invoice_list;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        final ServiceItemActivityInvoiceListBinding itemBinding = (ServiceItemActivityInvoiceListBinding) viewBind;
        final InvoiceOrderBean invoiceOrderBean = viewModel.listUnInvoice.getValue().get(position);

        // The month header is shown only on the first row of each month. It is hidden when the
        // previous row has the same month, which relies on the list being ordered by month.
        InvoiceOrderBean previousOrder = position == 0 ? null : viewModel.listUnInvoice.getValue().get(position - 1);
        if (previousOrder != null && previousOrder.getMonth().equals(invoiceOrderBean.getMonth())) {
            itemBinding.tvMonth.setVisibility(View.GONE);
        } else {
            itemBinding.tvMonth.setVisibility(View.VISIBLE);
        }

        itemBinding.setData(invoiceOrderBean);

        // The checkbox listener is removed before the checkbox state is set from the selected map.
        // Otherwise, binding a recycled row would fire performClick and flip the selection.
        itemBinding.cbSelect.setOnCheckedChangeListener(null);
        if (viewModel.mapSelectInvoice.getValue().get(invoiceOrderBean.tradeNo) == null) {
            itemBinding.cbSelect.setChecked(false);
        } else {
            itemBinding.cbSelect.setChecked(true);
        }

        // A user tap on the checkbox is routed to the row click, so both the checkbox and the row
        // toggle the selection through one path.
        itemBinding.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                itemBinding.viewLayout.performClick();
            }
        });

        itemBinding.viewLayout.setOnClickListener(v -> {
            // Orders whose isInvoiced flag is false cannot be ticked, so a tap on them does
            // nothing.
            if (!invoiceOrderBean.isInvoiced) {
                return;
            }
            // Toggles the order in the selected map by trade number. The footer totals, every row
            // and the apply button are then refreshed to match.
            if (viewModel.mapSelectInvoice.getValue().get(invoiceOrderBean.tradeNo) == null) {
                viewModel.mapSelectInvoice.getValue().put(invoiceOrderBean.tradeNo, invoiceOrderBean);
            } else {
                viewModel.mapSelectInvoice.getValue().remove(invoiceOrderBean.tradeNo);
            }

            resetTotalViewData();
            notifyDataSetChanged();

            binding.btnInvoice.setEnabled(viewModel.mapSelectInvoice.getValue().size() > 0);
        });

        itemBinding.linPlate.setOnClickListener(v -> {
            // Only cost type "5" rows open the plate chooser.
            if (!invoiceOrderBean.costType.equals("5")) {
                return;
            }

            // Taps within 500 ms of the last accepted tap are dropped, so repeat taps do not start
            // several plate requests and dialogs.
            if (System.currentTimeMillis() - lastClickMill < 500) {
                return;
            }
            viewModel.request(viewModel.getCarPlateNumber(userPhone)).observe(this, resultModel -> {
                if (!resultModel.isSuccess()) {
                    showToast(resultModel.getMessage());
                } else {
                    String currentPlateNumber = null;
                    // The order's current plate, if it has one, is passed to the dialog as its
                    // preselection. Otherwise null is passed.
                    if (!invoiceOrderBean.isPlateNumEmpty()) {
                        currentPlateNumber = invoiceOrderBean.getPlateNumber();
                    }
                    ChooseLicensePlateDialog chooseLicensePlateDialog = new ChooseLicensePlateDialog(this, currentPlateNumber);
                    chooseLicensePlateDialog.show();
                    chooseLicensePlateDialog.setData((List<CarPlateNumber>) resultModel.getData());
                    // useToAll from the dialog decides whether the plate goes on this order only
                    // or on every loaded cost type "5" order.
                    chooseLicensePlateDialog.setPlateListener((carPlateNumber, useToAll) -> {
                        changePlateNum(position, invoiceOrderBean, carPlateNumber, useToAll);
                    });
                }
            });
            // Stamped when the request starts, not when it finishes, so the 500 ms window counts
            // from the tap.
            lastClickMill = System.currentTimeMillis();
        });
    }

    /**
     * Builds the server request with the chosen plate's vehicle fields and the target trade
     * numbers. In the useToOtherSameCostType case, if three cost type "5" orders are loaded,
     * tradeNo holds all three. A clicked order of another cost type gives an empty list.
     */
    private ChangePlateNumberRequest buildChangePlateRequestParams(InvoiceOrderBean invoiceOrderBean, CarPlateNumber carPlateNumber, boolean useToOtherSameCostType) {
        List<String> tradeNoList = new ArrayList<>();
        if (!useToOtherSameCostType) {
            tradeNoList.add(invoiceOrderBean.getTradeNo());
        } else {
            for (InvoiceOrderBean order : viewModel.listUnInvoice.getValue()) {
                if (invoiceOrderBean.getCostType().equals("5") && order.costType.equals(invoiceOrderBean.getCostType())) {
                    tradeNoList.add(order.getTradeNo());
                }
            }
        }

        ChangePlateNumberRequest request = new ChangePlateNumberRequest();
        request.carType = carPlateNumber.getCarType();
        request.color = carPlateNumber.getColor();
        request.etcNo = carPlateNumber.getEtcNo();
        request.etcOrderId = carPlateNumber.getEtcOrderId();
        request.packageId = carPlateNumber.getPackageId();
        request.packageName = carPlateNumber.getPackageName();
        request.plateNumber = carPlateNumber.getPlateNumber();
        request.tradeNo = tradeNoList;

        return request;
    }

    /**
     * Runs only after the server has accepted the change. It updates both the displayed list and
     * the selected map so that the orders later sent to the apply screen carry the new plate.
     */
    private void refreshListPlateNum(CarPlateNumber carPlateNumber, InvoiceOrderBean invoiceOrderBean, int position, boolean refreshSingle) {
        if (refreshSingle) {
            invoiceOrderBean.setShowPlateStr(carPlateNumber.getPlateNumber());
            invoiceOrderBean.setPlateStrColor(getResources().getColor(R.color.mainColor));
            suppleInvoiceFromPlate(invoiceOrderBean, carPlateNumber);
            // The single-order path redraws only the clicked row, at the position captured when
            // the row was bound. The bulk path below redraws the whole list.
            rvData.getAdapter().notifyItemChanged(position);
        } else {
            for (InvoiceOrderBean order : viewModel.listUnInvoice.getValue()) {
                if (invoiceOrderBean.getCostType().equals("5") && order.costType.equals(invoiceOrderBean.getCostType())) {
                    order.setShowPlateStr(carPlateNumber.getPlateNumber());
                    order.setPlateStrColor(getResources().getColor(R.color.mainColor));
                    suppleInvoiceFromPlate(order, carPlateNumber);
                }
            }
            notifyDataSetChanged();
        }

        if (refreshSingle) {
            // Selected orders are looked up by trade number and patched in place. Orders that are
            // not selected are skipped.
            InvoiceOrderBean invoice = viewModel.mapSelectInvoice.getValue().get(invoiceOrderBean.tradeNo);
            if (invoice != null) suppleInvoiceFromPlate(invoice, carPlateNumber);
        } else {
            Set<String> keys = viewModel.mapSelectInvoice.getValue().keySet();
            for (String order : keys) {
                InvoiceOrderBean invoice = viewModel.mapSelectInvoice.getValue().get(order);
                if (invoiceOrderBean.getCostType().equals("5") && invoice.costType.equals(invoiceOrderBean.getCostType())) {
                    suppleInvoiceFromPlate(invoice, carPlateNumber);
                }
            }
        }
    }

    /**
     * Copies the plate number and the vehicle and package fields. The display text and color are
     * set separately by the callers.
     */
    private void suppleInvoiceFromPlate(InvoiceOrderBean invoice, CarPlateNumber carPlateNumber) {
        invoice.setPlateNumber(carPlateNumber.getPlateNumber());
        invoice.setCarType(carPlateNumber.getCarType());
        invoice.setColor(carPlateNumber.getColor());
        invoice.setPackageId(carPlateNumber.getPackageId());
        invoice.setPackageName(carPlateNumber.getPackageName());
    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter panel first. It leaves the screen only when the panel is
        // already closed.
        if (binding.invoiceCondition.isShow()) {
            binding.invoiceCondition.hide();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // The full-screen loader is shown only when there is nothing on screen yet. Later pages
        // and refreshes keep the current list visible.
        if (viewModel.listUnInvoice.getValue() == null || viewModel.listUnInvoice.getValue().size() == 0) {
            showLoadingView();
        }

        // The panel's current conditions are read once and captured, so both nested requests use
        // the same filter. A missing cost type or plate is sent as an empty string.
        final Map<String, String> map = binding.invoiceCondition.filterQueryCondition();
        final String queryCostType = map.get(ConditionType.CostType.getParamKey());
        final String queryPlate = map.get(ConditionType.PlateNumber.getParamKey());

        // Car plates are fetched before the orders so that setInvoiceData can auto-fill plates.
        // The plate list may be null if that request failed.
        viewModel.request(viewModel.getCarPlateNumber(userPhone)).observe(this, resultModelCarPlate -> {
            final List<CarPlateNumber> carPlates = (List<CarPlateNumber>) resultModelCarPlate.getData();

            // The whole-day suffixes make the range cover the start day from midnight and the end
            // day until its last second. page is pre-incremented, so after selectTime resets it to
            // 0 the next request asks for page 1.
            viewModel.queryUnInvoiceList(selectStartTime + " 00:00:00", selectEndTime + " 23:59:59",
                    ++page, queryCostType != null ? queryCostType : "", queryPlate != null ? queryPlate : ""
            ).observe(this, listResultModel -> setInvoiceData(listResultModel, carPlates));
        });
    }

    /**
     * Loads the filter options into the panel. A failed response is ignored and the panel keeps
     * whatever it had.
     */
    public void queryInvoiceConditionData() {
        String userPhone = ServiceManage.getInstance().getUserService().getUserPhone();
        viewModel.concatCondition(userPhone, 1).observe(this, resultModel -> {
            if (resultModel.isSuccess()) {
                binding.invoiceCondition.setData(resultModel.getData());
            }
        });
    }

    private void setInvoiceData(IResultData<List<InvoiceOrderBean>> listResultModel, List<CarPlateNumber> carPlates) {
        if (listResultModel == null) {
            return;
        }

        // Plates are filled in before the page is merged with the current list through
        // netProcessing. The merge also gets the success flag, and its result becomes the list the
        // adapter reads.
        List<InvoiceOrderBean> listData = obtainExpiredPlateNum(listResultModel.getData(), carPlates);
        viewModel.listUnInvoice.setValue(netProcessing(viewModel.listUnInvoice.getValue(), listData, listResultModel.isSuccess()));

        // Page 1 means a fresh query, so both maps and the footer are cleared. Later pages keep
        // the existing selection.
        if (page == 1) {
            viewModel.mapSelectInvoice.getValue().clear();
            viewModel.mapCannoInvoice.getValue().clear();
            resetTotalViewData();
        }

        // Non-selectable orders from this page are added to mapCannoInvoice. That map grows across
        // pages, which keeps the select-all count in resetTotalViewData correct.
        if (listResultModel.getData() != null) {
            for (InvoiceOrderBean invoiceOrderBean : listResultModel.getData()) {
                if (!invoiceOrderBean.isInvoiced) {
                    viewModel.mapCannoInvoice.getValue().put(invoiceOrderBean.tradeNo, invoiceOrderBean);
                }
            }
        }

        notifyDataSetChanged();
        binding.btnInvoice.setEnabled(viewModel.mapSelectInvoice.getValue().size() > 0);
    }

    /**
     * Prepares each order's plate text and color for display, changing the orders in place. It
     * returns null for an empty or null page.
     */
    private List<InvoiceOrderBean> obtainExpiredPlateNum(List<InvoiceOrderBean> data, List<CarPlateNumber> carPlates) {
        if (StringUtils.isListEmpty(data)) return null;

        List<InvoiceOrderBean> result = new ArrayList<>();
        int grayColor = getResources().getColor(R.color.black1);
        int mainColor = getResources().getColor(R.color.mainColor);

        for (InvoiceOrderBean invoiceOrderBean : data) {
            if (invoiceOrderBean.costType.equals("5")) {
                String plateStr;
                int plateStrColor;
                if (invoiceOrderBean.plateNumber == null || invoiceOrderBean.plateNumber.isEmpty()) {
                    // A plate is auto-filled only when the user has exactly one car. With none or
                    // several, the row shows the placeholder in gray and the user must pick one.
                    if (carPlates != null && !carPlates.isEmpty() && carPlates.size() == 1) {
                        CarPlateNumber carPlateNumber = carPlates.get(0);
                        invoiceOrderBean.setCarType(carPlateNumber.getCarType());
                        invoiceOrderBean.setColor(carPlateNumber.getColor());
                        invoiceOrderBean.setPackageId(carPlateNumber.getPackageId());
                        invoiceOrderBean.setPackageName(carPlateNumber.getPackageName());
                        plateStr = carPlateNumber.getPlateNumber();
                        plateStrColor = mainColor;
                    } else {
                        plateStr = "选择车牌";
                        plateStrColor = grayColor;
                    }
                } else {
                    plateStr = invoiceOrderBean.plateNumber;
                    plateStrColor = mainColor;
                }
                // plateNumber is set to the displayed text, so in the no-plate case it holds the
                // placeholder string.
                invoiceOrderBean.setPlateNumber(plateStr);
                invoiceOrderBean.setShowPlateStr(plateStr);
                invoiceOrderBean.setPlateStrColor(plateStrColor);
            } else {
                // Rows of other cost types show their existing plate in gray and are not clickable
                // for plate changes.
                invoiceOrderBean.setShowPlateStr(invoiceOrderBean.plateNumber);
                invoiceOrderBean.setPlateStrColor(grayColor);
            }
            result.add(invoiceOrderBean);
        }
        return result;
    }

    public void resetTotalViewData() {
        // The amount comes from the view model's total over the selected map. The order count is
        // the map's size.
        binding.tvTotalAmount.setText("共计：¥" + viewModel.computeSelectAmount());
        binding.tvOrderNum.setText("共" + viewModel.mapSelectInvoice.getValue().size() + "笔订单");
        // The listener is removed before the select-all box is set, so updating it here does not
        // select or clear everything.
        binding.cbSelectAll.setOnCheckedChangeListener(null);
        // Selectable count is the loaded orders minus the non-selectable ones. For example, with
        // 10 loaded and 3 non-selectable, ticking 7 checks select-all. With an empty list both
        // counts are 0, so the box shows checked.
        int orderEnableInvoiceNum = viewModel.listUnInvoice.getValue().size() - viewModel.mapCannoInvoice.getValue().size();

        if (viewModel.mapSelectInvoice.getValue().size() == orderEnableInvoiceNum) {
            binding.cbSelectAll.setChecked(true);
        } else {
            binding.cbSelectAll.setChecked(false);
        }

        binding.cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking adds every selectable loaded order. Unchecking clears the whole
                // selection, including orders picked on any page.
                if (isChecked) {
                    for (InvoiceOrderBean item :
                            viewModel.listUnInvoice.getValue()) {
                        // only orders that can be invoiced are selectable
                        if (item.isInvoiced) {
                            viewModel.mapSelectInvoice.getValue().put(item.tradeNo, item);
                        }
                    }
                } else {
                    viewModel.mapSelectInvoice.getValue().clear();
                }

                // Calls itself to update the totals and to re-attach this listener.
                resetTotalViewData();
                notifyDataSetChanged();

                binding.btnInvoice.setEnabled(viewModel.mapSelectInvoice.getValue().size() > 0);
            }
        });
    }

    public void selectTime(boolean isStart) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so the earliest pickable day is the first of February 2000.
        // The latest is today.
        startDate.set(2000, 1, 1);

        Calendar endDate = Calendar.getInstance();
        Calendar minDate = Calendar.getInstance();
        // The picker opens on the date currently chosen for the field being edited, set to
        // midnight.
        long timeInMillis = TimeUtil.getTimeInMillis(isStart ? selectStartTime : selectEndTime, TIME_FORMAT);
        minDate.setTimeInMillis(timeInMillis);
        minDate.set(Calendar.HOUR_OF_DAY, 0);
        minDate.set(Calendar.MINUTE, 0);
        minDate.set(Calendar.SECOND, 0);

        TimePickerBuilder builder = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pick is validated against the other bound before either field changes. On a
                // toast, both bounds keep their old values.
                String startText = selectStartTime;
                String endText = selectEndTime;
                if (isStart) {
                    startText = TimeUtil.getTimeText(date.getTime(), TIME_FORMAT);
                } else {
                    endText = TimeUtil.getTimeText(date.getTime(), TIME_FORMAT);
                }

                if (TimeUtil.getTimeInMillis(endText, TIME_FORMAT) < TimeUtil.getTimeInMillis(startText, TIME_FORMAT)) {
                    showToast("查询结束时间必须大于开始时间");
                    return;
                }

                if (TimeUtil.isCompareGreaterOneYear(TimeUtil.getTimeInMillis(endText, TIME_FORMAT), TimeUtil.getTimeInMillis(startText, TIME_FORMAT))) {
                    showToast("查询时间间隔不能大于一年");
                    return;
                }
                selectStartTime = startText;
                selectEndTime = endText;
                binding.invoiceCondition.setStartTime(selectStartTime);
                binding.invoiceCondition.setEndTime(selectEndTime);
                // A valid pick resets paging so that the next load starts again at page 1. The
                // list itself reloads only when the user confirms in the panel.
                page = 0;
            }
        });
        // The type flags show year, month and day columns, and hide hours, minutes and seconds.
        builder.setRangDate(startDate, endDate).setDate(minDate).setType(new boolean[]{true, true, true, false, false, false}).build().show();
    }

    public void changePlateNum(int position, InvoiceOrderBean invoiceOrderBean, CarPlateNumber carPlateNumber, boolean useToOtherSameCostType) {
        ChangePlateNumberRequest request = buildChangePlateRequestParams(invoiceOrderBean, carPlateNumber, useToOtherSameCostType);
        // Local data changes only after the server confirms. On failure, the toast shows the
        // server message and the list keeps its old plates.
        viewModel.request(viewModel.changePlateNum(request)).observe(this, resultModel -> {
            if (!resultModel.isSuccess()) {
                ToastUtil.showToast(this, resultModel.getMessage());
                return;
            }
            // A request for this order alone refreshes one row. A request applied to all cost type
            // "5" orders refreshes them in bulk.
            refreshListPlateNum(carPlateNumber, invoiceOrderBean, position, !useToOtherSameCostType);
        });
    }
}
