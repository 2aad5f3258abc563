/*
 * Shows the WeChat signing page for one vehicle. The plate number, colour code and card number
 * arrive as intent extras. The button asks WxJumpViewModel to start signing for that plate. Each
 * time the screen starts, ETCViewModel queries the contract state, and the sign prompt is switched
 * off once no signing is needed. initViewData uses the binding set in initView and the view model
 * set in initData, so the base class must call those hooks before it.
 */
package com.zalvarex.module.butout.activity;

import android.content.Intent;

import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.module.butout.R;
import com.zalvarex.module.butout.databinding.ButoutActivityWxSignPageBinding;
import com.zalvarex.module.butout.viewmodel.ETCViewModel;
import com.zalvarex.module.butout.viewmodel.WxJumpViewModel;

public class WxSignPageActivity extends YXTBaseTitleActivity {

    String plateNumber;
    String colorCode,etcNo;

    ButoutActivityWxSignPageBinding binding;
    WxJumpViewModel vmWxJump;
    ETCViewModel etcViewModel;

    @Override
    protected int getLayoutID() {
        return R.layout.butout_activity_wx_sign_page;
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        plateNumber = getIntent().getStringExtra("plateNumber");
        colorCode = getIntent().getStringExtra("colorCode");
        etcNo = getIntent().getStringExtra("etcNo");
    }

    @Override
    protected void initView() {
        binding=(ButoutActivityWxSignPageBinding)getViewDataBinding();
        setTitleColor(getResources().getColor(R.color.bg_color));
        setTitleDate("微信签约");
    }

    @Override
    protected void initData() {
        vmWxJump=getViewModel(WxJumpViewModel.class);
        etcViewModel=getViewModel(ETCViewModel.class);
    }

    @Override
    protected void initViewData() {
        binding.setPlateNumber(plateNumber);
        // The prompt starts out shown and stays shown until a state query says otherwise.
        binding.setIsSign(true);
        binding.btnWxSign.setOnClickListener(v->{
            vmWxJump.wxJumpSigning(plateNumber);
        });
    }

    @Override
    protected void onStart() {
        // onStart runs every time the screen becomes visible, so the state is queried again each
        // time the user returns to it.
        super.onStart();
        // Hide the sign prompt once the contract no longer needs signing
        etcViewModel.querystate(plateNumber,null).observe(this,ret->{
            // Only a successful result whose user_state fails isNeedSign hides the prompt. A
            // failed query leaves it as it was.
            if(ret.isSuccess()&&!etcViewModel.isNeedSign(ret.getData().user_state)){
                binding.setIsSign(false);
            }
        });
    }

}
