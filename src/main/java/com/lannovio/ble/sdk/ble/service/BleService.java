/*
 * Runs one Bluetooth LE GATT connection as a bound Android service and reports its outcome through
 * static callbacks. connect(address) resets the shared static state, arms three main-thread timers
 * (GATT retry, service-discovery retry and an overall deadline) and opens the GATT link.
 * gattCallback then moves mConnectStatus from 1 (connecting) through 2 (link up) and 3 (services
 * found), and to 4 when the Wx flag is set. Every outcome is posted to handleConnectResult, which
 * ends at 0 (connected), 5 (failed) or 6 (dropped after success). sendData writes to the write
 * characteristic and busy-waits for the ack flag set in onCharacteristicWrite. Notifications on
 * the read characteristic go to recvDataCallback on the executor pool. init(context) must run
 * before connect, because connectGatt uses that context.
 */
package com.lannovio.ble.sdk.ble.service;

import app.ble.api.ApduUtil;
import app.ble.api.ProtocolBleManager;
import app.card.protocol.FrameSender;
import app.card.protocol.RecvState;
import gd.transfer.GdBuffer;
import ml.protocol.FrameBuffer;
import app.ble.wx.model.ClientConfigUuids;
import app.ble.sdk.core.task.TaskExecutor;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lannovio.ble.sdk.callback.OnConnectCallback;
import com.lannovio.ble.sdk.callback.RecvDataCallback;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.tools.Protocol;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import lombok.SneakyThrows;

public class BleService extends Service {
    /**
     * Delay before GattRunnable closes the link and retries; reconnectGatt reuses it for each
     * retry, so a change only affects timers armed later.
     */
    public int connectGattTimeout = 5000; // 连接Gatt超时时间
    /**
     * Overall deadline for ConnectRunnable: if no success has been posted by then, the attempt
     * fails with CONNECT_TIMEOUT.
     */
    public static int connectTimeout = 15000;
    public int discoverServicesTimeout = 5000; // 搜索服务超时时间
    /**
     * connect sets this to 2 and reconnectGatt uses one per retry, so there are at most three
     * connectGatt attempts in all.
     */
    public static int gattRetryCount; // 重新搜索Gatt次数
    /**
     * connect sets this to 1, so services are discovered at most twice before
     * DISCOVER_SERVICES_ERROR is reported.
     */
    public int discoverRetryCount; // 搜索服务重试次数
    /**
     * connect sets this false and handleConnectResult sets it true. onConnectionStateChange uses
     * it to choose between retrying a link that drops while connecting and reporting a disconnect.
     */
    public static boolean isFinishConnect; // 连接结果(连接成功或者连接失败,都算连接结束)
    /**
     * Values used here: 1 connecting, 2 link up, 3 services discovered, 4 descriptor written with
     * Wx, 0 connected, 5 failed, 6 disconnected.
     */
    public static int mConnectStatus;
    /**
     * Reason passed to onConnectFail; connect resets it to ERROR, and each failure path sets it
     * just before posting result 5.
     */
    public static GvApiResult sGvApiResult = GvApiResult.ERROR;
    public Context context;
    public final IBinder binder = new LocalBinder();
    public static BluetoothDevice device;
    public final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Current GATT handle, shared by the static helpers; each connectGatt call replaces it and
     * close() nulls it.
     */
    public static BluetoothGatt gatt;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static GattRunnable gattRunnable;
    public static DiscoverServicesRunnable discoverServicesRunnable;
    public static ConnectRunnable connectRunnable;
    /**
     * Volatile because onCharacteristicWrite sets it on a Bluetooth callback thread while sendData
     * polls it on the caller's thread.
     */
    public static volatile boolean ackReceived;
    public static OnConnectCallback connectCallback;
    public static RecvDataCallback recvDataCallback;
    public final TaskExecutor executor = new TaskExecutor();
    /**
     * Uses the main looper, so every connection result is handled on the main thread in the order
     * it was posted.
     */
    public static Handler callbackHandler = new Handler(Looper.getMainLooper());

    public class LocalBinder extends Binder {
        public BleService getService() {
            return BleService.this;
        }
    }

    /**
     * Fires only if the link has not reached STATE_CONNECTED within connectGattTimeout, since a
     * successful connect removes it. The stale handle is closed first, then reconnectGatt uses up
     * one retry.
     */
    public class GattRunnable implements Runnable {
        @Override
        public void run() {
            close();
            reconnectGatt(BleService.this);
        }
    }

    /**
     * Fires when onServicesDiscovered has not cancelled it within discoverServicesTimeout. It
     * re-arms itself before calling discoverServices, so that repeated call is also timed.
     */
    public class DiscoverServicesRunnable implements Runnable {
        @Override
        public void run() {
            if (discoverRetryCount > 0) {
                Logger.log(Log.ERROR, "BleService", "重新搜索蓝牙服务");
                discoverRetryCount--;
                mainHandler.postDelayed(discoverServicesRunnable, discoverServicesTimeout);
                if (gatt != null) {
                    gatt.discoverServices(); // 每连接上一次就要搜索资源，否则会找不到服务
                }
            } else {
                Logger.log(Log.ERROR, "BleService", "搜索蓝牙服务超时,连接失败");
                sGvApiResult = GvApiResult.DISCOVER_SERVICES_ERROR;
                onConnectCallback(5);
            }
        }
    }

    /**
     * Static overall deadline. Status 0 means success has already been handled; any other status
     * at this point is reported as a timeout.
     */
    public static class ConnectRunnable implements Runnable {
        @Override
        public void run() {
            if (mConnectStatus != 0) {
                Logger.log(Log.ERROR, "BleService", "蓝牙连接超时");
                sGvApiResult = GvApiResult.CONNECT_TIMEOUT;
                onConnectCallback(5);
            }
        }
    }



    /**
     * Android calls these methods on a Bluetooth binder thread, not on mainHandler's thread.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Link is up: cancel the GATT retry timer, then arm the discovery timer before
            // starting discovery, so that a discovery which never answers still times out.
            if (newState == BluetoothGatt.STATE_CONNECTED) {
                Logger.log(Log.INFO, "BleService", "gatt connect success");
                // 连接成功
                mConnectStatus = 2;
                // 在设定时间内没有搜索到服务则重新搜索
                mainHandler.removeCallbacks(gattRunnable);
                mainHandler.postDelayed(discoverServicesRunnable, discoverServicesTimeout);
                // Uses the static handle, not the callback parameter of the same name that hides
                // it.
                if (BleService.gatt != null) {
                    BleService.gatt.discoverServices();
                }
            } else {
                // Any other state counts as a drop, and close() clears the buffers and the handle
                // first. After success (finished, status 0) the drop is reported as result 6.
                // While connecting, it retries. After a failure it is only closed.
                Logger.log(Log.INFO, "BleService", "gatt newState not success");
                Logger.log(Log.INFO, "BleService", "isFinishConnect：" + isFinishConnect + "  mConnectStatus：" + mConnectStatus);
                close();
                if (isFinishConnect && mConnectStatus == 0) {// 已经完成连接，连接断开
                    onConnectCallback(6);
                } else if (!isFinishConnect) {//连接还没完成
                    reconnectGatt(BleService.this);
                }
            }
        }

        /**
         * 数据写入完成,作为ack
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A successful write completion is the ack that sendData waits for; a failed write
            // leaves the flag false, so sendData times out.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.log(Log.INFO, "BleService", "onCharacteristicWrite success");
                ackReceived = true;
            } else {
                Logger.log(Log.INFO, "BleService", "onCharacteristicWrite fail");
            }
        }

        /**
         * 接收数据
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            Logger.log(Log.INFO, "BleService", "onCharacteristicChanged success");
            // Delivers the value on the executor pool, keeping work off the Bluetooth thread.
            handleRecvData(characteristic);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Cancels the discovery timer and enables notifications. The connection is not
            // complete yet, because success is posted only from onDescriptorWrite.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.log(Log.INFO, "BleService", "onServicesDiscovered success");
                mainHandler.removeCallbacks(discoverServicesRunnable);
                mConnectStatus = 3;
                GvApiResult result = enableRxNotification();
                if (result != GvApiResult.SUCCESS) {// TODO 确认notify回调才算连接成功
                    sGvApiResult = result;
                    onConnectCallback(5);
                }
            } else {
                Logger.log(Log.INFO, "BleService", "onServicesDiscovered fail");
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Without the Wx flag, a written descriptor finishes the connection. With it, status
            // only becomes 4 and nothing is posted here, so ConnectRunnable reports a timeout
            // unless success is posted some other way first.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.log(Log.INFO, "BleService", "onDescriptorWrite success");
                if (!ConfigFile.mIsSupportWx) {// 不支持微信协议，才算配置完成
                    onConnectCallback(0);
                }else{
                    mConnectStatus = 4;
                }
            } else {
                Logger.log(Log.INFO, "BleService", "onDescriptorWrite fail");
                sGvApiResult = GvApiResult.START_DESCRIPTOR_NOTIFY_ERROR;
                onConnectCallback(5);
            }
        }
    };

    /**
     * Static so GattRunnable and gattCallback can both use it. It cancels the discovery timer,
     * re-arms the GATT timer and opens a new link with the three-argument connectGatt, without the
     * transport argument that connect passes on API 23 and later. Example: with a count of 2, the
     * 5000 ms defaults give about 15 s of attempts, matching connectTimeout.
     */
    public static void reconnectGatt(BleService service) {
        if (gattRetryCount > 0) {
            mainHandler.removeCallbacks(discoverServicesRunnable);
            Logger.log(Log.ERROR, "BleService", "重新搜索Gatt服务");
            gattRetryCount--;
            mainHandler.removeCallbacks(gattRunnable);
            mainHandler.postDelayed(gattRunnable, service.connectGattTimeout);
            gatt = device.connectGatt(service.context, false, service.gattCallback);
        } else {// 重试次数用完,连接失败
            Logger.log(Log.ERROR, "BleService", "连接Gatt服务超时,连接失败");
            sGvApiResult = GvApiResult.CONNECT_GATT_ERROR;
            onConnectCallback(5);
        }

    }

    /**
     * Ignores characteristics other than the configured read UUID, and empty values.
     */
    public final void handleRecvData(BluetoothGattCharacteristic characteristic) {
        if (ConfigFile.mUuid.getReadUuid().equals(characteristic.getUuid())) {
            byte[] value = characteristic.getValue();
            if (value.length > 0) {
                executor.pool.execute(() -> {
                    // Copies the callback into a local so that a concurrent
                    // setRecvDataCallback(null) between the check and the call cannot cause a null
                    // dereference.
                    RecvDataCallback callback = recvDataCallback;
                    if (callback != null) {
                        callback.onDataReceived(value);
                    }
                });
            }
        }
    }

    /**
     * 连接蓝牙服务端
     *
     * @param address 蓝牙地址
     * @return true成功 false失败
     */
    public boolean connect(String address) {
        Logger.log("BleService-connect:" + address);
        // Resets the failure reason so that an earlier attempt's reason is not reported.
        sGvApiResult = GvApiResult.ERROR;
        if (address == null || TextUtils.isEmpty(address)) {
            sGvApiResult = GvApiResult.DATA_PARAM_INVALID;
            onConnectCallback(5);
            return false;
        }
        if (bluetoothAdapter == null) {
            sGvApiResult = GvApiResult.ADAPTER_INVALID;
            onConnectCallback(5);
            return false;
        }
        try {
            // getRemoteDevice throws IllegalArgumentException for a malformed address; that case
            // is treated as an invalid parameter.
            device = bluetoothAdapter.getRemoteDevice(address);
        } catch (IllegalArgumentException e) {
            device = null;
        }
        if (device == null) {
            sGvApiResult = GvApiResult.DATA_PARAM_INVALID;
            onConnectCallback(5);
            return false;
        }
        // 开始连接
        Logger.log(Log.INFO, "BleService", "开始连接：" + device.getName() + "  " + device.getAddress());
        // Resets all per-attempt state before anything is scheduled, so callbacks from an earlier
        // attempt see a fresh state.
        isFinishConnect = false;
        mConnectStatus = 1;
        gattRetryCount = 2;
        discoverRetryCount = 1;
        ackReceived = false;
        close();
        // removeCallbacks matches by instance, so the old runnables must be removed before they
        // are replaced; otherwise stale timers would still fire.
        mainHandler.removeCallbacks(gattRunnable);
        mainHandler.removeCallbacks(discoverServicesRunnable);
        mainHandler.removeCallbacks(connectRunnable);
        gattRunnable = new GattRunnable();
        discoverServicesRunnable = new DiscoverServicesRunnable();
        connectRunnable = new ConnectRunnable();
        mainHandler.postDelayed(gattRunnable, connectGattTimeout);
        mainHandler.postDelayed(connectRunnable, connectTimeout);
        if (Build.VERSION.SDK_INT >= 23) {
            // On API 23 and later, the fourth argument passes Android's LE transport constant.
            gatt = device.connectGatt(context, false, gattCallback, 2);
        } else {
            gatt = device.connectGatt(context, false, gattCallback);
        }
        // No callback is posted on this path, but the timers stay armed, so GattRunnable still
        // retries after connectGattTimeout.
        if (gatt == null) {
            Logger.log(Log.INFO, "BleService", "mBluetoothGatt == null");
            return false;
        }
        return true;
    }


    /**
     * 服务端连接后,开启rx接收通知，指定哪个Rx在接收
     *
     * @return 开启结果
     */
    public GvApiResult enableRxNotification() {
        // Called from onServicesDiscovered; SUCCESS only means the descriptor write was queued,
        // and the real result arrives in onDescriptorWrite.
        if (gatt == null) {
            return GvApiResult.GATT_IS_NULL;
        }
        //打印所有信息
        List<BluetoothGattService> services = gatt.getServices();
        for (BluetoothGattService service : services) {
            Logger.log(Log.INFO, "BleService", "服务UUID：" + service.getUuid().toString());
            List<BluetoothGattCharacteristic> characteristicList = service.getCharacteristics();
            for (BluetoothGattCharacteristic characteristic : characteristicList) {
                Logger.log(Log.INFO, "BleService", "特征值UUID：" + characteristic.getUuid().toString());
            }
        }

        // 写特征值
        BluetoothGattService gattService = gatt.getService(ConfigFile.mUuid.getServiceUuid());
        if (gattService == null) {
            return GvApiResult.NOT_FIND_SERVICE;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristicTx =
                gattService.getCharacteristic(ConfigFile.mUuid.getWriteUuid());
        if (bluetoothGattCharacteristicTx == null) {
            return GvApiResult.NOT_FIND_WRITE_CHARACTERISTIC;
        }
        // Local notification is enabled on the write characteristic too; no descriptor is written
        // for it.
        gatt.setCharacteristicNotification(bluetoothGattCharacteristicTx, true);

        // 读特征值
        BluetoothGattCharacteristic bluetoothGattCharacteristicRx =
                gattService.getCharacteristic(ConfigFile.mUuid.getReadUuid());
        if (bluetoothGattCharacteristicRx == null) {
            return GvApiResult.NOT_FIND_READ_CHARACTERISTIC;
        }
        gatt.setCharacteristicNotification(bluetoothGattCharacteristicRx, true);
        BluetoothGattDescriptor clientConfig =
                bluetoothGattCharacteristicRx.getDescriptor(ClientConfigUuids.CLIENT_CHARACTERISTIC_CONFIG);
        if (clientConfig == null) {
            return GvApiResult.WRITE_DESCRIPTOR_ERROR;
        }
        // The TY protocol uses notifications; every other protocol uses indications on the read
        // characteristic's client configuration descriptor.
        if (ConfigFile.mProtocol == Protocol.PROTOCOL_TY) {
            clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {
            clientConfig.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        }
        if (!gatt.writeDescriptor(clientConfig)) {
            return GvApiResult.WRITE_DESCRIPTOR_ERROR;
        }
        return GvApiResult.SUCCESS;
    }

    /**
     * 关闭Gatt
     */
    public static synchronized void close() {
        GdBuffer.reset();
        RecvState.reset();
        FrameBuffer.reset();
        if (gatt != null) {
            try {
                Logger.log(Log.INFO, "BleService", "refresh清除缓存");
                Method exa = gatt.getClass().getMethod("refresh");
                exa.invoke(gatt);
            } catch (Exception localException) {
                Log.e("refreshServices()", "An exception occured while refreshing device");
            }
            gatt.close();
            gatt = null;
        }
    }

    /**
     * 断开
     */
    public static synchronized void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            Logger.log(Log.INFO, "BleService", "disconnect");
        }
    }

    /**
     * 处理连接回调  0成功  5失败  6断开
     */
    public static void onConnectCallback(int result) {
        callbackHandler.post(() -> handleConnectResult(result));
    }

    /**
     * Marks the attempt finished first and cancels all three timers, so no late timeout can post a
     * second result.
     */
    public static void handleConnectResult(int result) {
        isFinishConnect = true;
        mainHandler.removeCallbacks(gattRunnable);
        mainHandler.removeCallbacks(discoverServicesRunnable);
        mainHandler.removeCallbacks(connectRunnable);
        switch (result) {
            case 0: // 连接成功
                // For the 33 protocols, success also depends on reading the firmware version; a
                // non-zero code is mapped to a GvApiResult and reported as a failure.
                if (ConfigFile.mProtocol == Protocol.PROTOCOL_33_GD || ConfigFile.mProtocol == Protocol.PROTOCOL_33_PRE) {
                    mConnectStatus = 0;
                    GvApiResult res = GvApiResult.SUCCESS;
                    ServiceStatus<String> st = ProtocolBleManager.defaultApi.getFirmwareVersion();
                    if(st.getCode() != 0) {
                        Logger.log(Log.INFO, "BleService", "获取固件版本失败：" + st.getCode() + " " + st.getMessage());
                        res = GvApiResult.valueOf(st.getCode());
                    } else {
                        String result1 = st.getData();
                        // A version string that is null or shorter than 8 characters selects the
                        // GD protocol with 95-byte frames.
                        if (result1 == null || result1.length() < 8) {
                            //TODO 兼容后装OBU
                            FrameSender.maxFrameSize = 95;
                            ConfigFile.mProtocol = Protocol.PROTOCOL_33_GD;
                            Logger.log(Log.INFO, "BleService", "后装OBU，分包长度：" + FrameSender.maxFrameSize + "字节");
                        } else {
                            // Characters 2 to 4 are parsed as a hex frame size minus 5 bytes; for
                            // example, "40" gives 64, so maxFrameSize becomes 59. Both branches
                            // below set the same size and protocol; only the log text differs.
                            int size = Integer.parseInt(result1.substring(2, 4),16);
                            if("OE".equals(Utils.hexToStr(result1.substring(4, 8)))){
                                FrameSender.maxFrameSize = size - 5;
                                ConfigFile.mProtocol = Protocol.PROTOCOL_33_PRE;
                                Logger.log(Log.INFO, "BleService", "前装自定义协议，分包长度：" + FrameSender.maxFrameSize + "字节");
                            }else{
                                FrameSender.maxFrameSize = size - 5;
                                ConfigFile.mProtocol = Protocol.PROTOCOL_33_PRE;
                                Logger.log(Log.INFO, "BleService", "前装北京协议，分包长度：" + FrameSender.maxFrameSize + "字节");
                            }
                        }
                        // Rebuilds the default API after mProtocol and maxFrameSize have been
                        // updated.
                        ProtocolBleManager.defaultApi = ApduUtil.createProtocolApi();
                    }
                    // Failure posts result 5 again and returns, so onConnected is not called.
                    if(res != GvApiResult.SUCCESS) {
                        sGvApiResult = res;
                        onConnectCallback(5);
                        return;
                    }
                }else{
                    mConnectStatus = 0;
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                }
                Logger.log(Log.INFO, "BleService", "蓝牙连接成功");
                if (connectCallback != null) {
                    Logger.log(Log.INFO, "BleService", "蓝牙协议：" + ConfigFile.mProtocol.toString());
                    connectCallback.onConnected();
                }
                break;
            case 5: // 连接失败
                // Status 5 makes the following link-down event close the link without posting a
                // disconnect.
                mConnectStatus = 5;
                disconnect();
                if (sGvApiResult != null) {
                    Logger.log(Log.INFO, "BleService", "蓝牙连接失败：" + sGvApiResult.getMsg());
                    OnConnectCallback callback = connectCallback;
                    if (callback != null) {
                        callback.onConnectFail(sGvApiResult);
                    }
                }
                break;
            case 6: // 已经连接，但是断开连接了
                mConnectStatus = 6;
                Logger.log(Log.INFO, "BleService", "蓝牙断开连接");
                // On the path from onConnectionStateChange, close() has already nulled gatt, so
                // this call does nothing there.
                disconnect();
                OnConnectCallback callback = connectCallback;
                if (callback != null) {
                    callback.onDisconnect();
                }
                break;
        }
    }

    /**
     * 通过反射读取对象的字段值
     */
    @SneakyThrows
    public static Object readField(Object object, String fieldName) {
        // Looks only at fields declared on the object's runtime class, not inherited ones;
        // @SneakyThrows rethrows lookup and access exceptions without declaring them.
        Field declaredField = object.getClass().getDeclaredField(fieldName);
        declaredField.setAccessible(true);
        return declaredField.get(object);
    }

    /**
     * 本地发送数据，并且接收到ack
     */
    public static GvApiResult sendData(byte[] data) {
        // Static and blocking: the caller's thread waits up to about 2.5 s for the ack.
        if (data == null || data.length <= 0 || gatt == null) {
            return GvApiResult.SEND_DATA_INVALID;
        }
        //开始发送数据
        BluetoothGattService gattService = gatt.getService(ConfigFile.mUuid.getServiceUuid());
        if (gattService == null) {
            return GvApiResult.NOT_FIND_SERVICE;
        }
        BluetoothGattCharacteristic bluetoothGattCharacteristic =
                gattService.getCharacteristic(ConfigFile.mUuid.getWriteUuid());
        if (bluetoothGattCharacteristic == null) {
            return GvApiResult.NOT_FIND_WRITE_CHARACTERISTIC;
        }
        Logger.log(Log.INFO, "BleService", "sendData：" + Utils.binToHex(data, 0, data.length));
        bluetoothGattCharacteristic.setValue(data);
        // Cleared before the write so that an ack from an earlier write is not counted.
        ackReceived = false;
        if (!gatt.writeCharacteristic(bluetoothGattCharacteristic)) {
            return GvApiResult.WRITE_DATA_ERROR;
        }
        // 等待发送完成，等待ack
        long currentTimeMillis = System.currentTimeMillis();
        // The outer loop runs for 2500 ms. Each inner round polls the flag with about 300
        // one-millisecond sleeps; count runs from 0 to 301, so a round ends after 302 sleeps.
        // Missed rounds are retried until the window ends, then RECV_ACK_TIMEOUT is returned.
        while (System.currentTimeMillis() - currentTimeMillis <= 2500L) {
            int count = 0;
            boolean isReceived = true;
            while (true) {
                if (ackReceived) {
                    break;
                }
                Utils.delayms(1);
                int nextCount = count + 1;
                if (count > 300) {
                    isReceived = false;
                    break;
                }
                count = nextCount;
            }
            // The flag is consumed whether or not the round succeeded, so each write's ack is
            // counted only once.
            ackReceived = false;
            if (isReceived) {
                return GvApiResult.SUCCESS;
            }
            Utils.delayms(1);
        }
        return GvApiResult.RECV_ACK_TIMEOUT;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Callers obtain the instance through LocalBinder.getService().
        return binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    // 初始化服务
    public void init(Context context) {
        // Sets the context passed to every connectGatt call; it must be set before connect.
        this.context = context;
    }

    /**
     * 处理连接超时时间
     */
    public void setConnectGattTimeout(int timeout) {
        connectGattTimeout = timeout;
    }

    /**
     * 处理搜索超时时间
     */
    public void setDiscoverServiceTimeout(int timeout) {
        discoverServicesTimeout = timeout;
    }

    /**
     * 设置回调
     */
    public static void setOnConnectCallback(OnConnectCallback onConnectCallback) {
        // Static, so one callback is shared by every instance of the service and replaced by each
        // call.
        connectCallback = onConnectCallback;
    }

    public static void setRecvDataCallback(RecvDataCallback recvCallback) {
        recvDataCallback = recvCallback;
    }
}
