/*
 * Final confirmation step, marked as step 2 on the indicator, reached from
 * PackageChangesWithholdingSignSuccessActivity with the SwitchPackageRes in the "SwitchPackageRes"
 * extra. It hands the payload's desc to the inherited richText field and may require ticking the
 * upgrade agreement. The button then sends confirmPackageOrder with "1" and moves to
 * PackageChangesSuccessActivity when the result succeeds.
 */
package com.zalvarex.module.advance.activity.package_changes;

import android.app.Activity;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.base.library.base.BaseWebActivity;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvActivityPackageChangeConfirmBinding;
import com.zalvarex.module.advance.res.SwitchPackageRes;
import com.zalvarex.module.advance.viewmodel.PackageSwitchViewModel;

/**
 * 变更套餐确认升级
 */
public class PackageChangeConfirmActivity extends BaseWebActivity {
    AdvActivityPackageChangeConfirmBinding binding;
    PackageSwitchViewModel viewModel;
    /**
     * Read in initIntent, and needed by initViewData and the button handler.
     */
    SwitchPackageRes switchPackageRes;

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_package_change_confirm;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (AdvActivityPackageChangeConfirmBinding) getViewDataBinding();

        binding.layoutStep.setStep(2);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The extra must be present, since desc is read from it immediately.
        switchPackageRes = intent.getParcelableExtra("SwitchPackageRes");
        richText = switchPackageRes.desc;
        title = "ETC服务变更升级";
    }

    @Override
    protected void initData() {
        super.initData();
        viewModel = getViewModel(PackageSwitchViewModel.class);

    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // With no sign URL there is no agreement to accept, so the checkbox is pre-checked and
        // hidden; this keeps the button's checked test passing.
        if (TextUtils.isEmpty(switchPackageRes.signUrl)) {
            binding.cbAgreement.setChecked(true);
            binding.cbAgreement.setVisibility(View.GONE);
        } else {
            binding.cbAgreement.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString("我已阅读并同意" + "《服务升级协议》");
            // Clicking the bracketed title opens signUrl in the app's web screen, routed as
            // "/app/WebActivity" and titled "Service Upgrade Agreement".
            TextSpanUtil.setSpanClick(ss, "《服务升级协议》", new MyClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ActivityJumpUtil.startActivity((Activity) mContext, "/app/WebActivity", "url", switchPackageRes.signUrl,
                            "title", "服务升级协议");
                }
            });
            TextSpanUtil.setSpanColor(ss, getResources().getColor(R.color.mainColor), "《服务升级协议》");
            binding.cbAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // LinkMovementMethod lets the span receive clicks, and the transparent highlight hides
            // the tap highlight.
            binding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
            binding.cbAgreement.setText(ss);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnChange.setOnClickListener(v -> {
            // Confirmation is blocked with a toast until the agreement is checked, which is
            // already the case when the box was hidden above.
            if (!binding.cbAgreement.isChecked()) {
                showToast("升级前请阅读并同意《服务升级协议》");
                return;
            }
            showLoadingDialog();
            // The loading dialog covers the request and is hidden on any result. Success moves to
            // the success screen and finishes this one; failure shows the result's message and
            // leaves the user here to retry.
            viewModel.confirmPackageOrder(switchPackageRes.id, "1").observe(this, data -> {
                hideDialog();
                if (data.isSuccess()) {
                    ActivityJumpUtil.startActivity((Activity) mContext, PackageChangesSuccessActivity.class);
                    finish();
                } else {
                    showToast(data.getMessage());
                }
            });
        });
    }


    /**
     * Web bridge callbacks are no-ops, and the user token and id are returned as null.
     */
    @Override
    public void appInternalJump(String url) {

    }

    @Override
    public void watchMovie(String yingpianId) {

    }

    @Override
    public String getUserToken() {
        return null;
    }

    @Override
    public String getUserId_2() {
        return null;
    }
}
