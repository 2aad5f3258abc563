/*
 * Wraps one scanned device. The device stays fixed while name and signal strength are refreshed
 * from each new scan result. Matching, equality and hash code all rest on the hardware address, so
 * two wrappers for the same address count as one device.
 */
package com.app.library.bluetooth.operation.adapter;

import android.bluetooth.BluetoothDevice;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * 扫描到的蓝牙设备：设备、广播名与最近一次信号强度。
 */
public class DiscoveredBluetoothDevice {

    private final BluetoothDevice device;
    private String name;
    private int rssi;

    /**
     * The constructor calls update so that name and rssi are filled from the first result.
     */
    public DiscoveredBluetoothDevice(ScanResult scanResult) {
        device = scanResult.getDevice();
        update(scanResult);
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getAddress() {
        return device.getAddress();
    }

    public String getName() {
        return name;
    }

    public int getRssi() {
        return rssi;
    }

    /**
     * 同一设备再次被扫描到时更新名称与信号强度；广播中没有名称时用设备名
     */
    public void update(ScanResult scanResult) {
        // Prefers the advertised name and falls back to the device's own name when the scan record
        // or its name is absent, so name can still end up null.
        name = scanResult.getScanRecord() != null && scanResult.getScanRecord().getDeviceName() != null
                ? scanResult.getScanRecord().getDeviceName() : device.getName();
        rssi = scanResult.getRssi();
    }

    /**
     * Compares against a raw ScanResult, which lets a list find the entry to update without
     * wrapping the result first.
     */
    public boolean matches(ScanResult scanResult) {
        return device.getAddress().equals(scanResult.getDevice().getAddress());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DiscoveredBluetoothDevice && device.getAddress().equals(((DiscoveredBluetoothDevice) o).getAddress());
    }

    @Override
    public int hashCode() {
        return device.getAddress().hashCode();
    }
}
