/*
 * Shows a full-screen third-party splash ad and then opens the main screen. initView builds a
 * SplashAd whose listener shows the ad once it has loaded, and goes straight to the main screen if
 * loading fails. When the ad closes, the canJumpImmediately flag decides what happens. onResume
 * and onPause set and clear that flag, so the jump only happens while the activity is in the
 * foreground. Every exit goes through jumpToMain, which passes on any "uri" extra and finishes
 * this activity after the start call.
 */
package com.zalvarex.ads.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.library.base.BaseActivity;
import com.base.library.util.DensityUtil;
import com.beizi.fusion.AdListener;
import com.beizi.fusion.SplashAd;
import com.zalvarex.ads.AdsConstants;
import com.zalvarex.ads.R;
import com.zalvarex.ads.databinding.AdsActivityAdsBinding;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.util.ActivityJumpUtil;

@Route(path = "/Ads/AdsActivity")
public class AdsActivity extends BaseActivity {
    private static final String TAG = "AdsActivity";
    private AdsActivityAdsBinding binding;
    private SplashAd splashAd;
    private int mTotalTime = 5000;
    /**
     * True only between onResume and onPause. It also becomes true when the ad closes while the
     * activity is paused, so the next onResume performs the jump that was held back.
     */
    public boolean canJumpImmediately = false;


    @Override
    protected int getLayoutID() {
        return R.layout.ads_activity_ads;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Disables the enter animation, and switches the window to edge-to-edge before
        // super.onCreate inflates the layout.
        overridePendingTransition(0, 0);
        hideSystemUI();
        super.onCreate(savedInstanceState);
        Log.e(TAG, "AdsActivity onCreate");
    }

    @Override
    protected void initView() {
        binding = (AdsActivityAdsBinding) getViewDataBinding();
        // 注册监听器
        splashAd = new SplashAd(this, null, AdsConstants.SPACE_ID_SPLASH, new AdListener() {
            @Override
            public void onAdLoaded() {
                // splashAd is assigned from the constructor's return value, so this check covers a
                // callback that arrives before that assignment.
                if (splashAd != null) {
                    if (isDecideToShow()) {
                        ConfigStatistics.onEventObjectParameter(mContext, "event_10039", "name", "三方开屏广告曝光");
                        splashAd.show(binding.adsFl);// 将广告视图添加到该Activity中
                    } else {
                        splashAd.reportNotShow();
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e(TAG, "errorCode==" + errorCode);
                // Load failure skips the foreground check and leaves at once, so the user is never
                // stuck on an empty splash.
                jumpToMain();
            }

            @Override
            public void onAdTick(long millisUnitFinished) {

            }

            @Override
            public void onAdShown() {

            }

            @Override
            public void onAdClosed() {
                // If the activity is in the foreground, it jumps now. Otherwise it only sets the
                // flag, and onResume jumps later.
                jumpWhenCanClick();
            }

            @Override
            public void onAdClicked() {
                ConfigStatistics.onEventObjectParameter(mContext, "event_10038", "name", "第三方开屏广告点击");
            }
        }, mTotalTime);
        ConfigStatistics.onEventObjectParameter(mContext, "event_10070");
        // Requests an ad as wide as the display and 100 less than the display height, as measured
        // by DensityUtil.
        splashAd.loadAd(DensityUtil.getDisplayWidth(this), DensityUtil.getDisplayHeight(this) - 100);
        splashAd.setSplashClickEyeListener(new SplashAd.SplashClickEyeListener() {

            @Override
            public void onSplashClickEyeAnimationFinish() {
            }

            @Override
            public void isSupportSplashClickEye(boolean support) {

            }
        });
    }

    /**
     * 是否展示第三方广告
     */
    private boolean isDecideToShow() {
        return true;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initViewData() {

    }

    /**
     * Trace: the ad closes while the activity is paused, so the flag is false and becomes true;
     * onResume then sees true and jumps. If the ad closes while the activity is resumed, the flag
     * is already true and it jumps at once.
     */
    private void jumpWhenCanClick() {
        if (this.canJumpImmediately) {
            jumpToMain();
        } else {
            this.canJumpImmediately = true;
        }
    }

    //跳转页面
    private void jumpToMain() {
        Bundle bundle = new Bundle();
        // The caller's "uri" extra is forwarded only when it is non-empty, so an empty one never
        // reaches MainActivity.
        final String uri = getIntent().getStringExtra("uri");
        if (!TextUtils.isEmpty(uri)) {
            bundle.putString("uri", uri);
        }
        // finish runs in the callback passed with the start request, which removes the splash from
        // the back stack.
        ActivityJumpUtil.startActivity(this, "/app/MainActivity", bundle, () -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume the flag is still false, so no jump happens. Only a close that was
        // recorded while the activity was paused triggers the jump here.
        if (this.canJumpImmediately) {
            jumpWhenCanClick();
        }
        this.canJumpImmediately = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag means an ad closing in the background is deferred rather than opening
        // the main screen behind another app.
        this.canJumpImmediately = false;
    }

    @Override
    protected void onDestroy() {
        if (splashAd != null) {
            // Cancels the SDK's ad request and timers tied to this activity, so no callback
            // reaches a destroyed activity.
            splashAd.cancel(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back cannot leave the splash while the ad is up.
        if ((keyCode == KeyEvent.KEYCODE_BACK) || (keyCode == KeyEvent.KEYCODE_HOME)) {
            // 开屏页面禁止用户点击物理返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void hideSystemUI() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // From API 28, lets content draw into short-edge display cutouts so the ad covers the
        // whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        getWindow().setAttributes(lp);
        // Makes the status bar transparent with dark icons and lays content out beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
