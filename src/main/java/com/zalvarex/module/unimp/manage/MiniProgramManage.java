/*
 * Manages uni mini programs on top of the DCUniMPSDK singleton: initUniSdk configures and starts
 * the SDK, then init registers close and event callbacks that keep shared maps current. openMP
 * builds the launch arguments and can register a result listener under a fresh flag, sent to the
 * mini program as appResult. It also records the returned IUniMP in mapMP by appId. Events coming
 * back go either to an EventProcessing class from EventProcessingFactory or, when there is none,
 * to the listener whose flag equals the event name. The delete methods remove installed mini
 * program directories on a background thread, and deleteExpireMP uses them to drop versions older
 * than MPConfig requires.
 */
package com.zalvarex.module.unimp.manage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.base.library.application.MainApplication;
import com.base.library.util.MD5Uitls;
import com.taobao.weex.common.WXException;
import com.zalvarex.common.http.UrlConfig;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.unimp.bean.MPVersion;
import com.zalvarex.module.unimp.config.MPConfig;
import com.zalvarex.module.unimp.event_processing.EventProcessing;
import com.zalvarex.module.unimp.event_processing.EventProcessingFactory;
import com.zalvarex.module.unimp.unimodule.LocationModule;
import com.zalvarex.module.unimp.view.MySplashView;

import io.dcloud.common.util.RuningAcitvityUtil;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPCapsuleButtonStyle;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

public class MiniProgramManage {

    private static final String TAG = "MiniProgramManage";

    /**
     * Result code handed to the OnResultListener when a mini program answers through a flagged
     * event.
     */
    public static final int RESULT_OK = 200;

    private MiniProgramManage() {

    }

    static MiniProgramManage miniProgramManage;

    /**
     * Lazily creates the single shared instance; synchronized so concurrent first calls cannot
     * create two.
     */
    public static synchronized MiniProgramManage getInstance() {
        if (miniProgramManage == null) {
            miniProgramManage = new MiniProgramManage();
        }
        return miniProgramManage;
    }

    /**
     * Receives the string map a mini program sends back for a flag created by openMP.
     */
    public interface OnResultListener {
        void onResult(int resultCode, Map<String, String> map);
    }

    /**
     * Builds an SDK configuration with the capsule button and background running turned off, then
     * initializes the SDK. Expired mini programs are purged only once the SDK reports that
     * pre-initialization has finished, whatever isSuccess says, while init registers the callbacks
     * straight away.
     */
    public void initUniSdk(Context mContext) {
        DCUniMPCapsuleButtonStyle buttonStyle = new DCUniMPCapsuleButtonStyle();
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                .setCapsule(false)
                .setCapsuleButtonStyle(buttonStyle)
                .setEnableBackground(false)
                .build();
        DCUniMPSDK.getInstance().initialize(mContext, config, new IDCUniMPPreInitCallback() {
            @Override
            public void onInitFinished(boolean isSuccess) {
                deleteExpireMP();
            }
        });
        init();
    }

    /**
     * Reports whether the current process belongs to the mini program runtime, judged only by its
     * app name containing unimp.
     */
    public boolean isUniProcess(Context mContext) {
        if (RuningAcitvityUtil.getAppName(mContext).contains("unimp")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Running mini programs keyed by appId; filled by openMP and cleared for an appId by the close
     * callback.
     */
    Map<String, IUniMP> mapMP = new HashMap<>();

    /**
     * False for an appId never opened or already closed; otherwise asks the SDK handle whether it
     * is still running.
     */
    public boolean isOpenMP(String appId) {
        if (mapMP != null && mapMP.get(appId) != null) {
            return mapMP.get(appId).isRuning();
        } else {
            return false;
        }
    }

    public IUniMP getIUniMP(String appId) {
        if (mapMP != null && mapMP.get(appId) != null) {
            return mapMP.get(appId);
        } else {
            return null;
        }
    }

    /**
     * Registers the SDK callbacks that keep mapMP, mapResultListener and mapResultApp in step with
     * the mini programs. Whenever mapResultApp holds an entry, mapResultListener already exists,
     * because openMP calls addResultListener before recording the appId.
     */
    public void init() {
        //注册小程序关闭监听
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new IUniMPOnCloseCallBack() {
            @Override
            public void onClose(String appid) {
                mapMP.remove(appid);
                // Listeners of this mini program can no longer be answered once it is closed.
                Iterator<Map.Entry<String, String>> it = mapResultApp.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (appid != null && appid.equals(entry.getValue())) {
                        mapResultListener.remove(entry.getKey());
                        it.remove();
                    }
                }
                Log.i(TAG, "小程序" + appid + "被关闭");
            }
        });

        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(new IOnUniMPEventCallBack() {
            @Override
            public void onUniMPEventReceive(String appId, String event, Object data, DCUniMPJSCallback dcUniMPJSCallback) {
                // A processing class registered for this appId and event takes precedence, and a
                // new instance of it handles each event.
                Class clazz = EventProcessingFactory.getEventProcessing(appId, event);
                if (clazz != null) {
                    try {
                        ((EventProcessing) clazz.newInstance()).onProcessing(appId, event, data, dcUniMPJSCallback);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without one, the event name is treated as an appResult flag: the data, a
                    // fastjson object, is converted to a string map and passed to the matching
                    // listener. The listener stays registered until the close callback removes it,
                    // so repeated events with the same name reach it again.
                    if (mapResultListener != null && mapResultListener.get(event) != null) {
                        mapResultListener.get(event).onResult(RESULT_OK, JSON.parseObject(((JSONObject) data).toJSONString(), new TypeReference<Map<String, String>>() {
                        }));
                    }
                }
            }
        });
    }

    public void registerModule() {
        try {
            UniSDKEngine.registerModule("LocationModule", LocationModule.class);
        } catch (WXException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds keys to the caller's data map in place (appResult, user fields when logged in, env and
     * darkmode), then copies every entry into both the launch arguments and extraData. Exceptions
     * are logged and swallowed, so a failed open returns normally and no result ever arrives.
     */
    public void openMP(Context mContext, String appId, String path, Map<String, String> data, OnResultListener onResultListener) {
        try {
            StringBuffer log = new StringBuffer();
            log.append("---------------------------------------------------------");
            log.append("\n准备打开小程序" + appId);
            UniMPOpenConfiguration configuration = new UniMPOpenConfiguration();
            if (data == null) data = new HashMap<>();

            // The flag links a later event back to onResultListener and, through mapResultApp, to
            // this appId, so the listener is dropped when that mini program closes.
            if (onResultListener != null) {
                String appResult = createReqFlag();
                data.put("appResult", appResult);
                addResultListener(appResult, onResultListener);
                mapResultApp.put(appResult, appId);
            }

            IUserService iUserService = ServiceManage.getInstance().getUserService();
            if (iUserService.isLogin()) {
                data.put("userToken", iUserService.getUserToken());
                data.put("userID", iUserService.getUserId());
                data.put("userPhone", iUserService.getUserPhone());
                data.put("userHead", iUserService.getUserHead());
                data.put("userName", iUserService.getUserName());
            }
            data.put("env", UrlConfig.getENV());
            data.put("darkmode", "light");

            if (data != null) {
                for (String key : data.keySet()) {
                    configuration.arguments.put(key, data.get(key));
                    configuration.extraData.put(key, data.get(key));
                }
                log.append("\ndata=" + data.toString());
            }
            if (path != null) {
                configuration.path = path;
                log.append("\npath=" + path);
            }
            log.append("\n---------------------------------------------------------");
            Log.i(TAG, log.toString());
            //如果小程序已打开，则使用打开页面
            if (isOpenMP(appId) && !TextUtils.isEmpty(data.get("mpPage"))) {
                // Reached when the mini program is already running and data carries a non-empty
                // mpPage: instead of relaunching, it is asked to navigate through an openPage
                // event carrying the same arguments.
                getIUniMP(appId).sendUniMPEvent("openPage", configuration.arguments);
            } else {
                // Otherwise the mini program is launched with the custom splash view, and its
                // handle replaces any earlier entry for this appId in mapMP.
                configuration.splashClass = MySplashView.class;
                IUniMP mp = DCUniMPSDK.getInstance().openUniMP(mContext, appId, configuration);
                mapMP.put(appId, mp);
                Log.i(TAG, "已打开小程序" + appId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Millisecond the last flag was made in, and the count of flags already made within it.
     */
    long lastCreateReqFlagTime;
    long lastCreateReqFlagIndex;

    /**
     * Hashes the current millisecond plus a per-millisecond counter with MD5, so calls in the same
     * millisecond still differ: two calls at time t hash t followed by 0 and t followed by 1, and
     * the counter returns to 0 when the clock moves on. The lock keeps the time and counter pair
     * consistent across threads.
     */
    public String createReqFlag() {
        synchronized (this) {
            if (lastCreateReqFlagTime == System.currentTimeMillis()) {
                lastCreateReqFlagIndex++;
            } else {
                lastCreateReqFlagTime = System.currentTimeMillis();
                lastCreateReqFlagIndex = 0;
            }
            return MD5Uitls.encode(lastCreateReqFlagTime + "" + lastCreateReqFlagIndex);
        }
    }

    /**
     * Deletes the whole SDK app directory on a new thread and reports on the main thread; an
     * exception while deleting reports code 1 instead of success.
     */
    public void deleteAllMP(Context mContext, ServiceManage.OnServiceCallback onServiceCallback) {
        Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            //删除小程序
            String basePath = DCUniMPSDK.getInstance().getAppBasePath(mContext);
            deleteFile(new File(basePath));
            emitter.onNext(true);
            emitter.onComplete();
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> onServiceCallback.callback(ServiceManage.CALLBACK_SUCCESS, "删除小程序成功", null)
                        , throwable -> onServiceCallback.callback(1, "删除小程序失败", null));
    }

    public void deleteMP(Context mContext, String appId, ServiceManage.OnServiceCallback onServiceCallback) {
        Flowable.create((FlowableOnSubscribe<Boolean>) emitter -> {
            //删除小程序
            String basePath = DCUniMPSDK.getInstance().getAppBasePath(mContext) + appId;
            deleteFile(new File(basePath));
            emitter.onNext(true);
            emitter.onComplete();
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                            // The callback may be null, as when deleteExpireMP triggers the
                            // delete.
                            if (onServiceCallback != null)
                                onServiceCallback.callback(ServiceManage.CALLBACK_SUCCESS, "删除小程序成功", null);
                        }
                        , throwable -> {
                            if (onServiceCallback != null)
                                onServiceCallback.callback(1, "删除小程序失败", null);
                        });
    }

    /**
     * Compares each configured mini program with the version the SDK has installed and deletes it
     * when the installed code is lower, for example installed code 3 against required 5. A null
     * version info from the SDK skips that appId.
     */
    public void deleteExpireMP() {
        for (MPVersion mpVersion : MPConfig.getMPVersion()) {
            org.json.JSONObject versionJSON = DCUniMPSDK.getInstance().getAppVersionInfo(mpVersion.appid);
            if (versionJSON != null) {
                // If the code cannot be read it stays 0, so any positive required version causes
                // the delete.
                int code = 0;
                try {
                    code = versionJSON.getInt("code");
                } catch (org.json.JSONException e) {
                    e.printStackTrace();
                }
                if (code < mpVersion.version) {
                    deleteMP(MainApplication.mainApplication, mpVersion.appid, null);
                }
            }
        }
    }

    /**
     * Removes files depth first, then the directory itself. listFiles returns null for a path that
     * is not a readable directory, and then nothing is deleted, not even a plain file passed in
     * directly.
     */
    private void deleteFile(File file) {
        File[] list = file.listFiles();
        if (list != null) {
            for (File f : list) {
                if (f.isFile()) {
                    f.delete();
                } else {
                    deleteFile(f);
                }
            }
            file.delete();
        }
    }

    /**
     * Result listeners keyed by appResult flag; created lazily by addResultListener.
     */
    Map<String, OnResultListener> mapResultListener;

    /**
     * appId of the mini program each appResult flag was sent to.
     */
    Map<String, String> mapResultApp = new HashMap<>();

    /**
     * Only the lazy creation of the map is under the lock; the put happens outside it.
     */
    public void addResultListener(String appResult, OnResultListener onResultListener) {
        synchronized (this) {
            if (mapResultListener == null) {
                mapResultListener = new HashMap<>();
            }
        }
        mapResultListener.put(appResult, onResultListener);
    }

    /**
     * Asks the SDK to close a mini program opened through openMP; the close callback registered in
     * init then clears it from the maps.
     */
    public void closeMP(String appId) {
        if (mapMP != null && !TextUtils.isEmpty(appId) && mapMP.get(appId) != null) {
            mapMP.get(appId).closeUniMP();
        }
    }

    /**
     * Starts the intent inside the task of the given mini program through the SDK.
     */
    public void startActivityForUniMPTask(String appid, Intent intent) {
        DCUniMPSDK.getInstance().startActivityForUniMPTask(appid,intent);
    }
}
