/*
 * Runs for each LE scan result from the scan that startScan starts, and moves the service from
 * scanning to connecting. A matching device is stored in the shared bluetoothDevice and its name
 * in receivedData. The scan is then stopped, and connectDevice starts the GATT connection on
 * ConnectThread.
 */
package com.aldaria.etcble.frame;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.aldaria.etcble.constants.BuleCommonConstants;
import com.aldaria.etcble.util.LogUtil;

/**
 * Picks the first named device whose name contains "WJ" or "AldaRia", stops scanning and connects to
 * it.
 */
class ScanCallback implements BluetoothAdapter.LeScanCallback {
   final BleConnectService service;

    ScanCallback( BleConnectService service) {
      this.service = service;
   }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // Unnamed devices are skipped, which also keeps the contains checks below from running on
        // a null name.
        if (null != device.getName()) {
            LogUtil.info("bleService::device.getAddress():" + device.getAddress());
            LogUtil.info("bleService::device.getName():" + device.getName() );
            LogUtil.info("bleService::rssi:" + rssi );

            // 按设备名称识别目标设备，找到后停止扫描并连接
            if (device.getName().contains("WJ") || device.getName().contains("AldaRia")){
                BuleCommonConstants.receivedData = "";
                BuleCommonConstants.receivedData = device.getName();

                LogUtil.info("bleService::device.getAddress():" + device.getAddress());
                LogUtil.info("bleService::device.getName():" + BuleCommonConstants.receivedData );
                LogUtil.info("bleService::rssi:" + rssi );
                LogUtil.info("发现Acme设备");
                BuleCommonConstants.bluetoothDevice = device;

                BuleCommonConstants.bluetoothAdapter.stopLeScan(service.scanCallback);
                // Called on the scan callback's thread; it returns quickly because the GATT
                // connection itself is opened on ConnectThread.
                service.connectDevice();
            }
        }
    }
}
