/*
 * Shows the user's ETC orders in a paged list that can be refreshed and can load more. reloadData
 * asks MyETCViewModel for the next page, and the view model's card LiveData delivers the response.
 * netProcessing from the base list activity then merges that response into list before the adapter
 * redraws. A right-hand batch-recharge title action appears only for users with a company id, and
 * it opens TeamRechargeOrderActivity after the login check. Rows with status 3, 4 or 5 get a
 * details button that routes to the ETC details screen.
 */
package com.zalvarex.module.st.activity.etc_function;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.rouer.RouterST;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.st.BR;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.activity.etc_team_recharge.TeamRechargeOrderActivity;
import com.zalvarex.module.st.bean.EtcOrderBean;
import com.zalvarex.module.st.databinding.ItemActivityMyEtcBinding;
import com.zalvarex.module.st.viewmodel.MyETCViewModel;

import java.util.List;

@Route(path = RouterST.ACTIVITY_MYETC)
public class MyETCActivity extends YXTBaseTitleListActivity {

    MyETCViewModel viewModel;
    List<EtcOrderBean> list;

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(MyETCViewModel.class);
        // An empty or null company id gives a plain title, and any other value adds the right-hand
        // action text.
        if (TextUtils.isEmpty(ServiceManage.getInstance().getUserService().getCompanyId())) {
            setTitleDate("我的ETC");
        } else {
            setTitleDate("我的ETC", R.drawable.icon_back, "批量充值");
        }
        setTitleColor(getResources().getColor(R.color.bg_color));
        setInterval(DensityUtil.dip2px(this, 12), DensityUtil.dip2px(this, 12));
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getLiveDataCard().observe(this, data -> {
            list = netProcessing(list, data.getData(), data.isSuccess());
            notifyDataSetChanged();
        });
    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // The method returns early when showLoginDialog reports true, so the jump happens only on
        // a false result.
        if (ServiceManage.getInstance().getUserService().showLoginDialog(this)) return;
        ActivityJumpUtil.startActivity(this, TeamRechargeOrderActivity.class);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_my_etc;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewbind) {
        // list is non-null here because getCount reports 0 rows while it is null.
        EtcOrderBean orderBean = list.get(position);
        ItemActivityMyEtcBinding binding = (ItemActivityMyEtcBinding) viewbind;
        viewbind.setVariable(BR.order, orderBean);
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        binding.tvStatus.setTextColor(getResources().getColor(R.color.mainColor));
        // The button is hidden first, so a row view that was bound earlier with a qualifying
        // status does not keep its button when it is reused.
        binding.btnDetails.setVisibility(View.GONE);
        if (orderBean.status == 3 || orderBean.status == 4 || orderBean.status == 5) {
            binding.btnDetails.setVisibility(View.VISIBLE);
        }
        // The order is stored in the button tag and read back on click, so the listener uses
        // whichever order the view was last bound to.
        binding.btnDetails.setTag(orderBean);
        binding.btnDetails.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View v) {
                EtcOrderBean bean = (EtcOrderBean) v.getTag();
                // The details route gets the order's etcType and id as the etcTypeId and
                // userOrderId extras.
                ActivityJumpUtil.startActivity(MyETCActivity.this, "/Service/ETCDetailsActivity",
                        "etcTypeId", bean.etcType, "userOrderId", bean.id);
            }
        });
    }

    @Override
    protected void initViewData() {
        showLoadingView();
        // Shows the loading state and requests the first page through the same path that refresh
        // and load-more use.
        reloadData(rvData);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // page is incremented before the request, so each call asks for the page after the last
        // one requested.
        viewModel.netQueryCardList(++page);
    }

}
