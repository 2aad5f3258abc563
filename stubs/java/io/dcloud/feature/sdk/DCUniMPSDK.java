// Stand-in for the DCloud uni-app mini-program runtime (outside SDK, not served; no mini-program runs here):
// initialize reports success, openUniMP records the opened mini program and returns a handle that is running until
// closed (closing calls the close callback); deliverEvent plays the mini program's side of an event to the host.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private Context context;
    private Interface.IUniMPOnCloseCallBack closeCallBack;
    private Interface.IOnUniMPEventCallBack eventCallBack;
    private final Map<String, UniMP> running = new LinkedHashMap<>();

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
