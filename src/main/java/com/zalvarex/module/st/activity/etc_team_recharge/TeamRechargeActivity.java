/*
 * Lists the company's cars for a fleet recharge, lets the user pick cars and set a yuan amount for
 * each, and turns the selection into an order request. The view model's car-list result fills list
 * and gives every car a default amount of 100. listSelect holds the picked CompanyCarInfo objects
 * and is shared by the select-all box, the row checkbox, the row click and edit handlers, and
 * calculationTotal. notifyDataSetChanged is overridden so each refresh also recomputes the
 * selected total. The next button checks the amounts, converts them to fen and sends them through
 * netCreateOrder; the order observer then opens TeamCashierActivity and finishes this screen.
 */
package com.zalvarex.module.st.activity.etc_team_recharge;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextHandleUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.CompanyCarInfo;
import com.zalvarex.module.st.databinding.ActivityTeamRechargeBinding;
import com.zalvarex.module.st.databinding.ItemActivityTeamRechargeBinding;
import com.zalvarex.module.st.dialog.RechargeAmountDialog;
import com.zalvarex.module.st.viewmodel.TeamRechargeViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 团车充值
 */
public class TeamRechargeActivity extends YXTBaseTitleListActivity {
    ActivityTeamRechargeBinding binding;
    TeamRechargeViewModel viewModel;
    /**
     * Cars from the last car-list response; null until it arrives, and getCount treats null as
     * zero rows.
     */
    List<CompanyCarInfo> list;
    /**
     * Picked cars, holding the same objects as list; membership is tested with indexOf and remove,
     * so it depends on CompanyCarInfo's equals.
     */
    List<CompanyCarInfo> listSelect;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_team_recharge;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (ActivityTeamRechargeBinding) getViewDataBinding();
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(TeamRechargeViewModel.class);
        listSelect = new ArrayList<>();
    }

    @Override
    protected void initViewData() {
        setTitleDate("选卡", R.drawable.icon_back_white, 0);
        setTitleTextColor(Color.WHITE);
        setTitleColor(getResources().getColor(R.color.mainColor));
        // Gives every row 12dp side margins and a 10dp gap below, and gives only the first row
        // (adapter position 0) a 10dp gap above, so rows are spaced evenly without a doubled gap
        // between neighbours.
        rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int leftRightOffset = DensityUtil.dip2px(TeamRechargeActivity.this, 12.0f);
                int bottomOffset = DensityUtil.dip2px(TeamRechargeActivity.this, 10.0f);
                outRect.left = leftRightOffset;
                outRect.right = leftRightOffset;
                outRect.bottom = bottomOffset;
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = bottomOffset;
                } else {
                    outRect.top = 0;
                }
            }
        });
        // Shows the loading state before the request; the car-list observer later replaces it with
        // the error, empty or success view.
        showLoadingView();
        viewModel.netCompanyCarList();

    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // Retries the same car-list request; the observer set up in initListener handles the
        // result as on first load.
        viewModel.netCompanyCarList();
    }

    @Override
    protected void initListener() {
        super.initListener();

        //设置要充值的金额
        binding.tvSelectAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Amounts are applied only to picked cars, so with none picked the dialog is not
                // opened.
                if (listSelect.size() == 0) {
                    showToast("请选择要设置金额的车辆");
                    return;
                }
                RechargeAmountDialog.show(TeamRechargeActivity.this)
                        .setOnSelectAmountListener(new RechargeAmountDialog.OnSelectAmountListener() {
                            @Override
                            public void onSelect(DialogFragment dialog, float amount) {
                                // Writes the chosen amount to every picked car, then rebinds rows
                                // and recomputes the total.
                                for (CompanyCarInfo companyCarInfo : listSelect) {
                                    companyCarInfo.amount = amount;
                                }
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
            }
        });
        binding.rlTotal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the total bar acts exactly like the next button, with the same checks.
                binding.btnNext.performClick();
            }
        });
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listSelect.size() == 0) {
                    showToast("请选择要充值的车辆");
                    return;
                }

                //判断每辆车的金额是否有小于100元
                for (CompanyCarInfo bean : listSelect) {
                    if (bean.amount < 100 && !ServiceManage.getInstance()
                            .getAppService()
                            .isWhitePhone()) {
                        showToast("每辆车的充值金额都必须大于100元小于49900元");
                        return;
                    }else if(bean.amount<0.01){
                        showToast("每辆车的充值金额都必须大于0.01元小于49900元");
                        return;
                    }
                }

                List<Map<String, String>> listRequest = new ArrayList<>();
                Map<String, String> map;
                for (CompanyCarInfo bean : listSelect) {
                    // The float goes through its string form so BigDecimal sees the short decimal:
                    // 100.5f becomes "100.5", times 100 is 10050.0, and intValue sends "10050"
                    // fen. intValue drops any fraction of a fen.
                    BigDecimal amountYuan = new BigDecimal(bean.amount + "");
                    BigDecimal amountFen = amountYuan.multiply(new BigDecimal("100"));
                    map = new HashMap<>();
                    map.put("amount", amountFen.intValue() + "");
                    map.put("companyId", bean.companyId);
                    map.put("etcNo", bean.etcNo);
                    map.put("plateNumber", bean.plateNumber);
                    listRequest.add(map);
                }
                showLoadingDialog();
                // The button stays disabled until the order observer answers, so a second tap
                // cannot send a duplicate order; the observer re-enables it on each failure path.
                binding.btnNext.setEnabled(false);
                viewModel.netCreateOrder(listRequest);
            }
        });
        viewModel.getLiveDataCreateOrder().
                observe(this, data -> {
                    hideDialog();
                    // Success alone is not enough: without a non-empty companyOrderNo there is
                    // nothing to pay, so the button is re-enabled and a generic error is shown.
                    // With one, the cashier screen gets the order number and the count of picked
                    // cars, and this screen closes.
                    if (data.isSuccess()) {
                        if (data.getData() != null && !TextUtils.isEmpty(data.getData().get("companyOrderNo"))) {
                            ActivityJumpUtil.startActivity(TeamRechargeActivity.this, TeamCashierActivity.class, "orderNo", data.getData().get("companyOrderNo"), "carNum", listSelect.size());
                            finish();
                        } else {
                            showToast("系统错误");
                            binding.btnNext.setEnabled(true);
                        }
                    } else {
                        binding.btnNext.setEnabled(true);
                        showToast(data.getMessage());
                    }
                });

        viewModel.getCardInfoList().
                observe(this, data -> {
                    // list is taken from the response before the success check, so it is replaced
                    // on failure too; the final notifyDataSetChanged rebinds rows in every case.
                    list = data.getData();
                    if (!data.isSuccess()) {
                        showErrorView();
                    } else {
                        if (list == null || list.size() == 0) {
                            showNoDataView();
                        } else {
                            // Each loaded car starts at 100 yuan, the lowest amount the next
                            // button accepts when isWhitePhone is false.
                            for (CompanyCarInfo item : list) {
                                //设置默认金额
                                item.amount = 100;
                            }
                            showSuccess();
                        }
                    }
                    notifyDataSetChanged();
                });
        // Checking selects every car. Unchecking clears the selection only when all cars were
        // selected: the row handlers call setChecked(false) on this box whenever one car is
        // dropped, and that call fires this listener, so without the size test dropping one car
        // would drop them all.
        binding.cbAllSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                //点击全选
                if (isChecked) {
                    if (list != null && list.size() > 0) {
                        listSelect.clear();
                        listSelect.addAll(list);
                        notifyDataSetChanged();
                    }
                } else {
                    //当前是全部选中状态时，取消全选则取消选中所有
                    if (list != null && listSelect.size() == list.size()) {
                        listSelect.clear();
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_team_recharge;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ItemActivityTeamRechargeBinding binding = (ItemActivityTeamRechargeBinding) viewBind;
        // Rows bind straight from list by adapter position; whether a row is checked comes from
        // listSelect rather than being stored on the car.
        CompanyCarInfo bean = list.get(position);

        binding.tvLicensePlate.setText(TextHandleUtil.licensePlateTextHandle(bean.plateNumber));
        binding.tvCardNo.setText("卡号:" + (bean.etcNo == null ? "" : bean.etcNo));
        //设置选中状态
        binding.cbSelect.setOnCheckedChangeListener(null);
        //进行判断，当前车辆是否在选中列表当中
        int index = listSelect.indexOf(bean);
        //如果大于等于0，则将其显示选中
        binding.cbSelect.setChecked(index >= 0);
        binding.tvAmount.setText(String.format("¥%.2f", bean.amount));
        // Each clickable view carries its car as a tag, and the listeners read the tag, so they
        // act on the car currently bound to that view.
        binding.getRoot().setTag(bean);
        binding.ivEdit.setTag(bean);
        binding.cbSelect.setTag(bean);


        // A checkbox tap updates listSelect and the select-all box, then recalculates only the
        // total; the checkbox already shows its new state, so rows are not rebound here.
        binding.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                CompanyCarInfo bean = (CompanyCarInfo) buttonView.getTag();
                if (isChecked) {
                    listSelect.add(bean);
                } else {
                    listSelect.remove(bean);
                }
                // The select-all box is checked exactly when the picked count equals the list
                // size.
                if (list != null && listSelect.size() != list.size()) {
                    TeamRechargeActivity.this.binding.cbAllSelect.setChecked(false);
                } else {
                    TeamRechargeActivity.this.binding.cbAllSelect.setChecked(true);
                }
                calculationTotal();
            }
        });

        // Tapping anywhere on the row toggles the car, then rebinds all rows so the checkbox shows
        // the new state.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyCarInfo bean = (CompanyCarInfo) v.getTag();
                int index = listSelect.indexOf(bean);
                if (index >= 0) {
                    listSelect.remove(bean);
                } else {
                    listSelect.add(bean);
                }
                if (list != null && listSelect.size() != list.size()) {
                    TeamRechargeActivity.this.binding.cbAllSelect.setChecked(false);
                } else {
                    TeamRechargeActivity.this.binding.cbAllSelect.setChecked(true);
                }
                notifyDataSetChanged();
            }
        });


        // Setting one car's amount also picks that car if it was not picked, so the new amount
        // counts in the total.
        binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyCarInfo bean = (CompanyCarInfo) v.getTag();
                RechargeAmountDialog.show(TeamRechargeActivity.this)
                        .setOnSelectAmountListener(new RechargeAmountDialog.OnSelectAmountListener() {
                            @Override
                            public void onSelect(DialogFragment dialog, float amount) {
                                bean.amount = amount;
                                //并且选中当前的车辆
                                int index = listSelect.indexOf(bean);
                                if (index < 0) {
                                    listSelect.add(bean);
                                }

                                //判断是否全部选中
                                if (list != null && listSelect.size() != list.size()) {
                                    TeamRechargeActivity.this.binding.cbAllSelect.setChecked(false);
                                } else {
                                    TeamRechargeActivity.this.binding.cbAllSelect.setChecked(true);
                                }
                                notifyDataSetChanged();
                                dialog.dismiss();
                            }
                        });
            }
        });
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        calculationTotal();
    }

    /**
     * Sums the amounts of picked cars only. new BigDecimal(float) holds the exact binary value of
     * the float, so the sum can carry long tails; %.2f rounds it for display, e.g. cars at 100 and
     * 50.5 show ¥150.50. The car count is listSelect's size.
     */
    public void calculationTotal() {
        //进行遍历全部，并统计总金额
        BigDecimal total = new BigDecimal(0);
        for (CompanyCarInfo bean : listSelect) {
            total = total.add(new BigDecimal(bean.amount));
        }
        binding.tvTotalAmount.setText(TextHandleUtil.amountTextHandle(String.format("¥%.2f", total)));
        binding.tvTotalCar.setText(String.format("已选%d辆", listSelect.size()));
    }
}
