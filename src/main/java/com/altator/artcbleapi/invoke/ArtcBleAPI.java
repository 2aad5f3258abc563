/*
 * Public entry point for a BLE device. Every operation first passes onCheckPermission, then builds
 * a request payload: a bare 0x80 byte, a Data81Content, or a Data82Content wrapping a TLV of
 * APDUs. The payload is split by DataFrame.splitFrames and the frames go to the shared BaseBle.
 * Replies come back asynchronously through BleSendDataCallBack adapters, which parse them and call
 * the app's callback. Those adapters read the static artcBleAPI field, so getInstance must have
 * run before any reply arrives. Connection state is read directly from BaseBle's gatt and write
 * characteristic.
 */
package com.altator.artcbleapi.invoke;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.altator.artcbleapi.bleUtils.BaseBle;
import com.altator.artcbleapi.bleUtils.DataFrame;
import com.altator.artcbleapi.bleUtils.DataTool;
import com.altator.artcbleapi.bleUtils.EtcTLV;
import com.altator.artcbleapi.bleUtils.Data80Content;
import com.altator.artcbleapi.bleUtils.Data81Content;
import com.altator.artcbleapi.bleUtils.Data82Content;
import com.altator.artcbleapi.bleUtils.ServiceInfo;
import com.altator.artcbleapi.imp.ArtcInterface;

import java.util.ArrayList;
import java.util.List;

public class ArtcBleAPI {

    /**
     * Written only by getInstance. postCommand, Handshake and getDeviceInfo frame and send through
     * this slot rather than through this, and the reply adapters read it for hex conversion.
     */
    static volatile ArtcBleAPI artcBleAPI = null;
    /**
     * Replaced on every getInstance call. It is used for permission checks and as the context
     * passed to BaseBle.connect.
     */
    private Activity mActivity;
    private final BaseBle baseBle;
    private final DataFrame dataFrame;
    /**
     * Checked only on API levels M through Q; newer levels check fine location alone.
     */
    private final String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Decodes a hex string as GBK text, two characters per byte. A trailing odd character is
     * ignored and every "00" pair is dropped wherever it appears, so "C4E300" keeps only the bytes
     * C4 E3. Returns null if no nonzero byte remains, and "" if parsing or decoding throws, for
     * example on a non-hex pair.
     */
    public String gbk2str(String gbkString) {
        int length = gbkString.length() / 2;
        byte[] byteArray = new byte[length];
        int len = 0;

        try {
            for (int i = 0; i < length; i++) {
                String hexByte = gbkString.substring(i * 2, (i * 2) + 2);
                if (!hexByte.equals("00")) {
                    byteArray[len] = (byte) (Integer.parseInt(hexByte, 16) & 0xFF);
                    len = len + 1;
                }
            }
            if (len>0){
                byte[] destBytes = new byte[len];
                System.arraycopy(byteArray, 0, destBytes, 0, len);
                String result = new String(destBytes, "GBK");
                return result;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Byte-array form of the string overload. Zero bytes are removed wherever they appear, null is
     * returned when nothing is left, and "" is returned if decoding throws.
     */
    public String gbk2str(byte[] gbkBytes) {
        int length = gbkBytes.length;
        byte[] byteArray = new byte[length];
        int len = 0;

        try {
            for (int i = 0; i < length; i++) {
                if (gbkBytes[i] != 0) {
                    byteArray[len] = (byte) (gbkBytes[i] & 0xFF);
                    len = len + 1;
                }
            }
            if (len <= 0) {
                return null;
            }
            byte[] destBytes = new byte[len];
            System.arraycopy(byteArray, 0, destBytes, 0, len);
            return new String(destBytes, "GBK");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds the request TLV for postCommand. Each entry of etcTLV.values becomes a child: a
     * one-byte tag equal to its 1-based position, then EtcTLV.encodeLength of its byte count, then
     * the bytes. The concatenated children are wrapped in a parent with tag 0x80 and its own
     * encoded length. For {"00A4", "0084000004"} the children carry tags 01 and 02 with 2-byte and
     * 5-byte values. parseAPDUs reads replies in this same layout.
     */
    public byte[] getCosByTLV(String[] command) {
        /**
         * 创建一个父级的tlv
         */
        EtcTLV etcTLV = new EtcTLV(command);
        etcTLV.tag = (byte) 0x80;
        ArrayList<byte[]> childList = new ArrayList<>();

        for (int i = 0; i < etcTLV.values.length; i++) {
            byte[] valueBytes = DataTool.hexToBytes(etcTLV.values[i]);
            byte[] lengthBytes = etcTLV.encodeLength(valueBytes.length);

            // 使用索引i+1，保证当i=0时标签值为1，以此类推
            byte[] childTLVEncoded = new byte[1 + lengthBytes.length + valueBytes.length];
            childTLVEncoded[0] = (byte) (i + 1);
            System.arraycopy(lengthBytes, 0, childTLVEncoded, 1, lengthBytes.length);
            System.arraycopy(valueBytes, 0, childTLVEncoded, 1 + lengthBytes.length, valueBytes.length);
            childList.add(childTLVEncoded);
        }

        byte[] childrenBytes = DataTool.concat(childList);

        byte[] parentLengthBytes = etcTLV.encodeLength(childrenBytes.length);
        byte[] parentTLV = new byte[1 + parentLengthBytes.length + childrenBytes.length];
        parentTLV[0] = etcTLV.tag;
        System.arraycopy(parentLengthBytes, 0, parentTLV, 1, parentLengthBytes.length);
        System.arraycopy(childrenBytes, 0, parentTLV, 1 + parentLengthBytes.length, childrenBytes.length);
        // 输出结果
        return parentTLV;
    }
    public byte[] hex2bytes(String hexString) {
        return DataTool.hexToBytes(hexString);
    }

    /**
     * 判断当前是否已经连接上设备
     *
     * @return true - 已连接，false - 未连接
     */
    public boolean isConnected() {
        // A missing permission both reports "not connected" and triggers a permission request.
        if (!onCheckPermission()) {
            return false;
        }
        // Connected means BaseBle holds both a GATT handle and a write characteristic; if either
        // is null, the device counts as disconnected.
        return baseBle.gatt != null && baseBle.writeCharacteristic != null;
    }

    private ArrayList<byte[]> makeDataFrame(byte[] data) {
        return DataFrame.splitFrames(data);
    }

    private void sendData(ArrayList<byte[]> frames, ArtcInterface.BleSendDataCallBack callBack) {
        baseBle.sendData(frames, callBack);
    }

    public String bytes2hex(byte[] bytes) {
        return DataTool.bytesToHex(bytes);
    }

    /**
     * 检测当前是否有存储、位置信息权限
     * Android 10 以上仅检测精确定位权限
     */
    public boolean onCheckPermission() {
        // Returns false whenever a request is issued. The request is asynchronous, so the caller's
        // operation fails and must be retried after the user grants it. The answer reaches the
        // activity's onRequestPermissionsResult under code 2001 or 1001. Below M, permissions are
        // granted at install time, so true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                if (mActivity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    mActivity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2001);
                    return false;
                } else {
                    return true;
                }
            } else {
                // 结果取最后一项权限的检测结果
                boolean result = false;
                for (String permission : permissions) {
                    if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        // Each missing permission re-issues the request for the whole array, so
                        // several missing permissions cause repeated requests.
                        mActivity.requestPermissions(permissions, 1001);
                        result = false;
                    } else {
                        result = true;
                    }
                }
                return result;
            }
        } else {
            return true;
        }
    }

    /**
     * 发送指令
     * @param type 通道类型：0 或 1
     * @param apdu APDU指令,数据类型为Array
     */
    public void postCommand(int type, String[] apdu, ArtcInterface.SendDataCallBack callBack) {
        if (!onCheckPermission()) {
            callBack.onFail("未授权相关权限");
            return;
        }
        // Types 0 and 1 differ only in the first argument to Data82Content (0x10 or 0x20) and in
        // which adapter handles the reply. Both adapters succeed only if the reply holds as many
        // APDU responses as apdu has entries.
        if (type == 0){
            byte[] data = artcBleAPI.getCosByTLV(apdu);
            byte[] dataBytes = new Data82Content((byte) 0x10,data).toBytes();
            ArrayList<byte[]> frames = artcBleAPI.makeDataFrame(dataBytes);
            artcBleAPI.sendData(frames, new PostCommandType0CallBack(callBack,apdu));
        }else if (type == 1){

            byte[] data = artcBleAPI.getCosByTLV(apdu);
            byte[] dataBytes = new Data82Content((byte) 0x20,data).toBytes();
            ArrayList<byte[]> frames = artcBleAPI.makeDataFrame(dataBytes);
            artcBleAPI.sendData(frames, new PostCommandType1CallBack(callBack,apdu));
        }else {
            callBack.onFail("通道类型参数有误！");
        }
    }
    /**
     * Reverses getCosByTLV for replies. input[0] is taken as the parent tag and is not checked.
     * Each child's value is returned as hex, in order, and child tags are ignored. Bytes after the
     * parent's declared length are ignored. Any length that runs past the data yields an empty
     * array, which the reply adapters then treat as a count mismatch unless no APDUs were sent.
     */
    public String[] parseAPDUs(byte[] input) {
        if (input == null || input.length < 2) {
            return new String[0];
        }

        byte[] tlvBytes = new byte[input.length - 1];
        System.arraycopy(input, 1, tlvBytes, 0, tlvBytes.length);

        // decodeLength returns the value length in [0]. The offsets below treat [1] + 1 as the
        // size of the length field, so the whole TLV spans 1 + ([1] + 1) + [0] bytes, which the
        // check compares against input.length.
        int[] lengthLen = EtcTLV.decodeLength(tlvBytes);

        if (lengthLen[0] < 0 || lengthLen[1] < 0
                || (long) lengthLen[1] + 2 + lengthLen[0] > input.length) {
            return new String[0];
        }

        byte[] childrenBytes = new byte[lengthLen[0]];
        System.arraycopy(tlvBytes, lengthLen[1] + 1, childrenBytes, 0, childrenBytes.length);

        List<String> tlv_apdus = new ArrayList<>();

        // Each pass removes one child: its tag byte, its length field and its value. If
        // decodeLength yields {2, 0} for children 01 02 90 00, the pass emits the hex of 90 00,
        // leaves nothing, and the loop ends.
        while (childrenBytes.length > 0) {
            int index = 1;
            byte[] childLenBytes = new byte[childrenBytes.length - index];
            System.arraycopy(childrenBytes, index, childLenBytes, 0, childLenBytes.length);
            int[] results = EtcTLV.decodeLength(childLenBytes);

            // 子TLV长度越界，整体视为无效数据
            if (results[0] < 0 || results[1] < 0
                    || (long) index + results[0] + results[1] > childLenBytes.length) {
                return new String[0];
            }

            byte[] apduBytes = new byte[results[0]];
            System.arraycopy(childLenBytes, results[1] + index, apduBytes, 0, apduBytes.length);

            tlv_apdus.add(DataTool.bytesToHex(apduBytes));

            // index here accounts for the first length byte, since the tag was already dropped
            // when childLenBytes was built.
            int newLength = childLenBytes.length - index - results[1] - results[0];
            childrenBytes = new byte[newLength];
            System.arraycopy(childLenBytes, results[1] + index + results[0], childrenBytes, 0, childrenBytes.length);
        }

        String[] apduArray = new String[tlv_apdus.size()];
        for (int i = 0; i < tlv_apdus.size(); i++) {
            apduArray[i] = tlv_apdus.get(i);
        }

        return apduArray;
    }

    /**
     * 连接设备
     *
     * @param device   设备
     * @param callBack 返回结果
     */
    public void connectBleDev(BluetoothDevice device, ArtcInterface.BleConnectCallBack callBack) {
        if (!onCheckPermission()) {
            callBack.onFail("未授权相关权限");
            return;
        }
        // An existing connection is refused with a failure rather than replaced.
        if (!isConnected()) {
            connectBleDevFunction(device, callBack);
        } else {
            callBack.onFail("当前已连接蓝牙设备");
        }
    }

    /**
     * 链接设备
     */
    private void connectBleDevFunction(BluetoothDevice device, ArtcInterface.BleConnectCallBack callBack) {
        Log.d("ArtcLog", "onSuccess: 停止搜索，开始连接设备" + device.getName());
        // Any running scan is stopped before connecting; the outcome reaches callBack from
        // BaseBle.connect.
        stopScanBleDevice();
        baseBle.connect(mActivity, device, callBack);
    }

    /**
     * 获取ArtcBleAPI实例化对象
     *
     * @return ArtcBleAPI
     */
    public static ArtcBleAPI getInstance(Activity activity) {
        // Double-checked locking on the volatile field. Each call binds the instance, and
        // BaseBle, to the activity it is given, so a recreated activity replaces the old one.
        if (artcBleAPI == null) {
            synchronized (ArtcBleAPI.class) {
                if (artcBleAPI == null) {
                    artcBleAPI = new ArtcBleAPI(activity);
                }
            }
        }
        artcBleAPI.mActivity = activity;
        BaseBle.getInstance(activity);
        return artcBleAPI;
    }

    /**
     * Does not set the static artcBleAPI slot that postCommand, Handshake, getDeviceInfo and the
     * reply adapters use, so go through getInstance.
     */
    public ArtcBleAPI(Activity activity) {
        this.mActivity = activity;
        baseBle = BaseBle.getInstance(activity);
        dataFrame = new DataFrame();
        baseBle.setServiceInfo(new ServiceInfo());
        BaseBle.writeLog("贵州SDK版本：ArtcGuiZhou_SDK_v1.0");
    }

    /**
     * 手动断开设备(安卓端断开)
     */
    public void disconnectDevice(ArtcInterface.BleDevDisconnectCallBack callBack) {
        if (!onCheckPermission()) {
            callBack.onResult(-2, "未授权相关权限");
            return;
        }
        // The one-second sleep blocks the calling thread, and 0 is then reported without
        // rechecking the connection.
        if (isConnected()) {
            baseBle.disconnect();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            callBack.onResult(0, "蓝牙OBU成功断开");
        } else {
            callBack.onResult(-1, "当前设备未发现有设备连接");
        }
    }

    /**
     * Handshake（设备）
     *
     * @param callBack 回调
     */
    public void Handshake(ArtcInterface.SendDevDataCallBack callBack) {
        if (!onCheckPermission()) {
            callBack.onFail("未授权相关权限");
            return;
        }
        new Data80Content();
        // The request is the single byte 0x80; HandshakeCallBack interprets the reply.
        byte[] dataBytes = new byte[]{(byte) 0x80};
        ArrayList<byte[]> frames = artcBleAPI.makeDataFrame(dataBytes);
        artcBleAPI.sendData(frames, new HandshakeCallBack(callBack));
    }

    /**
     * 获取设备信息
     *
     * @param infoType 信息类型
     * @param callBack 回调
     */
    public void getDeviceInfo(String infoType, ArtcInterface.SendDevDataCallBack callBack) {
        if (!onCheckPermission()) {
            callBack.onFail("未授权相关权限");
            return;
        }
        // infoType is a hex string such as the "C3" that passiveDisconnectDev sends. Its bytes
        // become the Data81Content body, and GetDeviceInfoCallBack returns the reply payload as
        // hex.
        byte[] data = hex2bytes(infoType);
        Data81Content data81Content = new Data81Content(data);
        byte[] dataBytes = data81Content.toBytes();
        ArrayList<byte[]> frames = artcBleAPI.makeDataFrame(dataBytes);
        artcBleAPI.sendData(frames, new GetDeviceInfoCallBack(callBack));
    }

    /**
     * 开始扫描蓝牙设备
     *
     * @param uuid     扫描过滤参数
     * @param callBack 蓝牙扫描
     */
    public void startScanBleDevice(String uuid, ArtcInterface.BleScanCallBack callBack) {
        if (!onCheckPermission()) {
            callBack.onFail("未授权相关权限");
            return;
        }
        // Scanning is refused while connected. uuid is passed to BaseBle.startScan as the filter,
        // and results arrive through callBack.
        if (isConnected()) {
            callBack.onFail("当前已连接蓝牙设备");
        } else {
            BaseBle.writeLog("ArtcGuiZhou_SDK_20230130_v1.0");
            baseBle.startScan(uuid, callBack);
        }
    }

    public void stopScanBleDevice() {
        baseBle.stopScan();
    }

    /**
     * 监听蓝牙断开（硬件断开）
     */
    public void monitorBleDisconnect(ArtcInterface.BleDisconnectCallBack disconnectCallBack) {
        // BaseBle keeps a single listener, so each call replaces the previous one, including the
        // listener that passiveDisconnectDev installs.
        baseBle.disconnectCallback = disconnectCallBack;
    }

    /**
     * 被动断开设备（硬件）
     *
     * @param callBack 回调
     */
    public void passiveDisconnectDev(ArtcInterface.BleDevDisconnectCallBack callBack) {
        if (!onCheckPermission()) {
            callBack.onResult(-2, "未授权相关权限");
            return;
        }
        if (isConnected()) {
            // Sends info request "C3" and ignores its reply, then installs a listener. callBack
            // receives 0 only when BaseBle invokes that listener, and this replaces any listener
            // set with monitorBleDisconnect.
            this.getDeviceInfo("C3", new EmptySendDevDataCallBack());
            this.monitorBleDisconnect(() -> callBack.onResult(0, "成功断开"));
        } else {
            callBack.onResult(-1, "当前设备未发现有设备连接");
        }
    }
}
