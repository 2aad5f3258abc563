/*
 * Holds one lazily created instance plus an ObuCmdCallback slot that callers fill through
 * setObuCmdCallback. The slot is static, so all code shares it whatever instance it holds.
 */
package com.lannovio.obusdk.user.interfaces;

import com.lannovio.obusdk.user.abstracts.AuthAbstract;
import com.lannovio.obusdk.user.callback.ObuCmdCallback;

public class JSObuInterface extends AuthAbstract {
    private static boolean flag;

    private JSObuInterface() {
        synchronized (JSObuInterface.class) {
            // 防止通过反射再次创建实例
            if (flag) {
                throw new RuntimeException("单例模式被攻击");
            }
            flag = !flag;
        }
    }

    public static JSObuInterface getInstance() {
        return InstanceClass.jsObuInterface;
    }

    private static class InstanceClass {
        private static JSObuInterface jsObuInterface = new JSObuInterface();
    }
    /**
     * Starts null and is replaced on each set call; nothing in this class reads it.
     */
    public static ObuCmdCallback obuCmdCallback = null;

    public static void setObuCmdCallback(ObuCmdCallback obuCmdCallback) {
        JSObuInterface.obuCmdCallback = obuCmdCallback;
    }
}
