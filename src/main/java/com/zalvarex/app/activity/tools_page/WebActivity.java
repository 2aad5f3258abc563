/*
 * Extends the shared web page screen with an optional right-hand title action and JavaScript
 * bridge methods for the loaded page. The rightText, rightUrl and isRighClickfinish extras decide
 * three things: whether the title shows a right button, where a tap on it leads, and whether the
 * screen then closes. The bridge hands out the user token and id only while logged in and only to
 * pages that UrlConfig accepts as app URLs; otherwise it returns null.
 */
package com.zalvarex.app.activity.tools_page;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.common.base.YXTBaseWebActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.util.ActivityJumpUtil;

@Route(path = "/app/WebActivity")
public class WebActivity extends YXTBaseWebActivity {
    String rightText;
    String rightUrl;
    boolean isRighClickfinish;
    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        rightText = intent.getStringExtra("rightText");
        rightUrl = intent.getStringExtra("rightUrl");
        isRighClickfinish = intent.getBooleanExtra("isRighClickfinish",false);
    }

    @Override
    protected void initViewData() {
        super.initViewData();
    }
    @Override
    public void setTitleDate(String title) {
        // Without a rightText extra the base title is used unchanged, so no right button text
        // appears and onRightClick does nothing.
        if(!TextUtils.isEmpty(rightText)){
            super.setTitleDate(title,com.zalvarex.app.R.drawable.icon_back,rightText);
        }else{
            super.setTitleDate(title);
        }
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        if(!TextUtils.isEmpty(rightText)){
            MessageViewModel.OnHandleSuccessListener onHandleSuccessListener = new MessageViewModel.OnHandleSuccessListener() {
                @Override
                public void onSuccess(boolean isSuccess) {
                    // Closing waits until uriHandle reports back through this listener, and only
                    // happens when the opener asked for it.
                    if(isRighClickfinish)finish();
                }
            };
            MessageViewModel.uriHandle(this,rightUrl,onHandleSuccessListener);
        }
    }

    @Override
    public void onLiftClick(View v) {
        super.onLiftClick(v);
        onBackPressed();
    }

    @JavascriptInterface
    @Override
    public String getUserToken() {
        return SPUserDate.isLogin() && UrlConfig.isAppUrl(pageUrl)?SPUserDate.getUserInfo().token:null;
    }

    @JavascriptInterface
    @Override
    public String getUserId_2() {
        return SPUserDate.isLogin() && UrlConfig.isAppUrl(pageUrl)?SPUserDate.getUserInfo().id:null;
    }

    @JavascriptInterface
    @Override
    public void appInternalJump(String str) {
        // JavaScript interface calls arrive on a background thread, so the navigation is posted to
        // the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MessageViewModel.uriHandle(WebActivity.this,str);
            }
        });
    }

    @JavascriptInterface
    @Override
    public void watchMovie(String str) {
        ActivityJumpUtil.startActivity(this,VideoActivity.class,"url",str);
    }

    @JavascriptInterface
    public void closePage() {
        finish();
    }

}
