/*
 * Fuel order menu with three entries in a vertical list drawn by FunctionAdapter. Two entries call
 * queryUrl with path type "1" or "2"; it requests a login URL through the view model and opens the
 * app's web route with it. Type "2" also adds a right-hand title button that leads to a built
 * request page. The third entry opens a mini program through the Unimp service. A loading dialog
 * covers each request.
 */
package com.zalvarex.carlife.activity;

import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.library.base.BaseTitleActivity;
import com.base.library.util.DensityUtil;
import com.zalvarex.carlife.R;
import com.zalvarex.carlife.adapter.FunctionAdapter;
import com.zalvarex.carlife.api.CarLifeApiService;
import com.zalvarex.carlife.databinding.CarlifeActivityOilOrderBinding;
import com.zalvarex.carlife.viewmodel.OilViewModel;
import com.zalvarex.common.bean.FunctionBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *  加油订单
 */
public class OilOrderActivity extends BaseTitleActivity {
  CarlifeActivityOilOrderBinding binding;
  OilViewModel viewModel;
  @Override
  protected int getLayoutID() {
    return R.layout.carlife_activity_oil_order;
  }

  @Override
  protected void initView() {
    binding = (CarlifeActivityOilOrderBinding) getViewDataBinding();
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
    viewModel = getViewModel(OilViewModel.class);
    // initViewData casts and fills this adapter, so it must run after initData.
    binding.rvFunction.setAdapter(new FunctionAdapter(this,null));
  }

  @Override
  protected void initViewData() {
    List<FunctionBean> functionBeans = new ArrayList<>();

    // Each entry acts through its click lambda; the type strings "1" and "2" go to the server
    // unchanged as the path type.
    functionBeans.add(new FunctionBean(0, "骑士卡订单", true, false, view -> {
      queryUrl("1");
    }));
    functionBeans.add(new FunctionBean(0, "团油订单", true, false, view -> {
      queryUrl("2");
    }));
    functionBeans.add(new FunctionBean(0, "滴滴加油订单", true, false, view -> {
      ServiceManage.getInstance().getUnimpService().openMP(mContext,"__UNI__0000001", "pages/sub/orderList/orderList");
    }));

    ((FunctionAdapter)binding.rvFunction.getAdapter()).setList(functionBeans);
  }

  @Override
  protected void initListener() {
    super.initListener();

  }

  public void queryUrl(String pathType){
    showLoadingDialog();
    // The same app id "3" is sent for both path types.
    String appId = "3";
    viewModel.request(HttpManage.createApi(CarLifeApiService.class).getExclusiveLoginUrl(pathType,appId)).observe(this,data->{
      // Hidden before the result is checked, so the dialog closes on failure as well as success.
      hideDialog();
      if (data.isSuccess()){
        // The response data is cast to String and used directly as the web page address.
        String url = (String) data.getData();
        if ("2".equals(pathType)){
          // The right button target is the app's "request" page plus
          // url=qsk%2FgetGroupFuelCouponLoginJumpUrl, because appendQueryParameter percent-encodes
          // the slash and adds the pair after any query the base URL already has.
          Uri uri = Uri.parse(ServiceManage.getInstance().getAppService().createPageUrl("request"));
          Uri.Builder builder = uri.buildUpon();
          builder.appendQueryParameter("url","qsk/getGroupFuelCouponLoginJumpUrl");
          // Extras go as key/value pairs: the fetched URL, the button label, the button target,
          // and a true flag under the key isRighClickfinish.
          ActivityJumpUtil.startActivity(this,"/app/WebActivity","url",url,"rightText","去加油","rightUrl",
            builder.build().toString(),"isRighClickfinish",true);
        }else{
          ActivityJumpUtil.startActivity(this,"/app/WebActivity","url",url);
        }
      }else{
        // Failure shows the server's message instead of opening anything.
        showToast(data.getMessage());
      }
    });
  }
}
