/*
 * Connects to one BLE device by MAC address as a WorkManager task, moves the link through GATT
 * connect, service discovery and a descriptor write, then sends and receives data over the
 * configured service. doWork starts the connection and arms two timers on the main-thread Handler.
 * gattCallback advances connectStatus and swaps the phase timers, and results are posted through
 * onConnectCallback to onConnectionResult on the main looper. All connection state is static, so
 * there is one shared connection, and a new doWork closes the previous gatt and cancels its timers
 * first. Notifications on the read characteristic go to recvDataCallback on the executor pool,
 * while sendData writes and then polls writeSuccess, which onCharacteristicWrite sets.
 */
package com.lannovio.ble.sdk.ble.service;

import app.ble.wx.model.ClientConfigUuids;
import app.ble.api.ApduUtil;
import app.ble.api.ProtocolBleManager;
import app.card.protocol.FrameSender;
import app.card.protocol.RecvState;
import ml.protocol.FrameBuffer;
import gd.transfer.GdBuffer;
import app.ble.sdk.core.task.TaskExecutor;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.lannovio.ble.sdk.callback.OnConnectCallback;
import com.lannovio.ble.sdk.callback.RecvDataCallback;
import com.lannovio.ble.sdk.manager.entity.GvApiResult;
import com.lannovio.ble.sdk.manager.entity.ServiceStatus;
import com.lannovio.ble.sdk.tools.ConfigFile;
import com.lannovio.ble.sdk.tools.Protocol;
import com.lannovio.ble.sdk.utils.Logger;
import com.lannovio.ble.sdk.utils.Utils;

import java.lang.reflect.Field;

import lombok.SneakyThrows;

public class BleWorker extends Worker {
    private static final String TAG = "BleWorker";
    /**
     * The current connection; it is replaced on each connect attempt and set to null by close, so
     * every reader checks it for null first.
     */
    public static BluetoothGatt gatt = null;
    public static BluetoothDevice device;

    /**
     * Holds one of the STATUS_* constants. ConnectRunnable fails the connection unless it equals
     * STATUS_CONNECTED, and a link drop is reported as a disconnect only from that state.
     */
    public static int connectStatus;

    public static boolean isFinishConnect; // 是否已执行过连接结果回调

    /**
     * GATT reconnect attempts left; doWork sets 2, so retryConnect allows up to three connectGatt
     * calls in total.
     */
    public static int remainingRetries;
    /**
     * Error code handed to onConnectFail; each failure path sets it before posting
     * STATUS_CONNECT_FAIL, and doWork resets it to ERROR.
     */
    public static GvApiResult lastResult = GvApiResult.ERROR;

    /**
     * Timeouts in milliseconds: per GATT link attempt, per discovery try, and for the whole
     * sequence from doWork to STATUS_CONNECTED.
     */
    public int connectGattTimeout = 5000;
    public int discoverServiceTimeout = 5000;
    public static int connectTimeout = 15000;

    /**
     * Set by onCharacteristicWrite and polled by sendData on another thread; volatile so the
     * polling loop sees the update.
     */
    public static volatile boolean writeSuccess;

    public final TaskExecutor executor;

    /**
     * Extra discoverServices attempts after the first one times out; doWork sets 1.
     */
    public int discoverRetries;
    /**
     * Static so the next doWork can cancel the timers posted by the previous worker before
     * replacing them.
     */
    public static GattRunnable gattRunnable;
    public static ConnectRunnable connectRunnable; // 连接总超时任务
    public static DiscoverServicesRunnable discoverServicesRunnable;
    public static OnConnectCallback connectCallback;
    public static RecvDataCallback recvDataCallback;

    // 超时任务使用的主线程 Handler
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    // 连接结果回调使用的 Handler（主线程）
    public static Handler callbackHandler = new Handler(Looper.getMainLooper());

    public final Context context;
    public final BluetoothAdapter mBluetoothAdapter;

    // === 连接状态常量 ===
    private static final int STATUS_CONNECTING = 1;   // 正在建立GATT
    private static final int STATUS_GATT_CONNECTED = 2; // GATT已建立
    private static final int STATUS_SERVICE_FOUND = 3; // 服务已发现，正在配置
    private static final int STATUS_CONNECTED = 0;    // 完全连接成功
    private static final int STATUS_WX_AUTHORIZED = 4; // 待微信授权
    private static final int STATUS_CONNECT_FAIL = 5;   // 连接失败
    private static final int STATUS_DISCONNECTED = 6;   // 已断开

    @Override
    @NonNull
    public Result doWork() {
        // The MAC address comes from the work request's input data under the key "address".
        final String macAddress = getInputData().getString("address");
        lastResult = GvApiResult.ERROR;
        if (macAddress == null || TextUtils.isEmpty(macAddress))
        {
            lastResult = GvApiResult.DATA_PARAM_INVALID;
            onConnectCallback(STATUS_CONNECT_FAIL);
            return Result.failure();
        }

        if( mBluetoothAdapter == null )
        {
            lastResult = GvApiResult.ADAPTER_INVALID;
            onConnectCallback(STATUS_CONNECT_FAIL);
            return Result.failure();
        }

        // getRemoteDevice throws IllegalArgumentException for a malformed address, which is
        // handled like a null device.
        try {
            device = mBluetoothAdapter.getRemoteDevice(macAddress);
        } catch (IllegalArgumentException e) {
            device = null;
        }
        if (device == null )
        {
            lastResult = GvApiResult.DATA_PARAM_INVALID;
            onConnectCallback(STATUS_CONNECT_FAIL);
            return Result.failure();
        }

        Logger.log(Log.INFO, TAG,"开始连接：" + device.getName() + "  " + device.getAddress());

        // With isFinishConnect false, a later link drop triggers a retry instead of a disconnect
        // report.
        isFinishConnect = false;
        connectStatus = STATUS_CONNECTING;
        remainingRetries = 2;
        discoverRetries = 1;
        writeSuccess = false;

        // --- 清理上一次状态 ---
        close();
        // Cancel the previous run's timers so a stale timeout cannot fail this connection.
        mainHandler.removeCallbacks(gattRunnable);
        mainHandler.removeCallbacks(discoverServicesRunnable);
        mainHandler.removeCallbacks(connectRunnable);

        // The inner runnables capture this worker, so retries use its timeouts, context and
        // callback.
        gattRunnable = new GattRunnable();
        discoverServicesRunnable = new DiscoverServicesRunnable();
        connectRunnable = new ConnectRunnable();
        // 使用主线程 Handler 发送超时任务
        mainHandler.postDelayed(gattRunnable, connectGattTimeout);
        mainHandler.postDelayed(connectRunnable, connectTimeout);
        // --- 建立连接 ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // autoConnect is false, so the stack makes one direct attempt; on API 23 and later the
            // LE transport is forced.
            gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        } else {
            gatt = device.connectGatt(context, false, gattCallback);
        }

        if (gatt == null) {
            Logger.log(Log.INFO, TAG, "mBluetoothGatt == null");
            return Result.failure();
        }

        // Success only means the attempt started; the outcome arrives later through gattCallback
        // and connectCallback.
        return Result.success();
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Logger.log(Log.INFO, TAG, "onConnectionStateChange" + " status：" + status + ",newState：" + newState);

            if ( newState == BluetoothProfile.STATE_CONNECTED )
            {
                Logger.log(Log.INFO, TAG,"gatt connect success");
                connectStatus = STATUS_GATT_CONNECTED; // 建立属性之后，service discovery 阶段

                // The link is up, so the GATT timer is replaced by the discovery timer;
                // discoverServices answers in onServicesDiscovered.
                mainHandler.removeCallbacks(gattRunnable);
                mainHandler.postDelayed(discoverServicesRunnable, discoverServiceTimeout);

                // --- 发现服务前检查 gatt 是否为空 ---
                if (BleWorker.gatt != null) {
                    BleWorker.gatt.discoverServices();
                }
            }
            else
            {
                Logger.log(Log.INFO, TAG,"gatt newState not success");
                Logger.log(Log.INFO, TAG,"isFinishConnect：" + isFinishConnect + "  mConnectStatus：" + connectStatus);

                // Any non-connected state releases the gatt. Before a result was reported the drop
                // counts as a failed attempt and is retried; after it, only a drop from
                // STATUS_CONNECTED is reported, so a drop that follows a reported failure stays
                // silent.
                close();

                if ( isFinishConnect )
                {
                    // 已经执行过连接结果回调了
                    if ( connectStatus == STATUS_CONNECTED )
                    onConnectCallback(STATUS_DISCONNECTED);
                }
                else
                {
                    retryConnect(BleWorker.this);
                }
            }
        }

        @Override
        public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Logger.log(Log.INFO, TAG,"onServicesDiscovered success");
                mainHandler.removeCallbacks(discoverServicesRunnable);

                connectStatus = STATUS_SERVICE_FOUND;

                // --- 配置特征值通知 ---
                GvApiResult gvApiResult = enableRxNotification();
                // enableRxNotification only queues the descriptor write; on SUCCESS the sequence
                // continues in onDescriptorWrite.
                if (gvApiResult != GvApiResult.SUCCESS)
                {
                    lastResult = gvApiResult;
                    onConnectCallback(STATUS_CONNECT_FAIL);
                }

            } else {
                // Nothing is reported here; the discovery timer stays posted and either retries or
                // fails the connection.
                Logger.log(Log.INFO, TAG,"onServicesDiscovered fail");
            }
        }
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if( status == BluetoothGatt.GATT_SUCCESS ) {
                Logger.log(Log.INFO, TAG,"onCharacteristicWrite success");
                // sendData polls this flag to confirm its write.
                writeSuccess = true;
            }else {
                Logger.log(Log.INFO, TAG,"onCharacteristicWrite fail");
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onCharacteristicChanged(@NonNull BluetoothGatt gatt, @NonNull BluetoothGattCharacteristic characteristic) {
            Logger.log(Log.INFO, TAG,"onCharacteristicChanged success");
            // === 数据交给子线程分发，避免阻塞 BLE 回调线程 ===
            dispatchRecvData(characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor,
                                      int status) {

            if( status == BluetoothGatt.GATT_SUCCESS ) {
                Logger.log(Log.INFO, TAG,"onDescriptorWrite success");

                // Without Wx support the descriptor write is the last step and the connection is
                // reported. With it, the status only moves to STATUS_WX_AUTHORIZED and
                // connectRunnable stays posted, so the connection times out unless
                // STATUS_CONNECTED is reported within connectTimeout.
                if( !ConfigFile.mIsSupportWx )
                {
                    onConnectCallback(STATUS_CONNECTED);
                }
                else
                {
                    connectStatus = STATUS_WX_AUTHORIZED;
                }
            }
            else {
                Logger.log(Log.INFO, TAG,"onDescriptorWrite fail");
                lastResult = GvApiResult.START_DESCRIPTOR_NOTIFY_ERROR;
                onConnectCallback(STATUS_CONNECT_FAIL);
            }
        }
    };

    /**
     * Posting to the main looper puts results on the same thread as the timeout runnables, so
     * onConnectionResult and the timers never run at the same time.
     */
    public static void onConnectCallback(int connResult)
    {
        // === 通过 callbackHandler 回调连接结果 ===
        callbackHandler.post(() -> onConnectionResult(connResult));
    }

    // 通过反射读取对象的私有字段
    @SneakyThrows
    public static Object readField(Object target, String fieldName) {
        // getDeclaredField looks only at the runtime class itself, so a field declared in a
        // superclass throws NoSuchFieldException, which SneakyThrows rethrows unchecked like the
        // other reflection exceptions.
        Field declaredField = target.getClass().getDeclaredField(fieldName);
        declaredField.setAccessible(true);
        return declaredField.get(target);
    }

    public static void onConnectionResult(int connResult) {
        // Marks the result as delivered and cancels all three timers so none of them reports a
        // second outcome.
        isFinishConnect = true;
        mainHandler.removeCallbacks(gattRunnable);
        mainHandler.removeCallbacks(discoverServicesRunnable);
        mainHandler.removeCallbacks(connectRunnable);
        switch (connResult)
        {
            case STATUS_CONNECTED: // 蓝牙连接成功
                // For the 33 protocols a firmware-version handshake runs first, blocking this
                // main-thread call, and its reply decides the frame size and the protocol variant.
                if ( ConfigFile.mProtocol == Protocol.PROTOCOL_33_GD || ConfigFile.mProtocol == Protocol.PROTOCOL_33_PRE ) {
                    Logger.log(Log.INFO, TAG,"蓝牙连接成功-》握手");
                    connectStatus = STATUS_CONNECTED;
                    GvApiResult handshakeBleResult = GvApiResult.SUCCESS;
                    ServiceStatus<String> result = ProtocolBleManager.defaultApi.getFirmwareVersion();
                    if (result.getCode() != 0) {
                        Logger.log(Log.ERROR, TAG, "握手失败：" + result.getCode() + " " + result.getMessage());
                        handshakeBleResult = GvApiResult.valueOf(result.getCode());
                    } else {
                        // 第2字节为最大发送包大小，第3-4字节为协议标识
                        String hex = result.getData();
                        // Example: a reply whose second byte is 64 hex (100) gives maxFrameSize
                        // 100 - 5 = 95. The decoded characters 4 to 8 only choose which log line
                        // is written.
                        if (hex != null && hex.length() >= 8) {
                            String sz = hex.substring(2, 4);
                            int flag = Integer.parseInt(sz, 16);
                            FrameSender.maxFrameSize = flag - 5;
                            ConfigFile.mProtocol = Protocol.PROTOCOL_33_PRE;
                            String hexStr = hex.substring(4, 8);
                            String string = Utils.hexToStr(hexStr);
                            if ("OE".equals(string)) {
                                Logger.log(Log.INFO, TAG, "前装自定义协议，分包长度：" + FrameSender.maxFrameSize + "字节");
                            } else {
                                Logger.log(Log.INFO, TAG, "前装北京协议，分包长度：" + "95" + "字节");
                            }
                        } else {
                            // A null reply or one shorter than 8 hex characters falls back to
                            // 95-byte frames and PROTOCOL_33_GD.
                            FrameSender.maxFrameSize = 95; // 默认分包大小
                            ConfigFile.mProtocol = Protocol.PROTOCOL_33_GD;
                            Logger.log(Log.INFO, TAG, "后装OBU，分包长度：" + "95" + "字节");
                        }

                        // The protocol API is rebuilt only after mProtocol and maxFrameSize are
                        // set.
                        ProtocolBleManager.defaultApi = ApduUtil.createProtocolApi();
                    }

                    // A failed handshake becomes a connection failure by posting a new result,
                    // which overwrites the STATUS_CONNECTED set above.
                    if (handshakeBleResult != GvApiResult.SUCCESS) {
                        lastResult = handshakeBleResult;
                        onConnectCallback(STATUS_CONNECT_FAIL); // 转发到连接失败回调
                        return;
                    }
                }

                connectStatus = STATUS_CONNECTED;
                // 请求高优先级连接
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP )
                {
                    // CONNECTION_PRIORITY_HIGH asks the stack for a short connection interval to
                    // speed up transfers.
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                }
                Logger.log(Log.INFO, TAG,"蓝牙连接成功");
                if( connectCallback != null )
                {
                    Logger.log(Log.INFO, TAG,"蓝牙协议：" + ConfigFile.mProtocol.toString());
                    connectCallback.onConnected(); // 连接成功
                }
                break;
            case STATUS_CONNECT_FAIL: // 蓝牙连接失败
                // disconnect only drops the link. The state change that follows closes the gatt,
                // and because the status is now STATUS_CONNECT_FAIL no disconnect is reported.
                connectStatus = STATUS_CONNECT_FAIL;
                disconnect();
                if(lastResult != null)
                {
                    Logger.log(Log.INFO, TAG,"蓝牙连接失败：" + lastResult.getMsg());
                    if( connectCallback != null )
                    {
                        connectCallback.onConnectFail(lastResult); // 连接失败
                    }
                }
                break;
            case STATUS_DISCONNECTED: // 蓝牙断开连接
                // Reached after a link drop, when close has already run, so gatt is null unless a
                // new connection has started.
                connectStatus = STATUS_DISCONNECTED;
                Logger.log(Log.INFO, TAG,"蓝牙断开连接");
                disconnect();
                if( connectCallback != null )
                {
                    connectCallback.onDisconnect(); // 断开连接
                }
                break;
            default:
                break;
        }


    }
    /**
     * Returns SUCCESS once the CCCD write is queued; the real outcome arrives in
     * onDescriptorWrite. It reads the discovered service list, so discovery must have finished.
     */
    public GvApiResult enableRxNotification() {
        if (gatt == null) return GvApiResult.GATT_IS_NULL;

        // --- 调试逻辑：打印发现的所有服务 UUID ---
        for (BluetoothGattService service : gatt.getServices()) {
            Logger.log(Log.INFO, TAG, "服务UUID："+service.getUuid().toString());
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                Logger.log(Log.INFO, TAG, "特征值UUID："+ characteristic.getUuid().toString());
            }
        }

        BluetoothGattService service = gatt.getService(ConfigFile.mUuid.getServiceUuid());
        if (service == null) return GvApiResult.NOT_FIND_SERVICE;

        BluetoothGattCharacteristic writeChar = service.getCharacteristic(ConfigFile.mUuid.getWriteUuid());
        if(writeChar == null) return GvApiResult.NOT_FIND_WRITE_CHARACTERISTIC;
        this.gatt.setCharacteristicNotification(writeChar, true);

        BluetoothGattCharacteristic rxChar = service.getCharacteristic(ConfigFile.mUuid.getReadUuid());
        if (rxChar == null) return GvApiResult.NOT_FIND_READ_CHARACTERISTIC;
        this.gatt.setCharacteristicNotification(rxChar, true);

        // Only the read characteristic's client configuration descriptor is written, matching
        // dispatchRecvData, which forwards only that UUID.
        BluetoothGattDescriptor descriptor = rxChar.getDescriptor(ClientConfigUuids.CLIENT_CHARACTERISTIC_CONFIG);
        if (descriptor == null) return GvApiResult.WRITE_DESCRIPTOR_ERROR;
        // PROTOCOL_TY uses notifications; every other protocol uses indications.
        if( ConfigFile.mProtocol == Protocol.PROTOCOL_TY )
        {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        }
        else {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        }

        if( !this.gatt.writeDescriptor(descriptor) ) return GvApiResult.WRITE_DESCRIPTOR_ERROR;

        return GvApiResult.SUCCESS;
    }

    /**
     * Instance timeouts take effect only for timers posted after the call, such as those in doWork
     * or retryConnect.
     */
    public void setDiscoverServiceTimeout(int discoverServiceTimeout) {
        this.discoverServiceTimeout = discoverServiceTimeout;
    }

    /**
     * This writes a static field, so it changes the total timeout for every later doWork, not just
     * this instance.
     */
    public void setConnectTimeout(int connectTimeout) {
        BleWorker.connectTimeout = connectTimeout;
    }

    public void setConnectGattTimeout(int connectGattTimeout) {
        this.connectGattTimeout = connectGattTimeout;
    }

    public static void setOnConnectCallback(OnConnectCallback onConnectCallback) {
        BleWorker.connectCallback = onConnectCallback;
    }

    public static void setRecvDataCallback(RecvDataCallback recvDataCallback) {
        BleWorker.recvDataCallback = recvDataCallback;
    }
    /**
     * getDefaultAdapter returns null on a device without Bluetooth, and doWork reports that as
     * ADAPTER_INVALID.
     */
    public BleWorker(Context context, WorkerParameters params) {
        super(context, params);
        this.context = context;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        executor = new TaskExecutor();
    }

    /**
     * Total connection timeout posted by doWork. Any state other than STATUS_CONNECTED, including
     * STATUS_WX_AUTHORIZED, counts as a timeout.
     */
    public static class ConnectRunnable implements Runnable {
        @Override
        public void run() {
            // 如果连接状态还没定格在 COMPLETED(0)，说明握手超时或者中间卡死
            if (connectStatus != STATUS_CONNECTED) {
                Logger.log(Log.ERROR, TAG, "蓝牙连接超时");
                lastResult = GvApiResult.CONNECT_TIMEOUT;
                onConnectCallback(STATUS_CONNECT_FAIL);
            }
        }
    }

    /**
     * Service-discovery timeout: with discoverRetries at 1 it re-posts itself and calls
     * discoverServices once more, then fails. With the default 5000 ms, discovery can take up to
     * 10000 ms.
     */
    public class DiscoverServicesRunnable implements Runnable {
        @Override
        public void run() {
            if (discoverRetries > 0) {
                Logger.log(Log.ERROR, TAG, "重新搜索蓝牙服务");
                discoverRetries -= 1;

                // Re-posted before the retry so the retry is bounded as well.
                mainHandler.postDelayed(discoverServicesRunnable, discoverServiceTimeout);

                // 重试前再次确认 gatt 是否还存活
                if (gatt != null) {
                    gatt.discoverServices();
                }
            } else {
                Logger.log(Log.ERROR, TAG, "搜索蓝牙服务超时,连接失败");
                lastResult = GvApiResult.DISCOVER_SERVICES_ERROR;
                onConnectCallback(STATUS_CONNECT_FAIL);
            }
        }
    }

    // ---- 蓝牙数据发送
    public static GvApiResult sendData(byte[] data)
    {
        // Blocking write: queues data on the write characteristic, then waits up to 2500 ms for
        // onCharacteristicWrite to set writeSuccess.
        if( data == null || data.length <= 0 )
            return GvApiResult.SEND_DATA_INVALID;

        if( gatt == null )
            return GvApiResult.SEND_DATA_INVALID;

        BluetoothGattService service = gatt.getService(ConfigFile.mUuid.getServiceUuid());
        if (service == null) return GvApiResult.NOT_FIND_SERVICE;

        BluetoothGattCharacteristic writeChar = service.getCharacteristic(ConfigFile.mUuid.getWriteUuid());
        if( writeChar == null ) return GvApiResult.NOT_FIND_WRITE_CHARACTERISTIC;

        Logger.log(Log.INFO, TAG,"sendData："+ Utils.binToHex(data, 0, data.length));

        writeChar.setValue(data);
        // Cleared before queuing so a confirmation left over from an earlier write is not counted.
        writeSuccess = false;

        if (!gatt.writeCharacteristic(writeChar))
            return GvApiResult.WRITE_DATA_ERROR;

        // --- 等待写入回调确认 ---
        long start = System.currentTimeMillis();
        final long gattWriteTimeout = 2500L;

        // Each outer pass checks the flag up to about 300 times with 1 ms sleeps, then clears it
        // and re-checks the elapsed time. The method returns SUCCESS on the first pass that sees
        // the flag, or RECV_ACK_TIMEOUT after 2500 ms.
        while (System.currentTimeMillis() - start <= gattWriteTimeout) {
            boolean bWriteSuccess = false;
            for (int count = 0; ; count++) {
                if (writeSuccess) {
                    bWriteSuccess = true;
                    break;
                }
                Utils.delayms(1);
                if (count > 300) break;
            }

            // 复位写入标志，准备下一次发送
            writeSuccess = false;

            if (bWriteSuccess) {
                return GvApiResult.SUCCESS;
            }

            Utils.delayms(1);
        }
        return GvApiResult.RECV_ACK_TIMEOUT;
    }
    /**
     * Synchronized on the class together with close, so the two never touch gatt at once. It only
     * requests the drop; the gatt stays open until the state change calls close.
     */
    public static synchronized void disconnect() {
        if (gatt != null) {
            gatt.disconnect();
            Logger.log(Log.INFO, TAG, "disconnect");
        }
    }

    public final void dispatchRecvData(BluetoothGattCharacteristic characteristic)
    {
        // Only notifications from the read characteristic are forwarded; all others are dropped.
        if ( ConfigFile.mUuid.getReadUuid().equals(characteristic.getUuid()) )
        {
            byte[] data = characteristic.getValue();
            if (data.length <= 0 ) return;

            // Runs on the pool so the GATT callback returns at once. The field is read into a
            // local so the null check and the call use the same reference.
            executor.pool.execute(() -> {
                RecvDataCallback callback = recvDataCallback;
                if( callback != null )
                callback.onDataReceived(data);
            });
        }
    }

    /**
     * Per-attempt GATT connect timeout: a link that has not reached STATE_CONNECTED within
     * connectGattTimeout is closed and retried.
     */
    public class GattRunnable implements Runnable {
        @Override
        public void run() {
            close();
            retryConnect(BleWorker.this);
        }
    }
    /**
     * With two retries and the default 5000 ms, the attempts end at 5000, 10000 and 15000 ms, the
     * last one at the same moment as the default connectTimeout.
     */
    public static void retryConnect(BleWorker worker)
    {
        if (remainingRetries > 0) {
            // The discovery timer is cancelled because a link drop during discovery also lands
            // here.
            mainHandler.removeCallbacks(discoverServicesRunnable);
            Logger.log(Log.ERROR, TAG, "重新搜索Gatt服务");
            remainingRetries -= 1;
            mainHandler.removeCallbacks(gattRunnable);
            mainHandler.postDelayed(gattRunnable, worker.connectGattTimeout);
            gatt = device.connectGatt(worker.context, false, worker.gattCallback);
        } else {
            Logger.log(Log.ERROR, TAG, "连接Gatt服务超时,连接失败");
            lastResult = GvApiResult.CONNECT_GATT_ERROR;
            onConnectCallback(STATUS_CONNECT_FAIL);
        }
    }

    /**
     * Resets the shared receive and frame buffers even when gatt is already null, so partial
     * frames do not carry into the next connection.
     */
    public static synchronized void close()
    {
        // --- 重置收发缓存状态 ---
        GdBuffer.reset();
        RecvState.reset();
        FrameBuffer.reset();

        if( gatt != null )
        {
            // 1. 通过反射调用隐藏的 refresh 方法清除缓存
            try {
                Logger.log(Log.INFO, TAG, "refresh清除缓存");
                // refresh is not public API, so it is looked up by reflection and any failure is
                // only logged. It clears the stack's cached services for this device so the next
                // discovery reads them fresh.
                java.lang.reflect.Method refresh = gatt.getClass().getMethod("refresh");
                refresh.invoke(gatt);
            } catch (Exception e) {
                Log.e("refreshServices()", "An exception occured while refreshing device");
            }

            // 2. 彻底销毁
            gatt.close();
            // After this, sendData and disconnect find no connection, and callbacks that check
            // BleWorker.gatt skip their calls.
            gatt = null;
        }
    }

}
