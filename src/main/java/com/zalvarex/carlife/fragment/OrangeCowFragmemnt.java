/*
 * Shows a paged list of nearby stores for one service type, taken from the fragment arguments,
 * which a service-category tab can narrow. Every load starts in onRefresh, which resets the page
 * counter, or in onLoadMore, which moves it forward, and both end in reloadData. reloadData needs
 * a successful location in CarLifeViewModel; without one it asks for a location and returns. Each
 * response goes through netProcessing, which settles the refresh or load-more footer, merges the
 * results into viewModel.listStore and picks the empty, error or success view, and
 * notifyDataSetChanged then rebuilds the adapter items. The ldLocation observer runs onRefresh
 * again on each new location value, so a load that was waiting for a location resumes without
 * further calls.
 */
package com.zalvarex.carlife.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.map.geolocation.TencentLocation;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.OrangeCowStoreBean;
import com.zalvarex.carlife.bean.OrangeCowType;
import com.zalvarex.carlife.databinding.CarlifeFragmentOrangeCowBinding;
import com.zalvarex.carlife.databinding.CarlifeItemTabTypeBinding;
import com.zalvarex.carlife.item.OrangeCowStoreItem;
import com.zalvarex.carlife.viewmodel.CarLifeViewModel;
import com.zalvarex.carlife.viewmodel.OrangeCowViewModel;
import com.zalvarex.common.config.ConfigStatistics;

import java.util.ArrayList;
import java.util.List;

public class OrangeCowFragmemnt extends BaseCarLifeFragment {

    //橙牛type
    int type;
    //埋点
    String event;
    /**
     * The chosen tab's category, or null for no filter; its service codes go into each store query
     * and decide whether an arriving response still matches the selection.
     */
    OrangeCowType selectType;
    OrangeCowViewModel viewModel;
    CarLifeViewModel carLifeViewModel;
    CarlifeFragmentOrangeCowBinding binding;
    /**
     * The last page requested: onRefresh sets it to 0 and reloadData pre-increments it, so a
     * refresh asks for page 1 and each load-more asks for the next page.
     */
    int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.carlife_fragment_orange_cow;
    }

    @Override
    public void initView(View view) {
        binding = (CarlifeFragmentOrangeCowBinding) getViewDataBinding();

        // Pull-to-refresh is off, so reloads happen only through onRefresh, while the footer
        // drives paging through onLoadMore.
        binding.mRefreshLayout.setEnableRefresh(false);
        binding.mRefreshLayout.setEnableLoadMore(true);
        binding.mRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        binding.mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                OrangeCowFragmemnt.this.onLoadMore();
            }
        });
        binding.rvData.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the first row gets a 10dp top gap; every row gets 15dp on each side and
                // 10dp below, so consecutive cards sit 10dp apart.
                if (binding.rvData.getChildLayoutPosition(view) == 0)
                    outRect.top = DensityUtil.dip2px(mContext, 10);
                outRect.left = DensityUtil.dip2px(mContext, 15);
                outRect.right = DensityUtil.dip2px(mContext, 15);
                outRect.bottom = DensityUtil.dip2px(mContext, 10);
            }
        });
    }

    @Override
    public void initDate() {
        viewModel = getViewModel(OrangeCowViewModel.class);
        carLifeViewModel = getViewModelCurrency(CarLifeViewModel.class);

        // The arguments must carry these keys, because getArguments() is read here without a
        // check.
        type = getArguments().getInt("type");
        event = getArguments().getString("event");
    }

    @Override
    public void initViewDate(View view) {
        // Starts with one placeholder row until notifyDataSetChanged sets a list built only from
        // stores; this uses viewModel and type, so initDate must have run first.
        binding.rvData.setAdapter(new DefaultAdapter(mContext));
        ((DefaultAdapter) binding.rvData.getAdapter()).addItem("", R.layout.carlife_item_fragment_orange_cow, 0);
        binding.rvData.setNestedScrollingEnabled(true);
        // Loads the categories for this type; when they arrive, the ldOrangeCowType observer in
        // initListener calls initTab.
        viewModel.queryService(new int[]{type});

        onRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        viewModel.ldOrangeCowType.observe(this, result -> initTab());
        // Any new location value, whether success or failure, goes back into onRefresh, which
        // loads, shows the error, or asks again if the location has expired.
        carLifeViewModel.ldLocation.observe(this, result -> onRefresh());
    }

    public void initTab() {
        binding.tabType.setVisibility(View.VISIBLE);
        // Styling is applied through each tab's custom-view binding; a selection also stores that
        // tab's category and reloads from page 1.
        binding.tabType.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                CarlifeItemTabTypeBinding itemBinding = DataBindingUtil.getBinding(tab.getCustomView());

                itemBinding.getRoot().setBackgroundResource(R.drawable.shape_rect_main_color_r5);
                itemBinding.tvName.setTextColor(getResources().getColor(R.color.white));

                // Tab positions match list indices because the loop below adds the tabs in list
                // order.
                OrangeCowFragmemnt.this.selectType = viewModel.ldOrangeCowType.getValue().get(tab.getPosition());
                OrangeCowFragmemnt.this.onRefresh();

                if (!TextUtils.isEmpty(event)) {
                    ConfigStatistics.onEventObjectParameter(mContext, event, "type", selectType.name);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                CarlifeItemTabTypeBinding itemBinding = DataBindingUtil.getBinding(tab.getCustomView());

                itemBinding.getRoot().setBackgroundResource(R.drawable.shape_rect_gray_r5);
                itemBinding.tvName.setTextColor(getResources().getColor(R.color.text_color));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The tabs are rebuilt from scratch each time the category list changes.
        binding.tabType.removeAllTabs();
        if (viewModel.ldOrangeCowType.getValue() != null) {
            for (OrangeCowType type : viewModel.ldOrangeCowType.getValue()) {
                TabLayout.Tab tab = binding.tabType.newTab();
                CarlifeItemTabTypeBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.carlife_item_tab_type, null, false);
                tab.setCustomView(itemBinding.getRoot());
                itemBinding.tvName.setText(type.name);
                binding.tabType.addTab(tab, false);
                // clicking the selected tab again clears the filter
                itemBinding.getRoot().setOnClickListener(view -> {
                    startScrollFragment();
                    if (binding.tabType.getTabAt(binding.tabType.getSelectedTabPosition()) == tab) {
                        // selectTab(null) only unselects the tab, so this branch clears selectType
                        // and refreshes itself; in the other branch onTabSelected does both.
                        binding.tabType.selectTab(null);
                        selectType = null;
                        onRefresh();
                    } else
                        binding.tabType.selectTab(tab);
                });
            }
            // No tab starts selected, so the first load has no filter.
            binding.tabType.selectTab(null);
        } else {
            // A null category list hides the tab bar completely.
            binding.tabType.setVisibility(View.GONE);
        }
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // The loading view appears only when no stores are listed yet, so a load-more keeps the
        // current list on screen.
        if (StringUtils.isListEmpty(viewModel.listStore)) {
            showLoadingView();
        }
        // Without a successful location no query is sent and page does not advance; the next
        // ldLocation value brings control back through onRefresh.
        if (carLifeViewModel.ldLocation.getValue() == null || !carLifeViewModel.ldLocation.getValue().isSuccess()) {
            showLoadingView();
            carLifeViewModel.location(getContext());

            return;
        }

        TencentLocation location = carLifeViewModel.ldLocation.getValue().data;
        String city = location.getCity();
        String latitude = location.getLatitude() + "";
        String longitude = location.getLongitude() + "";
        // serviceCode is captured here so it can be compared with the selection when the response
        // arrives.
        String serviceCode = selectType == null ? null : selectType.getServiceCodes();
        // Example: a refresh sets page to 1 and a load-more then sets it to 2; if the page-1
        // response arrives after that, requestPage 1 differs from page 2 and the response is
        // dropped.
        final int requestPage = ++page;
        viewModel.queryStoreList(requestPage, city, latitude, longitude, serviceCode, type).observe(this, result -> {
            // A response for a page or filter that is no longer current is dropped.
            String currentCode = selectType == null ? null : selectType.getServiceCodes();
            if (requestPage != page || !TextUtils.equals(serviceCode, currentCode)) return;
            ArrayList reslist = result.getData() != null ? result.getData().carWashStoreList : null;
            // netProcessing returns a new list when the stored one was null, so its result is
            // written back.
            viewModel.listStore = (ArrayList) netProcessing(viewModel.listStore, reslist, result.isSuccess());
            notifyDataSetChanged();
        });
    }

    @Override
    public View getLoadSirView() {
        // Binds here as well, so the load-state container is available even if it is asked for
        // before initView.
        binding = (CarlifeFragmentOrangeCowBinding) getViewDataBinding();
        return binding.mRefreshLayout;
    }

    /**
     * Rebuilds every item from viewModel.listStore on each call; a null list leaves the adapter
     * with no items.
     */
    public void notifyDataSetChanged() {
        DefaultAdapter adapter = (DefaultAdapter) binding.rvData.getAdapter();
        List<DefaultAdapter.BaseItem> list = new ArrayList<>();

        if (viewModel.listStore != null)
            for (OrangeCowStoreBean storeBean : viewModel.listStore) {
                list.add(new OrangeCowStoreItem(mContext, storeBean));
            }

        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Example on page 3: a failure sets page back to 2, so the next load-more asks for page 3
     * again, and a success with no stores marks the footer as having no more data. On page 1 a
     * successful response clears the old list before appending, while a failed one keeps it.
     */
    protected List netProcessing(List list, List reslist, boolean success) {
        //刷新结束
        if ((page == 1 || page == 0)) {
            finishRefresh((success && reslist != null && reslist.size() > 0));
        } else if (!success) {
            page--;
            finishLoadMore(false);
        } else if (success && (reslist == null || reslist.size() == 0)) {
            finishLoadMoreWithNoMoreData();
        } else {
            finishLoadMore(true);
        }
        if (page == 1 || list == null) {
            if (!success) {
            } else if (list != null)
                list.clear();
        }

        if (success && reslist != null && reslist.size() > 0) {
            if (list == null) {
                list = new ArrayList();
            }
            list.addAll(reslist);
        }
        //状态处理
        if (list == null || list.size() == 0) {
            if (success) {
                showErrorView(R.mipmap.icon_not_store, "附近暂无门店");
            } else showErrorView();
        } else {
            showSuccess();
        }

        return list;
    }

    @Override
    public void finishLoadMore(boolean success) {
        binding.mRefreshLayout.finishLoadMore(success);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        binding.mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onRefresh() {
        // If the view model or its location is missing, the fragment stays in loading until the
        // location observer calls back.
        if (carLifeViewModel != null && carLifeViewModel.ldLocation.getValue() != null)
            if (carLifeViewModel.isLocationExpire()) {
                carLifeViewModel.location(mContext);
            } else if (carLifeViewModel.ldLocation.getValue().isSuccess()) {
                // Resetting page to 0 makes reloadData request page 1 and makes netProcessing
                // replace the list.
                page = 0;
                reloadData(binding.rvData);
            } else {
                showErrorView(carLifeViewModel.ldLocation.getValue().getMessage());
            }
        else {
            showLoadingView();
        }
    }

    @Override
    public void onLoadMore() {
        // page is not reset, so reloadData asks for the page after the last one requested.
        reloadData(binding.rvData);
    }

    @Override
    public void scrollToTop() {
        if (binding != null && binding.rvData != null)
            binding.rvData.scrollToPosition(0);
    }

}
