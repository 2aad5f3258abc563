/*
 * Lists ETC orders that can be reactivated and sends each row's reactivation button to a different
 * flow chosen by the order's etcTypeId. reloadData fetches the orders through
 * ETCViewModel.queryActivationCarList with TYPE_ALL_AND_BIND and stores them in listOrder, which
 * getCount and onBindView read. For some type ids the click first calls netReActivation to query
 * the order detail, which then hands the result to reActivationZS or reActivationST; each builds a
 * Bundle and opens an image-upload page. Other type ids jump straight to a route or pass the order
 * to the advance service. viewModel is assigned in initData and must be set before the first
 * reload or detail query.
 */
package com.zalvarex.module.service.activity.function;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.adapter.DefaultViewHolder;
import com.base.library.http.model.IResultData;
import com.base.library.util.StringUtils;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.service.IAdvanceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.EtcOrder;
import com.zalvarex.module.service.databinding.ServiceItemActivityReactivationBinding;
import com.zalvarex.module.service.viewmodel.ETCViewModel;

import java.util.List;

/**
 * 脱落激活列表
 */
@Route(path = "/Service/ReActivationListActivity")
public class ReActivationListActivity extends YXTBaseTitleListActivity {
    /**
     * Assigned in initData; reloadData and netReActivation both dereference it without a null
     * check.
     */
    ETCViewModel viewModel;
    /**
     * Null until the first successful non-empty load, and getCount treats null as zero rows. An
     * empty result does not replace it; the rows already held stay in place behind the no-data
     * view.
     */
    List<EtcOrder> listOrder;

    @Override
    protected void initView() {
        super.initView();
        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("脱落激活");
        setRefresh(true);
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(ETCViewModel.class);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // Starts the first fetch. The overriding reloadData below runs the base reloadData before
        // querying.
        reloadData(rvData);
    }


    @Override
    public int getCount() {
        return listOrder == null ? 0 : listOrder.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.service_item_activity_reactivation;
    }

    @Override
    public void onBindView(DefaultViewHolder holder, int position, ViewDataBinding viewBind) {
        ServiceItemActivityReactivationBinding binding = (ServiceItemActivityReactivationBinding) viewBind;
        // The plate colour text goes through ColorTransformationMethod, set again on every bind
        // because row views are reused.
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        binding.setItem(listOrder.get(position));
        // The order is stored as the button's tag, so the click lambda reads the row's order from
        // the clicked view.
        binding.btnActivation.setTag(listOrder.get(position));
        binding.btnActivation.setOnClickListener((View v) -> {
            EtcOrder orderInfo = (EtcOrder) v.getTag();
            // Each type id literal is compared with equals on the constant side, so a null
            // etcTypeId matches no branch and falls through to the final else.
            if("51011".equals(orderInfo.etcTypeId)){
                showToast("请联系办理人员重新激活");
            }else if("54013".equals(orderInfo.etcTypeId)||"5401".equals(orderInfo.etcTypeId)||"54014".equals(orderInfo.etcTypeId)){
                //先查询订单信息再重新激活
                netReActivation(orderInfo.id, orderInfo.etcTypeId);
            }else if("32012".equals(orderInfo.etcTypeId)||"320122".equals(orderInfo.etcTypeId)){
                //先查询订单信息再重新激活
                netReActivation(orderInfo.id, orderInfo.etcTypeId);
            }else if("13011".equals(orderInfo.etcTypeId)){
                // Opens the reactivation route directly with obuhandle 5 plus the order id, plate
                // and plate colour; no detail query is made for this type.
                Bundle bundle=new Bundle();
                bundle.putInt("obuhandle", 5);
                bundle.putString("etcOrderId",orderInfo.id);
                bundle.putString("vehiclePlate",orderInfo.plateNumber );
                bundle.putString("vehiclePlateColor",orderInfo.colorCode );
                ActivityJumpUtil.startActivity(this, "/Advance/ACTIVITY_HB_RE_ACTIVATION",bundle);
            }else if("52012".equals(orderInfo.etcTypeId)||"43012".equals(orderInfo.etcTypeId)){
                // getAdvService can return null, and then the click does nothing.
                IAdvanceService advanceService = ServiceManage.getInstance().getAdvService();
                if (advanceService != null) {
                    advanceService.goReActivationPage(this,orderInfo.etcTypeId, orderInfo.id);
                }
            }else{
                // Any type id not matched above, including null, takes the same advance-service
                // hand-off as the previous branch.
                IAdvanceService advanceService = ServiceManage.getInstance().getAdvService();
                if (advanceService != null) {
                    advanceService.goReActivationPage(this,orderInfo.etcTypeId, orderInfo.id);
                }
            }
        });

    }

    /**
     * Queries the order detail, then routes on the etcTypeId argument rather than on the returned
     * order's field. A successful result for any other type id does nothing, and a failed query
     * only shows a toast.
     */
    public void netReActivation(String etcOrderId, String etcTypeId) {
        viewModel.queryActivationOrderInfo(etcOrderId, etcTypeId).observe(this, (IResultData<EtcOrder> data) -> {
            if (data.isSuccess()) {
                if ("32012".equals(etcTypeId)||"320122".equals(etcTypeId)){
                    reActivationST(data.getData());
                }else if("54013".equals(etcTypeId)||"5401".equals(etcTypeId)||"54014".equals(etcTypeId)){
                    reActivationZS(data.getData());
                }
            } else {
                showToast("查询ETC信息失败");
            }
        });
    }

    /**
     * 跳转上传图片页重新激活
     */
    public void reActivationZS(EtcOrder data) {
        Bundle bundle = new Bundle();
        bundle.remove("isActivation");
        bundle.remove("isSuccess");

        // The extras come from the queried detail, not from the list row. The OBU number travels
        // under the key orderNo.
        bundle.putString("etcOrderId", data.id);
        bundle.putString("vehiclePlate", data.plateNumber);
        bundle.putString("vehiclePlateColor", data.colorCode);
        bundle.putString("orderNo", data.obuNo);
        bundle.putString("phone", data.mobileNumber);
        bundle.putString("obuOrderId", data.obuOrderId);
        bundle.putString("etcTypeId",data.etcTypeId);

        // 54013 maps to obuhandle 3, and 5401 and 54014 map to 1. For any other type id the key is
        // left unset.
        if ("54013".equals(data.etcTypeId)) {
            bundle.putInt("obuhandle", 3);
        } else if ("5401".equals(data.etcTypeId)||"54014".equals(data.etcTypeId)) {
            bundle.putInt("obuhandle", 1);
        }
        ActivityJumpUtil.startActivity(this, "/Advance/ACTIVITY_ACTIVATION_IMAGE", bundle);
    }

    /**
     * 跳转上传车辆图片页重新激活
     */
    public void reActivationST(EtcOrder data) {
        // Uses a different key set from reActivationZS: the plate goes under vehicleCode and
        // vehicleColor, third-party ids and the colour description are added, and obuhandle is
        // always 6.
        Bundle bundle = new Bundle();
        bundle.putString("etcOrderId", data.id);
        bundle.putString("thirdOrderId", data.thirdEtcOrderId);
        bundle.putString("customerId", data.etcCustomerId);
        bundle.putString("obuOrderId", data.obuOrderId);
        bundle.putString("thirdUserId", data.thirdUserId);
        bundle.putString("etcNo", data.etcNo);
        bundle.putString("vehicleCode", data.plateNumber);
        bundle.putString("vehicleColor", data.colorCode);
        bundle.putString("colorDesc", data.color);
        bundle.putString("etcTypeId", data.etcTypeId);

        bundle.putInt("obuhandle", 6);
        ActivityJumpUtil.startActivity(this, "/ST/UploadCarImageActivity", bundle);
    }


    @Override
    public void reloadData(View view){
        super.reloadData(view);
        // The full loading view appears only while no rows are held, so later refreshes keep the
        // current list visible until the response arrives.
        if(StringUtils.isListEmpty(listOrder)){
            showLoadingView();
        }

        // finishRefresh(true) runs for every successful response, including an empty one.
        viewModel.queryActivationCarList(ETCViewModel.TYPE_ALL_AND_BIND).observe(this,data->{
            if(data.isSuccess()){
               finishRefresh(true);
               if(data.getData()==null||data.getData().size()==0){
                   showNoDataView();
                }else{
                   // The list reference is replaced rather than merged, then every row is redrawn.
                   this.listOrder=data.getData();
                   showSuccess();
                   notifyDataSetChanged();
                }
            }else{
                finishRefresh(false);
                showErrorView();
            }
        });
    }
}
