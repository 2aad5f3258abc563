/*
 * Manages the BLE link to one peripheral through static state in BuleCommonConstants (adapter,
 * selected device, GATT handle, flags), which it shares with ScanCallback, ConnectThread and
 * GattCallback. startScan powers the adapter and starts scanning. ScanCallback then selects a
 * device and calls connectDevice, which starts ConnectThread to open the GATT, with GattCallback
 * receiving its events. Once services are discovered, enableTxNotification subscribes to the TX
 * characteristic, and incoming values pass through handleNotifyData to FrameCodec. writeData sends
 * outgoing bytes to the RX characteristic in 20-byte chunks, and closeGatt tears the shared state
 * down on disconnect or destroy.
 */
package com.aldaria.etcble.frame;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.aldaria.etcble.bean.ServiceStatus;
import com.aldaria.etcble.constants.BuleCommonConstants;
import com.aldaria.etcble.util.LogUtil;
import com.aldaria.etcble.util.HexUtil;

import java.util.UUID;

/**
 * BLE连接服务：扫描、连接设备并收发数据
 */
public class BleConnectService extends Service {
    // 单次写入特征值的最大字节数
    public final static int CHUNK_SIZE 							= 20;
    /**
     * The peripheral's service: RX_CHAR_UUID is the characteristic that writeData writes to, and
     * TX_CHAR_UUID is the one whose values handleNotifyData accepts.
     */
    public static UUID RX_SERVICE_UUID = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    public static UUID RX_CHAR_UUID    = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");
    public static UUID TX_CHAR_UUID    = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");

    /**
     * Standard Client Characteristic Configuration descriptor (0x2902); enableTxNotification
     * writes it to make the peripheral start sending indications.
     */
    public static final UUID CLIENT_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * The same instance is passed to startLeScan here and to stopLeScan in ScanCallback, because
     * Android stops only the scan registered with that callback object.
     */
    BluetoothAdapter.LeScanCallback scanCallback = new ScanCallback(this);

    /**
     * ConnectThread hands this to connectGatt, so every GATT event for the connection arrives
     * there.
     */
    final BluetoothGattCallback gattCallback = new GattCallback(this);

    /**
     * 记录扫描到的新设备
     */
    private void addScannedDevice(BluetoothDevice device, int rssi) {
        // Devices are matched by address against the shared deviceList, so a device reported many
        // times during a scan is added only once.
        boolean newDevice = true;
        for (BluetoothDevice listDev : BuleCommonConstants.deviceList) {
            if (listDev.getAddress().equals(device.getAddress())) {
                newDevice = false;
                break;
            }
        }
        if (newDevice) {
            // Only an exact name match selects the device for connectDevice; every new device is
            // still appended below, whatever its name.
            if ("AldaRia".equals(device.getName())){
                LogUtil.info("bleService::device.getAddress():" + device.getAddress());
                LogUtil.info("bleService::device.getName():" + device.getName() );
                LogUtil.info("bleService::rssi:" + rssi );
                LogUtil.info("发现Acme设备");
                BuleCommonConstants.bluetoothDevice = device;
            }
            BuleCommonConstants.deviceList.add(device);
            LogUtil.info("bleService::device.getAddress():" + device.getAddress());
            LogUtil.info("bleService::device.getName():" + device.getName() );
            LogUtil.info("bleService::rssi:" + rssi );
            LogUtil.info("新添设备");
        }
    }
    /**
     * 处理从特征值收到的蓝牙数据
     * @param action  : 触发的回调名称
     * @param Characteristic : 收到数据的特征值
     */
    void handleNotifyData(String action, BluetoothGattCharacteristic Characteristic) {
        byte[] wJnotifyBytes = null;

        // Values from any other characteristic, or a null value, are dropped and never reach
        // FrameCodec.
        if (TX_CHAR_UUID.equals(Characteristic.getUuid())) {//读取来自于txChar的数据
            wJnotifyBytes = Characteristic.getValue();
        }
        if (wJnotifyBytes == null) {
            return;
        }
        int dataLength = wJnotifyBytes.length;

        LogUtil.info("接收到的蓝牙数据："+ HexUtil.bytesToHex(wJnotifyBytes));
        FrameCodec.receiveData(wJnotifyBytes,dataLength);
    }
    /**
     * 发送bleRxChar数据
     * @param oBuffer  : 写数据的buffer
     * @return
     * 0：操作成功
     * -1：数据为null
     * -2：mBluetoothGatt为null
     * -3：RxService为null
     * -4：RxChar为null
     * -5：mBluetoothGatt为null
     * -6：重发次数用尽
     */
    public int writeData(byte[] oBuffer) {
        LogUtil.info("writeRXCharacteristic begin");

        // 必须首先判断传过来的数据是否有效，然后才能调用
        int mLen = oBuffer.length;
        // An empty array returns -1 before any GATT lookup is made.
        if (mLen <= 0) {
            LogUtil.warn("writeRXCharacteristic stop:byte[] value = null");
            return -1;
        }

        if (BuleCommonConstants.bluetoothGatt == null) {
            LogUtil.warn("writeRXCharacteristic stop:bleCommonVariable.mBluetoothGatt = null");
            return -2;
        }

        // getService only finds the service after discovery has finished in GattCallback, so a
        // write before that returns -3.
        BluetoothGattService RxService = BuleCommonConstants.bluetoothGatt.getService(RX_SERVICE_UUID);
        if (RxService == null) {
            LogUtil.warn("writeRXCharacteristic stop:RxService = null");
            return -3;
        }

        // Get RX BluetoothGattCharacteristic
        BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(RX_CHAR_UUID);
        if (RxChar == null) {
            LogUtil.warn("writeRXCharacteristic stop:RxChar = null");
            return -4;
        }

        int pos = 0;
        int nReSendTime = 3;

        // Each pass sends chunk number pos, whose length is CHUNK_SIZE or whatever remains. For
        // example, 45 bytes go out as 20, 20 and 5, and the loop ends once pos * 20 reaches 45 at
        // pos 3.
        do {
            // if in this turn there's more than 20bytes of data yet to go
            int tmpBufferLen = mLen - (pos * BleConnectService.CHUNK_SIZE) >= BleConnectService.CHUNK_SIZE ? BleConnectService.CHUNK_SIZE : mLen - (pos * BleConnectService.CHUNK_SIZE);

            if (tmpBufferLen <= 0) {
                break;
            }

            byte[] tmpBuffer = new byte[tmpBufferLen];
            for (int i = 0; i < tmpBufferLen; i++) {
                tmpBuffer[i] = oBuffer[pos * BleConnectService.CHUNK_SIZE + i];
            }

            // pos advances before the write so that a failed write can step it back and resend the
            // same chunk.
            pos++;
            boolean status = false;

            RxChar.setValue(tmpBuffer);

            // Checked again for each chunk because GattCallback's disconnect handling nulls
            // bluetoothGatt through closeGatt, which can happen partway through a multi-chunk
            // write and gives -5.
            if (BuleCommonConstants.bluetoothGatt == null){
                LogUtil.warn("writeRXCharacteristic stop:bleCommonVariable.mBluetoothGatt = null");
                return -5;
            }

            LogUtil.info("发送的蓝牙数据:"+ HexUtil.bytesToHex(oBuffer));
            status = BuleCommonConstants.bluetoothGatt.writeCharacteristic(RxChar);

            LogUtil.info("writeCharacteristic(RxChar) status = " + status);
            // writeCharacteristic returns false when the write could not be started. The chunk is
            // then retried after a 100 ms pause, and three failures in a row on one chunk return
            // -6, with the earlier chunks already sent.
            if (status == false) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                pos--;
                nReSendTime--;
                LogUtil.info("writeRXCharacteristic nReSendTime = " + nReSendTime);
            } else {
                // 每个数据块重新计算重发次数
                nReSendTime = 3;
            }

            if (nReSendTime <= 0) {
                LogUtil.warn("writeRXCharacteristic stop:nReSendTime < 0");
                return -6;
            }

        } while (mLen > pos * BleConnectService.CHUNK_SIZE);

        LogUtil.info("writeRXCharacteristic success");

        // 0 means the write of every chunk was accepted locally; write completion callbacks are
        // not awaited here.
        return 0;
    }
    public void startScan(){
        LogUtil.info("-->@BleConnectService/scanBleDevice()" + Thread.currentThread().getName());

        // The adapter is fetched lazily into shared state; connectDevice clears it on failure, so
        // the next call fetches it again.
        if (BuleCommonConstants.bluetoothAdapter == null) {
            BuleCommonConstants.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // enable() only starts switching the adapter on. The 5 s sleep blocks the caller so that
        // startLeScan runs on a powered adapter. Scan results arrive in ScanCallback.
        if (BuleCommonConstants.bluetoothAdapter.isEnabled() == false) {
            LogUtil.info("connectDevice Enable mBluetoothAdapter");
            BuleCommonConstants.bluetoothAdapter.enable();
            try {
                Thread.sleep(5000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        BuleCommonConstants.bluetoothAdapter.startLeScan(scanCallback);
        LogUtil.info("Runing :: Do scanLeDevice...");
    }
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        // Does nothing without an adapter and a GATT; the value arrives asynchronously in
        // GattCallback.onCharacteristicRead.
        if ((BuleCommonConstants.bluetoothAdapter == null) || (BuleCommonConstants.bluetoothGatt == null)) {
            return;
        }
        BuleCommonConstants.bluetoothGatt.readCharacteristic(characteristic);
    }
    public ServiceStatus connectDevice() {
        ServiceStatus status = new ServiceStatus();
        // -1 is the default code; the paths below replace it with 10001 (no device selected),
        // 10002 (connect failed) or 0.
        status.setServiceCode(-1);
        LogUtil.info("/************************Runing::Do connectDevice() begin!**************/");

        // Clears the disconnect-pending flag so that disconnect works again for this new
        // connection.
        BuleCommonConstants.connecting = false;
        if (BuleCommonConstants.bluetoothAdapter == null) {
            BuleCommonConstants.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
        // activate Bluetooth-Adapter
        if (BuleCommonConstants.bluetoothAdapter.isEnabled() == false) {
            BuleCommonConstants.bluetoothAdapter.enable();
            Log.v("wjjar.log", "Runing::Enable BluetoothAdapter!");
        }
        if (BuleCommonConstants.bluetoothDevice == null) {
            status.setServiceCode(10001);
            status.setServiceInfo("Error::BluetoothDevice null!");
            Log.v("acmeble", "获取远程蓝牙设备失败服务中！");
            return status;
        }
        else {
            Log.v("wjjar.log", "获取acme设备");
        }

        // 连接不成功时清空适配器和设备
        if (connect() != 0) {
            status.setServiceCode(10002);
            status.setServiceInfo("Error:Do WJVariables.mService.connect() fail!");
            BuleCommonConstants.bluetoothAdapter = null;
            BuleCommonConstants.bluetoothDevice = null;
            Log.v("wjjar.log", "Error::Do WJVariables.mService.connect() fail!");
            return status;
        }
        // Success here only means ConnectThread was started; the link state is reported later
        // through GattCallback.
        Log.v("wjjar.log", "Runing::Do WJVariables.mService.connect() success!");

        // 连接成功
        status.setServiceCode(0);
        status.setServiceInfo("connectDevice success!");
        Log.v("wjjar.log", "Runing::Do connectDevice() end!");
        return status;

    }
    public int connect() {

        // connectGatt needs the shared context, so without it no thread starts and -1 is returned,
        // which connectDevice turns into 10002.
        if (BuleCommonConstants.context != null) {
            // The GATT opens on a new thread, so 0 is returned before bluetoothGatt has been
            // assigned.
            new ConnectThread(this).start();
            return 0;
        } else {
            LogUtil.warn("Error :: Do BleService.java-->connect() ,BuleCommonConstants.mContext = null");
            return -1;
        }
    }

    public void disconnect() {
        // connecting doubles as a disconnect-pending flag: after one request, further calls do
        // nothing until connectDevice clears it. The GATT itself is closed in GattCallback on
        // STATE_DISCONNECTED.
        if ((BuleCommonConstants.bluetoothAdapter == null)
                || (BuleCommonConstants.bluetoothGatt == null)
                ||BuleCommonConstants.connecting == true) {
            return;
        }
        BuleCommonConstants.bluetoothGatt.disconnect();
        BuleCommonConstants.connecting = true;
    }

    /*
     * 	0：执行成功
     * 	-1：RxService为null
     *	-2：TxChar为null
     * */
    public int enableTxNotification() {
        int ret = 0;
        // Requires service discovery to have finished; before that getService returns null and the
        // method returns -1.
        BluetoothGattService RxService = BuleCommonConstants.bluetoothGatt.getService(RX_SERVICE_UUID);
        if (RxService == null) {
            LogUtil.warn("-->@BleConnectService/enableTXNotification() RxService is null");
            return -1;
        }

        //这里的Tx和Rx是针对手机APP来说的
        BluetoothGattCharacteristic TxChar = RxService.getCharacteristic(TX_CHAR_UUID);
        if (TxChar == null) {
            LogUtil.warn("-->@BleConnectService/enableTXNotification() TxChar is null");
            return -2;
        }

        //采用enableIndication模式（带回复）
        BuleCommonConstants.bluetoothGatt.setCharacteristicNotification(TxChar,true);
        // setCharacteristicNotification only lets Android deliver values locally, and the
        // peripheral starts sending only after this descriptor write. The write's outcome is not
        // checked, so 0 is returned as soon as it is issued.
        BluetoothGattDescriptor descriptor = TxChar.getDescriptor(CLIENT_CONFIG_DESCRIPTOR_UUID);
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        BuleCommonConstants.bluetoothGatt.writeDescriptor(descriptor);

        return ret;
    }
    public void closeGatt() {
        try {
            // Returns early when no GATT exists, so a second call from GattCallback or onDestroy
            // does nothing.
            if (BuleCommonConstants.bluetoothGatt == null) return;
            BuleCommonConstants.bluetoothGatt.close();
            BuleCommonConstants.bluetoothGatt = null;
            // With the device cleared, a new scan must select one before connectDevice can succeed
            // again.
            BuleCommonConstants.bluetoothDevice = null;
            BuleCommonConstants.bleHandler = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the callbacks reach this service through the reference they
        // receive at construction.
        return null;
    }

    @Override
    public void onDestroy() {
        // Closing the GATT first releases the connection before the service goes away.
        closeGatt();
        super.onDestroy();
    }
}
