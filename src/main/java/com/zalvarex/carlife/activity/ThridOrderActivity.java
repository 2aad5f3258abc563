/*
 * Router-reachable menu of third-party service orders: six entries in a vertical list drawn by
 * FunctionAdapter, added once in initViewData in display order. Oil, finance and new-car entries
 * are built with an activity class from this module. Chauffeur, car-wash and preorder entries act
 * through click lambdas. The chauffeur entry asks the view model for a URL and hands it to the
 * app's URI handler; car wash opens a mini program; preorder starts a router path.
 */
package com.zalvarex.carlife.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DensityUtil;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.adapter.FunctionAdapter;
import com.zalvarex.carlife.databinding.CarlifeActivityThirdOrderBinding;
import com.zalvarex.carlife.viewmodel.ThridOrderViewModel;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方服务
 */
@Route(path = "/carlife/ThridOrderActivity")
public class ThridOrderActivity extends BaseTitleActivity {
  CarlifeActivityThirdOrderBinding binding;
  private ThridOrderViewModel orderViewModel;

  @Override
  protected int getLayoutID() {
    return R.layout.carlife_activity_third_order;
  }

  @Override
  protected void initView() {
    binding = (CarlifeActivityThirdOrderBinding) getViewDataBinding();
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    binding.rvFunction.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 10dp gap above every row, first row included.
        outRect.top = DensityUtil.dip2px(mContext,10);
      }
    });
    binding.rvFunction.setLayoutManager(manager);
    setTitleDate("订单");
  }

  @Override
  protected void initData() {
    orderViewModel = getViewModel(ThridOrderViewModel.class);
    // The adapter starts with a null list and is filled by initViewData, which casts it, so
    // initData must run first.
    binding.rvFunction.setAdapter(new FunctionAdapter(this,null));
  }

  @Override
  protected void initViewData() {
    List<FunctionBean> functionBeans = new ArrayList<>();
    // This entry and the finance and new-car ones pass an activity class (OilOrderActivity,
    // FinanceActivity, ConsultationRecordActivity) rather than a click lambda.
    functionBeans.add(new FunctionBean(R.mipmap.carlife_icon_third_order_oil, "加油", OilOrderActivity.class, true, false));
    functionBeans.add(new FunctionBean(R.mipmap.carlife_icon_third_order_finance, "金融服务", FinanceActivity.class, true, false));
    functionBeans.add(new FunctionBean(R.mipmap.icon_chauffeur, "找代驾", true, false,view -> {
      // Every tap requests the URL again and adds a new observer; a failed response is ignored
      // with no message.
      orderViewModel.getChauffeurUrl().observe(this, data -> {
        if (!data.isSuccess()){
          return;
        }

        // The returned data is turned into a string and handed to the app's URI handler, which
        // decides which page opens.
        ServiceManage.getInstance().getAppService().uriHandlePage(this,data.getData().toString());
      });
    }));
    functionBeans.add(new FunctionBean(R.mipmap.icon_choose_car, "选新车", ConsultationRecordActivity.class, true, false));
    functionBeans.add(new FunctionBean(R.mipmap.carlife_icon_orange_cow_order, "洗车美容保养", true, false, view -> {
      // Opens the car-wash mini program straight at its order list page.
      ServiceManage.getInstance().getUnimpService().openMP(mContext, "__UNI__0000002", "pages/cn_car_wash/order/list");
    }));
    functionBeans.add(new FunctionBean(R.mipmap.icon_preorder, "自动售货机和临牌订单", true, false, view -> {
      // Starts the preorder route with no extras.
      ActivityJumpUtil.startActivity(this, "/Advance/ACTIVITY_MY_PREORDER");
    }));

    ((FunctionAdapter)binding.rvFunction.getAdapter()).setList(functionBeans);
  }

  @Override
  protected void initListener() {
    super.initListener();

  }
}
