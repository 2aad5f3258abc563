/*
 * Runs the launch screen: on first launch it shows a privacy agreement dialog, and otherwise it
 * runs a short timer while requesting an advert, then opens the main page. Every route to the main
 * page goes through startMainPage, and the isSkipMain flag lets only the first call navigate, so
 * the timer, the advert result and the deep-link check race and the first one wins. A VIEW
 * intent's data URI is forwarded to the "/app/MainActivity" route, with any "?JMessageExtra"
 * suffix cut off. The viewModel is assigned in initData, and initViewData and initListener both
 * depend on it.
 */
package com.zalvarex.app.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.dialog.MyDialog;
import com.base.library.http.NetDisposableInterface;
import com.base.library.http.ResultSubscriber;
import com.base.library.util.SPUtils;
import com.base.library.util.SystemUtil;
import com.zalvarex.app.R;
import com.zalvarex.app.activity.tools_page.WebActivity;
import com.zalvarex.app.application.YiXingAppliction;
import com.zalvarex.app.databinding.ActivityStartBinding;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.StartPageViewModel;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.util.MyClickableSpan;
import com.zalvarex.common.util.TextSpanUtil;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class StartActivity extends BaseActivity implements NetDisposableInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //允许内容延伸到刘海区域
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // layoutInDisplayCutoutMode only exists from API 28, so older devices keep the default
        // cutout handling; the attributes are changed before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {

        //当产生跳转Activity的意图时，才走这么一段，否则直接忽略
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)&&action.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }

        return R.layout.activity_start;
    }

    ActivityStartBinding binding;
    StartPageViewModel viewModel;
    /**
     * Set by the first startMainPage call; after that every later call returns at once.
     */
    boolean isSkipMain;

    @Override
    protected void initView() {

        binding = (ActivityStartBinding) getViewDataBinding();

    }

    @Override
    protected void initData() {

        // With at least two entries in the application's activity list and a VIEW intent that
        // carries data, navigation happens here, before viewModel exists. The isSkipMain flag then
        // silences the later timer and advert paths.
        if (mMainApplication.activities.size() >= 2) {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                if (getIntent().getData() != null) {
                    startMainPage(() -> {
                        finish();
                    });
                }
            }
        }

        // Must stay before initViewData and initListener, which both use viewModel.
        viewModel = getViewModel(StartPageViewModel.class);
    }

    @Override
    protected void initViewData() {
        // A missing key reads as true, so a fresh install counts as a first launch; only the agree
        // button writes false. On that branch no timer runs and no advert is requested.
        boolean first = SPUtils.instance().getBoolean("SP_FIRST_AGREEMENT", true);
        if (first) {
            showAgreementDialog();
        } else {
            signTime();
        }

        // Runs whether or not the agreement dialog is showing.
        if (SPUserDate.isLogin())
            viewModel.netAppType();

    }

    @Override
    protected void initListener() {
        super.initListener();
        // The advert arrives from the netAdvert request started in signTime. The advert page is
        // opened from the navigation callback and then the splash finishes. If the timer already
        // navigated, isSkipMain is set and a late advert is dropped; an empty url makes
        // startAdvert return, so only the main page opens.
        viewModel.getLdAdvert().observe(this, (AdvertInfo info) -> {


                startMainPage(() -> {
                    startAdvert(info.url, info.toUrlAndroid);
                    finish();
                });

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null)
            mCompositeDisposable.dispose();

    }


    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * With ticks at 0 ms and every 1500 ms: tick 0 gives 1 - 0 = 1, so nothing happens; tick 1 at
     * about 1.5 s gives 0, so navigation runs. The advert therefore has about 1.5 s to arrive.
     */
    static final long STOP_TIME = 1;
    boolean isChangeApp;

    public void signTime() {
        ResultSubscriber intervalDisposable = new ResultSubscriber<Long>(this) {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Long tick) {
                long time = STOP_TIME - tick;
                if (time <= 0) {
                    if (isChangeApp) {
                        //如果有变更App就不需要跳主页了
                        dispose();
                        finish();

                    } else {
                        startMainPage(() -> {
                            finish();
                        });
                        // Disposing stops later ticks, which would otherwise keep calling
                        // startMainPage to no effect.
                        dispose();
                    }
                }
            }
        };
        // observeOn(mainThread) makes onNext run on the UI thread, where finish and navigation are
        // called; onBackpressureDrop discards ticks the subscriber cannot yet take.
        Flowable.interval(0, 1500, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intervalDisposable);
        // Started together with the timer; the result is handled by the getLdAdvert observer set
        // in initListener.
        viewModel.netAdvert();
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        // The same instance that onDestroy disposes.
        return this.mCompositeDisposable;
    }

    @Override
    public void showLoginExpires() {

    }

    /*首次启动，弹窗提示是否同意*/
    public void showAgreementDialog() {
        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setTitle("提示");
        SpannableString spannableString = new SpannableString("本应用尊重并保护所有使用服务用户的个人隐私权。为了给您提供更好的服务，本应用会按照本隐私权政策的规定使用和披露您的个人信息。点击同意即表示您已阅读并同意《用户服务协议》与《隐私协议》");
        // Offsets match the message text: index 76 is the first 《, 84 is 与, 85 is the second 《,
        // and 91 is the string's length. Any edit to the message must update all four ranges here
        // and in the colour calls.
        TextSpanUtil.setSpanClick(spannableString, 76, 84, new MyClickableSpan() {
            @Override
            public void onClick(View widget) {
                {
                    ActivityJumpUtil.startActivity(StartActivity.this, WebActivity.class,
                            "url", "https://agreement.example/app/user-agreement.html",
                            "title", "用户服务协议");
                }
            }
        });
        TextSpanUtil.setSpanClick(spannableString, 85, 91, new MyClickableSpan() {
            @Override
            public void onClick(View widget) {
                {
                    ActivityJumpUtil.startActivity(StartActivity.this, WebActivity.class,
                            "url", "https://agreement.example/app/privacy-policy.html",
                            "title", "隐私协议");
                }
            }
        });
        // Same ranges as the click spans, so exactly the tappable titles are coloured.
        TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.deep_blue), 76, 84);
        TextSpanUtil.setSpanColor(spannableString, getResources().getColor(R.color.deep_blue), 85, 91);
        builder.setMessage(spannableString);
        builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((YiXingAppliction) YiXingAppliction.mainApplication).initSdk();//初始化SDK
                dialog.dismiss();

                // apply() writes the flag asynchronously; from the next launch on, initViewData
                // takes the timer branch.
                SPUtils.instance().put("SP_FIRST_AGREEMENT", false).apply();

                // On first launch the main page opens straight away, with no timer and no advert.
                startMainPage(() -> {
                    finish();
                });
            }
        });

        builder.setNegativeButton("不同意", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining leads to the exit dialog, whose "再次查看" reopens this one, so the two
                // alternate until the user agrees or exits.
                showOutAppDialog();
            }
        });
        builder.create().show();
    }

    /*拒绝同意协议后*/
    public void showOutAppDialog() {
        MyDialog.Builder builder = new MyDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("您需要同意本隐私协议才能继续使用" + SystemUtil.getAppName(MainApplication.appContext) + "。\n" +
                "若你不同意本隐私协议，很遗憾我们将无法为您提供服务。");
        builder.setPositiveButton("再次查看", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                showAgreementDialog();
            }
        });

        builder.setNegativeButton("退出应用", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the splash is finished; no main page has been opened on this path.
                finish();

            }
        });
        builder.create().show();
    }


    /*开启主页面*/
    public void startMainPage(ActivityJumpUtil.OnNavigationCallback callback) {
        if (isSkipMain) return;
        isSkipMain = true;

        Intent intent = getIntent();
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            if (intent.getData() != null) {
                String uri = intent.getData().toString();
                // Everything from the first "?JMessageExtra" on is dropped; for example
                // "abc?JMessageExtra=x" becomes "abc".
                if (uri.indexOf("?JMessageExtra") != -1) {
                    uri = uri.substring(0, uri.indexOf("?JMessageExtra"));
                }
                Log.e("startMainPage", uri);
                // The cleaned URI goes to the main route as the "uri" extra; the other two
                // branches pass no extra.
                ActivityJumpUtil.startActivity(this, "/app/MainActivity", callback, "uri", uri);
            } else {
                Log.e("startMainPage", "NOT URI");
                ActivityJumpUtil.startActivity(this, "/app/MainActivity", callback);
            }
        } else {
            Log.e("startMainPage", "NOT URI");
            ActivityJumpUtil.startActivity(this, "/app/MainActivity", callback);
        }
    }


    /*
     * 跳转至广告页
     * imgAdvert         广告图片
     * jumpUrl           跳转链接
     * */
    public void startAdvert(String imgAdvert, String jumpUrl) {
        // A null or empty image URL skips the advert page entirely.
        if (TextUtils.isEmpty(imgAdvert)) return;
        ActivityJumpUtil.myStartActivity(this, StartAdvertActivity.class,
                "imgAdvert", imgAdvert,
                "jumpUrl", jumpUrl);
        // Plays the advert enter animation, with no exit animation for the splash.
        overridePendingTransition(R.anim.anim_start_advert_activity, 0);
    }

}
