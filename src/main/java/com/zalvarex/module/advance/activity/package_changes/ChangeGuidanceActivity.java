/*
 * Shows the guidance screen for the ETC service change upgrade, built from a SwitchPackageRes
 * passed in the intent under "SwitchPackageRes". The status bar is made transparent, and the title
 * bar background fades out as the page scrolls. When the payload's sign is 1, the confirm button
 * opens PackageChangesWithholdingSignActivity with sign scene 6 and the payload wrapped in a "tag"
 * bundle. Otherwise the button confirms the change directly through PackageSwitchViewModel and
 * opens PackageChangesSuccessActivity on success. Both paths require the agreement checkbox to be
 * ticked first.
 */
package com.zalvarex.module.advance.activity.package_changes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.widget.NestedScrollView;

import com.base.library.base.BaseWebActivity;
import com.base.library.util.DensityUtil;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;
import com.zalvarex.module.advance.R;
import com.zalvarex.module.advance.databinding.AdvActivityChangeGuidanceBinding;
import com.zalvarex.module.advance.res.SwitchPackageRes;
import com.zalvarex.module.advance.viewmodel.PackageSwitchViewModel;

public class ChangeGuidanceActivity extends BaseWebActivity {
    AdvActivityChangeGuidanceBinding binding;
    PackageSwitchViewModel viewModel;

    /**
     * Payload read from the intent in initIntent; initViewData and both click handlers read id,
     * sign, start, signUrl and etcOrderId from it.
     */
    SwitchPackageRes switchPackageRes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置全透明
        Window window = getWindow();
        // Clearing the translucent flag and asking the window to draw system bar backgrounds is
        // what lets setStatusBarColor below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // The layout extends under the status bar, and the light-status-bar flag asks for dark
        // status icons so they stay visible over a light background.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        window.setStatusBarColor(Color.TRANSPARENT);
        // The title row is made transparent so the drawable set on the title root in initView
        // shows behind it, and that drawable is what the scroll listener fades.
        viewBindTitle.rlTitle.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.adv_activity_change_guidance;
    }

    @Override
    protected void initView() {
        super.initView();
        binding = (AdvActivityChangeGuidanceBinding) getViewDataBinding();
        viewBindTitle.getRoot().setBackgroundResource(R.drawable.adv_bg_change_guidance);
        setTitleDate("ETC服务变更升级", R.drawable.icon_back, 0);
    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The extra must be present, because desc is read from it right away and handed to the
        // inherited richText field, with the fixed page title put in title.
        switchPackageRes = intent.getParcelableExtra("SwitchPackageRes");
        richText = switchPackageRes.desc;
        title = "ETC服务变更升级";
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model is used only by the direct-confirm path in initViewData.
        viewModel = getViewModel(PackageSwitchViewModel.class);

    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // alpha is the scroll progress over a 100dp distance converted to device pixels;
                // e.g. if 100dp is 300px, scrollY 150 gives 0.5, and any scrollY from 300 on is
                // clamped to 1.
                float alpha = (float) scrollY / DensityUtil.dip2px(mContext, 100.0f);
                if (alpha >= 1) {
                    alpha = 1.0f;
                }
                // Background alpha is the inverse of the progress: 0.5 gives (int)127.5 = 127 and
                // full progress gives 0, so the title background is opaque at the top and
                // invisible after 100dp of scrolling.
                viewBindTitle.getRoot().getBackground().setAlpha((int) (255 * (1 - alpha)));
            }
        });
    }

    @Override
    protected void initViewData() {
        super.initViewData();
        // A transparent web view background lets the page background show through; zoom controls
        // are switched off on the inherited web view's settings.
        binding.wvWeb.setBackgroundColor(0);
        WebSettings webSettings = wvWeb.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        if (switchPackageRes == null) {
            finish();
            return;
        }
        binding.tvStartMessage.setText(switchPackageRes.start);

        // sign 1 means the change needs a withholding sign first: the web content is hidden, the
        // step layout is shown, and the button hands off to the sign flow instead of confirming
        // here.
        if (switchPackageRes.sign == 1) {
            binding.wvWeb.setVisibility(View.GONE);
            binding.llStep.setVisibility(View.VISIBLE);
            binding.layoutStep.setStep(3);

            binding.btnChange.setText("确认升级");
            // Ticking the agreement is a precondition on both buttons; without it only a toast
            // asking the user to read and agree to the Service Upgrade Agreement is shown.
            binding.btnChange.setOnClickListener(v -> {
                if (!binding.cbAgreement.isChecked()) {
                    showToast("升级前请阅读并同意《服务升级协议》");
                    return;
                }
                // The payload travels inside a nested bundle under "tag", which is where
                // PackageChangesWithholdingSignActivity and its success screen look for it.
                Bundle bundle = new Bundle();
                bundle.putParcelable("SwitchPackageRes", switchPackageRes);
                ActivityJumpUtil.startActivity((Activity) mContext, PackageChangesWithholdingSignActivity.class,
                        "etcOrderId", switchPackageRes.etcOrderId, "signScene", 6, "tag", bundle);
                // This screen finishes once the sign flow starts, so going back from there does
                // not return here.
                finish();
            });
        } else {
            binding.llStep.setVisibility(View.GONE);

            // The agreement checkbox label and link are only set up when a sign URL exists.
            if (!TextUtils.isEmpty(switchPackageRes.signUrl)) {
                binding.cbAgreement.setVisibility(View.VISIBLE);
                SpannableString ss = new SpannableString("我已阅读并同意" + "《服务升级协议》");
                // Only the bracketed agreement title inside the label is clickable; it opens
                // signUrl through the app service's URI handler and is tinted with the main color.
                TextSpanUtil.setSpanClick(ss, "《服务升级协议》", new MyClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        ServiceManage.getInstance().getAppService().uriHandlePage(mContext, switchPackageRes.signUrl);
                    }
                });
                TextSpanUtil.setSpanColor(ss, getResources().getColor(R.color.mainColor), "《服务升级协议》");
                // The transparent highlight removes the tap highlight on the link, and
                // LinkMovementMethod is needed for the ClickableSpan to receive clicks at all.
                binding.cbAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
                binding.cbAgreement.setMovementMethod(LinkMovementMethod.getInstance());
                binding.cbAgreement.setText(ss);
            }

            binding.btnChange.setText("确认升级");
            binding.btnChange.setOnClickListener(v -> {
                if (!binding.cbAgreement.isChecked()) {
                    showToast("升级前请阅读并同意《服务升级协议》");
                    return;
                }
                showLoadingDialog();
                // "1" is the value sent to confirm the upgrade, while the abandon path on the sign
                // screen sends "0". The loading dialog is hidden on any result. Success opens
                // PackageChangesSuccessActivity and closes this screen; failure shows the result's
                // message and stays here.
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
    }

    @Override
    public void showSuccess() {
        super.showSuccess();

    }

    @Override
    public void onPageFinished() {
        super.onPageFinished();
    }

    /**
     * Web bridge callbacks required by the base class are left as no-ops here, and the user token
     * and id are returned as null.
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
