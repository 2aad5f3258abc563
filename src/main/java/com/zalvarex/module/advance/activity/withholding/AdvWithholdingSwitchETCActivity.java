/*
 * Lists the user's cards that carry withholding data so one can be picked as the current vehicle,
 * and returns that pick to the caller. The caller passes the number of the card it currently shows
 * as "etcNo". reloadData asks WithholdingViewModel for the list, and the ldWithholdingCard
 * observer stores it and redraws the rows. Tapping a row sends that row's card back in the "card"
 * extra with RESULT_OK and closes the screen.
 */
package com.zalvarex.module.advance.activity.withholding;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.AdvCardInfo;
import com.zalvarex.module.advance.bean.AdvWithholdingCardInfo;
import com.zalvarex.module.advance.databinding.AdvItemActivitySwitchEtcBinding;
import com.zalvarex.module.advance.viewmodel.WithholdingViewModel;

import java.util.List;

public class AdvWithholdingSwitchETCActivity extends YXTBaseTitleListActivity {

    WithholdingViewModel viewModel;
    List<AdvWithholdingCardInfo> listCard;

    String oldEtcNo;

    @Override
    protected void initView() {
        viewBind = getViewDataBinding();
        super.initView();
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Null when the caller sends no number, in which case no row is shown as checked.
        oldEtcNo = intent.getStringExtra("etcNo");
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(WithholdingViewModel.class);
        setTitleDate("更换车辆");
        setTitleColor(getResources().getColor(R.color.bg_color));
        setInterval(DensityUtil.dip2px(this,12),DensityUtil.dip2px(this,12));
        // Turns on pull-to-refresh, and the ldWithholdingCard observer ends each refresh with
        // finishRefresh(true) or finishRefresh(false).
        setRefresh(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.ldWithholdingCard.observe(this, data -> {
            if (data.isSuccess()) {
                showSuccess();
                listCard = data.getData();
                // A null list keeps getCount at 0, so the no-data view shows with no rows, yet the
                // refresh is still closed as successful below.
                if (listCard == null) {
                    showNoDataView();
                }
                notifyDataSetChanged();
                finishRefresh(true);
            } else {
                // On failure listCard keeps its earlier value, so rows from a previous load stay
                // behind the no-network view.
                finishRefresh(false);
                showNoNetWorkView();
            }
        });
    }

    @Override
    protected void initViewData() {
        showLoadingView();
        // The loading view stays up until the observer calls showSuccess or shows an error view.
        reloadData(rvData);
    }

    @Override
    public void reloadData(View v) {
        super.reloadData(v);
        viewModel.queryUserCarDeductionList();
    }

    @Override
    public int getCount() {
        if(listCard==null)return 0;
        return listCard.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_switch_etc;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        AdvItemActivitySwitchEtcBinding binding= (AdvItemActivitySwitchEtcBinding) viewBind;
        binding.setCard(listCard.get(position));
        // Both branches set the checkbox because row views are reused, and without the else a
        // recycled row could keep an old check. With oldEtcNo "A", only the row whose etcNo is "A"
        // is checked.
        if(oldEtcNo!=null&&oldEtcNo.equals(listCard.get(position).etcNo)){
            binding.cbSelect.setChecked(true);
        }else{
            binding.cbSelect.setChecked(false);
        }
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());

        // The card is stored as the row's tag, so the click handler reads the card that is bound
        // to the row now and not a captured index.
        binding.getRoot().setTag(listCard.get(position));
        binding.getRoot().setOnClickListener(view -> {
            AdvCardInfo item=(AdvCardInfo) view.getTag();
            Intent intent = new Intent();
            intent.putExtra("card", item);
            // DeductionMethodActivity receives this with request code 1 and switches cards only
            // when the etcNo differs from the one it shows.
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
