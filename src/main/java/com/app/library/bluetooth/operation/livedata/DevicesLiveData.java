/*
 * Gathers scan results into a list with one entry per address and publishes a filtered copy to
 * observers. deviceDiscovered adds or updates an entry and reports whether the shown list may have
 * changed. applyFilter rebuilds the filtered list and posts it, so new entries appear only after
 * applyFilter runs. The three public methods synchronize on this instance.
 */
package com.app.library.bluetooth.operation.livedata;

import android.os.ParcelUuid;

import androidx.lifecycle.LiveData;

import com.app.library.bluetooth.operation.adapter.DiscoveredBluetoothDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import no.nordicsemi.android.support.v18.scanner.ScanResult;

/**
 * 扫描到的设备列表。applyFilter 按条件筛选后发布给观察者。
 */
public class DevicesLiveData extends LiveData<List<DiscoveredBluetoothDevice>> {

    private static final ParcelUuid FILTER_UUID = new ParcelUuid(UUID.fromString("0000FEE7-0000-1000-8000-00805f9b34fb"));
    private static final int FILTER_RSSI = -50;

    private final List<DiscoveredBluetoothDevice> devices = new ArrayList<>();
    private List<DiscoveredBluetoothDevice> filteredDevices = new ArrayList<>();
    private boolean filterUuidRequired;
    private boolean filterNearbyOnly;

    /**
     * @param filterUuidRequired 只保留广播 FEE7 服务的设备
     * @param filterNearbyOnly   只保留信号强于 -50dBm 的设备
     */
    public DevicesLiveData(boolean filterUuidRequired, boolean filterNearbyOnly) {
        this.filterUuidRequired = filterUuidRequired;
        this.filterNearbyOnly = filterNearbyOnly;
    }

    /**
     * 记录扫描结果，列表有变化时返回 true
     */
    public synchronized boolean deviceDiscovered(ScanResult result) {
        // With the UUID filter on, a result with no scan record, no service list or no FEE7
        // service is dropped before the list is searched.
        if (filterUuidRequired && (result.getScanRecord() == null || result.getScanRecord().getServiceUuids() == null
                || !result.getScanRecord().getServiceUuids().contains(FILTER_UUID))) {
            return false;
        }
        for (DiscoveredBluetoothDevice device : devices) {
            if (device.matches(result)) {
                device.update(result);
                // A known device returns true only if it is shown right now, because updating a
                // hidden device changes nothing observers see.
                return filteredDevices.contains(device);
            }
        }
        // New devices are added without the RSSI check and count as a change, even if applyFilter
        // will later hide them.
        devices.add(new DiscoveredBluetoothDevice(result));
        return true;
    }

    public synchronized void applyFilter() {
        List<DiscoveredBluetoothDevice> list = new ArrayList<>();
        for (DiscoveredBluetoothDevice device : devices) {
            // A device at exactly -50 stays in the list; one at -51 is left out.
            if (filterNearbyOnly && device.getRssi() < FILTER_RSSI) {
                continue;
            }
            list.add(device);
        }
        filteredDevices = list;
        // postValue delivers later on the main thread, so getFilteredDevices can return this list
        // before observers receive it.
        postValue(list);
    }

    public synchronized List<DiscoveredBluetoothDevice> getFilteredDevices() {
        return filteredDevices;
    }

}
