/*
 * Drives the ETC OBU-replacement activation over a Bluetooth connection. startOperation reads the
 * order and change ids from the Bundle and connects. connectSuccess fetches the issue state, and
 * queryCardObuInfo checks the change record before anything is written. For a change in state 2,
 * the chain alternates between the OBU and the server: vehicle random number, vehicle write
 * command, vehicle write, system random number, system write command, system write, then
 * confirmation. Each step starts the next from a LiveData observer or an HTTP callback, and each
 * failure ends the chain through postStatus(false, ...). The Bundle fields and zsIssueStateRes are
 * shared state read by later steps, so the issue state must be stored before any write-command
 * request.
 */
package com.zalvarex.module.advance.viewmodel.zsEtcActvation;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.app.library.bluetooth.operation.adapter.DiscoveredBluetoothDevice;
import com.base.library.util.LogUtil;
import com.privevia.xizangmobileissue.sdk.bean.ObuAndCardInfo;
import com.privevia.xizangmobileissue.sdk.event.Event;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.advance.bean.ZsIssueStateRes;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.ObuChangeInfoRes;
import com.zalvarex.module.advance.util.BytesConvertUtil;
import com.zalvarex.module.advance.viewmodel.ZSOBUViewModel;

import java.util.HashMap;
import java.util.Map;

public class ETCChangeObuViewModel extends ETCOperationViewModel {
    /**
     * Order, change-record, plate and type identifiers copied from the Bundle in startOperation;
     * they are sent unchanged in the server requests.
     */
    String etcOrderId;
    String changeId;
    String vehiclePlate;
    String vehiclePlateColor;
    String etcTypeId;
    /**
     * Kept so connectSuccess can read its status value in test mode.
     */
    Bundle bundle;
    /**
     * Issue state from the server, set in connectSuccess; its obuOrderId and order number go into
     * every write and confirm request, so those requests need it set.
     */
    ZsIssueStateRes zsIssueStateRes;
    /**
     * Stored into zsIssueStateRes once the confirm-obu request succeeds.
     */
    public static final int WRITE_OBU_STATUS_SUCCESS = 3;

    @Override
    public void startOperation(DiscoveredBluetoothDevice device, Bundle bundle) {
        this.bundle = bundle;
        etcOrderId = bundle.getString("etcOrderId");
        vehiclePlate = bundle.getString("vehiclePlate");
        vehiclePlateColor = bundle.getString("vehiclePlateColor");
        changeId = bundle.getString("id");
        etcTypeId = bundle.getString("etcTypeId");
        // The values are read before connecting because connectSuccess and every later step use
        // them; a missing key leaves its field null.
        connect(device);
    }


    @Override
    public void connectSuccess(ObuAndCardInfo obuAndCardInfo) {
        getIssueState(obuHandle, etcOrderId, vehiclePlate
                , vehiclePlateColor, changeId, null);
        // Clears observers left by an earlier connection on the same owner so that one issue-state
        // result does not start the flow twice.
        IssueStateResLiveData.removeObservers(owner);
        IssueStateResLiveData.observe(owner, resData -> {
            if (!resData.isSuccess()){
                postStatus(false, resData.getMessage());
                return;
            }
            zsIssueStateRes = resData.getData();
            // Outside test mode the change record is always checked. In test mode, a Bundle status
            // of 4 skips the check and reports success at once with the connected OBU and card
            // numbers. Any other status, including the default 0 when the key is absent, goes
            // through the check.
            if (!ServiceManage.getInstance().getAppService().isObuTest()) {
                activation();
            } else {
                if (bundle.getInt("status") == 4) {
                    activationSuccess();
                } else {
                    activation();
                }
            }
        });
    }


    public void queryCardObuInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("changeId", id);
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryCardObuInfo(map),
                this, false, new HttpManage.ResultListener<ObuChangeInfoRes>() {
                    @Override
                    public void success(ObuChangeInfoRes data) {
                        // The card number gets the same fixed prefix that activationSuccess
                        // reports, so it can be compared with the stored old card number.
                        String cardNo = "5401" + obuAndCardInfo.getCardInfo().getCardNo();
                        String obuNo = obuAndCardInfo.getObuSystemInfo().getContractSerialNo();
                        // A change record must name the card now in the device as the old card,
                        // and must not name the connected OBU as the old OBU: the card is kept and
                        // only the OBU is replaced.
                        if (data.etcObuChange != null && !cardNo.equals(data.etcObuChange.oldEtcCard)) {
                            postStatus(false, "请使用原ETC卡激活");
                            return;
                        }
                        if (data.etcObuChange != null && obuNo.equals(data.etcObuChange.oldObuNumber)) {
                            postStatus(false, "请使用新的OBU激活");
                            return;
                        }
                        // State 2 starts the write chain, and state 3 reports success without
                        // touching the OBU. A null change record or any other state fails; for
                        // example, state 1 posts the wrong-status message.
                        if (data.etcObuChange != null && data.etcObuChange.state == 2) {
                            randNumberFormVehicle();
                        } else if (data.etcObuChange != null && data.etcObuChange.state == 3) {
                            activationSuccess();
                        } else {
                            postStatus(false, "激活状态不正确");
                        }
                    }

                    @Override
                    public void error(int code, String message) {
                        postStatus(false, message);
                    }
                });
    }

    public void activation() {
        queryCardObuInfo(changeId);
    }


    public void activationSuccess() {
        // The result map holds the contract serial as obuNo and the prefixed card number as
        // cardNo.
        Map resultData = new HashMap<>();
        resultData.put("obuNo", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        resultData.put("cardNo", "5401" + obuAndCardInfo.getCardInfo().getCardNo());
        postStatus(true, "激活成功", resultData);
    }

    /**
     * 获取车辆信息随机数
     */
    public void randNumberFormVehicle() {
        // Old observers are dropped, the current value is remembered, and then the LiveData is
        // observed. Because LiveData delivers its current value on observe, the identity check
        // skips that stale event and only a value posted after the request is used.
        obuBleViewModel.randNumberFormVehicle.removeObservers(owner);
        final Event<String> previousEvent = obuBleViewModel.randNumberFormVehicle.getValue();
        obuBleViewModel.randNumberFormVehicle.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previousEvent) {
                    return;
                }
                String result = stringEvent.peekContent();
                LogUtil.writeLog("获取 车辆信息 随机数信息，返回数据" + result);
                netGetWriteVehicle(result);
            }
        });
        LogUtil.writeLog("获取 车辆信息 随机数信息");

        // The request is sent only after the observer is in place, so the reply cannot arrive
        // unobserved.
        obuBleViewModel.getVehicleInfoRandNumber();
    }

    /**
     * 获取写入车辆信息指令
     */
    public void netGetWriteVehicle(String hexObuRandomNumber) {
        Map map = new HashMap<>();

        String protocolType = obuAndCardInfo.getObuSystemInfo().getProtocolType();
        String industryDefine = obuAndCardInfo.getObuSystemInfo().getIndustryDefine();

        // Each hex string is turned into bytes and read as an int over one byte by
        // BytesConvertUtil, and the decimal text is sent as the contract type and version.
        String conyactType = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(protocolType), 1) + "";
        String conyactVersion = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(industryDefine), 1) + "";

        map.put("changeId", changeId);
        map.put("etcTypeId", etcTypeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("contractType", conyactType);
        map.put("contractVersion", conyactVersion);
        map.put("etcOrderId", etcOrderId);
        map.put("obuId", "FFFFFFFF");
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        // random carries the hex vehicle-info random number just returned by the OBU.
        map.put("random", hexObuRandomNumber);
        map.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());

        LogUtil.writeLog("调用接口/zsjj/etc/get-write-vehicle-cmd  参数:" + map.toString());

        HttpManage.request(HttpManage.createApi(AdvApi.class).getWriteVehicleCmdForChange(map),
                this, false, new HttpManage.ResultListener<Map<String, String>>() {
                    @Override
                    public void success(Map<String, String> data) {
                        // The command for the OBU is the instruction text followed by its MAC; a
                        // missing key appends the text "null".
                        String code = data.get("respInstructions") + data.get("respMac");
                        writeVehicle(code);
                    }

                    @Override
                    public void error(int code, String message) {
                        postStatus(false, message);
                    }
                });
    }

    public void writeVehicle(String code) {
        // The command is written to the OBU only in test mode; otherwise code goes unused and the
        // chain moves straight to the system-info random number.
        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
            getSystemInfoRandNumber();
        } else {
            final Event<Boolean> previous = obuBleViewModel.writeVehicleInfoResult.getValue();
            // This uses the same stale-value skip as the random-number observers, but it removes
            // itself after its first real result instead of clearing all observers beforehand.
            obuBleViewModel.writeVehicleInfoResult.observe(owner, new Observer<Event<Boolean>>() {
                @Override
                public void onChanged(Event<Boolean> booleanEvent) {
                    if (booleanEvent == previous) {
                        return;
                    }
                    if (booleanEvent.peekContent()) {
                        getSystemInfoRandNumber();
                        LogUtil.writeLog("写入车辆信息指令成功");
                    } else {
                        postStatus(false, "写入车辆信息失败");
                    }
                    //处理完后移除观察者，避免重复回调
                    obuBleViewModel.writeVehicleInfoResult.removeObserver(this);
                }
            });
            LogUtil.writeLog("写入车辆信息指令" + code);
            obuBleViewModel.sendVehicleInfoCode(code);
        }
    }

    /**
     * 获取系统信息随机数
     */
    public void getSystemInfoRandNumber() {
        // Mirrors randNumberFormVehicle for the system-info random number, whose reply goes to
        // netGetWriteSys.
        obuBleViewModel.randNumberFormSystem.removeObservers(owner);
        final Event<String> previous = obuBleViewModel.randNumberFormSystem.getValue();
        obuBleViewModel.randNumberFormSystem.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previous) {
                    return;
                }
                String result = stringEvent.peekContent();
                LogUtil.writeLog("获取 系统信息 随机数信息，返回:" + result);
                netGetWriteSys(result);
            }
        });
        LogUtil.writeLog("获取 系统信息 随机数信息");
        obuBleViewModel.getSystemInfoRandNumber();
    }

    /**
     * 获取系统写入指令
     */
    public void netGetWriteSys(String result) {

        // Builds the same parameters as netGetWriteVehicle, except etcTypeId, with the system-info
        // random number in place of the vehicle one.
        Map map = new HashMap<>();

        String protocolType = obuAndCardInfo.getObuSystemInfo().getProtocolType();
        String industryDefine = obuAndCardInfo.getObuSystemInfo().getIndustryDefine();

        String conyactType = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(protocolType), 1) + "";
        String conyactVersion = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(industryDefine), 1) + "";

        map.put("changeId", changeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("contractType", conyactType);
        map.put("contractVersion", conyactVersion);
        map.put("etcOrderId", etcOrderId);
        map.put("obuId", "FFFFFFFF");
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("random", result);
        map.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        LogUtil.writeLog("调用接口/truck/truck-etc-order/get-write-sys-cmd 参数:"+map.toString());
        HttpManage.request(HttpManage.createApi(AdvApi.class).getWriteSysCmdForChange(map),
                this, false, new HttpManage.ResultListener<Map<String, String>>() {
                    @Override
                    public void success(Map<String, String> data) {
                        // As with the vehicle command, the instruction text and the MAC are joined
                        // into one string for the OBU.
                        String code = data.get("respInstructions") + data.get("respMac");
                        sendSystemInfoCode(code);
                    }

                    @Override
                    public void error(int code, String message) {
                        postStatus(false, message);
                    }
                });
    }

    /**
     * 发送写系统信息指令
     */
    public void sendSystemInfoCode(String code) {
        // As in writeVehicle, the OBU write happens only in test mode; otherwise the chain goes
        // straight to confirmation.
        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
            netConfirmObu();
        } else {
            // Unlike writeVehicle, old observers are cleared before observing, and this observer
            // stays registered after its result.
            obuBleViewModel.writeSystemInfoResult.removeObservers(owner);
            final Event<Boolean> previous = obuBleViewModel.writeSystemInfoResult.getValue();
            obuBleViewModel.writeSystemInfoResult.observe(owner, new Observer<Event<Boolean>>() {
                @Override
                public void onChanged(Event<Boolean> booleanEvent) {
                    if (booleanEvent == previous) {
                        return;
                    }
                    if (booleanEvent.peekContent()) {
                        netConfirmObu();
                        LogUtil.writeLog("写入系统信息成功");
                    } else {
                        postStatus(false, "写入OBU系统信息失败");
                    }
                }
            });
            LogUtil.writeLog("写入系统信息指令");
            obuBleViewModel.sendSystemInfoCode(code);
        }
    }

    /**
     * The last server step needs no random number or command, only the order, change and serial
     * identifiers.
     */
    public void netConfirmObu() {
        Map map = new HashMap<>();
        map.put("changeId", changeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        LogUtil.writeLog("写入OBU确认，调用/zsjj/etc/confirm-obu  参数:" + map.toString());
        HttpManage.request(HttpManage.createApi(AdvApi.class).confirmObuForChange(map),
                this, false, new HttpManage.ResultListener<Map<String, String>>() {
                    @Override
                    public void success(Map<String, String> data) {
                        // Marks the issue state as written before reporting success; the response
                        // data itself is not read.
                        zsIssueStateRes.setWriteObuState(WRITE_OBU_STATUS_SUCCESS);
                        activationSuccess();
                    }

                    @Override
                    public void error(int code, String message) {
                        postStatus(false, message);
                    }
                });
    }
}
