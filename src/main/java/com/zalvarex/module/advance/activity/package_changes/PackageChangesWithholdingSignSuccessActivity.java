/*
 * Success screen after a withholding sign in the change flow, extending
 * WithholdingSignSuccessActivity with its own layout and title and step 1 on the indicator. Its
 * "Next" button carries the SwitchPackageRes from the "tag" bundle on to
 * PackageChangeConfirmActivity. nextPage instead opens PackageChangesWithholdingSignActivity with
 * the sign parameters and the same tag.
 */
package com.zalvarex.module.advance.activity.package_changes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.withholding.WithholdingSignSuccessActivity;
import com.zalvarex.module.advance.databinding.AdvActivityPackageChnageWithholdingSignSuccessBinding;
import com.zalvarex.module.advance.res.SwitchPackageRes;

public class PackageChangesWithholdingSignSuccessActivity extends WithholdingSignSuccessActivity {
    AdvActivityPackageChnageWithholdingSignSuccessBinding binding;

    SwitchPackageRes switchPackageRes;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_package_chnage_withholding_sign_success;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (AdvActivityPackageChnageWithholdingSignSuccessBinding) getViewDataBinding();
        setTitleDate("ETC服务变更升级");
        // The button is relabelled "Next". The listener set in initListener, after the base's,
        // replaces any handler the base gave it, since a view keeps only one click listener.
        binding.btnOK.setText("下一步");

        binding.layoutStep.setStep(1);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);

        Bundle tag = intent.getBundleExtra("tag");
        // The payload is expected in the "tag" bundle; the Next button forwards it as a top-level
        // extra, which is the form PackageChangeConfirmActivity reads.
        switchPackageRes = tag.getParcelable("SwitchPackageRes");
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnOK.setOnClickListener(v -> {
            ActivityJumpUtil.startActivity((Activity) mContext, PackageChangeConfirmActivity.class,
                    "SwitchPackageRes", switchPackageRes);
            finish();
        });
    }

    /**
     * 重写基类的该函数-跳转到代扣签署界面
     */
    @Override
    public void nextPage() {
        Bundle bundle = new Bundle();
        bundle.putString("etcTypeId", etcTypeId);
        bundle.putString("etcOrderId", etcOrderId);
        bundle.putInt("signScene", signScene);
        if (signConfig != null) {
            bundle.putParcelable("signConfig", signConfig);
        }

        // Passing the tag through keeps the payload available to the sign screen, which reads it
        // only from there.
        Bundle tag = getIntent().getBundleExtra("tag");
        if (tag != null) {
            bundle.putBundle("tag", tag);
        }

        ActivityJumpUtil.startActivity((Activity) mContext, PackageChangesWithholdingSignActivity.class, bundle);
    }
}
