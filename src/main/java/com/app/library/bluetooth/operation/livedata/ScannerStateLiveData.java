/*
 * Holds the scanner state as mutable flags and posts itself as the value after every change.
 * Observers therefore read the current flags from this same object rather than from a snapshot
 * taken at posting time.
 */
package com.app.library.bluetooth.operation.livedata;

import androidx.lifecycle.LiveData;

/**
 * 扫描状态：是否正在扫描、是否扫描到设备、蓝牙与定位是否打开。每次变化把自身发布给观察者。
 */
public class ScannerStateLiveData extends LiveData<ScannerStateLiveData> {

    private boolean scanningStarted;
    private int scanningStartedCount;
    private boolean hasRecords;
    private boolean bluetoothEnabled;
    private boolean locationEnabled;

    public ScannerStateLiveData(boolean bluetoothEnabled, boolean locationEnabled) {
        this.bluetoothEnabled = bluetoothEnabled;
        this.locationEnabled = locationEnabled;
        // Posting in the constructor gives the first observer a value as soon as it attaches.
        postValue(this);
    }

    public void refresh() {
        postValue(this);
    }

    public void scanningStarted() {
        scanningStarted = true;
        // The count only grows. scanningStopped clears the flag but leaves the count, so a nonzero
        // count shows a scan has started at some point.
        scanningStartedCount++;
        postValue(this);
    }

    public void scanningStopped() {
        scanningStarted = false;
        postValue(this);
    }

    public void bluetoothEnabled() {
        bluetoothEnabled = true;
        postValue(this);
    }

    public synchronized void bluetoothDisabled() {
        bluetoothEnabled = false;
        // Turning Bluetooth off also clears hasRecords, so found records count as gone until
        // recordFound runs again.
        hasRecords = false;
        postValue(this);
    }

    public void setLocationEnabled(boolean enabled) {
        locationEnabled = enabled;
        postValue(this);
    }

    public void recordFound() {
        hasRecords = true;
        postValue(this);
    }

    public boolean isScanning() {
        return scanningStarted;
    }

    /**
     * 开始扫描的次数，0 表示还没有扫描过
     */
    public int getScanningStarted() {
        return scanningStartedCount;
    }

    public boolean hasRecords() {
        return hasRecords;
    }

    public boolean isBluetoothEnabled() {
        return bluetoothEnabled;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }
}
