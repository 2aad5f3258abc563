/*
 * Process-wide static settings: the area code goes straight into BleApi's static flag, and the
 * last bonded device's name and address are kept here.
 */
package com.lannovio.obusdk.manage;

/**
 * 绑定设备的配置：设备所属区域（决定 UUID 与通讯协议）与最近连接成功的设备。
 */
public class ConfigFile {
    public static String bondDeviceName;
    public static String bondDeviceAddress;

    /**
     * 0 通用、1/3 贵州、2 广东、4 江西、5/6 无微信帧头
     */
    public static void setBondDeviceArea(int area) {
        // The value is stored in a static field, so it applies to the whole process rather than to
        // any one instance.
        BleApi.mAreaFlag = area;
    }

    public static void setBondDevice(String name, String address) {
        bondDeviceName = name;
        bondDeviceAddress = address;
    }
}
