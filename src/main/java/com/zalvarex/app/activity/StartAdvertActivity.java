/*
 * Shows an advert image with a three-second countdown on the skip label. The page finishes when
 * the count reaches zero, when skip is tapped, or when the image is tapped and the "jumpUrl" extra
 * is non-empty, which hands the URL to MessageViewModel.uriHandle. Each onStart creates a new
 * interval subscriber and each onStop disposes it. historyTimer carries the elapsed seconds across
 * that gap, so the countdown pauses instead of restarting. The Back key is swallowed.
 */
package com.zalvarex.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.base.library.base.BaseActivity;
import com.base.library.http.NetDisposableInterface;
import com.base.library.http.ResultSubscriber;
import com.bumptech.glide.Glide;
import com.zalvarex.app.R;
import com.zalvarex.app.databinding.ActivityStartAdvertBinding;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.common.service.ServiceManage;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/*启动页广告*/
public class StartAdvertActivity extends BaseActivity implements NetDisposableInterface {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //透明状态栏，深色状态栏文字
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_TRANSLUCENT_STATUS must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set
            // for setStatusBarColor to take effect.
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_start_advert;
    }

    ActivityStartAdvertBinding binding;

    @Override
    protected void initView() {
        binding = (ActivityStartAdvertBinding) getViewDataBinding();
    }

    String imgAdvert;
    String jumpUrl;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // The keys match those StartActivity.startAdvert puts in the intent.
        imgAdvert = intent.getStringExtra("imgAdvert");
        jumpUrl = intent.getStringExtra("jumpUrl");
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initViewData() {
        // Requested each time the page's view data is set up.
        ServiceManage.getInstance().getVestService().getVestConfig();

        // Placeholder and error use the same start image, so a slow, empty or failing URL keeps
        // the splash look.
        Glide.with(mContext)
                .asBitmap()
                .load(imgAdvert)
                .placeholder(R.mipmap.image_start)
                .error(R.mipmap.image_start)
                .into(binding.ivAdvter);
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.tvSkip.setOnClickListener(view -> {
            finish();
        });

        binding.ivAdvter.setOnClickListener(view -> {
            // With an empty jumpUrl a tap does nothing, and only skip or the countdown can close
            // the page.
            if (!TextUtils.isEmpty(jumpUrl)) {
                MessageViewModel.uriHandle(this, jumpUrl);
                finish();
            }
        });
    }

    public static final int totalTime = 3;//倒计时秒数
    ResultSubscriber intervalDisposable;

    @Override
    protected void onStart() {
        super.onStart();
        signTime();
    }

    /**
     * currentTimer holds the last value shown; historyTimer holds the seconds already spent before
     * the last stop.
     */
    long currentTimer = totalTime;
    long historyTimer;

    @Override
    protected void onStop() {
        super.onStop();
        // historyTimer keeps the elapsed seconds; signTime subtracts it from every later tick.
        historyTimer = totalTime - currentTimer;
        // Stops ticks while hidden, so finish is not triggered in the background.
        intervalDisposable.dispose();
    }

    public void signTime() {
        intervalDisposable = new ResultSubscriber<Long>(this) {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Long tick) {
                // First visit: ticks 0..3 show 3, 2, 1, 0, and the page finishes at 0 after about
                // 3 s. After a stop at 2, the restart shows 3-0-1 = 2, then 1, then 0.
                int time = (int) (totalTime - tick - historyTimer);
                currentTimer = time;
                binding.tvSkip.setText("跳过 " + time);
                if (time <= 0)
                    finish();
            }
        };
        // The first tick fires at 0 ms, so the label is set as soon as the page starts.
        Flowable.interval(0, 1000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intervalDisposable);

    }

    /*
     * 监听 Back 键按下事件
     * 注意:
     * super.onKeyDown(keyCode, event)表示默认按下back键会退出Activity
     * 需要屏蔽过滤的键就不能写 super.onKeyDown(keyCode, event)
     * 如果需要监听多个键，则使用keyCode进行判断
     * */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true consumes Back, so the user cannot leave by that key.
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Returns the composite declared above.
        return this.mCompositeDisposable;
    }

    @Override
    public void showLoginExpires() {

    }
}
