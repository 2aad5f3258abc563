// Stand-in for the DCloud uni-app mini-program runtime (outside SDK, not served): the table of native modules that
// mini programs may call, by name.
package io.dcloud.feature.uniapp;

import com.taobao.weex.common.WXException;

import java.util.HashMap;
import java.util.Map;

import io.dcloud.feature.uniapp.common.UniModule;

public class UniSDKEngine {
    private static final Map<String, Class<?>> MODULES = new HashMap<>();

    public static void registerModule(String name, Class<?> moduleClass) throws WXException {
        if (name == null || name.isEmpty() || moduleClass == null || !UniModule.class.isAssignableFrom(moduleClass)) {
            throw new WXException("Invalid module: " + name + " " + moduleClass);
        }
        MODULES.put(name, moduleClass);
    }

    public static Class<?> getModule(String name) {
        return MODULES.get(name);
    }
}
