/*
 * Runs one Bluetooth Low Energy link to an on-board unit as a bound Android service. It scans,
 * connects with a limited number of internal retries, discovers services, picks the service and
 * characteristic UUIDs from BleApi.mAreaFlag and the services actually found, and enables
 * notifications so incoming bytes reach BleApi.ringWrite. Link and card events go out as local
 * broadcasts and to optional listener callbacks. Card and device operations are handed to BleApi,
 * InterfaceApi or a per-area protocol class, and only while mConnectionState is STATE_CONNECTED. A
 * single polling thread, steered by the bits of mCheckFlag, watches card insertion, tamper state
 * and the flashing light. Expected order: initialize, startDiscovery, connect, then wait for
 * ACTION_GATT_SERVICES_DISCOVERED before sending commands.
 */
package com.lannovio.obusdk.manage;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannovio.obusdk.data.CardConsumeRecord;
import com.lannovio.obusdk.data.CardInformation;
import com.lannovio.obusdk.data.CardOwner;
import com.lannovio.obusdk.data.CardTransactionRecord;
import com.lannovio.obusdk.data.CreditForLoadResult;
import com.lannovio.obusdk.data.Device;
import com.lannovio.obusdk.user.callback.ObuDisconnectCallback;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

/**
 * Callers reach this instance through LocalBinder, so every public method runs in the caller's
 * process, and the GATT callbacks arrive on Bluetooth binder threads.
 */
public class BlueToothService extends Service implements BlueToothManageInterface {
    private final static String TAG = BlueToothService.class.getSimpleName();

    /**
     * These actions are sent with LocalBroadcastManager, so only receivers in the same process see
     * them; those that carry a payload put it as a String under EXTRA_DATA.
     */
    public static final String ACTION_GATT_CONNECTED           = "com.bluetooth.manage.ACTION_GATT_CONNECTED";
    public static final String ACTION_GATT_DISCONNECTED        = "com.bluetooth.manage.ACTION_GATT_DISCONNECTED";
    public static final String ACTION_GATT_SERVICES_DISCOVERED = "com.bluetooth.manage.ACTION_GATT_SERVICES_DISCOVERED";
    public static final String ACTION_DATA_AVAILABLE           = "com.bluetooth.manage.ACTION_DATA_AVAILABLE";
    public static final String EXTRA_DATA                      = "com.bluetooth.manage.EXTRA_DATA";
    public static final String DEVICE_DOES_NOT_SUPPORT_UART    = "com.bluetooth.manage.DEVICE_DOES_NOT_SUPPORT_UART";

    public static final String ACTION_FIND_DEVICE              = "com.bluetooth.manage.ACTION_FIND_DEVICE";
    public static final String ACTION_NOT_FIND_DEVICE          = "com.bluetooth.manage.ACTION_NOT_FIND_DEVICE";
    public static final String ACTION_STOP_FLASH               = "com.bluetooth.manage.ACTION_STOP_FLASH";
    public static final String ACTION_CARD_CHANGE              = "com.bluetooth.manage.ACTION_CARD_CHANGE";
    public static final String ACTION_TAMPER_CHANGE            = "com.bluetooth.manage.ACTION_TAMPER_CHANGE";

    public static final String ACTION_START_SCAN               = "com.bluetooth.manage.ACTION_START_SCAN";
    public static final String ACTION_STOP_SCAN                = "com.bluetooth.manage.ACTION_STOP_SCAN";

    public static final String RSSI_DATA                       = "com.bluetooth.manage.RSSI_DATA";

    /**
     * Every card and command method below refuses work unless mConnectionState equals
     * STATE_CONNECTED. Within this class that value is set only in onDescriptorWrite.
     */
    public static final int STATE_DISCONNECTED      = 0;
    public static final int STATE_CONNECTING        = 1;
    public static final int STATE_CONNECTED         = 2;
    public        int mConnectionState = BlueToothService.STATE_DISCONNECTED;

    private BluetoothAdapter        mBluetoothAdapter;
    /**
     * connect sets this address and close clears it. The retry path in onConnectionStateChange
     * puts it back so that setBondDevice can persist the device.
     */
    public  static String           mBluetoothDeviceAddress;
    private String                  mBluetoothDeviceName;
    private BluetoothGatt           mBluetoothGatt;
    /**
     * Kept from the last connect call so that onConnectionStateChange can reopen a GATT link to
     * the same device without a new lookup.
     */
    BluetoothDevice device;
    /**
     * Created by initialize; setScanDevice, getScanResult and the scan callback all dereference
     * it, so initialize must run first.
     */
    private BleScanResult mScanResults;
    /**
     * Scan timeout in milliseconds. It is read when scanLeDevice posts stopScanThread, so it must
     * be set before a scan starts.
     */
    private long mScanPeriod = 10*1000;
    /**
     * A no-argument Handler binds to the looper of the thread that constructs the service, so
     * stopScanThread runs on that thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Guards against starting a scan twice or stopping one twice, which also keeps
     * ACTION_STOP_SCAN to one broadcast per scan.
     */
    private boolean mScanning = false;

    /**
     * Polling delay in milliseconds shared by every check in ThreadInterrupt; only checkCard
     * changes it.
     */
    private int mCheckInterval = 1000;
    /**
     * The single worker that serves all the check bits; checkCard, checkTamper and checkFlash
     * create a new one only when mCheckFlag moves from zero to a single bit.
     */
    private Thread checkThread = null;
    // 检测标志位：bit0检测插拔卡，bit1检测拆卸状态，bit2检测闪灯
    private volatile int mCheckFlag = 0;
    /**
     * Set to true at the start of connect and back to false after a successful characteristic
     * write.
     */
    private boolean isConnecting = false;
    private OnObuActionListener mObuActionListener = null;
    private OnObuFlashLedListener mObuFlashLedListener = null;
    private OnCardCheckListener mCardCheckListener = null;
    private boolean isConnectGatt = true;   //是否自动重连，true为重连，false不重连
    /**
     * Number of internal reconnect attempts left. Each failed connection attempt before
     * STATE_CONNECTED uses one.
     */
    private int reConnectNum = 2;

    /**
     * Static, so one callback serves every service instance; it is invoked on every path that ends
     * in STATE_DISCONNECTED.
     */
    public static ObuDisconnectCallback mObuDisconnectCallback;

    /**
     * Returns the live service object to an in-process binder, which is how clients call the
     * public methods directly.
     */
    public class LocalBinder extends Binder {
        public BlueToothService getService() {
            return BlueToothService.this;
        }
    }

    /**
     * Stores the area through ConfigFile, then chooses the UUID triple from BleApi.mAreaFlag as it
     * stands afterwards, not from the Area argument. Flags 2, 3 and 4 share one set, 5 and 6 each
     * have their own, and any other value (0, 1 and anything else) falls back to the same set as
     * the static defaults. The UUIDs are static, so enableRxNotification, writeTxCharacteristic
     * and the characteristic broadcast all see the new values.
     */
    public void setBondDeviceArea(int Area){
        ConfigFile.setBondDeviceArea(Area);
        if (BleApi.mAreaFlag == 2 || BleApi.mAreaFlag == 3 || BleApi.mAreaFlag == 4) {
            SERVICE_UUID  = UUID.fromString("0000FEE7-0000-1000-8000-00805f9b34fb");
            WRITE_UUID    = UUID.fromString("0000FEC7-0000-1000-8000-00805f9b34fb");
            READ_UUID     = UUID.fromString("0000FEC8-0000-1000-8000-00805f9b34fb");
        } else if(BleApi.mAreaFlag == 5){
            SERVICE_UUID  = UUID.fromString("0000FF16-0000-1000-8000-00805f9b34fb");
            WRITE_UUID    = UUID.fromString("0000FEC5-0000-1000-8000-00805f9b34fb");
            READ_UUID     = UUID.fromString("0000FEC6-0000-1000-8000-00805f9b34fb");
        }else if(BleApi.mAreaFlag == 6){
            SERVICE_UUID  = UUID.fromString("0000FF15-0000-1000-8000-00805f9b34fb");
            WRITE_UUID    = UUID.fromString("0000FEC5-0000-1000-8000-00805f9b34fb");
            READ_UUID     = UUID.fromString("0000FEC6-0000-1000-8000-00805f9b34fb");
        } else {
            SERVICE_UUID  = UUID.fromString("0000FF12-0000-1000-8000-00805f9b34fb");
            WRITE_UUID    = UUID.fromString("0000FF01-0000-1000-8000-00805f9b34fb");
            READ_UUID     = UUID.fromString("0000FF02-0000-1000-8000-00805f9b34fb");
        }
        MyUtil.writeLog("BleApi.mAreaFlag = "+BleApi.mAreaFlag);
    }

    /**
     * 查找存在的UUID,确定设备的属性
     */
    private int findDeviceArea(){
        // Builds a bitmask from the discovered services: 0x01 when the FF12 service is present and
        // 0x02 when FEE7 is present. A device exposing both gives 3, and a device exposing
        // neither, or one with no GATT object, gives 0. Each service sets at most one bit because
        // of the else-if.
        int  mArea = 0;
        List<BluetoothGattService> gattServices = getSupportedGattServices();
        if (gattServices == null) return 0;

        //查找的UUID
        UUID GZServices         = UUID.fromString("0000FEE7-0000-1000-8000-00805f9b34fb");
        UUID DJServices         = UUID.fromString("0000FF12-0000-1000-8000-00805f9b34fb");

        for (BluetoothGattService gattService : gattServices) {
            MyUtil.writeLog("UUID = "+gattService.getUuid());
            if(gattService.getUuid().equals(GZServices)){
                mArea = mArea | 0x02;
            } else if(gattService.getUuid().equals(DJServices)){
                mArea = mArea | 0x01;
            }
        }
        Log.e(TAG,"findDeviceArea-"+mArea);
        MyUtil.writeLog("findDeviceArea:"+mArea);
        return mArea;
    }

    //选择合适的接口
    private void selectDeviceArea(){
        // First applies the stored area so the UUIDs match it, then probes the real services. It
        // corrects only two mismatches. For example, a stored flag 2 with a probe result of 1
        // (FF12 only) calls setBondDeviceArea(1), and a stored flag 1 with a result of 2 calls
        // setBondDeviceArea(2). A result of 0 or 3, or any other stored flag, keeps the first
        // choice.
        int areaFlag = 0;
        MyUtil.writeLog("selectDeviceArea:  BleApi.mAreaFlag-"+BleApi.mAreaFlag);
        setBondDeviceArea(BleApi.mAreaFlag);
        areaFlag = findDeviceArea();
        if(areaFlag == 0)   return;
        MyUtil.writeLog("selectDeviceArea:  areaFlag-"+areaFlag);
        if(areaFlag == 1){
            if(BleApi.mAreaFlag == 2){
                setBondDeviceArea(1);
            }
        }
        if(areaFlag == 2){
            if(BleApi.mAreaFlag == 1){
                setBondDeviceArea(2);
            }
        }
        MyUtil.writeLog("Area = "+BleApi.mAreaFlag);
    }

    /**
     * 枚举出所有的UUID
     */
    private void listAllServices(){
        // Logs only the UUID of each discovered service. With no GATT object it returns without
        // writing anything.
        List<BluetoothGattService> gattServices = getSupportedGattServices();
        if (gattServices == null) return;
        MyUtil.writeLog("list all services:");
        for (BluetoothGattService gattService : gattServices) {
            MyUtil.writeLog("UUID = "+gattService.getUuid());
        }
    }

    /**
     * Exposes a GATT callback handler that broadcasts resulting actions to the activity that binds this service.
     *
     * The GATT callback handler typically performs some initial parsing of the data received (for example,
     * reading data from a characteristic and representing it as a string) and then send that data to the activity
     * via a broadcast intent.
     *
     * gatt :表示值已经更新的gatt数据库；
     * characteristic :表示更新后的characteristic；
     * status: BluetoothGatt.GATT_SUCCESS（0）表示更新成功，其它失败。
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        // Every handler works on the field mBluetoothGatt rather than the gatt argument, so the
        // field must still point at the live connection when a callback arrives.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // On a successful connect it waits 100 ms, announces the connection, starts service
            // discovery and persists the device. The rest of the setup continues in
            // onServicesDiscovered.
            if(status == BluetoothGatt.GATT_SUCCESS){
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    MyUtil.delayms(100);
                    broadcastUpdate(ACTION_GATT_CONNECTED);
                    MyUtil.writeLog("STATE_CONNECTED");
                    //开始搜索，如果找不到可能是mac地址无效
                    MyUtil.writeLog("Attempting to start service discovery:" + mBluetoothGatt.discoverServices());
                    setBondDevice();// 把该设备绑定到本地
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    // On a clean disconnect the BleApi handle is cleared before close, so protocol
                    // code stops using the GATT object that close is about to release.
                    MyUtil.writeLog("STATE_DISCONNECTED");
                    BleApi.setHandle(null);
                    close();
                    if(mObuDisconnectCallback != null){//主动断开回到接口
                        mObuDisconnectCallback.onDisconnected();
                    }
                    mConnectionState = BlueToothService.STATE_DISCONNECTED;
                    broadcastUpdate(ACTION_GATT_DISCONNECTED); //蓝牙已经断开连接
                }
            }else {
                // A non-success status means the link failed. If mConnectionState had not yet
                // reached STATE_CONNECTED, the connection attempt itself failed and may be
                // retried. With reConnectNum at 2, the first failure retries and leaves 1, the
                // second retries and leaves 0, and the third is reported as a disconnect.
                BleApi.setHandle(null);
                close();
                MyUtil.writeLog("mConnectionState:"+mConnectionState);
                if(mConnectionState != BlueToothService.STATE_CONNECTED){
                    if(reConnectNum > 0 && isConnectGatt == true){
                        reConnectNum --;
                        MyUtil.writeLog("sdk内部重连");
                        // close() has already cleared mBluetoothDeviceAddress, so it is restored
                        // here for setBondDevice on a link that is reopened.
                        mBluetoothDeviceAddress = device.getAddress();
                        mBluetoothGatt = device.connectGatt(BlueToothService.this, false, mGattCallback);
                    }else {
                        if(mObuDisconnectCallback != null){
                            mObuDisconnectCallback.onDisconnected();
                        }
                        mConnectionState = BlueToothService.STATE_DISCONNECTED;
                        broadcastUpdate(ACTION_GATT_DISCONNECTED); //蓝牙已经断开连接
                    }
                }else {
                    if(mObuDisconnectCallback != null){//被动断开回到接口
                        mObuDisconnectCallback.onDisconnected();
                    }
                    mConnectionState = BlueToothService.STATE_DISCONNECTED;
                    broadcastUpdate(ACTION_GATT_DISCONNECTED); //蓝牙已经断开连接
                }
            }
        }

        //当对该BLE设备进行服务发现则回调此方法
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // The order matters here. selectDeviceArea must set SERVICE_UUID, WRITE_UUID and
            // READ_UUID before enableRxNotification looks them up, and BleApi receives the handle
            // only after notifications have been requested.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "Connected to GATT server.");
                MyUtil.writeLog("onServicesDiscovered success");
                //选择合适的接口
                selectDeviceArea();
                enableRxNotification();
                BleApi.setHandle(mBluetoothGatt);
            } else {
                MyUtil.writeLog("onServicesDiscovered received: " + status);
            }
        }

        //当对该BLE设备的一个特定描述进行读写成功才会回调
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // The result of readCharacteristic arrives here and is only logged; no data is
            // forwarded.
            MyUtil.writeLog("onCharacteristicRead");
        }

        //当该BLE设备的一个特定描述通知是使能则回调此方法
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Notifications and indications from the device land here and go through the
            // characteristic form of broadcastUpdate, which acts only on READ_UUID.
            MyUtil.writeLog("onCharacteristicChanged");
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
        }

        //发现和写入一个描述符时会调用该回调函数
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // This is the last setup step. For area flags 0, 5 and 6 it marks the link
            // STATE_CONNECTED and sends ACTION_GATT_SERVICES_DISCOVERED; for other flags this
            // callback changes neither. A failed write disconnects, and the outcome is reported
            // through onConnectionStateChange.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                MyUtil.writeLog("onDescriptorWrite: success");
                if(BleApi.mAreaFlag == 0 || BleApi.mAreaFlag == 5 || BleApi.mAreaFlag == 6){
                    mConnectionState = BlueToothService.STATE_CONNECTED;
                    broadcastUpdate(ACTION_GATT_SERVICES_DISCOVERED);// 状态声明接收
                }
            }else {
                MyUtil.writeLog("onDescriptorWrite: fail");
                mBluetoothGatt.disconnect();  //写入失败，断开连接
            }
        }

        //发现和读取一个描述符时会调用该回调函数
        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Only logs, and only on success.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                MyUtil.writeLog("onDescriptorRead");
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A successful write tells BleApi that the frame has been sent, which is how writes
            // from writeTxCharacteristic complete. A failed write is logged and nothing more.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                MyUtil.writeLog("onCharacteristicWrite: success");
                Log.e(TAG,"onCharacteristicWrite: success");
                BleApi.SendDataSuccess();   //发送成功回调标志
                isConnecting = false;
            }else {
                MyUtil.writeLog("onCharacteristicWrite: fail");
                Log.e(TAG,"onCharacteristicWrite: fail");
            }
        }

        // Answers getRssi. The RSSI is broadcast as a decimal string under RSSI_DATA without
        // checking status.
        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status){  //接受RSSI值
            String intents = Integer.toString(rssi);
            broadcastUpdate(RSSI_DATA,intents);
        }
    };

    /**
     * 发送本地广播通知状态
     * @param action String - status
     */
    public void broadcastUpdate(final String action) {
        // Sends an intent that carries only the action, within the app process.
        final Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);//局部广播
    }

    /**
     * 主要接收其GATT的回调处理函数
     * @param action        BLE连接状态 - status
     * @param characteristic    characteristic
     */
    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        // Hands every non-empty frame from the read characteristic to BleApi.ringWrite and turns
        // four of its return codes into broadcasts: 3 and 4 give ACTION_CARD_CHANGE "1" and "0",
        // and 5 and 6 give ACTION_TAMPER_CHANGE "1" and "0". Any other return code sends nothing.
        if (READ_UUID.equals(characteristic.getUuid())) {
            final byte[] rec_data = characteristic.getValue();  //储存的返回的数据
            MyUtil.writeLog("蓝牙设备返回数据："+MyUtil.binToHex(rec_data,0,rec_data.length));
            if (rec_data != null && rec_data.length>0) {
                int ret = BleApi.ringWrite(rec_data);
                if(ret == 3){//上电
                    broadcastUpdate(ACTION_CARD_CHANGE,"1");
                }else if(ret == 4){//下电
                    broadcastUpdate(ACTION_CARD_CHANGE,"0");
                }
                else if(ret == 5){   //保密机拆卸
                    broadcastUpdate(ACTION_TAMPER_CHANGE,"1");
                }
                else if(ret == 6){   //保密机恢复
                    broadcastUpdate(ACTION_TAMPER_CHANGE,"0");
                }
            }
        }
    }

    /**
     * 发送带附加字符串的本地广播
     * @param action    广播动作
     * @param command   附加数据
     */
    private void broadcastUpdate(final String action,final String command){
        // Puts the command string under EXTRA_DATA; receivers of the find, card, tamper, flash and
        // RSSI actions read it from there.
        final Intent intent = new Intent(action);
        intent.putExtra(EXTRA_DATA,command);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Every bind gets the same LocalBinder instance.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    /**
     * Returns the superclass result, so onRebind is not requested.
     */
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * A single binder instance created with the service; onBind returns it.
     */
    private final IBinder mBinder = new LocalBinder();


    /**
     *  初始化获得默认的BluetoothAdapter并创建扫描结果
     * @return true初始化成功，false获取BluetoothAdapter失败
     */
    @Override
    public boolean initialize() {
        // Fails only when the platform has no default adapter. On success it creates a fresh
        // result store, which drops the devices from any earlier scan.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return false;
        }
        mScanResults=new BleScanResult();
        return true;
    }

    /**
     * 连接成功时把该设备保存到本地，数据是MAC地址
     */
    private void setBondDevice(){
        // Returns quietly when no address is stored, for example after close has cleared it.
        // Otherwise it re-resolves the device and saves both the name and the address through
        // ConfigFile; the name stays available from getLinkDeviceName.
        if (mBluetoothDeviceAddress == null) {
            return;
        }
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(mBluetoothDeviceAddress);
        if(device == null){
            Log.w(TAG, "Device not found.  Unable to connect.");
            return;
        }
        mBluetoothDeviceAddress = device.getAddress();
        mBluetoothDeviceName = device.getName();
        ConfigFile.setBondDevice(mBluetoothDeviceName,mBluetoothDeviceAddress);
    }

    /**
     * Passes the name filter on to the scan result store; how it filters is decided there.
     */
    public void setScanDevice(String deviceName) {
        mScanResults.setScanDevice(deviceName);
    }

    //扫描外围设备列表
    public boolean getScanResult(List<Device> deviceList) {
        // Fills the caller's list from the scan results; the boolean is passed back unchanged.
        return mScanResults.getJYJLDeviceList(deviceList);
    }

    /**
     * 开始或停止扫描BLE设备
     * @param enable    扫描状态
     */
    private void scanLeDevice(final boolean enable) {
        // When starting, it posts the timeout before starting the scan and clears old results, so
        // each scan reports only what it finds itself. When stopping, it removes the pending
        // timeout so that a later stopScanThread cannot act on the next scan.
        if (enable) {
            if (mScanning == true) return;
            //扫描一段时间后自动停止扫描
            mHandler.postDelayed(stopScanThread, mScanPeriod);
            // 在运行开始扫描
            MyUtil.writeLog("mBluetoothAdapter.startLeScan");
            mScanResults.clear();
            mScanning = true;
            mBluetoothAdapter.startLeScan(mLeScanCallback);
            broadcastUpdate(ACTION_START_SCAN);
        } else {
            if (mScanning == false) return;
            MyUtil.writeLog("mBluetoothAdapter.stopLeScan");
            mHandler.removeCallbacks(stopScanThread);
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            broadcastUpdate(ACTION_STOP_SCAN);
        }
    }

    /**
     * 停止扫描
     * @return 停止扫描状态，true成功停止扫描
     * bluetoothAdapter未初始化时不调用停止
     */
    @Override
    public boolean cancelDiscovery() {
        // Returns false only when initialize has not obtained an adapter; stopping when no scan is
        // running still returns true.
        Log.i(TAG, "cancelDiscovery");
        MyUtil.writeLog("cancelDiscovery()");
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        scanLeDevice(false);
        return true;
    }

    /**
     * 开始扫描
     * @param scantime  扫描时间参数，2000到50000毫秒，超出范围使用10000毫秒
     * @return false表示BluetoothAdapter未初始化
     */
    @Override
    public boolean startDiscovery(long scantime) {
        // The period is clamped to between 2000 and 50000 ms. For example, 1500 or 60000 becomes
        // 10000, and 30000 is kept. If a scan is already running, scanLeDevice returns early and
        // the new period is not used until the next scan.
        Log.i(TAG, "startDiscovery");
        MyUtil.writeLog("startDiscovery()");
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        if(scantime < 2000 || scantime > 50000){
            mScanPeriod = 10*1000;
        }else {
            mScanPeriod = scantime;
        }
        scanLeDevice(true);
        return true;
    }

    /**
     * 设备开始扫描 - 该回调实现BluetoothAdapter.LeScanCallback
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        // Every device seen is recorded with its RSSI, but ACTION_FIND_DEVICE, carrying the MAC
        // address, is sent only for devices that isJYJLDevice accepts.
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            MyUtil.writeLog("find device: name = "+device.getName());
            MyUtil.writeLog("find device: address = "+device.getAddress());
            MyUtil.writeLog("find device: rssi = "+rssi);
            mScanResults.addDevice(device,rssi);
            if(mScanResults.isJYJLDevice(device)){
                broadcastUpdate(ACTION_FIND_DEVICE,device.getAddress());
            }
        }
    };

    /**
     * Runs on mHandler once mScanPeriod has elapsed. The mScanning check makes it do nothing if
     * cancelDiscovery already stopped the scan.
     */
    Runnable stopScanThread =new Runnable() {
        @Override
        public void run() {
            if (mScanning == false ) return;
            mScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            MyUtil.writeLog("stopScanThread: timeout");
            broadcastUpdate(ACTION_STOP_SCAN);
        }
    };

    /**
     * 连接到GATT服务器上托管在给定的蓝牙地址 .只有在连接(连接意味着双方)初始化回调,连接状态
     * @param mac_address 设备MAC地址
     * @return true如果连接的成功进行初始化，需要通过连接,其结果回调结果BluetoothGattCallback#onConnectionStateChange which will deliver the result of the connection attempt.
     */
    @Override
    public boolean connect(final String mac_address) {
        // close runs first, so any earlier GATT connection is released before a new one is opened.
        // The autoConnect argument false asks for a direct connection. A true result means only
        // that the attempt started; success or failure arrives in onConnectionStateChange.
        MyUtil.writeLog("connect");
        isConnecting = true;
        if (mBluetoothAdapter == null || mac_address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        close();
        device = mBluetoothAdapter.getRemoteDevice(mac_address);
        if(device == null){
            Log.w(TAG, "Device not found.  Unable to connect."); return false;
        }
        // 应该指定一个回调.下面的mBluetoothGatt变量将用于其他蓝牙操作.
        mConnectionState = BlueToothService.STATE_CONNECTING;
        mBluetoothDeviceAddress = mac_address;
        mBluetoothGatt = device.connectGatt(this, false, mGattCallback);
        Log.i(TAG, "Trying to create a new connection.");
        return true;
    }

    /**
     * 断开现有连接或者取消等待中的连接
     */
    @Override
    public void disconnect() {
        // When fully connected, it first sends BleApi.ObuDisconnect to the unit and then drops the
        // link. The broadcast and the callback follow later, from onConnectionStateChange.
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        Log.e(TAG, "disconnect()");
        //蓝牙连接状态，连接状态才发送
        if (mConnectionState == BlueToothService.STATE_CONNECTED){
            MyUtil.writeLog("mService disconnect");
            BleApi.ObuDisconnect();     //OBU断开连接
        }
        mBluetoothGatt.disconnect();
    }

    /**
     * 通过反射调用BluetoothGatt隐藏的refresh方法清除蓝牙缓存
     */
    private boolean refresh() {
        // Calls BluetoothGatt's non-public refresh method by reflection to clear the cached
        // services. Any exception, including a missing method, is logged and gives false.
        MyUtil.writeLog("refresh-反射清除蓝牙缓存");
        try {
            BluetoothGatt localBluetoothGatt = mBluetoothGatt;
            Method localMethod = localBluetoothGatt.getClass().getMethod("refresh", new Class[0]);//得到refresh方法
            if (localMethod != null) {
                boolean res = ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[0])).booleanValue();//将隐藏的方法调用起来，并将结果传递给res
                return res;
            }

        } catch (Exception localException) {
            Log.e("refreshServices()", "An exception occured while refreshing device");
        }
        return false;
    }

    /**
     * Drops the link without first sending BleApi.ObuDisconnect to the unit.
     */
    public void disconnectNoPower(){
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.disconnect();    //断开连接
    }

    /**
     * 释放BluetoothGatt连接资源
     */
    @Override
    public void close() {
        // The address is cleared even when there is no GATT object. When there is one, the service
        // cache is refreshed before the GATT object is closed and set to null.
        mBluetoothDeviceAddress = null;
        if (mBluetoothGatt == null) { return; }
        MyUtil.writeLog("mBluetoothGatt closed");
        refresh();  //先清除缓存再close
        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }


    /**
     * 请求在读取给定的{@code BluetoothGattCharacteristic}。读取 结果回调 #onCharacteristicRead(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)回调.
     * @param characteristic The characteristic to read from.
     */
    public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
        //判断蓝牙适配器和成功的连接是关联的
        if (mBluetoothAdapter == null || mBluetoothGatt == null) {
            // The read is only queued here; its result comes to onCharacteristicRead.
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        mBluetoothGatt.readCharacteristic(characteristic);
    }

    //BLE设备所定义的Service,Characteristic,Descriptor的UUID
    private static UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /**
     * Static and mutable: setBondDeviceArea overwrites these three, and their starting values are
     * the same as its fallback set.
     */
    private static UUID SERVICE_UUID = UUID.fromString("0000FF12-0000-1000-8000-00805f9b34fb");
    private static UUID WRITE_UUID = UUID.fromString("0000FF01-0000-1000-8000-00805f9b34fb");
    private static UUID READ_UUID = UUID.fromString("0000FF02-0000-1000-8000-00805f9b34fb");

    /**
     * 启用或禁用客户端特征通知
     * 作用：当一个BLE设备特征状态改变时能够通知的APP，例如RX/TX
     * @return true操作进行的，返回结果取决于BluetoothGattCallback #onCharacteristicChanged (BluetoothGatt, BluetoothGattCharacteristic)
     */
    public boolean enableRxNotification() {
        // Expects mBluetoothGatt to be non-null and service discovery to be finished, which holds
        // when onServicesDiscovered calls it. It enables local notification on both the write and
        // read characteristics, then writes the CCCD descriptor of the read characteristic:
        // indication for flags 2 to 6, notification otherwise. True means the descriptor write was
        // queued; the result arrives in onDescriptorWrite.
        BluetoothGattService RxService = mBluetoothGatt.getService(SERVICE_UUID);
        if (RxService == null) {
            showMessage("Rx service not found!");
            broadcastUpdate(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }
        BluetoothGattCharacteristic TxChar = RxService.getCharacteristic(WRITE_UUID);
        if (TxChar == null) {
            showMessage("Tx charateristic not found!");
            broadcastUpdate(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }
        mBluetoothGatt.setCharacteristicNotification(TxChar, true);
        BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(READ_UUID);
        //因为要进行其他的也就是设置使能CCCD位，需要UUID
        if (RxChar == null) {
            showMessage("Tx charateristic not found!");
            broadcastUpdate(DEVICE_DOES_NOT_SUPPORT_UART);
            return false;
        }
        mBluetoothGatt.setCharacteristicNotification(RxChar, true);
        BluetoothGattDescriptor descriptor = RxChar.getDescriptor(CCCD);
        if(BleApi.mAreaFlag == 2 || BleApi.mAreaFlag == 3 || BleApi.mAreaFlag == 4  || BleApi.mAreaFlag == 5 || BleApi.mAreaFlag == 6) {//这些区域使用Indication
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        }else{
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }
        mBluetoothGatt.writeDescriptor(descriptor);
        return true;
    }

    //往蓝牙模块写入数据
    public void writeTxCharacteristic(byte[] value) {
        // Expects an open GATT connection. A missing service or characteristic is broadcast as
        // DEVICE_DOES_NOT_SUPPORT_UART. Otherwise the bytes are queued on WRITE_UUID, and
        // completion is reported through onCharacteristicWrite to BleApi.SendDataSuccess.
        BluetoothGattService RxService = mBluetoothGatt.getService(SERVICE_UUID);
        showMessage("mBluetoothGatt null" + mBluetoothGatt);
        if (RxService == null) {
            showMessage("Rx service not found!");
            broadcastUpdate(DEVICE_DOES_NOT_SUPPORT_UART);
            return;
        }
        BluetoothGattCharacteristic RxChar = RxService.getCharacteristic(WRITE_UUID);
        if (RxChar == null) {
            showMessage("Rx charateristic not found!");
            broadcastUpdate(DEVICE_DOES_NOT_SUPPORT_UART);
            return;
        }
        RxChar.setValue(value);
        boolean status = mBluetoothGatt.writeCharacteristic(RxChar);

        Log.d(TAG, "write TXchar - status=" + status);
    }

    /**
     * 消息提示
     * @param msg
     */
    private void showMessage(String msg) {
        // Writes to the error log only; nothing is shown to the user.
        Log.e(TAG, msg);
    }

    /**
     * 检索支持GATT服务在远程设备
     * @return 支持的服务列表或null如果服务发现操作没有运行或失败
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        // Returns null when there is no GATT object; before discovery has finished, the list comes
        // from whatever the GATT object currently holds.
        if (mBluetoothGatt == null) return null;
        return mBluetoothGatt.getServices();
    }

    /**
     * 获取信号强度
     */
    public void getRssi(){
        // Only requests the value; it comes back asynchronously through onReadRemoteRssi as an
        // RSSI_DATA broadcast.
        if(mBluetoothGatt == null){
            Log.w(TAG, "BluetoothGatt not connected");
            return;
        }
        if(mBluetoothGatt.readRemoteRssi()){
            Log.v("RSSI","the RSSI value has been requested successfully");
        }else{
            Log.v("RSSI","the RSSI value has been requested unsuccessfully");
        }
    }

    /**
     * @function 握手交互指令
     * @return 设备版本号，未连接或握手失败返回null
     */
    @Override
    public String shakeHands(){
        // Chooses the protocol by area flag: 0 uses TyProtocol, with a handshake before the
        // version read; 1 and 3 use GzProtocol; 2 uses GdProtocol; every other flag uses
        // JxProtocol. A non-null version is taken as a completed handshake.
        if(mConnectionState != BlueToothService.STATE_CONNECTED){
            return null;
        }
        String version;
        if(BleApi.mAreaFlag == 0) {
            if(TyProtocol.doShakeHands((byte) 0) == false){
                return null;
            }
            version = TyProtocol.doReadVersion();
        }else if(BleApi.mAreaFlag == 1 || BleApi.mAreaFlag == 3) {
            version = GzProtocol.readVersion();
        }else if(BleApi.mAreaFlag == 2) {
            version = GdProtocol.readVersion();
        }else{
            version = JxProtocol.readVersion();
        }
        MyUtil.writeLog1("获取版本："+version);
        return version;//如果读取版本成功，说明握手成功
    }

    /**
     * @function 读取设备版本
     * @return 固件版本号，未连接返回null
     */
    @Override
    public String getVersion() {
        // Reads the version through BleApi for every area, unlike shakeHands, and returns null
        // when not connected.
        if(mConnectionState != BlueToothService.STATE_CONNECTED){
            return null;
        }
        String version = BleApi.readVersion();
        MyUtil.writeLog1("获取版本："+version);
        return version;
    }

    /**
     * 设置参数
     * @param parameters 参数数组
     */
    @Override
    public void setParameter(int[] parameters) {
        // Passed straight to BleApi with no connection check, so it may be called before
        // connecting.
        BleApi.setParameter(parameters);
    }

    /**
     * @function 透传指令，按区域选择协议
     * @param crypted 是否加密，仅区域0使用
     * @param cmd 指令类型，仅区域0使用
     * @param revBuf 指令内容
     * @param revBufSize 指令长度
     * @param rspBuf 响应数据
     * @return -4表示连接已断开，其余为协议返回值
     */
    @Override
    public int transCommand(boolean crypted, byte cmd, byte[] revBuf, int revBufSize, byte[] rspBuf) {
        // Uses the same dispatch by area flag as shakeHands. The crypted and cmd arguments reach
        // only TyProtocol when the flag is 0; the other protocols get just the buffers. Not being
        // connected gives -4 before any protocol runs.
        if(mConnectionState != BlueToothService.STATE_CONNECTED){
            return -4;
        }
        int word;
        if(BleApi.mAreaFlag == 0) {
            word = TyProtocol.doCommand(crypted,cmd,revBuf,revBufSize,rspBuf);
        }else if(BleApi.mAreaFlag == 1 || BleApi.mAreaFlag == 3) {
            word = GzProtocol.doCommand(revBuf,revBufSize,rspBuf);
        }else if(BleApi.mAreaFlag == 2) {
            word = GdProtocol.doCommand(revBuf,revBufSize,rspBuf);
        }else{
            word = JxProtocol.doCommand(revBuf,revBufSize,rspBuf);
        }
        return (word);
    }

    /**
     * @function 读取CPU卡信息
     * @return -4表示连接已断开，其余为读卡返回值
     */
    @Override
    public int ReadCardInfo(CpuCardInfo cpuCard){
        // Like all the card methods below, it returns -4 when not connected and otherwise passes
        // the delegate's return code through unchanged.
        if(mConnectionState != BlueToothService.STATE_CONNECTED){
            return -4;
        }
        return BleApi.ReadCpuCard(cpuCard);
    }

    /**
     * 获得CPU卡的详细信息
     * @param cardInformation 返回CPU卡的信息
     * @return -4表示连接已断开，其余为读卡返回值
     */
    @Override
    public int getCardInformation(CardInformation cardInformation){
        // Fills cardInformation through InterfaceApi.
        if(mConnectionState != BlueToothService.STATE_CONNECTED){
            return -4;
        }
        return InterfaceApi.getCardInformation(cardInformation);
    }

    /**
     * @function 圈存初始化，获取MAC1
     * @return -4表示连接已断开，其余为圈存初始化返回值
     */
    @Override
    public int loadCreditGetMac1(int type, String cardNo, String termNo, String reserve, String tac, CreditForLoadResult mac1){
        // The arguments go unchanged to InterfaceApi, which writes its output into mac1.
        if(mConnectionState != BlueToothService.STATE_CONNECTED){
            return -4;
        }
        return InterfaceApi.loadCreditGetMac1(type,cardNo,termNo,reserve,tac,mac1);
    }

    /**
     * 圈存写卡
     * @param mac2
     * @param result 圈存结果
     * @return -4表示连接已断开，其余为写卡返回值
     */
    @Override
    public int loadCreditWriteCard(String mac2, CreditForLoadResult result){
        // Second step of the load sequence after loadCreditGetMac1; InterfaceApi writes the
        // outcome into result.
        if(mConnectionState != BlueToothService.STATE_CONNECTED){
            return -4;
        }
        return InterfaceApi.loadCreditWriteCard(mac2,result);
    }

    /**
     * @function 返回当前连接设备的名称
     */
    @Override
    public String getLinkDeviceName(){
        // close does not clear the name, so after a disconnect it still holds the last bonded
        // device's name.
        return mBluetoothDeviceName;
    }

    /**
     * @function 返回当前连接设备的MAC地址
     */
    @Override
    public String getLinkDeviceMacAddress(){
        // Returns null after any disconnect, because close clears the address.
        return mBluetoothDeviceAddress;
    }

    /**
     * 读取卡片交易记录
     * @return -4表示连接已断开，其余为读取返回值
     */
    @Override
    public int readCardTransactionRecord(String recNum, int readType, List<CardTransactionRecord> cardTrans){
        // recNum and readType go to BleApi unchanged; the records are added to cardTrans.
        if(mConnectionState != BlueToothService.STATE_CONNECTED){
            return -4;
        }
        return BleApi.readCardTransactionRecord(recNum,readType,cardTrans);
    }

    /**
     * Records are added to the caller's list by BleApi.
     */
    @Override
    public int readCardConsumeRecord(int readType, List<CardConsumeRecord> cardConsumeRecordList) {
        if(mConnectionState != BlueToothService.STATE_CONNECTED){
            return -4;
        }
        return BleApi.readCardConsumeRecord(readType,cardConsumeRecordList);
    }

    /**
     * The owner data is written into cardOwner by BleApi.
     */
    @Override
    public int readCardOwnerRecord(String cardNo, CardOwner cardOwner){
        if(mConnectionState != BlueToothService.STATE_CONNECTED){
            return -4;
        }
        return BleApi.readCardOwnerRecord(cardNo,cardOwner);
    }

    /**
     * 开启插拔卡监听
     * @param isCheckCardInsert true为开启，false关闭
     * @param interval  1s到120s的间隔
     * @param mListener 监听回调，用来检测插拔卡状态
     */
    public void checkCard(boolean isCheckCardInsert, int interval, OnCardCheckListener mListener){
        // Bit 0 of mCheckFlag. Turning it off joins the worker only when no other bit remains.
        // Turning it on clamps the interval to between 1000 and 120000 ms; for example, 500
        // becomes 1000 and 5000 is kept. The interval is stored even when the bit is already set,
        // and the running loop picks it up on its next pass. A new thread starts only when this
        // bit is the only one set; otherwise the running thread serves it.
        mCardCheckListener = mListener;
        if(isCheckCardInsert == false){
            synchronized (this) {
                mCheckFlag = mCheckFlag & (~1);
            }
            if(mCheckFlag == 0){
                try {
                    if(checkThread != null){
                        checkThread.interrupt();
                        checkThread.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        if(interval < 1000 || interval > 120000){
            mCheckInterval = 1000;
        }else {
            mCheckInterval = interval;
        }
        synchronized (this) {
            if((mCheckFlag & 1) == 1){
                return;
            }
            mCheckFlag = mCheckFlag | 1;
            if(mCheckFlag == 1){
                checkThread = new ThreadInterrupt();
                checkThread.start();
            }
        }
    }

    /**
     * 开关检测OBU拆卸状态监听
     * @param isTamper      true开启检测拆卸状态，false关闭检测拆卸状态
     * @param mListener     监听回调
     */
    public void checkTamper(boolean isTamper, OnObuActionListener mListener){
        // Bit 1 (value 2) of mCheckFlag, handled the same way as in checkCard, except that polling
        // uses whatever mCheckInterval already holds. The listener is replaced even when the check
        // is being switched off.
        mObuActionListener = mListener;
        if(isTamper == false){
            synchronized (this) {
                mCheckFlag = mCheckFlag & (~2);
            }
            if(mCheckFlag == 0){
                try {
                    if(checkThread != null){
                        checkThread.interrupt();
                        checkThread.join();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return;
        }
        synchronized (this) {
            if((mCheckFlag & 2) == 2){
                return;
            }
            mCheckFlag = mCheckFlag | 2;
            if(mCheckFlag == 2){
                checkThread = new ThreadInterrupt();
                checkThread.start();
            }
        }
    }

    /**
     * 注册开启设备闪灯监听
     * @param mListener     监听回调
     */
    public void checkFlash(OnObuFlashLedListener mListener){
        // Bit 2 (value 4). This method only turns it on; the worker clears the bit itself the
        // first time the light status reads 0, so each call gives at most one notification.
        mObuFlashLedListener = mListener;
        synchronized (this) {
            if((mCheckFlag & 4) == 4){
                return;
            }
            mCheckFlag = mCheckFlag | 4;
            if(mCheckFlag == 4){
                checkThread = new ThreadInterrupt();
                checkThread.start();
            }
        }
    }

    /**
     * A fixed SDK identifier string, available without a connection.
     */
    @Override
    public String SdkVersion() {
        String mVersion = "Ble-TongYong-V1.0.7";
        return mVersion;
    }

    /**
     * The polling worker started by the check methods. It reads the bits on every pass, so bits
     * set or cleared while it runs take effect on the next pass.
     */
    public class ThreadInterrupt extends Thread{
        @Override
        public void run() {
            // Each check remembers its last reported state, so listeners hear only the first valid
            // reading and later changes. For example, card readings 1, 1, 0 notify at the first 1
            // and at the 0. Negative readings are skipped and never change the remembered state.
            int cardStatus = 0;
            boolean isFirstCard = true;
            int tamperStatus = 0;
            boolean isFirstTamper = true;
            // The loop stops once the link is no longer STATE_CONNECTED or all check bits are
            // cleared. It then resets mCheckFlag to 0 unless a newer thread has been started, so
            // the next check call starts a fresh thread.
            while (mConnectionState == STATE_CONNECTED && mCheckFlag != 0){
                if((mCheckFlag & 1) == 1){
                    int statusCard = BleApi.checkCpuCard();
                    // 首次检测或插拔卡状态变化时通知
                    if(statusCard >= 0 && (isFirstCard
                            || (statusCard == 1 && cardStatus == 0) || (statusCard == 0 && cardStatus != 0))){
                        if(mCardCheckListener != null){
                            mCardCheckListener.onStatusChange(statusCard);
                        }
                        String status_Card = Integer.toString(statusCard);
                        broadcastUpdate(ACTION_CARD_CHANGE,status_Card);
                        if(statusCard > 0){
                            cardStatus = 1;
                        }else {
                            cardStatus = 0;
                        }
                        isFirstCard = false;
                    }
                }
                if((mCheckFlag & 2) == 2){
                    int statusOBU = BleApi.getObuTamperStatus();
                    // 首次检测或拆卸状态变化时通知
                    if(statusOBU >= 0 && (isFirstTamper
                            || (statusOBU == 1 && tamperStatus == 0) || (statusOBU == 0 && tamperStatus != 0))){
                        if(mObuActionListener != null){
                            mObuActionListener.onStatusChange(statusOBU);
                        }
                        String status_OBU = Integer.toString(statusOBU);
                        broadcastUpdate(ACTION_TAMPER_CHANGE,status_OBU);
                        if(statusOBU > 0){
                            tamperStatus = 1;
                        }else {
                            tamperStatus = 0;
                        }
                        isFirstTamper = false;
                    }
                }
                // Polls the light status with argument 1. A reading of 0 notifies once, broadcasts
                // ACTION_STOP_FLASH with "0" and clears bit 2 under the service lock.
                if((mCheckFlag & 4) == 4){
                    int statusLed = BleApi.getObuLightStatus((byte) 1);
                    if(statusLed == 0){
                        if(mObuFlashLedListener != null){
                            mObuFlashLedListener.onStatusChange();
                        }
                        String status_Led = Integer.toString(statusLed);
                        broadcastUpdate(ACTION_STOP_FLASH,status_Led);
                        synchronized (BlueToothService.this) {
                            mCheckFlag = mCheckFlag & (~4);
                        }
                    }
                }
                // Returns at once when every bit has been cleared during this pass, without
                // waiting out the interval.
                if(mCheckFlag == 0){
                    return;
                }
                MyUtil.delayms(mCheckInterval);
            }
            synchronized (BlueToothService.this) {
                if (checkThread == this) {
                    mCheckFlag = 0;
                }
            }
        }
    }

}
