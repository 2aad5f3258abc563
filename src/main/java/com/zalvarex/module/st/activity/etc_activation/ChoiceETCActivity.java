/*
 * Shows a paged, refreshable list of ETC orders, loaded through ChoiceETCViewModel. Each refresh
 * or load-more goes through reloadData, which advances the page and asks the view model for that
 * page. The observer merges each response into the list with netProcessing and redraws it. Tapping
 * an item's re-activation button opens UploadCarImageActivity with the order's fields and the
 * reActivation task.
 */
package com.zalvarex.module.st.activity.etc_activation;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.st.R;
import com.zalvarex.module.st.bean.EtcOrderBean;
import com.zalvarex.module.st.bean.OBUHandle;
import com.zalvarex.module.st.databinding.ItemActivityChoiceEtcBinding;
import com.zalvarex.module.st.viewmodel.ChoiceETCViewModel;

import java.util.List;

/**
 * @ClassName: ChoiceETCActivity
 * @Description: 选择卡片界面
 */
public class ChoiceETCActivity extends YXTBaseTitleListActivity {

    ChoiceETCViewModel viewModel;
    /**
     * Stays null until the first response arrives, and getCount treats null as an empty list.
     */
    List<EtcOrderBean> list;
    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(ChoiceETCViewModel.class);
        setTitleDate("选择车辆");
        setTitleColor(getResources().getColor(R.color.bg_color));
        setInterval(DensityUtil.dip2px(this,12),DensityUtil.dip2px(this,12));
        setRefresh(true);
        setLoad(true);
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getLiveDataCard().observe(this,stringIResultData -> {
            // netProcessing receives the current list, the new page data and the success flag, and
            // returns the list to display from now on.
            list = netProcessing(list,stringIResultData.getData(),stringIResultData.isSuccess());
            notifyDataSetChanged();
        });
    }

    @Override
    protected void initViewData() {
        showLoadingView();
        reloadData(rvData);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // The page counter is advanced before each query, so every call to reloadData requests the
        // next page.
        page++;
        viewModel.netQueryCardList(page);
    }

    @Override
    public int getCount() {
        return list == null?0:list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_activity_choice_etc;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding binding) {
        ItemActivityChoiceEtcBinding viewBind = (ItemActivityChoiceEtcBinding) binding;
        viewBind.setItem(list.get(position));
        // The bean is stored on the button so the click handler reads the item this view was most
        // recently bound to.
        viewBind.btnReActivation.setTag(list.get(position));
        viewBind.btnReActivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EtcOrderBean e = (EtcOrderBean) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("etcOrderId",e.id);
                bundle.putString("thirdOrderId",e.thirdEtcOrderId);
                bundle.putString("customerId",e.customerId);
                bundle.putString("obuOrderId",e.obuOrderId);
                bundle.putString("thirdUserId",e.thirdUserId);
                bundle.putString("etcNo",e.etcNo);
                bundle.putString("idCard",e.idCard);
                // The receiving screen expects vehicle keys, so plateNumber is sent as vehicleCode
                // and cardType is sent as etcTypeId.
                bundle.putString("vehicleCode",e.plateNumber);
                bundle.putString("vehicleColor",e.colorCode);
                bundle.putString("colorDesc",e.colorDesc);
                bundle.putString("etcTypeId",e.cardType);
                ActivityJumpUtil.startActivity(ChoiceETCActivity.this, UploadCarImageActivity.class,bundle,"obuhandle", OBUHandle.reActivation.ordinal());
            }
        });
    }
}
