/*
 * Reactivates a car or truck OBU as a chain of steps, each started only from the previous step's
 * success callback. After the base class connects and reads the OBU and card, connectSuccess asks
 * for the order's issue state and keeps its order ids. The chain then sends the OBU's vehicle
 * string for decryption, gets a random number from the OBU and asks the server for a write-system
 * instruction built from it. It writes that instruction to the OBU and confirms with the server.
 * At each server step obuHandle picks the car or truck endpoint. Any failure posts a failed status
 * and the chain stops there.
 */
package com.zalvarex.module.advance.viewmodel.zsEtcActvation;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.app.library.bluetooth.operation.adapter.DiscoveredBluetoothDevice;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.privevia.xizangmobileissue.sdk.bean.ObuAndCardInfo;
import com.privevia.xizangmobileissue.sdk.event.Event;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.bean.ZsIssueStateRes;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.util.BytesConvertUtil;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * ETC 重新激活
 */
public class ETCReActvationViewModel extends ETCOperationViewModel {
    public static final int WRITE_CARD_STATUS_SUCCESS = 3;
    public static final int WRITE_OBU_STATUS_SUCCESS = 3;
    Bundle bundle;

    //参数
    String etcTypeId;
    String etcOrderId;
    String  vehiclePlate;
    String vehiclePlateColor;

    ZsIssueStateRes zsIssueStateRes;

    //查询出的 数据
    String obuOrderId;
    String orderNo;



    @Override
    public void startOperation(DiscoveredBluetoothDevice device, Bundle bundle) {
        // The bundle must carry the order id, plate and plate colour used by the issue-state
        // query. connect then starts the Bluetooth side, and the flow comes back here through
        // connectSuccess.
        this.bundle = bundle;
        etcOrderId = bundle.getString("etcOrderId");
        vehiclePlate = bundle.getString("vehiclePlate");
        vehiclePlateColor = bundle.getString("vehiclePlateColor");
        etcTypeId = "54014";
        connect(device);
    }

    @Override
    public void connectSuccess(ObuAndCardInfo obuAndCardInfo) {
        // The observer is replaced on each connect, so only one handler reacts to issue-state
        // results. A failure passes on the server's code and message.
        getIssueState(obuHandle, etcOrderId, vehiclePlate, vehiclePlateColor);
        IssueStateResLiveData.removeObservers(owner);
        IssueStateResLiveData.observe(owner, new Observer<IResultData<ZsIssueStateRes>>() {
            @Override
            public void onChanged(IResultData<ZsIssueStateRes> zsHistoryRecordResIResultData) {
                if (!zsHistoryRecordResIResultData.isSuccess()) {
                    postStatus(false, zsHistoryRecordResIResultData.getCode(), zsHistoryRecordResIResultData.getMessage());
                } else {
                    zsIssueStateRes = zsHistoryRecordResIResultData.getData();
                    // obuOrderId and orderNo from this reply are sent in every later server call
                    // of the chain.
                    obuOrderId = zsHistoryRecordResIResultData.getData().obuOrderId;
                    orderNo = zsHistoryRecordResIResultData.getData().getOrderNo();
                    activation();
                }
            }
        });
    }

    public void activation(){
        // The vehicle string read from the OBU during connect starts the server side of the chain.
        netCarDecrypt(obuAndCardInfo.getVehicleString());
    }

    /**
     * The car endpoint takes the values as a map, while the truck endpoint takes the same four
     * values as separate arguments. On success the reply data is only logged before the OBU is
     * asked for a random number.
     */
    public void netCarDecrypt(String content) {
        Map<String, String> mapSend = new HashMap<>();
        mapSend.put("content", content);
        mapSend.put("obuOrderId", obuOrderId);
        mapSend.put("orderNo", orderNo);
        mapSend.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        Flowable<ResponseData<Map<String, String>>> netCarDecryptFlowabeSend = null;
        if (obuHandle == OBUHandle.ZSReActivation) {
            netCarDecryptFlowabeSend = HttpManage.createApi(AdvApi.class).zsCarDecrypt(mapSend);
        } else if (obuHandle == OBUHandle.ZSTruckReActivation) {
            netCarDecryptFlowabeSend = HttpManage.createApi(AdvApi.class).zsTruckCarDecrypt(content, obuOrderId, orderNo, obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        }
        HttpManage.requestData(netCarDecryptFlowabeSend, this, false, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData<Map<String, String>> mapIResultData) {
                Log.e("netCarDecrypt", mapIResultData.getData().toString());
                getSystemInfoRandNumberForActivation();
            }

            @Override
            public void error(IResultData<Map<String, String>> mapIResultData) {
                postStatus(false, mapIResultData.getCode(), mapIResultData.getMessage());
            }
        });
    }


    /**
     * 获取写入系统信息的随机数
     */
    public void getSystemInfoRandNumberForActivation() {
        // The observer is registered before the OBU request is sent, and it skips the event
        // already stored, so only the reply to this request gets through.
        obuBleViewModel.randNumberFormSystem.removeObservers(owner);
        final Event<String> staleRandEvent = obuBleViewModel.randNumberFormSystem.getValue();
        obuBleViewModel.randNumberFormSystem.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == staleRandEvent) {
                    return;
                }
                String randomNumber = stringEvent.peekContent();
                netGetWriteSysForActivation(randomNumber);
            }
        });
        obuBleViewModel.getSystemInfoRandNumber();
    }

    /**
     * 请求写入系统信息的指令字
     *
     * @param randomNumber 随机数
     */
    public void netGetWriteSysForActivation(String randomNumber) {
        // The OBU's industry-define hex string is turned into bytes, read as an integer by
        // BytesConvertUtil.bytesToInt, and sent as a decimal string.
        String contractVersion = "" + BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(obuAndCardInfo.getObuSystemInfo().getIndustryDefine()), 1);
        Map<String, String> mapSend = new HashMap<>();
        mapSend.put("bussType", "4");
        mapSend.put("contractVersion", contractVersion);
        mapSend.put("expireTime", obuAndCardInfo.getObuSystemInfo().getContractEndDate());
        mapSend.put("orderNo", orderNo);
        mapSend.put("random", randomNumber);
        mapSend.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        mapSend.put("startTime", obuAndCardInfo.getObuSystemInfo().getContractStartDate());

        Flowable<ResponseData<Map<String, String>>> activeObuFlowableSend=null;
        if (obuHandle==OBUHandle.ZSReActivation) {
            activeObuFlowableSend = HttpManage.createApi(AdvApi.class).zsReActiveObu(mapSend);
        } else if (obuHandle == OBUHandle.ZSTruckReActivation) {
            activeObuFlowableSend = HttpManage.createApi(AdvApi.class).zsTruckReActiveObu(mapSend.get("bussType"),mapSend.get("contractVersion"),mapSend.get("expireTime"),mapSend.get("orderNo"),mapSend.get("random"),mapSend.get("serialNumber"),mapSend.get("startTime"));
        }

        HttpManage.requestData(activeObuFlowableSend, this, false, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData<Map<String, String>> mapIResultData) {
                // The instruction sent to the OBU is respInstructions followed directly by
                // respMac, as one string.
                String code = mapIResultData.getData().get("respInstructions") + mapIResultData.getData().get("respMac");
                sendSystemInfoCodeForActivation(code);
            }

            @Override
            public void error(IResultData<Map<String, String>> mapIResultData) {
                postStatus(false, mapIResultData.getCode(), mapIResultData.getMessage());
            }
        });
    }

    /**
     * 写入系统信息
     *
     * @param orderDecodeSystemInfo 写入系统信息的指令
     */
    public void sendSystemInfoCodeForActivation(String orderDecodeSystemInfo) {
        // A true write result goes on to the server confirmation, and false ends the chain with a
        // failed status. Stale events are skipped as in the random-number step.
        obuBleViewModel.writeSystemInfoResult.removeObservers(owner);
        final Event<Boolean> staleWriteEvent = obuBleViewModel.writeSystemInfoResult.getValue();
        obuBleViewModel.writeSystemInfoResult.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> booleanEvent) {
                if (booleanEvent == staleWriteEvent) {
                    return;
                }
                if (booleanEvent.peekContent()) {
                    netReActiveConfirm();
                } else {
                    postStatus(false, "\u5199\u5165OBU\u7cfb\u7edf\u4fe1\u606f\u5931\u8d25");
                }
            }
        });
        obuBleViewModel.sendSystemInfoCode(orderDecodeSystemInfo);
     }

    /**
     * 重新激活确认
     */
    public void netReActiveConfirm() {
        // The same bussType value as in the write request is sent here. The truck call passes the
        // same four values as separate arguments.
        Map<String, String> mapSend = new HashMap<>();
        mapSend.put("bussType", "4");
        mapSend.put("orderNo", orderNo);
        mapSend.put("obuOrderId", obuOrderId);
        mapSend.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        Flowable<ResponseData<Map<String, String>>> activeReConfortFlowabeSend=null;
        if (obuHandle == OBUHandle.ZSReActivation) {
            activeReConfortFlowabeSend = HttpManage.createApi(AdvApi.class).zsReActiveConfirm(mapSend);
        } else if (obuHandle == OBUHandle.ZSTruckReActivation) {
            activeReConfortFlowabeSend = HttpManage.createApi(AdvApi.class).zsTruckReActiveConfirm("4", orderNo, obuOrderId, obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        }
        HttpManage.requestData(activeReConfortFlowabeSend, this, false, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData<Map<String, String>> mapIResultData) {
                activationSuccess();
            }

            @Override
            public void error(IResultData<Map<String, String>> mapIResultData) {
                postStatus(false, mapIResultData.getCode(), mapIResultData.getMessage());
            }
        });
    }

    public void activationSuccess() {
        // The success data gives the OBU contract serial as obuNo and the card number with the
        // fixed prefix 5401 as cardNo. For example, card number 123 becomes 5401123.
        Map map = new HashMap();
        map.put("obuNo", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        map.put("cardNo", "5401" + obuAndCardInfo.getCardInfo().getCardNo());
        postStatus(true, "\u91cd\u65b0\u6fc0\u6d3b\u6210\u529f", map);
    }


}
