/*
 * Holds the single AuthObuInterface instance, created lazily by a holder class.
 */
package com.lannovio.obusdk.user.interfaces;

import com.lannovio.obusdk.user.abstracts.AuthAbstract;

/**
 * OBU与SP之间身份鉴别逻辑
 */
public class AuthObuInterface extends AuthAbstract {
    private static boolean flag;

    /**
     * The static flag lets construction succeed once, and any second call, such as through
     * reflection, throws.
     */
    private AuthObuInterface() {
        // 防止通过反射再次创建实例
        synchronized (AuthObuInterface.class) {
            if (flag) {
                throw new RuntimeException("单例模式被攻击");
            }
            flag = !flag;
        }
    }

    private static class InstanceClass {
        private static AuthObuInterface authenObuInterface = new AuthObuInterface();
    }

    public static AuthObuInterface getInstance() {
        return InstanceClass.authenObuInterface;
    }
}
