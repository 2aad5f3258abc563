/*
 * Abstract view model that runs one Bluetooth LE OBU session for the ETC type "43012". It scans
 * for devices advertising a fixed service UUID and connects to the first one whose name the
 * OBUManagerFactory singleton accepts. After a successful connection it loads the order details
 * and hands control to the subclass's operation(). Progress and failures reach liveDataStatus
 * through the inherited switchStep and postStatus. The shared Handler holds the 20-second scan
 * timeout and the stop-operation timer, and any call that clears it cancels both. Callers must run
 * putBundle before scanBle, because the details request after connecting uses etcOrderId.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;

import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.util.LogUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.QueryEtcDetailsRes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class HNETCOperationViewModel extends ETCOperationViewModel{

    protected String etcOrderId;
    protected String plateNumber;
    protected String colorCode;
    protected OBUHandle mOBUHandle;

    @Override
    public void putBundle(Bundle bundle) {
        etcOrderId = bundle.getString("etcOrderId");
        plateNumber = bundle.getString("vehiclePlate");
        colorCode = bundle.getString("vehiclePlateColor");
        // The handle is stored in the bundle as an enum ordinal. A missing "obuhandle" key falls
        // back to index 4, and an index outside OBUHandle.values() throws
        // ArrayIndexOutOfBoundsException.
        mOBUHandle  = OBUHandle.values()[bundle.getInt("obuhandle",4)];
    }

    public HNETCOperationViewModel() {
        manager = (BluetoothManager) MainApplication.appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        // The handler is bound to the constructing thread's looper, so the scan timeout and the
        // stop timer run on that thread. Seeding liveDataStatus with a fresh status lets scanBle
        // and stopOperation call getValue().getStep() without a null check.
        handler = new Handler(Looper.myLooper());
        liveDataStatus = new MutableLiveData<>();
        liveDataStatus.setValue(new ETCActivationStatus());
    }

    @Override
    public void scanBle() {
        // The step must be scan before scanning starts, because both the timeout and the scan
        // callback check for it. If the step moves on within 20 s, the timeout does nothing.
        switchStep(ETCActivationStatus.Step.scan);
        BluetoothLeScanner bluetoothLeScanner = manager.getAdapter().getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            postStatus(false, "初始化蓝牙设备失败");
            return;
        }
        List<ScanFilter> list = new ArrayList<>();
        list.add(new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("0000FEE7-0000-1000-8000-00805f9b34fb")).build());
        bluetoothLeScanner.startScan(list, new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build(), scanCallback);
        // The timeout fires after 20 * 1000 = 20,000 ms. If the step is still scan, it stops
        // scanning, marks the status failed and posts the not-found message. stopScan clears every
        // handler callback, so a matched device cancels this timer.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveDataStatus.getValue().getStep() == ETCActivationStatus.Step.scan) {
                    stopScan();
                    liveDataStatus.getValue().fail();
                    postStatus(false, "未扫描到设备,请确认设备蓝牙打开(如多次无法扫描到设备,请重启手机重复操作)");
                }
            }
        }, 20 * 1000);
    }

    /**
     * Results with no device or no name are ignored. checkBle does more than test the name: on a
     * match it also installs the matching manager in the factory, and getObuManage returns that
     * manager later.
     */
    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            if (result.getDevice() == null || StringUtils.isEmpty(result.getDevice().getName())) {
                return;
            }
            LogUtil.writeLog("扫描到设备:" + result.getDevice().getName());
            boolean isCheckOBU = OBUManagerFactory.getInstance().checkBle(result.getDevice().getName(), "43012");
            LogUtil.writeLog("isCheckOBU=" + isCheckOBU);
            if (isCheckOBU) {
                LogUtil.writeLog("匹配设备到设备:" + result.getDevice().getName());
                // Scanning stops on the first match. The step check then drops results that were
                // already queued after connect moved the step away from scan, so each scan starts
                // at most one connection.
                stopScan();
                if (liveDataStatus.getValue().getStep() != ETCActivationStatus.Step.scan) {
                    return;
                }
                connect(result.getDevice());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    /**
     * Runs after connect reports status 0. On success it publishes the details and then calls
     * operation(). On failure it publishes null and a failed status, so operation() never runs
     * without a successful details response.
     */
    public void connectSuccess() {
        if (isStopOperation()) {
            postStatus(false, "用户主动中断操作");
        } else {
            HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId, "52012"), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
                @Override
                public void success(QueryEtcDetailsRes data) {
                    ldEtcDetals.postValue(data.getEtcDetailsInfo());
                    operation();
                }

                @Override
                public void error(int code, String message) {
                    ldEtcDetals.postValue(null);
                    postStatus(false, "获取订单信息失败");
                }
            });
        }
    }

    /**
     * The null checks let this run when Bluetooth is unavailable or after onCleared has nulled the
     * handler. removeCallbacksAndMessages(null) drops every pending runnable, including the scan
     * timeout and the stop-operation timer.
     */
    public void stopScan() {
        if (manager != null && manager.getAdapter() != null && manager.getAdapter().getBluetoothLeScanner() != null) {
            manager.getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    private Disposable connectDisposable;

    public void connect(BluetoothDevice device) {
        // Setting the step to connect turns later scan callbacks and the scan timeout into no-ops.
        // The device connection is subscribed on the io scheduler and its result is observed on
        // the main thread.
        switchStep(ETCActivationStatus.Step.connect);
        LogUtil.writeLog("准备连接" + device.getAddress());
        connectDisposable = getObuManage().connectDevice(device).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            if (isStopOperation()) {
                postStatus(false, "用户主动中断操作");
            } else if (result.status == 0) {
                switchStep(ETCActivationStatus.Step.connected);
                LogUtil.writeLog("蓝牙连接成功");
                LogUtil.writeLog("" + System.currentTimeMillis());
                connectSuccess();
                // Clearing callbacks here also drops a stop-operation timer that was queued before
                // the connection completed.
                handler.removeCallbacksAndMessages(null);
            } else {
                // A non-zero status also sets the step to connected. That keeps the scan timeout
                // from firing a second failure after this one.
                switchStep(ETCActivationStatus.Step.connected);
                LogUtil.writeLog("连接失败," + result.message);
                postStatus(false, "连接失败," + result.message);
            }
        }, e -> {
            postStatus(false, "连接设备失败:" + e.getMessage());
        });
    }

    /**
     * Tear-down order: dispose the connection subscription, clear and null the handler, stop
     * scanning (its null check skips the handler), then disconnect. The factory's disconnectDevice
     * also clears its stored manager, so the next matching scan creates a new one.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        if (connectDisposable != null) {
            connectDisposable.dispose();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
        if (manager != null && manager.getAdapter() != null && manager.getAdapter().getBluetoothLeScanner() != null) {
            stopScan();
            if (getObuManage() != null) {
                OBUManagerFactory.getInstance().disconnectDevice();
            }
        }
    }

    @Override
    public void disconnect() {
        LogUtil.writeLog("断开连接");
        // The disconnect only runs when an adapter and scanner exist and the factory can supply a
        // manager.
        if (manager != null && manager.getAdapter() != null && manager.getAdapter().getBluetoothLeScanner() != null) {
            if (getObuManage() != null) {
                OBUManagerFactory.getInstance().disconnectDevice();
            }
        }
    }

    /**
     * Both connectSuccess and queryEtcDetails fill this, and it holds null after a failed request.
     * Subclasses read obuOrderId from its current value.
     */
    MutableLiveData<EtcDetailsInfo> ldEtcDetals = new MutableLiveData<>();

    @Override
    public MutableLiveData<EtcDetailsInfo> getEtcDetalsLiveData() {
        return ldEtcDetals;
    }

    @Override
    public void queryEtcDetails(String etcOrderId) {
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId, "52012"), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {
                ldEtcDetals.postValue(data.getEtcDetailsInfo());
            }

            @Override
            public void error(int code, String message) {
                ldEtcDetals.postValue(null);
            }

        });
    }

    Handler handler;

    @Override
    public void stopOperation() {
        // During a scan the stop takes effect at once: scanning stops and the stop message is
        // posted. In any other step only the step changes.
        if (liveDataStatus.getValue().getStep() == ETCActivationStatus.Step.scan) {
            stopScan();
            switchStep(ETCActivationStatus.Step.stopOperation);
            postStatus(false, "用户主动中断操作");
        } else {
            switchStep(ETCActivationStatus.Step.stopOperation);
        }
        // After 10 * 1000 ms this posts the stop message unconditionally. The timer is dropped if
        // stopScan, a successful connect or onCleared clears the handler first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.writeLog("中断操作超时处理");
                postStatus(false, "用户主动中断操作");
            }
        }, 1000 * 10);
    }

    public IObuManage getObuManage() {
        // Always asks the factory for the "43012" manager. The result is null until some scanned
        // name has matched that type.
        return OBUManagerFactory.getInstance().getObuManage("43012");
    }

    @Override
    public BaseListDialogFragment.StringAdapter getBleAdapter() {
        return null;
    }

}
