// Stand-in for the DCloud uni-app mini-program runtime (outside SDK, not served): the page instance a module runs in,
// with the modules its page has called, to which it hands the answers to their permission requests.
package io.dcloud.feature.uniapp;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import io.dcloud.feature.uniapp.common.UniModule;

public class AbsSDKInstance {
    private final Context context;
    /** The module instances of this page, by registered name. */
    public final Map<String, UniModule> modules = new LinkedHashMap<>();

    public AbsSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (UniModule module : modules.values()) module.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
