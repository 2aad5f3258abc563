/*
 * Finance services menu: a vertical list of function entries drawn by FunctionAdapter. The entries
 * come from FinanceViewModel, not from this class. initData attaches an empty adapter and asks the
 * view model to build the list. initListener observes the list and pushes each new value into the
 * adapter.
 */
package com.zalvarex.carlife.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DensityUtil;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.adapter.FunctionAdapter;
import com.zalvarex.carlife.databinding.CarlifeActivityFinanceBinding;
import com.zalvarex.carlife.viewmodel.FinanceViewModel;

/**
 * 金融服务
 */
public class FinanceActivity extends BaseTitleActivity {
  CarlifeActivityFinanceBinding binding;
  FinanceViewModel viewModel;
  @Override
  protected int getLayoutID() {
    return R.layout.carlife_activity_finance;
  }

  @Override
  protected void initView() {
    binding = (CarlifeActivityFinanceBinding) getViewDataBinding();
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    // Puts a 10dp gap above every item, the first one included.
    binding.rvFunction.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = DensityUtil.dip2px(mContext,10);
      }
    });
    binding.rvFunction.setLayoutManager(manager);
    setTitleDate("金融服务");
  }

  @Override
  protected void initData() {
    viewModel = getViewModel(FinanceViewModel.class);
    // Starts with a null list; rows appear once the observer in initListener delivers them.
    binding.rvFunction.setAdapter(new FunctionAdapter(this,null));
    viewModel.initFunctionList();
  }

  /**
   * Left empty because the rows arrive through the LiveData observer.
   */
  @Override
  protected void initViewData() {
  }


  @Override
  protected void initListener() {
    super.initListener();
    // The cast relies on the adapter set in initData being in place before any value is delivered.
    viewModel.getFunctionList().observe(this,functionBeanList -> {
      ((FunctionAdapter)binding.rvFunction.getAdapter()).setList(functionBeanList);
    });
  }
}
