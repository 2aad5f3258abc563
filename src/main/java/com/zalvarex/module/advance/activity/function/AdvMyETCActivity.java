/*
 * Shows the user's ETC orders in a paged, refreshable list and sends each row to activation,
 * reactivation, details, delivery or warranty screens, chosen by the order's type id and status
 * fields. AdvETCViewModel results are merged into the list field, and onBindView reads that field
 * row by row. For type ids 54014 and 54013, an activation or reactivation click calls
 * getIssueState with a map holding the order and its OBUHandle. The issue-state observer reads
 * that map back from the result's tag to build the bundle for the next screen. Other type ids jump
 * straight away, either with a new bundle or through ETCOperationJumpFactory.
 */
package com.zalvarex.module.advance.activity.function;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.base.library.adapter.DefaultViewHolder;
import com.base.library.util.DensityUtil;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.base.YXTBaseTitleListActivity;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.IServiceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.common.view.ColorTransformationMethod;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.SMSVerificationActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.AdvEtcOrder;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.databinding.AdvItemActivityEtcBinding;
import com.zalvarex.module.advance.viewmodel.AdvETCViewModel;
import com.zalvarex.module.advance.viewmodel.etcActivation.HBETCReActvationViewModel;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpFactory;
import com.zalvarex.module.advance.viewmodel.etcJump.ETCOperationJumpInterface;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCActvationViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的ETC
 */
@Route(path = "/Advance/AdvMyETCActivity")
public class AdvMyETCActivity extends YXTBaseTitleListActivity {
    AdvETCViewModel viewModel;
    /**
     * Rows on screen; getCount treats null as an empty list, so nothing is bound before the first
     * result arrives.
     */
    List<AdvEtcOrder> list;
    ETCActvationViewModel etcActvationViewModel;
    //湖北ETC重新激活的业务接口
    HBETCReActvationViewModel hbetcReActvationViewModel;
    /**
     * initIntent overwrites the "0" default with the launch extra, which is null when absent; the
     * warranty click only tests for "1", so null acts like "0".
     */
    String isSkipWarrantyDetails = "0"; //是否跳过质保详情(0:不跳转；1：直接跳质保页面)
    @Override
    protected void initView() {
        super.initView();
        setTitleDate("我的ETC");
        // Converts 10dp to pixels so the gap above the first row scales with screen density.
        int padding = DensityUtil.dip2px(mContext, 10);
        rvData.setPadding(0, padding, 0, 0);
        setRefresh(true);
        setLoad(true);
        setTitleColor(getResources().getColor(R.color.bg_color));
    }

    @Override
    protected void initData() {
        super.initData();
        // initListener and the click handlers dereference these three fields, so they must be
        // assigned before either runs.
        viewModel = getViewModel(AdvETCViewModel.class);
        etcActvationViewModel = getViewModel(ETCActvationViewModel.class);//浙商的ETC激活业务接口
        hbetcReActvationViewModel = getViewModel(HBETCReActvationViewModel.class);//湖北ETC重新激活的业务接口
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        isSkipWarrantyDetails = intent.getStringExtra("isSkipWarrantyDetails");
    }

    @Override
    protected void initListener() {
        super.initListener();
        viewModel.getAdvCardList().observe(this, listIResultData -> {
            // The field is replaced by whatever netProcessing returns for the current list, the
            // new page and the success flag; the adapter is then told to redraw every row.
            list = netProcessing(list, listIResultData.getData(), listIResultData.isSuccess());
            notifyDataSetChanged();
        });

        etcActvationViewModel.getIssueStateResLiveData().observe(this, obuOrderBeanIResultData -> {

            // Closes the loading dialog that the click handler opened before calling
            // getIssueState.
            hideDialog();
            //激活不成功
            if (!obuOrderBeanIResultData.isSuccess()) {
                showToast(obuOrderBeanIResultData.getMessage());
                return;
            }
            if (obuOrderBeanIResultData.getData() == null) {
                showToast("获取卡签信息失败");
                return;
            }
            // The tag is the map the click handler passed to getIssueState, so both keys are
            // present and the casts hold only as long as those handlers keep filling it that way.
            Map<String, Object> extra = (Map<String, Object>) obuOrderBeanIResultData.getTag();
            OBUHandle obuHandle = (OBUHandle) extra.get("obuHandle");
            AdvEtcOrder etcOrder = (AdvEtcOrder) extra.get("etcOrder");
            //PS、ReActivation两种状态，一般而言是两个跳转（UploadCarImageActivity），一种是（OBUActivationProcessActivity）
            Bundle mBundle = getIntent().getExtras();
            if (mBundle == null) {
                mBundle = new Bundle();
            }
            // The activity's own launch extras are forwarded, but these two keys are dropped first
            // so the next screen does not inherit them.
            mBundle.remove("isActivation");
            mBundle.remove("isSuccess");
            // Only the enum position is sent, so receiving screens decode it by ordinal;
            // reordering OBUHandle constants changes what they receive.
            mBundle.putInt("obuhandle", obuHandle.ordinal());
            mBundle.putString("etcOrderId", etcOrder.id);
            mBundle.putString("etcTypeId", etcOrder.etcTypeId);
            mBundle.putString("vehiclePlate", etcOrder.plateNumber);
            mBundle.putString("vehiclePlateColor", etcOrder.colorCode);
            mBundle.putString("orderNo", obuOrderBeanIResultData.getData().getObuOrderNo());
            mBundle.putString("phone", obuOrderBeanIResultData.getData().getTel());
            mBundle.putString("obuOrderId", obuOrderBeanIResultData.getData().obuOrderId);
            // Activation handles with obuOrderFlag set go to the waiting page, and without it to
            // the config check in nextSMSVerification. Reactivation handles always go to the photo
            // upload screen. Any other handle does nothing after the bundle is built.
            switch (obuHandle) {
                case ZSActivation:
                case ZSTruckActivation:
                    if (obuOrderBeanIResultData.getData().obuOrderFlag) {
                        //跳到等待激活页
                        ActivityJumpUtil.startActivity(AdvMyETCActivity.this, OBUActivationProcessActivity.class, mBundle);
                    } else {
                        nextSMSVerification(etcOrder.etcTypeId, mBundle);
                    }
                    break;
                case ZSReActivation:
                case ZSTruckReActivation:
                    ActivityJumpUtil.startActivity(AdvMyETCActivity.this, UploadCarImageActivity.class, mBundle);
                    break;
                default:
                    break;
            }
        });
    }

    //激活类型跳转到对应的检测页面
    public void nextSMSVerification(String etcTypeId, Bundle mBundle) {

        // The config for the type id decides the next screen: "isExcute" "0" opens photo upload,
        // "1" opens SMS verification. Any other value, a missing key or null data shows a toast. A
        // failed request shows the server message.
        etcActvationViewModel.queryIsExcuteService(etcTypeId).observe(this, stringStringHashMapIResultData -> {
            if (stringStringHashMapIResultData.isSuccess()) {
                if (stringStringHashMapIResultData.getData() != null && stringStringHashMapIResultData.getData().get("isExcute") != null) {
                    if (stringStringHashMapIResultData.getData().get("isExcute").equals("0")) {
                        ActivityJumpUtil.startActivity(AdvMyETCActivity.this, UploadCarImageActivity.class, mBundle);
                    } else if (stringStringHashMapIResultData.getData().get("isExcute").equals("1")) {
                        ActivityJumpUtil.startActivity(AdvMyETCActivity.this, SMSVerificationActivity.class, mBundle);
                    } else {
                        showToast("获取配置信息错误");
                    }
                } else {
                    showToast("未获取到配置信息");
                }
            } else {
                showToast(stringStringHashMapIResultData.getMessage());
            }

        });
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the list each time the user returns from another activity, so status changes
        // made there appear.
        viewRefreshLayout.autoRefresh();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.adv_item_activity_etc;
    }

    @Override
    public void onBindView(DefaultViewHolder viewHolder, int i, ViewDataBinding viewBind) {
        // The cast holds because getItemLayout always returns the layout this binding class is
        // generated from.
        AdvItemActivityEtcBinding binding = (AdvItemActivityEtcBinding) viewBind;
        binding.setItem(list.get(i));
        binding.tvLicensePlateColor.setTransformationMethod(new ColorTransformationMethod());
        AdvEtcOrder advEtcOrder = list.get(i);
        //激活
        binding.btnActivation.setTag(advEtcOrder);
        //卡签待激活且有卡签
        //浙商 "54014" "54013"  中港 "13011" 13022 13021  三网合一"52012"   天翼43012
        if (
                ("13011".equals(advEtcOrder.etcTypeId)
                        || "54014".equals(advEtcOrder.etcTypeId)
                        || "54013".equals(advEtcOrder.etcTypeId)
                        || "52012".equals(advEtcOrder.etcTypeId)
                        || "43012".equals(advEtcOrder.etcTypeId)
                        || "13022".equals(advEtcOrder.etcTypeId)
                        || "13021".equals(advEtcOrder.etcTypeId)
                ) && advEtcOrder.innerStatus == 4) {
            // The same seven type ids qualify in both branches; innerStatus 4 gives "去激活", 5 gives
            // "重新激活", and any other id or status hides the button.
            binding.btnActivation.setText("去激活");
            binding.btnActivation.setVisibility(View.VISIBLE);
            binding.btnActivation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdvEtcOrder advEtcOrder = (AdvEtcOrder) v.getTag();
                    //去激活：浙商
                    if (
                            "54014".equals(advEtcOrder.etcTypeId)
                                    || "54013".equals(advEtcOrder.etcTypeId)
                    ) {//请求获取卡签信息
                        showLoadingDialog();
                        // The enclosing condition admits only 54014 or 54013 here, so one of the
                        // two assignments always runs and obuHandle is never sent as null.
                        OBUHandle obuHandle = null;
                        if ("54014".equals(advEtcOrder.etcTypeId)) {//激活 轿车
                            obuHandle = OBUHandle.ZSActivation;
                        } else if ("54013".equals(advEtcOrder.etcTypeId)) {//激活 货车
                            obuHandle = OBUHandle.ZSTruckActivation;
                        }
                        Map<String, Object> extra = new HashMap<>();
                        extra.put("etcOrder", advEtcOrder);
                        extra.put("obuHandle", obuHandle);
                        // The answer arrives in the getIssueStateResLiveData observer, which gets
                        // this extra map back as the result's tag.
                        etcActvationViewModel.getIssueState(obuHandle, advEtcOrder.id, advEtcOrder.plateNumber, advEtcOrder.colorCode, extra);

                    } else if ("13011".equals(advEtcOrder.etcTypeId)
                    ) {
                        // Type 13011 skips the issue-state query and builds a new bundle rather
                        // than forwarding launch extras, opening the photo upload screen from the
                        // hb package.
                        Bundle mrBundle = new Bundle();
                        mrBundle.putInt("obuhandle", OBUHandle.HBTruckActivation.ordinal());
                        mrBundle.putString("etcOrderId", advEtcOrder.id);
                        mrBundle.putString("vehiclePlate", advEtcOrder.plateNumber);
                        mrBundle.putString("vehiclePlateColor", advEtcOrder.colorCode);
                        mrBundle.putString("etcTypeId", advEtcOrder.etcTypeId);
                        ActivityJumpUtil.startActivity(AdvMyETCActivity.this, com.zalvarex.module.advance.activity.etc_activation.hb.UploadCarImageActivity.class, mrBundle);
                    } else if ("52012".equals(advEtcOrder.etcTypeId)
                    ) {
                        ETCOperationJumpInterface etcOperationJump = ETCOperationJumpFactory.getETCOperationJump(AdvMyETCActivity.this,
                                advEtcOrder.etcTypeId, OBUHandle.GZActivation);
                        // Type 52012 uses GZActivation and passes an extra trailing argument of 1,
                        // unlike the other factory calls.
                        ETCOperationJumpFactory.jump(AdvMyETCActivity.this, etcOperationJump, advEtcOrder.etcTypeId, advEtcOrder.id, null, 1);

                    } else {
                        // The remaining qualifying ids, 43012, 13022 and 13021, fall through to
                        // the generic Activation handle.
                        ETCOperationJumpInterface etcOperationJump = ETCOperationJumpFactory.getETCOperationJump(AdvMyETCActivity.this,
                                advEtcOrder.etcTypeId, OBUHandle.Activation);
                        ETCOperationJumpFactory.jump(AdvMyETCActivity.this, etcOperationJump, advEtcOrder.etcTypeId, advEtcOrder.id, null);
                    }
                }
            });
        }
        //--------------------------重新激活---------------------//
        //已绑定且有卡签
        else if (("54014".equals(advEtcOrder.etcTypeId)
                || "54013".equals(advEtcOrder.etcTypeId)
                || "13011".equals(advEtcOrder.etcTypeId)
                || "52012".equals(advEtcOrder.etcTypeId)
                || "43012".equals(advEtcOrder.etcTypeId)
                || "13022".equals(advEtcOrder.etcTypeId)
                || "13021".equals(advEtcOrder.etcTypeId)
        ) && advEtcOrder.innerStatus == 5) {
            binding.btnActivation.setText("重新激活");
            binding.btnActivation.setVisibility(View.VISIBLE);
            binding.btnActivation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdvEtcOrder advEtcOrder = (AdvEtcOrder) v.getTag();
                    //----------------------------重新激活--------------------------------//
                    if ("54014".equals(advEtcOrder.etcTypeId)) {//重新激活 轿车
                        // Unlike activation, the observer sends both reactivation handles straight
                        // to UploadCarImageActivity with no config query.
                        OBUHandle obuHandle = OBUHandle.ZSReActivation;
                        Map<String, Object> extra = new HashMap<>();
                        extra.put("etcOrder", advEtcOrder);
                        extra.put("obuHandle", obuHandle);
                        showLoadingDialog();
                        etcActvationViewModel.getIssueState(obuHandle, advEtcOrder.id, advEtcOrder.plateNumber, advEtcOrder.colorCode, extra);

                    } else if ("54013".equals(advEtcOrder.etcTypeId)) {//重新激活（货车）
                        OBUHandle obuHandle = OBUHandle.ZSTruckReActivation;
                        Map<String, Object> extra = new HashMap<>();
                        extra.put("etcOrder", advEtcOrder);
                        extra.put("obuHandle", obuHandle);
                        showLoadingDialog();
                        etcActvationViewModel.getIssueState(obuHandle, advEtcOrder.id, advEtcOrder.plateNumber, advEtcOrder.colorCode, extra);
                    } else if ("13011".equals(advEtcOrder.etcTypeId)) {//湖北中港重新激活
                        Bundle mrBundle = new Bundle();
                        // Same bundle shape as the 13011 activation path, but with the
                        // HBReActivation ordinal.
                        mrBundle.putInt("obuhandle", OBUHandle.HBReActivation.ordinal());
                        mrBundle.putString("etcOrderId", advEtcOrder.id);
                        mrBundle.putString("vehiclePlate", advEtcOrder.plateNumber);
                        mrBundle.putString("vehiclePlateColor", advEtcOrder.colorCode);
                        mrBundle.putString("etcTypeId", advEtcOrder.etcTypeId);
                        ActivityJumpUtil.startActivity(AdvMyETCActivity.this, com.zalvarex.module.advance.activity.etc_activation.hb.UploadCarImageActivity.class, mrBundle);
                    } else if  ("52012".equals(advEtcOrder.etcTypeId)) {
                        ETCOperationJumpInterface etcOperationJump = ETCOperationJumpFactory.getETCOperationJump(AdvMyETCActivity.this,
                                advEtcOrder.etcTypeId, OBUHandle.GZReActivation);
                        ETCOperationJumpFactory.jump(AdvMyETCActivity.this, etcOperationJump, advEtcOrder.etcTypeId, advEtcOrder.id, null);


                    } else {
                        // Ids 43012, 13022 and 13021 reach this branch and use the generic
                        // ReActivation handle.
                        ETCOperationJumpInterface etcOperationJump = ETCOperationJumpFactory.getETCOperationJump(AdvMyETCActivity.this,
                                advEtcOrder.etcTypeId, OBUHandle.ReActivation);

                        ETCOperationJumpFactory.jump(AdvMyETCActivity.this, etcOperationJump, advEtcOrder.etcTypeId, advEtcOrder.id, null);
                    }

                }
            });
        } else {
            // The click listener from an earlier binding stays attached, but a hidden button
            // cannot be tapped.
            binding.btnActivation.setVisibility(View.GONE);
        }


        // Details show for innerStatus 3 and above except 6; for example 3, 4, 5 and 7 show, while
        // 2 and 6 hide.
        if (advEtcOrder.innerStatus >= 3
                && advEtcOrder.innerStatus != 6) {
            binding.btnDetails.setVisibility(View.VISIBLE);
        } else {
            binding.btnDetails.setVisibility(View.GONE);
        }
        binding.btnDetails.setTag(advEtcOrder);
        binding.btnDetails.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                AdvEtcOrder order = (AdvEtcOrder) view.getTag();
                // The status is passed as a string built by concatenation, e.g. 4 becomes "4".
                ActivityJumpUtil.startActivity(AdvMyETCActivity.this, "/Service/ETCDetailsActivity", "etcTypeId", order.etcTypeId, "etcOrderId", order.id, "status", order.innerStatus + "");

            }
        });

        // All three tests must pass: currStatus 8, 12 or 14; transType 5 or 9; and postType not
        // "2". A null postType passes the last test.
        if ((advEtcOrder.currStatus == 8
                        || advEtcOrder.currStatus == 12
                        || advEtcOrder.currStatus == 14)
                && (advEtcOrder.transType == 5 || advEtcOrder.transType == 9)
                && !"2".equals(advEtcOrder.postType)) {
            binding.btnExpress.setVisibility(View.VISIBLE);
        } else {
            binding.btnExpress.setVisibility(View.GONE);
        }
        binding.btnExpress.setTag(advEtcOrder);
        binding.btnExpress.setOnClickListener(new OnPreventDoubleClickListener() {
            @Override
            public void onPreventDoubleClick(View view) {
                AdvEtcOrder order = (AdvEtcOrder) view.getTag();
                ActivityJumpUtil.startActivity(AdvMyETCActivity.this, EtcExpressActivity.class, "etcOrderId", order.id);

            }
        });
        // Only currStatus 12 or 14 shows the warranty row. For other rows the early return skips
        // setting its text and listener, so values from an earlier row stay on the hidden view.
        if ((advEtcOrder.currStatus == 12
                || advEtcOrder.currStatus == 14)) {
            binding.llWarranty.setVisibility(View.VISIBLE);
        } else {
            binding.llWarranty.setVisibility(View.GONE);
            return;
        }
        // The lambda captures this bind's order directly, not a view tag. If no service is
        // registered it navigates nowhere but still logs the event.
        View.OnClickListener listener = v -> {
            IServiceService serviceService = ServiceManage.getInstance().getServiceService();
            if ("1".equals(isSkipWarrantyDetails)){
                //去质保页面
                if (serviceService != null)
                    serviceService.JumpWarrantyPay(AdvMyETCActivity.this, advEtcOrder.id, advEtcOrder.etcTypeId, advEtcOrder.plateNumber, null);
            }else {
                //去服务页面，由服务页面跳转
                if (serviceService != null)
                    serviceService.JumpWarranty(AdvMyETCActivity.this, advEtcOrder.id, advEtcOrder.etcTypeId, advEtcOrder.plateNumber, null);
            }
            ConfigStatistics.onEventObject(AdvMyETCActivity.this, "event_48");

        };
        Drawable drawable = getDrawable(R.mipmap.adv_icon_warranty_more);
        // setCompoundDrawables draws nothing unless bounds are set, so the icon's intrinsic size
        // is applied first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        CharSequence wText = "";
        // A warrantyYear of 99 shows lifetime text with no click and no arrow; the listener and
        // icon are cleared because a recycled row may still carry them.
        if (advEtcOrder.warrantyYear == 99) {
            binding.llWarranty.setOnClickListener(null);
            binding.tvWarranty.setCompoundDrawables(null, null, null, null);
            wText = "质保服务期至：终身质保服务";
        } else {
            // currStatus 12 with warrantyStatus 0 shows only the extend link. Otherwise
            // warrantyStatus 0 shows the period, three tabs and the link; any other warrantyStatus
            // shows the period alone, with no click.
            if (advEtcOrder.currStatus == 12 && advEtcOrder.warrantyStatus == 0) {
                SpannableString spannableString = new SpannableString("延长至终身质保");
                TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), "延长至终身质保");
                wText = spannableString;
                binding.llWarranty.setOnClickListener(listener);
                binding.tvWarranty.setCompoundDrawables(null, null, drawable, null);
            } else {
                if (advEtcOrder.warrantyStatus == 0) {
                    String s = "质保服务期：" + advEtcOrder.warrantyTime + "\t\t\t" + "延长至终身质保";
                    SpannableString spannableString = new SpannableString(s);
                    TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.mainColor), "延长至终身质保");
                    wText = spannableString;
                    binding.llWarranty.setOnClickListener(listener);
                    binding.tvWarranty.setCompoundDrawables(null, null, drawable, null);
                } else {
                    wText = "质保服务期：" + advEtcOrder.warrantyTime;
                    binding.llWarranty.setOnClickListener(null);
                    binding.tvWarranty.setCompoundDrawables(null, null, null, null);
                }

            }

        }
        binding.tvWarranty.setText(wText);
    }

    @Override
    protected void initViewData() {
        // The first load shows the full-screen loading view, then reuses the same path as
        // pull-to-refresh.
        showLoadingView();
        reloadData(rvData);
    }

    @Override
    public void reloadData(View view) {
        super.reloadData(view);
        // page is incremented before every request, and the type id sent is always 54013.
        viewModel.netMyEtcList("54013", ++page);
    }


}
