/*
 * Manages a Bluetooth LE link through the Nordic BleManager. It picks a DataProtocol from the
 * discovered GATT services, sends commands as framed writes and reassembles notification replies.
 * Outgoing bytes become a frameQueue written one frame per round: each sent frame posts
 * SEND_DATA_STATUS to BluetoothHandler, which writes the next frame, then the next ten-command
 * block from pbocCmdQueue, and finally reports success. Incoming notifications are buffered in
 * receiveData until the announced length is reached. RECEIVE_DATA_STATUS then hands them to
 * dealReceiveData for decoding, init handling, extra protocol operations or the caller's
 * ReceiveDataCallback. Receive counters, queues and callbacks are shared fields, so each new call
 * replaces the callbacks of the one before.
 */
package com.app.library.etc.operation;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.app.library.bluetooth.communication.data.protocol.ProtocolFactory;
import com.app.library.bluetooth.communication.data.protocol.bean.ProtocolResult;
import com.app.library.bluetooth.communication.data.protocol.bean.cmd.PbocCmd;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.ChannelType;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.CmdType;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.OperatorStatus;
import com.app.library.bluetooth.communication.data.protocol.enumconstant.OperatorType;
import com.app.library.bluetooth.communication.data.protocol.listener.DataProtocol;
import com.app.library.bluetooth.communication.data.protocol.listener.DataProtocolCommand;
import com.app.library.bluetooth.communication.data.protocol.utils.ConvertUtil;
import com.app.library.etc.operation.callback.ReadDataCallback;
import com.app.library.etc.operation.callback.ReceiveDataCallback;
import com.app.library.etc.operation.callback.SendDataCallback;
import com.app.library.etc.operation.callback.WriteDataCallback;
import com.app.library.etc.operation.enumconstant.BluetoothStatus;
import com.app.library.etc.operation.enumconstant.ProtocolResultStatus;
import com.app.library.etc.operation.utils.CommandUtil;
import com.privevia.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import no.nordicsemi.android.ble.BleManager;
import no.nordicsemi.android.ble.WriteRequest;
import no.nordicsemi.android.ble.data.Data;
import no.nordicsemi.android.ble.livedata.ObservableBleManager;

public class ObuBleManager extends ObservableBleManager {
    private static final String TAG = "ObuBleManager";

    /**
     * 客户端特征配置描述符 UUID
     */
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Device of the most recent notification; only readCallback writes it.
     */
    private BluetoothDevice bluetoothDevice;

    /**
     * 通信协议及命令生成类
     */
    private DataProtocol dataProtocol = null;
    /**
     * Both are chosen together by ProtocolFactory in isRequiredServiceSupported, and every send
     * and parse path dereferences them, so commands must not be issued before a supported device
     * has connected.
     */
    private DataProtocolCommand dataProtocolCommand = null;

    /**
     * 是否验证用户卡和厂商协议返回结果
     */
    private boolean isJudgeCardProtocolResult = false;
    /**
     * Passed unchanged to CommandUtil.getReceiveDataInfo when a normal reply is delivered; each
     * executePbocCmd or executePbocCmds call sets them.
     */
    private boolean isJudgeManufacturerProtocolResult = false;

    /**
     * 读写特征及通知描述符
     */
    public BluetoothGattCharacteristic readCharacteristic = null;
    /**
     * Looked up in isRequiredServiceSupported and nulled on disconnect; the descriptor is the read
     * characteristic's client configuration descriptor and may be null.
     */
    public BluetoothGattCharacteristic writeCharacteristic = null;
    public BluetoothGattDescriptor descriptor = null;
    /**
     * Connection setup progress. setDeviceState uses setValue, so it must run on the main thread,
     * while dealReceiveData uses postValue.
     */
    private final MutableLiveData<BluetoothStatus> initDeviceState = new MutableLiveData<>();

    /**
     * 日志开关
     */
    public boolean openBluetoothLog = false;

    /**
     * 发送数据
     */
    private static final int SEND_TIME_OUT_MS = 10 * 1000;
    /**
     * Remaining blocks of at most ten commands for executePbocCmds. It is null for a single
     * command or after a send ends, and then an empty frameQueue ends the send.
     */
    private LinkedBlockingQueue<List<PbocCmd>> pbocCmdQueue;
    /**
     * Frames of the command being written, produced by DataProtocol; one frame is polled per
     * write.
     */
    private LinkedBlockingQueue<byte[]> frameQueue;
    /**
     * Kept so that later blocks polled in actualWriteCharacteristic are built with the same
     * channel and command type as the first.
     */
    private ChannelType channelType;
    private CmdType cmdType;

    /**
     * Message codes for BluetoothHandler: next-frame write, reply ready, write timeout and write
     * failure. The last two are handled the same way.
     */
    public static final int SEND_DATA_STATUS = 1101;
    public static final int RECEIVE_DATA_STATUS = 1102;
    public static final int SEND_DATA_TIMEOUT = 1103;
    public static final int SEND_DATA_FAIL = 1104;

    /**
     * 接收数据
     */
    private List<byte[]> receiveData = new ArrayList<>();
    /**
     * Callbacks of the latest execute call. sendDataCallback is nulled during extra protocol
     * operations so their completion is not reported to the caller.
     */
    private ReceiveDataCallback receiveDataCallback;
    private SendDataCallback sendDataCallback;

    /**
     * 收发消息处理及分包接收状态
     */
    private BluetoothHandler mBluetoothHandler = new BluetoothHandler();
    /**
     * With a delay of zero, a completed reply reaches dealReceiveData on the next handler turn.
     * The handler field above uses the no-argument Handler constructor, so it binds to the Looper
     * of the thread that constructs this manager.
     */
    private static final int RECEIVE_TIME_OUT_MS = 0;
    /**
     * Reassembly state reset by setDefaultReceiveState. isFirst marks the next notification as the
     * start of a reply, isPackage and isPackageFirst track replies split into indexed packages,
     * and dataLength counts received bytes against the announced allDataLength.
     */
    private boolean isFirst = true;
    private boolean isPackage = false;
    private boolean isPackageFirst = false;
    private int dataLength = 0;
    private int allDataLength = 0;
    private int currentPackageIndex = 0;

    public ObuBleManager(Context context) {
        super(context);
    }

    public ObuBleManager(Context context, Handler handler) {
        super(context, handler);
    }

    public final LiveData<BluetoothStatus> getInitDeviceState() {
        return initDeviceState;
    }

    @Override
    public BleManager.BleManagerGattCallback getGattCallback() {
        return new ObuBleManagerGattCallback();
    }

    /**
     * Reassembles notification replies. The first notification announces the total length in its
     * bytes 2 and 3, read big-endian from hex characters 4 to 8, and values are appended to
     * receiveData until that many bytes have arrived. Example: bytes 2 and 3 of 0x00 0x14 announce
     * 20 bytes, so one 20-byte notification completes the reply, while two 10-byte ones complete
     * it on the second.
     */
    private final ReadDataCallback readCallback = new ReadDataCallback() {
        @Override
        public void onData(@NonNull BluetoothDevice device, @NonNull Data data) {
            final byte[] value = data.getValue();
            if (value == null) {
                return;
            }
            // A notification shorter than four bytes cannot carry the length, so it is dropped
            // without touching the state.
            if (isFirst) {
                String statusWord = ConvertUtil.bytesToHexString(value);
                if (statusWord == null || statusWord.length() < 8) {
                    LogUtil.i(TAG, "接收数据长度异常");
                    return;
                }
                LogUtil.i("ObuBleManager", "readCallback-start");
                isFirst = false;
                dataLength = 0;
                allDataLength = 0;
                allDataLength = Integer.valueOf(statusWord.substring(4, 8), 16);
                // When the value is longer than 15 bytes and byte 12 is 0x33, the low seven bits
                // of byte 14 are a package index. A nonzero index marks the reply as split into
                // packages, each with its own length header, and the reply ends only with a
                // package whose index is 0.
                if (statusWord.length() > 30 && statusWord.startsWith("33", 24)) {
                    currentPackageIndex = Integer.valueOf(statusWord.substring(28, 30), 16) & 0x7F;
                    if (currentPackageIndex != 0) {
                        isPackage = true;
                        isPackageFirst = true;
                    }
                }
            }
            // Re-reads length and index at the start of every package. On the first package this
            // runs on the same value the block above just parsed; a later package header shorter
            // than 15 bytes is dropped.
            if(isPackageFirst){
                String statusWord = ConvertUtil.bytesToHexString(value);
                if (statusWord == null || statusWord.length() < 30) {
                    LogUtil.i(TAG, "接收数据长度异常");
                    return;
                }
                isPackageFirst = false;
                dataLength = 0;
                allDataLength = 0;
                allDataLength = Integer.valueOf(statusWord.substring(4, 8), 16);
                currentPackageIndex = Integer.valueOf(statusWord.substring(28, 30), 16) & 0x7F;
                LogUtil.i(TAG, "currentPackageIndex:" + currentPackageIndex);
            }
            LogUtil.i("ObuBleManager", "readCallback:" + ConvertUtil.bytesToHexString(value).toUpperCase());
            bluetoothDevice = device;
            receiveData.add(value);
            dataLength += value.length;
            // When a package reaches its length, the next notification is parsed as a new package
            // header. Only a non-package reply or a package with index 0 resets the state and
            // schedules dealReceiveData. receiveData is not cleared, so all packages are decoded
            // together, and removing any pending message first keeps one decode per completed
            // reply.
            if (dataLength >= allDataLength) {
                if (isPackage) {
                    isPackageFirst = true;
                }
                if (!isPackage || currentPackageIndex == 0) {
                    setDefaultReceiveState();
                    LogUtil.i("ObuBleManager", "readCallback-end");
                    mBluetoothHandler.removeMessages(RECEIVE_DATA_STATUS);
                    mBluetoothHandler.sendEmptyMessageDelayed(RECEIVE_DATA_STATUS, RECEIVE_TIME_OUT_MS);
                }
            }
        }
    };

    /**
     * Drives the frame-by-frame write loop: each sent frame posts SEND_DATA_STATUS, which writes
     * the next one. A failed request drops every pending handler message, including the timeout
     * and any queued reply, before posting SEND_DATA_FAIL.
     */
    private final WriteDataCallback writeCallback = new WriteDataCallback() {
        @Override
        public void onData(@NonNull BluetoothDevice device, @NonNull Data data) {
            LogUtil.i("ObuBleManager", "writeCallback:" + ConvertUtil.bytesToHexString(data.getValue()).toUpperCase());
            mBluetoothHandler.sendEmptyMessage(SEND_DATA_STATUS);
        }

        @Override
        public void onRequestFailed(@NonNull BluetoothDevice device, final int status) {
            LogUtil.i("ObuBleManager", "onRequestFailed");
            mBluetoothHandler.removeCallbacksAndMessages(null);
            mBluetoothHandler.sendEmptyMessage(SEND_DATA_FAIL);
        }

        @Override
        public void onRequestCompleted(@NonNull final BluetoothDevice device) {

        }
    };

    /**
     * The library calls isRequiredServiceSupported after service discovery, initialize once the
     * device is accepted, and onDeviceDisconnected when the link is lost.
     */
    public class ObuBleManagerGattCallback extends BleManager.BleManagerGattCallback {

        private ObuBleManagerGattCallback() {
        }

        /**
         * Registers readCallback for notifications, queues a read whose value also goes through
         * readCallback, then enables notifications. The read value therefore enters the reassembly
         * logic like any notification.
         */
        @Override
        public void initialize() {
            setNotificationCallback(readCharacteristic).with(readCallback);
            readCharacteristic(readCharacteristic).with(readCallback).enqueue();
            enableNotifications(readCharacteristic).enqueue();
        }

        @Override
        public boolean isRequiredServiceSupported(@NonNull final BluetoothGatt gatt) {
            List<BluetoothGattService> services = gatt.getServices();
            List<UUID> serviceUUIDS = new ArrayList<>();
            // If discovery returned no services, the protocol fields keep whatever an earlier
            // connection chose.
            if (services != null && services.size() > 0) {
                for (BluetoothGattService service : services) {
                    serviceUUIDS.add(service.getUuid());
                }
                dataProtocol = ProtocolFactory.createProtocol(serviceUUIDS);
                dataProtocolCommand = ProtocolFactory.createProtocolCommand(serviceUUIDS);
            }

            /**
             * 1.读取协议
             */
            if (dataProtocol == null || dataProtocolCommand == null) {
                return false;
            }
            // The protocol's service and its write and read characteristics must all exist on the
            // device, as each is dereferenced directly.
            BluetoothGattService bluetoothGattService = gatt.getService(dataProtocol.getServiceUuid());
            writeCharacteristic = bluetoothGattService.getCharacteristic(dataProtocol.getWriteUuid());
            // The default write type makes every frame a write with response.
            writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            readCharacteristic = bluetoothGattService.getCharacteristic(dataProtocol.getReadUuid());
            descriptor = readCharacteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);

            /**
             * 2.先启动通知服务
             */
            final int rxProperties = readCharacteristic.getProperties();
            // Notification is preferred over indication, and a read characteristic with neither
            // makes the device unsupported. The descriptor is written directly through gatt here,
            // and initialize enables notifications again through the library queue.
            if ((rxProperties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                LogUtil.i("ObuBleManager", "enableCharacteristic: PROPERTY_NOTIFY");
                gatt.setCharacteristicNotification(readCharacteristic, true);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            } else if ((rxProperties & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                LogUtil.i("ObuBleManager", "enableCharacteristic: PROPERTY_INDICATE");
                gatt.setCharacteristicNotification(readCharacteristic, true);
                if (descriptor != null) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    gatt.writeDescriptor(descriptor);
                }
            } else {
                return false;
            }
            return true;
        }

        @Override
        public boolean isOptionalServiceSupported(@NonNull final BluetoothGatt gatt) {
            return super.isOptionalServiceSupported(gatt);
        }

        @Override
        public void onDeviceDisconnected() {
            // The characteristics are dropped so that a reconnect looks them up again; the
            // protocol objects and the descriptor are kept.
            readCharacteristic = null;
            writeCharacteristic = null;
        }
    }

    @Override
    public void log(final int priority, @NonNull final String message) {
        // Library log output is discarded unless openBluetoothLog is true.
        if (!openBluetoothLog) {
            return;
        }
        // DEBUG, INFO, WARN and ERROR keep their level. Any other priority is logged as
        // verbose.
        switch (priority) {
            case Log.DEBUG:
                LogUtil.d(TAG, message);
                break;
            case Log.INFO:
                LogUtil.i(TAG, message);
                break;
            case Log.WARN:
                LogUtil.w(TAG, message);
                break;
            case Log.ERROR:
                LogUtil.e(TAG, message);
                break;
            default:
                LogUtil.v(TAG, message);
                break;
        }
    }

    /**
     * Clears the reassembly counters and returns the state to DEFAULT_STATE through setValue, so
     * call it on the main thread. receiveData is left as is until the next send clears it.
     */
    public void resetInitDeviceState() {
        LogUtil.i("ObuBleManager", "resetInitDeviceState");
        setDefaultReceiveState();
        setDeviceState(BluetoothStatus.DEFAULT_STATE);
    }

    /**
     * Sends one command without a block queue. Its frames are written in turn, and once the frame
     * queue is empty with no block queue set, clearQueue reports SUCCESS. The reply arrives
     * separately through receiveDataCallback.
     */
    public void executePbocCmd(final boolean isJudgeCardProtocolResult, final boolean isJudgeManufacturerProtocolResult, final PbocCmd pbocCmd, final ReceiveDataCallback receiveDataCallback, final SendDataCallback sendDataCallback) {
        this.isJudgeCardProtocolResult = isJudgeCardProtocolResult;
        this.isJudgeManufacturerProtocolResult = isJudgeManufacturerProtocolResult;
        this.receiveDataCallback = receiveDataCallback;
        this.sendDataCallback = sendDataCallback;
        sendData(pbocCmd.getCmd());
    }

    public final void setDeviceState(final BluetoothStatus state) {
        initDeviceState.setValue(state);
    }

    /**
     * 获取命令生成类
     */
    public DataProtocolCommand getDataProtocolCommand() {
        return dataProtocolCommand;
    }

    /**
     * 发送数据
     *
     * @param data data
     */
    private void sendData(final byte[] data) {
        // Resets the receive state and buffer before writing so the reply is assembled from
        // scratch, then asks DataProtocol to frame the bytes. A framing failure needs a non-null
        // sendDataCallback to report FAIL.
        LogUtil.i("ObuBleManager", "发送的指令:" + ConvertUtil.bytesToHexString(data).toUpperCase());
        setDefaultReceiveState();
        receiveData.clear();
        ProtocolResult sendProtocolData = dataProtocol.sendData(data);
        if (sendProtocolData.getOperatorStatus().equals(OperatorStatus.PROTOCOL_CODE_SUCCESS)) {
            frameQueue = sendProtocolData.getSendProtocolData();
            actualWriteCharacteristic();
        } else {
            sendDataCallback.sendDataCallback(ProtocolResultStatus.FAIL);
        }
    }

    /**
     * 蓝牙真实发送指令
     */
    private void actualWriteCharacteristic() {
        // Each step of the write loop writes the next frame if one is left, else builds and sends
        // the next command block, else ends the send through clearQueue. A null frameQueue means
        // no send is active, so a late SEND_DATA_STATUS does nothing.
        if (frameQueue != null) {
            byte[] frame = frameQueue.poll();
            if (frame != null) {
                // Each frame re-arms the 10-second timeout. Only clearQueue cancels it; if it
                // fires, dealSendData runs.
                mBluetoothHandler.removeMessages(SEND_DATA_TIMEOUT);
                mBluetoothHandler.sendEmptyMessageDelayed(SEND_DATA_TIMEOUT, SEND_TIME_OUT_MS);
                WriteRequest writeRequest = writeCharacteristic(writeCharacteristic, frame);
                // with reports each sent frame and so triggers the next write, fail reports a
                // failed request, and done does nothing.
                writeRequest.with(writeCallback);
                writeRequest.done(writeCallback);
                writeRequest.fail(writeCallback);
                writeRequest.enqueue();
            } else if (pbocCmdQueue != null) {
                List<PbocCmd> pbocCmd = pbocCmdQueue.poll();
                if (pbocCmd != null) {
                    sendApduToBox(pbocCmd, channelType, cmdType);
                } else {
                    clearQueue();
                }
            } else {
                clearQueue();
            }
        }
    }

    /**
     * Copies replies decoded by the protocol command back into the caller's objects by position,
     * keeping an existing reply where the decoded one is null. The decoded list must be at least
     * as long as pbocCmds, and the caller's own list is returned.
     */
    public List<PbocCmd> parseApdu(final String cardID, final List<PbocCmd> pbocCmds) {
        List<PbocCmd> dataInfo = dataProtocolCommand.parseApdu(cardID, pbocCmds);
        for (int i = 0; i < pbocCmds.size(); i++) {
            if (dataInfo.get(i).getReply() != null) {
                pbocCmds.get(i).setReply(dataInfo.get(i).getReply());
            }
        }
        return pbocCmds;
    }

    /**
     * 初始化连接设备
     */
    private void startSendInitCode() {
        // Writes only the first frame of the framed init command and sets INIT_DEVICE_ING just
        // before the write, so the answer goes to the init branch of dealReceiveData. A failed
        // write sets INIT_DEVICE_FAIL and disconnects. It is reached only from clearQueue after a
        // successful extra operation.
        LogUtil.i("ObuBleManager", "发送的指令:" + dataProtocolCommand.getBoxInit());
        setDefaultReceiveState();
        receiveData.clear();
        ProtocolResult resultStatus = dataProtocol.sendData(ConvertUtil.hexStringToBytes(dataProtocolCommand.getBoxInit()));
        writeCharacteristic(writeCharacteristic, resultStatus.getSendProtocolData().poll()).before(device -> setDeviceState(BluetoothStatus.INIT_DEVICE_ING)).done(device -> {
        }).fail((device, status) -> {
            LogUtil.i("ObuBleManager", "初始化指令执行失败");
            setDeviceState(BluetoothStatus.INIT_DEVICE_FAIL);
            disconnect().enqueue();
        }).enqueue();
    }

    /**
     * 结束发送请求
     */
    private void clearQueue() {
        // Ends a send: reports SUCCESS when a caller callback is set, cancels the timeout and
        // discards both queues. If the send was a successful extra protocol operation, the init
        // command is written next.
        LogUtil.i("ObuBleManager", "clearQueue");
        if (sendDataCallback != null) {
            sendDataCallback.sendDataCallback(ProtocolResultStatus.SUCCESS);
        }
        if (mBluetoothHandler != null) {
            mBluetoothHandler.removeMessages(SEND_DATA_TIMEOUT);
        }
        if (pbocCmdQueue != null) {
            pbocCmdQueue.clear();
            pbocCmdQueue = null;
        }
        if (frameQueue != null) {
            frameQueue.clear();
            frameQueue = null;
        }
        if (canSendInitCode) {
            canSendInitCode = false;
            startSendInitCode();
        }
    }

    /**
     * Returns readCallback to waiting for the first notification of a new reply.
     */
    private void setDefaultReceiveState() {
        isFirst = true;
        isPackage = false;
        isPackageFirst = false;
        dataLength = 0;
        allDataLength = 0;
        currentPackageIndex = 0;
    }

    /**
     * 处理接收的数据
     */
    private void dealReceiveData() {
        // A decode failure goes to the caller as fail info. A decoded reply is treated as the init
        // answer while the state is INIT_DEVICE_ING, as a request for extra operations, or as data
        // for the caller. A SEND_PROTOCOL result means the protocol has frames to write, and they
        // go out through the write loop.
        if (receiveData.size() == 0) {
            LogUtil.i("ObuBleManager", "接收数据为空");
            if (receiveDataCallback != null) {
                receiveDataCallback.receiveDataCallback(CommandUtil.getFailReceiveDataInfo());
            }
            return;
        }
        ProtocolResult resultStatus = dataProtocol.receiveData(receiveData);
        if (resultStatus.getOperatorStatus().equals(OperatorStatus.PROTOCOL_CODE_FAIL)) {
            LogUtil.i("ObuBleManager", OperatorStatus.PROTOCOL_CODE_FAIL.toString());
            if (receiveDataCallback != null) {
                receiveDataCallback.receiveDataCallback(CommandUtil.getFailReceiveDataInfo());
            }
        } else if (resultStatus.getOperatorType().equals(OperatorType.RECEIVE_PROTOCOL)) {
            LogUtil.i("ObuBleManager", "接收数据完成");
            if (Objects.equals(getInitDeviceState().getValue(), BluetoothStatus.INIT_DEVICE_ING)) {
                String noProtocolData = resultStatus.getReceiveProtocolData();
                if (noProtocolData == null || noProtocolData.length() < 4) {
                    LogUtil.i("ObuBleManager", "初始化指令执行失败");
                    initDeviceState.postValue(BluetoothStatus.INIT_DEVICE_FAIL);
                    disconnect().enqueue();
                    return;
                }
                // The last four hex characters of the init answer give the frame size, which must
                // exceed 5. Example: an answer ending in 0014 gives 20, so MAX_FRAME_DATA_LEN
                // becomes 15. That field is static, so the value is shared process-wide.
                int frameDataLen = CommandUtil.changeHexStringToInt(noProtocolData.substring(noProtocolData.length() - 4));
                LogUtil.i("ObuBleManager", "整个蓝牙厂商分包大小:" + frameDataLen);
                if (frameDataLen <= 5) {
                    LogUtil.i("ObuBleManager", "初始化指令执行失败");
                    initDeviceState.postValue(BluetoothStatus.INIT_DEVICE_FAIL);
                    disconnect().enqueue();
                    return;
                }
                ProtocolFactory.MAX_FRAME_DATA_LEN = frameDataLen - 5;
                LogUtil.i("ObuBleManager", "数据分包大小:" + ProtocolFactory.MAX_FRAME_DATA_LEN);
                initDeviceState.postValue(BluetoothStatus.INIT_DEVICE_DONE);
            } else if (resultStatus.getExtraOperation().isRequestExtraOperations()) {
                /**
                 * 需要执行额外操作
                 */
                setDefaultReceiveState();
                // The extra operation's frames run through the same write loop with the caller's
                // send callback detached, so clearQueue reports nothing. canSendInitCode makes
                // clearQueue send the init command afterwards when the operation succeeded.
                receiveData.clear();
                sendDataCallback = null;
                ProtocolResult extraOperationsStatus = dataProtocol.extraOperations(resultStatus.getExtraOperation().getExtraOperationsType());
                canSendInitCode = extraOperationsStatus.isSuccessState();
                frameQueue = extraOperationsStatus.getSendProtocolData();
                actualWriteCharacteristic();
            } else {
                if (receiveDataCallback != null) {
                    // CommandUtil turns the decoded payload and the two flags from the latest
                    // execute call into the caller's result.
                    receiveDataCallback.receiveDataCallback(CommandUtil.getReceiveDataInfo(isJudgeCardProtocolResult, isJudgeManufacturerProtocolResult, resultStatus.getReceiveProtocolData()));
                }
            }
        } else if (resultStatus.getOperatorType().equals(OperatorType.SEND_PROTOCOL)) {
            LogUtil.i("ObuBleManager", "发送数据");
            frameQueue = resultStatus.getSendProtocolData();
            actualWriteCharacteristic();
        } else {
            LogUtil.i("ObuBleManager", "额外操作");
        }
    }

    /**
     * 处理发送失败或超时
     */
    private void dealSendData() {
        // Handles both timeout and write failure: reports FAIL and drops the frames and blocks not
        // yet written. Reassembly state and receiveData stay until the next send resets them.
        if (sendDataCallback != null) {
            sendDataCallback.sendDataCallback(ProtocolResultStatus.FAIL);
        }
        if (frameQueue != null) {
            frameQueue.clear();
            frameQueue = null;
        }
        if (pbocCmdQueue != null) {
            pbocCmdQueue.clear();
            pbocCmdQueue = null;
        }
    }

    /**
     * 是否可以初始化连接
     */
    private boolean canSendInitCode = false;

    /**
     * 发送指令到Box
     */
    private void sendApduToBox(final List<PbocCmd> pbocCmds, final ChannelType channelType, final CmdType cmdType) {
        // Builds one block into a single command string. An empty result reports FAIL without
        // clearing the queues.
        String cmd = dataProtocolCommand.buildApdu(pbocCmds, channelType, cmdType);
        if (TextUtils.isEmpty(cmd)) {
            sendDataCallback.sendDataCallback(ProtocolResultStatus.FAIL);
        } else {
            sendData(ConvertUtil.hexStringToBytes(cmd));
        }
    }

    /**
     * 混合模式下每组指令数
     */
    private static final int APDU_COMMAND_MIXED_BLOCK_SIZE = 10;

    /**
     * Splits the list into blocks of ten and sends the first; each later block goes out once the
     * previous block's frames are written. Example: 23 commands give 23 / 10 = 2, and since 20 <
     * 23 the count becomes 3 blocks of 10, 10 and 3. Blocks are subList views, so the caller's
     * list must not be structurally changed until the set ends.
     */
    private void executePbocCmdsMixed(final List<PbocCmd> pbocCmds, final ChannelType channelType, final CmdType cmdType) {
        int pbocCmdsNum = pbocCmds.size() / APDU_COMMAND_MIXED_BLOCK_SIZE;
        pbocCmdsNum = pbocCmdsNum * APDU_COMMAND_MIXED_BLOCK_SIZE < pbocCmds.size() ? pbocCmdsNum + 1 : pbocCmdsNum;
        // The capacity is at least the block count, so every add below fits.
        pbocCmdQueue = new LinkedBlockingQueue<>(Math.max(1, pbocCmdsNum));
        this.channelType = channelType;
        this.cmdType = cmdType;
        for (int i = 0; i < pbocCmds.size(); i += APDU_COMMAND_MIXED_BLOCK_SIZE) {
            List<PbocCmd> pbocCmdList;
            if ((pbocCmds.size() - i) >= APDU_COMMAND_MIXED_BLOCK_SIZE) {
                pbocCmdList = pbocCmds.subList(i, i + APDU_COMMAND_MIXED_BLOCK_SIZE);
            } else {
                pbocCmdList = pbocCmds.subList(i, pbocCmds.size());
            }
            pbocCmdQueue.add(pbocCmdList);
        }
        List<PbocCmd> pbocCmd = pbocCmdQueue.poll();
        if (pbocCmd != null) {
            sendApduToBox(pbocCmd, channelType, cmdType);
        } else {
            // An empty list gives capacity 1 and no block, so the send fails at once.
            sendDataCallback.sendDataCallback(ProtocolResultStatus.FAIL);
        }
    }

    /**
     * Pboc指令集
     */
    public void executePbocCmds(final boolean isJudgeCardProtocolResult, final boolean isJudgeManufacturerProtocolResult, final List<PbocCmd> pbocCmds, final ChannelType channelType, final CmdType cmdType, final ReceiveDataCallback receiveDataCallback, final SendDataCallback sendDataCallback) {
        // Flags and callbacks replace those of any earlier call before the list is split.
        this.isJudgeCardProtocolResult = isJudgeCardProtocolResult;
        this.isJudgeManufacturerProtocolResult = isJudgeManufacturerProtocolResult;
        this.receiveDataCallback = receiveDataCallback;
        this.sendDataCallback = sendDataCallback;
        executePbocCmdsMixed(pbocCmds, channelType, cmdType);
    }

    /**
     * Runs the write loop, reply decoding and failure handling on the handler's Looper, so those
     * three steps never overlap each other.
     */
    public class BluetoothHandler extends Handler {
        public BluetoothHandler(Looper looper) {
            super(looper);
        }

        public BluetoothHandler() {
            super();
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Any other message code is ignored.
                case SEND_DATA_STATUS:
                    actualWriteCharacteristic();
                    break;
                case RECEIVE_DATA_STATUS:
                    dealReceiveData();
                    break;
                case SEND_DATA_TIMEOUT:
                case SEND_DATA_FAIL:
                    dealSendData();
                    break;
            }
        }
    }
}
