/*
 * Web page screen behind a router path that adds car-life behaviour to the shared web activity:
 * back and close icons in the title, an optional notice dialog driven by intent extras, and
 * methods the page's JavaScript can call. The user token and user id reach the page only when the
 * user is logged in and the current page URL passes UrlConfig.isAppUrl; otherwise the page gets
 * null. Page-requested in-app jumps are moved onto the UI thread before they are handled.
 */
package com.zalvarex.carlife.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.util.DialogBaseManager;
import com.zalvarex.carlife.R;
import com.zalvarex.common.base.YXTBaseWebActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

@Route(path = "/carlife/CarLifeWebActivity")
public class CarLifeWebActivity extends YXTBaseWebActivity {

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);

    }

    @Override
    protected void initViewData() {
        super.initViewData();

  showTipDialog();
    }

    @Override
    public void setTitleDate(String titleText) {
        // The left icon is a back arrow and the right icon a close mark, matching onLiftClick
        // (step back) and onRightClick (close the screen).
        super.setTitleDate(titleText, R.drawable.icon_back, R.mipmap.icon_close_black);
    }

    @Override
    public void onRightClick(View btn) {
        super.onRightClick(btn);
        // Closing ends the whole activity after the base class has handled the click, instead of
        // stepping back through the page.
        finish();
    }

    @Override
    public void onLiftClick(View btn) {
        onBackPressed();
    }

  private void showTipDialog() {
    // With show_dialog absent the default false skips the dialog even when dialog_tips is set; if
    // dialog_tips is absent, content is null.
    boolean isShow = getIntent().getBooleanExtra("show_dialog", false);
    String content = getIntent().getStringExtra("dialog_tips");
    if (isShow) {
      // The confirm listener has an empty body, so pressing the button runs no extra code here.
      DialogBaseManager.showTitleYesNoDialog(mContext, "服务告知", content, "我已知晓", null, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

        }
      });
    }
  }

    @Override
    @JavascriptInterface
    public String getUserToken() {
        String token = null;
        // Both checks must pass: a logged-in user on a page that is not an app URL still gets
        // null.
        if (ServiceManage.getInstance().getUserService().isLogin() && UrlConfig.isAppUrl(pageUrl)) {
            token = ServiceManage.getInstance().getUserService().getUserToken();
        }
        return token;
    }

    @Override
    @JavascriptInterface
    public String getUserId_2() {
        String userId = null;
        if (ServiceManage.getInstance().getUserService().isLogin() && UrlConfig.isAppUrl(pageUrl)) {
            userId = ServiceManage.getInstance().getUserService().getUserId();
        }
        return userId;
    }

    @Override
    @JavascriptInterface
    public void appInternalJump(String pageurl) {
        // WebView runs JavascriptInterface methods on a background thread, so page navigation is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ServiceManage.getInstance().getAppService().uriHandlePage(mContext, pageurl);
            }
        });
    }

  @JavascriptInterface
  @Override
  public void watchMovie(String mUrl) {
    // Opens the app's video route with the page-supplied address in the "url" extra.
    ActivityJumpUtil.startActivity(this,"/app/VideoActivity","url",mUrl);
  }

  @JavascriptInterface
  public void closePage(){
    // Lets the page close this screen from JavaScript.
    finish();
  }
}
