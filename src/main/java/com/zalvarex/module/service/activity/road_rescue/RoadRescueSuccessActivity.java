/*
 * Shows the outcome of a road-rescue claim. A status value from the intent chooses among approved,
 * rejected and pending-review texts and icons, and a missing status defaults to 11. Only the
 * rejected state shows a resubmit button. That button reopens RoadRescueActivity with the plate
 * and earlier claim, so the form comes back prefilled.
 */
package com.zalvarex.module.service.activity.road_rescue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.bean.RoadRescueInfo;
import com.zalvarex.module.service.databinding.ServiceActivityRoadReascueSuccessBinding;

public class RoadRescueSuccessActivity extends BaseTitleActivity {

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_road_reascue_success;
    }
    ServiceActivityRoadReascueSuccessBinding binding;
    @Override
    protected void initView() {
        binding = getViewDataBinding();
        setTitleColor(getResources().getColor(R.color.mainColor));
        setTitleTextColor(Color.WHITE);
    }


    @Override
    protected void initData() {

    }
    String plateNumber;
    RoadRescueInfo roadRescueInfo;
    String reason;
    int status;
    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // Missing status defaults to 11, which shows pending review, the same state the form
        // passes after a submit.
        status=getIntent().getIntExtra("status",11);
        reason=getIntent().getStringExtra("reason");
        roadRescueInfo = intent.getParcelableExtra("roadRescueInfo");
        plateNumber = intent.getStringExtra("plateNumber");
    }
    @Override
    protected void initViewData() {
        // 12: approved, 13: rejected, anything else: pending review
        switch (status){
            case 12:
                setTitleDate("审核通过", R.drawable.icon_back_white, 0);
                binding.tvStatus.setText("您的审核已通过");
                binding.tvMessage.setText("将在15个工作日内收到补贴金");
                break;
            case 13:
                setTitleDate("审核不通过", R.drawable.icon_back_white, 0);
                binding.ivStatus.setImageResource(R.mipmap.image_fail);
                binding.tvStatus.setText("您的审核不通过");
                // With no reason supplied, the message is left blank instead of showing a bare
                // "原因:".
                binding.tvMessage.setText(reason==null?"":"原因:"+reason);
                // The resubmit button appears only in the rejected case.
                binding.btnResubmit.setVisibility(View.VISIBLE);
                break;
            default:
                setTitleDate("待审核", R.drawable.icon_back_white, 0);
                binding.ivStatus.setImageResource(R.mipmap.image_review);
                binding.tvStatus.setText("请等待审核");
                binding.tvMessage.setText("您的申请已提交");
                break;
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnResubmit.setOnClickListener(v->{
            // Disabling the button first stops a second tap from opening the form twice before
            // this screen finishes.
            v.setEnabled(false);
            ActivityJumpUtil.startActivity(this, RoadRescueActivity.class,"plateNumber",plateNumber,"roadRescueInfo",roadRescueInfo);
            finish();
        });
    }
}
