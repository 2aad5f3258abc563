/*
 * Hosts the withholding sign-up web page, gives its JavaScript the user's details and, once the
 * page reaches an intercepted address, checks the signing result and picks the next screen. The
 * order id comes from the etcOrderId intent extra in initIntent. interceptSuccess reads etcTypeId,
 * signConfig and signScene from the same intent. The result check goes through ClsViewModel, and
 * the signed path hands off to WithholdingViewModel.signSuccess. Each branch also closes earlier
 * screens of the flow by class name.
 */
package com.zalvarex.module.advance.activity.withholding.cls;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseWebActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.activity.withholding.SelectWithholdingSignActivity;
import com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes;
import com.zalvarex.module.advance.viewmodel.ClsViewModel;
import com.zalvarex.module.advance.viewmodel.WithholdingViewModel;

public class ClsWebActivity extends BaseWebActivity {

    ClsViewModel clsViewModel;
    WithholdingViewModel viewModel;
    String etcOrderId;

    @Override
    protected void initData() {
        super.initData();
        clsViewModel = getViewModel(ClsViewModel.class);
        viewModel = getViewModel(WithholdingViewModel.class);

    }

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        etcOrderId = intent.getStringExtra("etcOrderId");
    }

    @JavascriptInterface
    @Override
    public String getUserToken() {
        IUserService userService = ServiceManage.getInstance().getUserService();
        // The token is returned only when a user service exists, the user is logged in and the
        // current pageUrl passes UrlConfig.isAppUrl. In every other case the page gets null.
        if (userService != null && userService.isLogin() && UrlConfig.isAppUrl(pageUrl)) {
            return userService.getUserToken();
        }
        return null;
    }

    @JavascriptInterface
    @Override
    public String getUserId_2() {
        IUserService userService = ServiceManage.getInstance().getUserService();
        // The same three checks as in getUserToken guard the user id.
        if (userService != null && userService.isLogin() && UrlConfig.isAppUrl(pageUrl)) {
            return userService.getUserId();
        }
        return null;
    }

    @JavascriptInterface
    @Override
    public void appInternalJump(String url) {
        // WebView calls JavascriptInterface methods on a background thread, so the page navigation
        // is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ServiceManage.getInstance().getAppService().uriHandlePage(ClsWebActivity.this, url);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void watchMovie(String args) {
        ActivityJumpUtil.startActivity(this, "/app/VideoActivity", "url", args);
    }

    @Override
    protected void interceptSuccess(String interceptStr, String url) {
        // The base class's disposableShutdown is disposed and cleared before the result is
        // handled.
        disposableShutdown.dispose();
        disposableShutdown = null;
        Uri uri = Uri.parse(interceptStr);
        // signType falls back to 5 when the query parameter is missing or not a number, because
        // Integer.parseInt throws in both cases and the empty catch keeps the default. For
        // example, "?signType=3" gives 3.
        int parseInt = 5;
        try {
            parseInt = Integer.parseInt(uri.getQueryParameter("signType"));
        } catch (Exception e) {
        }
        showLoadingDialog();
        // Copied into a final local so the observer lambda can capture it.
        int finalParseInt = parseInt;
        clsViewModel.queryClsExamine(etcOrderId).observe(this, data -> {
            hideDialog();
            String etcTypeId = getIntent().getStringExtra("etcTypeId");
            WithholdingSignConfigVehicleRes signConfig = getIntent().getParcelableExtra("signConfig");
            int signSene = getIntent().getIntExtra("signScene", 0);
            // Only a successful query whose data equals 2, with a signConfig extra present, takes
            // this branch. signSuccess receives the extras and signType, and three earlier screens
            // are closed, but this activity is not finished here. Success with any other value, or
            // with no signConfig, opens ClsExamineActivity for the same order instead.
            if (data.isSuccess() && data.getData() == 2 && signConfig != null) {
                viewModel.signSuccess(this,etcTypeId, etcOrderId, signConfig,signSene, finalParseInt,false);
                MainApplication.mainApplication.FinishActivity(ClsExamineActivity.class.getName());
                MainApplication.mainApplication.FinishActivity(ClsAdditionalInfoActivity.class.getName());
                MainApplication.mainApplication.FinishActivity(SelectWithholdingSignActivity.class.getName());
            } else if (data.isSuccess()) {
                ActivityJumpUtil.startActivity((Activity) mContext, ClsExamineActivity.class, "etcOrderId", etcOrderId);
                MainApplication.mainApplication.FinishActivity(ClsAdditionalInfoActivity.class.getName());
                MainApplication.mainApplication.FinishActivity(SelectWithholdingSignActivity.class.getName());
                finish();
            } else {
                // A failed query shows a toast and ends the flow without opening another screen.
                showToast("查询签约状态失败");
                MainApplication.mainApplication.FinishActivity(ClsAdditionalInfoActivity.class.getName());
                MainApplication.mainApplication.FinishActivity(SelectWithholdingSignActivity.class.getName());
                finish();
            }
        });
    }
}
