/*
 * Provides one lazily created ObuInterface that adds nothing to BasicInterface. The holder class
 * builds it on the first getInstance call, and the static flag makes any second construction
 * throw.
 */
package com.lannovio.obusdk.user.interfaces;

public class ObuInterface extends BasicInterface {
    private static boolean flag;
    private ObuInterface(){
        synchronized (ObuInterface.class) {
            // 防止通过反射再次创建实例
            if (flag) {
                throw new RuntimeException("单例模式被攻击");
            }
            flag = !flag;
        }
    }

    public static ObuInterface getInstance(){
        return InstanceClass.obuInterface;
    }

    private static class InstanceClass {
        private static ObuInterface obuInterface = new ObuInterface();
    }
}
