/*
 * Lists the user's ETC orders in a refreshable list, and each row offers reactivation and a
 * details page. reloadData asks ETCViewModel.queryMyEtc for the orders, keeps them in list and
 * rebinds, and getCount and onBindView read that list. A reactivation click first queries the
 * activation order info; on success, reActivationZS packs it into a Bundle for the activation
 * image route. The list is loaded from initViewData and refreshed again whenever the activity
 * restarts.
 */
package com.zalvarex.module.butout.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.R;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.StringUtils;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.butout.bean.EtcOrder;
import com.zalvarex.module.butout.databinding.ButoutItemActivityEtcBinding;
import com.zalvarex.module.butout.viewmodel.ETCViewModel;

import java.util.List;

public class MyEtcActivity extends YXTBaseTitleListActivity {

    ETCViewModel viewModel;
    List<EtcOrder> list;

    @Override
    protected void initView() {
        super.initView();
        setTitleDate("我的ETC");
        setRefresh(true);
        setTitleColor(getResources().getColor(R.color.bg_color));
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(ETCViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // When the activity comes back from the stopped state, for example from a details or
        // activation screen, it asks the refresh layout to start a refresh.
        viewRefreshLayout.autoRefresh();
    }

    @Override
    public int getCount() {
        // A list not yet loaded counts as empty, so the adapter shows no rows before the first
        // successful response.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return com.zalvarex.module.butout.R.layout.butout_item_activity_etc;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ButoutItemActivityEtcBinding binding = (ButoutItemActivityEtcBinding) viewBind;
        binding.setItem(list.get(position));
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());

        EtcOrder etcOrder = list.get(position);

        binding.btnActivation.setText("重新激活");
        // Each click starts a new query and observation for this row's order id and type; a failed
        // query only shows a toast.
        binding.btnActivation.setOnClickListener(view -> {
            viewModel.queryActivationOrderInfo(etcOrder.id, etcOrder.etcTypeId).observe(this, dataIResultData -> {

                if (dataIResultData.isSuccess()) {
                    reActivationZS(dataIResultData.getData());
                } else {
                    showToast("查询ETC信息失败");
                }
            });
        });

        // The order rides on the view tag, so the listener reads the order of the row the button
        // was last bound to; innerStatus is sent as a string.
        binding.btnDetails.setTag(etcOrder);
        binding.btnDetails.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                EtcOrder order = (EtcOrder) view.getTag();
                ActivityJumpUtil.startActivity(MyEtcActivity.this, "/Service/ETCDetailsActivity", "etcTypeId", order.etcTypeId, "etcOrderId", order.id, "status", order.innerStatus + "");
            }
        });

    }

    @Override
    protected void initViewData() {
        showLoadingView();
        reloadData(rvData);
    }

    /**
     * 重新激活，跳转到激活拍照页
     */
    public void reActivationZS(EtcOrder etcOrder) {

        Bundle bundle = new Bundle();
        bundle.remove("isActivation");
        bundle.remove("isSuccess");
        bundle.putString("etcOrderId", etcOrder.id);
        bundle.putString("vehiclePlate", etcOrder.plateNumber);
        bundle.putString("vehiclePlateColor", etcOrder.colorCode);
        bundle.putString("orderNo", etcOrder.obuNo);
        bundle.putString("phone", etcOrder.mobileNumber);
        bundle.putString("obuOrderId", etcOrder.obuOrderId);
        bundle.putString("etcTypeId", etcOrder.etcTypeId);

        // The obuhandle value depends on the ETC type id: 3 for 54013, 1 for 5401 or 54014, and no
        // entry for any other type.
        if ("54013".equals(etcOrder.etcTypeId)) {
            bundle.putInt("obuhandle", 3);
        } else if ("5401".equals(etcOrder.etcTypeId) || "54014".equals(etcOrder.etcTypeId)) {
            bundle.putInt("obuhandle", 1);
        }

        ActivityJumpUtil.startActivity(this, "/Advance/ACTIVITY_ACTIVATION_IMAGE", bundle);
    }


    @Override
    public void reloadData(View view) {
        super.reloadData(view);

        // The full-page loading view only replaces the list when nothing is loaded yet, so a pull
        // refresh keeps the current rows visible.
        if (StringUtils.isListEmpty(list)) {
            showLoadingView();
        }

        viewModel.queryMyEtc().observe(this, listIResultData -> {

            if (listIResultData.isSuccess()) {
                finishRefresh(true);
                // A successful but empty response shows the empty page and returns before list is
                // replaced.
                if (listIResultData.getData() == null || listIResultData.getData().size() == 0) {
                    //空页面
                    showNoDataView();
                    return;
                }

                list = listIResultData.getData();
                showSuccess();
                notifyDataSetChanged();
            } else {
                finishRefresh(false);
                showErrorView();
            }

        });

    }

}
