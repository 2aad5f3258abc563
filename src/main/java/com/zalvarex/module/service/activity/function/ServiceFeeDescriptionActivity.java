/*
 * Web page activity for the toll fee rules page, drawn under a transparent status bar with a white
 * title over an image background. Its JavaScript bridge methods return the user token and user id
 * only when pageUrl passes UrlConfig.isAppUrl. They also forward in-app jump URLs to the app
 * service on the UI thread and open the native video route.
 */
package com.zalvarex.module.service.activity.function;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.zalvarex.common.base.YXTBaseWebActivity;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.module.service.R;

public class ServiceFeeDescriptionActivity extends YXTBaseWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The status bar calls used here need API 21. On older devices the window keeps its
        // default flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // LAYOUT_FULLSCREEN lets the content extend under the status bar, and LIGHT_STATUS_BAR
            // asks for dark status icons so they stay visible on the light page.
            window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

            //设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }

    }

    @Override
    protected void initViewData(){
        super.initViewData();
        setTitleDate("通行费规则",R.drawable.icon_back_white,0);
        setTitleTextColor(Color.WHITE);
        viewBindTitle.rlTitle.setBackgroundResource(R.mipmap.service_image_service_fee_description);

    }


    @Override
    @JavascriptInterface
    public String getUserToken() {
        IUserService userService = ServiceManage.getInstance().getUserService();
        // Credentials are returned only when the loaded pageUrl is an app URL. Any other page, or
        // a missing user service, gets null.
        if (userService != null && UrlConfig.isAppUrl(pageUrl)) {
            return userService.getUserToken();
        }
        return null;
    }

    @Override
    @JavascriptInterface
    public String getUserId_2() {
        IUserService userService = ServiceManage.getInstance().getUserService();
        if (userService != null && UrlConfig.isAppUrl(pageUrl)) {
            return userService.getUserId();
        }
        return null;
    }

    @Override
    @JavascriptInterface
    public void appInternalJump(String url){
        // WebView calls JavaScript interface methods off the main thread, so the page handling is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                IAppService appService = ServiceManage.getInstance().getAppService();
                if(appService!=null){
                    appService.uriHandlePage(ServiceFeeDescriptionActivity.this,url);
                }
            }
        });
    }
    //App原生播放器播放视频
    @Override
    @JavascriptInterface
    public void watchMovie(String url){
        // The page's URL is passed under the key "url" to the video route.
        ActivityJumpUtil.startActivity(this,"/app/VideoActivity","url",url);
    }

}
