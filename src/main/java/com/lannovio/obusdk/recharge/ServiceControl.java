/*
 * Manages a Bluetooth LE link to a card-reading device through BlueToothService, and passes card,
 * certificate and key commands to BleApi and to chip helper classes. openService must run first:
 * it either binds the service, with mService set later in onServiceConnected, or starts it and
 * builds mService directly, and it registers a local broadcast receiver. The receiver turns
 * service broadcasts into mConnectStatus, which the blocking connect and disconnect loops poll.
 * Those loops only end when the receiver changes the status, so broadcasts must be delivered on a
 * thread other than the caller's. Every device command first passes isBleCanUse and isConnected,
 * so it works only after services are discovered; closeService or closeServiceNoPower tears
 * everything down.
 */
package com.lannovio.obusdk.recharge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lannovio.obusdk.data.CardConsumeRecord;
import com.lannovio.obusdk.data.CardInformation;
import com.lannovio.obusdk.data.CardOwner;
import com.lannovio.obusdk.data.CardTransactionRecord;
import com.lannovio.obusdk.data.ConnectStatus;
import com.lannovio.obusdk.data.CreditForLoadResult;
import com.lannovio.obusdk.data.Device;
import com.lannovio.obusdk.data.DeviceInformation;
import com.lannovio.obusdk.data.FunctionStatus;
import com.lannovio.obusdk.data.ObuInfoBasic;
import com.lannovio.obusdk.manage.BleApi;
import com.lannovio.obusdk.manage.BlueToothService;
import com.lannovio.obusdk.manage.ConfigFile;
import com.lannovio.obusdk.manage.MyUtil;
import com.lannovio.obusdk.manage.OnCardCheckListener;
import com.lannovio.obusdk.manage.OnObuActionListener;
import com.lannovio.obusdk.manage.OnObuFlashLedListener;
import com.lannovio.obusdk.manage.ProtoBufProtocol;
import com.lannovio.obusdk.manage.TyProtocol;
import com.lannovio.obusdk.manage.cvchip;
import com.lannovio.obusdk.manage.fm15160;
import com.lannovio.obusdk.manage.pki;
import com.lannovio.obusdk.utils.XDebug;

import java.util.ArrayList;
import java.util.List;

/**
 * Most failures set a numeric code through BleApi.gRetStatus before returning false, null, -1 or a
 * FunctionStatus, so callers can read why a call failed.
 */
public class ServiceControl {
    protected String TAG = "ServiceControl";
    private Context mContext = null;
    private BluetoothAdapter mBtAdapter = null;
    private boolean mServiceRegistered = false;
    /**
     * Static, so every ServiceControl instance shares one service reference. It is set by
     * openService or onServiceConnected and cleared by the close methods and
     * onServiceDisconnected; isBleCanUse treats null as an unusable service.
     */
    public static BlueToothService mService = null;
    
    /**
     * Volatile because the broadcast receiver writes it while connectDevice and disconnectDevice
     * read it in sleep loops on the caller's thread.
     */
    private volatile ConnectStatus mConnectStatus = ConnectStatus.CONNECT_IDLE;
    /**
     * Filled from the EXTRA_DATA string of an ACTION_FIND_DEVICE broadcast and logged there.
     */
    private String mFindDeviceAddress = null;
    /**
     * Scan length in milliseconds passed to startDiscovery by connectDevice; setTimeOutSecond
     * replaces it.
     */
    private int mScanTimeout = 8000;
    /**
     * Selects the chip helper for the certificate and key methods: 0 uses fm15160, 1 uses pki, and
     * any other value uses cvchip. getEsamFlag sets it from BleApi.EsamReset.
     */
    private int mEsamFlag = 0;
    /**
     * Must be set before openService, because it picks the startService path there; connectObu
     * also waits an extra 500 ms when it is true.
     */
    private boolean isYunNan = false;

    public void setYunNan(boolean yunNan) {
        isYunNan = yunNan;
    }
    /**
     * Non-null only after openService takes the startService path. The close methods use it to
     * choose between stopService and unbindService.
     */
    private Intent intent = null;
    /**
     * Stores the callback before opening, so the handler and the receiver can report command
     * responses, connection success, disconnects and connect timeouts.
     */
    public boolean openService(Context context, BluetoothObuCallback bluetoothObuCallback) {
        this.mBluetoothObuCallback = bluetoothObuCallback;
        return openService(context);
    }
    /**
     * Message codes for the handler; the handler reacts to SENDOBUCMD_SUCCESS_CALLBACK and
     * CONNECT_SUCCESS_CALLBACK.
     */
    private final int SENDOBUCMD_SUCCESS_CALLBACK = 1;
    private final int CONNECT_SUCCESS_CALLBACK = 2;
    private final int CONNECT_ERROR_CALLBACK = 3;
    /**
     * Maps the channel name to an id (ICC 0, SE 1, ESAM 2), checks the link, then runs the
     * command. A null or unknown name sets a status code and returns false before any link check.
     * With a non-null cmd the response reaches the callback later, through the handler, and the
     * return value only says whether the command ran.
     */
    public boolean sendObuCmd(String channel, String cmd) {
        byte channelId = 0;
        String dataTmp = cmd;
        if (channel == null) {
            BleApi.gRetStatus.setStatus(65540, 0);
            return false;
        }
        if (channel.equals("ICC_CHANNEL")) {
            channelId = 0;
        } else if (channel.equals("SE_CHANNEL")) {
            channelId = 1;
        } else if (channel.equals("ESAM_CHANNEL")) {
            channelId = 2;
        } else {
            BleApi.gRetStatus.setStatus(65540, 0);
            return false;
        }

        if (!isBleCanUse()) {
            return false;
        }

        if (!isConnected()) {
            return false;
        }

        if (cmd == null) { // 如果没有指令，则默认为发送复位模块指令
            // A reset sent this way is not passed to the callback, because the callback message is
            // only posted in the branch for a non-null cmd.
            dataTmp = BleApi.ModuleResetWithResp(channelId);
            if (dataTmp == null) {
                return false;
            }
        } else {
            // One-element array used as an in/out buffer: it holds the command on entry and the
            // response once BleApi.cosCommand returns.
            String[] rspdata = new String[1];
            rspdata[0] = dataTmp;
            // ICC and ESAM go through their own commands. SE goes by its channel id, as
            // cosCommand(byte, String) below sends it. A null response or a non-zero return means
            // failure.
            if (channelId == 1) {
                rspdata[0] = BleApi.cosCommand(channelId, dataTmp);
                if (rspdata[0] == null) {
                    return false;
                }
            } else if (0 != BleApi.cosCommand(channelId == 2, 1, rspdata)) {
                return false;
            }
            dataTmp = rspdata[0];

            // The response goes through the handler, so onReceiveObuCmd runs on the handler's
            // looper thread, not on the thread that called sendObuCmd.
            if (mBluetoothObuCallback != null && cmd != null) {
                Message message = Message.obtain();
                message.what = SENDOBUCMD_SUCCESS_CALLBACK;
                Bundle bundle = new Bundle();
                bundle.putString("channel", channel);
                bundle.putString("response", dataTmp);

                message.setData(bundle);
                handler.sendMessage(message);
            }
        }
        return true;
    }
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * ServiceControl, so the object must be built on a thread that has one, usually the main
     * thread. All callbacks posted here run on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SENDOBUCMD_SUCCESS_CALLBACK) {
                String channel = msg.getData().getString("channel");
                String response = msg.getData().getString("response");
                // Waits 500 ms on the handler thread before passing the response on.
                delayms(500);
                mBluetoothObuCallback.onReceiveObuCmd(channel, response);
            } else if (msg.what == CONNECT_SUCCESS_CALLBACK) {
                // On connect success, sends a module reset on the ICC channel before reporting
                // success. Because cmd is null, this posts no further message. isConnected passes
                // here because the receiver sets SERVICES_DISCOVERED before posting this message.
                sendObuCmd("ICC_CHANNEL", null);
                delayms(500);
                mBluetoothObuCallback.onConnectSuccess();
            }
        }
    };

    /**
     * Starts a connection to one known device without waiting: the result arrives as
     * onConnectSuccess, or as onConnectTimeout if a disconnect broadcast comes first. remoteDevice
     * must be non-null, because its address is read without a check.
     */
    public boolean connectObu(BluetoothDevice remoteDevice, int timeout) {
        if (isYunNan) {
            delayms(500);
        }
        if (!isBleCanUse()) {
            return false;
        }
        if (!mService.connect(remoteDevice.getAddress())) {
            BleApi.gRetStatus.setStatus(65539, 0);
            return false;
        }
        // 记录连接请求
        bReqConnect = true;
        return true;
    }

    private void logOut(String logInfor) {
        XDebug.log_i(TAG, logInfor);
    }

    private void logErr(String logInfor) {
        XDebug.log_e(TAG, logInfor);
    }

    public ConnectStatus getConnectStatus() {
        return mConnectStatus;
    }

    private BluetoothObuCallback mBluetoothObuCallback = null;
    /**
     * Returns true only when the service was started or bound. On the bind path, mService stays
     * null until onServiceConnected runs, so commands issued straight after this returns fail
     * isBleCanUse. A second call while registered fails with a status code, and any exception
     * gives false.
     */
    public boolean openService(Context context) {
        boolean connectFlag = false;
        boolean serviceRet = false;
        try {
            logOut("openService");
            mContext = context;
            mBtAdapter = BluetoothAdapter.getDefaultAdapter();
            if (mBtAdapter == null) {
                // Bluetooth is not available
                Log.e("Servicecontrol", "mBtAdapter is null");
                BleApi.gRetStatus.setStatus(65537, 0);
                mConnectStatus = ConnectStatus.ADAPTER_NULL;
                return false;
            }

            if (mServiceRegistered) {
                Log.e("Servicecontrol", "mService has Registered");
                // mService has already Registered
                BleApi.gRetStatus.setStatus(65546, 0);
                return false;
            }
            mServiceRegistered = false;

            // On this path there is no binding. mService is an instance built here and initialized
            // directly, and the started service is recorded in intent for the close methods.
            if (isYunNan) {
                Log.e("openService", "is yunnan");
                intent = new Intent(mContext, BlueToothService.class);
                mContext.startService(intent);
                mService = new BlueToothService();
                mService.initialize();
                connectFlag = true;
            } else {
                Log.e("Servicecontrol", "bind bluetoothservice");
                Intent bindIntent = new Intent(mContext, BlueToothService.class);
                // bindService returns at once; the service object is delivered later to
                // mServiceConnection.
                connectFlag = mContext.bindService(bindIntent, mServiceConnection,
                        Context.BIND_AUTO_CREATE);
            }
            serviceRet = connectFlag;
            if (connectFlag == true) {
                Log.e("Servicecontrol", "registerReceiver LocalBroadcastManager");
                mServiceRegistered = true;
                // The receiver is registered only when the service came up, and mServiceRegistered
                // marks that the close methods must undo it.
                LocalBroadcastManager.getInstance(mContext).registerReceiver(
                        BleStatusChangeReceiver, makeGattUpdateIntentFilter());
            } else {
                mServiceRegistered = false;
                mConnectStatus = ConnectStatus.SERVICE_INVALID;
                BleApi.gRetStatus.setStatus(65541, 0);
            }

            // Runs after either outcome of the start or bind, but not after the early returns for
            // a missing adapter or a repeated open.
            ConfigFile.setBondDeviceArea(2);

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return serviceRet;
    }

    /**
     * Tears down in order: disconnect and close the link, unregister the receiver, unbind (bind
     * path only) or stop the started service, then stop mService and clear it. Any exception ends
     * the teardown at that point and is only printed.
     */
    public void closeService() {
        try {
            logOut("closeService");
            Log.e(TAG, "closeService");
            if (mService != null) {
                mService.disconnect();
                mService.close();
            }

            unregisterUartReceiver();

            // unbindService applies only on the bind path, where intent is null; the started path
            // is undone by stopService below.
            if (mServiceRegistered == true) {
                if (intent == null) {
                    mContext.unbindService(mServiceConnection);
                }
                mServiceRegistered = false;
            }

            if (intent != null) {
                mContext.stopService(intent);
                intent = null;
            }

            if (mService != null) {
                mService.stopSelf();
                mService = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭蓝牙接口，不断电
     */
    public void closeServiceNoPower() {
        // Same teardown order as closeService, except that the link is dropped with
        // disconnectNoPower.
        try {
            logOut("closeService");
            if (mService != null) {
                mService.disconnectNoPower();
                mService.close();
            }
            unregisterUartReceiver();

            if (mServiceRegistered) {
                if (intent == null) {
                    mContext.unbindService(mServiceConnection);
                }
                mServiceRegistered = false;
            }
            if (intent != null) {
                mContext.stopService(intent);
                intent = null;
            }
            if (mService != null) {
                mService.stopSelf();
                mService = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //ble扫描超时时间（秒）
    public void setTimeOutSecond(int timeoutSecond) {
        // Values outside 2 to 60 seconds fall back to 20 seconds. For example, 1 gives 20000 ms
        // and 10 gives 10000 ms.
        if (timeoutSecond < 2 || timeoutSecond > 60) {
            timeoutSecond = 20;
        }
        mScanTimeout = timeoutSecond * 1000;
    }

    /**
     * Checks adapter presence, adapter enabled and service presence, in that order, and updates
     * mConnectStatus on the first failure. The status code set first stays in place when every
     * check passes.
     */
    private boolean isBleCanUse() {
        BleApi.gRetStatus.setStatus(65543, 0);
        // A local adapter lookup that hides the field, so this check never depends on openService
        // having run.
        BluetoothAdapter mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBtAdapter == null) {
            mConnectStatus = ConnectStatus.ADAPTER_NULL;
            BleApi.gRetStatus.setStatus(65537, 0);
            return false;
        }
        if (!mBtAdapter.isEnabled()) {
            mConnectStatus = ConnectStatus.BT_DISABLE;
            BleApi.gRetStatus.setStatus(65547, 0);
            return false;
        }
        if (mService == null) {
            BleApi.gRetStatus.setStatus(65541, 0);
            mConnectStatus = ConnectStatus.SERVICE_INVALID;
            return false;
        }
        return true;
    }

    /**
     * Passes sn to the service as the scan target, then runs the same scan-and-connect sequence as
     * connectDevice().
     */
    public FunctionStatus connectDevice(String sn) {
        if (!isBleCanUse() ) {
            return FunctionStatus.BLE_INVALID;
        }
        mService.setScanDevice(sn);
        return connectDevice();
    }

    // 标记连接请求操作
    private boolean bReqConnect = false;
    /**
     * 扫描并且连接指定ble设备
     */
    public FunctionStatus connectDevice() {
        // Becomes 1 when the wait for ProtoBufProtocol.canSendData runs out or the link drops.
        int value = 0;
        MyUtil.writeLog("connectDevice():start");
        if (!isBleCanUse()) {
            return FunctionStatus.BLE_INVALID;
        }
        if (!mService.startDiscovery(mScanTimeout)) {
            return FunctionStatus.BLE_INVALID;
        }
        // Polls every 500 ms with no deadline of its own. It ends only when the receiver reports
        // FOUND_DEVICE or SCAN_TIMEOUT, the second coming from an ACTION_STOP_SCAN broadcast.
        while (true) {
            delayms(500);
            if (mConnectStatus == ConnectStatus.FOUND_DEVICE) {
                mService.cancelDiscovery(); // 搜索到设备，立即停止扫描
                break;
            } else if (mConnectStatus == ConnectStatus.SCAN_TIMEOUT) {
                break;
            }
        }
        List<Device> devList = new ArrayList<Device>();
        // A false return means the service had no result list, which is reported as
        // NO_FIND_DEVICE.
        if (!mService.getScanResult(devList)) {
            BleApi.gRetStatus.setStatus(65539, 0);
            MyUtil.writeLog("connectDevice: 没有搜索到设备");
            Log.e(TAG, "NO_FIND_DEVICE");
            return FunctionStatus.NO_FIND_DEVICE;
        }
        MyUtil.writeLog("connectDevice: find device num = " + devList.size());
        if(devList.size() == 0) {
            MyUtil.writeLog("don't find device");
        }
        //设备连接规则：选取信号最强的那个连接
        int rssi_max = devList.isEmpty() ? 0 : devList.get(0).getRssi();
        int rssi_max_index = 0;
        for (int i = 0; i < devList.size(); i++) {
            MyUtil.writeLog("devName: " + devList.get(i).getDeviceName());
            MyUtil.writeLog("devAddress: " + devList.get(i).getAddress());
            MyUtil.writeLog("rssi: " + devList.get(i).getRssi());
            if (devList.get(i).getRssi() > rssi_max) {
                rssi_max = devList.get(i).getRssi();
                rssi_max_index = i;
            }
        }
        // An empty list is only logged by the checks above, so this return prevents get(0) on
        // nothing.
        if (devList.size() == 0) {
            return FunctionStatus.NO_FIND_DEVICE;
        }
        Device dev = devList.get(rssi_max_index);
        MyUtil.writeLog("connectDevice: link address = " + dev.getDeviceName() + dev.getAddress() + dev.getRssi());
        MyUtil.delayms(100);
        if (!mService.connect(dev.getAddress())) { // 连接失败, 需要判断一下状态
            BleApi.gRetStatus.setStatus(65539, 0);
            return FunctionStatus.NO_FIND_DEVICE;
        }
        long systime = System.currentTimeMillis();
        // Resetting to CONNECT_IDLE makes the loop below wait for a fresh SERVICES_DISCOVERED
        // broadcast for this connection.
        mConnectStatus = ConnectStatus.CONNECT_IDLE;
        // Waits in 50 ms steps for up to 20 s. On timeout it closes the service's connection; a
        // DISCONNECTED broadcast also ends the wait. Both cases return TIMEOUT.
        while (mConnectStatus != ConnectStatus.SERVICES_DISCOVERED) {
            delayms(50);

            if (System.currentTimeMillis() - systime > 20000) {
                MyUtil.writeLog("connectDevice: wait SERVICES_DISCOVERED timeout");
                BleApi.gRetStatus.setStatus(65550, 0);
                mService.close();
                return FunctionStatus.TIMEOUT;
            }

            if (mConnectStatus == ConnectStatus.DISCONNECTED) {
                MyUtil.writeLog("connectDevice: receive DISCONNECTED");
                BleApi.gRetStatus.setStatus(65550, 0);
                return FunctionStatus.TIMEOUT;
            }

        }

        // When BleApi.mAreaFlag is 2 or 4, it also waits up to 2 s, in 100 ms steps, until
        // ProtoBufProtocol reports it can send. A disconnect during that wait also gives TIMEOUT.
        if ((BleApi.mAreaFlag == 2) || (BleApi.mAreaFlag == 4)) {
            long systime1 = System.currentTimeMillis();
            while (!ProtoBufProtocol.canSendData()) {
                if ((System.currentTimeMillis() - systime1 > 2000) || (mConnectStatus == ConnectStatus.DISCONNECTED)) {
                    value = 1;
                    break;
                }
                delayms(100);
            }
            if (value == 1) {
                return FunctionStatus.TIMEOUT;
            }
        }
        return FunctionStatus.SUCCESS;
    }

    /**
     * Connects straight to a given MAC address with no scan. The address must pass
     * MyUtil.judgeMac, otherwise PARA_INVALID is returned before any Bluetooth check.
     */
    public FunctionStatus connectDevice(String DeviceName, String address) {
        MyUtil.writeLog("connectDevice(String name, String address) :start");
        if (!MyUtil.judgeMac(address)) {
            BleApi.gRetStatus.setStatus(65540, 0);
            return FunctionStatus.PARA_INVALID;
        }

        if (!isBleCanUse()) {
            return FunctionStatus.BLE_INVALID;
        }
        if (!mService.connect(address)) {
            return FunctionStatus.NO_FIND_DEVICE;
        }
        long systime = System.currentTimeMillis();
        mConnectStatus = ConnectStatus.CONNECT_IDLE;
        // Same wait as the scan path, but limited to 15 s, and a DISCONNECTED broadcast also ends
        // it with TIMEOUT.
        while (mConnectStatus != ConnectStatus.SERVICES_DISCOVERED) {
            delayms(50);

            if (System.currentTimeMillis() - systime > 15000) {
                MyUtil.writeLog("connectDevice: wait SERVICES_DISCOVERED timeout");
                BleApi.gRetStatus.setStatus(65550, 0);
                return FunctionStatus.TIMEOUT;
            }

            if (mConnectStatus == ConnectStatus.DISCONNECTED) {
                MyUtil.writeLog("connectDevice: receive DISCONNECTED");
                BleApi.gRetStatus.setStatus(65550, 0);
                return FunctionStatus.TIMEOUT;
            }
        }

        boolean timeoutFlag = false;
        // Same protocol readiness wait as the scan path, for area flags 2 and 4.
        if ((BleApi.mAreaFlag == 2) || (BleApi.mAreaFlag == 4)) {
            long systime1 = System.currentTimeMillis();
            while (!ProtoBufProtocol.canSendData()) {
                if ((System.currentTimeMillis() - systime1 > 2000) || (mConnectStatus == ConnectStatus.DISCONNECTED)) {
                    timeoutFlag = true;
                    break;
                }
                delayms(100);
            }
            if (timeoutFlag == true) {
                return FunctionStatus.TIMEOUT;
            }
        }

        return FunctionStatus.SUCCESS;
    }

    /**
     * 获取设备
     */
    public boolean getScanResult(List<Device> devList, long time) {
        if (!isBleCanUse()) {
            return false;
        }

        if (time < 2000 || time > 60000) {
            time = 20000;
        }

        if (!mService.startDiscovery(time)) {
            return false;
        }

        boolean isReturn = mService.getScanResult(devList);
        if (!isReturn) {

            BleApi.gRetStatus.setStatus(65539, 0);
            MyUtil.writeLog("没有搜索到设备");
        } else {
            MyUtil.writeLog("find device num = " + devList.size());
            if(devList.size() == 0) {
                MyUtil.writeLog("don't find device");
            }
            for (Device dev : devList) {
                MyUtil.writeLog("devName: " + dev.getDeviceName());
                MyUtil.writeLog("devAddress: " + dev.getAddress());
                MyUtil.writeLog("rssi: " + dev.getRssi());
            }
        }
        return isReturn;
    }

    /**
     * Only SERVICES_DISCOVERED counts as connected. CONNECT_ALREADY, which means GATT is connected
     * but services are not yet found, fails and sets a status code, so every command gate waits
     * for service discovery.
     */
    public boolean isConnected() {
        if (mConnectStatus == ConnectStatus.SERVICES_DISCOVERED) {
            return true;
        } else {
            BleApi.gRetStatus.setStatus(65542, 0);
            return false;
        }

    }

    /**
     * 获取设备信息
     */
    public DeviceInformation getDeviceInformation() {
        if (!isBleCanUse()) {
            return null;
        }

        if (!isConnected()) {
            return null;
        }

        DeviceInformation mDevInfo = new DeviceInformation();
        mDevInfo.DevName = mService.getLinkDeviceName();
        mDevInfo.DevAddress = mService.getLinkDeviceMacAddress();
        mDevInfo.VerId = BleApi.readVerId();
        mDevInfo.Version = BleApi.readVersion();


        int elecq = BleApi.getElectricity();
        if (elecq > 15) {
            mDevInfo.Battery = "电量正常";

        } else {
            mDevInfo.Battery = "低电";
        }
        mDevInfo.Sn = BleApi.readSn();

        return mDevInfo;
    }

    /**
     * 确定esam
     */
    private void getEsamFlag() {
        // A negative reset result leaves the previous selection in place. A value of 0 or above is
        // stored, so 1 would route later key calls to pki.
        int Esamvalue = BleApi.EsamReset();
        if (Esamvalue >= 0) {
            mEsamFlag = Esamvalue;
        }
        MyUtil.writeLog("mEsamFlag = " + mEsamFlag);
    }

    public String getAuthMd5(String pinCode) {
        if (!isBleCanUse()) {
            return null;
        }
        if (!isConnected()) {
            return null;
        }
        return BleApi.getAuthMd5(pinCode);
    }

    /**
     * The first BleApi parameter is raised from 2000 to 6000 while the chip generates the key, and
     * both values are written back afterwards.
     */
    public boolean GenRsaKey(int keysize) {
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        boolean returnvlaue = false;
        int[] timeout = new int[2];
        timeout[0] = 6000;
        timeout[1] = 30;
        BleApi.setParameter(timeout);
        if (mEsamFlag == 0) {
            returnvlaue = (fm15160.GenRSAKey(keysize));
        } else if (mEsamFlag == 1) {
            returnvlaue = (pki.GenRSAKey(keysize));
        } else {
            returnvlaue = (cvchip.GenRSAKey(keysize));
        }
        timeout[0] = 2000;
        timeout[1] = 30;
        BleApi.setParameter(timeout);
        return returnvlaue;
    }

    public boolean SaveCert(String str) {
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        int returnvlaue = 0;
        // SaveCert returns 0 on success for each chip helper, and that is mapped to true.
        if (mEsamFlag == 0) {
            returnvlaue = (fm15160.SaveCert(27, str));
        } else if (mEsamFlag == 1) {
            returnvlaue = (pki.SaveCert(27, str, false));
        } else {
            returnvlaue = (cvchip.SaveCert(27, str, false));
        }
        return returnvlaue == 0;
    }

    public String GetCert() {
        if (!isBleCanUse()) {
            return null;
        }
        if (!isConnected()) {
            return null;
        }
        String str = "";
        // Starts from an empty string, but each branch overwrites it, so the result is whatever
        // the chosen helper returns.
        if (mEsamFlag == 0) {
            str = fm15160.GetDevCertID(27);
        } else if (mEsamFlag == 1) {
            str = (pki.GetDevCertID(27));
        } else {
            str = (cvchip.GetDevCertID(27));
        }
        return str;
    }

    public String GetDevPubkey() {
        if (!isBleCanUse()) {
            return null;
        }
        if (!isConnected()) {
            return null;
        }
        String str = "";
        // Every key and certificate method below follows the same dispatch on mEsamFlag after the
        // link checks.
        if (mEsamFlag == 0) {
            str = fm15160.GetDevPubkey(18);
        } else if (mEsamFlag == 1) {
            str = (pki.GetDevPubkey(18));
        } else {
            str = (cvchip.GetDevPubkey(18));
        }
        return str;
    }

    public String PubkeyEncypt(String str) {
        if (!isBleCanUse()) {
            return null;
        }
        if (!isConnected()) {
            return null;
        }
        String temp = "";
        if (mEsamFlag == 0) {
            temp = (fm15160.PubkeyEncypt(str));
        } else if (mEsamFlag == 1) {
            temp = (pki.PubkeyEncypt(str));
        } else {
            temp = (cvchip.PubkeyEncypt(str));
        }

        return temp;
    }

    public String PrikeyDecypt(String str) {
        if (!isBleCanUse()) {
            return null;
        }
        if (!isConnected()) {
            return null;
        }
        String temp = "";
        if (mEsamFlag == 0) {
            temp = (fm15160.PrikeyDecypt(str));
        } else if (mEsamFlag == 1) {
            temp = (pki.PrikeyDecypt(str));
        } else {
            temp = (cvchip.PrikeyDecypt(str));
        }

        return temp;
    }

    public String PrikeySign(String str) {
        if (!isBleCanUse()) {
            return null;
        }
        if (!isConnected()) {
            return null;
        }
        String temp = "";
        if (mEsamFlag == 0) {
            temp = (fm15160.PrikeySign(str));
        } else if (mEsamFlag == 1) {
            temp = (pki.PrikeySign(str));
        } else {
            temp = (cvchip.PrikeySign(str));
        }

        return temp;
    }

    /**
     * The chosen helper checks str against oldstr, and a result of 0 means the check passed.
     */
    public boolean PubkeyVerify(String oldstr, String str) {
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        int temp = 0;
        if (mEsamFlag == 0) {
            temp = (fm15160.PubkeyVerify(oldstr, str));
        } else if (mEsamFlag == 1) {
            temp = (pki.PubkeyVerify(oldstr, str));
        } else {
            temp = (cvchip.PubkeyVerify(oldstr, str));
        }
        return temp == 0;
    }

    public boolean CreateFile() {
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        int temp = 0;
        // Result code 0 from the chosen helper means success.
        if (mEsamFlag == 0) {
            temp = (fm15160.CreateFile());
        } else if (mEsamFlag == 1) {
            temp = (pki.CreateFile());
        } else {
            temp = (cvchip.CreateFile());
        }

        return temp == 0;
    }

    public boolean writeSn(String str) {
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        return BleApi.writeSn(str);
    }

    public String getDeviceSE() {
        if (!isBleCanUse()) {
            return null;
        }
        if (!isConnected()) {
            return null;
        }
        return BleApi.getDeviceSE();
    }


    //切换esam运行通道
    public boolean selectEsamNo(byte esamNo) {
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        return BleApi.selectEsam(esamNo);
    }

    /**
     * 握手
     *
     * @return true:校验通过，false：校验失败
     */
    public boolean doShakeHands(byte flag) {
        boolean returnvalue = true;
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        if (flag == 0) {
            if ((BleApi.mAreaFlag) == 0) {
                returnvalue = TyProtocol.doShakeHands((byte) 0);
            }
            // 其他情况不用执行这一步
        } else if (flag == 1) {
            Log.e(TAG, "doShakeHands");
            MyUtil.writeLog("ObuDisconnect-doShakeHands");
            return BleApi.ObuDisconnect();
        } else {
            returnvalue = false;
        }
        return returnvalue;
    }

    /**
     * 执行卡命令
     *
     * @param mAreaFlag  true 走 proCommand，false 走 samCommand
     * @param commandStr 待执行命令
     * @return 返回结果字符串
     */

    public String cosCommand(boolean mAreaFlag, String commandStr) {
        // Stays null when either link check fails, so null covers both a failed check and a null
        // reply from BleApi.
        String returnvalue = null;
        if (!isBleCanUse()) {
            return returnvalue;
        }
        if (!isConnected()) {
            return returnvalue;
        }

        if (mAreaFlag) {
            returnvalue = BleApi.proCommand(commandStr);
        } else {
            returnvalue = BleApi.samCommand(commandStr);
        }
        return returnvalue;
    }

    /**
     * Unlike the other commands, this skips the Bluetooth and connection checks; it is true only
     * when BleApi.obuActive returns 0.
     */
    public boolean obuActive() {
        int flag = BleApi.obuActive();
        if (flag == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 执行CPU卡/非接卡的命令
     *
     * @param channelId 0-Obu,1- SE ,2-ESAM
     * @param commandStr 待执行命令
     * @return 返回结果字符串
     */
    public String cosCommand(byte channelId, String commandStr) {
        // Null when the link checks fail; otherwise it is the raw BleApi reply. sendObuCmd uses
        // the same BleApi call for the SE channel.
        String returnvalue = null;

        if (!isBleCanUse()) {
            return returnvalue;
        }
        if (!isConnected()) {
            return returnvalue;
        }

        returnvalue = BleApi.cosCommand(channelId, commandStr);

        return returnvalue;
    }

    public boolean ModuleReset(byte type) {
        boolean returnvalue = false;
        if (!isBleCanUse()) {
            return returnvalue;
        }

        if (!isConnected()) {
            return returnvalue;
        }

        returnvalue = BleApi.ModuleReset(type);

        return returnvalue;
    }

    /**
     * 点亮LED灯
     *
     * @param index  灯序号
     * @param status 灯状态
     * @param time   时间
     */
    public boolean flashLight(byte index, byte status, int time) {
        boolean returnvalue = false;
        if (!isBleCanUse()) {
            return returnvalue;
        }

        if (!isConnected()) {
            return returnvalue;
        }
        returnvalue = BleApi.flashLight(index, status, time);
        return returnvalue;
    }

    /**
     * Returns -1 when the link checks fail, and otherwise the tamper status reported by BleApi.
     */
    public int QryObuState() {
        if (!isBleCanUse()) {
            return -1;
        }

        if (!isConnected()) {
            return -1;
        }
        return BleApi.getObuTamperStatus();
    }

    /**
     * Reads fixed positions from the hex reply: characters 18-19 give verno (1 byte), 20-35 give
     * agreeno (8 bytes), and 52-53 give a status byte. The reply must be at least 54 characters
     * long, or substring throws.
     */
    public boolean QryReaderInfo(ObuInfoBasic ObuInfoBasic) {
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }

        String strResult = BleApi.getObuSysInfo();
        if (strResult == null) {
            return false;
        }
        ObuInfoBasic.verno = strResult.substring((9 + 9), (9 + 9) + 2);
        ObuInfoBasic.vernolen = 1;
        ObuInfoBasic.agreeno = strResult.substring(20, 20 + 16);
        ObuInfoBasic.agreelen = 8;
        byte result[] = MyUtil.hexToBin(strResult.substring(52, 52 + 2));
        // Bit 0x02 of the status byte sets state. For example, "03" gives 0x03 & 0x02 = 2, so
        // state is 1, while "01" gives state 0.
        if ((result[0] & 0x2) != 0) {
            ObuInfoBasic.state = 1;
        } else {
            ObuInfoBasic.state = 0;
        }

        return true;
    }

    public boolean getCardInformation(CardInformation cardInforMation) {
        if (!isBleCanUse()) {
            return false;
        }

        if (!isConnected()) {
            return false;
        }
        // The card methods below forward to the service and map its return code 0 to true.
        int retval = mService.getCardInformation(cardInforMation);
        return retval == 0;
    }

    public boolean loadCreditGetMac1(int cardTradeType, String dateTime, String factorOfAmount, String cardNumber,
                                     String cardSeq, CreditForLoadResult creditForLoadResult) {
        if (!isBleCanUse()) {
            return false;
        }

        if (!isConnected()) {
            return false;
        }

        int retval = mService.loadCreditGetMac1(cardTradeType, dateTime, factorOfAmount, cardNumber, cardSeq,
                creditForLoadResult);

        return retval == 0;
    }

    public boolean loadCreditWriteCard(String writeCardDataCmd, CreditForLoadResult creditForLoadResult) {
        if (!isBleCanUse()) {
            return false;
        }

        if (!isConnected()) {
            return false;
        }

        int retval = mService.loadCreditWriteCard(writeCardDataCmd, creditForLoadResult);

        return retval == 0;
    }

    public boolean readCardTransactionRecord(String cardType, int count,
                                             List<CardTransactionRecord> cardTransactionRecordList) {
        if (!isBleCanUse()) {
            return false;
        }

        if (!isConnected()) {
            return false;
        }
        int retval = mService.readCardTransactionRecord(cardType, count, cardTransactionRecordList);

        return retval == 0;
    }

    public boolean readCardConsumeRecord(int count, List<CardConsumeRecord> cardConsumeRecordList) {
        if (!isBleCanUse()) {
            return false;
        }

        if (!isConnected()) {
            return false;
        }
        int retval = mService.readCardConsumeRecord(count, cardConsumeRecordList);
        return retval == 0;
    }

    public boolean readCardOwnerRecord(String recordCmd, CardOwner cardOwner) {
        if (!isBleCanUse()) {
            return false;
        }

        if (!isConnected()) {
            return false;
        }

        int retval = mService.readCardOwnerRecord(recordCmd, cardOwner);

        return retval == 0;
    }

    /**
     * Returns -1 when the link checks fail; otherwise the service's result is returned unchanged,
     * with the reply in recvBuff.
     */
    public int transCommand(boolean isProOrUsCard, byte commandType, byte[] commandHexBytes, int commandLen,
                            byte[] recvBuff) {
        if (!isBleCanUse()) {
            return -1;
        }
        if (!isConnected()) {
            return -1;
        }
        return mService.transCommand(isProOrUsCard, commandType, commandHexBytes, commandLen, recvBuff);
    }

    /**
     * Asks the service to disconnect, then waits in 50 ms steps for up to 3 s for the receiver to
     * report DISCONNECTED. The extra 500 ms pause runs only when that report arrived; nothing
     * happens if mService is null.
     */
    public void disconnectDevice() {
        if (mService != null) {
            Log.e(TAG, "disconnectDevice");
            MyUtil.writeLog("serviceControl disconnectDevice");
            mService.disconnect();
            long systime = System.currentTimeMillis();
            while (mConnectStatus != ConnectStatus.DISCONNECTED) {
                delayms(50);
                if (System.currentTimeMillis() - systime > 3000) {
                    return;
                }
            }

            delayms(500);
        }
    }

    /**
     * true only means the request reached the service; the card result arrives later through the
     * listener. checkTamper and checkFlash below work the same way.
     */
    public boolean checkCard(boolean isProOrUsCard, int cardType, OnCardCheckListener onCardCheckListener) {
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        mService.checkCard(isProOrUsCard, cardType, onCardCheckListener);
        return true;
    }

    public boolean checkTamper(boolean dataStatus, OnObuActionListener onObuActionListener) {
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        mService.checkTamper(dataStatus, onObuActionListener);
        return true;
    }

    public boolean checkFlash(OnObuFlashLedListener onObuFlashLedListener) {
        if (!isBleCanUse()) {
            return false;
        }
        if (!isConnected()) {
            return false;
        }
        mService.checkFlash(onObuFlashLedListener);
        return true;
    }

    /**
     * Used only on the bind path. The binder is a BlueToothService.LocalBinder in the same
     * process, so the service object is taken from it directly.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder rawBinder) {

            mService = ((BlueToothService.LocalBinder) rawBinder).getService();
            Log.e("mServiceConnection", "onServiceConnected mService= " + mService);

            // A failed initialize is only logged, and mService stays set, so isBleCanUse still
            // passes.
            if (!mService.initialize()) {
                Log.i("mServiceConnection", "Unable to initialize Bluetooth");
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName classname) {
            // Clearing the shared reference makes every later command fail isBleCanUse until a new
            // bind.
            mService = null;
        }
    };

    /**
     * Turns service broadcasts into mConnectStatus and callbacks. Each action is tested in its own
     * if block, and it runs on the thread that delivers local broadcasts.
     */
    private final BroadcastReceiver BleStatusChangeReceiver = new BroadcastReceiver() {
        private static final String ACTION_NOT_FIND_DEVICE = "com.bluetooth.manage.ACTION_NOT_FIND_DEVICE";
        private static final String ACTION_FIND_DEVICE = "com.bluetooth.manage.ACTION_FIND_DEVICE";
        private static final String ACTION_START_SCAN = "com.bluetooth.manage.ACTION_START_SCAN";
        private static final String ACTION_STOP_SCAN = "com.bluetooth.manage.ACTION_STOP_SCAN";

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals("com.bluetooth.manage.ACTION_GATT_CONNECTED")) {
                Log.e(TAG, "ACTION_GATT_CONNECTED");
                MyUtil.writeLog("ACTION_GATT_CONNECTED");
                mConnectStatus = ConnectStatus.CONNECT_ALREADY;
            }

            if (action.equals("com.bluetooth.manage.ACTION_GATT_DISCONNECTED")) {
                Log.e(TAG, "ACTION_GATT_DISCONNECTED");
                MyUtil.writeLog("ACTION_GATT_DISCONNECTED");
                // Every disconnect reports onDisconnect. If a connectObu request is still pending,
                // it also reports onConnectTimeout and clears the request.
                mConnectStatus = ConnectStatus.DISCONNECTED;
                if (mBluetoothObuCallback != null) {
                    mBluetoothObuCallback.onDisconnect();
                }
                if (bReqConnect) {
                    if (mBluetoothObuCallback != null) {
                        mBluetoothObuCallback.onConnectTimeout();
                    }
                    bReqConnect = false;
                }
            }

            if (action.equals("com.bluetooth.manage.ACTION_GATT_SERVICES_DISCOVERED")) {
                MyUtil.writeLog("ACTION_GATT_SERVICES_DISCOVERED");

                // Only the first SERVICES_DISCOVERED is handled while already in that state. The
                // 300 ms pause comes before the status changes, so waiting connect loops only see
                // success after it.
                if (mConnectStatus != ConnectStatus.SERVICES_DISCOVERED) {
                    MyUtil.delayms(300);
                    mConnectStatus = ConnectStatus.SERVICES_DISCOVERED;
                    if (mBluetoothObuCallback != null) {
                        // Success goes through the handler, which first resets the ICC channel and
                        // then calls onConnectSuccess on the handler's thread.
                        handler.sendEmptyMessage(CONNECT_SUCCESS_CALLBACK);
                    }
                    if (bReqConnect) {
                        bReqConnect = false;
                    }
                }

            }

            if (action.equals("com.bluetooth.manage.DEVICE_DOES_NOT_SUPPORT_UART")) {
                Log.e(TAG, "DEVICE_DOES_NOT_SUPPORT_UART");
                MyUtil.writeLog("DEVICE_DOES_NOT_SUPPORT_UART");
                // Marks the service unusable and drops the link, because the device lacks the
                // expected UART service.
                mConnectStatus = ConnectStatus.SERVICE_INVALID;
                mService.disconnect();
            }

            if (action.equals(ACTION_NOT_FIND_DEVICE)) {
                Log.e(TAG, "ACTION_NOT_FIND_DEVICE");
                MyUtil.writeLog("ACTION_NOT_FIND_DEVICE");
                mConnectStatus = ConnectStatus.NO_FIND_DEVICE;
            }

            if (action.equals(ACTION_FIND_DEVICE)) {
                mConnectStatus = ConnectStatus.FOUND_DEVICE;
                mFindDeviceAddress = intent.getStringExtra("com.bluetooth.manage.EXTRA_DATA");
                Log.d(TAG, "... onActivityResultdevice.address==" + mFindDeviceAddress);
                // Discovery stops as soon as one device is found; the scan loop in connectDevice
                // sees FOUND_DEVICE and calls cancelDiscovery as well.
                mService.cancelDiscovery();
            }
            if (action.equals(ACTION_START_SCAN)) {
                Log.e(TAG, "ACTION_START_SCAN");
                MyUtil.writeLog("ACTION_START_SCAN");
                mConnectStatus = ConnectStatus.SCANNING;
            }
            if (action.equals(ACTION_STOP_SCAN)) {
                Log.e(TAG, "ACTION_STOP_SCAN");
                // SCAN_TIMEOUT is the only signal that ends the scan loop in connectDevice when no
                // device was found.
                mConnectStatus = ConnectStatus.SCAN_TIMEOUT;

                List<Device> devList = new ArrayList<Device>();
                if (!mService.getScanResult(devList)) {
                    MyUtil.writeLog("ACTION_STOP_SCAN: 没有搜索到设备");
                } else {
                    MyUtil.writeLog("ACTION_STOP_SCAN: find device num = " + devList.size());
                    if(devList.size() == 0) {
                        MyUtil.writeLog("don't find device");
                    }
                    for (Device dev : devList) {
                        Log.i(TAG, "devName: " + dev.getDeviceName());
                        Log.i(TAG, "devAddress: " + dev.getAddress());
                        Log.i(TAG, "rssi: " + dev.getRssi());
                    }
                }
            }
        }
    };

    /**
     * Lists the eight actions that onReceive checks; a string changed in one place must change in
     * the other, or that broadcast is never received.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.bluetooth.manage.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.bluetooth.manage.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.bluetooth.manage.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.bluetooth.manage.DEVICE_DOES_NOT_SUPPORT_UART");
        intentFilter.addAction("com.bluetooth.manage.ACTION_NOT_FIND_DEVICE");
        intentFilter.addAction("com.bluetooth.manage.ACTION_FIND_DEVICE");
        intentFilter.addAction("com.bluetooth.manage.ACTION_START_SCAN");
        intentFilter.addAction("com.bluetooth.manage.ACTION_STOP_SCAN");
        return intentFilter;
    }

    /**
     * Any exception is printed and ignored, so the close methods can continue with unbinding and
     * stopping the service.
     */
    private void unregisterUartReceiver() {
        try {
            if (mContext != null)
                LocalBroadcastManager.getInstance(mContext).unregisterReceiver(BleStatusChangeReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks the calling thread; if interrupted, the stack trace is printed and the wait ends
     * early.
     */
    private void delayms(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
