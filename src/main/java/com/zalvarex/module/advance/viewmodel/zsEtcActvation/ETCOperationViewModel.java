/*
 * Runs the Bluetooth side of an OBU operation and reports its progress. It scans for devices and
 * offers the filtered list, then connects through the SDK's ObuBleViewModel, reads the OBU and
 * card information and passes it to the subclass's connectSuccess. Every step and result is
 * written into one ETCActivationStatus object held by liveDataStatus, which is changed in place
 * and posted again. addLifecycle must come before scanBle or connect, because every observer is
 * registered against owner. setObuHandle must come before getIssueState, which picks its endpoint
 * from the handle and posts both outcomes to IssueStateResLiveData for subclasses to observe.
 */
package com.zalvarex.module.advance.viewmodel.zsEtcActvation;

import android.bluetooth.BluetoothManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.app.library.bluetooth.operation.adapter.DiscoveredBluetoothDevice;
import com.app.library.bluetooth.operation.utils.BluetoothUtils;
import com.app.library.etc.operation.enumconstant.ProtocolResultStatus;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtil;
import com.privevia.xizangmobileissue.sdk.bean.ObuAndCardInfo;
import com.privevia.xizangmobileissue.sdk.event.Event;
import com.privevia.xizangmobileissue.sdk.viewmodel.BleScannerViewModel;
import com.privevia.xizangmobileissue.sdk.viewmodel.ObuBleViewModel;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.bean.ZsIssueStateRes;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.viewmodel.ZSOBUViewModel;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ETCOperationViewModel extends BaseViewModel {
    public static final String Tag = "ETCActivationViewModel";

    /**
     * 每个实现类自己实现操作流程
     * */
    public abstract void startOperation(DiscoveredBluetoothDevice device, Bundle bundle);
    /**
     * 继承此类 ，实现连接成功 具体操作流程
     * */
    public abstract void connectSuccess(ObuAndCardInfo obuAndCardInfo);
    /**
     * All SDK and issue-state observers are bound to this owner, so it must be set before scanBle
     * or connect. After removeLifecycle those calls have no owner to register against.
     */
    public void addLifecycle(LifecycleOwner owner){this.owner=owner;}
    public void removeLifecycle(){this.owner=null;}
    /**
     * 操作页面观察对象
     * */
    protected LifecycleOwner owner;
    /**
     * 操作类型
     * */
    protected OBUHandle obuHandle;
    /**
     * 设置操作类型
     * */
    public void setObuHandle(OBUHandle obuHandle) {
        this.obuHandle = obuHandle;
    }
    /**
     * OBU 操作状态
     * */
     MutableLiveData<ETCActivationStatus> liveDataStatus ;
    /**
     * The initial ETCActivationStatus makes sure liveDataStatus.getValue() is not null when
     * postStatus and switchStep change it. Each SDK view model is built directly by the
     * application-wide AndroidViewModelFactory, so every instance of this class gets its own
     * scanner and OBU view model.
     */
    public ETCOperationViewModel(){
        this.liveDataStatus=new MutableLiveData<>();
        liveDataStatus.setValue(new ETCActivationStatus());
        bleScannerViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(MainApplication.mainApplication).create(BleScannerViewModel.class);
        obuBleViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(MainApplication.mainApplication).create(ObuBleViewModel.class);
    }
    public LiveData<ETCActivationStatus> getLiveDataStatus(){
        return liveDataStatus;
    }
    /**
     *  发送进度
     * */
    protected void postStatus(String msg){
        // Only the message changes here. The step, code, success flag and data keep their last
        // values, and the same instance is posted again.
        liveDataStatus.getValue().setMessage(msg);
        liveDataStatus.postValue(liveDataStatus.getValue());
    }
    /**
     * 发送进度，成功与否
     * */
    protected void postStatus(boolean bSuccess,String msg){
        postStatus(bSuccess,msg,null);
    }
    /**
     * 发送进度，成功与否,错误码
     * */
    protected void postStatus(boolean bSuccess,int errorCode,String msg){
        postStatus(bSuccess,errorCode,msg,null);
    }
    /**
     * 发送操作成功与否状态，和其它数据
     * */
    protected void postStatus(boolean bSuccess,String msg,Object object){
        // Statuses sent without an explicit error code carry code 0.
        postStatus(bSuccess,0,msg,object);
    }
    /**
     * 发送操作成功与否状态，和其它数据
     * */
    protected void postStatus(boolean bSuccess,int errorCode,String msg,Object object){
        // All fields are set on the shared object before a single postValue, so observers see
        // data, outcome, code and message together. Because postValue hands the value to the main
        // thread, several posts made before it runs reach observers as one final state.
        LogUtil.writeLog(msg);
        liveDataStatus.getValue().setData(object);
        if(bSuccess)
            liveDataStatus.getValue().success();
        else
            liveDataStatus.getValue().fail();
        liveDataStatus.getValue().setCode(errorCode);
        liveDataStatus.getValue().setMessage(msg);
        liveDataStatus.postValue(liveDataStatus.getValue());
    }
    public String createLog(String s){
        return "OBU"+s;
    }
    /**
     * 发送步骤进度
     */
    protected void switchStep(ETCActivationStatus.Step step){
        // The step is what scanBle's device callback and its timeout check to decide whether a
        // scan is still the current activity. Moving to connect or Dsconnect makes both of them
        // stand down.
        liveDataStatus.getValue().switchStep(step);
        liveDataStatus.postValue(liveDataStatus.getValue());
    }
    //region  订单表单状态请求 开始
    MutableLiveData<IResultData<ZsIssueStateRes>> IssueStateResLiveData=new MutableLiveData<>();
    public MutableLiveData<IResultData<ZsIssueStateRes>> getIssueStateResLiveData(){
        return IssueStateResLiveData;
    }
    /**
     * 查询订单业务办理状态和信息
     *
     * @param etcOrderId   etc订单号
     * @param vehiclePlate 车牌
     */
    public void getIssueState(OBUHandle obuHandle, String etcOrderId, String vehiclePlate, String vehiclePlateColor) {
        getIssueState(obuHandle, etcOrderId, vehiclePlate, vehiclePlateColor, null);
    }


    /**
     * 查询订单业务办理状态和信息
     *
     * @param etcOrderId   etc订单号
     * @param vehiclePlate 车牌
     */
    public void getIssueState(OBUHandle obuHandle, String etcOrderId, String vehiclePlate, String vehiclePlateColor, Object tag) {
        getIssueState(obuHandle, etcOrderId, vehiclePlate, vehiclePlateColor, null, tag);
    }

    /**
     * 查询订单业务办理状态和信息
     * @param etcOrderId   etc订单号
     * @param vehiclePlate 车牌
     * @param changeId  换卡的订单号
     * @param tag        请求的数据 ，用于响应的时候取
     * */
    public void getIssueState(OBUHandle obuHandle, String etcOrderId, String vehiclePlate, String vehiclePlateColor, String changeId,Object tag) {
        // The endpoint depends on obuHandle. Truck activation and reactivation use the truck
        // query, car activation and reactivation use the ordinary query, and the three change
        // types query by changeId. For any other handle flowable stays null, the method returns
        // and nothing is posted.
        Flowable<ResponseData<ZsIssueStateRes>> flowable = null;
        boolean isTruck = obuHandle == OBUHandle.ZSTruckActivation
                || obuHandle == OBUHandle.ZSTruckReActivation;
        if (isTruck) {
            flowable = HttpManage.createApi(AdvApi.class).getZsTruckIssueState(etcOrderId, vehiclePlate, vehiclePlateColor, ZSOBUViewModel.getBussType(obuHandle));
        } else if (obuHandle == OBUHandle.ZSActivation
                || obuHandle == OBUHandle.ZSReActivation
               ) {
            flowable = HttpManage.createApi(AdvApi.class).getIssueState(etcOrderId, vehiclePlate, vehiclePlateColor, ZSOBUViewModel.getBussType(obuHandle));
        } else  if(obuHandle == OBUHandle.ZSChangeObu
                ||obuHandle ==OBUHandle.ZSChangeCard
                || obuHandle ==OBUHandle.ZSChangeCardtag
                ){
            //查询换卡换签信息
            Map<String, String> params = new HashMap<>();
            params.put("changeId", changeId);
            flowable = HttpManage.createApi(AdvApi.class).getIssueStateForChangeCardtag(params);
        }

        if (flowable == null)
            return;
        // Success and error both go to the same LiveData with the caller's tag attached, so a
        // single observer handles both outcomes.
        HttpManage.requestData(flowable, this, false, new HttpManage.ResultDataListener<ZsIssueStateRes>() {
            @Override
            public void success(IResultData<ZsIssueStateRes> resultData) {
                resultData.setTag(tag);
                IssueStateResLiveData.postValue(resultData);
            }

            @Override
            public void error(IResultData<ZsIssueStateRes> resultData) {
                resultData.setTag(tag);
                IssueStateResLiveData.postValue(resultData);
            }
        });
    }
    /**
     * Unlike getIssueState, the reply comes back as a LiveData created per call by
     * HttpManage.requestLD rather than through a shared field.
     */
    public LiveData<IResultData<Map<String, String>>> queryIsExcuteService(String etcOrderId) {
        Flowable<ResponseData<Map<String, String>>> flowableSend = HttpManage.createApi(AdvApi.class).queryIsExcuteService(etcOrderId, "1");
        return HttpManage.requestLD(flowableSend, this, false);
    }
    //endregion 订单表单状态请求 结束

    //region  BLE 开始
    BleScannerViewModel bleScannerViewModel;
    protected ObuBleViewModel obuBleViewModel;
    MutableLiveData<List<DiscoveredBluetoothDevice>> ScannerViewModel = new MutableLiveData<>();
    public MutableLiveData<List<DiscoveredBluetoothDevice>> getScannerViewModel() {
        return ScannerViewModel;
    }
    BluetoothManager manager = (BluetoothManager) MainApplication.appContext.getSystemService("bluetooth");
    /**
     * The handler uses the looper of the thread that builds this view model, and it runs the scan
     * timeout. disconnect clears everything queued on it.
     */
    Handler handler = new Handler(Looper.myLooper());

    /**
     * 扫描设备
     * 有定位权限且定位已打开时开始扫描，只保留名称以 xz、XZ、GV 开头的设备
     * <p>
     * 超时未扫描到设备时发送错误信息，并且停止扫描
     */
    public void scanBle() {
        // On the first call, a scanner-state observer is registered that starts the scan only when
        // location permission is granted, location is enabled and scanning has not started yet. On
        // later calls that observer already exists, so the scan is started directly with the same
        // two durations.
        if (!bleScannerViewModel.getScannerState().hasObservers())
            bleScannerViewModel.getScannerState().observe(owner, scannerState -> {
                if (BluetoothUtils.isLocationPermissionsGranted(MainApplication.appContext) && scannerState.isLocationEnabled()) {
                    if (scannerState.getScanningStarted() == 0) {
                        LogUtil.writeLog("\u5f00\u59cb\u626b\u63cf");
                        switchStep(ETCActivationStatus.Step.scan);
                        bleScannerViewModel.startFilterScan(30 * 1000, 20 * 1000);
                    } else if (scannerState.getScanningStarted() > 0) {
                    }
                }
            });
        else {
            switchStep(ETCActivationStatus.Step.scan);
            bleScannerViewModel.startFilterScan(30 * 1000, 20 * 1000);
        }


        // Removing the old devices observer first keeps repeated scanBle calls from stacking up
        // callbacks.
        bleScannerViewModel.getDevices().removeObservers(owner);
        bleScannerViewModel.getDevices().observe(owner, devices -> {
            if (devices == null)
                return;
            // Filtering happens in place on the list the SDK delivered. After a removal, i-- makes
            // sure the item that shifted into slot i is checked too. Example: for [unnamed, XZ01],
            // removing index 0 sets i to -1, the loop raises it to 0, and XZ01 is checked and
            // kept.
            for (int i = 0; i < devices.size(); i++) {
                String deviceName = devices.get(i).getName();
                if (TextUtils.isEmpty(deviceName)
                        || !(deviceName.indexOf("xz") == 0
                        || deviceName.indexOf("XZ") == 0
                        || deviceName.indexOf("GV") == 0)
                ) {
                    devices.remove(devices.get(i));
                    i--;
                }
            }
            // The scan stops on the first device update whatever it held. The list, even an empty
            // one after filtering, is only posted while the step is still scan, so updates that
            // arrive after connect or disconnect are dropped.
            stopScan();

            if (liveDataStatus.getValue().getStep() == ETCActivationStatus.Step.scan) {
                stopScan();
                LogUtil.writeLog("\u626b\u63cf\u6210\u529f,\u626b\u63cf\u5230\u8bbe\u5907:");
                if (devices != null)
                    for (DiscoveredBluetoothDevice d : devices) {
                        LogUtil.writeLog(d.getName());
                    }
                ScannerViewModel.postValue(devices);
            }
        });
        // Posting a device list does not change the step. So after 20000 ms this failure is posted
        // unless connect or disconnect has moved the step away from scan in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (liveDataStatus.getValue().getStep() == ETCActivationStatus.Step.scan) {
                    stopScan();
                    liveDataStatus.getValue().fail();
                    postStatus(false, "\u672a\u626b\u63cf\u5230\u8bbe\u5907,\u8bf7\u786e\u8ba4\u8bbe\u5907\u84dd\u7259\u6253\u5f00(\u5982\u591a\u6b21\u65e0\u6cd5\u626b\u63cf\u5230\u8bbe\u5907,\u8bf7\u91cd\u542f\u624b\u673a\u91cd\u590d\u64cd\u4f5c)");
                }
            }
        }, 20000);
    }

    /**
     * 停止扫描
     */
    public void stopScan() {
        if (bleScannerViewModel != null) {
            bleScannerViewModel.stopFilterScan();
        }
    }

    //endregion BLE 结束


    //region OBU 部分开始

    /**
     * 连接设备 ，并获取OBU与卡信息
     */
    public void connect(DiscoveredBluetoothDevice device) {
        // Switching to the connect step first keeps the pending scan timeout from reporting a
        // failure while the connection is under way.
        switchStep(ETCActivationStatus.Step.connect);
        obuBleViewModel.connect(device);
        if(device!=null)
            LogUtil.writeLog("\u5f00\u59cb\u8fde\u63a5\u8bbe\u5907:"+device.getName());
        obuBleViewModel.getInitDeviceState().removeObservers(owner);
        // When the device finishes initialising, the step moves to activation and the OBU and card
        // read is requested. An init failure or a connect failure ends the operation with a failed
        // status.
        obuBleViewModel.getInitDeviceState().observe(owner, initDeviceState -> {
            switch (initDeviceState) {
                case INIT_DEVICE_DONE:
                    LogUtil.writeLog("\u8fde\u63a5\u8bbe\u5907\u6210\u529f");
                    switchStep(ETCActivationStatus.Step.activation);
                    LogUtil.writeLog("\u83b7\u53d6OBU\u4e0e\u5361\u4fe1\u606f");
                    obuBleViewModel.startGetCardInfoAndObuInfo();
                    break;
                case INIT_DEVICE_FAIL:
                case DEVICE_CONNECT_FAIL:
                    postStatus(false, "\u8bbe\u5907\u8fde\u63a5\u5931\u8d25");
                    break;
            }
        });
        obuBleViewModel.obuAndCardInfoLiveData.removeObservers(owner);
        // The event already stored before this connect belongs to an earlier device and is skipped.
        final Event<ObuAndCardInfo> previousInfoEvent = obuBleViewModel.obuAndCardInfoLiveData.getValue();
        obuBleViewModel.obuAndCardInfoLiveData.observe(owner, new Observer<Event<ObuAndCardInfo>>() {
            @Override
            public void onChanged(Event<ObuAndCardInfo> obuAndCardInfoEvent) {
                // The check compares references, so any newly created Event gets through even if
                // its content matches the old one.
                if (obuAndCardInfoEvent == previousInfoEvent)
                    return;
                obuAndCardInfo = obuAndCardInfoEvent.peekContent();
                LogUtil.writeLog("\u83b7\u53d6OBU\u4e0e\u5361\u4fe1\u606f,\u8fd4\u56de\u6570\u636e" + obuAndCardInfo.toString());
                // If either the card info or the OBU system info is missing, the read counts as
                // failed. connectSuccess runs only when both are present.
                if (obuAndCardInfo.getCardInfo() == null || obuAndCardInfo.getObuSystemInfo() == null) {
                    postStatus(false, "\u83b7\u53d6\u8bbe\u5907\u4fe1\u606f\u5931\u8d25");
                } else {
                    connectSuccess(obuAndCardInfo);
                }
            }
        });
        obuBleViewModel.sendResultStatus.removeObservers(owner);
        // The same stale-event guard is used here. Only statuses other than SUCCESS are reported,
        // as failures carrying the status text; a success status posts nothing.
        final Event<ProtocolResultStatus> previousStatusEvent = obuBleViewModel.sendResultStatus.getValue();
        obuBleViewModel.sendResultStatus.observe(owner, new Observer<Event<ProtocolResultStatus>>() {
            @Override
            public void onChanged(Event<ProtocolResultStatus> protocolResultStatusEvent) {
                if (protocolResultStatusEvent == previousStatusEvent)
                    return;
                if (!protocolResultStatusEvent.peekContent().equals(ProtocolResultStatus.SUCCESS)) {
                    postStatus(false, protocolResultStatusEvent.peekContent().getText());
                }
            }
        });
    }


    /**
     * 获取的OBU与卡信息
     */
    protected ObuAndCardInfo obuAndCardInfo;

    /**
     * 断开设备
     */
    public void disconnect() {
        // Clearing the handler also cancels a pending scan timeout, so no late "no device" failure
        // follows a disconnect.
        stopScan();
        handler.removeCallbacksAndMessages(null);
        obuBleViewModel.disconnect();
        switchStep(ETCActivationStatus.Step.Dsconnect);
    }

    //endregion
}
