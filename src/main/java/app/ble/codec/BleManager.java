/*
 * Drives one Bluetooth LE link: it filters scan results by name, checks the configured service and
 * characteristics after connection, turns on notifications and reports when the link is ready, for
 * some protocol types only after a device-led handshake. Outgoing packets queue in pendingData and
 * go out one per write-completion callback, after which a 10-second timer waits for the reply.
 * Notifications are reassembled per protocolType in static FrameBuffer state, and multi-part
 * payloads are joined before reaching sendCallback. A non-null connectTimer marks a connection
 * attempt and a non-null responseTimer an awaited reply; together they decide which callback hears
 * of a failure.
 */
package app.ble.codec;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.example.hebei_sdk.invoke.ArtcInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Callers share the instance from getInstance; all state sits in public fields that the GATT
 * callbacks, the timer tasks and callers read and reset directly.
 */
public class BleManager {

    //输入Log输出到本地日志文件中
    /**
     * @param message 输入Log,输出到文件
     */
    public static void log(String message) {
        // The folder under the external storage root is resolved on every call and the static
        // logFile is reassigned, so the field points at the file the most recent call used.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acme_Ble/Log/";
        File fileDir = new File(path);
        logFile = new File(path, "Log(Acme).txt");
        try {
            if (!fileDir.exists()) {
                Log.d("TestFile", "Create the path:" + path);
                fileDir.mkdirs();
            }

            if (!logFile.exists()) {
                Log.d("TestFile", "Create the file:" + "Log(Acme).txt");
                logFile.createNewFile();
            } else {
                FileInputStream stream = new FileInputStream(logFile);
                // For a file stream, available() gives the bytes left to read, which at open is
                // the file size; once the file passes 2,000,000 bytes it is wiped and restarted
                // rather than rotated, so all earlier lines are lost.
                if (stream.available() > 2000000) {//如果大于2M，重新创建
                    logFile.delete();
                    logFile.createNewFile();
                }
                stream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while preparing the folder or file drops this message; nothing is
            // retried.
            return;
        }

        SimpleDateFormat sdf;
        // Only the time of day down to milliseconds, no date; a stored line looks like
        // 14:03:07:045>>>text followed by a newline.
        sdf = new SimpleDateFormat("HH:mm:ss:SSS");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String time = sdf.format(curDate);
        message = time +">>>"+ message + "\n";

        // 判断是否可以对SDcard进行操作
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            try {
                // 对文件进行追加处理
                RandomAccessFile raf = new RandomAccessFile(logFile, "rw");
                // 移动文件指针到文件末尾
                raf.seek(logFile.length());
                // getBytes uses the platform default charset, which is UTF-8 on Android, so the
                // non-ASCII messages are stored as multi-byte UTF-8.
                raf.write(message.getBytes());
                raf.close();
            } catch (Exception e) {
                Log.e("TestFile", "Error on writeFilToSD.");
            }
        } else {
            // Without mounted storage this message is dropped; only this notice reaches logcat.
            Log.d("TestFile", "SD card is not avaiable/writeable right now.");
        }
    }

    public static File logFile;

    /**
     * Checked and requested only by init, and only on API levels 23 to 29.
     */
    public final String[] requiredPermissions = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.BLUETOOTH_ADMIN,
    };
    /**
     * Receives each scan result that passes deviceNameFilter; onLeScan calls it with no null
     * check, so it must be set before results arrive.
     */
    public ArtcInterface.BleScanCallBack scanCallBack = null;
    /**
     * Hears the outcome of the current connection attempt; most failure paths below call it with
     * no null check, so it must be set while connecting.
     */
    public ArtcInterface.BleConnectCallBack connectCallback = null;
    /**
     * Optional: the disconnect handler null-checks it before use.
     */
    public ArtcInterface.BleDisconnectCallBack disconnectCallback = null;
    /**
     * Replaced by each accepted sendData call, including the handshake replies sent from the
     * notification handler; that batch's data, errors and response timeout all go to it.
     */
    public ArtcInterface.BleSendDataCallBack sendCallback = null;
    /**
     * Name prefix: null or empty lets every device through; otherwise a device whose name is null
     * is dropped.
     */
    public String deviceNameFilter = null;
    /**
     * Nulled when the link drops; writeNextPacket refuses to write and disconnect does nothing
     * while it is null.
     */
    public BluetoothGatt gatt = null;
    public Timer scanTimer = null;
    public TimerTask scanTimerTask = null;
    /**
     * A non-null value is taken as the sign that a connection attempt is under way; the error
     * paths test it to choose between connectCallback and sendCallback.
     */
    public Timer connectTimer = null;
    public TimerTask connectTimerTask = null;
    /**
     * Non-null while a reply to the last batch is awaited; sendData refuses new data until it is
     * cancelled.
     */
    public Timer responseTimer = null;
    public TimerTask responseTimerTask = null;
    /**
     * These three UUIDs must be set before services are discovered; if the device lacks the
     * service or either characteristic, the attempt fails.
     */
    public UUID serviceUuid = null;
    public UUID writeCharacteristicUuid = null;
    public UUID readCharacteristicUuid = null;
    /**
     * Written unchanged into the read characteristic's 0x2902 descriptor to switch on updates from
     * the device.
     */
    public byte[] notifyValue = null;
    /**
     * Chooses the framing in onCharacteristicChanged and the moment a connection counts as ready:
     * 2, 4 and 9 are ready after the descriptor write, the others after the handshake. The default
     * 0 matches no framing case, so every notification is ignored.
     */
    public int protocolType = 0;
    public BluetoothGattService service = null;
    public BluetoothGattCharacteristic writeCharacteristic = null;
    public BluetoothGattCharacteristic readCharacteristic = null;
    /**
     * Packets still to write, head first; only one write is outstanding at a time and each
     * completion pulls the next.
     */
    public ArrayList<byte[]> pendingData = new ArrayList<>();
    /**
     * Set when the second handshake reply is queued; the write completion that empties the queue
     * then reports connection success instead of starting a response timer.
     */
    public boolean handshaking = false;

    public BleManager() {
    }

    /**
     * The instance is created during Holder's class initialization, which Java runs once even when
     * several threads call this at the same time.
     */
    public static BleManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Kept as one final object so stop can pass stopLeScan the same callback reference used for
     * the scan; the platform finds the scan by that reference.
     */
    public final BluetoothAdapter.LeScanCallback leScanCallback = (device, rssi, scanRecord) -> {
        BleManager.this.onLeScan(device, rssi, scanRecord);
    };

    /**
     * Each report that passes the filter goes to scanCallBack; repeated reports of the same device
     * are not filtered out here.
     */
    private void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device.getName() != null) {
            System.out.println(device.getName());
        }

        // With filter "AB", a device named "AB-12" passes while "xAB" and a null name do not; with
        // an empty filter every device passes.
        if (this.deviceNameFilter == null ||
                this.deviceNameFilter.length() == 0 ||
                (device.getName() != null && device.getName().startsWith(this.deviceNameFilter))) {
            this.scanCallBack.onSuccess(device);
        }
    }

    // 数据解析结果回调
    public class PacketCallback {
        /**
         * During a connection attempt a parse error ends it as a failed handshake; while a reply
         * is awaited the send fails. When both timers are set, both branches run.
         */
        public void onError(String message) {
            System.out.println("数据解析出错：" + message);
            log("数据解析出错：" + message);
            if (BleManager.this.connectTimer != null) {
                BleManager.this.disconnect();
                BleManager.this.connectCallback.onFail("微信协议握手失败");
                log("微信协议握手失败");
            }
            if (BleManager.this.responseTimer != null) {
                BleManager.this.cancelResponseTimer();
                BleManager.this.sendCallback.onFail(message);
            }
        }

        /**
         * The response timer is cancelled before the payload goes to sendCallback, so the timeout
         * task does not also report this batch.
         */
        public void onData(byte[] data) {
            log("厂商数据，DATA：" + HexUtil.bytesToHex(data));
            BleManager.this.cancelResponseTimer();
            BleManager.this.sendCallback.onSuccess(data);
        }
    }

    /**
     * Connection setup runs through these callbacks in the order connected, services discovered,
     * descriptor written; after that they carry write completions and notifications.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {


        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            System.out.println("status:" + status + "   newState:" + newState);
            log("status:" + status + "   newState:" + newState);
            // status is not consulted: every move to disconnected tears the link down the same
            // way.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // Read before cancelConnectTimer nulls the field; read afterwards it would always
                // show no attempt in progress.
                boolean connecting = BleManager.this.connectTimer != null;
                BleManager.this.cancelConnectTimer();

                // close releases the GATT client, and the reference is dropped so no later write
                // uses it.
                gatt.close();
                BleManager.this.gatt = null;
                // Queued packets, half-built frames and pending segments are discarded so nothing
                // from this link carries into the next one.
                BleManager.this.pendingData = new ArrayList<>();
                FrameBuffer.frameData = null;
                FrameBuffer.frameList = new ArrayList<>();
                // A drop during an attempt fails the attempt; disconnectCallback, if set, hears of
                // every drop either way.
                if (connecting) {
                    BleManager.this.connectCallback.onFail("连接断开");
                    log("连接断开");
                }
                ArtcInterface.BleDisconnectCallBack callback = BleManager.this.disconnectCallback;
                if (callback != null) {
                    callback.onDisconnected();
                    log("连接断开");
                }
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                // A false result means discovery never started, so no onServicesDiscovered will
                // follow and the attempt is failed here.
                if (!gatt.discoverServices()) {
                    BleManager.this.disconnect();
                    BleManager.this.connectCallback.onFail("发现服务失败1");
                    log("发现服务失败1");
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // The attempt fails at the first missing piece, checked in order: discovery status,
            // then service, then write characteristic, then read characteristic.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                BleManager.this.disconnect();
                BleManager.this.connectCallback.onFail("发现服务失败2");
                log("发现服务失败2");
                return;
            }
            BleManager.this.service = gatt.getService(BleManager.this.serviceUuid);
            if (BleManager.this.service == null) {
                BleManager.this.disconnect();
                BleManager.this.connectCallback.onFail("设备不存在工作服务ID");
                log("设备不存在工作服务ID");
                return;
            }
            BleManager.this.writeCharacteristic = BleManager.this.service.getCharacteristic(BleManager.this.writeCharacteristicUuid);
            if (BleManager.this.writeCharacteristic == null) {
                BleManager.this.disconnect();
                BleManager.this.connectCallback.onFail("设备工作服务ID下不存在写特征");
                log("设备工作服务ID下不存在写特征");
                return;
            }
            BleManager.this.readCharacteristic = BleManager.this.service.getCharacteristic(BleManager.this.readCharacteristicUuid);
            if (BleManager.this.readCharacteristic == null) {
                BleManager.this.disconnect();
                BleManager.this.connectCallback.onFail("设备工作服务ID下不存在读特征");
                log("设备工作服务ID下不存在读特征");
                return;
            }
            // This only enables delivery on the phone's side; the device starts sending only once
            // its Client Characteristic Configuration descriptor (0x2902) is written below.
            gatt.setCharacteristicNotification(BleManager.this.readCharacteristic, true);
            BluetoothGattDescriptor descriptor = BleManager.this.readCharacteristic
                    .getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
            descriptor.setValue(BleManager.this.notifyValue);
            // The result arrives in onDescriptorWrite; connectTimer keeps running until that step
            // or the handshake ends the attempt.
            gatt.writeDescriptor(descriptor);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            if (status != BluetoothGatt.GATT_SUCCESS) {
                BleManager.this.disconnect();
                BleManager.this.connectCallback.onFail("激活蓝牙2902特征失败");
                log("激活蓝牙2902特征失败");
            } else if (BleManager.this.protocolType == 2 ||
                    BleManager.this.protocolType == 4 ||
                    BleManager.this.protocolType == 9) {

                // For types 2, 4 and 9 the link is ready now; other types stay in the connecting
                // state, with connectTimer still running, until the handshake finishes in
                // onCharacteristicWrite.
                BleManager.this.cancelConnectTimer();
                BleManager.this.connectCallback.onSuccess();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            String send = HexUtil.bytesToHex(characteristic.getValue());
            // 0 is GATT_SUCCESS; any other status empties the queue, so the rest of the batch is
            // never sent.
            if (status != 0) {
                System.out.println("写数据失败：" + send);
                log("写数据失败：" + send);
                BleManager.this.pendingData = new ArrayList<>();
                // While connecting, the failed write was a handshake packet and fails the attempt;
                // otherwise it fails the caller's send.
                if (BleManager.this.connectTimer != null) {
                    BleManager.this.connectCallback.onFail("写数据失败2");
                } else {
                    BleManager.this.sendCallback.onFail("写数据失败2");
                }
            } else {
                System.out.println("写数据成功：" + send);
                log("写数据成功：" + send);
                // More packets are pending, so the next one is written now; a GATT write may only
                // start after the previous one completes.
                if (BleManager.this.pendingData.size() > 0) {
                    BleManager.this.writeNextPacket();
                } else if (BleManager.this.handshaking) {
                    // The last handshake packet is written: the connection is complete and no
                    // reply is awaited.
                    BleManager.this.handshaking = false;
                    BleManager.this.cancelConnectTimer();
                    BleManager.this.connectCallback.onSuccess();
                } else {
                    // The whole batch is written: the reply is awaited for up to 10 seconds (10 *
                    // 1000 ms), and a complete payload reaching PacketCallback.onData cancels the
                    // wait first.
                    responseTimer = new Timer();
                    responseTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            // Runs on the Timer's own thread, so sendCallback may be called
                            // outside the Bluetooth callback thread.
                            BleManager.this.cancelResponseTimer();
                            BleManager.this.sendCallback.onFail("设备响应超时");
                            log("设备响应超时");
                        }
                    };
                    responseTimer.schedule(responseTimerTask, 10 * 1000);

                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] data = characteristic.getValue();
            // Null or empty values are ignored; anything else goes to the framing for
            // protocolType, and a protocolType with no case here drops it.
            if (data != null && data.length > 0) {
                // A fresh PacketCallback per notification; it holds no state, so results and
                // errors go through the manager's current callbacks.
                PacketCallback packetCallback = new PacketCallback();
                switch (BleManager.this.protocolType) {
                    // Types 1, 3, 5, 6, 7 and 8 share one outer frame: an 8-byte header starting
                    // 0xFE 0x01, a big-endian total length in bytes 2-3 and a command id in bytes
                    // 4-5.
                    case 1:
                    case 3:
                    case 5:
                    case 6:
                    case 7:
                    case 8: {
                        // With no frame in progress, a notification that does not begin with 0xFE
                        // 0x01 is dropped, so stray mid-frame data is never taken as a frame
                        // start.
                        if (FrameBuffer.frameData == null) {
                            // The mask is needed because Java bytes are signed: 0xFE reads as -2
                            // unless widened with & 0xFF.
                            if (data.length < 2 || (data[0] & 0xFF) != 0xFE || data[1] != 0x01) {
                                return;
                            }
                            FrameBuffer.frameData = data;
                        } else {
                            // Later notifications are appended until the length field is met.
                            byte[] frame = new byte[FrameBuffer.frameData.length + data.length];
                            System.arraycopy(FrameBuffer.frameData, 0, frame, 0, FrameBuffer.frameData.length);
                            System.arraycopy(data, 0, frame, FrameBuffer.frameData.length, data.length);
                            FrameBuffer.frameData = frame;
                        }
                        // With fewer than 8 bytes the header is incomplete, so wait for more.
                        if (FrameBuffer.frameData == null || FrameBuffer.frameData.length < 8) {
                            return;
                        }
                        // The length counts the whole frame, header included: bytes 0x00 0x20 give
                        // 32, so the frame is complete at 32 bytes and carries 24 bytes of
                        // payload.
                        int frameLength = (FrameBuffer.frameData[2] << 8) + (FrameBuffer.frameData[3] & 0xFF);

                        // A buffer shorter than the length means more notifications are due; it is
                        // kept and nothing is dispatched.
                        if (FrameBuffer.frameData.length == frameLength) {
                            int keepShort = (FrameBuffer.frameData[4] << 8) + (FrameBuffer.frameData[5] & 0xFF);
                            Log.d("HeBeiActivity", "analysis: keepByte:" + HexUtil.bytesToHex(FrameBuffer.frameData));
                            // The payload is everything after the 8-byte header.
                            byte[] outWechatBytes = new byte[FrameBuffer.frameData.length - 8];
                            System.arraycopy(FrameBuffer.frameData, 8, outWechatBytes, 0, FrameBuffer.frameData.length - 8);

                            // The buffer is cleared before dispatch so replies sent below, and the
                            // device's answers to them, begin a new frame; ids other than 0x2711,
                            // 0x2712 and 0x2713 are simply dropped.
                            FrameBuffer.frameData = null;

                            // Id 0x2711 gets a fixed two-packet reply; because handshaking is
                            // still false, its write completion then starts the 10-second response
                            // timer.
                            if (keepShort == 0x2711) {
                                String getMacDataStr = "fe0100184e2100010a06080012024f4b12063132";
                                byte[] macStrBytes = HexUtil.hexToBytes(getMacDataStr);

                                ArrayList<byte[]> commands = new ArrayList<>();
                                commands.add(macStrBytes);

                                String randomDataStr = "33313234";
                                byte[] randomBytes = HexUtil.hexToBytes(randomDataStr);
                                commands.add(randomBytes);
                                BleManager.this.sendData(commands, new NoOpSendCallback(packetCallback));

                            } else if (keepShort == 0x2713) {
                                // sendData refuses while responseTimer is set, and the reply to id
                                // 0x2711 left it running; cancelling it first lets the packets
                                // below be accepted.
                                BleManager.this.cancelResponseTimer();//先取消一次超时
                                // Marks these packets as the end of the handshake, so their last
                                // write completion reports connection success.
                                BleManager.this.handshaking = true;

                                String commandStr = "FE0100164E2300020A06080012024F4B10001800";
                                byte[] commandBytes = HexUtil.hexToBytes(commandStr);

                                ArrayList<byte[]> commands = new ArrayList<>();
                                commands.add(commandBytes);

                                commandStr = "2000";
                                commandBytes = HexUtil.hexToBytes(commandStr);
                                commands.add(commandBytes);

                                BleManager.this.sendData(commands, new BleSendCallback(packetCallback));
                            } else if (keepShort == 0x2712) {
                                // Byte 3 of the payload gives the inner block's length; payloads
                                // of 3 bytes or fewer give 0.
                                int lenByte = outWechatBytes.length > 3 ? outWechatBytes[3] & 0xFF : 0;//取出长度

                                Log.d("HeBeiActivity", "analysis: outWechatBytes:" + HexUtil.bytesToHex(outWechatBytes));
                                //取出明细
                                if (protocolType == 8) {
                                    Log.d("HeBeiActivity", "analysis: ================================");
                                    // Type 8 accepts an inner block that ends exactly at the
                                    // payload's end (<=); the other types below need at least one
                                    // byte after it (<).
                                    if (outWechatBytes.length > 3 && lenByte + 4 <= outWechatBytes.length) {
                                        byte[] outProBytes = new byte[lenByte];
                                        // The inner block is lenByte bytes starting at payload
                                        // offset 4.
                                        System.arraycopy(outWechatBytes, 4, outProBytes, 0, lenByte);
                                        if (outProBytes.length > 5) {

                                            Log.d("HeBeiActivity", "analysis: outProBytes>>>" + HexUtil.bytesToHex(outProBytes));
                                            // Keeps inner bytes 4 through length-2, dropping 4
                                            // leading bytes and 1 trailing byte: a 10-byte block
                                            // yields 5 data bytes.
                                            byte[] outDatas = new byte[outProBytes.length - 5];
                                            System.arraycopy(outProBytes, 4, outDatas, 0, outDatas.length);


                                            // Byte 2 of the inner block marks segments: with
                                            // nothing pending, a value above 0x80 starts a
                                            // multi-part message and exactly 0x80 is a single
                                            // complete one, while lower values are dropped. While
                                            // parts are pending, every block is appended and 0x00
                                            // marks the last.
                                            if (FrameBuffer.frameList.size() == 0) {
                                                //判断是否是分包
                                                if ((outProBytes[2] & 0xFF) > 0x80) {
                                                    //记录分包
                                                    FrameBuffer.frameList.add(outDatas);
                                                } else if ((outProBytes[2] & 0xFF) == 0x80) {
                                                    packetCallback.onData(outDatas);
                                                }
                                            } else {
                                                //记录分包
                                                FrameBuffer.frameList.add(outDatas);
                                                //判断是否是最后一包
                                                if ((outProBytes[2] & 0xFF) == 0x00) {
                                                    // concatFrames receives the parts in the order they
                                                    // were added; the list is replaced before delivery
                                                    // so the next message starts empty.
                                                    byte[] allData = HexUtil.concatFrames(FrameBuffer.frameList);
                                                    FrameBuffer.frameList = new ArrayList<>();
                                                    packetCallback.onData(allData);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (lenByte + 4 < outWechatBytes.length) {
                                        byte[] outProBytes = new byte[lenByte];
                                        System.arraycopy(outWechatBytes, 4, outProBytes, 0, lenByte);

                                        if (outProBytes.length > 5) {
                                            Log.d("HeBeiActivity", "analysis: outProBytes>>>" + HexUtil.bytesToHex(outProBytes));
                                            //判断是否是分包
                                            if (protocolType == 7) {
                                                // Type 7 puts the segment flag at byte 1 and its
                                                // data at bytes 3 through length-2, so a 10-byte
                                                // block yields 6 data bytes.
                                                byte[] outDatas = new byte[outProBytes.length - 4];
                                                System.arraycopy(outProBytes, 3, outDatas, 0, outDatas.length);


                                                if (FrameBuffer.frameList.size() == 0) {
                                                    //判断是否是分包
                                                    if ((outProBytes[1] & 0xFF) > 0x80) {
                                                        //记录分包
                                                        FrameBuffer.frameList.add(outDatas);
                                                    } else if ((outProBytes[1] & 0xFF) == 0x80) {
                                                        packetCallback.onData(outDatas);
                                                    }
                                                } else {
                                                    //记录分包
                                                    FrameBuffer.frameList.add(outDatas);
                                                    //判断是否是最后一包
                                                    if ((outProBytes[1] & 0xFF) == 0x00) {
                                                        byte[] allData = HexUtil.concatFrames(FrameBuffer.frameList);
                                                        FrameBuffer.frameList = new ArrayList<>();
                                                        packetCallback.onData(allData);
                                                    }
                                                }
                                            } else {
                                                // Types 1, 3, 5 and 6 use the same data offsets and
                                                // flag position (byte 2) as type 8.
                                                byte[] outDatas = new byte[outProBytes.length - 5];
                                                System.arraycopy(outProBytes, 4, outDatas, 0, outDatas.length);

                                                if (FrameBuffer.frameList.size() == 0) {
                                                    //判断是否是分包
                                                    if ((outProBytes[2] & 0xFF) > 0x80) {
                                                        //记录分包
                                                        FrameBuffer.frameList.add(outDatas);
                                                    } else if ((outProBytes[2] & 0xFF) == 0x80) {
                                                        packetCallback.onData(outDatas);
                                                    }
                                                } else {
                                                    //记录分包
                                                    FrameBuffer.frameList.add(outDatas);
                                                    //判断是否是最后一包
                                                    if ((outProBytes[2] & 0xFF) == 0x00) {
                                                        byte[] allData = HexUtil.concatFrames(FrameBuffer.frameList);
                                                        FrameBuffer.frameList = new ArrayList<>();
                                                        packetCallback.onData(allData);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }


                            }
                        } else if (FrameBuffer.frameData.length > frameLength) {
                            // The buffer holds more bytes than the declared length; all of it is
                            // discarded and reported as an error.
                            FrameBuffer.frameData = null;
                            packetCallback.onError("数据帧长度越界");
                        }

                        break;
                    }
                    // A type 9 frame starts with 0x50, byte 4 holds the data length and the frame
                    // is that length plus 6 bytes: 0x0A gives a 16-byte frame with 10 data bytes.
                    case 9: {
                        if (FrameBuffer.frameData == null) {
                            if (data.length < 1 || (data[0]) != 0x50) {
                                return;
                            }
                            FrameBuffer.frameData = data;
                        } else {
                            byte[] frame = new byte[FrameBuffer.frameData.length + data.length];
                            System.arraycopy(FrameBuffer.frameData, 0, frame, 0, FrameBuffer.frameData.length);
                            System.arraycopy(data, 0, frame, FrameBuffer.frameData.length, data.length);
                            FrameBuffer.frameData = frame;
                        }
                        // The first 5 bytes, up to the length field, are needed before the frame
                        // size is known.
                        if (FrameBuffer.frameData == null || FrameBuffer.frameData.length < 5) {
                            return;
                        }
                        int frameLength = (FrameBuffer.frameData[4] & 0xFF);
                        if (FrameBuffer.frameData.length < frameLength + 6) {
                            return;
                        } else if (FrameBuffer.frameData.length > frameLength + 6) {
                            FrameBuffer.frameData = null;
                            packetCallback.onError("数据帧长度越界");
                            return;
                        }
                        // The completed frame is taken and the buffer cleared before the segment
                        // logic runs.
                        byte[] frame = FrameBuffer.frameData;
                        FrameBuffer.frameData = null;
                        if (frame.length > 6) {
                            byte[] frameBytes = new byte[frame.length - 6];
                            // Data is bytes 5 through length-2; the 5-byte header and 1 trailing
                            // byte are dropped.
                            System.arraycopy(frame, 5, frameBytes, 0, frame.length - 6);
                            // Segment counter from bytes 1-2, big-endian; & 0xff00 removes the
                            // sign extension of byte 1, so 0x80 0x03 gives 32771 rather than a
                            // negative number.
                            int frameCount = (frame[2] & 0xFF) + (frame[1] << 8 & 0xff00);
                            // With nothing pending the counter is saved: above 32769 (0x8001)
                            // starts a multi-part message, exactly 32769 is a single complete one,
                            // and lower values are dropped.
                            if (FrameBuffer.frameList.size() == 0) {
                                FrameBuffer.frameCount = frameCount;
                                if (frameCount > 32768 + 1) {
                                    FrameBuffer.frameList.add(frameBytes);
                                } else if (frameCount == 32768 + 1) {
                                    packetCallback.onData(frameBytes);
                                }
                            } else {
                                //判断是否是最后一包
                                FrameBuffer.frameList.add(frameBytes);
                                // The last part is the one whose counter equals the saved first
                                // counter minus 32768: a first part of 32771 (0x8003) ends at the
                                // part counted 3.
                                if (FrameBuffer.frameCount - 32768 == frameCount) {
                                    byte[] allData = HexUtil.concatFrames(FrameBuffer.frameList);
                                    FrameBuffer.frameList = new ArrayList<>();
                                    packetCallback.onData(allData);
                                }
                            }
                        }
                        break;
                    }
                    // Types 2 and 4 use short frames; type 4 must start with 0x33 and type 2 with
                    // 0x50.
                    case 2:
                    case 4: {
                        if (FrameBuffer.frameData == null) {
                            if (protocolType == 4) {
                                if (data.length < 1 || (data[0] & 0xFF) != 0x33) {
                                    return;
                                }
                            } else {
                                if (data.length < 1 || (data[0]) != 0x50) {
                                    return;
                                }
                            }
                            FrameBuffer.frameData = data;
                        } else {
                            byte[] frame = new byte[FrameBuffer.frameData.length + data.length];
                            System.arraycopy(FrameBuffer.frameData, 0, frame, 0, FrameBuffer.frameData.length);
                            System.arraycopy(data, 0, frame, FrameBuffer.frameData.length, data.length);
                            FrameBuffer.frameData = frame;
                        }
                        // At least 4 bytes are needed before either length field can be read.
                        if (FrameBuffer.frameData == null || FrameBuffer.frameData.length < 4) {
                            return;
                        }
                        int frameLength;
                        if (protocolType == 4) {
                            // Type 4: byte 2 is the data length and the frame is that plus 4
                            // bytes, so 0x06 gives a 10-byte frame.
                            frameLength = (FrameBuffer.frameData[2] & 0xFF);
                            if (FrameBuffer.frameData.length < frameLength + 4) {
                                return;
                            } else if (FrameBuffer.frameData.length > frameLength + 4) {
                                FrameBuffer.frameData = null;
                                packetCallback.onError("数据帧长度越界");
                                return;
                            }
                        } else {
                            // Type 2: byte 3 is the data length and the frame is that plus 5
                            // bytes, so 0x06 gives an 11-byte frame.
                            frameLength = (FrameBuffer.frameData[3] & 0xFF);
                            if (FrameBuffer.frameData.length < frameLength + 5) {
                                return;
                            } else if (FrameBuffer.frameData.length > frameLength + 5) {
                                FrameBuffer.frameData = null;
                                packetCallback.onError("数据帧长度越界");
                                return;
                            }
                        }
                        byte[] frame = FrameBuffer.frameData;
                        FrameBuffer.frameData = null;
                        if (protocolType == 4) {
                            if (frame.length > 4) {
                                // Type 4 data is bytes 3 through length-2, so the 10-byte example
                                // yields 6 data bytes.
                                byte[] outWechatBytes = new byte[frame.length - 4];
                                System.arraycopy(frame, 3, outWechatBytes, 0, frame.length - 4);

                                // Byte 1 is the segment flag, read with the same 0x80 and 0x00
                                // rules as the longer frames.
                                int keepShort = frame[1] & 0xFF;

                                if (FrameBuffer.frameList.size() == 0) {
                                    //判断是否是分包
                                    if (keepShort > 0x80) {
                                        //记录分包
                                        FrameBuffer.frameList.add(outWechatBytes);
                                    } else if (keepShort == 0x80) {
                                        packetCallback.onData(outWechatBytes);
                                    }
                                } else {
                                    //记录分包
                                    FrameBuffer.frameList.add(outWechatBytes);
                                    //判断是否是最后一包
                                    if (keepShort == 0x00) {
                                        byte[] allData = HexUtil.concatFrames(FrameBuffer.frameList);
                                        FrameBuffer.frameList = new ArrayList<>();
                                        packetCallback.onData(allData);
                                    }
                                }
                            }


                        } else {
                            if (frame.length > 5) {
                                // Type 2 data is bytes 4 through length-2 (6 bytes in the 11-byte
                                // example); segments are counted as in type 9.
                                byte[] frameBytes = new byte[frame.length - 5];
                                System.arraycopy(frame, 4, frameBytes, 0, frame.length - 5);
                                int frameCount = (frame[2] & 0xFF) + (frame[1] << 8 & 0xff00);
                                if (FrameBuffer.frameList.size() == 0) {
                                    FrameBuffer.frameCount = frameCount;
                                    if (frameCount > 32768 + 1) {
                                        FrameBuffer.frameList.add(frameBytes);
                                    } else if (frameCount == 32768 + 1) {
                                        packetCallback.onData(frameBytes);
                                    }
                                } else {
                                    //判断是否是最后一包
                                    FrameBuffer.frameList.add(frameBytes);
                                    if (FrameBuffer.frameCount - 32768 == frameCount) {
                                        byte[] allData = HexUtil.concatFrames(FrameBuffer.frameList);
                                        FrameBuffer.frameList = new ArrayList<>();
                                        packetCallback.onData(allData);
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }



    };

    /**
     * Cancels and nulls both the task and the timer; the nulling matters because a null
     * connectTimer is what marks the end of a connection attempt.
     */
    public final void cancelConnectTimer() {
        if (this.connectTimerTask != null) {
            this.connectTimerTask.cancel();
            this.connectTimerTask = null;
        }
        if (this.connectTimer != null) {
            this.connectTimer.cancel();
            this.connectTimer = null;
        }
    }

    /**
     * Asks for storage and Bluetooth access according to API level: from API 30 it opens the
     * all-files-access settings screen (request code 36), on API 23 to 29 it requests
     * requiredPermissions at run time (request code 101), and below 23 it does nothing. Results
     * come back to the activity, not to this class.
     */
    public void init(Activity activity) {
        // 判断系统版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //判断是否具有权限
                if (!Environment.isExternalStorageManager()) {
                    //请求权限
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    intent.setData(uri);
                    activity.startActivityForResult(intent, 36);
                }
            } else {
                // A missing permission triggers a request for the whole array.
                for (int i = 0; i < this.requiredPermissions.length; ++i) {
                    int check = ContextCompat.checkSelfPermission(activity, this.requiredPermissions[i]);
                    if (PackageManager.PERMISSION_GRANTED != check) {
                        ActivityCompat.requestPermissions(activity, this.requiredPermissions, 101);
                    }
                }
            }
        }
    }

    /**
     * Accepts a batch only when idle, with no packets still queued and no reply awaited. An
     * accepted batch becomes the queue, takes over sendCallback and starts with its first packet;
     * onCharacteristicWrite sends the rest. Each refusal goes to the callback passed in and leaves
     * the current sendCallback untouched.
     */
    public void sendData(ArrayList<byte[]> list, ArtcInterface.BleSendDataCallBack sendCallback) {
        String errorMessage;

        if (this.pendingData.size() != 0) {
            errorMessage = "正在发送数据";
        } else if (this.responseTimer != null) {
            errorMessage = "正在等待响应";
        } else {
            // An empty list is refused as well, since writeNextPacket needs a packet at the head
            // of the queue.
            if (list.size() != 0) {
                this.pendingData.addAll(list);
                this.sendCallback = sendCallback;
                this.writeNextPacket();
                return;
            }
            errorMessage = "没有可发送数据";
        }
        sendCallback.onFail(errorMessage);
        log(errorMessage);
    }

    /**
     * Same pattern as cancelConnectTimer, applied to the scan timer; stop calls it.
     */
    public final void cancelScanTimer() {
        if (this.scanTimerTask != null) {
            this.scanTimerTask.cancel();
            this.scanTimerTask = null;
        }
        if (this.scanTimer != null) {
            this.scanTimer.cancel();
            this.scanTimer = null;
        }
    }

    /**
     * Precondition: pendingData is not empty, since get(0) throws otherwise, and both callers
     * check this. Takes the head off the queue and writes it; the next call comes from
     * onCharacteristicWrite.
     */
    public final void writeNextPacket() {
        String errorMessage;

        if (this.gatt != null && this.writeCharacteristic != null) {
            byte[] data = this.pendingData.get(0);
            this.pendingData.remove(0);
            // setValue runs first, and writeCharacteristic is skipped if it fails; false from
            // writeCharacteristic means no write started, so no completion callback will come and
            // the batch has to fail here.
            if (this.writeCharacteristic.setValue(data) && this.gatt.writeCharacteristic(this.writeCharacteristic)) {
                return;
            }
            errorMessage = "写数据失败1";
        } else {
            errorMessage = "未连接蓝牙设备";
        }
        // Either failure drops the whole remaining batch, which also lets sendData accept new data
        // again.
        this.pendingData = new ArrayList<>();
        this.sendCallback.onFail(errorMessage);
        log(errorMessage);
    }

    /**
     * The connect timer is cancelled first, so the disconnect event that follows sees no attempt
     * in progress and does not report a second failure; the teardown itself happens in
     * onConnectionStateChange.
     */
    public void disconnect() {
        cancelConnectTimer();
        if (this.gatt != null) {
            this.gatt.disconnect();
        }
    }

    /**
     * The scan timer is cancelled before the scan is stopped, so its task will not run afterwards.
     */
    public void stop() {
        cancelScanTimer();
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        bluetoothAdapter.stopLeScan(this.leScanCallback);
        log("停止搜索设备");
    }

    /**
     * Nulling responseTimer is what lets sendData accept the next batch; this runs on a complete
     * reply, on a parse error, on timeout and before the second handshake reply.
     */
    private void cancelResponseTimer() {
        if (this.responseTimerTask != null) {
            this.responseTimerTask.cancel();
            this.responseTimerTask = null;
        }
        if (this.responseTimer != null) {
            this.responseTimer.cancel();
            this.responseTimer = null;
        }
    }

    public static class Holder {
        public static BleManager INSTANCE = new BleManager();
    }
}
