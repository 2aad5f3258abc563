/*
 * Sets up the app's third-party SDKs at startup, choosing between a consent-free
 * pre-initialisation and a full initialisation from a stored preference flag. MiniProgramManage's
 * process check splits the work. In the mini-program process, only the mini-program SDK setup of
 * initSdk runs, and the overridden hooks skip the base class's routing and load-state setup. The
 * main process also gets push, analytics and OBU setup. Service implementations come from
 * ServiceManage, and each is skipped with a log line when absent.
 */
package com.zalvarex.app.application;

import android.util.Log;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.base.library.application.MainApplication;
import com.base.library.http.interceptor.LogInterceptor;
import com.base.library.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zalvarex.common.service.IStService;
import com.zalvarex.common.service.IVestService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.unimp.manage.MiniProgramManage;

public class YiXingAppliction extends MainApplication {

    public static final String TAG = "YiXingAppliction";

    @Override
    public void onCreate() {
        super.onCreate();
        // The flag defaults to true, so a fresh install with no stored value takes the pre-init
        // path; only a stored false leads to full initialisation.
        if(!SPUtils.instance().getBoolean("SP_FIRST_AGREEMENT",true))
        {
            initSdk();
        }else {
            preInitSdk();
        }
        // Runs after either path and in every process, so HTTP logging is always switched on.
        LogInterceptor.isShowLog = true;
    }


    public void preInitSdk() {
        if (!MiniProgramManage.getInstance().isUniProcess(getBaseContext())) {
            // Turns off JPush data collection during pre-init; initSdk switches it back on.
            JCollectionAuth.setAuth(this, false);

            IVestService vestService = ServiceManage.getInstance().getVestService();
            if (vestService != null) {
                // Only pre-initialises Umeng with the vest key; a null vest service leaves
                // analytics untouched here.
                UMConfigure.preInit(this,vestService.getVestConfig().umKey,null);
            }
        }
    }

    public void initSdk() {
        // These two calls sit outside the process check, so they also run in the mini-program
        // process.
        MiniProgramManage.getInstance().initUniSdk(this);
       MiniProgramManage.getInstance().registerModule();

        if (!MiniProgramManage.getInstance().isUniProcess(getBaseContext())) {

            // Collection must be authorised before the JPushInterface.init call that follows.
            JCollectionAuth.setAuth(this,true);

            JPushInterface.init(this);

            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
            IVestService vestService = ServiceManage.getInstance().getVestService();
            if (vestService != null) {
                Log.e(TAG, "获取到VestService，开始初始化需要配置信息得SDK");
                UMConfigure.init(this,vestService.getVestConfig().umKey,null,UMConfigure.DEVICE_TYPE_PHONE,null);
            }else {
                Log.e(TAG, "未获取到VestService");
            }

            // OBU setup is independent of the analytics step above, so either service may be
            // missing without affecting the other.
            IStService stService = ServiceManage.getInstance().getSTService();
            if (stService != null) {
                Log.e(TAG, "获取到StService，开始初始化ObuInterface");
                stService.initObuInterface(this);
            }else {
                Log.e(TAG, "未获取到iStService");
            }

        }
    }

    @Override
    public void initARouter() {
        // Base setup is skipped in the mini-program process; destroyARouter applies the same
        // check, so teardown is skipped there too.
        if (!MiniProgramManage.getInstance().isUniProcess(getBaseContext())) {
            super.initARouter();
        }
    }

    @Override
    protected void initLoadSir() {
        if (!MiniProgramManage.getInstance().isUniProcess(getBaseContext())) {
            super.initLoadSir();
        }
    }

    @Override
    protected void destroyARouter() {
        if (!MiniProgramManage.getInstance().isUniProcess(getBaseContext())) {
            super.destroyARouter();
        }
    }
}
