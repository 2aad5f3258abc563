/*
 * Runs a Bluetooth LE central on the shared singleton. configure() loads the UUIDs, the descriptor
 * bytes and protocolState, and must run before connect. A connection goes from connect() to
 * discoverServices on the connected state, then to service and characteristic lookup, enabling
 * notifications, and the 0x2902 descriptor write. Depending on protocolState, success is reported
 * either right after that write or after a notification handshake. sendData queues packets and
 * writes one at a time, starting each next write from onCharacteristicWrite. Incoming
 * notifications are reassembled into frames and segmented messages, which deliver() hands to
 * sendCallBack. A non-null connectTimer marks a connection attempt in progress, and a non-null
 * responseTimer marks a wait for a device reply; the callbacks branch on both.
 */
package app.ble;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.altator.hunaninterface.imp.ArtcInterface;

import app.callback.ConnectCallBackWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public final class BleConnector {
    // 单例持有者
    public static final class InstanceHolder {
        /**
         * Created when InstanceHolder is first loaded, so every getInstance call returns this one
         * object.
         */
        public static BleConnector instance = new BleConnector();
    }
    /**
     * Each call replaces the static activity, which writeLog needs on API levels above Q, so call
     * this before anything logs.
     */
    public static BleConnector getInstance(Activity activity) {
        BleConnector.activity = activity;
        return InstanceHolder.instance;
    }

    public static Activity activity;
    public ArtcInterface.BleConnectCallBack connectCallBack = null;
    public ArtcInterface.BleSendDataCallBack sendCallBack = null;
    public ArtcInterface.BleScanCallBack scanCallBack = null;
    public ArtcInterface.BleDisconnectCallBack disconnectCallBack = null;
    /**
     * A null or empty filter passes every scanned device; otherwise only names starting with it
     * pass.
     */
    public String deviceNameFilter = null;
    // 蓝牙连接会话，断开后需将此置为 null
    public BluetoothGatt gatt = null;
    public Timer scanTimer = null;
    public TimerTask scanTimeoutTask = null;
    /**
     * Non-null from a successful connect() until success, failure, timeout or disconnect; the GATT
     * callbacks test it to tell a connection attempt from an ordinary send.
     */
    public Timer connectTimer = null;
    public TimerTask connectTimeoutTask = null;
    /**
     * Non-null while waiting for the device to answer the last written packet; sendData rejects
     * new work until deliver, a timeout or cancelResponseTimer clears it.
     */
    public Timer responseTimer = null;
    public TimerTask responseTimeoutTask = null;
    // ==================== 第三方配置部分 ====================
    // 服务 ID
    public UUID serviceUuid = null;
    // 写特征ID
    public UUID writeCharUuid = null;
    // 读特征ID
    public UUID readCharUuid = null;
    // 写入2902描述符的字节数据
    public byte[] authBytes = null;
    // 协议类型
    public int protocolState = 0;
    // 服务
    public BluetoothGattService gattService = null;
    // 写特征
    public BluetoothGattCharacteristic writeCharacteristic = null;
    // 读特征
    public BluetoothGattCharacteristic readCharacteristic = null;
    // 缓存需要写入硬件的包
    public ArrayList<byte[]> pendingPackets = new ArrayList<>();
    // 握手应答发送完成后是否回调连接成功
    public boolean closeAfterWrite = false;

    /**
     * Kept in one final field because stopLeScan must receive the same callback object that
     * startLeScan registered.
     */
    public final BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> {
        onLeScan(device, rssi, scanRecord);
    };
    // ---------------------------------- 搜索回调处理 BEGIN ----------------------------------
    private void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device.getName() != null) {
            System.out.println(device.getName());
        }
        // 通过 deviceNameFilter 过滤设备
        if (deviceNameFilter == null ||
                deviceNameFilter.length() == 0 ||
                (device.getName() != null && device.getName().startsWith(deviceNameFilter))) {
            // Nothing here remembers reported devices, so a device is passed on again each time
            // one of its advertisements is seen.
            scanCallBack.onSuccess(device);
        }
    }
    // ---------------------------------- 搜索回调处理 END ----------------------------------

    // 公共方法

    // 搜索蓝牙设备
    public final void startScan(String deviceName, ArtcInterface.BleScanCallBack callBack) {
        writeLog("开始搜索设备");
        // Stopping first means a repeated startScan does not leave an earlier registration running
        // alongside the new one.
        BluetoothAdapter.getDefaultAdapter().stopLeScan(leScanCallback);
        deviceNameFilter = deviceName;
        scanCallBack = callBack;
        // When startLeScan returns false, no timeout is scheduled and the failure goes straight to
        // the new callback.
        if (!BluetoothAdapter.getDefaultAdapter().startLeScan(leScanCallback)) {
            scanCallBack.onFail("搜索蓝牙设备失败");
            writeLog("搜索蓝牙设备失败");
        } else {
            // Cancels any earlier timeout so that only one 30 s timer is pending at a time.
            cancelScanTimer();
            scanTimer = new Timer();
            scanTimeoutTask = new TimerTask() {
                @Override
                public void run() {
                    stopScan();
                    scanCallBack.onFail("搜索超时");
                    writeLog("搜索超时");
                }
            };
            // 30000 ms, so the timer task stops the scan on the Timer's own thread after 30
            // seconds and reports onFail to scanCallBack.
            scanTimer.schedule(scanTimeoutTask, 30000);
        }
    }

    // 停止搜索蓝牙设备
    public final void stopScan() {
        // Cancels the timeout before stopping, so a manual stop is never followed by a late
        // "timeout" failure.
        cancelScanTimer();
        BluetoothAdapter.getDefaultAdapter().stopLeScan(leScanCallback);
        writeLog("停止搜索设备");
    }

    /**
     * Cancels and nulls both the task and its Timer; it does nothing when neither is set, and the
     * nulled fields let startScan create fresh ones.
     */
    public final void cancelScanTimer() {
        if (scanTimeoutTask != null) {
            scanTimeoutTask.cancel();
            scanTimeoutTask = null;
        }
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
    }
    // ---------------------------------- 配置回调处理 BEGIN ----------------------------------
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // newState 0 is the disconnected state and 2 the connected state, as in BluetoothProfile.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            System.out.println("status:" + status + "   newState:" + newState);
            writeLog("status:" + status + "   newState:" + newState);
            if (newState == 0) {
                // 断开连接
                boolean connecting = connectTimer != null;
                // The attempt flag is read before cancelConnectTimer nulls connectTimer, so a drop
                // during connection setup still reports onFail to connectCallBack.
                cancelConnectTimer();
                // 释放蓝牙资源: refreshed before close, which releases the client, and closed before
                // the listeners run, so a listener that disconnects this gatt again gets no second
                // callback.
                try {
                    System.out.println("释放蓝牙资源");
                    // refresh is not public API, so it is looked up and invoked by reflection; any
                    // exception, including its absence, is only logged.
                    Method refreshMethod = gatt.getClass().getMethod("refresh");
                    if (refreshMethod!=null) {
                        ((Boolean) refreshMethod.invoke(gatt)).booleanValue();
                    }
                } catch (Exception localException) {
                    Log.e("BaseBle:", "An exception occured while refreshing device");
                }
                gatt.close();
                // Clearing gatt lets connect() open a new session, since it rejects calls while
                // gatt is set.
                BleConnector.this.gatt = null;
                // Unsent packets, a half-received frame and collected segments are dropped so none
                // of them carry into the next connection.
                pendingPackets = new ArrayList<>();
                PacketBuffer.buffer = null;
                PacketBuffer.packets = new ArrayList<>();
                // Only an attempt still in progress is failed; disconnect() cancels the connect
                // timer first, so a disconnect it triggered does not report a second onFail.
                if (connecting) {
                    connectCallBack.onFail("连接断开");
                    writeLog("连接断开");
                }
                // Optional listener called on every disconnection, including one during a failed
                // attempt, so both listeners may fire for the same event.
                if (disconnectCallBack != null) {
                    disconnectCallBack.onDisconnected();
                    writeLog("连接断开");
                }

            } else if (newState == 2) {
                // discoverServices only starts discovery; false means the request could not start,
                // and the real result arrives in onServicesDiscovered.
                if (!gatt.discoverServices()) {
                    disconnect();
                    connectCallBack.onFail("发现服务失败1");
                    writeLog("发现服务失败1");
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // Status 0 is success; each later lookup that finds nothing disconnects and fails the
            // attempt, so a partial setup never reaches the descriptor write.
            if (status != 0) {
                disconnect();
                connectCallBack.onFail("发现服务失败2");
                writeLog("发现服务失败2");
            } else {
                // 获取服务
                gattService = gatt.getService(serviceUuid);
                if (gattService == null) {
                    disconnect();
                    connectCallBack.onFail("设备不存在工作服务ID");
                    writeLog("设备不存在工作服务ID");
                } else {
                    // 获取写入特征
                    writeCharacteristic = gattService.getCharacteristic(writeCharUuid);
                    if (writeCharacteristic == null) {
                        disconnect();
                        connectCallBack.onFail("设备工作服务ID下不存在写特征");
                        writeLog("设备工作服务ID下不存在写特征");
                    } else {
                        // 获取读取特征
                        readCharacteristic = gattService.getCharacteristic(readCharUuid);
                        if (readCharacteristic == null) {
                            disconnect();
                            connectCallBack.onFail("设备工作服务ID下不存在读特征");
                            writeLog("设备工作服务ID下不存在读特征");
                        } else {
                            // 临时延时
                            try {
                                // Blocks the callback thread for 700 ms before notifications are
                                // enabled.
                                Thread.sleep(700);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // 设置通知
                            gatt.setCharacteristicNotification(readCharacteristic, true);
                            // 激活蓝牙特征
                            BluetoothGattDescriptor descriptor = readCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                            // 0x2902 is the standard Client Characteristic Configuration
                            // descriptor; authBytes from configure() is written as its value, and
                            // the result arrives in onDescriptorWrite.
                            descriptor.setValue(authBytes);
                            gatt.writeDescriptor(descriptor);
                        }
                    }
                }
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            // Hex of the value just written, used only in the log lines below.
            String mess = HexUtil.encodeHex(characteristic.getValue());
            if (status != 0) {
                System.out.println("蓝牙发送数据失败：" + mess);
                writeLog("蓝牙发送数据失败：" + mess);
                // A failed write drops the rest of the queue; during a connection attempt the
                // failure belongs to the handshake, so it goes to connectCallBack, otherwise to
                // sendCallBack.
                pendingPackets = new ArrayList<>();
                if (connectTimer != null) {
                    connectCallBack.onFail("蓝牙发送数据失败2");
                } else {
                    sendCallBack.onFail("蓝牙发送数据失败2");
                }
            } else {
                System.out.println("蓝牙发送数据成功：" + mess);
                writeLog("蓝牙发送数据成功：" + mess);
                // Only one write is in flight at a time; the next queued packet starts here, after
                // the device acknowledged the previous one.
                if (pendingPackets.size() > 0) {
                    sendNextPacket();
                } else if (closeAfterWrite) {
                    // closeAfterWrite is set when the 0x2713 handshake reply is queued, so
                    // finishing that reply completes the connection: the flag is cleared, the
                    // connect timer is stopped, and onSuccess follows after a 1500 ms pause.
                    setCloseAfterWrite(BleConnector.this, false);
                    cancelConnectTimer();
                    try {
                        Thread.sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    connectCallBack.onSuccess();
                } else {
                    // Last packet of an ordinary send: a 10 s reply timer starts, which deliver()
                    // or a frame error cancels; after the 0x2711 handshake reply it runs until the
                    // 0x2713 frame cancels it.
                    responseTimer = new Timer();
                    responseTimeoutTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Clears the timer fields before reporting, so sendData accepts new
                            // work once the timeout fires.
                            cancelResponseTimer(BleConnector.this);
                            sendCallBack.onFail("设备响应超时");
                            writeLog("设备响应超时");
                        }
                    };
                    responseTimer.schedule(responseTimeoutTask, 10000);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] value = characteristic.getValue();
            // Empty notifications are ignored.
            if (value != null && value.length > 0) {
                // Frames are reassembled only in these protocol states; in any other state
                // incoming notifications are dropped. configure() sets state 5.
                if (protocolState == 1 || protocolState == 3 || protocolState == 5 || protocolState == 6 || protocolState == 7 || protocolState == 8 || protocolState == 10) {
                    // 拼接数据包
                    if (PacketBuffer.buffer == null) {
                        // A new frame must begin with bytes 0xFE, 0x01; fragments arriving while
                        // no frame is open and without this start are discarded.
                        if (value.length >= 2 && (value[0] & 0xff) == 0xfe && value[1] == 1) {
                            PacketBuffer.buffer = value;
                        }
                    } else {
                        // Appends the fragment to the open frame, copying both parts into a new
                        // array.
                        byte[] arrayOfBytes = new byte[PacketBuffer.buffer.length + value.length];
                        System.arraycopy(PacketBuffer.buffer, 0, arrayOfBytes, 0, PacketBuffer.buffer.length);
                        System.arraycopy(value, 0, arrayOfBytes, PacketBuffer.buffer.length, value.length);
                        PacketBuffer.buffer = arrayOfBytes;
                    }
                    // An 8-byte header is needed first: bytes 2-3 hold the total frame length
                    // including the header, and bytes 4-5 hold the command ID, both big-endian.
                    if (PacketBuffer.buffer != null && PacketBuffer.buffer.length >= 8) {
                        int packageSize = (PacketBuffer.buffer[2] << 8) + (PacketBuffer.buffer[3] & 0xff);
                        // Example: bytes 2-3 of 0x00 0x2C give 44, so fragments of 20, 20 and 4
                        // bytes complete the frame on the third; while shorter, the buffer waits
                        // for more fragments, and if longer the branch further down drops it.
                        if (PacketBuffer.buffer.length == packageSize) {
                            int commandID = (PacketBuffer.buffer[4] << 8) + (PacketBuffer.buffer[5] & 0xff);
                            Log.d("HeBeiActivity", "analysis: keepByte:" + HexUtil.encodeHex(PacketBuffer.buffer));
                            // The body after the 8-byte header is copied out and the buffer
                            // cleared before dispatch, so the next notification begins a new
                            // frame.
                            byte[] commandByte = new byte[PacketBuffer.buffer.length - 8];
                            System.arraycopy(PacketBuffer.buffer, 8, commandByte, 0, PacketBuffer.buffer.length - 8);
                            PacketBuffer.buffer = null;
                            if (commandID == 0x2711) {
                                // Answers this command with two fixed packets sent through
                                // sendData with a no-op callback, so their outcome never reaches
                                // the application callback.
                                ArrayList<byte[]> arrayList = new ArrayList<>();
                                arrayList.add(HexUtil.decodeHex("fe0100184e2100010a06080012024f4b12063132"));
                                arrayList.add(HexUtil.decodeHex("33313234"));
                                sendData(arrayList, new NoOpSendCallBack());
                            } else if (commandID == 0x2713) {
                                // The reply timer must be cleared first because sendData rejects
                                // work while responseTimer is set; closeAfterWrite then makes the
                                // end of this reply report connection success.
                                cancelResponseTimer(BleConnector.this);
                                setCloseAfterWrite(BleConnector.this, true);
                                ArrayList<byte[]> arrayList = new ArrayList<>();
                                arrayList.add(HexUtil.decodeHex("FE0100164E2300020A06080012024F4B10001800"));
                                arrayList.add(HexUtil.decodeHex("2000"));
                                sendData(arrayList, new NoOpSendCallBackTwo());
                            } else if (commandID == 0x2712 && commandByte.length > 3) {
                                // Body byte 3 gives the length of the inner payload that starts at
                                // body byte 4; for example a 30-byte body with byte 3 equal to 24
                                // yields body bytes 4 to 27.
                                int protocolByteCount = commandByte[3] & 0xff;
                                if (protocolState == 8) {
                                    // State 8 accepts a payload that ends exactly at the body's
                                    // end; the other states below need at least one byte after it.
                                    if (protocolByteCount + 1 < commandByte.length && protocolByteCount + 4 <= commandByte.length) {
                                        byte[] protocolByte = new byte[protocolByteCount];
                                        System.arraycopy(commandByte, 4, protocolByte, 0, protocolByteCount);
                                        if (protocolByte.length > 5) {
                                            Log.d("HeBeiActivity", "analysis: outProBytes>>>"+ HexUtil.encodeHex(protocolByte));
                                            // Drops the 4-byte payload head and its last byte: a
                                            // 10-byte payload gives 5 bytes, taken from indices 4
                                            // to 8.
                                            byte[] protocol = new byte[protocolByte.length - 5];
                                            System.arraycopy(protocolByte, 4, protocol, 0, protocolByte.length - 5);
                                            // Payload byte 2 marks segments: with nothing
                                            // collected, above 128 starts a multi-part message,
                                            // exactly 128 is a complete single message, and
                                            // anything lower is ignored.
                                            if (PacketBuffer.packets.size() == 0) {
                                                if ((protocolByte[2] & 0xff) > 128) {
                                                    PacketBuffer.packets.add(protocol);
                                                } else if ((protocolByte[2] & 0xff) == 128) {
                                                    deliver(protocol);
                                                }
                                            } else {
                                                // Once segments are collected, every piece is
                                                // appended, and marker 0 ends the message, joining
                                                // all pieces into one array in arrival order for
                                                // delivery.
                                                PacketBuffer.packets.add(protocol);
                                                if ((protocolByte[2] & 0xff) == 0) {
                                                    byte[] totalProtocol = HexUtil.concat(PacketBuffer.packets);
                                                    PacketBuffer.packets = new ArrayList<>();
                                                    deliver(totalProtocol);
                                                }
                                            }
                                        }
                                    }
                                } else if (protocolByteCount + 4 < commandByte.length) {
                                    byte[] protocolByte = new byte[protocolByteCount];
                                    System.arraycopy(commandByte, 4, protocolByte, 0, protocolByteCount);
                                    if (protocolByte.length > 5) {
                                        if (protocolState == 7) {
                                            // State 7 puts the segment marker at payload byte 1
                                            // and data from byte 3, again dropping the last byte:
                                            // a 10-byte payload gives 6 bytes, taken from indices
                                            // 3 to 8.
                                            byte[] protocol = new byte[protocolByte.length - 4];
                                            System.arraycopy(protocolByte, 3, protocol, 0, protocolByte.length - 4);
                                            if (PacketBuffer.packets.size() == 0) {
                                                if ((protocolByte[1] & 0xff) > 128) {
                                                    PacketBuffer.packets.add(protocol);
                                                } else if ((protocolByte[1] & 0xff) == 128) {
                                                    deliver(protocol);
                                                }
                                            } else {
                                                PacketBuffer.packets.add(protocol);
                                                if ((protocolByte[1] & 0xff) == 0) {
                                                    byte[] totalProtocol = HexUtil.concat(PacketBuffer.packets);
                                                    PacketBuffer.packets = new ArrayList<>();
                                                    deliver(totalProtocol);
                                                }
                                            }
                                        } else {
                                            // All other reassembling states use the same layout as
                                            // state 8: marker at byte 2 and data from byte 4.
                                            byte[] protocol = new byte[protocolByte.length - 5];
                                            System.arraycopy(protocolByte, 4, protocol, 0, protocolByte.length - 5);
                                            if (PacketBuffer.packets.size() == 0) {
                                                if ((protocolByte[2] & 0xff) > 128) {
                                                    PacketBuffer.packets.add(protocol);
                                                } else if ((protocolByte[2] & 0xff) == 128) {
                                                    deliver(protocol);
                                                }
                                            } else {
                                                PacketBuffer.packets.add(protocol);
                                                if ((protocolByte[2] & 0xff) == 0) {
                                                    byte[] totalProtocol = HexUtil.concat(PacketBuffer.packets);
                                                    PacketBuffer.packets = new ArrayList<>();
                                                    Log.d("GuangXi", "keepPackage.size() != 0------onSuccess>>>" + HexUtil.encodeHex(totalProtocol));
                                                    deliver(totalProtocol);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (PacketBuffer.buffer.length > packageSize) {
                            // The frame grew past its declared length, so it is discarded; a
                            // pending connection attempt is disconnected and failed, and a pending
                            // reply wait is cancelled and failed.
                            PacketBuffer.buffer = null;
                            String exp = "数据解析出错：数据帧长度越界";
                            System.out.println(exp);
                            writeLog(exp);
                            if (connectTimer != null) {
                                disconnect();
                                connectCallBack.onFail("微信协议握手失败");
                                writeLog("微信协议握手失败");
                            }
                            if (responseTimer != null) {
                                cancelResponseTimer(BleConnector.this);
                                sendCallBack.onFail("数据帧长度越界");
                            }
                        }
                    }
                }
            }
        }

        // 处理2902描述符写入结果
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            if (status != 0) {
                disconnect();
                connectCallBack.onFail("激活蓝牙2902特征失败");
                writeLog("激活蓝牙2902特征失败");
            } else {
                // States 2, 4 and 9 have no handshake and report success right after the
                // descriptor write, following an 1800 ms pause. Handshake states wait for the
                // 0x2713 path in onCharacteristicWrite; any other value, such as the default 0,
                // never reports success and is left to the 30 s connect timeout.
                if (protocolState == 2 || protocolState == 4 || protocolState == 9) {
                    cancelConnectTimer();
                    try {
                        Thread.sleep(1800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    connectCallBack.onSuccess();
                }
            }
        }
    };
    // ---------------------------------- 配置回调处理 END ----------------------------------

    public static File logFile;

    /**
     * Cancels and nulls the reply timer; clearing the field is what lets sendData accept the next
     * send.
     */
    public static void cancelResponseTimer(BleConnector bleConnector) {
        if (bleConnector.responseTimeoutTask != null) {
            bleConnector.responseTimeoutTask.cancel();
            bleConnector.responseTimeoutTask = null;
        }
        if (bleConnector.responseTimer != null) {
            bleConnector.responseTimer.cancel();
            bleConnector.responseTimer = null;
        }
    }
    // 公共方法
    // 连接蓝牙设备
    public final void connect(Context context, BluetoothDevice device, ArtcInterface.BleConnectCallBack callBack) {
        // Stops any scan first, and stores the callback before checking, so later GATT events
        // report to this caller.
        stopScan();
        connectCallBack = callBack;
        if (this.gatt != null) {
            // A ConnectCallBackWrapper is bypassed here and its delegate receives this failure
            // directly.
            String mess = "已存在蓝牙连接";
            (callBack instanceof ConnectCallBackWrapper ? ((ConnectCallBackWrapper) callBack).delegate : callBack).onFail(mess);
            writeLog(mess);
        } else {
            // autoConnect false makes a direct attempt; the result is stored before the null
            // check, so a null result leaves gatt null and a retry possible.
            BluetoothGatt bluetoothGatt = device.connectGatt(context, false, gattCallback);
            this.gatt = bluetoothGatt;
            if (bluetoothGatt == null) {
                String mess = "连接设备失败";
                connectCallBack.onFail(mess);
                writeLog(mess);
            } else {
                // The 30 s timeout disconnects and fails the attempt; the disconnect event that
                // follows sees no connect timer and reports no second onFail.
                cancelConnectTimer();
                connectTimer = new Timer();
                connectTimeoutTask = new TimerTask() {
                    @Override
                    public void run() {
                        disconnect();
                        connectCallBack.onFail("连接超时");
                        writeLog("连接超时");
                    }
                };
                connectTimer.schedule(connectTimeoutTask, 30000);
            }
        }
    }
    // 发送数据蓝牙数据
    public final void sendData(ArrayList<byte[]> packages, ArtcInterface.BleSendDataCallBack callBack) {
        String mess = "";
        // Only one send at a time: work is rejected while packets are queued or a reply is
        // awaited, and an empty list is rejected; each rejection goes to the caller's own
        // callback, not to sendCallBack.
        if (pendingPackets.size() != 0) {
            mess = "正在发送数据";
        } else if (responseTimer != null) {
            mess = "正在等待响应";
        } else if (packages.size() == 0) {
            mess = "没有可发送数据";
        } else {
            // sendCallBack is replaced only for accepted sends; the first packet is written now
            // and the rest from onCharacteristicWrite.
            pendingPackets.addAll(packages);
            sendCallBack = callBack;
            sendNextPacket();
            return;
        }
        callBack.onFail(mess);
        writeLog(mess);
    }

    public static void writeLog(String mess) {
        String filePath = "";
        // Above Q the log goes under the app-specific external files directory reached through the
        // static activity; otherwise it goes under the shared external storage root.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q){
            filePath = activity.getExternalFilesDirs("/ArtcSCJ_Log")[0].getAbsolutePath();
        }
        else {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Artc_SCJ/Log";
        }
        @SuppressLint("SimpleDateFormat") String friendlyTime = new SimpleDateFormat("yyyyMMdd").format(new java.sql.Date(System.currentTimeMillis()));
        // One log file per day, named by yyyyMMdd date.
        String fileName = "/ArtcLog_"+friendlyTime+".txt";
        File destDir = new File(filePath);
        logFile = new File(filePath+fileName);
        try {
            if (!destDir.exists()) {
                Log.d("ArtcLog", "Creating a File Path:" + destDir.mkdirs());
            }
            if (!logFile.exists()) {
                Log.d("ArtcLog", "Creating a File:" + logFile.createNewFile());
            } else {
                FileInputStream fis = new FileInputStream(logFile);
                // available() here gives roughly the remaining bytes of the file, so a file above
                // about 2,000,000 bytes is deleted and recreated empty.
                if(fis.available() > 2000000){
                    boolean deleted = logFile.delete();
                    Log.d("ArtcLog", "Try deleted file:" + deleted + "\nThe file created again:" + logFile.createNewFile());
                }
                fis.close();
            }
        } catch (Exception e) {
            // Any failure while preparing the directory or file drops this message.
            e.printStackTrace();
            return;
        }

        // Each line is a time of day with milliseconds, then ">>>", the message and a newline.
        @SuppressLint("SimpleDateFormat")String log = new SimpleDateFormat("HH:mm:ss:SSS").format(new java.sql.Date(System.currentTimeMillis()))+">>>"+mess+"\n";
        String sdStatus = Environment.getExternalStorageState();
        // Nothing is written unless external storage reports MEDIA_MOUNTED.
        if(!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            Log.d("TestFile",
                    "SD card is not avaiable/writeable right now.");
            return;
        } else {
            try {
                // Appends by seeking to the current end; getBytes uses the platform default
                // charset.
                RandomAccessFile randomFile = new RandomAccessFile(logFile,"rw");
                long fileLength = logFile.length();
                //将写文件指针移到文件尾
                randomFile.seek(fileLength);
                randomFile.write(log.getBytes());
                randomFile.close();
            } catch(Exception e){
                Log.e("TestFile", "Error on writeFilToSD.");
            }
        }

    }

    // 断开阅读器连接
    public final void disconnect() {
        // Cancels the connect timer first so the resulting disconnect event does not report a
        // connection failure; closing and clearing gatt happen in onConnectionStateChange.
        cancelConnectTimer();
        if (this.gatt != null) {
            this.gatt.disconnect();
        }
    }

    /**
     * Returns the value it stored.
     */
    public static boolean setCloseAfterWrite(BleConnector bleConnector, boolean value) {
        bleConnector.closeAfterWrite = value;
        return value;
    }

    public final void cancelConnectTimer() {
        if (connectTimeoutTask != null) {
            connectTimeoutTask.cancel();
            connectTimeoutTask = null;
        }
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    /**
     * Reads the hidden mDeviceBusy field by reflection; a missing field or refused access is
     * printed and treated as not busy, and a null gatt also gives false.
     */
    public final boolean isDeviceBusy(BluetoothGatt paramBluetoothGatt) {
        if (paramBluetoothGatt != null) {
            boolean deviceBusyState = false;
            try {
                Field fGatt = paramBluetoothGatt.getClass().getDeclaredField("mDeviceBusy");
                fGatt.setAccessible(true);
                deviceBusyState = (boolean) fGatt.get(paramBluetoothGatt);
                Log.i("BaseBle:", "isDeviceBusy state:" + deviceBusyState);
            } catch (IllegalAccessException | NoSuchFieldException e) {
                e.printStackTrace();
            }
            return deviceBusyState;
        } else {
            return false;
        }
    }


    /**
     * Must run before connect, since onServicesDiscovered reads these UUIDs and descriptor bytes;
     * protocolState is always set to 5, which turns on reassembly and the notification handshake.
     */
    public final void configure(GattConfig attr) {
        serviceUuid = attr.serviceUuid;
        writeCharUuid = attr.writeUuid;
        readCharUuid = attr.notifyUuid;
        authBytes = attr.indicationValue;
        protocolState = 5;
    }
    /**
     * Expects a non-empty queue: sendData calls it after adding packets, and onCharacteristicWrite
     * only when packets remain.
     */
    public final void sendNextPacket() {
        ArtcInterface.BleSendDataCallBack callBack;
        String mess = "";
        // Without a session or write characteristic, the queue is dropped and the failure goes to
        // the current sendCallBack.
        if (gatt == null) {
            // 如果断开状态为空则断开了连接
            pendingPackets = new ArrayList<>();
            mess = "未连接蓝牙设备";
            callBack = sendCallBack;
        } else if (writeCharacteristic == null) {
            mess = "未连接蓝牙设备";
            pendingPackets = new ArrayList<>();
            callBack = sendCallBack;
        } else {
            byte[] value = pendingPackets.get(0);
            pendingPackets.remove(0);
            // Waits once for 150 ms if the stack reports busy, then writes regardless.
            if (isDeviceBusy(gatt)) {
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Either call failing drops the queue and reports failure; on success the method
            // returns and the next step comes from onCharacteristicWrite.
            if (!(writeCharacteristic.setValue(value) && gatt.writeCharacteristic(writeCharacteristic))) {
                pendingPackets = new ArrayList<>();
                mess = "蓝牙发送数据失败1";
                callBack = sendCallBack;
            } else {
                return;
            }
        }
        callBack.onFail(mess);
        writeLog(mess);
    }

    /**
     * Ends a reply wait: the reassembled payload is logged as hex, the reply timer is cleared so
     * sendData accepts new work, and the payload goes to sendCallBack.
     */
    private void deliver(byte[] data) {
        String mess = "厂商数据，DATA：" + HexUtil.encodeHex(data);
        writeLog(mess);
        cancelResponseTimer(BleConnector.this);
        sendCallBack.onSuccess(data);
    }
}
