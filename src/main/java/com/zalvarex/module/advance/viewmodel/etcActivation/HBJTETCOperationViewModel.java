/*
 * Drives the shared Bluetooth part of OBU operations. putBundle reads the order and vehicle
 * fields. scanBle starts a filtered BLE scan with a 20-second timeout, and the scan callback
 * accepts a device whose name the OBU factory matches for etcTypeId. It then stops scanning and
 * connects. After a successful connection, connectSuccess loads the order details into ldEtcDetals
 * and calls the subclass's operation(). The step in liveDataStatus is shared state: the timeout,
 * the scan callback and stopOperation all check it, so a late callback does nothing once the step
 * has moved on.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelUuid;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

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

public abstract class HBJTETCOperationViewModel extends ETCOperationViewModel {

    protected String etcOrderId, plateNumber, colorCode,etcTypeId;
    protected OBUHandle mOBUHandle;

    @Override
    public void putBundle(Bundle bundle) {
        etcOrderId = bundle.getString("");
        plateNumber = bundle.getString("vehiclePlate");
        colorCode = bundle.getString("vehiclePlateColor");
        etcTypeId = bundle.getString("");
        // An absent key defaults to index 4; any stored index outside OBUHandle's range throws
        // ArrayIndexOutOfBoundsException.
        mOBUHandle = OBUHandle.values()[bundle.getInt("obuhandle", 4)];
    }

    @Override
    public void scanBle() {
        switchStep(ETCActivationStatus.Step.scan);
        BluetoothLeScanner scanner = manager.getAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            // The scanner can be null, for example when Bluetooth is off, so the flow fails at
            // once instead of scanning.
            postStatus(false, "");
            return;
        }
        List<ScanFilter> filters = new ArrayList<>();
        ScanFilter filter = new ScanFilter.Builder().setServiceUuid(ParcelUuid.fromString("")).build();
        filters.add(filter);
        ScanSettings scanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build();
        scanner.startScan(filters, scanSettings, scanCallback);
        // The timeout acts only if the step is still scan, so it does nothing after a device was
        // found or the user stopped.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveDataStatus.getValue().getStep() == ETCActivationStatus.Step.scan) {
                    stopScan();
                    liveDataStatus.getValue().fail();
                    postStatus(false, "未扫描到设备,请确认设备蓝牙打开(如多次无法扫描到设备,请重启手机重复操作)");
                }

            }
        }, 20000);
    }

    /**
     * Several results can arrive before stopScan takes effect; the step check before connect stops
     * a second connection, because connect() has already moved the step to connect.
     */
    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            Log.e("ETCOperationViewModel", "" + result.getDevice().getName());
            if (result.getDevice() != null && !StringUtils.isEmpty(result.getDevice().getName()))
                if (OBUManagerFactory.getInstance().checkBle(result.getDevice().getName(), HBJTETCOperationViewModel.this.etcTypeId)){
                    Log.e("ETCOperationViewModel", System.currentTimeMillis() + "name=" + result.getDevice().getName());
                    stopScan();
                    Log.e("ETCOperationViewModel", "" + System.currentTimeMillis());
                    if (liveDataStatus.getValue().getStep() == ETCActivationStatus.Step.scan)
                        connect(result.getDevice());
                }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };
    /**
     * Filled by connectSuccess or queryEtcDetails; subclasses read it during operation().
     */
    MutableLiveData<EtcDetailsInfo> ldEtcDetals = new MutableLiveData<>();

    public void connectSuccess() {
        if (checkStopOperation()) return;
        // operation() starts only once the details request succeeds; on error the flow ends with a
        // failure status and null details.
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId,etcTypeId), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {
                ldEtcDetals.postValue(data.getEtcDetailsInfo());
                operation();
            }

            @Override
            public void error(int code, String message) {
                ldEtcDetals.postValue(null);
                postStatus(false, "");
            }
        });
    }

    public void stopScan() {
        if (manager!=null&&manager.getAdapter() != null)
            if(manager.getAdapter().getBluetoothLeScanner() != null)
                manager.getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
    }

    private Disposable connectDisposable;

    public void connect(BluetoothDevice device) {
        switchStep(ETCActivationStatus.Step.connect);
        Log.e("ETCOperationViewModel", "" + device.getAddress());
        // Connects on an io thread and handles the result on the main thread; the Disposable is
        // kept so onCleared can cancel a pending connection.
        connectDisposable = getObuManage().connectDevice(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                                    if (checkStopOperation()) return;
                                    if (result.status == 0) {
                                        switchStep(ETCActivationStatus.Step.connected);
                                        Log.e("ETCOperationViewModel", "蓝牙连接成功");
                                        Log.e("ETCOperationViewModel", "" + System.currentTimeMillis());
                                        // Also clears every pending handler callback, including
                                        // the scan timeout and any stopOperation fallback.
                                        connectSuccess();
                                        handler.removeCallbacksAndMessages(null);
                                    } else {
                                        switchStep(ETCActivationStatus.Step.connected);
                                        Log.e("ETCOperationViewModel", "" + result.message);
                                        // A nonzero connect status posts the device's message as
                                        // the failure reason.
                                        postStatus(false, "" + result.message);
                                    }
                                }, e ->
                        {
                            Log.e("ETCOperationViewModel", "");
                            Log.e("ETCOperationViewModel", "" + e.getMessage());
                            if (e.getStackTrace() != null)
                                for (StackTraceElement se : e.getStackTrace())
                                    Log.e("ETCOperationViewModel", se.toString());
                            // A thrown error logs its message and stack trace and then posts a
                            // failure with no message.
                            postStatus(false, "");
                        }
                );

    }

    /**
     * Bound to the looper of the thread that constructs the view model; it runs the scan timeout
     * and the stop fallback.
     */
    Handler handler = new Handler(Looper.myLooper());

    @Override
    protected void onCleared() {
        super.onCleared();
        if (connectDisposable != null) connectDisposable.dispose();
        if (handler != null) handler.removeCallbacksAndMessages(null);
        // Setting the handler to null after removing its callbacks means no timeout can fire after
        // the view model is cleared.
        handler = null;
        if(manager!=null)
            if (manager.getAdapter() != null) {
                if (manager.getAdapter().getBluetoothLeScanner() != null) {
                    stopScan();
                    if(getObuManage()!=null){
                        // Disconnects only when a scanner exists and the factory returns a manager
                        // for etcTypeId.
                        OBUManagerFactory.getInstance().disconnectDevice();
                    }

                }
            }
    }

    @Override
    public void disconnect() {
        if (manager!=null&&manager.getAdapter() != null)
            if (manager.getAdapter().getBluetoothLeScanner() != null){
                if(getObuManage()!=null){
                    OBUManagerFactory.getInstance().disconnectDevice();
                }

            }
    }

    @Override
    public MutableLiveData<EtcDetailsInfo> getEtcDetalsLiveData() {
        return ldEtcDetals;
    }

    @Override
    public void queryEtcDetails(String etcOrderId) {
        // Uses the passed order id, not the field, and only updates ldEtcDetals; unlike
        // connectSuccess it does not start operation().
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId,etcTypeId), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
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

    @Override
    public BaseListDialogFragment.StringAdapter getBleAdapter() {
        return null;
    }

    @Override
    public void stopOperation() {
        // While scanning, no device chain is running, so the scan is stopped and the failure is
        // posted at once. In later steps, switching the step makes the running chain throw at its
        // next stop check.
        if (liveDataStatus.getValue().getStep() == ETCActivationStatus.Step.scan) {
            stopScan();
            switchStep(ETCActivationStatus.Step.stopOperation);
            postStatus(false, "用户主动中断操作");
        } else
            switchStep(ETCActivationStatus.Step.stopOperation);

        // Posts the interruption status after 10 seconds in either case, unless the handler's
        // callbacks are cleared first, such as on a successful connect.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtil.writeLog("中断操作超时处理");
                postStatus(false, "用户主动中断操作");
            }
        }, 10000);
    }
    public IObuManage getObuManage() {
        // Looks up the manager for etcTypeId each time, so it follows whatever putBundle last
        // stored.
        return OBUManagerFactory.getInstance().getObuManage(etcTypeId);
    }
}
