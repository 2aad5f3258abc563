/*
 * Drives a card-change activation as one chain of Bluetooth and HTTP callbacks. startOperation
 * stores request fields from the Bundle and connects; connectSuccess fetches the issue state, then
 * queryCardObuInfo checks that the connected OBU is the old one and the card is not the old card.
 * From there the flow gets a 0016 random number, fetches a server command, writes it, then repeats
 * the same steps for 0015 and finally confirms with the server. Each step starts the next only
 * from its success callback, and any failure ends the chain through postStatus(false, message).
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
import com.zalvarex.module.advance.viewmodel.ZSOBUViewModel;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

/**
 * ETC换卡流程处理
 */

public class ETCChangeCardViewModel extends ETCOperationViewModel {
    /**
     * 写卡完成状态
     */
    public static final int WRITE_CARD_STATUS_SUCCESS = 3;
    /**
     * 写OBU完成状态
     */
    public static final int WRITE_OBU_STATUS_SUCCESS = 3;
    /**
     * Kept so connectSuccess can read the "status" entry after the Bluetooth connection completes.
     */
    Bundle bundle;
    // 换卡请求的唯一id
    String changeId;
    /**
     * These values are filled from the Bundle in startOperation and sent as request parameters by
     * the server calls below.
     */
    String etcOrderId;
    String vehiclePlate;
    String vehiclePlateColor;
    String etcTypeId;
    /**
     * Set only when the issue-state response succeeds; every later server request reads
     * getOrderNo() from it, and those requests are reached only after it is set.
     */
    ZsIssueStateRes zsIssueStateRes;

    @Override
    public void startOperation(DiscoveredBluetoothDevice bluetoothDevice, Bundle bundle) {
        this.bundle = bundle;
        // A missing key leaves the field null, and that null is passed on into the request maps.
        etcOrderId = bundle.getString("etcOrderId");
        vehiclePlate = bundle.getString("vehiclePlate");
        vehiclePlateColor = bundle.getString("vehiclePlateColor");
        changeId = bundle.getString("id");
        etcTypeId = bundle.getString("etcTypeId");
        // Connect comes after the fields are filled because connectSuccess and everything it
        // triggers read them.
        connect(bluetoothDevice);
    }

    @Override
    public void connectSuccess(ObuAndCardInfo obuAndCardInfo) {
        //蓝牙连接初始化成功后，需要获取发卡状态
        getIssueState(obuHandle, etcOrderId, vehiclePlate, vehiclePlateColor, changeId, null);
        // Old observers are removed first so a repeated connection does not leave two observers
        // each starting the activation chain.
        IssueStateResLiveData.removeObservers(owner);
        IssueStateResLiveData.observe(owner, data -> {
            if(data.isSuccess()){
                zsIssueStateRes = data.getData();
                if(! ServiceManage.getInstance().getAppService().isObuTest()){
                    activation();
                }else{
                    // In OBU test mode a Bundle status of 4 reports success at once without
                    // writing the card; any other status runs the full activation.
                    if(bundle.getInt("status") == 4){
                        activationSuccess();
                    }else{
                        activation();
                    }
                }
            }else{
                postStatus(false, data.getMessage());
            }
        });
    }

    /**
     * 查询 当前 OBU 和 ETC 卡的状态信息
     * @param id 换卡 唯一id
     */
    public void queryCardObuInfo(String id) {
        Map<String, String> param = new HashMap<>();
        param.put("changeId", id);

        HttpManage.request(HttpManage.createApi(AdvApi.class).queryCardObuInfo(param), this, false,
                new HttpManage.ResultListener<ObuChangeInfoRes>() {
            @Override
            public void success(ObuChangeInfoRes result) {
                // The card number is built with the same "5401" prefix used in activationSuccess
                // and netConfirmETC, so it can be compared directly with oldEtcCard.
                String obuNo = ETCChangeCardViewModel.this.obuAndCardInfo.getObuSystemInfo().getContractSerialNo();
                String cardNo = "5401" + ETCChangeCardViewModel.this.obuAndCardInfo.getCardInfo().getCardNo();
                // If etcObuChange is null, both identity checks are skipped and neither state
                // branch matches, so the result is the "激活状态不正确" failure.
                if(result.etcObuChange != null && ! obuNo.equals(result.etcObuChange.oldObuNumber)){
                    //当前OBU不是原OBU
                    postStatus(false, "请使用原OBU激活");
                    return;
                }
                // Equality with the old card number means the old card is still inserted, so
                // activation stops before anything is written.
                if(result.etcObuChange != null && cardNo.equals(result.etcObuChange.oldEtcCard)){
                    //判断卡是 原来的卡 还是新的卡
                    postStatus(false, "请使用新的ETC卡激活");
                    return;
                }
                // State 2 starts the write sequence, state 4 is reported as already activated, and
                // any other state fails.
                if (result.etcObuChange != null && result.etcObuChange.state == 2) {
                    get0016RandNumber();
                } else if(result.etcObuChange != null && result.etcObuChange.state == 4){
                    activationSuccess();
                }else {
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

    /**
     * Builds the result map with the OBU contract serial and the prefixed card number; both values
     * are read from obuAndCardInfo.
     */
    public void activationSuccess(){
        Map<String, String> tem = new HashMap<>();
        tem.put("obuNo", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        tem.put("cardNo", "5401" + obuAndCardInfo.getCardInfo().getCardNo());
        postStatus(true, "激活成功", tem);
    }

    public void get0016RandNumber() {
        // Removing earlier observers keeps a second activation run from also triggering the
        // command request of a previous run.
        obuBleViewModel.randNumberForm0016.removeObservers(owner);
        // LiveData hands a new observer its latest value when it registers, so a random number
        // already posted before this run is held here and ignored.
        final Event<String> previous = obuBleViewModel.randNumberForm0016.getValue();
        obuBleViewModel.randNumberForm0016.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previous) {
                    return;
                }
                String randomNumber = stringEvent.peekContent();
                netgetWrite0016Cmd(randomNumber);
                LogUtil.writeLog("获取 ETC 0016 随机数信息" + randomNumber);
            }
        });
        LogUtil.writeLog("获取 ETC 0016 随机数信息");
        // The request is sent only after the observer is registered, so the value captured as
        // previous is the one from before this request.
        obuBleViewModel.get0016RandNumber();
    }

    public void netgetWrite0016Cmd(String randomNumber) {
        Map<String, String> map = new HashMap<String, String>();
        // The physical card number is always sent as this fixed value, and the version number is
        // turned into text by concatenation.
        String peyCardNo = "FFFFFFFF";
        String version = obuAndCardInfo.getCardInfo().getVersionNo() + "";
        String faceCardNum = obuAndCardInfo.getCardInfo().getCardNo();
        map.put("changeId", changeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("faceCardNum", faceCardNum);
        map.put("phyCardNum", peyCardNo);
        map.put("random", randomNumber);
        map.put("version", version);
        LogUtil.writeLog("调用/app/etcObuChange/get-write-oo16-cmd");
        HttpManage.request(HttpManage.createApi(AdvApi.class).getWrite0016CmdForChange(map), this, false,
                new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                // 拼接结果指令与MAC
                String sum = result.get("respInstructions") + result.get("respMac");
                // If either key is missing from the response, Java string concatenation puts the
                // text "null" into the command.
                send0016Code(sum);
            }

            @Override
            public void error(int code, String message) {
                postStatus(false, message);
            }
        });
    }

    public void send0016Code(String code) {
        // Outside OBU test mode the server command is not written to the card here, and the flow
        // moves straight on to the 0015 random number.
        if(! ServiceManage.getInstance().getAppService().isObuTest()){
            get0015RandNumber();
        }else{
            obuBleViewModel.write0016Result.removeObservers(owner);
            // The check compares object references, so only an Event object posted after
            // registration passes, even if its content equals the old one.
            final Event<Boolean> previous = obuBleViewModel.write0016Result.getValue();
            obuBleViewModel.write0016Result.observe(owner, new Observer<Event<Boolean>>() {
                @Override
                public void onChanged(Event<Boolean> booleanEvent) {
                    if (booleanEvent == previous) {
                        return;
                    }
                    if (booleanEvent.peekContent()) {
                        get0015RandNumber();
                        LogUtil.writeLog("写入0016成功");
                    } else {
                        postStatus(false, "写入ETC卡0016失败");
                    }

                }
            });
            // The write is started after the observer is in place so its result cannot arrive
            // unobserved.
            obuBleViewModel.send0016Code(code);
        }
    }

    public void get0015RandNumber() {
        obuBleViewModel.randNumberForm0015.removeObservers(owner);
        final Event<String> previous = obuBleViewModel.randNumberForm0015.getValue();
        obuBleViewModel.randNumberForm0015.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previous) {
                    return;
                }
                String randomNumber = stringEvent.peekContent();
                LogUtil.writeLog("获取ETC 0015 随机数信息" + randomNumber);
                netgetWrite0015Cmd(randomNumber);
            }
        });
        LogUtil.writeLog("获取ETC 0015 随机数信息");
        obuBleViewModel.get0015RandNumber();
    }

    public void netgetWrite0015Cmd(String randomNumber) {
        Map<String, String> map = new HashMap<String, String>();
        // The parameters match netgetWrite0016Cmd field for field; only the endpoint and the next
        // step differ.
        String peyCardNo = "FFFFFFFF";
        String version = obuAndCardInfo.getCardInfo().getVersionNo() + "";
        String faceCardNum = obuAndCardInfo.getCardInfo().getCardNo();
        map.put("changeId", changeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("faceCardNum", faceCardNum);
        map.put("phyCardNum", peyCardNo);
        map.put("random", randomNumber);
        map.put("version", version);
        LogUtil.writeLog("调用/app/etcObuChange/get-write-oo15-cmd" + " 参数：" + map.toString());
        HttpManage.request(HttpManage.createApi(AdvApi.class).getWrite0015CmdForChange(map), this, false,
                new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                // 拼接结果指令与MAC
                String sum = result.get("respInstructions") + result.get("respMac");
                // The concatenated instruction and MAC are handed on as one string, and the same
                // "null" text appears if a key is missing.
                send0015Code(sum);
            }

            @Override
            public void error(int code, String message) {
                postStatus(false, message);
            }
        });
    }

    public void send0015Code(String code) {
        // As with 0016, outside OBU test mode no write is done here and the server confirmation is
        // called directly.
        if(! ServiceManage.getInstance().getAppService().isObuTest()) {

            netConfirmETC();
        }else {
            obuBleViewModel.write0015Result.removeObservers(owner);
            final Event<Boolean> previous = obuBleViewModel.write0015Result.getValue();
            obuBleViewModel.write0015Result.observe(owner, new Observer<Event<Boolean>>() {
                @Override
                public void onChanged(Event<Boolean> booleanEvent) {
                    if (booleanEvent == previous) {
                        return;
                    }
                    if (booleanEvent.peekContent()) {
                        netConfirmETC();
                        LogUtil.writeLog("写入0015指令成功");
                    } else {
                        postStatus(false, "写入ETC卡0015失败");
                    }
                }
            });
            LogUtil.writeLog("写入0015指令");
            obuBleViewModel.send0015Code(code);
        }
    }

    public void netConfirmETC() {
        String cardNo = obuAndCardInfo.getCardInfo().getCardNo();
        Map<String, String> map = new HashMap<>();
        map.put("changeId", changeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        // The same order number is sent as both orderNo and cardOrderNo.
        map.put("cardOrderNo", zsIssueStateRes.getOrderNo());
        map.put("faceCardNum", cardNo);
        map.put("etcNo", "5401" + cardNo);
        Flowable<ResponseData<Map<String, String>>> flowable = HttpManage.createApi(AdvApi.class).confirmEtcForChange(map);
        LogUtil.writeLog("调用/app/etcObuChange/confirm-card" + "   参数:" + map.toString());
        HttpManage.request(flowable, this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> as) {
                // The local issue state is marked as written before success is reported, so later
                // readers of zsIssueStateRes see the completed write state.
                zsIssueStateRes.setWriteCardState(WRITE_CARD_STATUS_SUCCESS);
                activationSuccess();
            }

            @Override
            public void error(int code, String message) {
                postStatus(false, message);
            }
        });
    }
}
