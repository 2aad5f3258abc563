/*
 * Receives the GATT events for the connection opened by ConnectThread and forwards them to
 * BleConnectService. A connect starts service discovery, after which the getService lookups in
 * writeData and enableTxNotification can succeed. A disconnect clears conflag, resets mtuSize and
 * calls closeGatt. Changed values and successful reads both go to handleNotifyData, which passes
 * TX data on to FrameCodec.
 */
package com.aldaria.etcble.frame;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;

import com.aldaria.etcble.constants.BuleCommonConstants;
import com.aldaria.etcble.util.LogUtil;

class GattCallback extends BluetoothGattCallback {
   final BleConnectService service;

   GattCallback(BleConnectService service) {
      this.service = service;
   }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                        int newState) {
        //newState为2表示已连接，为0表示已断开
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            LogUtil.info("-->@BleConnectService/onConnectionStateChange() 4.1 连接状态的改变 BluetoothGattCallback::STATE_CONNECTED");
            //发现服务 开启发现服务
            BuleCommonConstants.bluetoothGatt.discoverServices();

        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            BuleCommonConstants.conflag = false;
            LogUtil.warn("-->@BleConnectService/onConnectionStateChange() 4.1 连接状态的改变 BluetoothGattCallback::STATE_DISCONNECTED");
            BuleCommonConstants.mtuSize = 21;

            // Afterwards the shared GATT and device are null, so a new scan and connect are
            // needed, and a write in progress stops with -5.
            service.closeGatt();
        }
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic Characteristic) {

        // 执行到这里则表明具备通信链路

        service.handleNotifyData("onCharacteristicChanged", Characteristic);
        LogUtil.info("-->@BleConnectService/onCharacteristicRead ok");

    }

    @Override
    public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic Characteristic, int status) {
        LogUtil.info("-->@BleConnectService/onCharacteristicRead ok");
        // Failed reads are dropped; reads are requested through
        // BleConnectService.readCharacteristic.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // 执行到这里则表明具备通信链路
            service.handleNotifyData("onCharacteristicRead", Characteristic);
        }
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // mtuSize is set to 20 here and back to 21 on disconnect; a failed discovery leaves it
            // unchanged.
            BuleCommonConstants.mtuSize = 20;
            LogUtil.info("-->@BleConnectService/onServicesDiscovered status = BluetoothGatt.GATT_SUCCESS");
        } else {
            LogUtil.warn("-->@BleConnectService/onServicesDiscovered status != BluetoothGatt.GATT_SUCCESS");
        }
    }
}
