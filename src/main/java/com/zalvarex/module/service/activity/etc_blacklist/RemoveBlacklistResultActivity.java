/*
 * Reads the removal outcome from the launching intent, then fills a status icon, a status label
 * and a tips line, and closes on the back button. initViewData relies on initView having fetched
 * the binding and on initIntent having stored status and tips, so the base activity has to call
 * those two first.
 */
package com.zalvarex.module.service.activity.etc_blacklist;

import android.content.Intent;

import com.base.library.base.BaseTitleActivity;
import com.zalvarex.module.service.R;
import com.zalvarex.module.service.databinding.ServiceActivityRemoveBlacklistResultBinding;

/**
 * Shows the outcome of a blacklist removal, from the "status" and "tips" extras.
 */
public class RemoveBlacklistResultActivity extends BaseTitleActivity {
    ServiceActivityRemoveBlacklistResultBinding binding;
    /**
     * Defaults to 0 when the intent has no "status" extra, and 0 lands in the failure branch of
     * initViewData.
     */
    int status;
    String tips;

    @Override
    protected int getLayoutID() {
        return R.layout.service_activity_remove_blacklist_result;
    }

    @Override
    protected void initView() {
        binding = (ServiceActivityRemoveBlacklistResultBinding) getViewDataBinding();
        setTitleDate("解除黑名单");
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        status = intent.getIntExtra("status", 0);
        tips = intent.getStringExtra("tips");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {
        // 1: removed, 2: being processed, anything else: failed
        if (status == 1) {
            binding.ivStatus.setImageResource(R.mipmap.image_sucess);
            binding.tvStatus.setText("解除成功");
        } else if (status == 2) {
            binding.ivStatus.setImageResource(R.mipmap.image_review);
            binding.tvStatus.setText("处理中");
        } else {
            binding.ivStatus.setImageResource(R.mipmap.image_fail);
            binding.tvStatus.setText("解除失败");
        }
        // A missing "tips" extra is shown as an empty line instead of passing null to setText.
        binding.tvTips.setText(tips == null ? "" : tips);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnBack.setOnClickListener(v -> finish());
    }
}
