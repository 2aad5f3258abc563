/*
 * Runs the app's main screen: a bottom bar of tabs over the fragments in listFragment, where slot
 * 0 is a home fragment chosen by the app type and the other slots are service, car life and me.
 * The init hooks build the fragments, bind the view models and observers, then lay out the bar
 * through changeType. changeType is also reached from the app-type LiveData and from the
 * SWITCH_ACTION_TYPE broadcast. A receiver registered in onCreate and unregistered in onDestroy
 * lets switchTab and switchType steer the bar from elsewhere. Intents carrying a "uri" extra are
 * handled after a delay, and the update, advert and notification dialogs are queued through the
 * base class's dialog manager.
 */
package com.zalvarex.app.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.application.MainApplication;
import com.base.library.base.BaseActivity;
import com.base.library.base.BaseFragmnet;
import com.base.library.util.MyRxPermissions;
import com.base.library.util.NotificationsUtils;
import com.base.library.widget.BottomBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalvarex.app.R;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.bean.Version;
import com.zalvarex.app.databinding.ActivityMainBinding;
import com.zalvarex.app.dialog.AdvterDialog;
import com.zalvarex.app.dialog.OpenNotifyDialog;
import com.zalvarex.app.dialog.UpdateAppDialog;
import com.zalvarex.app.fragment.MeFragment;
import com.zalvarex.app.fragment.NotCardHomeFragment;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.livedata.MessageChangeLiveData;
import com.zalvarex.app.livedata.UserLiveData;
import com.zalvarex.app.service.UpdateApkService;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.MainViewModel;
import com.zalvarex.app.viewmodel.message.MessageViewModel;
import com.zalvarex.common.config.ConfigStatistics;
import com.zalvarex.common.viewmodel.LogViewModel;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity implements BottomBar.IBottomBarOnClick {

    protected ActivityMainBinding binding;
    /**
     * Holds the tab fragments by slot: 0 the current home, 1 service, 2 car life, 3 me. changeType
     * replaces only slot 0, so the other slots never move.
     */
    protected List<Fragment> listFragment;

    /**
     * The home candidates: butOut for type 9, debit for type 2, stSvc for type 1 and the no-card
     * fragment for type -1. Each is built once in initView and swapped into slot 0 by changeType.
     */
    protected Fragment butOutHomeFrgment;
    protected Fragment debitHomeFragment;
    protected Fragment stSvcHomeFragment;
    protected Fragment NotCardHomeFragment;



    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first back
     * press is always treated as a first press.
     */
    long lastTimeBack;

    LogViewModel logViewModel;
    MainViewModel mainViewModel;
    MessageViewModel messageViewModel;
    /**
     * Whether the car-life tab shows its marker; true unless a logged-in user's stored
     * SP_MARKER_LIFE flag says otherwise.
     */
    boolean isShowMark = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent and lets the layout draw under it; setStatusBarColor
        // needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        // The receiver lives from here until onDestroy, so switchTab and switchType only reach
        // this activity between those two points.
        switchReceiver = new SwitchReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SWITCH_ACTION_ITEM);
        intentFilter.addAction(SWITCH_ACTION_TYPE);
        this.registerReceiver(switchReceiver, intentFilter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // logViewModel and messageViewModel are assigned in initData, and mainViewModel in
        // initView, so those hooks must have run before onStart. The log query runs only when both
        // storage permissions are already granted; none are requested here.
        RxPermissions rxPermissions = new MyRxPermissions(this);
        if (rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) &&
                rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            logViewModel.queryByKey();
        }

        // Message counts, recent messages and system config are fetched again on every start, not
        // only on creation.
        messageViewModel.getMessageNum();
        messageViewModel.queryRecentMessage();
        mainViewModel.querySystemConfig();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        binding = (ActivityMainBinding) getViewDataBinding();
        mainViewModel = getViewModel(MainViewModel.class);

        // ARouter resolves fragments from other modules by path and returns an Object, so each
        // result is cast, assuming the route yields a Fragment.
        butOutHomeFrgment = (Fragment) ARouter.getInstance()
                .build("/ButOut/ButOutHomeFragment")
                .navigation(MainActivity.this);
        stSvcHomeFragment = (Fragment) ARouter.getInstance()
                .build("/ST/HomeFragment")
                .navigation(MainActivity.this);
        debitHomeFragment = (Fragment) ARouter.getInstance()
                .build("/Advance/DebitHomeFragment")
                .navigation(MainActivity.this);
        //无卡
        NotCardHomeFragment = new NotCardHomeFragment();


        Fragment serviceHomeFragment = (Fragment) ARouter.getInstance()
                .build("/Service/ServiceHomeFragment")
                .navigation(MainActivity.this);

        MeFragment meFragment = new MeFragment();
        Fragment carLifeFragment = (Fragment) ARouter.getInstance()
                .build("/carlife/CarLifeFragment")
                .navigation(MainActivity.this);

        // stSvcHomeFragment fills slot 0 only as a placeholder; the changeType call in
        // initViewData removes it and inserts the home fragment for the current type.
        listFragment = new ArrayList<>();
        listFragment.add(stSvcHomeFragment);
        listFragment.add(serviceHomeFragment);
        listFragment.add(carLifeFragment);
        listFragment.add(meFragment);

        //app统计
        putFragmentStatisticsEvnent(stSvcHomeFragment, "event_10000");
        // Each home candidate carries its own event id, so whichever one sits in slot 0 reports
        // its own id; the no-card home is given none here.
        putFragmentStatisticsEvnent(debitHomeFragment, "event_10001");
        putFragmentStatisticsEvnent(butOutHomeFrgment, "event_10002");
        putFragmentStatisticsEvnent(serviceHomeFragment, "event_10003");
        putFragmentStatisticsEvnent(carLifeFragment, "event_10004");
        putFragmentStatisticsEvnent(meFragment, "event_10005");
    }

    /**
     * 放入当前界面需要统计的事件到Fragment
     *
     * @param fragment
     * @param event
     */
    public void putFragmentStatisticsEvnent(Fragment fragment, String event) {
        // Replaces any arguments the fragment already had with a bundle holding only the event id;
        // onClickBar reads the "event" key back when the tab is shown.
        Bundle bundle = new Bundle();
        bundle.putString("event", event);
        fragment.setArguments(bundle);
    }

    /**
     * The delayed uri handler that is still waiting, kept so that a newer intent or onDestroy can
     * cancel it; null when nothing is pending.
     */
    Runnable runUrlHandle;

    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
    }

    @Override
    protected void initData() {
        logViewModel = getViewModel(LogViewModel.class);
        messageViewModel = getViewModel(MessageViewModel.class);

        // Logged-out users keep the default true, so the marker shows.
        if (SPUserDate.isLogin()) {
            isShowMark = SPUserDate.getUserSPUtils().getBoolean("SP_MARKER_LIFE", true);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();

        // Every version the view model posts goes to showUpdateAppDialog, which itself decides
        // whether to show a dialog.
        mainViewModel.getLdUpdateApp().observe(this, version -> {
            showUpdateAppDialog(version);
        });

        // The bar is rebuilt whenever the app type changes.
        AppTypeLiveData.getInstance().observe(this, integer -> {
            changeType(integer);

        });

        MessageChangeLiveData.getInstance().observe(this, message -> {
            messageViewModel.getMessageNum();
        });


        // The advert dialog is queued with priority 200 only when it reports isShow; otherwise it
        // is built and then dropped.
        mainViewModel.getLdAdvert().observe(this, info -> {
            AdvterDialog.Builder builder = new AdvterDialog.Builder(MainActivity.this);
            builder.setAdvertInfo(info);


            AdvterDialog dialog = builder.create();
            if (dialog.isShow()) {
                getDialogManage().addDialog(dialog, 200);
            }
        });

        // On any user change, a logged-out state resets the marker to shown and a logged-in state
        // reloads the stored flag; the bar is updated in both cases.
        UserLiveData.getInstance().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                if (SPUserDate.isLogin()) {
                    isShowMark = SPUserDate.getUserSPUtils().getBoolean("SP_MARKER_LIFE", true);
                } else {
                    isShowMark = true;
                }
                showLifeMark();
            }
        });
    }

    @Override
    protected void initViewData() {
        // changeType repeats this init, because it clears and reinitialises the bar before adding
        // items.
        binding.bottomBar.init(getSupportFragmentManager(), R.id.fragment);
        changeType(AppTypeLiveData.getInstance().getValue());
        binding.bottomBar.setOnBottomBarOnClick(this);

        mainViewModel.getUpgradeInfo();
        logViewModel.removeLog(10); // 每次启动，执行一次日志清理

        // Adverts are requested only for a logged-in user, so the advert observer gets nothing
        // otherwise.
        if (SPUserDate.isLogin()) {
            mainViewModel.netAdvert();//请求广告页面
        }

        showNotication();
        // The launching intent's uri is handled here; later intents arrive through onNewIntent.
        uriHandle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Repeats the registration upload from showNotication each time a new intent arrives.
        if (SPUserDate.isLogin()) {
            //上传是否允许推送和registrationId到服务器
            messageViewModel.regRegistrationId(
                    NotificationsUtils.isNotificationsEnabled(this),
                    JPushInterface.getRegistrationID(this));
        }

        uriHandle(intent);
    }

    /**
     * 处理url跳转
     *
     * @param intent
     */
    public void uriHandle(Intent intent) {
        String strUri = intent.getStringExtra("uri");

        // Null or empty "uri" extras are ignored.
        if (TextUtils.isEmpty(strUri)) {
            return;
        }

        // A new uri cancels one that is still waiting, so of several intents within one second
        // only the last one is acted on, 1000 ms after it arrives.
        if (runUrlHandle != null)
            binding.getRoot().removeCallbacks(runUrlHandle);

        binding.getRoot().postDelayed(runUrlHandle = new Runnable() {
            @Override
            public void run() {
                MessageViewModel.uriHandle(MainActivity.this, strUri, true);
                // Clearing the field tells onDestroy and the next call that nothing is pending.
                binding.getRoot().removeCallbacks(runUrlHandle);
                runUrlHandle = null;
            }
        }, 1000);
    }

    @Override
    public void onClickBar(View v, int index) {
        // The car-life tab is at index 1 when type 9 drops the service tab and at index 2
        // otherwise. Tapping it hides its marker for now, without saving the flag that
        // OnClickCarLife persists.
        if (AppTypeLiveData.getInstance().getValue() == 9 && index == 1) {
            binding.bottomBar.hideMarker(1);
        } else if (AppTypeLiveData.getInstance().getValue() != 9 && index == 2) {
            binding.bottomBar.hideMarker(2);
        }
        Fragment f = binding.bottomBar.showFragment(index);
        //如果是tab页面来的话，那么就在这里统计下
        if (f != null && f.getArguments() != null && f.getArguments().getString("event") != null) {
            String event = f.getArguments().getString("event");
            ConfigStatistics.onEventObject(mContext, event);
        }
    }

    public void OnClickCarLife() {
        // Stops when showLoginDialog returns true. A logged-in user's click saves SP_MARKER_LIFE
        // as false, so initData keeps the marker hidden on later launches.
        if (SPUserDate.showLoginDialog(mContext)) {
            return;
        }

        if (SPUserDate.isLogin()) {
            isShowMark = false;
            SPUserDate.getUserSPUtils().put("SP_MARKER_LIFE", isShowMark).apply();
        }

        MessageViewModel.uriHandle(this, MessageViewModel.createPageUrl("Knight_card"));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Visible BaseFragmnet tabs get the key first, and a true result consumes it. Hidden tabs,
        // and home fragments not currently in slot 0, are skipped.
        for (Fragment f : listFragment) {
            if (f instanceof BaseFragmnet) {
                if (!f.isHidden()) {
                    boolean isHandled = ((BaseFragmnet) f).onKeyDown(keyCode, event);
                    if (isHandled) return true;
                }
            }
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Double press to exit: a back press more than 2000 ms after the last recorded one
            // only records the time and shows a toast. With presses at 10000 and 11500, the gap of
            // 1500 is not over 2000, so the second press reaches super.onKeyDown.
            if ((System.currentTimeMillis() - lastTimeBack) > 2000) {
                lastTimeBack = System.currentTimeMillis();
                showToast("再次点击退出应用");
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    UpdateAppDialog mUpdateAppDialog;

    public void showUpdateAppDialog(final Version data) {

        // Shows only for a build code above the installed version, and only when no update dialog
        // is on screen, so repeated version posts don't stack dialogs.
        if (data.buildCode > MainApplication.version && (mUpdateAppDialog == null || !mUpdateAppDialog.isShowing())) {
            UpdateAppDialog.Builder builder = new UpdateAppDialog.Builder(this);
            builder.setVersion(data);
            builder.setPositiveButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Download settings go to the service through static fields, so they must be
                    // set before startService. For example, package "com.zalvarex.app" gives the file
                    // name "com.zalvarex.app.apk".
                    UpdateApkService.APP_DOWNLOAD_URL = data.downloadUrl;
                    UpdateApkService.APP_PACKAGE = MainActivity.this.getPackageName() + ".apk";
                    UpdateApkService.APP_FORCE = data.forcedUpdating;

                    Intent downloadIntent = new Intent(MainActivity.this, UpdateApkService.class);
                    startService(downloadIntent);
                    showToast("正在下载应用最新安装包");
                }
            });
            // The dialog is shown at once and also queued with the highest priority value, above
            // the advert's 200 and the notification prompt's 201.
            mUpdateAppDialog = builder.create();
            mUpdateAppDialog.show();

            //放入队列 等待
            getDialogManage().addDialog(mUpdateAppDialog, Integer.MAX_VALUE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending uri handler so it cannot run after destruction, then unregisters the
        // receiver and cancels the update dialog.
        if (runUrlHandle != null)
            binding.getRoot().removeCallbacks(runUrlHandle);

        if (switchReceiver != null) {
            unregisterReceiver(switchReceiver);
        }
        if (mUpdateAppDialog != null) {
            mUpdateAppDialog.cancel();
            mUpdateAppDialog = null;
        }
    }

    public void showLifeMark() {
        // The marker goes on the car-life tab: index 1 for type 9 and index 2 for other types,
        // matching the layouts that changeType builds.
        if (isShowMark) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_marker_fuel);
            drawable.setBounds(0, 0, 0, 0);
            if (AppTypeLiveData.getInstance().getValue() == 9) {
                binding.bottomBar.showMarker(1, drawable);
            } else {
                binding.bottomBar.showMarker(2, drawable);
            }
        } else {
            if (AppTypeLiveData.getInstance().getValue() == 9) {
                binding.bottomBar.hideMarker(1);
            } else {
                binding.bottomBar.hideMarker(2);
            }
        }
    }

    public void changeType(int type) {
        // Types other than -1, 1, 2 and 9 leave the bar untouched. This includes 0, the value
        // SwitchReceiver uses when the type extra is missing.
        if (type != -1 && type != 1 && type != 2 && type != 9) {
            return;
        }
        binding.bottomBar.clear();
        binding.bottomBar.init(getSupportFragmentManager(), R.id.fragment);
        // Slot 0 is removed and refilled on every call, so listFragment keeps four entries; it
        // must already hold four before the first call, which initView ensures.
        listFragment.remove(0);
        switch (type) {
            case -1: {
                listFragment.add(0, NotCardHomeFragment);
                binding.bottomBar.addItem("办卡", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_etc), "lottie_bottom_tab_etc.json", listFragment.get(0), true)
                        .addItem("服务", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_service), "lottie_bottom_tab_service.json", listFragment.get(1), true)
                        .addItem("车生活", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_life), "lottie_bottom_tab_life.json", listFragment.get(2), true)
                        .addItem("我的", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_me), "lottie_bottom_tab_me.json", listFragment.get(3), true)
                        .create(0);
            }
            break;
            case 2: {
                listFragment.add(0, debitHomeFragment);
                binding.bottomBar.addItem("首页", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_etc), "lottie_bottom_tab_etc.json", listFragment.get(0), true)
                        .addItem("服务", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_service), "lottie_bottom_tab_service.json", listFragment.get(1), true)
                        .addItem("车生活", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_life), "lottie_bottom_tab_life.json", listFragment.get(2), true)
                        .addItem("我的", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_me), "lottie_bottom_tab_me.json", listFragment.get(3), true)
                        .create(0);
            }
            break;
            case 1: {
                listFragment.add(0, stSvcHomeFragment);
                binding.bottomBar.addItem("首页", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_etc), "lottie_bottom_tab_etc.json", listFragment.get(0), true)
                        .addItem("服务", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_service), "lottie_bottom_tab_service.json", listFragment.get(1), true)
                        .addItem("车生活", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_life), "lottie_bottom_tab_life.json", listFragment.get(2), true)
                        .addItem("我的", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_me), "lottie_bottom_tab_me.json", listFragment.get(3), true)
                        .create(0);
            }
            break;
            case 9: {
                // 此类型不显示服务tab
                listFragment.add(0, butOutHomeFrgment);
                // Type 9 builds three tabs from slots 0, 2 and 3. The service fragment stays in
                // listFragment but gets no tab, which moves car life to index 1.
                binding.bottomBar.addItem("首页", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_etc), "lottie_bottom_tab_etc.json", listFragment.get(0), true)
                        .addItem("车生活", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_life), "lottie_bottom_tab_life.json", listFragment.get(2), true)
                        .addItem("我的", getResources().getDrawable(R.drawable.ic_icon_bottom_tab_me), "lottie_bottom_tab_me.json", listFragment.get(3), true)
                        .create(0);
            }
            break;
        }
        // The rebuilt bar gets the marker at the car-life index for the new type.
        showLifeMark();
    }

    SwitchReceiver switchReceiver;

    /**
     * Actions are prefixed with the full class name, for example
     * com.zalvarex.app.activity.MainActivity.SWITCH_ACTION_ITEM.
     */
    public static final String SWITCH_ACTION_ITEM = MainActivity.class.getName() + ".SWITCH_ACTION_ITEM";
    public static final String SWITCH_ACTION_TYPE = MainActivity.class.getName() + ".SWITCH_ACTION_TYPE";

    /**
     * Sends a broadcast that SwitchReceiver picks up while this activity is alive; the tab index
     * is not checked here.
     */
    public static void switchTab(Context content, int tab) {
        Intent intent = new Intent(SWITCH_ACTION_ITEM);
        intent.putExtra("tab", tab);
        content.sendBroadcast(intent);
    }

    public static void switchType(Context content, int type) {
        Intent intent = new Intent(SWITCH_ACTION_TYPE);
        intent.putExtra("type", type);
        content.sendBroadcast(intent);
    }


    class SwitchReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (SWITCH_ACTION_ITEM.equals(action)) {
                int tab = intent.getIntExtra("tab", 0);
                // A missing extra gives tab 0. This path switches the fragment without the
                // statistics reporting that onClickBar adds.
                binding.bottomBar.showFragment(tab, false);
            } else if (SWITCH_ACTION_TYPE.equals(action)) {
                int type = intent.getIntExtra("type", 0);
                changeType(type);
            }
        }

    }

    public void showNotication() {
        // The registration upload runs for every logged-in user. After that, the prompt is queued
        // with priority 201 only when notifications are off and OpenNotifyDialog's rule allows it.
        if (SPUserDate.isLogin()) {
            //上传是否允许推送和registrationId到服务器
            messageViewModel.regRegistrationId(
                    NotificationsUtils.isNotificationsEnabled(this),
                    JPushInterface.getRegistrationID(this));
        }

        if (NotificationsUtils.isNotificationsEnabled(this)) return; //如果允许通知 那么就不弹出通知框
        if (!OpenNotifyDialog.isShowNotifyDialog()) return; //规则去判断需不需要弹出
        OpenNotifyDialog.Builder builder = new OpenNotifyDialog.Builder(this);
        getDialogManage().addDialog(builder.create(), 201);
    }
}
