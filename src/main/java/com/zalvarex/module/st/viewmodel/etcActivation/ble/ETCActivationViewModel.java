/*
 * Drives the shared Bluetooth flow for OBU screens: scan for a matching device, connect to it,
 * then hand over to subclass hooks. All progress is reported through one ETCActivationStatus
 * object held by liveDataStatus; each helper mutates that object and reposts it with postValue.
 * scanBle sets a 20-second timeout that fails the scan only if the step is still scan. The scan
 * callback connects the first accepted device, and connect calls connectSuccess on success.
 * onCleared disposes the connection, drops pending callbacks, stops scanning and disconnects the
 * device.
 */
package com.zalvarex.module.st.viewmodel.etcActivation.ble;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtil;
import com.base.library.util.StringUtils;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.http.HttpApi;
import com.zalvarex.module.st.obu.bean.ETCActivationStatus;
import com.zalvarex.module.st.obu.ble.OBUManagerFactory;
import com.zalvarex.module.st.obu.ble.WJObuManage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.ResourceObserver;
import io.reactivex.schedulers.Schedulers;

public class ETCActivationViewModel extends BaseViewModel {
    public static final String Tag = "ETCActivationViewModel";

    /**
     * Seeded in the constructor with one status object that every post mutates and reposts, so
     * observers always receive that same instance.
     */
    MutableLiveData<ETCActivationStatus> liveDataStatus;
    BluetoothManager manager;
    OBUManagerFactory obuManagerFactory;
    Handler handler;
    Disposable connectDisposable;

    public ETCActivationViewModel() {
        manager = (BluetoothManager) MainApplication.appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        obuManagerFactory = OBUManagerFactory.getInstance();
        // Bound to the looper of the constructing thread; the scan timeout runs there.
        handler = new Handler(Looper.myLooper());
        liveDataStatus = new MutableLiveData<>();
        liveDataStatus.setValue(new ETCActivationStatus());

    }

    public LiveData<ETCActivationStatus> getLiveDataStatus() {
        return liveDataStatus;
    }

    /**
     * Changes only the message; the success or fail state and the step stay as they were.
     */
    protected void postStatus(String message) {
        liveDataStatus.getValue().setMessage(message);
        liveDataStatus.postValue(liveDataStatus.getValue());
    }

    protected void postStatus(boolean isSucces, String message) {
        if (isSucces)
            liveDataStatus.getValue().success();
        else {
            liveDataStatus.getValue().fail();
            // On failure with this manager type, an extra log is also written under the wjsdk.jar
            // tag.
            if (obuManagerFactory.getObuManage() instanceof WJObuManage)
                LogUtil.writeLogFotTag("wjsdk.jar");
        }
        liveDataStatus.getValue().setMessage(message);
        liveDataStatus.postValue(liveDataStatus.getValue());
    }

    /**
     * Example: device type X with message "done" gives "XOBUdone"; with no manager the result is
     * "OBUdone".
     */
    public String createLog(String message) {
        if (obuManagerFactory.getObuManage() != null)
            return obuManagerFactory.getObuManage().getDeviceType() + "OBU" + message;
        else
            return "OBU" + message;
    }

    /**
     * Uploads the log first and posts the status afterwards, whether the upload emits data or
     * fails. If the call completes without emitting, no status is posted.
     */
    protected void postStatus(boolean isSucces, String message, String log) {
        HttpManage.createApi(HttpApi.class)
                .outputLog(log)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<ResponseData<Object>>() {
                    @Override
                    public void onNext(ResponseData<Object> data) {
                        postStatus(isSucces, message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        postStatus(isSucces, message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Uploads the log without waiting on it; the result and any error are ignored.
     */
    public void sendLog(String log) {
        HttpManage.createApi(HttpApi.class)
                .outputLog(log)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResourceObserver<ResponseData<Object>>() {
                    @Override
                    public void onNext(ResponseData<Object> data) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    protected void switchStep(ETCActivationStatus.Step step) {
        liveDataStatus.getValue().switchStep(step);
        liveDataStatus.postValue(liveDataStatus.getValue());
    }

    //第一步 扫描设备
    public void scanBle() {
        switchStep(ETCActivationStatus.Step.scan);
        // A null scanner fails at once, and no timeout is scheduled.
        BluetoothLeScanner bluetoothLeScanner = manager.getAdapter().getBluetoothLeScanner();
        if (bluetoothLeScanner == null) {
            postStatus(false, "初始化蓝牙设备失败");
            return;
        } else
            bluetoothLeScanner.startScan(scanCallback);
        // The timeout is 20 * 1000 = 20000 ms. It acts only if the step is still scan, so an
        // attempt that has moved on to connect or later is left alone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //超时停止扫描
                if (liveDataStatus.getValue().getStep() == ETCActivationStatus.Step.scan) {
                    stopScan();
                    liveDataStatus.getValue().fail();
                    postStatus(false, "未扫描到设备,请确认设备蓝牙打开(如多次无法扫描到设备,请重启手机重复操作)");
                }
            }
        }, 20 * 1000);
    }

    public void stopScan() {
        // Each link is checked because the adapter or scanner may be unavailable when this runs,
        // including from onCleared.
        if (null != manager && null != manager.getAdapter() && null != manager.getAdapter().getBluetoothLeScanner())
            manager.getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
    }

    ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            // Only devices with a non-empty name accepted by the factory's checkBle are
            // considered; scanning stops on the first match.
            if (result.getDevice() != null && !StringUtils.isEmpty(result.getDevice().getName()))
                if (obuManagerFactory.checkBle(result.getDevice().getName())) {
                    Log.e(Tag, System.currentTimeMillis() + "name=" + result.getDevice().getName());
                    stopScan();
                    Log.e(Tag, System.currentTimeMillis() + "");
                    // Once connect has switched the step away from scan, any later results are
                    // ignored and do not start a second connection.
                    if (liveDataStatus.getValue().getStep() == ETCActivationStatus.Step.scan)
                        connect(result.getDevice());
                }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // Scan failures are not reported here; the timeout reports them if the step is still
            // scan.
            super.onScanFailed(errorCode);
        }
    };

    //第二步 连接设备
    public void connect(BluetoothDevice bluetoothDevice) {
        // Leaving the scan step here also keeps the pending timeout from failing this attempt.
        switchStep(ETCActivationStatus.Step.connect);
        Log.e(Tag, "准备连接" + bluetoothDevice.getAddress());
        connectDisposable = obuManagerFactory.getObuManage().connectDevice(bluetoothDevice)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.status == 0) {
                        Log.e(Tag, "蓝牙连接成功");
                        Log.e(Tag, System.currentTimeMillis() + "");
                        connectSuccess();
                        // Runs after the subclass hook and removes the pending scan timeout along
                        // with any other callbacks on the handler.
                        handler.removeCallbacksAndMessages(null);
                    } else {
                        Log.e(Tag, "连接失败," + result.message);
                        postStatus(false, "连接失败，请确认蓝牙和GPS已打开");
                    }
                }, e -> {
                    postStatus(false, "连接设备是失败");
                });
    }

    /**
     * Empty hooks for subclasses: connectSuccess is called after a successful connect, and
     * subclasses override connectFail to report failures.
     */
    public void connectFail() {

    }

    public void connectSuccess() {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (connectDisposable != null)
            connectDisposable.dispose();
        handler.removeCallbacksAndMessages(null);
        // The handler is nulled only after its callbacks are removed, so a queued timeout cannot
        // run against it after clearing.
        handler = null;
        // Stops scanning and disconnects only when a scanner is available, and disconnects only
        // when a manager exists.
        if (null != manager && null != manager.getAdapter() && null != manager.getAdapter().getBluetoothLeScanner()) {
            stopScan();
            if (obuManagerFactory.getObuManage() != null)
                obuManagerFactory.disconnectDevice();
        }
    }
}
