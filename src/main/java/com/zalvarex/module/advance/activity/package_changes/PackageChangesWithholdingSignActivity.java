/*
 * Reuses the withholding sign screen of SelectWithholdingSignActivity for the change flow, with
 * its own layout and title and step 1 on the indicator. It reads the SwitchPackageRes from the
 * nested "tag" bundle. It also adds an abandon button that, after a confirmation dialog, sends
 * confirmPackageOrder with "0" and closes the screen on success.
 */
package com.zalvarex.module.advance.activity.package_changes;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.base.library.util.DialogBaseManager;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.activity.withholding.SelectWithholdingSignActivity;
import com.zalvarex.module.advance.databinding.AdvActivityPackageChangeWithholdingSignBinding;
import com.zalvarex.module.advance.res.SwitchPackageRes;
import com.zalvarex.module.advance.viewmodel.PackageSwitchViewModel;

/**
 * 变更套餐代扣签署 处理
 */
public class PackageChangesWithholdingSignActivity extends SelectWithholdingSignActivity {
    /**
     * Binding for the subclass layout; the cast holds only because getLayoutID returns that
     * layout.
     */
    AdvActivityPackageChangeWithholdingSignBinding binding;

    PackageSwitchViewModel packageSwitchViewModel;

    SwitchPackageRes switchPackageRes;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_package_change_withholding_sign;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (AdvActivityPackageChangeWithholdingSignBinding) getViewDataBinding();
        setTitleDate("ETC服务变更升级");

        binding.layoutStep.setStep(1);
    }

    @Override
    protected void initData() {
        super.initData();

        packageSwitchViewModel = getViewModel(PackageSwitchViewModel.class);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);

        Bundle tag = intent.getBundleExtra("tag");
        // The "tag" bundle and its payload are expected here, as both ChangeGuidanceActivity and
        // PackageChangesWithholdingSignSuccessActivity.nextPage put them there; the abandon
        // request needs the payload's id.
        switchPackageRes = tag.getParcelable("SwitchPackageRes");
    }

    @Override
    public void initSignView() {
        super.initSignView();

        // This runs after the base has set up the sign view, so abandon and skip are never visible
        // together: abandon appears only when skip is hidden.
        if (binding.btnSkipSign.getVisibility() == View.GONE) {
            binding.btnAbandonChange.setVisibility(View.VISIBLE);
        } else {
            binding.btnAbandonChange.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnAbandonChange.setOnClickListener(v -> {
            // The dialog asks whether to give up the ETC service change upgrade; only
            // BUTTON_NEGATIVE triggers the abandon request, and any other button leads to no
            // further action here.
            DialogBaseManager.showTitleYesNoDialog(mContext, "提示", "您确认放弃ETC服务变更升级吗？", "继续升级",
                    "放弃升级", (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_NEGATIVE) {
                            showLoadingDialog();
                            // "0" is sent to decline the change; success finishes this screen, and
                            // failure shows the result's message and keeps the user here.
                            packageSwitchViewModel.confirmPackageOrder(switchPackageRes.id, "0")
                                    .observe(PackageChangesWithholdingSignActivity.this, data -> {
                                        hideDialog();
                                        if (data.isSuccess()) {
                                            finish();
                                        } else {
                                            showToast(data.getMessage());
                                        }
                                    });
                        }
                    });
        });
    }
}
