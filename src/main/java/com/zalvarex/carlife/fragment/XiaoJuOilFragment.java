/*
 * Shows gas stations near the current location, with an optional advert on top, sorted and
 * filtered by a sort option and an oil type chosen in grid dialogs. The selections and the station
 * list live in XJOilViewModel, and the location lives in CarLifeViewModel. Location changes, user
 * changes, dialog choices and load-more all end in reloadData, which queries the whole list again
 * without paging and replaces viewModel.listGasStation when a success returns stations.
 * notifyDataSetChanged then rebuilds every adapter item from the advert and the stored stations.
 */
package com.zalvarex.carlife.fragment;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.dialog.GridListDialog;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.GasStationBean;
import com.zalvarex.carlife.databinding.CarlifeFragmentXiaojuOilBinding;
import com.zalvarex.carlife.item.XJOilAdItem;
import com.zalvarex.carlife.item.XJOilItem;
import com.zalvarex.carlife.viewmodel.CarLifeViewModel;
import com.zalvarex.carlife.viewmodel.XJOilViewModel;
import com.zalvarex.common.service.ServiceManage;

import java.util.ArrayList;
import java.util.List;

public class XiaoJuOilFragment extends BaseCarLifeFragment {

    CarlifeFragmentXiaojuOilBinding binding;
    CarLifeViewModel carLifeViewModel;
    XJOilViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.carlife_fragment_xiaoju_oil;
    }

    @Override
    public void initView(View view) {
        binding = (CarlifeFragmentXiaojuOilBinding) getViewDataBinding();

        binding.rvData.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Same spacing as the store list: 10dp above the first row only, which is the advert when
        // one is loaded, 15dp on each side and 10dp below every row.
        binding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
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
        carLifeViewModel = getViewModelCurrency(CarLifeViewModel.class);
        viewModel = getViewModel(XJOilViewModel.class);
        // The adapter is set through binding, which initView assigns, so initView must run before
        // this.
        binding.rvData.setAdapter(new DefaultAdapter(mContext));
    }

    @Override
    public void initViewDate(View view) {
        // The labels start from the selections held in the view model.
        binding.tvSort.setText(viewModel.selectSort.key);
        binding.tvOilType.setText(viewModel.selectOilType);

        onRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Each new location value goes back into onRefresh.
        carLifeViewModel.ldLocation.observe(this, result -> onRefresh());
        binding.tvSort.setOnClickListener(view -> {
            startScrollFragment();
            showSortDialog();
        });
        binding.tvOilType.setOnClickListener(view -> {
            startScrollFragment();
            showOilTypeDialog();
        });
        // An arriving advert rebuilds the list only if stations are already loaded; otherwise it
        // appears at the next rebuild.
        viewModel.getLdAdvert().observe(this, result -> {
            if (!StringUtils.isListEmpty(viewModel.listGasStation))
                notifyDataSetChanged();
        });
        // A change of user reloads directly; reloadData asks for a location itself when none is
        // usable.
        ServiceManage.getInstance().getUserService().observeUser(this,user -> {
            reloadData(binding.rvData);
        });
    }


    public void showSortDialog() {
        GridListDialog dialog = new GridListDialog();
        dialog.setTitle("筛选");
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return viewModel.listSort.size();
            }

            @Override
            public CharSequence getItemString(int position) {
                return viewModel.listSort.get(position).key;
            }

            @Override
            public boolean isSelect(int position) {
                // No option is marked as chosen in the dialog.
                return false;
            }

            @Override
            public void onClick(int position) {
                // Options are compared by reference, so picking the current sort only closes the
                // dialog.
                if (viewModel.listSort.get(position) != viewModel.selectSort) {
                    viewModel.selectSort = viewModel.listSort.get(position);
                    binding.tvSort.setText(viewModel.selectSort.key);
                    //清空
                    if (viewModel.listGasStation != null)
                        viewModel.listGasStation.clear();
                    // The list is cleared and redrawn before the query, so stations for the old
                    // sort are gone while the new one runs and only the advert row remains.
                    notifyDataSetChanged();

                    reloadData(binding.rvData);
                }
                dialog.close();
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    public void showOilTypeDialog() {
        GridListDialog dialog = new GridListDialog();
        dialog.setTitle("筛选");
        dialog.setStringAdapter(new BaseListDialogFragment.StringAdapter() {
            @Override
            public int getCount() {
                return viewModel.listOilType.size();
            }

            @Override
            public CharSequence getItemString(int position) {
                return viewModel.listOilType.get(position);
            }

            @Override
            public boolean isSelect(int position) {
                return false;
            }

            @Override
            public void onClick(int position) {
                // Oil types are strings compared by value, so an unchanged choice only closes the
                // dialog.
                if (!viewModel.listOilType.get(position).equals(viewModel.selectOilType)) {
                    viewModel.selectOilType = viewModel.listOilType.get(position);
                    binding.tvOilType.setText(viewModel.selectOilType);
                    //清空
                    if (viewModel.listGasStation != null)
                        viewModel.listGasStation.clear();
                    notifyDataSetChanged();

                    reloadData(binding.rvData);
                }
                dialog.close();
            }

            @Override
            public void dismiss() {

            }
        });
        dialog.show(getChildFragmentManager(), null);
    }

    @Override
    public void onRefresh() {
        // Stays in loading until the location observer calls back; an expired location is renewed
        // first, and a failed one shows its message.
        if ( carLifeViewModel.ldLocation.getValue() == null) {
            showLoadingView();
        } else if (carLifeViewModel.isLocationExpire()){
            carLifeViewModel.location(mContext);
        }else if (carLifeViewModel.ldLocation.getValue().isSuccess()) {
            reloadData(binding.rvData);
        } else {
            showErrorView(carLifeViewModel.ldLocation.getValue().getMessage());
        }
    }

    @Override
    public void onLoadMore() {
        // There is no paging, so load-more repeats the full query with the current sort and oil
        // type.
        reloadData(binding.rvData);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // The loading view appears only when no stations are listed, so a reload keeps the current
        // stations visible.
        if (StringUtils.isListEmpty(viewModel.listGasStation)) {
            showLoadingView();
        }

        // Without a usable location nothing is queried; a location is requested, and the observer
        // picks the flow up again.
        if (carLifeViewModel.ldLocation.getValue() == null || !carLifeViewModel.ldLocation.getValue().isSuccess()) {
            showLoadingView();
            carLifeViewModel.location(getContext());

            return;
        }

        TencentLocation location = carLifeViewModel.ldLocation.getValue().data;
        String city = location.getCity();
        String latitude = location.getLatitude() + "";
        String longitude = location.getLongitude() + "";
        // sort and oilType are captured so a late response can be checked against the selection in
        // force when it arrives.
        String sort = viewModel.selectSort.value.toString();
        String oilType = viewModel.selectOilType;
        viewModel.queryGasStation(null, latitude, longitude, sort, oilType).observe(this, result -> {
            // A response for a sort or oil type that is no longer current is dropped.
            if (!TextUtils.equals(sort, viewModel.selectSort.value.toString()) || !TextUtils.equals(oilType, viewModel.selectOilType)) return;
            ArrayList<GasStationBean> gasStationBeans = result.getData() != null ? result.getData() : null;
            // A success with stations replaces the list rather than merging it, and a success with
            // none shows the no-data view. A failure shows an error only when no stations are on
            // screen; otherwise the old list stays.
            finishRefresh(result.isSuccess());
            if (result.isSuccess()) {
                if (!StringUtils.isListEmpty(gasStationBeans)) {
                    viewModel.listGasStation = gasStationBeans;
                    showSuccess();
                    notifyDataSetChanged();
                } else {
                    showNoDataView();
                }
            } else {
                if (StringUtils.isListEmpty(viewModel.listGasStation))
                    showErrorView(result.getMessage());
            }
        });
        // The advert is fetched only while none is held, so repeated reloads do not fetch it
        // again.
        if (StringUtils.isListEmpty(viewModel.getLdAdvert().getValue()))
            viewModel.netAdvert();
    }

    public void notifyDataSetChanged() {
        DefaultAdapter adapter = (DefaultAdapter) binding.rvData.getAdapter();
        List<DefaultAdapter.BaseItem> list = new ArrayList<>();

        // Only the first advert is shown, as the top row.
        if (!StringUtils.isListEmpty(viewModel.getLdAdvert().getValue()))
            list.add(new XJOilAdItem(mContext, viewModel.getLdAdvert().getValue().get(0)));

        if (viewModel.listGasStation != null)
            for (GasStationBean gasStationBean : viewModel.listGasStation) {
                // Each station is stamped with the selected oil type before its item is built,
                // with 92# as the default when none is selected.
                gasStationBean.gasNum = viewModel.selectOilType;
                gasStationBean.gasNum = TextUtils.isEmpty(gasStationBean.gasNum) ? "92#" : gasStationBean.gasNum;
                list.add(new XJOilItem(gasStationBean));
            }

        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * The load-more footer is not used here, since there is no paging.
     */
    @Override
    public void finishLoadMore(boolean success) {

    }

    @Override
    public void finishLoadMoreWithNoMoreData() {

    }

    @Override
    public void scrollToTop() {
        if (binding != null && binding.rvData != null)
            binding.rvData.scrollToPosition(0);
    }

    @Override
    public View getLoadSirView() {
        // The station list itself is the load-state target.
        binding = (CarlifeFragmentXiaojuOilBinding) getViewDataBinding();
        return binding.rvData;
    }

}
