/*
 * Picker screen that lists ETC cards for the type given in the intent and returns the tapped card
 * to the caller. reloadData queries ETCViewModel.queryActivationCarList with that type and stores
 * the result in listCard, which getCount and onBindView read. Tapping a row puts its EtcOrder in
 * the result Intent under "card", sets RESULT_OK and finishes. TrafficRecordActivity starts this
 * screen for result with request code 1 and reads that extra as a Parcelable.
 */
package com.zalvarex.module.service.activity.function;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.service.bean.EtcOrder;
import com.zalvarex.module.service.databinding.ServiceItemActivitySwitchEtcBinding;
import com.zalvarex.module.service.viewmodel.ETCViewModel;

import java.util.List;

public class SwitchETCActivity extends YXTBaseTitleListActivity {
    ETCViewModel viewModel;
    List<EtcOrder> listCard;
    /**
     * Read from the intent's "type" extra, default 0, and passed unchanged to the card list query.
     */
    int type;
    String oldEtcNo;



    @Override
    protected void initView() {
        viewBind=getViewDataBinding();
        super.initView();

    }

    @Override
    protected void initIntent(Intent intent){
        super.initIntent(intent);
        oldEtcNo=intent.getStringExtra("etcNo");
        type=intent.getIntExtra("type",0);
    }

    @Override
    protected void initData(){
        super.initData();
        viewModel = getViewModel(ETCViewModel.class);
        setTitleDate("更换车辆");
        setTitleColor(getResources().getColor(R.color.bg_color));
        // Row spacing of 12dp in both directions, converted to pixels for the device density.
        setInterval(DensityUtil.dip2px(this,12),DensityUtil.dip2px(this,12));
        setRefresh(true);

    }

    @Override
    protected void initListener(){
        super.initListener();

    }

    @Override
    protected void initViewData() {
        // reloadData does not show the loading view itself, so it is shown here for the first load
        // only.
        showLoadingView();
        reloadData(rvData);
    }


    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        viewModel.queryActivationCarList(type).observe(this, data -> {
            if (data.isSuccess()) {
                showSuccess();
                // A null list shows the no-data view. An empty non-null list stays on showSuccess
                // with zero rows.
                listCard=data.getData();
                if(listCard==null){
                    showNoDataView();
                }

                notifyDataSetChanged();
                finishRefresh(true);

            } else {
                finishRefresh(false);
                // Any failure shows the no-network view, whatever the cause.
                showNoNetWorkView();
            }
        });
    }



    @Override
    public int getCount() {
        return listCard==null?0:listCard.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return com.zalvarex.module.service.R.layout.service_item_activity_switch_etc;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ServiceItemActivitySwitchEtcBinding binding=(ServiceItemActivitySwitchEtcBinding)viewBind;
        binding.setCard(listCard.get(position));
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        // The row's order is kept as the root view's tag, so the click reads the card from the
        // tapped view.
        binding.getRoot().setTag(listCard.get(position));
        binding.getRoot().setOnClickListener((View v)->{
            EtcOrder card=(EtcOrder)v.getTag();
            Intent intent=new Intent();
            // The caller reads this extra back with getParcelableExtra under the same key.
            intent.putExtra("card",card);
            setResult(RESULT_OK,intent);
            finish();
        });
    }
}
