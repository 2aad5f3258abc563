/*
 * Shows the screen that follows a successful card purchase. On display it closes any open
 * VipWebActivity, posts the list-refresh event so VipCardListActivity reloads, and asks VipCardVM
 * for the signing configuration of etcOrderId. When signChoose is 1, the sign button replaces the
 * apply button. Apply opens card details for the intent's vipOrderId, while sign opens the
 * withholding-sign route with the order ids; both then finish this screen.
 */
package com.zalvarex.app.activity.vip_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseTitleActivity;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityVipOpenedSuccessBinding;
import com.zalvarex.app.viewmodel.VipCardVM;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.LiveDataBus;

public class VipOpenedSuccessActivity extends BaseTitleActivity {
    ActivityVipOpenedSuccessBinding binding;
    VipCardVM vm;
    String etcOrderId,etcTypeId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vip_opened_success;
    }

    @Override
    protected void initView() {
        binding = (ActivityVipOpenedSuccessBinding) getViewDataBinding();
        setTitleDate("开通成功");
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Both ids come from intent extras and stay null when absent. querySign and the sign
        // button read them.
        etcOrderId = intent.getStringExtra("etcOrderId");
        etcTypeId = intent.getStringExtra("etcTypeId");
    }

    @Override
    protected void initData() {
        vm = getViewModel(VipCardVM.class);
    }

    @Override
    protected void initViewData() {
        MainApplication.mainApplication.FinishActivity(VipWebActivity.class.getName());

        querySign();
        // The payload is an empty string; the list screen ignores the value and only reloads.
        LiveDataBus.getInstance().post(VipCardListActivity.BUS_VIP_CARD_LIST_REFRESH,"");
    }

    @Override
    protected void initListener() {
        super.initListener();

        binding.btnApply.setOnClickListener(v->{
            // vipOrderId is read from the intent at click time rather than stored like the other
            // ids.
            ActivityJumpUtil.startActivity(this,VipCardDetailsActivity.class, "vipOrderId",getIntent().getStringExtra("vipOrderId"));
            finish();
        });
        binding.btnBack.setOnClickListener(v->{
            finish();
        });
        binding.btnSign.setOnClickListener(v->{
            Bundle bundle = new Bundle();
            bundle.putString("etcTypeId", etcTypeId);
            bundle.putString("etcOrderId",etcOrderId);
            bundle.putInt("signScene",4);
            bundle.putInt("signServiceType",3);

            ActivityJumpUtil.startActivity((Activity) mContext, "/Advance/ACTIVITY_WITHHOLDING_SIGN",bundle);
            finish();
        });
    }

    /**
     * Observes the LiveData returned by the view model. Only a successful result with signChoose
     * equal to 1 changes the buttons; otherwise the layout's default visibility stays.
     */
    public void querySign(){
        vm.queryVipSignConfig(etcOrderId).observe(this,data->{

            if (data.isSuccess()){
                if(data.getData().signChoose==1){
                    binding.btnSign.setVisibility(View.VISIBLE);
                    binding.btnApply.setVisibility(View.GONE);
                }
            }

        });

    }
}
