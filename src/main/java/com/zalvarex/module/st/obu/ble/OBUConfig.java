/*
 * Holds each vendor's Bluetooth name prefixes. JYObuManager.checkBle matches a scanned device name
 * against jyDeviceName by case-insensitive prefix.
 */
package com.zalvarex.module.st.obu.ble;

public class OBUConfig {

    /**
     * 各厂商蓝牙设备名称前缀
     */
    public static final String[] wjDeviceName = new String[]{"WJ", "AldaRia"};

    public static final String[] jyDeviceName = new String[]{"GV_BT_WX", "GV"};

    public static final String[] jlDeviceName = new String[]{"JL", "SD", "JULI"};

    public static final String[] cgDeviceName = new String[]{"CG"};

    public static final String[] artcDeviceName = new String[]{"QLAT"};

    public static final String[] qfDeviceName = new String[]{"QLQF"};
}
