/*
 * Lists ETC orders returned by queryActivationCarList, with pull-to-refresh. reloadData rebuilds
 * the DefaultAdapter with one CancelEtcListItem per order, and appends a CancelEtcOhterItem
 * whenever the ETC cancel config list is non-empty. When there are no orders, that extra item is
 * shown alone if config exists. Otherwise the screen shows an empty view or an error view,
 * depending on whether the query succeeded.
 */
package com.zalvarex.module.service.activity.etc_cancellation;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DensityUtil;
import com.base.library.widget.MyClassicsHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.EtcOrder;
import com.zalvarex.module.service.bean.ServiceConfigBean;
import com.zalvarex.module.service.databinding.ServiceActivityCancelEtcListBinding;
import com.zalvarex.module.service.item.CancelEtcListItem;
import com.zalvarex.module.service.item.CancelEtcOhterItem;
import com.zalvarex.module.service.livedata.LiveDataServiceConfig;
import com.zalvarex.module.service.viewmodel.CancellationViewModel;

import java.util.List;

public class CancelEtcListActivity extends BaseTitleActivity {


    ServiceActivityCancelEtcListBinding binding;
    CancellationViewModel viewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_cancel_etc_list;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityCancelEtcListBinding) getViewDataBinding();
        setTitleDate("ETC注销");
        setTitleColor(getResources().getColor(R.color.bg_color));

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvData.setLayoutManager(layoutManager);

        binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each row gets 12dp of margin on top, left and right. The last row instead gets
                // 15dp on top and bottom, so in a list of three rows the third has 15dp above and
                // below it.
                int position = parent.getChildLayoutPosition(view);
                int length = outRect.top = DensityUtil.dip2px(CancelEtcListActivity.this, 12);
                outRect.right = outRect.left = length;
                if (position == state.getItemCount() - 1) {
                    outRect.bottom = outRect.top = DensityUtil.dip2px(CancelEtcListActivity.this, 15);
                }
            }
        });

        binding.viewRefreshLayout.setRefreshHeader(new MyClassicsHeader(this));
        binding.viewRefreshLayout.setEnableRefresh(true);
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(CancellationViewModel.class);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.viewRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadData(binding.rvData);
            }
        });
    }

    @Override
    protected void initViewData() {
        DefaultAdapter defaultAdapter = new DefaultAdapter(this);
        binding.rvData.setAdapter(defaultAdapter);
        reloadData(binding.rvData);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        DefaultAdapter defaultAdapter = (DefaultAdapter) binding.rvData.getAdapter();
        // The full loading view appears only when the list is empty, such as on the first load; a
        // pull-to-refresh over existing rows keeps them visible.
        if (defaultAdapter.getItemCount() == 0) showLoadingView();
        viewModel.queryActivationCarList().observe(this, iResultData -> {
            // The config list is read when the answer arrives, so the extra item follows the
            // config held at that moment.
            List<ServiceConfigBean> configBeans = LiveDataServiceConfig.getInstence().getServiceConfigs(LiveDataServiceConfig.TYPE_ETC_CANCEL_CONFIG);
            if (!iResultData.isSuccess() || iResultData.getData() == null || iResultData.getData().size() == 0) {
                if (configBeans != null && configBeans.size() > 0) {
                    defaultAdapter.clear();
                    defaultAdapter.addItem(new CancelEtcOhterItem());
                    showSuccess();
                    binding.viewRefreshLayout.finishRefresh();
                } else if (iResultData.isSuccess()) {
                    showNoDataView();
                    // finishRefresh(2000, false) ends the refresh after a 2000 ms delay and marks
                    // it as failed, while the success paths end it at once.
                    binding.viewRefreshLayout.finishRefresh(2000, false);
                } else {
                    showErrorView();
                    binding.viewRefreshLayout.finishRefresh(2000, false);
                }
            } else {
                // The adapter is cleared before adding, so each refresh replaces the rows rather
                // than appending to them.
                defaultAdapter.clear();
                for (EtcOrder item : iResultData.getData()) {
                    defaultAdapter.addItem(new CancelEtcListItem(item));
                }
                if (configBeans != null && configBeans.size() > 0) {
                    defaultAdapter.addItem(new CancelEtcOhterItem());
                }
                showSuccess();
                binding.viewRefreshLayout.finishRefresh();
            }
        });

    }
}
