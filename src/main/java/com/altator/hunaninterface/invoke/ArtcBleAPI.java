/*
 * Exposes the app-facing Bluetooth LE API: permission checks, scanning, connecting, disconnecting
 * and request/response commands sent to a device. Each command builds a request content object (A2
 * through AC) and cuts its bytes into checksummed chunks of at most 92 data bytes. It wraps each
 * chunk in a counted frame, slices the frames into packets of at most 20 bytes, and hands them to
 * the shared BleConnector. The callback attached to each send parses the matching reply type (B2
 * through BC) and checks its status byte. Two static counters, a chunk flag and a frame counter,
 * each advance once per send and are shared by every instance. getInstance keeps one shared
 * instance bound to the latest Activity, which the permission checks use.
 */
package com.altator.hunaninterface.invoke;

import app.ble.BleConnector;
import app.ble.Defaults;
import app.ble.GattConfig;
import app.ble.HexUtil;
import app.ble.ProtocolConstants;
import app.ble.TlvLength;
import app.callback.ConnectCallBackWrapper;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.altator.hunaninterface.imp.ArtcInterface.BleConnectCallBack;
import com.altator.hunaninterface.imp.ArtcInterface.BleDevDisconnectCallBack;
import com.altator.hunaninterface.imp.ArtcInterface.BleDisconnectCallBack;
import com.altator.hunaninterface.imp.ArtcInterface.BleScanCallBack;
import com.altator.hunaninterface.imp.ArtcInterface.BleSendDataCallBack;
import com.altator.hunaninterface.imp.ArtcInterface.SendCommonCallBack;
import com.altator.hunaninterface.imp.ArtcInterface.SendDataCallBack;
import com.altator.hunaninterface.imp.ArtcInterface.SendDevDataCallBack;
import com.altator.hunaninterface.imp.HuNanDataContent.A2DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.A3DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.A5DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.A6DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.A7DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.A8DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.ABDataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.ACDataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.B2DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.B3DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.B5DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.B6DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.B7DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.B8DataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.BBDataContent;
import com.altator.hunaninterface.imp.HuNanDataContent.BCDataContent;

import java.util.ArrayList;
import java.util.Arrays;

public class ArtcBleAPI {
    /**
     * Assigned only inside the lock in getInstance; volatile, so a thread that sees it non-null
     * also sees a fully constructed object.
     */
    public static volatile ArtcBleAPI instance;
    /**
     * Replaced on every getInstance call. CheckPermission checks and requests through whichever
     * activity is current, and connectBleDev passes it to the connector.
     */
    public Activity activity;
    public final BleConnector bleManager;
    /**
     * The packing code reads the static fields Defaults.counter and ProtocolConstants.defaultFlag,
     * not these objects, so that counter state is shared by every instance.
     */
    public final Defaults frameCounter;
    public final ProtocolConstants chainCounter;
    /**
     * Requested together on API levels 23 through 29; from API 30 on, only fine location is
     * checked.
     */
    public final String[] requiredPermissions;

    public ArtcBleAPI(Activity activity) {
        this.requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_FINE_LOCATION"};
        this.activity = activity;
        // isConnected and every send read this connector's gatt and writeCharacteristic fields.
        this.bleManager = BleConnector.getInstance(activity);
        this.frameCounter = new Defaults();
        this.chainCounter = new ProtocolConstants();
        // GATT settings are applied once, at construction; later getInstance calls do not
        // reconfigure the connector.
        this.bleManager.configure(new GattConfig());
    }

    /**
     * The first call creates the instance. Each call binds it, and the BleConnector, to the
     * activity it is given, so a recreated activity replaces the old one.
     */
    public static ArtcBleAPI getInstance(Activity activity) {
        // Double-checked locking: the unlocked test skips the lock once the instance exists, and
        // the second test inside the lock stops two threads from both constructing it.
        if (instance == null) {
            synchronized (ArtcBleAPI.class) {
                if (instance == null) {
                    instance = new ArtcBleAPI(activity);
                }
            }
        }
        instance.activity = activity;
        // The returned connector is discarded; bleManager keeps the reference taken at
        // construction.
        BleConnector.getInstance(activity);
        return instance;
    }

    /**
     * Returns true below API 23, where permissions are granted at install time. When a permission
     * is missing, it starts the system request and returns false at once. The grant arrives later
     * through the activity's permission result handler, so the caller's operation is refused and
     * must be retried.
     */
    public boolean CheckPermission() {
        boolean hasPermission = true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Above API 29 only fine location is checked; the storage permissions are never
            // requested on those levels.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                //安卓11只需要动态申请位置权限
                if (activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                    hasPermission = false;
                    // Request code 2001 lets the activity tell this request apart from the 1001
                    // request in its permission result handler.
                    activity.requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 2001);
                } else {
                    hasPermission = true;
                }
            } else {
                for (String req_perm : this.requiredPermissions) {
                    if (activity.checkSelfPermission(req_perm) != PackageManager.PERMISSION_GRANTED) {
                        hasPermission = false;
                        // Requests the whole permission array under code 1001, not just the
                        // missing entry.
                        activity.requestPermissions(this.requiredPermissions, 1001);
                    } else {
                        hasPermission = true;
                    }
                }
            }

        }

        return hasPermission;
    }

    /**
     * 判断是否已连接设备
     *
     * @return boolean
     */
    public boolean isConnected() {
        // Also acts as a permission gate: a missing grant makes this report not connected and may
        // bring up the request dialog.
        if (!CheckPermission()) {
            return false;
        }
        // Connected means the connector holds both a GATT handle and the characteristic used for
        // writes; a link without that characteristic counts as not connected.
        return this.bleManager.gatt != null && this.bleManager.writeCharacteristic != null;
    }

    /**
     * 开始扫描蓝牙设备
     *
     * @param deviceName       设备名称
     * @param bleScanCallBack  返回结果 callBack
     */
    public void startScanBleDevice(final String deviceName,
                                   final BleScanCallBack bleScanCallBack) {
        if (!CheckPermission()) {
            bleScanCallBack.onFail("未授权相关权限");
            return;
        }
        // A scan is refused while a device is connected, so callers must disconnect before
        // scanning again.
        if (isConnected()) {
            bleScanCallBack.onFail("当前已连接蓝牙设备");
            return;
        }
        // Writes a fixed SDK identification line to the connector's log before each scan.
        BleConnector.writeLog("Acme-HuNan_SDK_20230714_v1.1");
        this.bleManager.startScan(deviceName,bleScanCallBack);
    }

    /**
     * 停止扫描蓝牙设备
     */
    public void stopScanBleDevice() {
        this.bleManager.stopScan();
    }

    /**
     * 连接蓝牙设备
     * @param device              蓝牙设备
     * @param bleConnectCallBack  返回结果 callBack
     */
    public void connectBleDev(BluetoothDevice device, BleConnectCallBack bleConnectCallBack) {
        if (!CheckPermission()) {
            bleConnectCallBack.onFail("未授权相关权限");
            return;
        }
        // Connecting is refused while a link already exists; the failure goes through the same
        // callback as a connect failure.
        if (isConnected()) {
            bleConnectCallBack.onFail("当前已连接蓝牙设备");
            return;
        }
        Log.d("AcmeLog","onSuccess: 停止搜索，开始连接设备"+device.getName());
        stopScanBleDevice();
        // The wrapper adapts the caller's callback to the type that connect expects.
        ConnectCallBackWrapper connectCallBack = new ConnectCallBackWrapper(bleConnectCallBack);
        this.bleManager.connect(activity, device, connectCallBack);
    }

    /**
     * 强制断开蓝牙链接
     *
     * @param bleDevDisconnectCallBack 返回数据 callBack
     */
    public void ForceDisconnectBleDev(BleDevDisconnectCallBack bleDevDisconnectCallBack) {
        // Result codes used here: -2 for no permission, -1 for no link; code 0 comes from
        // DisconnectResultCallback.
        if (!CheckPermission()) {
            bleDevDisconnectCallBack.onResult(-2, "未授权相关权限");
            return;
        }
        if (isConnected()) {
            // Asks the device itself to end the link by sending an A5 request holding one fixed
            // byte. It is framed like any other command, so both static counters advance.
            A5DataContent a5DataContent = new A5DataContent(new byte[]{-61});
            ArrayList<byte[]> ADPU_Chunks = splitIntoApduChunks(a5DataContent.toBytes());
            ArrayList<byte[]> BLE_Packets = splitIntoBlePackets(ADPU_Chunks);
            // This callback reports code 0 whether the send succeeds or fails.
            DisconnectResultCallback resultCallBack = new DisconnectResultCallback(bleDevDisconnectCallBack);
            this.bleManager.sendData(BLE_Packets, resultCallBack);
        } else {
            bleDevDisconnectCallBack.onResult(-1, "当前设备未发现有设备连接");
        }
    }

    /**
     * 断开蓝牙连接
     *
     * @param bleDevDisconnectCallBack 返回数据 callBack
     */
    public void disconnectDevice(BleDevDisconnectCallBack bleDevDisconnectCallBack) {
        if (!CheckPermission()) {
            bleDevDisconnectCallBack.onResult(-2, "未授权相关权限");
            return;
        }
        if (isConnected()) {
            // Drops the link from the phone side only; no request is sent to the device.
            this.bleManager.disconnect();
            try {
                // Blocks the calling thread for one second and then reports 0. An interruption is
                // only printed, and the 0 result is still delivered.
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            bleDevDisconnectCallBack.onResult(0, "蓝牙OBU成功断开");
        } else {
            bleDevDisconnectCallBack.onResult(-1, "当前设备未发现有设备连接");
        }
    }

    /**
     * 监听是否蓝牙OBU是否被断开
     *
     * @param bleDisconnectCallBack 返回数据 callBack
     */
    public void monitorBleDisconnect(BleDisconnectCallBack bleDisconnectCallBack) {
        // Stores the callback on the connector, replacing any earlier one. No permission or link
        // check is made, so it can be set before connecting.
        this.bleManager.disconnectCallBack = bleDisconnectCallBack;
    }

    //function:获取发送数据A5DataContent，发送给板子设备

    /**
     * 获取设备信息
     *
     * @param tlv_hexStr           tlv 的16进制字符串数据
     * @param sendDevDataCallBack  返回结果 callBack
     */
    public void getDeviceInfo(String tlv_hexStr, SendDevDataCallBack sendDevDataCallBack) {
        if (!CheckPermission()) {
            sendDevDataCallBack.onFail("未授权相关权限");
            return;
        }
        // The decoded hex becomes the A5 body as is; no TLV wrapping is added here.
        A5DataContent a5DataContent = new A5DataContent(hex2bytes(tlv_hexStr));
        // Every send follows this order, chunking first and then packing; each step advances its
        // own static counter once per call.
        ArrayList<byte[]> ADPU_Chunks = splitIntoApduChunks(a5DataContent.toBytes());
        ArrayList<byte[]> BLE_Packets = splitIntoBlePackets(ADPU_Chunks);
        BleSendDataCallBack sendResultCallBack = new BleSendDataCallBack() {
            @Override
            public void onSuccess(byte[] values) {
                B5DataContent b5DataContent = B5DataContent.parseData(values);
                // A null parse result means the reply could not be read as a B5 response.
                if (b5DataContent == null) {
                    sendDevDataCallBack.onFail("接收信息出错");
                } else if (b5DataContent.status == 0) {
                    // Drops the first byte of cos; for example, a 5-byte cos yields 4 bytes,
                    // returned as 8 hex characters.
                    byte[] cos = new byte[b5DataContent.cos.length - 1];
                    System.arraycopy(b5DataContent.cos, 1, cos, 0, b5DataContent.cos.length - 1);
                    sendDevDataCallBack.onSuccess(bytes2hex(cos));
                } else {
                    // Only the status byte is reported, as two hex characters.
                    sendDevDataCallBack.onFail("接收信息失败：" + bytes2hex(new byte[]{b5DataContent.status}));
                }
            }

            @Override
            public void onFail(String msg) {
                sendDevDataCallBack.onFail(msg);
            }
        };
        this.bleManager.sendData(BLE_Packets, sendResultCallBack);
    }

    /**
     * 发送给感应设备数据，获取预先提供的TLV指令的对应返回数据
     *
     * @param channel               通道类型 0 或 1
     * @param tlv_apdu              APDU指令的16进制字符串数组
     *                              解析返回数据 [param status] 0：表示成功 非0：表示失败
     * @param sendDataCallBack      callBack
     */
    public void postCommand(int channel, String[] tlv_apdu, final SendDataCallBack sendDataCallBack) {
        A3DataContent a3DataContent;
        ArrayList<byte[]> BLE_Packets;
        BleSendDataCallBack sendResultCallBack;

        if (!CheckPermission()) {
            sendDataCallBack.onFail("未授权相关权限");
            return;
        } else {
            // Channel 0 wraps the APDUs in an A3 request and expects B3; channel 1 uses A7 and B7.
            // Any other value fails before anything is built or sent. Both channels use the same
            // getCosByTLV encoding and pass 0 as the first constructor argument.
            if (channel == 0) {
                byte[] TLV_Data = getCosByTLV(tlv_apdu);
                a3DataContent = new A3DataContent((byte) 0, TLV_Data);
                ArrayList<byte[]> ADPU_Chunks = splitIntoApduChunks(a3DataContent.toBytes());
                BLE_Packets = splitIntoBlePackets(ADPU_Chunks);
                sendResultCallBack = new BleSendDataCallBack() {
                    @Override
                    public void onSuccess(byte[] values) {
                        B3DataContent b3DataContent = B3DataContent.parseData(values);
                        if (b3DataContent == null) {
                            sendDataCallBack.onFail("接收数据失败");
                        } else if (b3DataContent.status == 0) {
                            // Success needs one response per APDU sent: three APDUs need exactly
                            // three strings, or the parsed list is reported as an error. A
                            // malformed reply parses to an empty array, so it fails whenever at
                            // least one APDU was sent.
                            String[] values_arr = parseAPDUs(b3DataContent.cos);
                            // Prints the parsed responses to standard output before the count
                            // check.
                            System.out.println(Arrays.toString(values_arr));
                            if (values_arr.length == tlv_apdu.length) {
                                sendDataCallBack.onSuccess(values_arr);
                            } else {
                                sendDataCallBack.onFail("接收数据有误！" + Arrays.toString(values_arr));
                            }
                        } else {
                            sendDataCallBack.onFail("接收数据失败:" + bytes2hex(new byte[]{b3DataContent.status}));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        sendDataCallBack.onFail(msg);
                    }
                };
            } else {
                if (channel != 1) {
                    sendDataCallBack.onFail("通道类型参数有误！");
                    return;
                }
                byte[] TLV_Data = getCosByTLV(tlv_apdu);
                A7DataContent a7DataContent = new A7DataContent((byte) 0, TLV_Data);
                ArrayList<byte[]> ADPU_Chunks = splitIntoApduChunks(a7DataContent.toBytes());
                BLE_Packets = splitIntoBlePackets(ADPU_Chunks);
                sendResultCallBack = new BleSendDataCallBack() {
                    @Override
                    public void onSuccess(byte[] values) {
                        B7DataContent b7DataContent = B7DataContent.parseData(values);
                        if (b7DataContent == null) {
                            sendDataCallBack.onFail("接收数据失败");
                        } else if (b7DataContent.status == 0) {
                            // Same count rule as channel 0, applied to the B7 reply.
                            String[] values_arr = parseAPDUs(b7DataContent.cos);
                            System.out.println(Arrays.toString(values_arr));
                            if (values_arr.length == tlv_apdu.length) {
                                sendDataCallBack.onSuccess(values_arr);
                            } else {
                                sendDataCallBack.onFail("接收数据有误！" + Arrays.toString(values_arr));
                            }
                        } else {
                            sendDataCallBack.onFail("接收数据失败:" + bytes2hex(new byte[]{b7DataContent.status}));

                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        sendDataCallBack.onFail(msg);
                    }
                };
            }
            // Both channels share this single send; the callback chosen above decides which reply
            // type is parsed.
            this.bleManager.sendData(BLE_Packets, sendResultCallBack);
        }
    }

    /**
     * 读取记录
     *
     * @param tlv_hexStr         tlv 的16进制字符串数据
     * @param sendCommonCallBack 返回结果 callBack
     */
    public void getRecording(String tlv_hexStr, SendCommonCallBack sendCommonCallBack) {
        if (!CheckPermission()) {
            sendCommonCallBack.onFail("未授权相关权限");
            return;
        }
        // The AB request carries the caller's decoded hex unchanged.
        ABDataContent abDataContent = new ABDataContent(hex2bytes(tlv_hexStr));
        ArrayList<byte[]> ADPU_Chunks = splitIntoApduChunks(abDataContent.toBytes());
        ArrayList<byte[]> BLE_Packets = splitIntoBlePackets(ADPU_Chunks);
        BleSendDataCallBack sendResultCallBack = new BleSendDataCallBack() {
            @Override
            public void onSuccess(byte[] values) {
                BBDataContent bbDataContent = BBDataContent.parseData(values);
                if (bbDataContent == null) {
                    sendCommonCallBack.onFail("接收信息出错");
                } else if (bbDataContent.status == 0) {
                    // Returns the whole cos as hex, whereas getDeviceInfo drops its first byte.
                    sendCommonCallBack.onSuccess(bytes2hex(bbDataContent.cos));
                } else {
                    // The error message carries the entire raw reply in hex, not just the status
                    // byte.
                    sendCommonCallBack.onFail("接收信息有误：" + bytes2hex(values));
                }
            }

            @Override
            public void onFail(String msg) {
                sendCommonCallBack.onFail(msg);
            }
        };
        this.bleManager.sendData(BLE_Packets, sendResultCallBack);
    }

    /**
     * 设备与OBU进行握手
     *
     * @param sendDevDataCallBack sendDevDataCallBack
     */
    public void Handshake(SendDevDataCallBack sendDevDataCallBack) {
        if (!CheckPermission()) {
            sendDevDataCallBack.onFail("未授权相关权限");
            return;
        }
        // A2 carries no caller data; the handshake only checks the B2 status byte.
        ArrayList<byte[]> ADPU_Chunks = splitIntoApduChunks(new A2DataContent().toBytes());
        ArrayList<byte[]> BLE_Packets = splitIntoBlePackets(ADPU_Chunks);
        BleSendDataCallBack sendResultCallBack = new BleSendDataCallBack() {
            @Override
            public void onSuccess(byte[] values) {
                B2DataContent b2DataContent = B2DataContent.parseData(values);
                if (b2DataContent == null) {
                    sendDevDataCallBack.onFail("握手失败");
                } else if (b2DataContent.status == 0) {
                    sendDevDataCallBack.onSuccess("握手成功");
                } else {
                    sendDevDataCallBack.onFail("握手失败:" + bytes2hex(new byte[]{b2DataContent.status}));
                }
            }

            @Override
            public void onFail(String msg) {
                sendDevDataCallBack.onFail(msg);
            }
        };
        this.bleManager.sendData(BLE_Packets, sendResultCallBack);
    }

    /**
     * OBU复位
     *
     * @param sendCommonCallBack  返回结果 callBack
     */
    public void resetESAM(SendCommonCallBack sendCommonCallBack) {
        if (!CheckPermission()) {
            sendCommonCallBack.onFail("未授权相关权限");
            return;
        }
        // The reset request takes no input, and success is reported as fixed text rather than
        // reply data.
        A8DataContent a8DataContent = new A8DataContent();
        ArrayList<byte[]> ADPU_Chunks = splitIntoApduChunks(a8DataContent.toBytes());
        ArrayList<byte[]> BLE_Packets = splitIntoBlePackets(ADPU_Chunks);
        BleSendDataCallBack sendResultCallBack = new BleSendDataCallBack() {
            @Override
            public void onSuccess(byte[] values) {
                B8DataContent b8DataContent = B8DataContent.parseData(values);
                if (b8DataContent == null) {
                    sendCommonCallBack.onFail("接收信息出错");
                } else if (b8DataContent.status == 0) {
                    sendCommonCallBack.onSuccess("复位成功");
                } else {
                    sendCommonCallBack.onFail("接收信息有误：" + bytes2hex(values));
                }
            }

            @Override
            public void onFail(String msg) {
                sendCommonCallBack.onFail(msg);
            }
        };
        this.bleManager.sendData(BLE_Packets, sendResultCallBack);
    }

    /**
     * 读取相关文件信息
     *
     * @param request_value       请求类型
     * @param tlv_hexStr          tlv 的16进制字符串数据
     * @param sendCommonCallBack  返回结果 callBack
     */
    public void getCardRecordingFile(byte request_value, String tlv_hexStr, SendCommonCallBack sendCommonCallBack) {
        if (!CheckPermission()) {
            sendCommonCallBack.onFail("未授权相关权限");
            return;
        }
        // request_value is passed to the AC request alongside the decoded hex body.
        ACDataContent acDataContent = new ACDataContent(request_value, hex2bytes(tlv_hexStr));
        ArrayList<byte[]> ADPU_Chunks = splitIntoApduChunks(acDataContent.toBytes());
        ArrayList<byte[]> BLE_Packets = splitIntoBlePackets(ADPU_Chunks);
        BleSendDataCallBack sendResultCallBack = new BleSendDataCallBack() {
            @Override
            public void onSuccess(byte[] values) {
                BCDataContent bcDataContent = BCDataContent.parseData(values);
                if (bcDataContent == null) {
                    sendCommonCallBack.onFail("接收信息出错");
                } else if (bcDataContent.status == 0) {
                    sendCommonCallBack.onSuccess(bytes2hex(bcDataContent.cos));
                } else {
                    sendCommonCallBack.onFail("接收信息有误：" + bytes2hex(values));
                }
            }

            @Override
            public void onFail(String msg) {
                sendCommonCallBack.onFail(msg);
            }
        };
        this.bleManager.sendData(BLE_Packets, sendResultCallBack);
    }

    /**
     * OBU认证请求
     *
     * @param tlv_hexStr          tlv 的16进制字符串数据
     * @param sendCommonCallBack  返回结果 callBack
     */
    public void authenticationCommand(String tlv_hexStr, SendCommonCallBack sendCommonCallBack) {
        A6DataContent a6DataContent;
        if (!CheckPermission()) {
            sendCommonCallBack.onFail("未授权相关权限");
            return;
        }
        // The A6 request carries the caller's decoded hex unchanged; a successful B6 reply returns
        // its whole cos as hex.
        a6DataContent = new A6DataContent(hex2bytes(tlv_hexStr));
        ArrayList<byte[]> ADPU_Chunks = splitIntoApduChunks(a6DataContent.toBytes());
        ArrayList<byte[]> BLE_Packets = splitIntoBlePackets(ADPU_Chunks);

        BleSendDataCallBack sendResultCallBack = new BleSendDataCallBack() {
            @Override
            public void onSuccess(byte[] values) {
                B6DataContent b6DataContent = B6DataContent.parseData(values);
                if (b6DataContent == null) {
                    sendCommonCallBack.onFail("接收信息出错");
                } else if (b6DataContent.status == 0) {
                    sendCommonCallBack.onSuccess(bytes2hex(b6DataContent.cos));
                } else {
                    sendCommonCallBack.onFail("接收信息有误：" + bytes2hex(values));
                }
            }

            @Override
            public void onFail(String msg) {
                sendCommonCallBack.onFail(msg);
            }
        };
        this.bleManager.sendData(BLE_Packets, sendResultCallBack);
    }

    /**
     * Example: 200 bytes give two full chunks and a 16-byte remainder, so chunks of 92, 92 and 16
     * data bytes. An exact multiple of 92 adds no short chunk. Empty input yields an empty list,
     * but the flag still advances.
     */
    public final ArrayList<byte[]> splitIntoApduChunks(byte[] fullData) {
        ArrayList<byte[]> ChuckList = new ArrayList<>();
        // 92 data bytes plus 5 framing bytes gives at most 97 bytes per chunk, which keeps the
        // single length byte in splitIntoBlePackets below 128.
        int MAX_CHUNK_SIZE = 92;
        int fullChunkNum = fullData.length / MAX_CHUNK_SIZE;
        int reminderChunkNum = fullData.length % MAX_CHUNK_SIZE;
        // parse full chunks from the data
        for (int i = 0; i < fullChunkNum; ++i) {
            byte[] chuck = new byte[MAX_CHUNK_SIZE];
            System.arraycopy(fullData, i * MAX_CHUNK_SIZE, chuck, 0, MAX_CHUNK_SIZE);
            ChuckList.add(chuck);
        }
        if (reminderChunkNum > 0) {
            byte[] chuck = new byte[reminderChunkNum];
            System.arraycopy(fullData, fullData.length - reminderChunkNum, chuck, 0, reminderChunkNum);
            ChuckList.add(chuck);
        }
        // each chunk: 0x33 + flag + remaining chunk count (first chunk + 0x80) + length + data + XOR checksum
        for (int i = 0; i < ChuckList.size(); ++i) {
            byte[] chuck = ChuckList.get(i);
            // Counts the chunks still to come after this one, and the first chunk also has bit
            // 0x80 set. For three chunks the values are 0x82, 0x01 and 0x00; a single chunk gets
            // 0x80.
            int counter = ChuckList.size() - i - 1;
            if (i == 0) {
                counter += 128;
            }
            int length = chuck.length;
            // One lead byte plus flag, counter, length and checksum: 5 bytes more than the data.
            byte[] withHeader = new byte[1 + 4 + chuck.length];
            withHeader[0] = 0x33;
            // Every chunk of one call carries the same flag value.
            withHeader[1] = ProtocolConstants.defaultFlag;
            withHeader[2] = (byte) counter;
            // Counts data bytes only, so it is at most 92.
            withHeader[3] = (byte) length;
            System.arraycopy(chuck, 0, withHeader, 4, chuck.length);

            int checksum = 0x00;
            // The XOR covers flag, counter, length and data; the leading 0x33 and the checksum
            // slot itself are left out.
            for (int j = 1; j < withHeader.length - 1; ++j) {
                checksum = checksum ^ withHeader[j];
            }
            withHeader[withHeader.length - 1] = (byte) checksum;

            ChuckList.set(i, withHeader);
        }
        // Advances once per call, not once per chunk; past 15 it restarts at 1, so after this step
        // it lies between 1 and 15.
        ProtocolConstants.defaultFlag++;
        if (ProtocolConstants.defaultFlag > 15) {
            ProtocolConstants.defaultFlag = 1;
        }
        return ChuckList;
    }

    /**
     * Example: a 97-byte chunk gets a 103-byte payload and a 111-byte frame, which is sent as five
     * 20-byte packets and one 11-byte packet.
     */
    public final ArrayList<byte[]> splitIntoBlePackets(ArrayList<byte[]> ADPU_Chunks) {
        ArrayList<byte[]> framedPackets = new ArrayList<>();
        for (byte[] ADPU_head : ADPU_Chunks) {
            // payload: 0A 00 12 + length + chunk + 18 00
            byte[] prefix = {10, 0, 18};
            // Chunks from splitIntoApduChunks are at most 97 bytes, so this byte stays positive
            // and size is exact.
            byte length = (byte) ADPU_head.length;
            byte[] trailer = {24, 0};
            // Adds 4 bytes of prefix and length plus 2 trailer bytes.
            int size = length + 4 + 2;
            byte[] jsonLengthPart = new byte[size];
            System.arraycopy(prefix, 0, jsonLengthPart, 0, 3);
            jsonLengthPart[3] = length;
            System.arraycopy(ADPU_head, 0, jsonLengthPart, 4, ADPU_head.length);
            System.arraycopy(trailer, 0, jsonLengthPart, size - 2, 2);
            // frame: FE 01 + total length + 'u' '1' + frame counter + payload
            int totalSize = size + 8;
            byte[] totalPack = new byte[totalSize];
            totalPack[0] = (byte) 0xFE;
            totalPack[1] = 0x01;
            totalPack[2] = (byte) ((totalSize >> 8) & 0xFF);
            totalPack[3] = (byte) (totalSize & 0xFF);
            totalPack[4] = (byte) 'u';
            totalPack[5] = (byte) '1';
            // Every frame of one call carries the same counter value; the static field is advanced
            // only once, after the loop.
            int counter = Defaults.counter;
            totalPack[6] = (byte) ((counter >> 8) & 0xFF);
            totalPack[7] = (byte) (counter & 0xFF);
            System.arraycopy(jsonLengthPart, 0, totalPack, 8, size);
            framedPackets.add(totalPack);
        }
        // Wraps from 65535 back to 1.
        if (++Defaults.counter > 65535) {
            Defaults.counter = 1;
        }
        // split every frame into BLE packets of at most 20 bytes
        ArrayList<byte[]> BLE_Packets = new ArrayList<>();
        // Frames are sliced independently, so a packet never spans two frames and each frame's
        // last packet may be shorter. For 200 bytes of content, the frames are 111, 111 and 35
        // bytes, giving 6 + 6 + 2 = 14 packets.
        for (byte[] frame : framedPackets) {
            int fullPacketNum = frame.length / 20;
            int reminderLen = frame.length % 20;
            for (int i = 0; i < fullPacketNum; i++) {
                byte[] packet = new byte[20];
                System.arraycopy(frame, i * 20, packet, 0, 20);
                BLE_Packets.add(packet);
            }
            if (reminderLen > 0) {
                byte[] packet = new byte[reminderLen];
                System.arraycopy(frame, frame.length - reminderLen, packet, 0, reminderLen);
                BLE_Packets.add(packet);
            }
        }
        return BLE_Packets;
    }

    /**
     * Builds a TLV with outer tag 0x80 whose value holds one item per APDU. Each item's tag is its
     * 1-based position, followed by the length as encoded by TlvLength and then the decoded APDU
     * bytes. parseAPDUs reads replies of this same nesting.
     */
    public byte[] getCosByTLV(String[] tlv_apdu) {
        TlvLength tlvApdu = new TlvLength(tlv_apdu);
        // Set after construction, so it overrides any tag the constructor chose.
        tlvApdu.tag = (byte) 0x80;

        ArrayList<byte[]> encodedItems = new ArrayList<>();
        for (int i = 0; i < tlvApdu.values.length; i++) {
            byte[] value = HexUtil.decodeHex(tlvApdu.values[i]);
            byte[] lengthBytes = tlvApdu.encodeLength(value.length);
            byte[] encodedItem = new byte[1 + lengthBytes.length + value.length];
            encodedItem[0] = (byte) (i + 1);
            System.arraycopy(lengthBytes, 0, encodedItem, 1, lengthBytes.length);
            System.arraycopy(value, 0, encodedItem, 1 + lengthBytes.length, value.length);
            encodedItems.add(encodedItem);
        }
        byte[] valueBytes = HexUtil.concat(encodedItems);
        // The outer length is computed over the concatenated items, so it also covers every item's
        // tag and length bytes.
        byte[] lengthBytes = tlvApdu.encodeLength(valueBytes.length);
        byte[] encodedTLV = new byte[1 + lengthBytes.length + valueBytes.length];
        encodedTLV[0] = tlvApdu.tag;
        System.arraycopy(lengthBytes, 0, encodedTLV, 1, lengthBytes.length);
        System.arraycopy(valueBytes, 0, encodedTLV, 1 + lengthBytes.length, valueBytes.length);
        return encodedTLV;
    }

    /**
     * Returns an empty array for null, too short or inconsistent input; one bad item discards
     * every item already read.
     */
    public String[] parseAPDUs(byte[] tlv) {
        // tlv: tag + length + items, each item: tag + length + apdu
        if (tlv == null || tlv.length < 2) return new String[0];
        byte[] tlvV = new byte[tlv.length - 1];
        System.arraycopy(tlv, 1, tlvV, 0, tlv.length - 1);
        // decodeLength gives the value length in [0] and, in [1], an offset such that the value
        // starts [1]+1 bytes after the tag. If it returns {5, 0} for 80 05 01 03 AA BB CC, the
        // values are 01 03 AA BB CC.
        int[] tl = TlvLength.decodeLength(tlvV);
        if (tl[0] >= 0 && tl[1] >= 0 && tl[1] <= tlv.length - 2 && tl[0] <= tlv.length - 2 - tl[1]) {
            byte[] values = new byte[tl[0]];
            // Any bytes after the outer value are ignored.
            System.arraycopy(tlvV, tl[1] + 1, values, 0, tl[0]);
            ArrayList<String> vs_tsv = new ArrayList<>();
            // Each pass skips the item tag without checking it, reads one APDU and keeps what
            // follows; the loop ends when no bytes remain.
            while (values.length > 0) {
                if (values.length < 2) {
                    return new String[0];
                }
                byte[] tlvA = new byte[values.length - 1];
                System.arraycopy(values, 1, tlvA, 0, values.length - 1);
                int[] tla = TlvLength.decodeLength(tlvA);
                if (tla[0] < 0 || tla[1] < 0 || tla[1] > tlvA.length - 1 || tla[0] > tlvA.length - 1 - tla[1]) {
                    return new String[0];
                }
                byte[] apdu = new byte[tla[0]];
                System.arraycopy(tlvA, tla[1] + 1, apdu, 0, tla[0]);
                vs_tsv.add(HexUtil.encodeHex(apdu));
                // Bytes left after this item's length field and value: in the example, a 4-byte
                // tlvA with {3, 0} leaves 0, giving the single result AABBCC.
                int reminderLen = (tlvA.length - 1 - tla[1] - tla[0]);
                values = new byte[reminderLen];
                System.arraycopy(tlvA, (tla[1] + 1 + tla[0]), values, 0, reminderLen);
            }
            String[] vs_arr = new String[vs_tsv.size()];
            for (int j = 0; j < vs_tsv.size(); j++) {
                vs_arr[j] = vs_tsv.get(j);
            }
            return vs_arr;
        } else return new String[0];
    }

    public byte[] hex2bytes(String hexStr) {
        // Delegates to HexUtil.decodeHex.
        return HexUtil.decodeHex(hexStr);
    }

    /**
     * Removes every zero byte, wherever it sits, then decodes the rest as GBK. Returns null when
     * no non-zero byte remains, including for an empty array. If decoding throws, the trace is
     * printed and the empty string is returned.
     */
    public String gbk2str(byte[] bytes) {
        String desStr = "";
        int lengh = bytes.length;
        byte[] values = new byte[lengh];
        int k = 0;
        try {
            for (int j = 0; j < lengh; j++) {
                if (bytes[j] != 0x00) {
                    values[k] = (byte) (bytes[j] & 0xFF);
                    k = k + 1;
                }
            }
            if (k > 0) {
                byte[] valuesTmp = new byte[k];
                System.arraycopy(values, 0, valuesTmp, 0, k);
                desStr = new String(valuesTmp, "GBK");
            } else
                return null;


        } catch (Exception e) {
            e.printStackTrace();
        }
        return desStr;
    }

    /**
     * Reads length/2 hex pairs, so an odd trailing character is ignored, and skips each pair equal
     * to "00"; for example, "41420042" keeps 3 bytes. A pair that is not hex throws inside the
     * try, so the result is the empty string.
     */
    public String gbk2str(String hexData) {
        String result = "";
        byte[] all_dt = new byte[hexData.length() / 2];
        try {
            int k = 0;
            for (int i = 0; i < all_dt.length; i++) {
                String srdt = hexData.substring(i * 2, i * 2 + 2);
                if (!srdt.equals("00")) {
                    int value = Integer.parseInt(srdt, 16);
                    all_dt[k] = (byte) (value & 0xFF);
                    k = k + 1;
                }
            }
            if (k > 0) {
                byte[] bytestmp = new byte[k];
                System.arraycopy(all_dt, 0, bytestmp, 0, k);
                result = new String(bytestmp, "GBK");
            } else return null;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String bytes2hex(byte[] bytes) {
        // Delegates to HexUtil.encodeHex.
        return HexUtil.encodeHex(bytes);
    }
}
