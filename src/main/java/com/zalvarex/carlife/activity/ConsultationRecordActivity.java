/*
 * Paged list of new-car price inquiry records on a titled list base class with pull-to-refresh and
 * load-more. reloadData asks the view model for the next page, merges the result into the view
 * model's LiveData list through netProcessing and refreshes the list. getCount and onBindView both
 * read that same LiveData value. A customer-service button fetches a URL and hands it to the app's
 * URI handler. initData must run before initViewData, because the first reloadData uses the view
 * model.
 */
package com.zalvarex.carlife.activity;

import android.graphics.Color;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.base.BaseTitleListActivity;
import com.zalvarex.carlife.BR;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.bean.ConnHis58;
import com.zalvarex.carlife.databinding.CarlifeActivityConsultationRecordBinding;
import com.zalvarex.carlife.databinding.CarlifeItemConsulationRecordBinding;
import com.zalvarex.carlife.viewmodel.ConsulationRecordViewModel;
import com.zalvarex.common.service.ServiceManage;

public class ConsultationRecordActivity extends BaseTitleListActivity {
  CarlifeActivityConsultationRecordBinding binding;
  ConsulationRecordViewModel viewModel;

  @Override
  protected int getLayoutID() {
    return R.layout.carlife_activity_consultation_record;
    }

  @Override
  protected void initView() {
    super.initView();
    binding = (CarlifeActivityConsultationRecordBinding) getViewDataBinding();
    setTitleDate("买新车询价记录",com.zalvarex.module.service.R.drawable.icon_back,null);
    setTitleColor(Color.WHITE);
    setTitleTextColor(getResources().getColor(com.zalvarex.module.service.R.color.text_color));
    setRefresh(true);
    setLoad(true);
  }

  @Override
  protected void initData() {
    super.initData();
    viewModel = getViewModel(ConsulationRecordViewModel.class);
  }

  @Override
  protected void initViewData() {
    super.initViewData();
    // First load; relies on viewModel having been created in initData.
    reloadData(rvData);
  }

  @Override
  protected void initListener() {
    super.initListener();
    // Each tap starts a new query and observes its result; a failed response is dropped with no
    // message.
    binding.conCusService.setOnClickListener(view->{
      viewModel.queryCustomUrl().observe(this, data -> {
        if (!data.isSuccess()){
          return;
        }
        ServiceManage.getInstance().getAppService().uriHandlePage(this,data.getData().toString());
      });
    });
  }

  @Override
  public int getCount() {
    // Before the first page arrives the value is null, so the list reports zero rows instead of
    // failing.
    if(viewModel.getConnHisData().getValue() == null){
      return 0;
    }
    return viewModel.getConnHisData().getValue().size();
  }

  @Override
  public int getItemLayout(int viewType) {
    return R.layout.carlife_item_consulation_record;
  }

  @Override
  public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
    CarlifeItemConsulationRecordBinding binding = (CarlifeItemConsulationRecordBinding) viewBind;
    // Only positions below getCount are bound, so the list is non-null here.
    ConnHis58 connHis = viewModel.getConnHisData().getValue().get(position);
    binding.setVariable(BR.connHis,connHis);
    binding.executePendingBindings();
  }



  @Override
  public void reloadData(View v) {
    super.reloadData(v);
    // The full loading view appears only while nothing is shown yet, so load-more keeps the
    // existing rows visible.
    if(viewModel.getConnHisData().getValue() == null || viewModel.getConnHisData().getValue().size() == 0){
      showLoadingView();
    }
    // page is incremented before the request, so every call asks for the page after the last one
    // requested.
    viewModel.query58ConnHis(++page).observe(this,data->{

      // On failure a null page and false are passed, and netProcessing decides how that combines
      // with the rows already held.
      viewModel.setHisData(netProcessing(viewModel.getConnHisData().getValue(),
        data.isSuccess() ? data.getData().getList() : null,data.isSuccess()));
      notifyDataSetChanged();

    });
  }
}
