/*
 * Base view model for a Bluetooth LE ETC activation flow. putBundle loads the order id, plate
 * number, plate colour and OBU handling mode from the launching Bundle. scanBle starts an LE scan
 * that stops at the first device whose name passes checkBle, and connect hands that device to the
 * OBU manager. A successful connection queries the truck ETC details into ldEtcDetals and then
 * calls operation(), which a subclass such as the re-activation view model overrides. Progress and
 * failures go through liveDataStatus via switchStep and postStatus; the scan callback, the scan
 * timeout and connect all read the current step, so the step order drives which events still take
 * effect.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.http.ResultAllDataSubscriber;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.base.library.util.PhotoUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.etc.IObuManage;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.QueryEtcDetailsRes;

import org.reactivestreams.Publisher;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class HBETCOperationViewModel extends ETCOperationViewModel {

    /**
     * Holds the latest ETC details from queryTruckEtcDetails, or null after a failed query.
     * submitPicturep and the subclass read orderNo and obuOrderId from it, so a successful query
     * must come first.
     */
    MutableLiveData<EtcDetailsInfo> ldEtcDetals = new MutableLiveData<>();
    protected String etcOrderId;
    protected String plateNumber;
    protected String colorCode;
    protected OBUHandle mOBUHandle;
    @Override
    public void putBundle(Bundle bundle) {
        etcOrderId = bundle.getString("");
        plateNumber = bundle.getString("vehiclePlate");
        colorCode = bundle.getString("vehiclePlateColor");
        // The int is used as an ordinal into OBUHandle.values(). With no key it defaults to 4, and
        // an ordinal outside the enum's range throws ArrayIndexOutOfBoundsException.
        mOBUHandle = OBUHandle.values()[bundle.getInt("obuhandle",4)];
    }
    public HBETCOperationViewModel() {
        // Takes the Bluetooth service from the application context and binds the handler to the
        // constructing thread's looper, which is where the scan timeout runs. liveDataStatus is
        // seeded with a fresh status so the first getStep() call has a value to read.
        manager = (BluetoothManager) MainApplication.appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        handler = new Handler(Looper.myLooper());
        liveDataStatus = new MutableLiveData<>();
        liveDataStatus.setValue(new ETCActivationStatus());
    }

    /**
     * Returns null when no OBU mode is set or no ETC details are loaded. Otherwise it returns a
     * LiveData that later receives either the server result or the error. The first request
     * uploads the Base64 photo with the plate colour and number. Its returned id, etcOrderId,
     * urlCarFront and the details' orderNo then go into hbUploadVehiclePicForReTruck. Only
     * HBTruckActivation adds the extra type fields.
     */
    @Override
    public MutableLiveData<IResultData<Map<String, String>>> submitPicturep(final Context context, final String bussType, final String imgCarFront, final String urlCarFront, String imgCarFrontBlock, final String urlCarFrontBlock) {
        MutableLiveData<IResultData<Map<String, String>>> liveData = new MutableLiveData<>();
        Map<String, String> map = new HashMap<>();
        if (mOBUHandle == null) return null;
        if (ldEtcDetals.getValue() == null) return null;
        switch (mOBUHandle) {
            case HBTruckActivation:
                map.put("", "13011");
                map.put("imgType", "8");
                break;
            default:
                break;
        }
        // context must be an Activity because it is cast for PhotoUtil. An empty Base64 result
        // leaves imgUpBase64 out of the request.
        String imgBase64 = PhotoUtil.toBase64(new File(imgCarFront), (Activity) context);
        if (!TextUtils.isEmpty(imgBase64)) map.put("imgUpBase64", imgBase64);
        map.put("plateColor", colorCode);
        map.put("plateNumer", plateNumber);
        HttpManage.createApi(AdvApi.class)
                .uploadImage(map)
                .concatMap(new Function<ResponseData<Map<String, String>>, Publisher<ResponseData<Map<String, String>>>>() {
                    @Override
                    public Publisher<ResponseData<Map<String, String>>> apply(ResponseData<Map<String, String>> data) throws Exception {
                        // A response without a data map aborts the chain with a ResultException,
                        // which reaches onError below.
                        if (data.data == null) throw new ResultException(-1, "上传图片失败");
                        String uploadedId = data.data.get("");
                        Map<String, String> map = new HashMap<>();
                        map.put("bussType", bussType);
                        map.put("", etcOrderId);
                        map.put("", uploadedId);
                        map.put("picDataUrl", urlCarFront);
                        map.put("orderNo", ldEtcDetals.getValue().orderNo);
                        return HttpManage.createApi(AdvApi.class).hbUploadVehiclePicForReTruck(map);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResultAllDataSubscriber<Map<String, String>>(HBETCOperationViewModel.this,false) {
                    @Override
                    public void onSuccess(IResultData<Map<String, String>> data) {
                        liveData.postValue(data);
                    }

                    @Override
                    public void onError(IResultData data) {
                        // The superclass handling runs first, then the same error result is posted
                        // so the caller's observer also sees the failure.
                        super.onError(data);
                        liveData.postValue(data);
                    }
                });
        return liveData;
    }

    @Override
    public MutableLiveData<EtcDetailsInfo> getEtcDetalsLiveData() {
        return ldEtcDetals;
    }

    @Override
    public void queryEtcDetails(String etcOrderId) {
        // Uses the etcOrderId argument, not the field. A failed request posts null so observers
        // can tell the lookup failed.
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId,"13011"), HBETCOperationViewModel.this,false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {
                ldEtcDetals.postValue(data.getEtcDetailsInfo());
            }

            @Override
            public void error(int code, String msg) {
                ldEtcDetals.postValue(null);
            }
        });
    }

    Handler handler;
    /**
     * Accepts only results with a non-empty device name that checkBle approves. The scan stops at
     * the first match, and it connects only while the step is still scan, so a result arriving
     * after a timeout or stop is dropped.
     */
    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            if (result.getDevice() != null && !StringUtils.isEmpty(result.getDevice().getName()) && OBUManagerFactory.getInstance().checkBle(result.getDevice().getName(), "13011")) {
                Log.e("ETCOperationViewModel", "" + System.currentTimeMillis() + "name=" + result.getDevice().getName());
                stopScan();
                Log.e("ETCOperationViewModel", "" + System.currentTimeMillis());
                if (liveDataStatus.getValue().getStep() == ETCActivationStatus.Step.scan) {
                    connect(result.getDevice());
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    @Override
    public void scanBle() {
        // The step is set to scan before starting so the callback and the timeout can check it. A
        // null LE scanner, as Android returns when Bluetooth is off, posts a failure at once.
        switchStep(ETCActivationStatus.Step.scan);
        BluetoothLeScanner bluetoothLeScanner = manager.getAdapter().getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            postStatus(false, "");
            return;
        }
        bluetoothLeScanner.startScan(scanCallback);
        // After 20000 ms the timeout fails the scan only if the step is still scan. connect and
        // stopOperation change the step, and a successful connection also removes this pending
        // runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveDataStatus.getValue().getStep() != ETCActivationStatus.Step.scan) return;
                stopScan();
                liveDataStatus.getValue().fail();
                postStatus(false, "未扫描到设备,请确认设备蓝牙打开(如多次无法扫描到设备,请重启手机重复操作)");

            }
        }, 20000);
    }

    /**
     * Each null check returns quietly, so stopScan can be called when Bluetooth is unavailable.
     */
    public void stopScan() {
        if (manager == null) return;
        if (manager.getAdapter() == null) return;
        if (manager.getAdapter().getBluetoothLeScanner() == null) return;
        manager.getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
    }

    /**
     * Kept so onCleared can dispose the connection subscription.
     */
    private Disposable connectDisposable;

    /**
     * Called from the scan callback with the matched device. Status 0 means connected: the step
     * moves to connected, connectSuccess starts the detail query, and pending handler callbacks
     * (the scan timeout) are removed. Any other status or a thrown error posts a failure. Results
     * arriving after isStopOperation() is true are ignored.
     */
    public void connect(BluetoothDevice device) {
        switchStep(ETCActivationStatus.Step.connect);
        Log.e("ETCOperationViewModel", "" + device.getAddress());
        connectDisposable = getObuManage()
                .connectDevice(device)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (isStopOperation()) return;
                    if (result.status == 0) {
                        switchStep(ETCActivationStatus.Step.connected);
                        Log.e("ETCOperationViewModel", "蓝牙连接成功");
                        Log.e("ETCOperationViewModel", "" + System.currentTimeMillis());
                        connectSuccess();
                        handler.removeCallbacksAndMessages(null);
                    } else {
                        Log.e("ETCOperationViewModel", "" + result.message);
                        postStatus(false, "连接失败，请确认蓝牙和GPS已打开");
                    }
                }, throwable -> {
                    postStatus(false, "");

                });
    }

    public void connectFail() {

    }

    public void connectSuccess() {
        // Loads the ETC details again for the etcOrderId field and runs operation() only on
        // success, so the subclass flow starts with details requested. On error it posts null
        // details and a failure status.
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId,"13011"),this,false ,new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {
                ldEtcDetals.postValue(data.getEtcDetailsInfo());
                operation();
            }

            @Override
            public void error(int code, String msg) {
                ldEtcDetals.postValue(null);
                postStatus(false, "");
            }
        });
    }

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
        if (manager == null) return;
        if (manager.getAdapter() == null) return;
        if (manager.getAdapter().getBluetoothLeScanner() == null) return;
        stopScan();
        if (getObuManage() == null) return;
        OBUManagerFactory.getInstance().disconnectDevice();
    }

    @Override
    public void disconnect() {
        if (manager == null) return;
        if (manager.getAdapter() == null) return;
        if (manager.getAdapter().getBluetoothLeScanner() == null) return;
        if (getObuManage() == null) return;
        OBUManagerFactory.getInstance().disconnectDevice();
    }

    @Override
    public void stopOperation() {
        stopScan();
        switchStep(ETCActivationStatus.Step.stopOperation);
        postStatus(false, "");
    }

    /**
     * Each call asks the factory for the manager matching the same code used for checkBle and the
     * detail queries.
     */
    public IObuManage getObuManage() {
        return OBUManagerFactory.getInstance().getObuManage("13011");
    }

    @Override
    public BaseListDialogFragment.StringAdapter getBleAdapter() {
        return null;
    }
}
