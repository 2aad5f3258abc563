/*
 * Builds the after-sales home screen: a looping pager of after-sales orders, a horizontal function
 * menu, and tabs of question categories with a short question list. reloadData asks
 * AfterServiceHomeVM for orders and categories. LiveData observers then refresh the pager and
 * rebuild the tabs. The question list for the selected tab is read from the view model's mapDoubt
 * cache, which is keyed by category id. On a cache miss, the list is fetched once and redrawn
 * after a successful result.
 */
package com.zalvarex.app.activity.user.after_service;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.adapter.DefaultAdapter;
import com.base.library.base.BaseTitleActivity;
import com.base.library.http.model.IResultData;
import com.base.library.util.DensityUtil;
import com.base.library.util.StringUtils;
import com.base.library.widget.LoopViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zalvarex.app.BR;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.AfterSalesOrdersInfo;
import com.zalvarex.app.bean.AfterServiceDoubt;
import com.zalvarex.app.bean.AfterServiceDoubtType;
import com.zalvarex.app.databinding.ActivityAfterServiceHomeBinding;
import com.zalvarex.app.databinding.ItemActivityAfterServiceOrderBinding;
import com.zalvarex.app.item.AfterServiceDoubtItem;
import com.zalvarex.app.viewmodel.AfterServiceHomeVM;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.List;

public class AfterServiceHomeActivity extends BaseTitleActivity {
    ActivityAfterServiceHomeBinding binding;
    AfterServiceHomeVM customerServiceHomeVM;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_after_service_home;
    }

    @Override
    protected void initView() {
        binding = (ActivityAfterServiceHomeBinding) getViewDataBinding();
        setTitleColor(getResources().getColor(R.color.mainColor));
        setTitleTextColor(Color.WHITE);
        setTitleDate("售后服务", R.mipmap.icon_back_white, 0);
        binding.rvFunctionMenu.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        // Each menu item gets 15dp on its right. The first item also gets 15dp on its left, so the
        // row has equal spacing at both ends.
        binding.rvFunctionMenu.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DensityUtil.dip2px(mContext, 15);
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = outRect.right;
                }
            }
        });
        binding.rvDoubt.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void initData() {
        customerServiceHomeVM = getViewModel(AfterServiceHomeVM.class);
        // Both lists get empty adapters here; refreshFunction and refreshDoubt later cast them to
        // DefaultAdapter and fill them.
        binding.rvFunctionMenu.setAdapter(new DefaultAdapter(this));
        binding.rvDoubt.setAdapter(new DefaultAdapter(this));
    }

    @Override
    protected void initViewData() {
        // Passing null runs the same queries as a user-triggered reload. Results reach the screen
        // through the LiveData observers, which still receive the latest value even if they start
        // observing after the query finished.
        reloadData(null);
        refreshFunction();
    }

    @Override
    protected void initListener() {
        super.initListener();
        customerServiceHomeVM.ldAfterSalesOrders.observe(this, new Observer<List<AfterSalesOrdersInfo>>() {
            @Override
            public void onChanged(List<AfterSalesOrdersInfo> customerServiceListBeans) {
                // Notifies the pager first, so it reads the new count through getCount before
                // visibility and padding are adjusted.
                binding.vpETC.notifyDataSetChanged();
                int margin = DensityUtil.dip2px(mContext, 15);
                if (StringUtils.isListEmpty(customerServiceListBeans)) {
                    binding.vpETC.setVisibility(View.GONE);
                } else if (customerServiceListBeans.size() == 1) {
                    binding.vpETC.setVisibility(View.VISIBLE);
                    // With a single order, the padding is symmetric at 15dp, so the card is
                    // centred.
                    binding.vpETC.getViewPager().setPadding(margin, 0, margin, 0);
                } else {
                    binding.vpETC.setVisibility(View.VISIBLE);
                    // With several orders, the right padding widens to 40dp, and because clipping
                    // is off below, part of the next card shows at the edge.
                    binding.vpETC.getViewPager().setPadding(margin, 0, DensityUtil.dip2px(mContext, 40), 0);
                }
                binding.vpETC.getViewPager().setPageMargin(margin);
                binding.vpETC.getViewPager().setClipToPadding(false);
                binding.vpETC.getViewPager().setClipChildren(false);
            }
        });
        binding.vpETC.setLoopPageAdapter(new LoopViewPager.LoopPageAdapter() {
            @Override
            public int getCount() {
                // Returns 0 before the first result arrives, so the pager builds no pages while
                // the order list is null.
                if (customerServiceHomeVM.ldAfterSalesOrders.getValue() == null) {
                    return 0;
                } else {
                    return customerServiceHomeVM.ldAfterSalesOrders.getValue().size();
                }
            }

            @Override
            public View getView(int position) {
                ItemActivityAfterServiceOrderBinding binding = (ItemActivityAfterServiceOrderBinding) DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_activity_after_service_order, null, false);
                // getView is only called for positions below getCount, which is non-zero only when
                // the list is present.
                AfterSalesOrdersInfo ordersInfo = customerServiceHomeVM.ldAfterSalesOrders.getValue().get(position);
                binding.setOrder(ordersInfo);
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 按售后类型跳转到对应的订单列表
                        switch (ordersInfo.afterSaleType) {
                            case 1:
                                ActivityJumpUtil.startActivity((Activity) mContext, "/Service/AfterSalesOrderActivity");
                                break;
                            case 2:
                                ActivityJumpUtil.startActivity((Activity) mContext, "/Service/ReActivationListActivity");
                                break;
                            case 7:
                                ActivityJumpUtil.startActivity((Activity) mContext, "/Service/ChangeCardtagListActivity");
                                break;
                            case 10:
                                ActivityJumpUtil.startActivity((Activity) mContext, "/Advance/ACTIVITY_TRANSFER_ETC_LIST");
                                break;
                        }
                    }
                });
                return binding.getRoot();
            }

            @Override
            public void destroyItem(View view) {

            }
        });
        customerServiceHomeVM.ldDoubtType.observe(this, (doubtType) -> {
            refreshTab();
            // refreshTab runs before this check, and the title and card are hidden when the
            // category list is empty.
            if (StringUtils.isListEmpty(customerServiceHomeVM.ldDoubtType.getValue())) {
                binding.tvAfterDoubtTitle.setVisibility(View.GONE);
                binding.cvAfterDoubt.setVisibility(View.GONE);
            } else {
                binding.tvAfterDoubtTitle.setVisibility(View.VISIBLE);
                binding.cvAfterDoubt.setVisibility(View.VISIBLE);
            }
        });
        binding.tvAllDoubt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing before categories have loaded.
                if (customerServiceHomeVM.ldDoubtType.getValue() == null) {
                    return;
                }
                // The tab index matches the list index, because refreshTab adds one tab per
                // category in list order.
                AfterServiceDoubtType type = customerServiceHomeVM.ldDoubtType.getValue().get(binding.tabType.getSelectedTabPosition());
                ActivityJumpUtil.startActivity((Activity) mContext, DoubtListActivity.class, "type", type.id, "typeName", type.typeName);
            }
        });
    }

    public void refreshFunction() {
        ((DefaultAdapter) binding.rvFunctionMenu.getAdapter()).setList(customerServiceHomeVM.getFunctionMenu(), R.layout.item_activity_after_service_menu, BR.data, FunctionBean.getDefaultOnClickListener());
    }

    public void refreshTab() {
        // The listener is attached before tabs are added. Adding the first tab to an empty
        // TabLayout selects it, so refreshDoubt can already run during the loop as well as at the
        // end.
        binding.tabType.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                refreshDoubt();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        binding.tabType.removeAllTabs();
        // Up to 5 categories share the width in fixed mode; 6 or more switch to scrolling so the
        // labels are not squeezed.
        if (customerServiceHomeVM.ldDoubtType.getValue().size() > 5) {
            binding.tabType.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            binding.tabType.setTabMode(TabLayout.MODE_FIXED);
        }
        for (int i = 0; i < customerServiceHomeVM.ldDoubtType.getValue().size(); i++) {
            AfterServiceDoubtType type = customerServiceHomeVM.ldDoubtType.getValue().get(i);
            TabLayout.Tab tab = binding.tabType.newTab();
            tab.setText(type.typeName);
            binding.tabType.addTab(tab);
        }
        refreshDoubt();
    }

    public void refreshDoubt() {
        int position = binding.tabType.getSelectedTabPosition();
        // 没有分类时不选中任何标签
        if (position < 0) {
            return;
        }
        AfterServiceDoubtType type = customerServiceHomeVM.ldDoubtType.getValue().get(position);
        DefaultAdapter adapter = (DefaultAdapter) binding.rvDoubt.getAdapter();
        // Hidden on every call, and shown again only when the cached list is longer than 8.
        binding.tvAllDoubt.setVisibility(View.GONE);
        if (customerServiceHomeVM.mapDoubt.get(type.id) == null) {
            adapter.clear();
            showLoadingDialog();
            // On success, this calls refreshDoubt again instead of using the result directly. That
            // call reads whichever tab is selected when the response arrives, and takes the cached
            // branch once mapDoubt holds an entry for that id.
            customerServiceHomeVM.queryAfterServiceDoubt(type.id).observe(this, new Observer<IResultData<List<AfterServiceDoubt>>>() {
                @Override
                public void onChanged(IResultData<List<AfterServiceDoubt>> listIResultData) {
                    hideDialog();
                    if (listIResultData.isSuccess()) {
                        refreshDoubt();
                    } else {
                        showToast(listIResultData.getMessage());
                    }
                }
            });
        } else {
            adapter.clear();
            List<AfterServiceDoubt> doubts = customerServiceHomeVM.mapDoubt.get(type.id);
            // Shows at most 8 questions. The flag passed to each item is true for the last item or
            // any index from 4 up. For example, 3 questions flag only index 2; 10 questions flag
            // indices 4 to 7 and show tvAllDoubt.
            for (int i = 0; i < doubts.size() && i < 8; i++) {
                AfterServiceDoubt doubt = doubts.get(i);
                adapter.addItem(new AfterServiceDoubtItem(doubt, i == doubts.size() - 1 || i >= 4));
            }
            if (doubts.size() > 8) {
                binding.tvAllDoubt.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void reloadData(View viewReload) {
        super.reloadData(viewReload);
        customerServiceHomeVM.queryAfterSalesOrders();
        customerServiceHomeVM.queryAfterServiceDoubtType();
    }
}
