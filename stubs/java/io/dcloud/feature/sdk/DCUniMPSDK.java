// Plain stand-in for the DCloud uni-app mini-program runtime (the engine the app hosts mini programs in; outside SDK,
// not served, not rebuilt: it only lets the app's code run, and no mini program runs here):
// initialize reports success, openUniMP records the opened mini program (kept in order in `opened`) and returns a
// handle that is running until closed (closing calls the close callback); deliverEvent plays the mini program's side
// of an event to the host, callModule its call of a registered native module (UniSDKEngine) from the page shown in
// the given activity: the module runs in that page (one instance per module and page), and gets its permission
// answers through PermissionControler.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.dcloud.feature.uniapp.AbsSDKInstance;
import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private Context context;
    private Interface.IUniMPOnCloseCallBack closeCallBack;
    private Interface.IOnUniMPEventCallBack eventCallBack;
    private final Map<String, UniMP> running = new LinkedHashMap<>();
    /** Every mini program opened, in the order of opening. */
    public final List<UniMP> opened = new ArrayList<>();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, Interface.IDCUniMPPreInitCallback callback) {
        this.context = context.getApplicationContext();
        if (callback != null) callback.onInitFinished(true);
    }

    public void setUniMPOnCloseCallBack(Interface.IUniMPOnCloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public void setOnUniMPEventCallBack(Interface.IOnUniMPEventCallBack callBack) {
        eventCallBack = callBack;
    }

    public Interface.IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) throws Exception {
        if (this.context == null) throw new IllegalStateException("DCUniMPSDK is not initialized");
        UniMP mp = new UniMP(appId, configuration);
        running.put(appId, mp);
        opened.add(mp);
        return mp;
    }

    /** @return the open mini program with this id, or null */
    public UniMP getRunningUniMP(String appId) {
        return running.get(appId);
    }

    /** The mini program {@code appId} sends {@code event} to the host; false if it is not open. */
    public boolean deliverEvent(String appId, String event, Object data, DCUniMPJSCallback callback) {
        if (!running.containsKey(appId) || eventCallBack == null) return false;
        eventCallBack.onUniMPEventReceive(appId, event, data, callback);
        return true;
    }

    /**
     * The mini program {@code appId}, shown over {@code activity}, calls {@code module.method(args)} of a registered
     * module, each argument a JSON text of the method's parameter in turn, the callback last; false if it is not open
     * or has no such module method.
     */
    public boolean callModule(String appId, Context activity, String module, String method, List<String> args,
                              UniJSCallback callback) throws Exception {
        UniMP mp = running.get(appId);
        Class<?> type = UniSDKEngine.getModule(module);
        if (mp == null || type == null) return false;
        for (Method m : type.getMethods()) {
            Class<?>[] parameters = m.getParameterTypes();
            if (!m.getName().equals(method) || !m.isAnnotationPresent(UniJSMethod.class) || parameters.length != args.size() + 1
                    || parameters[args.size()] != UniJSCallback.class) continue;
            if (mp.page == null || mp.page.getContext() != activity) mp.page = new AbsSDKInstance(activity);
            UniModule instance = mp.page.modules.get(module);
            if (instance == null) {
                instance = (UniModule) type.getDeclaredConstructor().newInstance();
                instance.mUniSDKInstance = mp.page;
                mp.page.modules.put(module, instance);
            }
            Object[] values = new Object[parameters.length];
            for (int i = 0; i < args.size(); i++) values[i] = JSON.parseObject(args.get(i), parameters[i]);
            values[args.size()] = callback;
            m.invoke(instance, values);
            return true;
        }
        return false;
    }

    /** The answer to a permission request of the page shown in {@code activity}, handed to its modules. */
    public void onRequestPermissionsResult(Context activity, int requestCode, String[] permissions, int[] grantResults) {
        for (UniMP mp : new ArrayList<>(running.values())) {
            if (mp.page != null && mp.page.getContext() == activity) mp.page.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public String getAppBasePath(Context context) {
        return new File(context.getFilesDir(), "apps").getPath() + "/";
    }

    /** @return the "version" object ({name, code}) of the installed mini program's manifest, or null if not installed */
    public JSONObject getAppVersionInfo(String appId) {
        if (context == null) return null;
        File manifest = new File(getAppBasePath(context) + appId + "/www/manifest.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8))
                    .optJSONObject("version");
        } catch (Exception e) {
            return null;
        }
    }

    public void startActivityForUniMPTask(String appId, Intent intent) {
        if (context != null && running.containsKey(appId)) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** An opened mini program; the events the host sent it are kept in order. */
    public class UniMP implements Interface.IUniMP {
        public final String appId;
        public final UniMPOpenConfiguration configuration;
        public final List<Map.Entry<String, Object>> events = new ArrayList<>();
        /** The page its module calls run in (the activity it is shown over), once it has called one. */
        AbsSDKInstance page;

        UniMP(String appId, UniMPOpenConfiguration configuration) {
            this.appId = appId;
            this.configuration = configuration;
        }

        @Override
        public boolean isRuning() {
            return running.get(appId) == this;
        }

        @Override
        public boolean sendUniMPEvent(String event, Object data) {
            if (!isRuning()) return false;
            events.add(new AbstractMap.SimpleEntry<>(event, data));
            return true;
        }

        @Override
        public boolean closeUniMP() {
            if (!isRuning()) return false;
            running.remove(appId);
            if (closeCallBack != null) closeCallBack.onClose(appId);
            return true;
        }
    }
}
