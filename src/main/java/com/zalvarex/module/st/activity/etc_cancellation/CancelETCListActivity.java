/*
 * Shows a paged, refreshable list of ETC cancellation entries and routes each row's button by the
 * entry's status. The base list activity asks for more data through reloadData, which requests the
 * next page from the view model. The LiveData observer merges each result into list through
 * netProcessing and redraws. onRestart refreshes the list, so changes made on the screens it opens
 * show up on return.
 */
package com.zalvarex.module.st.activity.etc_cancellation;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.CancelETCBean;
import com.zalvarex.module.st.databinding.ItemActivityCancelEtcListBinding;
import com.zalvarex.module.st.viewmodel.CancelETCListViewModel;

import java.util.List;

public class CancelETCListActivity extends YXTBaseTitleListActivity {
    CancelETCListViewModel viewModel;
    List<CancelETCBean> list;

    @Override
    protected void initData() {
        // The base setup runs first, so the title, spacing and refresh/load settings below apply
        // on top of it.
        super.initData();
        viewModel = getViewModel(CancelETCListViewModel.class);
        setTitleDate("选择车辆");
        setTitleColor(getResources().getColor(R.color.bg_color));
        // Both spacing values are 12dp, converted to pixels for this display.
        setInterval(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12));
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getLiveDataCard().observe(CancelETCListActivity.this, listResultData -> {
            // The merged list is kept from netProcessing, which receives the old list, the new
            // page and the success flag.
            list = netProcessing(list, listResultData.getData(), listResultData.isSuccess());
            notifyDataSetChanged();
        });
    }

    @Override
    protected void initViewData() {
        showLoadingView();
        // A loading view is shown, then the first page is requested.
        reloadData(rvData);
    }

    @Override
    public void reloadData(View rv) {
        super.reloadData(rv);
        // page is incremented before each query, so every call asks for the page after the current
        // value.
        viewModel.netQueryCardList(++page);
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back from a detail or check screen refreshes the list, so status changes made
        // there appear.
        viewRefreshLayout.autoRefresh();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_cancel_etc_list;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ItemActivityCancelEtcListBinding binding = (ItemActivityCancelEtcListBinding) viewBind;
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        binding.setItem(list.get(position));
        // The bean is stored as the button tag, and the listener reads it back from the view, so a
        // recycled holder always acts on its current item.
        binding.btn.setTag(list.get(position));
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelETCBean cancelETCBean = (CancelETCBean) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("phone", cancelETCBean.mobileNumber);
                bundle.putString("etcOrderId", cancelETCBean.etcOrderId);
                // Statuses 0 and 1 open the check screen, and 2, 3 and 6 open the detail screen
                // with the cancellation id; any other status, such as 4 or 5, does nothing.
                switch (cancelETCBean.status) {
                    case 0:
                    case 1:
                        ActivityJumpUtil.startActivity(CancelETCListActivity.this, CheckCancellationActivity.class, bundle);
                        break;
                    case 2:
                    case 3:
                    case 6:
                        // Only the detail screen needs the cancellation id; it reads it as "id" to
                        // query the record.
                        bundle.putString("id", cancelETCBean.cancellationId);
                        ActivityJumpUtil.startActivity(CancelETCListActivity.this, CancelETCCompleteActivity.class, bundle);
                        break;
                }
            }
        });
    }
}
