/*
 * Runs one Bluetooth LE link through a single shared instance: scanning with a name filter,
 * connecting, finding the configured service with its write and notify characteristics, and
 * turning notifications on, with 30 second limits on scanning and connecting. Outgoing data is a
 * queue of packets. Each successful write starts the next one, and after the last a 10 second
 * timer waits for a reply. Incoming notifications are joined into frames and multi-part packages
 * in static DataAnalysis fields, using a layout chosen by protocolType, and each complete payload
 * goes to the current send callback. Once the link is ready, the wrapper built in connect sends a
 * Data81Content command and accepts the device only if the Data91Content reply passes its checks.
 */
package com.altator.artcbleapi.bleUtils;

import android.app.Activity;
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
import android.os.Environment;
import android.util.Log;

import com.altator.artcbleapi.imp.ArtcInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class BaseBle {

    /**
     * Replaced on every getInstance call and read by writeLog to find the app's external files
     * folder on API levels above Q, so getInstance has to run before anything is logged there.
     */
    public static Activity activity;
    /**
     * Rebuilt by each writeLog call for the current day's file, so it holds the file most recently
     * logged to.
     */
    public static File logFile;

    /**
     * The JVM creates the instance when the holder is first touched, and every later getInstance
     * call returns that same object.
     */
    public static class BaseBleHolder {
        public static BaseBle instance = new BaseBle();
    }

    /**
     * Only the stored activity changes between calls; the returned instance is always the holder's
     * single object.
     */
    public static BaseBle getInstance(Activity activity) {
        BaseBle.activity = activity;
        return BaseBle.BaseBleHolder.instance;
    }

    /**
     * Private, so the holder's instance is the only one that exists.
     */
    private BaseBle() {
    }

    //扫描回调对象
    public ArtcInterface.BleScanCallBack scanCallback = null;
    //连接回调对象
    public ArtcInterface.BleConnectCallBack connectCallback = null;
    //断开连接回调对象
    public ArtcInterface.BleDisconnectCallBack disconnectCallback = null;
    //发送数据回调对象
    public ArtcInterface.BleSendDataCallBack sendDataCallback = null;
    /**
     * Name prefix used by onLeScan. Null or empty lets every device through, including unnamed
     * ones.
     */
    public String scanNameFilter = null;
    //连接对象
    public BluetoothGatt gatt = null;
    //扫描定时器
    public Timer scanTimer = null;
    //扫描超时任务
    public TimerTask scanTimerTask = null;
    //连接定时器
    public Timer connectTimer = null;
    //连接超时任务
    public TimerTask connectTimerTask = null;
    //响应等待定时器
    public Timer responseTimer = null;
    //响应超时任务
    public TimerTask responseTimerTask = null;

    /**
     * IDs looked up after service discovery, plus the value written to the notify characteristic's
     * configuration descriptor; setServiceInfo fills all four and must run before connect.
     */
    public UUID serviceUuid = null;
    public UUID writeCharUuid = null;
    public UUID readCharUuid = null;
    public byte[] notifyValue = null;
    //协议类型
    public int protocolType = 0;

    /**
     * Resolved in onServicesDiscovered. sendNextPacket writes only when writeCharacteristic and
     * gatt are both non-null.
     */
    public BluetoothGattService service = null;
    public BluetoothGattCharacteristic writeCharacteristic = null;
    public BluetoothGattCharacteristic readCharacteristic = null;

    //发送队列
    public ArrayList<byte[]> pendingPackets = new ArrayList<byte[]>(); //待发送数据帧清单
    //是否连接发送后，取消响应等待
    public boolean sendWithoutResponse = false;

    //扫描设备回调接口
    public final BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> onLeScan(device, rssi, scanRecord);

    //蓝牙回调接口
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // On a drop, the code first reads from connectTimer whether a connect was still running,
        // then closes the gatt and clears the send queue and reassembly buffers so the next link
        // starts empty. An unfinished connect gets a failure, and a registered disconnect listener
        // is also told, so one drop can fire both callbacks. On connect, service discovery is
        // started.
        @Override
        //连接状态改变
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            System.out.println("status:" + status + "   newState:" + newState);
            writeLog("status:" + status + "   newState:" + newState);
            String message;
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Has to be read before cancelConnectTimeout, which sets connectTimer to null.
                boolean connecting = connectTimer != null;
                cancelConnectTimeout();
                // Clearing gatt is what lets connect accept a new link, because connect refuses
                // while gatt is non-null.
                gatt.close();
                BaseBle.this.gatt = null;
                // Queued packets and partial frames from the lost link are dropped so they cannot
                // mix with data on a later link.
                pendingPackets = new ArrayList<>();
                DataAnalysis.keepByte = null;
                DataAnalysis.keepPackage = new ArrayList<>();
                if (connecting) {
                    message = "连接断开";
                    connectCallback.onFail(message);
                    writeLog(message);
                }
                if (disconnectCallback != null) {
                    message = "连接断开";
                    disconnectCallback.onDisconnected();
                    writeLog(message);
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                // The discovery result arrives later in onServicesDiscovered; a false return means
                // discovery never started, so the link is dropped.
                if (!gatt.discoverServices()) {
                    disconnect();
                    message = "发现服务失败1";
                    connectCallback.onFail(message);
                    writeLog(message);
                }
            }
        }

        // Resolves the service, then the write characteristic, then the read characteristic, and
        // stops at the first one missing with a disconnect and a failure. When all three exist,
        // notifications are enabled locally and notifyValue is written to descriptor 0x2902, the
        // standard Client Characteristic Configuration descriptor. The result of that write
        // arrives in onDescriptorWrite.
        @Override
        //服务发现
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            String message;
            if (status == BluetoothGatt.GATT_SUCCESS) {
                service = gatt.getService(serviceUuid);
                if (service == null) {
                    disconnect();
                    message = "设备不存在工作服务ID";
                    connectCallback.onFail(message);
                    writeLog(message);
                } else {
                    writeCharacteristic = service.getCharacteristic(writeCharUuid);
                    if (writeCharacteristic == null) {
                        disconnect();
                        message = "设备工作服务ID下不存在写特征";
                        connectCallback.onFail(message);
                        writeLog(message);
                    } else {
                        readCharacteristic = service.getCharacteristic(readCharUuid);
                        if (readCharacteristic == null) {
                            disconnect();
                            message = "设备工作服务ID下不存在读特征";
                            connectCallback.onFail(message);
                            writeLog(message);
                        } else {
                            // Enabling on the phone side alone does not make the device send; the
                            // descriptor write below tells the device to start notifying.
                            gatt.setCharacteristicNotification(readCharacteristic, true);
                            BluetoothGattDescriptor receivedDataDescriptor = readCharacteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
                            receivedDataDescriptor.setValue(notifyValue);
                            gatt.writeDescriptor(receivedDataDescriptor);
                        }
                    }
                }
            } else {
                disconnect();
                message = "发现服务失败2";
                connectCallback.onFail(message);
                writeLog(message);
            }
        }

        // Drives the send queue: each successful write starts the next packet, so packets go out
        // one at a time in list order. After the last packet, a send flagged by
        // sendWithoutResponse finishes the connect instead of waiting for a reply. Any other send
        // starts the 10 second response timer, which onCharacteristicChanged cancels when a full
        // reply arrives. A failed write empties the queue and fails the current send.
        @Override
        //发送数据回调
        public void onCharacteristicWrite(BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            String message;
            byte[] data = characteristic.getValue();
            String hex = DataTool.bytesToHex(data);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                System.out.println("蓝牙发送数据失败：" + hex);
                writeLog("蓝牙发送数据失败：" + hex);
                pendingPackets = new ArrayList<>();
                message = "蓝牙发送数据失败2";
                sendDataCallback.onFail(message);
            } else {
                System.out.println("蓝牙发送数据成功：" + hex);
                writeLog("蓝牙发送数据成功：" + hex);
                if (pendingPackets.size() > 0) { //还有数据需要发送
                    sendNextPacket();
                } else {
                    // The flag is set while handling command 10003 in onCharacteristicChanged and
                    // is reset here, so later sends wait for replies again.
                    if (sendWithoutResponse) {
                        setSendWithoutResponse(BaseBle.this, false);
                        cancelConnectTimeout();
                        connectCallback.onSuccess();
                    } else {
                        //正常request，启动响应等待定时器
                        responseTimer = new Timer();
                        responseTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Clears the timer fields before reporting, so sendData accepts a
                                // new request even from inside the failure callback.
                                cancelResponseTimer(BaseBle.this);
                                sendDataCallback.onFail("设备响应超时");
                                writeLog("设备响应超时");
                            }
                        };
                        // While responseTimer is non-null, sendData refuses new requests.
                        responseTimer.schedule(responseTimerTask, 10000);
                    }

                }
            }
        }

        // Each notification carries a piece of a frame. Once a start byte matches, pieces are
        // appended to DataAnalysis.keepByte until the buffer length equals the frame length read
        // from its header. A buffer that grows past that length is discarded and reported through
        // handleError. A complete frame may be one part of a larger package: parts collect in
        // DataAnalysis.keepPackage until a closing part arrives, and are then concatenated and
        // passed to handleComplete. Header, length and part-marker positions depend on
        // protocolType.
        @Override
        //接收到硬件返回的数据
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] dataValue = characteristic.getValue();
            String hex = DataTool.bytesToHex(dataValue);
            System.out.println("接收数据：" + hex);
            if (dataValue != null && dataValue.length > 0) {
                // A local class lets both outcomes share the callbacks and timers. handleError
                // fails whichever stage still has a timer running, and can fail both.
                class AnalysisHandler {
                    //数据解析出现错误
                    void handleError() {
                        System.out.println("数据解析出错：" + "数据帧长度越界");
                        writeLog("数据解析出错：" + "数据帧长度越界");
                        if (connectTimer != null) { //握手阶段出错
                            disconnect();
                            connectCallback.onFail("微信协议握手失败");
                            writeLog("微信协议握手失败");
                        }
                        if (responseTimer != null) { //发送后响应阶段
                            cancelResponseTimer(BaseBle.this);
                            sendDataCallback.onFail("数据帧长度越界");
                        }
                    }

                    //解析完整数据
                    void handleComplete(byte[] resData) {
                        writeLog("厂商数据，DATA：" + DataTool.bytesToHex(resData));
                        // Cancelling before the callback clears responseTimer, so the callback can
                        // call sendData again straight away.
                        cancelResponseTimer(BaseBle.this);
                        sendDataCallback.onSuccess(resData);
                    }
                }
                AnalysisHandler handler = new AnalysisHandler();

                // In these frames bytes 2-3 hold the total frame length and bytes 4-5 a command
                // ID, both big-endian. A piece that arrives with no open buffer and without the
                // FE01 start is discarded.
                if (protocolType == 1 || protocolType == 3 || protocolType == 5 || protocolType == 6
                        || protocolType == 7 || protocolType == 8 || protocolType == 10) {
                    //帧头以FE01开始，包头8字节
                    if (DataAnalysis.keepByte == null) {
                        if (dataValue.length >= 2 && (dataValue[0] & 0xff) == 254 && dataValue[1] == 1) {
                            DataAnalysis.keepByte = dataValue;
                        }
                    } else {
                        byte[] joined = new byte[DataAnalysis.keepByte.length + dataValue.length];
                        System.arraycopy(DataAnalysis.keepByte, 0, joined, 0, DataAnalysis.keepByte.length);
                        System.arraycopy(dataValue, 0, joined, DataAnalysis.keepByte.length, dataValue.length);
                        DataAnalysis.keepByte = joined;
                    }
                    byte[] keepByte = DataAnalysis.keepByte;
                    // Fewer than 8 bytes cannot hold the header yet, so the code waits for more
                    // pieces.
                    if (keepByte == null || keepByte.length < 8) {
                        return;
                    }
                    // Example: bytes 2-3 of 0x00 0x18 give 24, so the frame is complete once 24
                    // bytes have been joined.
                    int frameLength = (keepByte[2] << 8) + (keepByte[3] & 0xff);
                    if (keepByte.length == frameLength) {
                        int cmdId = (keepByte[4] << 8) + (keepByte[5] & 0xff);
                        Log.d("HeBeiActivity", "analysis: keepByte:" + DataTool.bytesToHex(DataAnalysis.keepByte));
                        // The body is everything after the 8 byte header.
                        int bodyLength = keepByte.length - 8;
                        byte[] body = new byte[bodyLength];
                        System.arraycopy(keepByte, 8, body, 0, keepByte.length - 8);
                        // The buffer is cleared before dispatch so the next notification starts a
                        // fresh frame.
                        DataAnalysis.keepByte = null;
                        // Command 10001 is answered with a fixed two-packet reply through
                        // sendData. That replaces sendDataCallback with these empty handlers, and
                        // when the write finishes a response timer starts as for any send.
                        // sendData refuses the reply while another send is queued or awaiting an
                        // answer.
                        if (cmdId == 10001) {
                            ArrayList<byte[]> packets = new ArrayList<>();
                            packets.add(DataTool.hexToBytes("fe0100184e2100010a06080012024f4b12063132"));
                            packets.add(DataTool.hexToBytes("33313234"));
                            sendData(packets, new ArtcInterface.BleSendDataCallBack() {
                                @Override
                                public void onFail(String err) {
                                }

                                @Override
                                public void onSuccess(byte[] resData) {
                                }
                            });
                            return;
                        }
                        // Command 10003 cancels any pending reply wait and sets
                        // sendWithoutResponse. Once this fixed reply is fully written,
                        // onCharacteristicWrite therefore reports the connect as successful
                        // instead of waiting for a response.
                        if (cmdId == 10003) {
                            cancelResponseTimer(BaseBle.this);
                            setSendWithoutResponse(BaseBle.this, true);
                            ArrayList<byte[]> packets = new ArrayList<>();
                            packets.add(DataTool.hexToBytes("FE0100164E2300020A06080012024F4B10001800"));
                            packets.add(DataTool.hexToBytes("2000"));
                            sendData(packets, new ArtcInterface.BleSendDataCallBack() {
                                @Override
                                public void onFail(String err) {
                                }

                                @Override
                                public void onSuccess(byte[] resData) {
                                }
                            });
                            return;
                        }
                        // Command 10002 carries data. Body byte 3 is the length of an inner block
                        // that starts at body byte 4.
                        if (cmdId == 10002) {
                            // A body this short has no inner length byte, so the frame is consumed
                            // without effect.
                            if (bodyLength < 4) {
                                return;
                            }
                            int innerLength = body[3] & 0xff;
                            // Protocol 8 accepts an inner block that ends exactly at the body's
                            // end. The default branch below needs at least one more body byte
                            // after the block.
                            if (protocolType == 8) {
                                if (innerLength + 1 < bodyLength && innerLength + 4 <= bodyLength) {
                                    byte[] outProBytes = new byte[innerLength];
                                    System.arraycopy(body, 4, outProBytes, 0, innerLength);
                                    // Inner byte 2 is the part marker: above 128 opens a package,
                                    // exactly 128 is a complete single part, and 0 closes an open
                                    // package. The data runs from inner byte 4 and leaves out the
                                    // last inner byte; for example, innerLength 10 gives 5 data
                                    // bytes, inner bytes 4 to 8.
                                    if (innerLength > 5) {
                                        Log.d("HeBeiActivity", "analysis: outProBytes>>>" + DataTool.bytesToHex(outProBytes));
                                        int dataLength = innerLength - 5;
                                        byte[] packetData = new byte[dataLength];
                                        System.arraycopy(outProBytes, 4, packetData, 0, dataLength);
                                        // With no package open, a part whose marker is below 128
                                        // is dropped.
                                        if (DataAnalysis.keepPackage.size() == 0) {
                                            if ((outProBytes[2] & 0xff) > 128) {
                                                DataAnalysis.keepPackage.add(packetData);
                                                return;
                                            }
                                            if ((outProBytes[2] & 0xff) == 128) {
                                                handler.handleComplete(packetData);
                                            }
                                            return;
                                        }
                                        // While a package is open, every part is appended, and
                                        // only a 0 marker closes and delivers it.
                                        DataAnalysis.keepPackage.add(packetData);
                                        if ((outProBytes[2] & 0xff) == 0) {
                                            byte[] merged = DataTool.concat(DataAnalysis.keepPackage);
                                            DataAnalysis.keepPackage = new ArrayList<>();
                                            handler.handleComplete(merged);
                                        }
                                        return;
                                    }
                                }
                                return;
                            }
                            // The inner block must end before the body does; otherwise the frame
                            // is consumed without a callback.
                            if (innerLength + 4 < bodyLength) {
                                byte[] outProBytes = new byte[innerLength];
                                System.arraycopy(body, 4, outProBytes, 0, innerLength);
                                if (innerLength > 5) {
                                    // Protocol 7 keeps its part marker in inner byte 1 and its
                                    // data from inner byte 3, again leaving out the last inner
                                    // byte. For example, innerLength 8 gives 4 data bytes, inner
                                    // bytes 3 to 6.
                                    if (protocolType == 7) {
                                        int dataLength = innerLength - 4;
                                        byte[] packetData = new byte[dataLength];
                                        System.arraycopy(outProBytes, 3, packetData, 0, dataLength);
                                        if (DataAnalysis.keepPackage.size() == 0) {
                                            if ((outProBytes[1] & 0xff) > 128) {
                                                DataAnalysis.keepPackage.add(packetData);
                                                return;
                                            }
                                            if ((outProBytes[1] & 0xff) == 128) {
                                                handler.handleComplete(packetData);
                                            }
                                            return;
                                        }
                                        DataAnalysis.keepPackage.add(packetData);
                                        if ((outProBytes[1] & 0xff) == 0) {
                                            byte[] merged = DataTool.concat(DataAnalysis.keepPackage);
                                            DataAnalysis.keepPackage = new ArrayList<>();
                                            handler.handleComplete(merged);
                                        }
                                        return;
                                    }
                                    // The default inner layout is the same as protocol 8's: marker
                                    // at inner byte 2, data from inner byte 4 with the last byte
                                    // left out.
                                    int dataLength = innerLength - 5;
                                    byte[] packetData = new byte[dataLength];
                                    System.arraycopy(outProBytes, 4, packetData, 0, dataLength);
                                    if (DataAnalysis.keepPackage.size() == 0) {
                                        if ((outProBytes[2] & 0xff) > 128) {
                                            DataAnalysis.keepPackage.add(packetData);
                                            return;
                                        }
                                        if ((outProBytes[2] & 0xff) == 128) {
                                            handler.handleComplete(packetData);
                                        }
                                        return;
                                    }
                                    DataAnalysis.keepPackage.add(packetData);
                                    if ((outProBytes[2] & 0xff) == 0) {
                                        byte[] merged = DataTool.concat(DataAnalysis.keepPackage);
                                        DataAnalysis.keepPackage = new ArrayList<>();
                                        Log.d("GuangXi",
                                                "keepPackage.size() != 0------onSuccess>>>" + DataTool.bytesToHex(merged));
                                        handler.handleComplete(merged);
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                        // A complete frame with any other command ID is consumed without any
                        // callback.
                        return;
                    }
                    // A buffer shorter than the frame waits for more pieces. A longer one falls
                    // through to the error handling after the protocol branches.
                    if (keepByte.length <= frameLength) {
                        return;
                    }
                } else if (protocolType == 9) {
                    if (DataAnalysis.keepByte == null) {
                        if (dataValue.length >= 1 && dataValue[0] == 80) {
                            DataAnalysis.keepByte = dataValue;
                        }
                    } else {
                        byte[] joined = new byte[DataAnalysis.keepByte.length + dataValue.length];
                        System.arraycopy(DataAnalysis.keepByte, 0, joined, 0, DataAnalysis.keepByte.length);
                        System.arraycopy(dataValue, 0, joined, DataAnalysis.keepByte.length, dataValue.length);
                        DataAnalysis.keepByte = joined;
                    }
                    byte[] keepByte = DataAnalysis.keepByte;
                    if (keepByte == null || keepByte.length < 5) {
                        return;
                    }
                    int frameLength = (keepByte[4] & 0xff) + 6;
                    if (keepByte.length == frameLength) {
                        DataAnalysis.keepByte = null;
                        // A frame with no data bytes is consumed without effect.
                        if (keepByte.length > 6) {
                            byte[] packetData = new byte[keepByte.length - 6];
                            System.arraycopy(keepByte, 5, packetData, 0, keepByte.length - 6);
                            // Masking with 0xff00 keeps the high byte unsigned, so the index
                            // ranges from 0 to 65535.
                            int frameIndex = (keepByte[2] & 0xff) + (keepByte[1] << 8 & 0xff00);
                            // With no package open, index 32769 is a complete single frame. An
                            // index above 32769 opens a package and is remembered, and the package
                            // closes on the frame whose index equals that first index minus 32768.
                            // Example: a first index of 32771 waits for index 3, and the parts are
                            // then joined in arrival order. A lower first index is dropped.
                            if (DataAnalysis.keepPackage.size() == 0) {
                                DataAnalysis.firstFrameIndex = frameIndex;
                                if (frameIndex > 32769) {
                                    DataAnalysis.keepPackage.add(packetData);
                                    return;
                                }
                                if (frameIndex == 32769) {
                                    handler.handleComplete(packetData);
                                }
                                return;
                            }
                            DataAnalysis.keepPackage.add(packetData);
                            // Frames with any other index are appended and the package stays open.
                            if (DataAnalysis.firstFrameIndex - 32768 == frameIndex) {
                                byte[] merged = DataTool.concat(DataAnalysis.keepPackage);
                                DataAnalysis.keepPackage = new ArrayList<>();
                                handler.handleComplete(merged);
                                return;
                            }
                        }
                        return;
                    }
                    if (keepByte.length <= frameLength) {
                        return;
                    }
                } else if (protocolType == 2) {
                    if (DataAnalysis.keepByte == null) {
                        if (dataValue.length >= 1 && dataValue[0] == 80) {
                            DataAnalysis.keepByte = dataValue;
                        }
                    } else {
                        byte[] joined = new byte[DataAnalysis.keepByte.length + dataValue.length];
                        System.arraycopy(DataAnalysis.keepByte, 0, joined, 0, DataAnalysis.keepByte.length);
                        System.arraycopy(dataValue, 0, joined, DataAnalysis.keepByte.length, dataValue.length);
                        DataAnalysis.keepByte = joined;
                    }
                    byte[] keepByte = DataAnalysis.keepByte;
                    if (keepByte == null || keepByte.length < 4) {
                        return;
                    }
                    int frameLength = (keepByte[3] & 0xff) + 5;
                    if (keepByte.length == frameLength) {
                        DataAnalysis.keepByte = null;
                        if (keepByte.length > 5) {
                            byte[] packetData = new byte[keepByte.length - 5];
                            System.arraycopy(keepByte, 4, packetData, 0, keepByte.length - 5);
                            int frameIndex = (keepByte[2] & 0xff) + (keepByte[1] << 8 & 0xff00);
                            if (DataAnalysis.keepPackage.size() == 0) {
                                DataAnalysis.firstFrameIndex = frameIndex;
                                if (frameIndex > 32769) {
                                    DataAnalysis.keepPackage.add(packetData);
                                    return;
                                }
                                if (frameIndex == 32769) {
                                    handler.handleComplete(packetData);
                                }
                                return;
                            }
                            DataAnalysis.keepPackage.add(packetData);
                            if (DataAnalysis.firstFrameIndex - 32768 == frameIndex) {
                                byte[] merged = DataTool.concat(DataAnalysis.keepPackage);
                                DataAnalysis.keepPackage = new ArrayList<>();
                                handler.handleComplete(merged);
                                return;
                            }
                        }
                        return;
                    }
                    if (keepByte.length <= frameLength) {
                        return;
                    }
                } else if (protocolType == 4) {
                    if (DataAnalysis.keepByte == null) {
                        if (dataValue.length >= 1 && dataValue[0] == 51) {
                            DataAnalysis.keepByte = dataValue;
                        }
                    } else {
                        byte[] joined = new byte[DataAnalysis.keepByte.length + dataValue.length];
                        System.arraycopy(DataAnalysis.keepByte, 0, joined, 0, DataAnalysis.keepByte.length);
                        System.arraycopy(dataValue, 0, joined, DataAnalysis.keepByte.length, dataValue.length);
                        DataAnalysis.keepByte = joined;
                    }
                    byte[] keepByte = DataAnalysis.keepByte;
                    if (keepByte == null || keepByte.length < 4) {
                        return;
                    }
                    int frameLength = (keepByte[2] & 0xff) + 4;
                    if (keepByte.length == frameLength) {
                        DataAnalysis.keepByte = null;
                        if (keepByte.length > 4) {
                            byte[] packetData = new byte[keepByte.length - 4];
                            System.arraycopy(keepByte, 3, packetData, 0, keepByte.length - 4);
                            int frameFlag = keepByte[1] & 0xff;
                            if (DataAnalysis.keepPackage.size() == 0) {
                                if (frameFlag > 128) {
                                    DataAnalysis.keepPackage.add(packetData);
                                    return;
                                }
                                if (frameFlag == 128) {
                                    handler.handleComplete(packetData);
                                }
                                return;
                            }
                            DataAnalysis.keepPackage.add(packetData);
                            if (frameFlag == 0) {
                                byte[] merged = DataTool.concat(DataAnalysis.keepPackage);
                                DataAnalysis.keepPackage = new ArrayList<>();
                                handler.handleComplete(merged);
                                return;
                            }
                        }
                        return;
                    }
                    if (keepByte.length <= frameLength) {
                        return;
                    }
                } else {
                    // Any other protocol type ignores incoming data and leaves the buffers
                    // unchanged.
                    return;
                }
                //缓存数据超过帧长度
                DataAnalysis.keepByte = null;
                // Reached only when the joined buffer is longer than the frame it announces.
                // handleError works out from the running timers which stage to fail.
                handler.handleError();
            }
        }

        // This is the last setup step for protocols 2, 4 and 9, which report connect success here.
        // Other protocol types leave the connect timer running; their connect is completed from
        // onCharacteristicWrite after a handshake send that has sendWithoutResponse set. A failed
        // descriptor write drops the link whatever the protocol.
        @Override
        //开启descriptor
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            String message;
            if (status != BluetoothGatt.GATT_SUCCESS) {
                disconnect();
                message = "激活蓝牙2902特征失败";
                connectCallback.onFail(message);
                writeLog(message);
            } else if (protocolType == 2 || protocolType == 4 || protocolType == 9) {
                //这些协议在此直接返回连接成功
                cancelConnectTimeout();
                connectCallback.onSuccess();
            }
        }
    };

    //连接设备
    public final void connect(Context context, BluetoothDevice device, ArtcInterface.BleConnectCallBack callback) {
        //回调接口
        ArtcInterface.BleConnectCallBack connectCallBack = new ArtcInterface.BleConnectCallBack() {
            // Runs once the link reports ready. It sends a Data81Content with a fixed one-byte
            // content, split into packets by DataFrame.splitFrames. The caller gets success only
            // if the reply parses as Data91Content with subtype 0 and the byte after payload byte
            // 0 renders in hex as 01, 65 or 6C.
            @Override
            public void onSuccess() {
                //发送连接指令
                byte[] data81 = new Data81Content(new byte[]{(byte) 0xC7}).toBytes();
                ArrayList<byte[]> pendingPackets = DataFrame.splitFrames(data81);
                sendData(pendingPackets, new ArtcInterface.BleSendDataCallBack() {
                    @Override
                    public void onSuccess(byte[] resData) {
                        Data91Content content = Data91Content.parse(resData);
                        if (content == null) {
                            callback.onFail("取OBUID失败");
                        } else {
                            Log.d("ArtcLog", "执行结果：" + DataTool.bytesToHex(content.payload));
                            if (content.subtype == 0) {
                                // Payload byte 0 is skipped, and deviceStr keeps the first two hex
                                // characters, which are the next byte.
                                byte[] deviceBytes = new byte[content.payload.length - 1];
                                System.arraycopy(content.payload, 1, deviceBytes, 0, content.payload.length - 1);
                                String deviceStr = DataTool.bytesToHex(deviceBytes).substring(0, 2);
                                if (!deviceStr.equals("01") && !deviceStr.equals("65") && !deviceStr.equals("6C")) {
                                    callback.onFail("请连接埃特斯厂家的标签");
                                } else {
                                    writeLog("连接成功：" + device.getName() + "========" + device.getAddress());
                                    callback.onSuccess();
                                }
                            } else {
                                callback.onFail("取OBUID失败:" + DataTool.bytesToHex(new byte[]{content.subtype}));
                            }
                        }
                    }

                    @Override
                    public void onFail(String err) {
                        callback.onFail(err);
                    }
                });
            }

            @Override
            public void onFail(String err) {
                callback.onFail(err);
            }
        };
        // Any scan is stopped first. connectCallback is replaced even when the connect is refused
        // below.
        stopScan();
        connectCallback = connectCallBack;
        // Only one link is allowed at a time. gatt is cleared only when the disconnect callback
        // arrives, so connecting right after disconnect() can still be refused.
        if (gatt != null) {
            connectCallback.onFail("已存在蓝牙连接");
            writeLog("已存在蓝牙连接");
        } else {
            // autoConnect false asks for a direct connection, and all results arrive through
            // gattCallback.
            gatt = device.connectGatt(context, false, gattCallback);

            if (gatt == null) {
                connectCallback.onFail("连接设备失败");
                writeLog("连接设备失败");
            } else {
                // Clears any earlier timer, then arms a 30 second limit that spans connection,
                // discovery, notification setup and handshake. Both the success paths and
                // disconnect cancel it.
                cancelConnectTimeout();
                connectTimer = new Timer();
                connectTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // disconnect cancels this timer, so the later disconnect callback finds
                        // connectTimer null and does not report a second connect failure.
                        disconnect();
                        connectCallback.onFail("连接超时");
                        writeLog("连接超时");
                    }
                };
                connectTimer.schedule(connectTimerTask, 30 * 1000);
            }
        }
    }

    //断开连接
    public final void disconnect() {
        // This only asks the device to drop the link; gatt, the queue and the buffers are cleaned
        // up in onConnectionStateChange. Because the connect timer is cancelled first, that
        // callback sends no connect failure of its own.
        cancelConnectTimeout();
        if (gatt != null) {
            gatt.disconnect();
        }
    }

    //设置服务信息
    public final void setServiceInfo(ServiceInfo info) {
        // Must run before connect, since onServicesDiscovered and onDescriptorWrite read these
        // fields. protocolType is always set to 2 here.
        serviceUuid = info.serviceUuid;
        writeCharUuid = info.writeUuid;
        readCharUuid = info.notifyUuid;
        notifyValue = info.descriptorValue;
        protocolType = 2;
    }

    //开始扫描设备
    public final void startScan(String nameFilter, ArtcInterface.BleScanCallBack callback) {
        writeLog("开始搜索设备");
        // Stopping the same callback first means a repeat call restarts the scan rather than
        // adding a second one; the filter and callback are then replaced.
        BluetoothAdapter.getDefaultAdapter().stopLeScan(leScanCallback);
        scanNameFilter = nameFilter;
        scanCallback = callback;
        if (!BluetoothAdapter.getDefaultAdapter().startLeScan(leScanCallback)) {
            scanCallback.onFail("搜索蓝牙设备失败");
            writeLog("搜索蓝牙设备失败");
        } else {
            // 30 second limit. stopScan cancels it, so a connect or a manual stop ends it early.
            cancelScanTimeout();
            scanTimer = new Timer();
            scanTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The timeout is reported as a failure even if devices were already found.
                    stopScan();
                    scanCallback.onFail("搜索超时");
                    writeLog("搜索超时");
                }
            };
            scanTimer.schedule(scanTimerTask, 30 * 1000);
        }
    }

    //取消连接超时
    public final void cancelConnectTimeout() {
        // Cancelling the Timer as well as the task ends its thread. A null connectTimer is what
        // onConnectionStateChange and handleError read as no connect in progress.
        if (connectTimerTask != null) {
            connectTimerTask.cancel();
            connectTimerTask = null;
        }
        if (connectTimer != null) {
            connectTimer.cancel();
            connectTimer = null;
        }
    }

    //取消扫描超时
    public final void cancelScanTimeout() {
        // Clears both fields so a later startScan arms a fresh timer.
        if (scanTimerTask != null) {
            scanTimerTask.cancel();
            scanTimerTask = null;
        }
        if (scanTimer != null) {
            scanTimer.cancel();
            scanTimer = null;
        }
    }

    //停止扫描设备
    public final void stopScan() {
        // Can be called when no scan is running; connect calls it every time.
        cancelScanTimeout();
        BluetoothAdapter.getDefaultAdapter().stopLeScan(leScanCallback);
        writeLog("停止搜索设备");
    }

    //扫描到设备
    private void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device.getName() != null) {
            System.out.println(device.getName());
        }

        // An empty filter passes every device, including unnamed ones. With a filter, unnamed
        // devices are skipped. No de-duplication is done, so the callback may get the same device
        // more than once.
        if (scanNameFilter == null || scanNameFilter.length() == 0 || (device.getName() != null && device.getName().startsWith(scanNameFilter))) {
            scanCallback.onSuccess(device);
        }
    }

    //发送数据
    public final void sendData(ArrayList<byte[]> dataArray, ArtcInterface.BleSendDataCallBack callback) {
        // Only one request runs at a time: a request is refused while packets are queued or a
        // reply is awaited, and an empty list is refused too. Refusals go to the passed callback,
        // not to sendDataCallback. An accepted request replaces sendDataCallback and starts the
        // first write, and the rest follow from onCharacteristicWrite.
        String message;
        if (pendingPackets.size() != 0) {
            message = "正在发送数据";
        } else if (responseTimer != null) {
            message = "正在等待响应";
        } else {
            if (dataArray.size() != 0) {
                pendingPackets.addAll(dataArray);
                sendDataCallback = callback;
                sendNextPacket();
                return;
            }
            message = "没有可发送数据";
        }
        callback.onFail(message);
        writeLog(message);
    }

    //发送下一帧
    public final void sendNextPacket() {
        String message;
        // Takes the head of the queue. The queue must not be empty; sendData and
        // onCharacteristicWrite both check its size before calling. A write that is refused
        // empties the queue, so the next sendData is accepted.
        if (gatt != null && writeCharacteristic != null) {
            byte[] data = pendingPackets.get(0);
            pendingPackets.remove(0);
            if (!writeCharacteristic.setValue(data) || !gatt.writeCharacteristic(writeCharacteristic)) {
                pendingPackets = new ArrayList<>();
                message = "蓝牙发送数据失败1";
                sendDataCallback.onFail(message);
                writeLog(message);
            }
        } else {
            // Without a link or a write characteristic, the queue is dropped and the send fails at
            // once.
            pendingPackets = new ArrayList<>();
            message = "未连接蓝牙设备";
            sendDataCallback.onFail(message);
            writeLog(message);
        }
    }

    //取消发送等待定时器
    public static void cancelResponseTimer(BaseBle ble) {
        // Setting responseTimer to null lets sendData accept the next request and tells
        // handleError that no reply is awaited.
        if (ble.responseTimerTask != null) {
            ble.responseTimerTask.cancel();
            ble.responseTimerTask = null;
        }
        if (ble.responseTimer != null) {
            ble.responseTimer.cancel();
            ble.responseTimer = null;
        }
    }

    //设置发送后不等待响应
    public static boolean setSendWithoutResponse(BaseBle ble, boolean value) {
        ble.sendWithoutResponse = value;
        return value;
    }

    //写日志
    public static void writeLog(String info) {
        // Appends one timestamped line to a per-day file named ArtcLog_ plus yyyyMMdd, creating
        // the folder and file as needed. On API levels above Q the folder is under the activity's
        // first external files directory; otherwise it is under the external storage root. A file
        // whose available() count exceeds 2000000 bytes is deleted and recreated empty before the
        // write.
        String filePath;
        String folder = "/ArtcSCJ_Log";
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            filePath = activity.getExternalFilesDirs(folder)[0].getAbsolutePath();
        } else {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Artc_SCJ/Log";
        }
        DateFormat dd = new SimpleDateFormat("yyyyMMdd");
        Date today = new Date(System.currentTimeMillis());
        String fileName = "/ArtcLog_" + dd.format(today) + ".txt";
        File destDir = new File(filePath);
        logFile = new File(filePath + fileName);
        try {
            if (!destDir.exists()) {
                boolean isCreated = destDir.mkdirs();
                Log.d("ArtcLog", "Creating a File Path:" + isCreated);
            }
            if (!logFile.exists()) {
                boolean isCreated = logFile.createNewFile();
                Log.d("ArtcLog", "Creating a File:" + isCreated);
            } else {
                InputStream inputStream = new FileInputStream(logFile);
                if (inputStream.available() > 2000000) {
                    boolean isDeleted = logFile.delete();
                    boolean isCreated = logFile.createNewFile();
                    Log.d("ArtcLog", "Try deleted file:" + isDeleted + "\n" + "The file created again:" + isCreated);
                }
                inputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DateFormat df = new SimpleDateFormat("HH:mm:ss:SSS");
        Date now = new Date(System.currentTimeMillis());

        String timeInfo = df.format(now);
        String LogInfo = timeInfo + ">>>" + info + "\n";
        //检查状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                RandomAccessFile raf = new RandomAccessFile(logFile, "rw");
                long fileLength = logFile.length();
                // Seeking to the current length makes each write an append.
                raf.seek(fileLength);
                // getBytes uses the platform default charset.
                raf.write(LogInfo.getBytes());
                raf.close();
            } catch (Exception e) {
                Log.e("TestFile", "Error on writeFilToSD.");
            }
        } else {
            Log.d("TestFile", "SD card is not avaiable/writeable right now.");
        }
    }


}
