/*
 * Lazily builds the list of known mini programs and versions on the first call. `synchronized`
 * ensures it is built only once.
 */
package com.zalvarex.module.unimp.config;

import com.zalvarex.module.unimp.bean.MPVersion;

import java.util.ArrayList;
import java.util.List;

/**
 * 小程序相关配置
 **/
public class MPConfig {
    static List<MPVersion> listMPVersion;

    public synchronized static List<MPVersion> getMPVersion(){
        if (listMPVersion==null){
            listMPVersion=new ArrayList<>();
            listMPVersion.add(new MPVersion("YOUR_UNIMP_APPID_1",106));
            listMPVersion.add(new MPVersion("YOUR_UNIMP_APPID_2",101));
        }
        // Returns the same mutable list each time, so any caller's changes are seen by all later
        // callers.
        return listMPVersion;
    }
}
