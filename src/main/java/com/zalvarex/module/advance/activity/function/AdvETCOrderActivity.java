/*
 * Shows the details of one ETC order. It loads the order by the id from the launching intent each
 * time the screen starts, binds it into the layout, and uses the order's type id and status codes
 * to decide which buttons and which warranty row appear. An activation click either starts an
 * issue-state request or, for one type, opens an upload screen directly. The issue-state result
 * arrives through the LiveData observed in initListener, which routes to the next activation
 * screen. initData must have created both view models before initListener and queryEtcOrder use
 * them.
 */
package com.zalvarex.module.advance.activity.function;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.base.library.viewListener.OnPreventDoubleClickListener;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.service.IServiceService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.etc_activation.OBUActivationProcessActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.SMSVerificationActivity;
import com.zalvarex.module.advance.activity.etc_activation.zs.UploadCarImageActivity;
import com.zalvarex.module.advance.bean.AdvEtcOrder;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.databinding.ActivityAdvEtcDetailsBinding;
import com.zalvarex.module.advance.viewmodel.AdvETCViewModel;
import com.zalvarex.module.advance.viewmodel.zsEtcActvation.ETCActvationViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * ARouter path under which other modules open this screen; callers pass the order id as the
 * "etcOrderId" extra.
 */
@Route(path = "/Advance/AdvETCOrderActivity")
public class AdvETCOrderActivity extends BaseTitleActivity {
    AdvETCViewModel viewModel;
    ActivityAdvEtcDetailsBinding binding;
    ETCActvationViewModel etcActvationViewModel;
    /**
     * Read from the intent and passed unchanged to queryEtcOrder, so a missing extra yields a null
     * id in the request.
     */
    String etcOrderId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_adv_etc_details;
    }

    @Override
    protected void initView() {
        // The cast only holds because getLayoutID returns the layout that generates
        // ActivityAdvEtcDetailsBinding.
        binding = ((ActivityAdvEtcDetailsBinding) getViewDataBinding());

        setTitleDate("质保延长服务");
        setTitleColor(getResources().getColor(R.color.bg_color));
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void initData() {
        viewModel = getViewModel(AdvETCViewModel.class);
        etcActvationViewModel = getViewModel(ETCActvationViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        etcOrderId = intent.getStringExtra("etcOrderId");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading on every onStart refreshes buttons and warranty text when the user returns
        // from an activation, details or express screen.
        queryEtcOrder();
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Registered once, this observer handles every result of getIssueState started by the
        // activation button. hideDialog closes the loading dialog that the click opened.
        etcActvationViewModel.getIssueStateResLiveData().observe(this, res -> {
            hideDialog();
            if (!res.isSuccess()) {

                showToast(res.getMessage());
                return;
            }
            if (res.getData() == null) {
                showToast("获取卡签信息失败");
                return;
            }
            // The tag is expected to be the map built in the click handler, so the response
            // carries its own order and handle and needs no shared field.
            Map<String, Object> map = (Map<String, Object>) res.getTag();
            OBUHandle obuHandle = (OBUHandle) map.get("obuHandle");
            AdvEtcOrder advEtcOrder = (AdvEtcOrder) map.get("etcOrder");
            // Reuses this screen's own extras so that fields already passed in travel onward. The
            // two activation flags are dropped so they are not forwarded to the next screen.
            Bundle bundle = getIntent().getExtras();
            bundle.remove("isActivation");
            bundle.remove("isSuccess");
            // The handle travels as an ordinal, so the receiving screen must map it back with the
            // same OBUHandle order; reordering the enum changes its meaning.
            bundle.putInt("obuhandle", obuHandle.ordinal());
            bundle.putString("etcOrderId", advEtcOrder.id);
            bundle.putString("etcTypeId", advEtcOrder.etcTypeId);
            bundle.putString("vehiclePlate", advEtcOrder.plateNumber);
            bundle.putString("vehiclePlateColor", advEtcOrder.colorCode);
            bundle.putString("orderNo", res.getData().getObuOrderNo());
            bundle.putString("phone", res.getData().getTel());
            bundle.putString("obuOrderId", res.getData().obuOrderId);


            // New activations go to the process screen when the server reports obuOrderFlag true,
            // and otherwise through the configuration check. Reactivations go straight to photo
            // upload. Any other handle does nothing.
            switch (obuHandle) {
                case ZSActivation: {
                    if (res.getData().obuOrderFlag) {
                        ActivityJumpUtil.startActivity(this, OBUActivationProcessActivity.class, bundle);
                    } else {
                        nextSMSVerification(advEtcOrder.etcTypeId, bundle);
                    }
                    break;
                }
                case ZSTruckActivation: {
                    if (res.getData().obuOrderFlag) {
                        ActivityJumpUtil.startActivity(this, OBUActivationProcessActivity.class, bundle);
                    } else {
                        nextSMSVerification(advEtcOrder.etcTypeId, bundle);

                    }
                    break;
                }
                case ZSReActivation: {
                    ActivityJumpUtil.startActivity(this, UploadCarImageActivity.class, bundle);
                    break;
                }
                case ZSTruckReActivation: {
                    ActivityJumpUtil.startActivity(this, UploadCarImageActivity.class, bundle);
                    break;
                }
            }
        });


    }

    //跳转短信验证
    public void nextSMSVerification(String etcTypeId, Bundle bundle) {
        etcActvationViewModel.queryIsExcuteService(etcTypeId)
                .observe(this, response -> {
                    if (response.isSuccess()) {
                        if (response.getData() == null || response.getData().get("isExcute") == null) {
                            showToast("未获取到配置信息");
                            return;
                        }
                        if (response.getData().get("isExcute").equals("0")) {
                            ActivityJumpUtil.startActivity(this, UploadCarImageActivity.class, bundle);

                        } else if (response.getData().get("isExcute").equals("1")) {
                            ActivityJumpUtil.startActivity(this, SMSVerificationActivity.class, bundle);

                        } else {
                            showToast("获取配置信息错误");
                        }
                    } else {
                        showToast(response.getMessage());
                    }
                });
    }


    /**
     * Called with each fresh order from queryEtcOrder, so every branch sets both visibility and
     * listener; otherwise state from an earlier load would persist.
     */
    public void initETCView(AdvEtcOrder etcOrder) {
        {
            binding.setItem(etcOrder);
            // The order is stored as the view tag, and the listener reads it back from the view
            // instead of from the method parameter.
            binding.btnActivation.setTag(etcOrder);
            // The activation button appears only for these three type ids and only when
            // innerStatus is 4. In every other case it is hidden.
            if ("13011".equals(etcOrder.etcTypeId) || "54014".equals(etcOrder.etcTypeId) || "54013".equals(etcOrder.etcTypeId)) {
                if (etcOrder.innerStatus == 4) {
                    binding.btnActivation.setText("去激活");
                    binding.btnActivation.setVisibility(View.VISIBLE);
                    binding.btnActivation.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdvEtcOrder etcOrder = (AdvEtcOrder) v.getTag();

                            // Type "54014" maps to ZSActivation and "54013" to ZSTruckActivation.
                            // The map sent with the request returns as the response tag for
                            // routing in initListener.
                            if ("54014".equals(etcOrder.etcTypeId) || "54013".equals(etcOrder.etcTypeId)) {
                                OBUHandle obuHandle = null;
                                // Shown before the request starts; the observer's hideDialog
                                // closes it whether the result succeeds or fails.
                                showLoadingDialog();
                                if ("54014".equals(etcOrder.etcTypeId)) {
                                    obuHandle = OBUHandle.ZSActivation;
                                } else if ("54013".equals(etcOrder.etcTypeId)) {
                                    obuHandle = OBUHandle.ZSTruckActivation;
                                }
                                Map<String, Object> hashMap = new HashMap<>();
                                hashMap.put("etcOrder", etcOrder);
                                hashMap.put("obuHandle", obuHandle);
                                etcActvationViewModel.getIssueState(obuHandle, etcOrder.id, etcOrder.plateNumber, etcOrder.colorCode, hashMap);


                            } else if ("13011".equals(etcOrder.etcTypeId)) {
                                // This type skips the server issue-state check and opens the
                                // upload screen of the hb package directly with HBTruckActivation.
                                Bundle bundle = new Bundle();
                                bundle.putInt("obuhandle", OBUHandle.HBTruckActivation.ordinal());
                                bundle.putString("etcOrderId", etcOrder.id);
                                bundle.putString("vehiclePlate", etcOrder.plateNumber);
                                bundle.putString("vehiclePlateColor", etcOrder.colorCode);
                                bundle.putString("etcTypeId", etcOrder.etcTypeId);

                                ActivityJumpUtil.startActivity(AdvETCOrderActivity.this,
                                        com.zalvarex.module.advance.activity.etc_activation.hb.UploadCarImageActivity.class, bundle);
                            }
                        }
                    });
                } else {
                    binding.btnActivation.setVisibility(View.GONE);
                }
            } else {
                binding.btnActivation.setVisibility(View.GONE);
            }
            // Visible for innerStatus 3 or higher except 6. For example, 3, 4, 5 and 7 show the
            // button, while 2 and 6 hide it.
            if (etcOrder.innerStatus >= 3 && etcOrder.innerStatus != 6) {
                binding.btnDetails.setVisibility(View.VISIBLE);
            } else {
                binding.btnDetails.setVisibility(View.GONE);
            }
            binding.btnDetails.setTag(etcOrder);
            binding.btnDetails.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    AdvEtcOrder order = (AdvEtcOrder) v.getTag();
                    // Status is sent as a string, for example innerStatus 5 becomes "5".
                    ActivityJumpUtil.startActivity(AdvETCOrderActivity.this, "/Service/ETCDetailsActivity",
                            "etcTypeId", order.etcTypeId,
                            "etcOrderId", order.id,
                            "status", "" + order.innerStatus);
                }
            });

            // The express button needs all three conditions. For example, currStatus 12 with
            // transType 9 shows it unless postType is "2"; a null postType also passes.
            if ((etcOrder.currStatus == 8 || etcOrder.currStatus == 12 || etcOrder.currStatus == 14) && (etcOrder.transType == 5 || etcOrder.transType == 9) && !"2".equals(etcOrder.postType)) {
                binding.btnExpress.setVisibility(View.VISIBLE);
            } else {

                binding.btnExpress.setVisibility(View.GONE);
            }
            binding.btnExpress.setTag(etcOrder);
            binding.btnExpress.setOnClickListener(new OnPreventDoubleClickListener() {
                @Override
                public void onPreventDoubleClick(View v) {
                    AdvEtcOrder order = (AdvEtcOrder) v.getTag();
                    ActivityJumpUtil.startActivity(AdvETCOrderActivity.this, EtcExpressActivity.class,
                            "etcOrderId", order.id);

                }
            });
            // The warranty row is shown only for currStatus 12 or 14. Its text, link colour, arrow
            // icon and click handling depend on the branches below.
            if (etcOrder.currStatus == 12 || etcOrder.currStatus == 14) {
                binding.llWarranty.setVisibility(View.VISIBLE);
                View.OnClickListener listener = v -> {
                    // If ServiceManage supplies no service, the jump is skipped but the statistics
                    // event is still recorded.
                    IServiceService serviceService = ServiceManage.getInstance().getServiceService();
                    if (serviceService != null) {
                        serviceService.JumpWarranty(this, etcOrder.id, etcOrder.etcTypeId, etcOrder.plateNumber, null);
                    }

                    ConfigStatistics.onEventObject(this, "event_48");
                };
                Drawable drawable = getDrawable(R.mipmap.adv_icon_warranty_more);
                // setCompoundDrawables draws nothing without bounds, so they are set from the
                // drawable's intrinsic size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                CharSequence warranty = "";
                // warrantyYear 99 takes priority over warrantyStatus and shows fixed text with no
                // link. The listener and icon are cleared because a previous load may have set
                // them.
                if (etcOrder.warrantyYear == 99) {
                    warranty = "质保服务期至：终身质保服务";
                    binding.llWarranty.setOnClickListener(null);
                    binding.tvWarranty.setCompoundDrawables(null, null, null, null);
                } else if (etcOrder.currStatus == 12 && etcOrder.warrantyStatus == 0) {

                    warranty = new SpannableString("延长至终身质保");
                    TextSpanUtil.setSpanColor((Spannable) warranty, getResources().getColor(R.color.mainColor), "延长至终身质保");
                    binding.llWarranty.setOnClickListener(listener);
                    binding.tvWarranty.setCompoundDrawables(null, null, drawable, null);
                } else if (etcOrder.warrantyStatus == 0) {
                    warranty = "质保服务期：" + etcOrder.warrantyTime + "\t\t\t" + "延长至终身质保";
                    warranty = new SpannableString(warranty);
                    TextSpanUtil.setSpanColor((Spannable) warranty, getResources().getColor(R.color.mainColor), "延长至终身质保");
                    binding.llWarranty.setOnClickListener(listener);
                    binding.tvWarranty.setCompoundDrawables(null, null, drawable, null);
                } else {
                    // Any non-zero warrantyStatus shows the period only, and the row is not
                    // clickable.
                    warranty = "质保服务期：" + etcOrder.warrantyTime;
                    binding.llWarranty.setOnClickListener(null);
                    binding.tvWarranty.setCompoundDrawables(null, null, null, null);
                }

                binding.tvWarranty.setText(warranty);
            } else {
                binding.llWarranty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A failed load shows the server message and closes the screen, so the page never stays open
     * without order data.
     */
    public void queryEtcOrder() {
        showLoadingDialog();
        viewModel.queryEtcOrder(etcOrderId).observe(this, res -> {
            hideDialog();
            if (res.isSuccess()) {
                initETCView(res.getData());
            } else {
                showToast(res.getMessage());
                finish();
            }
        });
    }
}
