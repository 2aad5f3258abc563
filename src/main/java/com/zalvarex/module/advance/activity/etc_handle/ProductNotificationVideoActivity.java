/*
 * Plays the video named by the "url" extra. Once the user may move on, it shows a Next button that
 * confirms the viewing with the server and routes to the next step. The base-class hooks read the
 * intent, get the view model, set up the player and attach listeners. Unless videoJumpFlag is 1 or
 * the video has already finished, seeking is locked and a countdown runs until completion. After
 * confirmation, the next screen is chosen from the recording, contract and first-recharge flags on
 * the same QueryWalletPayRes.
 */
package com.zalvarex.module.advance.activity.etc_handle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.base.library.widget.JZMediaIjk;
import com.zalvarex.common.base.YXTBaseTitleActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.bean.QueryWalletPayRes;
import com.zalvarex.module.advance.databinding.AdvActivityProductNotificationVideoBinding;
import com.zalvarex.module.advance.view.ProductJzvdStd;
import com.zalvarex.module.advance.viewmodel.ProductNotificationViewModel;

public class ProductNotificationVideoActivity extends YXTBaseTitleActivity {

    AdvActivityProductNotificationVideoBinding binding;
    ProductNotificationViewModel viewModel;
    String videoUrl;
    QueryWalletPayRes queryWalletPayRes;

    /**
     * Set when the countdown reaches zero or the player reports completion; from then on onStart
     * shows Next directly instead of locking seeking again.
     */
    boolean isPlayComplete = false;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_product_notification_video;
    }

    @Override
    protected void initView() {
        binding = (AdvActivityProductNotificationVideoBinding) getViewDataBinding();
        setTitleColor(Color.parseColor("#FF1A1A23"));
        setTitleTextColor(Color.WHITE);
        setTitleDate("产品介绍", R.drawable.icon_back_white, 0);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The same URL feeds the player in initViewData and keys the saved progress that onDestroy
        // resets.
        videoUrl = intent.getStringExtra("url");

        queryWalletPayRes = intent.getParcelableExtra("queryWalletPayRes");
    }

    @Override
    protected void initData() {
        viewModel = getViewModel(ProductNotificationViewModel.class);
    }

    @Override
    protected void initViewData() {
        // The IJK media backend is set before setUp receives the URL with an empty title.
        binding.jzVideo.setMediaInterface(JZMediaIjk.class);
        binding.jzVideo.setUp(videoUrl, "");
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.jzVideo.setOnVideoListener(new ProductJzvdStd.OnVideoListener() {
            @Override
            public void onStart() {
                binding.btnPlay.setVisibility(View.GONE);
                // Skipping is allowed when the server flag videoJumpFlag is 1 or the video was
                // already watched to the end; otherwise seeking is disabled and the remaining-time
                // countdown is shown.
                if (queryWalletPayRes.videoJumpFlag == 1 || isPlayComplete) {
                    binding.btnNext.setVisibility(View.VISIBLE);
                } else {
                    binding.jzVideo.setIsChangePosition(false);
                    binding.llTimer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int what, int error) {

            }

            @Override
            public void onTimeChange() {
                // Remaining time is duration minus current position, e.g. 60000 − 45000 leaves
                // 15000 ms; at zero or below, completion is also triggered from here, not only by
                // the player callback.
                long Time = binding.jzVideo.getDuration() - binding.jzVideo.getCurrentPositionWhenPlaying();
                binding.tvTimeRemaining.setText(JZUtils.stringForTime(Time));
                if (Time <= 0) {
                    onCompletion();
                }
            }

            @Override
            public void onCompletion() {
                isPlayComplete = true;
                binding.llTimer.setVisibility(View.GONE);
                binding.btnNext.setVisibility(View.VISIBLE);
            }
        });

        binding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.jzVideo.startVideo();
            }
        });

        binding.btnNext.setOnClickListener(v -> subRecorder());

    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity is not finished.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Saved progress for this URL is reset to 0, so a later visit starts from the beginning.
        JZUtils.saveProgress(mContext, videoUrl, 0);
    }

    public void subRecorder() {
        showLoadingDialog();
        // Confirms viewing for etcOrderId with a loading dialog hidden on reply; success moves on
        // and finishes, failure shows the server message and stays here.
        viewModel.subVideoConfirm(queryWalletPayRes.etcOrderId).observe(this, data -> {
            hideDialog();
            if (data.isSuccess()) {
                Bundle bundle = getIntent().getExtras();
                // The original extras are forwarded, minus the video URL.
                bundle.remove("url");
                // Routing example: sound 0, contract 0, firstRecharge 1 goes to
                // SSQCompleteActivity with unchanged extras; any recording or contract flag of 1,
                // or firstRecharge not 1, goes to the success screen with videoFlag cleared.
                if (queryWalletPayRes.soundRecordFlag == 1 ||
                        queryWalletPayRes.signContractFlag == 1) {
                    queryWalletPayRes.videoFlag = 0;
                    // The updated object replaces the "queryWalletPayRes" extra, so the next
                    // screen sees videoFlag 0.
                    bundle.putParcelable("queryWalletPayRes", queryWalletPayRes);

                    ActivityJumpUtil.startActivity((Activity) mContext, ProductNotificationSuccessActivity.class, bundle);
                } else {
                    if (queryWalletPayRes.firstRechargeFlag == 1) {
                        ActivityJumpUtil.startActivity((Activity) mContext, SSQCompleteActivity.class, bundle);
                    } else {
                        queryWalletPayRes.videoFlag = 0;
                        bundle.putParcelable("queryWalletPayRes", queryWalletPayRes);

                        ActivityJumpUtil.startActivity((Activity) mContext, ProductNotificationSuccessActivity.class, bundle);
                    }
                }
                finish();
            } else {
                showToast(data.getMessage());
            }
        });
    }
}
