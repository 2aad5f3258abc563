/*
 * Holds Bluetooth name prefixes for recognising OBU devices by vendor and region;
 * HNAtsObuManage.checkBle matches names against artcDeviceNameInHN case-insensitively.
 */
package com.zalvarex.module.advance.obu;

public class OBUConfig {

    //蓝牙名称前缀
    public static final String[] artcDeviceName = new String[]{"ETC-ATS", "ETC-WJ"};

    //广州设备的蓝牙名称前缀
    public static final String[] artcDeviceNameInGZ = new String[]{"AT", "WJ", "GV"};

    //湖南设备的蓝牙名称前缀
    public static final String[] artcDeviceNameInHN = new String[]{"HN92"};

    public static final String[] gvDeviceNameINHB = new String[]{"ETC-GV", "ETC-JY"};


}
