/*
 * Holds one scan result, filled through setters; toString prints all three fields, quoting name
 * and address, e.g. Device{deviceName='A', address='B', rssi=-60}.
 */
package com.lannovio.obusdk.data;

/**
 * 扫描到的蓝牙设备：名称、地址与信号强度。
 */
public class Device {
    private String deviceName;
    private String address;
    private int rssi;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    @Override
    public String toString() {
        return "Device{deviceName='" + deviceName + "', address='" + address + "', rssi=" + rssi + '}';
    }
}
