/*
 * Shows a web page with the title bar hidden and gives the page JavaScript bridge methods: token
 * and user-id lookups, in-app navigation, closing the page, and a "tap to pay" hand-off to the
 * native AdvFirstCashierActivity. That activity is started with request code 1. When it returns
 * RESULT_OK, onActivityResult passes its queryWalletPayRes extra on as this activity's own result
 * and closes. The caller of this web page therefore receives the payment result directly.
 */
package com.zalvarex.module.advance.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zalvarex.common.base.YXTBaseWebActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.advance.bean.QueryWalletPayRes;

public class AdvFirstCashierWebActivity extends YXTBaseWebActivity {
    @Override
    protected void initViewData() {
        super.initViewData();
        viewBindTitle.rlTitle.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @JavascriptInterface
    @Override
    public String getUserToken() {
        IUserService userService = ServiceManage.getInstance().getUserService();
        // Returns null when no user service is registered or when UrlConfig.isAppUrl rejects
        // pageUrl, so only recognised app pages get the token.
        return userService == null || !UrlConfig.isAppUrl(pageUrl) ? null : userService.getUserToken();
    }

    @JavascriptInterface
    public void tokenInvalid(String errorCode) {
        // Only error code "10000" closes the page and clears the login; any other code is ignored.
        if ("10000".equals(errorCode)) {
            finish();
            ServiceManage.getInstance().getUserService().clearLogin();
        }
    }

    @JavascriptInterface
    @Override
    public String getUserId_2() {
        IUserService userService = ServiceManage.getInstance().getUserService();
        return userService == null || !UrlConfig.isAppUrl(pageUrl) ? null : userService.getUserId();
    }

    @JavascriptInterface
    @Override
    public void appInternalJump(final String url) {
       // JavascriptInterface calls arrive off the main thread, so navigation and finish are posted
       // to the UI thread.
       runOnUiThread(new Runnable() {
           @Override
           public void run() {
               IAppService appService = ServiceManage.getInstance().getAppService();
               // This one-argument form closes the page only when the app service exists, while
               // the two-argument form below closes on isfinish even if the service is missing.
               if (appService != null) {
                  appService.uriHandlePage(AdvFirstCashierWebActivity.this, url);
                  finish();
               }
           }
       });
    }

    @JavascriptInterface
    public void appInternalJump(final String url, final boolean isfinish) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IAppService appService = ServiceManage.getInstance().getAppService();
                if (appService != null) {
                    appService.uriHandlePage(AdvFirstCashierWebActivity.this, url);
                }
                if (isfinish) {
                    finish();
                }
            }
        });
    }

    @JavascriptInterface
    @Override
    public void watchMovie(String video) {
    }

    @JavascriptInterface
    public void tapToPayHandler() {
        // Passes the page's intent extras through unchanged, with request code 1, which
        // onActivityResult matches.
        ActivityJumpUtil.myStartActivityForResult(this, AdvFirstCashierActivity.class, getIntent().getExtras(), 1);
    }

    @JavascriptInterface
    public void closePage() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result leaves the page open. An OK result always closes it, but sets a result
        // only when queryWalletPayRes was attached.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            QueryWalletPayRes queryWalletPayRes = data.getParcelableExtra("queryWalletPayRes");
            if (queryWalletPayRes != null) {
                Intent intent = new Intent();
                intent.putExtra("queryWalletPayRes", queryWalletPayRes);
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }
}
