/*
 * Shows the user's traffic records as a list that refreshes and loads more pages, and only for a
 * user who already has a default card. The first page is requested from initViewData. Each
 * TrafficRecordViewModel result is passed with the current list to netProcessing, which returns
 * the new row list before the adapter is told to redraw. A change to the default card fills the
 * header binding and starts a refresh only when rows are already shown. Each row takes its times
 * and fee from its record, but its plate number and plate color come from the shared
 * DefaultCardLiveData, so every row shows the current card's plate.
 */
package com.zalvarex.module.st.activity.etc_function;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.Color;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.TimeUtil;
import com.zalvarex.common.rouer.RouterST;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.TrafficRecordInfo;
import com.zalvarex.module.st.databinding.ActivityRechargeRecordBinding;
import com.zalvarex.module.st.databinding.ItemActivityRechargeRecordTitleBinding;
import com.zalvarex.module.st.databinding.ItemActivityTrafficRecordBinding;
import com.zalvarex.module.st.livedata.DefaultCardLiveData;
import com.zalvarex.module.st.viewmodel.TrafficRecordViewModel;

import java.util.List;

@Route(path = RouterST.ACTIVITY_TRAFFIC_RECORD)
public class TrafficRecordActivity extends YXTBaseTitleListActivity {

    ActivityRechargeRecordBinding binding;
    ItemActivityRechargeRecordTitleBinding titleBinding;
    TrafficRecordViewModel viewModel;
    List<TrafficRecordInfo> list;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (ActivityRechargeRecordBinding) getViewDataBinding();
        viewRefreshLayout.setEnableNestedScroll(true);
        // The header is an included layout that already has a data binding, so getBinding returns
        // that binding instead of inflating a new one; its card variable is set later by the card
        // observer.
        titleBinding = DataBindingUtil.getBinding(binding.viewCard.getRoot());
        titleBinding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(TrafficRecordViewModel.class);
        setTitleDate("通行记录",R.drawable.icon_back_white,0);
        setTitleColor(getResources().getColor(R.color.mainColor));
        setTitleTextColor(Color.WHITE);
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initViewData() {
        // A default card must be present when the screen opens; without one the user gets a toast
        // and the activity finishes before any request is sent.
        if (viewModel.getLiveDataDefaultCard().getValue() != null){
            showLoadingView();
            reloadData(rvData);
        }else {
            showToast("请先绑卡");
            finish();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        viewModel.getTrafficRecordInfoList().observe(this, listIResultData -> {
            // netProcessing receives the current list, the new page and the success flag, and the
            // list it returns replaces the field that getCount and onBindView read.
            list = netProcessing(list,listIResultData.getData(),listIResultData.isSuccess());
            notifyDataSetChanged();
        });

        viewModel.getLiveDataDefaultCard().observe(this, cardInfo -> {
            titleBinding.setCard(cardInfo);
            // A card update that arrives before any rows exist only refreshes the header, so
            // opening the screen does not start a second load beside the first request.
            if (list == null || list.size() == 0){
                return;
            }
            viewRefreshLayout.autoRefresh();
        });
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list is empty until the first response arrives.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_traffic_record;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ItemActivityTrafficRecordBinding binding = (ItemActivityTrafficRecordBinding) viewBind;
        TrafficRecordInfo info = list.get(position);
        binding.setInfo(info);
        binding.setInfo(info);
        IUserService userService = ServiceManage.getInstance().getUserService();
        if (userService != null)
            binding.setHead(userService.getUserHead());
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        binding.tvStartTime.setText(TimeUtil.getTimeText(info.enTime,"yyyy-MM-dd HH:mm"));
        binding.tvEndTime.setText(TimeUtil.getTimeText(info.exTime,"yyyy-MM-dd HH:mm"));
        binding.tvAmount.setText(info.transFee);
        // The default card value is read without a null check here, so rows depend on it still
        // being set after the check in initViewData.
        binding.tvLicensePlateColor.setText(DefaultCardLiveData.getInstance().getValue().colorDesc);
        binding.tvLicensePlate.setText(DefaultCardLiveData.getInstance().getValue().plateNumber);
    }

    @Override
    public void reloadData(View v) {
        // page is increased before the request, so each call asks for the page after the last one,
        // e.g. page 2 sends a request for page 3.
        viewModel.netQueryConsumRecordList(++page);
    }

    @Override
    public View getLoadSirView() {
        return rvData;
    }
}
