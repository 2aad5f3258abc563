/*
 * Process-wide singleton that chooses and holds one IObuManage implementation, based on a scanned
 * device name and an ETC type id. checkBle both tests the name and installs the matching manager.
 * getObuManage returns the installed manager, re-running checkBle with the last stored name if it
 * has been cleared. disconnectDevice disconnects and clears the manager, so the next match creates
 * a new one.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.text.TextUtils;

import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.module.advance.obu.GZAtsObuManage;
import com.zalvarex.module.advance.obu.HBAtsObuManage;
import com.zalvarex.module.advance.obu.HBGVObuManager;
import com.zalvarex.module.advance.obu.HNAtsObuManage;

public class OBUManagerFactory {

    IObuManage iObuManage;
    static OBUManagerFactory factory;
    String bleName;

    private OBUManagerFactory() {

    }

    /**
     * The name is stored even when nothing matches. A manager of the matching class is kept, and
     * one of a different class is replaced. Types "13022" and "13021" try HBAtsObuManage before
     * HBGVObuManager. An unknown type returns false and leaves the manager unchanged.
     */
    public synchronized  boolean checkBle(String bleName, String etcTypeId) {
        this.bleName = bleName;
        if ("13011".equals(etcTypeId)) {
            if (HBAtsObuManage.checkBle(bleName)) {
                if (iObuManage == null || !(iObuManage instanceof HBAtsObuManage)) {
                    iObuManage = new HBAtsObuManage();
                }
                return true;
            }
        } else if ("52012".equals(etcTypeId)) {
            if (GZAtsObuManage.checkBle(bleName)) {
                if (iObuManage == null || !(iObuManage instanceof GZAtsObuManage)) {
                    iObuManage = new GZAtsObuManage();
                }
                return true;
            }
        } else if ("43012".equals(etcTypeId)) {
            if (HNAtsObuManage.checkBle(bleName)) {
                if (iObuManage == null || !(iObuManage instanceof HNAtsObuManage)) {
                    iObuManage = new HNAtsObuManage();
                }
                return true;
            }
        } else if ("13022".equals(etcTypeId) || "13021".equals(etcTypeId)) {
            if (HBAtsObuManage.checkBle(bleName)) {
                if (iObuManage == null || !(iObuManage instanceof HBAtsObuManage)) {
                    iObuManage = new HBAtsObuManage();
                }
                return true;
            } else if (HBGVObuManager.checkBle(bleName)) {
                if (iObuManage == null || !(iObuManage instanceof HBGVObuManager)) {
                    iObuManage = new HBGVObuManager();
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Lazily creates the single instance under the class lock, so concurrent first calls share one
     * factory.
     */
    public synchronized static OBUManagerFactory getInstance() {
        if (factory == null) {
            factory = new OBUManagerFactory();
            return factory;
        } else {
            return factory;
        }
    }

    public IObuManage getObuManage(String etcTypeId) {
        // After a disconnect this rebuilds the manager from the last scanned name. It can still
        // return null if that name does not match the given type.
        if (iObuManage == null && !TextUtils.isEmpty(bleName)) {
            checkBle(bleName, etcTypeId);
        }
        return iObuManage;
    }

    public boolean isConnected() {
        if (iObuManage != null) {
            return iObuManage.isConnected();
        } else {
            return false;
        }
    }

    public void disconnectDevice() {
        if(iObuManage != null){
            iObuManage.disconnectDevice();
        }
        iObuManage = null;
    }

    public static void initialize() {

    }

}
