/*
 * Runs the ETC card and OBU replacement activation over Bluetooth. startOperation stores the order
 * fields and connects, connectSuccess fetches the issue state, and queryCardObuInfo picks where
 * the write sequence resumes from the server's change state. Each stage follows the same pattern:
 * read a random number from the device, ask the server for a command built from it, write that
 * command to the device, then go on. The stages run in this order: vehicle info, system info, OBU
 * confirm, card file 0016, card file 0015, card confirm. Each step starts the next from its
 * success callback, any failure ends the flow through postStatus(false, ...), and device writes
 * only happen when the app service reports OBU test mode.
 */
package com.zalvarex.module.advance.viewmodel.zsEtcActvation;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.app.library.bluetooth.operation.adapter.DiscoveredBluetoothDevice;
import com.base.library.http.model.ResponseData;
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

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the order identifiers read in startOperation and the issue state received in
 * connectSuccess. Every later step reads these fields, so they must be set before the write chain
 * starts.
 */
public class ETCChangeCardtagViewModel extends ETCOperationViewModel {


    /**
     * Stored into zsIssueStateRes once the server confirms the OBU in netConfirmObu; it is the
     * only OBU write state this class sets.
     */
    public static final int WRITE_OBU_STATUS_SUCCESS = 3;

    /**
     * Stored into zsIssueStateRes once the server confirms the card in netConfirmETC, just before
     * success is reported.
     */
    public static final int WRITE_CARD_STATUS_SUCCESS = 3;

    /**
     * Kept so that connectSuccess, which runs later, can still read the "status" entry.
     */
    Bundle bundle;
    String etcOrderId;
    String vehiclePlate;
    String vehiclePlateColor;
    String etcTypeId;

    /**
     * Change record id, read from the bundle key "id". It is sent as changeId in every server
     * request of the chain and used to look up the change state.
     */
    String changeId;

    /**
     * Set from the issue-state response in connectSuccess. Its order numbers (obuOrderId,
     * getOrderNo, getCardOrderNo) feed the later requests, so those steps expect it to be
     * non-null.
     */
    ZsIssueStateRes zsIssueStateRes;

    /**
     * Reads all order fields before connect is called, because the connection callback builds
     * requests from them; Bundle.getString leaves a field null when its key is absent.
     */
    @Override
    public void startOperation(DiscoveredBluetoothDevice bluetoothDevice, Bundle bundle) {
        this.bundle = bundle;

        etcOrderId = bundle.getString("etcOrderId");
        vehiclePlate = bundle.getString("vehiclePlate");
        vehiclePlateColor = bundle.getString("vehiclePlateColor");
        changeId = bundle.getString("id");//换卡ID
        etcTypeId = bundle.getString("etcTypeId");

//连接设备
        connect(bluetoothDevice);
    }

    /**
     * Runs once the device is connected: it requests the issue state for this order and change id,
     * then reacts to the LiveData result.
     */
    @Override
    public void connectSuccess(ObuAndCardInfo obuAndCardInfo) {
        //获取发行状态
        getIssueState(obuHandle, etcOrderId, vehiclePlate, vehiclePlateColor,changeId, null);

        // Clearing earlier observers first stops a repeated connection from leaving a second
        // handler that would start the chain twice.
        IssueStateResLiveData.removeObservers(owner);
        IssueStateResLiveData.observe(owner, zsIssueStateResResponseData -> {
            // A failed issue-state response stops the flow here with the server message.
            if (!zsIssueStateResResponseData.isSuccess()) {
                postStatus(false, zsIssueStateResResponseData.getMessage());
                return;
            }
            zsIssueStateRes = zsIssueStateResResponseData.getData();
            // A bundle status of 4 skips every write and reports success at once; any other value
            // asks the server how far the change has already progressed.
            if (bundle.getInt("status") == 4) {
                activationSuccess();
            } else {
                activation();
            }
        });
    }

    /**
     * Fetches the change record and chooses the resume point: state 2 starts at the vehicle-info
     * step, 3 at the card 0016 step, and 4 reports success. Any other state, or a missing record,
     * fails.
     */
    public void queryCardObuInfo(String changeId){
        Map<String, String> map = new HashMap<>();
        map.put("changeId", changeId);
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryCardObuInfo(map), this, false, new HttpManage.ResultListener<ObuChangeInfoRes>() {
            @Override
            public void success(ObuChangeInfoRes data) {
                // The stored old card number carries a 5401 prefix, so the same prefix is added
                // before comparing; a card number of 1234 is compared as 54011234.
                String card ="5401"+obuAndCardInfo.getCardInfo().getCardNo();
                // The old-device check runs first, so a record whose old card or old OBU serial
                // matches the connected device is rejected even when its state is 2, 3 or 4.
                if(data.etcObuChange!=null && (card.equals(data.etcObuChange.oldEtcCard) || obuAndCardInfo.getObuSystemInfo().getContractSerialNo().equals(data.etcObuChange.oldObuNumber))){
                    postStatus(false, "请使用新的设备激活");
                }else if(data.etcObuChange !=null && data.etcObuChange.state == 2){
                    randNumberFormVehicle();
                }else if(data.etcObuChange !=null && data.etcObuChange.state == 3){
                    get0016RandNumber();
                }else if(data.etcObuChange !=null && data.etcObuChange.state == 4){
                    activationSuccess();
                }else{
                    postStatus(false, "激活状态不正确");
                }
            }

            @Override
            public void error(int code, String msg) {
                postStatus(false, msg);
            }
        });
    }

    /**
     * Path for any bundle status other than 4; it only delegates to queryCardObuInfo with the
     * change id from the bundle.
     */
    public void activation() {
        queryCardObuInfo(changeId);
    }

    /**
     * Final step of every successful path. It reports the OBU contract serial and the
     * 5401-prefixed card number together with the success message.
     */
    public void activationSuccess() {
        Map map = new HashMap<>();
        map.put("obuNo", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        map.put("cardNo", "5401" + obuAndCardInfo.getCardInfo().getCardNo());
        postStatus(true, "激活成功", map);
    }

    /**
     * 获取车辆信息随机数，
     * 再获取要写车辆的指令
     *
     */
    public void randNumberFormVehicle() {
        // 解绑监听
        obuBleViewModel.randNumberFormVehicle.removeObservers(owner);
        // A newly registered LiveData observer can receive the value the LiveData already holds.
        // Capturing that value first lets the identity check in onChanged ignore the stale event
        // and react only to the random number produced by the request below.
        final Event<String> previous = obuBleViewModel.randNumberFormVehicle.getValue();
// 注册监听
        obuBleViewModel.randNumberFormVehicle.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> response) {
                if (response == previous) {
                    return;
                }
                String randNumber = response.peekContent();
                LogUtil.writeLog("获取 车辆信息 随机数信息，返回数据"+randNumber);
                netGetWriteVehicle(randNumber);
            }
        });

        // The observer is registered before the request is sent, so a quick reply cannot arrive
        // unobserved.
        LogUtil.writeLog("获取 车辆信息 随机数信息");
        //调用obuBleViewModel的方法 获取随机数信息
        obuBleViewModel.getVehicleInfoRandNumber();
    }

    /**
     * 调用后台接口，获取车辆信息写入指令
     */
    public void netGetWriteVehicle(String random) {
        // Builds the vehicle-write request from the device random number, the OBU system info and
        // the issue state. The server answer becomes the command passed to writeVehicle.
        Map map = new HashMap<>();
        //获取协议类型
        String protocolType = obuAndCardInfo.getObuSystemInfo().getProtocolType();
        //获取工标
        String systemInfoRespData = obuAndCardInfo.getObuSystemInfo().getIndustryDefine();
        // protocolType and industryDefine are hex strings. Each is converted to bytes and read as
        // an int by BytesConvertUtil, then sent as text in contractType and contractVersion.
        String contractType = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(protocolType), 1) + "";
        String contractVersion = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(systemInfoRespData), 1) + "";

        map.put("changeId", changeId);
        map.put("etcTypeId", etcTypeId);
        // bussType is derived from the OBU handle by ZSOBUViewModel and is sent the same way in
        // every request of the chain.
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("contractType", contractType);
        map.put("contractVersion", contractVersion);
        map.put("etcOrderId", etcOrderId);
        // Both OBU command requests send the fixed text FFFFFFFF as obuId; the device is
        // identified by serialNumber instead.
        map.put("obuId", "FFFFFFFF");
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("random", random);  //随机数
        //OBU合同序列号
        map.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        LogUtil.writeLog("调用接口/app/etcObuChange/get-write-vehicle-cmd  参数:" + map.toString());
//请求写车辆信息指令
        HttpManage.request(HttpManage.createApi(AdvApi.class).getWriteVehicleCmdForChange(map), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                //获取返回结果
                String code = data.get("respInstructions") + data.get("respMac");
                // The device command is the instruction text followed by its MAC; for example,
                // instructions AB and MAC CD give ABCD.
                writeVehicle(code);
            }

            @Override
            public void error(int errCode, String message) {
                postStatus(false, message);
            }
        });
    }

    /**
     * 向设备写入车辆信息指令
     *  @param code
     */
    public void writeVehicle(String code) {
//非联调模式不写入设备，直接进入下一步
        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
            // Outside OBU test mode the command is never sent, and the flow moves straight to the
            // system-info random number.
            getSystemInfoRandNumber();
            return;
        }
        // Unlike the other write steps, this one does not clear earlier observers first; instead
        // the observer removes itself after it has handled one new result.
        final Event<Boolean> previous = obuBleViewModel.writeVehicleInfoResult.getValue();
//联调模式下注册监听器，观察写入车辆信息的结果
        obuBleViewModel.writeVehicleInfoResult.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> event) {
                if (event == previous) {
                    return;
                }
                // A true result continues to the system-info stage, and false ends the flow with
                // the vehicle-info error.
                if (event.peekContent()) {
                    //写入车辆信息成功，
                    getSystemInfoRandNumber();
                    LogUtil.writeLog("写入车辆信息指令成功");
                } else {
                    //否则写入失败
                    postStatus(false, "写入车辆信息失败");
                }
                obuBleViewModel.writeVehicleInfoResult.removeObserver(this);
            }
        });
        LogUtil.writeLog("写入车辆信息指令" + code);

//进入obuBleViewModel把code发送过去
        obuBleViewModel.sendVehicleInfoCode(code);
    }

    /**
     * 获取系统信息随机数和指令
     *
     */
    public void getSystemInfoRandNumber() {
//解除之前所有的观察者
        obuBleViewModel.randNumberFormSystem.removeObservers(owner);
        // Same stale-value guard as the vehicle step: only a random number delivered after this
        // call is passed on to netGetWriteSys.
        final Event<String> previous = obuBleViewModel.randNumberFormSystem.getValue();
//注册一个观察设备获取系统信息随机数的监听器
        obuBleViewModel.randNumberFormSystem.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> event) {
                if (event == previous) {
                    return;
                }
                String randNumbers = event.peekContent();
                LogUtil.writeLog("获取 系统信息 随机数信息，返回:" + randNumbers);
                netGetWriteSys(randNumbers);
            }
        });
        LogUtil.writeLog("获取 系统信息 随机数信息");
//调用obuBleViewModel方法，获取系统信息随机数
        obuBleViewModel.getSystemInfoRandNumber();
    }

    /**
     * 调用后台接口，获取写系统信息指令
     *
     */
    public void netGetWriteSys(String random) {
        // Sends the same fields as the vehicle request except etcTypeId, which this request omits;
        // the server answer becomes the system-info command.
        Map map = new HashMap<>();
        //获取协议类型
        String protocolType = obuAndCardInfo.getObuSystemInfo().getProtocolType();
        //获取工标
        String systemInfoRespData = obuAndCardInfo.getObuSystemInfo().getIndustryDefine();
        String contractType = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(protocolType), 1) + "";
        String contractVersion = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(systemInfoRespData), 1) + "";

        map.put("changeId", changeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("contractType", contractType);
        map.put("contractVersion", contractVersion);
        map.put("etcOrderId", etcOrderId);
        map.put("obuId", "FFFFFFFF");
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("random", random);  //随机数
        //OBU合同序列号
        map.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());

        LogUtil.writeLog("调用接口/app/etcObuChange/get-write-sys-cmd 参数:" + map.toString());
//请求写系统信息指令
        HttpManage.request(HttpManage.createApi(AdvApi.class).getWriteSysCmdForChange(map), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                // The command is built in the same way as in the vehicle step: instructions
                // followed by MAC.
                String code = data.get("respInstructions") + data.get("respMac");
                sendSystemInfoCode(code);
            }

            @Override
            public void error(int errCode, String message) {
                postStatus(false, message);
            }
        });
    }

    /**
     * @param code 向设备写入系统信息指令
     */
    public void sendSystemInfoCode(String code) {
        // Outside test mode the system-info write is skipped and the OBU is confirmed with the
        // server directly.
        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
            netConfirmObu();
            return;
        }
        //这里解除观察者，然后注册一个观察者
        obuBleViewModel.writeSystemInfoResult.removeObservers(owner);
        // These observers stay registered after they fire; they are cleared only by the
        // removeObservers call the next time this method runs.
        final Event<Boolean> previous = obuBleViewModel.writeSystemInfoResult.getValue();
        obuBleViewModel.writeSystemInfoResult.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> booleanEvent) {
                if (booleanEvent == previous) {
                    return;
                }
                if (booleanEvent.peekContent()) {
                    //写入系统信息成功，确认OBU发行
                    netConfirmObu();
                    LogUtil.writeLog("写入系统信息成功");
                } else {
                    //否则就显示写入系统信息失败
                    postStatus(false, "写入OBU系统信息失败");
                }
            }
        });
        LogUtil.writeLog("写入系统信息指令");
//调用obuBleViewModel方法，写入系统信息
        obuBleViewModel.sendSystemInfoCode(code);
    }

    /**
     * 调用后台接口，确认obu发行
     */
    public void netConfirmObu() {
        // Asks the server to confirm the OBU part of the change; the card stage only starts after
        // this succeeds.
        Map map = new HashMap<>();
        map.put("changeId", changeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());

        LogUtil.writeLog("写入OBU确认，调用/app/etcObuChange/confirm-obu  参数:" + map.toString());
//确认OBU成功后继续写卡
        HttpManage.request(HttpManage.createApi(AdvApi.class).confirmObuForChange(map), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
//确认OBU
                zsIssueStateRes.setWriteObuState(WRITE_OBU_STATUS_SUCCESS);
                // Moves on to the card file 0016 stage, the same point where queryCardObuInfo
                // resumes for change state 3.
                get0016RandNumber();
            }

            @Override
            public void error(int errCode, String message) {
                postStatus(false, message);
            }
        });
    }

    /**
     * 获取0016
     */
    public void get0016RandNumber() {
//解除之前所有的观察者
        obuBleViewModel.randNumberForm0016.removeObservers(owner);
        // Stale-value guard; only a new random number read from the card is used for the 0016
        // command request.
        final Event<String> previous = obuBleViewModel.randNumberForm0016.getValue();
//注册一个观察设备获取0016文件随机数的监听器
        obuBleViewModel.randNumberForm0016.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> response) {
                if (response == previous) {
                    return;
                }
                String randNumber = response.peekContent();
                //调用写0016命令
                netgetWrite0016Cmd(randNumber);
                LogUtil.writeLog("获取 ETC 0016 随机数信息" + randNumber);
            }
        });

        LogUtil.writeLog("获取 ETC 0016 随机数信息");
//调用obuBleViewModel的方法 获取随机数信息
        obuBleViewModel.get0016RandNumber();
    }


    /**
     * 调用后台接口，获取卡片写入0016命令
     *
     *
     */
    public void netgetWrite0016Cmd(String random) {
        // Card requests use the card order number from the issue state rather than the OBU order
        // number. They send the card number as faceCardNum and a fixed phyCardNum of FFFFFFFF.
        Map<String, String> map = new HashMap<>();
        //卡号
        String physicsCardNo = obuAndCardInfo.getCardInfo().getCardNo();

        // Empty-string concatenation turns the card version number into request text.
        String cardVersion = "" + obuAndCardInfo.getCardInfo().getVersionNo();
        map.put("changeId", changeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("orderNo", zsIssueStateRes.getCardOrderNo());
        map.put("faceCardNum", physicsCardNo);
        map.put("phyCardNum", "FFFFFFFF");
        map.put("random", random);
        map.put("version", cardVersion);

        LogUtil.writeLog("调用/app/etcObuChange/get-write-oo16-cmd");
//请求写0016指令
        HttpManage.request(HttpManage.createApi(AdvApi.class).getWrite0016CmdForChange(map), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                String code = data.get("respInstructions") + data.get("respMac");
                send0016Code(code);
            }

            @Override
            public void error(int errCode, String message) {
                postStatus(false, message);
            }
        });
    }

    /**
     * @param code 向卡片写入0016命令
     *
     */
    public void send0016Code(String code) {
        // Outside test mode the 0016 write is skipped and the flow moves straight to the 0015
        // random number.
        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
            get0015RandNumber();
            return;
        }

//联调模式下注册监听器，观察写入0016的结果
        obuBleViewModel.write0016Result.removeObservers(owner);
        // Stale-value guard; a true result continues to the 0015 stage, and false ends the flow
        // with the 0016 error message.
        final Event<Boolean> previous = obuBleViewModel.write0016Result.getValue();
        obuBleViewModel.write0016Result.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> event) {
                if (event == previous) {
                    return;
                }
                if (event.peekContent()) {
                    //写入0016成功，
                    get0015RandNumber();

                    LogUtil.writeLog("写入0016成功");

                } else {
                    //否则写入失败
                    postStatus(false, "写入ETC卡0016失败");
                }
            }
        });
        //进入obuBleViewModel把code发送过去
        obuBleViewModel.send0016Code(code);
    }

    /**
     * 获取0015随机数
     */
    public void get0015RandNumber() {
//解除之前所有的观察者
        obuBleViewModel.randNumberForm0015.removeObservers(owner);
        // Stale-value guard; only a random number delivered after this call is passed on to
        // netgetWrite0015Cmd.
        final Event<String> previous = obuBleViewModel.randNumberForm0015.getValue();
//注册一个观察设备获取0015文件随机数的监听器
        obuBleViewModel.randNumberForm0015.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> event) {
                if (event == previous) {
                    return;
                }
                String randNumbers = event.peekContent();
                LogUtil.writeLog("获取ETC 0015 随机数信息" + randNumbers);
                netgetWrite0015Cmd(randNumbers);
            }
        });
        LogUtil.writeLog("获取ETC 0015 随机数信息");
//调用obuBleViewModel的方法 获取写卡随机数信息
        obuBleViewModel.get0015RandNumber();
    }

    /**
     * 调用后台接口，获取卡片写入0015命令
     *
     */
    public void netgetWrite0015Cmd(String random) {
        // Sends the same parameters as the 0016 request, built from the new random number; only
        // the endpoint differs.
        Map map = new HashMap<>();
        //卡号
        String physicsCardNo = obuAndCardInfo.getCardInfo().getCardNo();

        String cardVersion = "" + obuAndCardInfo.getCardInfo().getVersionNo();
        map.put("changeId", changeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("orderNo", zsIssueStateRes.getCardOrderNo());
        map.put("faceCardNum", physicsCardNo);
        map.put("phyCardNum", "FFFFFFFF");
        map.put("random", random);
        map.put("version", cardVersion);
        LogUtil.writeLog("调用/app/etcObuChange/get-write-oo15-cmd 参数：" + map.toString());
//请求写0015指令
        HttpManage.request(HttpManage.createApi(AdvApi.class).getWrite0015CmdForChange(map), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                String code = data.get("respInstructions") + data.get("respMac");
                //进入send0015Code方法
                send0015Code(code);
            }

            @Override
            public void error(int errCode, String message) {
                postStatus(false, message);
            }
        });
    }

    /**
     * @param code 向卡片写入0015命令
     *
     */
    public void send0015Code(String code) {
        // Outside test mode the 0015 write is skipped and the card is confirmed with the server
        // directly.
        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
            netConfirmETC();
            return;
        }
//联调模式下注册监听器，观察写入0015的结果
        obuBleViewModel.write0015Result.removeObservers(owner);
        // A true result confirms the card with the server, and false ends the flow with the 0015
        // error message.
        final Event<Boolean> previous = obuBleViewModel.write0015Result.getValue();
        obuBleViewModel.write0015Result.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> booleanEvent) {
                if (booleanEvent == previous) {
                    return;
                }
                if (booleanEvent.peekContent()) {
                    //写入0015成功，确认ETC发行
                    netConfirmETC();
                    LogUtil.writeLog("写入0015指令成功");
                } else {
                    //否则就显示写入失败
                    postStatus(false, "写入ETC卡0015失败");
                }
            }
        });
        LogUtil.writeLog("写入0015指令");
//进入obuBleViewModel，根据之前code的值，发送指令给设备
        obuBleViewModel.send0015Code(code);
    }

    /**
     * 调用后台接口，确认ETC
     */
    public void netConfirmETC() {
        // The card number is sent twice: plain as faceCardNum, and with the 5401 prefix as etcNo,
        // the same format activationSuccess reports.
        String faceCardNum = obuAndCardInfo.getCardInfo().getCardNo();
        Map map = new HashMap<>();
        map.put("changeId", changeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        // orderNo and cardOrderNo both carry the card order number, while obuOrderId still carries
        // the OBU order.
        map.put("orderNo", zsIssueStateRes.getCardOrderNo());
        map.put("cardOrderNo", zsIssueStateRes.getCardOrderNo());
        map.put("faceCardNum", faceCardNum);
        map.put("etcNo", "5401" + faceCardNum);
        // The request is only built here; it is sent by HttpManage.request below, after the
        // parameters are logged.
        Flowable<ResponseData<Map<String, String>>> flowable = HttpManage.createApi(AdvApi.class).confirmEtcForChange(map);
        LogUtil.writeLog("调用/app/etcObuChange/confirm-card   参数:" + map.toString());
//请求确认ETC卡发行
        HttpManage.request(flowable, this, false, new HttpManage.ResultListener<Map<String, String>>() {
            // On success the card is marked as written and the whole change is reported as
            // activated.
            @Override
            public void success(Map<String, String> data) {
                //确认Card发行
                zsIssueStateRes.setWriteCardState(WRITE_CARD_STATUS_SUCCESS);
                //确认成功
                activationSuccess();
            }

            @Override
            public void error(int errCode, String message) {
                postStatus(false, message);
            }
        });
    }

}
