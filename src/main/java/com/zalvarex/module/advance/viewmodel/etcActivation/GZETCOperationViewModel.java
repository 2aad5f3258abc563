/*
 * Runs the Bluetooth part of a job for ETC type "52012". scanBle starts an LE scan with a
 * 20-second limit. The scan callback connects to the first named device that the OBU manager
 * accepts. A successful connection fetches the order details and then calls operation, which
 * subclasses implement. Each stage checks the inherited status step, so that late callbacks, the
 * timeout or a user stop do not start a second stage. putBundle must run before scanning, because
 * the detail query needs etcOrderId.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.base.library.application.MainApplication;
import com.base.library.dialog.BaseListDialogFragment;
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

public abstract class GZETCOperationViewModel extends ETCOperationViewModel {

    /**
     * Ignores devices without a name. A matching device stops the scan, and the step check lets
     * only a match seen while the step is still scan start a connection, since further results can
     * arrive before the scan stops.
     */
    ScanCallback scanCallback=new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            if(result.getDevice()!=null&&!StringUtils.isEmpty(result.getDevice().getName())){

                if(OBUManagerFactory.getInstance().checkBle(result.getDevice().getName(),"52012")){
                    Log.e(Tag,System.currentTimeMillis()+"name="+result.getDevice().getName());
                    stopScan();
                    Log.e(Tag,""+ System.currentTimeMillis());
                    if(liveDataStatus.getValue().getStep()==ETCActivationStatus.Step.scan){
                        connect(result.getDevice());
                    }

                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
        }
    };

    /**
     * Set from the bundle in putBundle and read by subclasses.
     */
    protected OBUHandle mOBUHandle;

    protected String etcOrderId;

    protected String colorCode;

    protected String plateNumber;

    MutableLiveData<EtcDetailsInfo> ldEtcDetals = new MutableLiveData<>();

    /**
     * Bound to the constructing thread's looper; it runs the scan timeout, and its callbacks are
     * removed once a connection succeeds or the view model is cleared.
     */
    Handler handler;

    /**
     * Kept so onCleared can dispose a pending connection.
     */
    private Disposable connectDisposable;

    @Override
    public void putBundle(Bundle bundle) {
        etcOrderId = bundle.getString("etcOrderId");
        plateNumber = bundle.getString("vehiclePlate");
        colorCode = bundle.getString("vehiclePlateColor");
        // The int is an OBUHandle ordinal and defaults to 4 when absent; a value outside the
        // enum's range throws ArrayIndexOutOfBoundsException.
        int obuhandle = bundle.getInt("obuhandle", 4);
        mOBUHandle =  OBUHandle.values()[obuhandle];
    }

    public GZETCOperationViewModel() {
        // Replaces the manager and status that the base constructor created with new instances, so
        // the status again starts as a fresh ETCActivationStatus.
        manager= (BluetoothManager) MainApplication.appContext.getSystemService(Context.BLUETOOTH_SERVICE);
        handler=new Handler(Looper.myLooper());

        liveDataStatus=new MutableLiveData<>();
        liveDataStatus.setValue(new ETCActivationStatus());

    }


    @Override
    public void scanBle() {
        // Switching to scan first is what lets both the scan callback and the timeout recognise an
        // active scan.
        switchStep(ETCActivationStatus.Step.scan);
        BluetoothLeScanner bluetoothLeScanner=manager.getAdapter().getBluetoothLeScanner();
        // getBluetoothLeScanner returns null when Bluetooth is off, so the job fails here instead
        // of scanning.
        if(bluetoothLeScanner==null){
            postStatus(false,"初始化蓝牙设备失败");
            return;
        }
        bluetoothLeScanner.startScan(scanCallback);
        // After 20000 ms, if the step is still scan because no device matched, the scan stops and
        // a failure is posted; once a connect has begun the step is no longer scan, so the timeout
        // does nothing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(liveDataStatus.getValue().getStep()==ETCActivationStatus.Step.scan){
                    stopScan();
                    liveDataStatus.getValue().fail();
                    postStatus(false,"未扫描到设备,请确认设备蓝牙打开(如多次无法扫描到设备,请重启手机重复操作)");
                }
            }
        },20000);

    }

    /**
     * Fetches the order details after connecting. operation runs only once they arrive, so a
     * failed query ends the job with a failure status and posts null details.
     */
    public void connectSuccess(){
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcOrderId,"52012"), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {
                ldEtcDetals.postValue(data.getEtcDetailsInfo());
                operation();
            }

            @Override
            public void error(int code, String message) {
                ldEtcDetals.postValue(null);
                postStatus(false,"获取订单信息失败");
            }
        });

    }


    public void stopScan(){
        // Checks each link in the chain, because the adapter or the scanner may be unavailable,
        // e.g. with Bluetooth off.
        if(manager!=null
                &&manager.getAdapter()!=null
                &&manager.getAdapter().getBluetoothLeScanner()!=null){
            manager.getAdapter().getBluetoothLeScanner().stopScan(scanCallback);
        }
    }



    public void connect(BluetoothDevice bluetoothDevice){
        switchStep(ETCActivationStatus.Step.connect);
        Log.e(ETCOperationViewModel.Tag,"准备连接"+bluetoothDevice.getAddress());
        // The connection runs on the io scheduler and its result is handled on the main thread,
        // where the handler and status updates are used.
        connectDisposable=getObuManage().connectDevice(bluetoothDevice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result ->{

            // A user stop during connecting drops the result silently, leaving the status at
            // stopOperation.
            if(liveDataStatus.getValue().getStep()==ETCActivationStatus.Step.stopOperation){
                return;
            }

            // Status 0 means connected; any other status posts a generic failure, and the
            // manager's message is only logged.
            if(result.status==0){
                switchStep(ETCActivationStatus.Step.connected);
                Log.e(ETCOperationViewModel.Tag,"蓝牙连接成功");
                Log.e(ETCOperationViewModel.Tag,""+System.currentTimeMillis());
                connectSuccess();
                // Cancels the pending scan timeout.
                handler.removeCallbacksAndMessages(null);

            }else {
                Log.e(ETCOperationViewModel.Tag,"连接失败,"+result.message);
                postStatus(false,"连接失败，请确认蓝牙和GPS已打开");
            }

        } , error -> {
            postStatus(false,"连接设备失败");
        });

    }



    @Override
    protected void onCleared() {
        super.onCleared();
        // Teardown disposes the connection subscription and cancels the timeout first. It then
        // stops scanning and disconnects the device, but those last two steps run only while the
        // scanner is reachable.
        if(connectDisposable!=null){
            connectDisposable.dispose();
        }
        if(handler!=null){
            handler.removeCallbacksAndMessages(null);
        }
        handler=null;
        if(manager!=null
                &&manager.getAdapter()!=null
                &&manager.getAdapter().getBluetoothLeScanner()!=null) {
            stopScan();
            if(getObuManage()!=null){
                OBUManagerFactory.getInstance().disconnectDevice();
            }
        }

    }

    @Override
    public void disconnect() {
        if(manager!=null
                &&manager.getAdapter()!=null
                &&manager.getAdapter().getBluetoothLeScanner()!=null
                &&getObuManage()!=null) {
            OBUManagerFactory.getInstance().disconnectDevice();
        }

    }

    @Override
    public void stopOperation() {
        // Setting stopOperation first makes the connect callback and checkStopOperation see the
        // stop; the failure status then carries the exit message.
        switchStep(ETCActivationStatus.Step.stopOperation);
        postStatus(false,"退出操作");
        stopScan();
    }

    @Override
    public MutableLiveData<EtcDetailsInfo> getEtcDetalsLiveData() {
        return ldEtcDetals;
    }

    @Override
    public BaseListDialogFragment.StringAdapter getBleAdapter() {
        // Returns no adapter; this flow picks the device itself in the scan callback.
        return null;
    }

    @Override
    public void queryEtcDetails(String etcOrderId) {
        // Same query as connectSuccess, but it only publishes the details and does not start
        // operation.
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


    public IObuManage getObuManage() {

        // Looks up the OBU manager registered for type "52012"; connect uses it, while disconnect
        // and onCleared only check that it is non-null before disconnecting.
        return OBUManagerFactory.getInstance().getObuManage("52012");
    }


}
