/*
 * Keeps one process-wide OBUManagerFactory that picks and caches the IObuManage matching the last
 * Bluetooth name given to checkBle, trying JYObuManager before WJObuManage. getObuManage rebuilds
 * the manager from that stored name after disconnectDevice has cleared it. isConnected reports
 * false while no manager is selected.
 */
package com.zalvarex.module.st.obu.ble;

import android.text.TextUtils;

import com.base.library.application.MainApplication;
import com.lannovio.obusdk.user.interfaces.ObuInterface;
import com.zalvarex.common.etc.IObuManage;

public class OBUManagerFactory {

    private OBUManagerFactory() {
    }

    public static void initialize() {
        // Passes the application context to the ObuInterface singleton that every JYObuManager
        // call goes through.
        ObuInterface.getInstance().initialize(MainApplication.appContext);
    }

    String bleName;

    public synchronized boolean checkBle(String bleName) {
        this.bleName = bleName;
        if (JYObuManager.checkBle(bleName)) {
            // A manager of the same type is reused across repeated checks. An unmatched name
            // returns false but leaves the previous manager selected.
            if (iObuManage == null || !(iObuManage instanceof JYObuManager)) {
                iObuManage = new JYObuManager();
            }
            return true;
        }

        if (WJObuManage.checkBle(bleName)) {
            if (iObuManage == null || !(iObuManage instanceof WJObuManage)) {
                iObuManage = new WJObuManage();
            }
            return true;
        }
        return false;
    }

    static OBUManagerFactory factory;

    public static synchronized OBUManagerFactory getInstance() {
        if (factory == null) {
            factory = new OBUManagerFactory();
        }
        return factory;
    }

    IObuManage iObuManage;

    public IObuManage getObuManage() {
        if (iObuManage == null && !TextUtils.isEmpty(bleName)) {
            checkBle(bleName);
        }
        return iObuManage;
    }

    public boolean isConnected() {
        if (iObuManage != null) {
            return iObuManage.isConnected();
        }
        return false;
    }

    public void disconnectDevice() {
        if (iObuManage != null) {
            iObuManage.disconnectDevice();
        }
        // bleName is kept, so a later getObuManage recreates a manager of the same type.
        iObuManage = null;
    }
}
