/*
 * Drives a truck ETC activation over a Bluetooth OBU. It takes order and plate data from the
 * Bundle, connects, and fetches the issue state. When OBU testing is off, it goes straight to the
 * card confirmation request. Otherwise it runs one async chain: vehicle random number, server
 * write-vehicle command, Bluetooth write, then the same for system info, OBU confirmation, card
 * files 0016 and 0015, and card confirmation. Each Bluetooth step first registers an observer on a
 * LiveData of obuBleViewModel and only then triggers the device. Any failed step ends the chain
 * with postStatus(false, message).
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
import com.zalvarex.module.advance.util.BytesConvertUtil;
import com.zalvarex.module.advance.viewmodel.ZSOBUViewModel;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class ETCTruckActvationViewModel extends ETCOperationViewModel {
    /**
     * Kept from startOperation because connectSuccess later reads the "status" int from it in test
     * mode.
     */
    Bundle bundle;

    /**
     * ETC 卡 写入成功状态
     */
    public static final int WRITE_CARD_STATUS_SUCCESS = 3;

    /**
     * OBU 写入成功状态
     */
    public static final int WRITE_OBU_STATUS_SUCCESS = 3;

    /**
     * Replaced on each successful issue-state delivery. Its orderNo and obuOrderId feed every
     * request, and its write states pick the branch in activation().
     */
    ZsIssueStateRes zsIssueStateRes;
    String etcOrderId;
    String vehiclePlate;
    String vehiclePlateColor;
    /**
     * Set to a fixed value in startOperation, not read from the Bundle. It is sent only by
     * netGetWriteVehicle and the non-test branch of netConfirmETC.
     */
    String etcTypeId;

    @Override
    public void startOperation(DiscoveredBluetoothDevice device, Bundle bundle) {
        // All order fields are stored before connect(device), so the callbacks that follow a
        // connection can read them.
        this.bundle = bundle;
        etcOrderId = bundle.getString("etcOrderId");
        vehiclePlate = bundle.getString("vehiclePlate");
        vehiclePlateColor = bundle.getString("vehiclePlateColor");

        etcTypeId = "54013";

        connect(device);
    }

    @Override
    public void connectSuccess(ObuAndCardInfo obuAndCardInfo) {
        // The request goes out before the observer is attached. The result is handled through
        // IssueStateResLiveData rather than a return value.
        getIssueState(obuHandle, etcOrderId, vehiclePlate, vehiclePlateColor);
        // Each call replaces the observer on owner, and every delivery of an issue state restarts
        // the activation chain.
        IssueStateResLiveData.removeObservers(owner);
        IssueStateResLiveData.observe(owner, it -> {
            // A failed issue-state response stops the activation here, and zsIssueStateRes keeps
            // its previous value.
            if (!it.isSuccess()) {
                postStatus(false, it.getMessage());
                return;
            }

            zsIssueStateRes = it.getData();

            // Outside test mode the stored write states are not checked, because activation() then
            // goes straight to netConfirmETC. In test mode, a Bundle status of 4 skips every write
            // and reports success at once.
            if (!ServiceManage.getInstance().getAppService().isObuTest()) {
                activation();

            } else {
                if (bundle.getInt("status") == 4) {
                    //全部已写入
                    activationSuccess();

                } else {
                    //激活发行
                    activation();
                }
            }
        });
    }

    /**
     * 激活发行
     */
    public void activation() {
        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
            //确认发行
            netConfirmETC();
            return;
        }

        // The stored states choose where the chain starts. Example: writeObuState 3 and
        // writeCardState 1 skips the vehicle, system and OBU-confirm steps and starts at
        // get0016RandNumber. Both states at 3 reports success without touching the device.
        if (zsIssueStateRes.getWriteObuState() != WRITE_OBU_STATUS_SUCCESS) {
            //没有写入OBU
            randNumberFormVehicle();

        } else {
            if (zsIssueStateRes.getWriteCardState() != WRITE_CARD_STATUS_SUCCESS) {
                //没有写入ETC
                get0016RandNumber();
            } else {
                //写入成功
                activationSuccess();
            }
        }
    }

    /**
     * 激活成功，返回OBU号和卡号
     */
    public void activationSuccess() {
        Map<String, String> resMap = new HashMap<>();
        // Both values come from obuAndCardInfo as read at connection, not from the server
        // responses.
        resMap.put("obuNo", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        // The card number gets the "5401" prefix, so card "1234" is reported as "54011234".
        // netConfirmETC sends the same etcNo form.
        resMap.put("cardNo", "5401" + obuAndCardInfo.getCardInfo().getCardNo());

        postStatus(true, "激活成功", resMap);
    }

    /**
     * 获取车辆信息随机数
     */
    public void randNumberFormVehicle() {
        // Old observers are dropped first so that a restarted chain does not run this step twice
        // for one result.
        obuBleViewModel.randNumberFormVehicle.removeObservers(owner);
        // LiveData hands its current value to a new observer. The held Event is captured so that
        // replay can be recognised; only a different Event object continues the chain.
        final Event<String> previous = obuBleViewModel.randNumberFormVehicle.getValue();
        obuBleViewModel.randNumberFormVehicle.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previous) {
                    return;
                }
                String result = stringEvent.peekContent();
                LogUtil.writeLog("获取 车辆信息 随机数信息，返回数据" + result);
                netGetWriteVehicle(result);
            }
        });

        LogUtil.writeLog("获取 车辆信息 随机数信息");
        // The device is triggered only after the observer is in place, so its answer cannot arrive
        // unobserved.
        obuBleViewModel.getVehicleInfoRandNumber();
    }

    /**
     * 网络获取车辆信息，指令
     * @param randNumber
     */
    public void netGetWriteVehicle(String randNumber) {
        Map<String, String> params = new HashMap<>();
        String contractType = obuAndCardInfo.getObuSystemInfo().getProtocolType();//协议类型
        String contractVersion = obuAndCardInfo.getObuSystemInfo().getIndustryDefine();

        // The hex protocol type and industry define are turned into decimal strings through
        // BytesConvertUtil before sending. netGetWriteSys does the same conversion.
        contractType = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(contractType), 1) + "";
        contractVersion = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(contractVersion), 1) + "";

        params.put("etcTypeId", etcTypeId);//ETC类型 ID
        params.put("bussType", ZSOBUViewModel.getBussType(obuHandle));//业务类型
        params.put("contractType", contractType);//协议类型
        params.put("contractVersion", contractVersion);
        params.put("etcOrderId", etcOrderId);//ETC 订单ID
        // The OBU id is always sent as the fixed "FFFFFFFF", not a value read from the device.
        params.put("obuId", "FFFFFFFF");//默认 FFFFFFFF
        params.put("obuOrderId", zsIssueStateRes.obuOrderId);//OBU 订单 ID
        params.put("orderNo", zsIssueStateRes.getOrderNo());//订单号
        params.put("random", randNumber);//随机数
        // The contract serial number from the OBU system info identifies the device to the server.
        params.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());

        LogUtil.writeLog("调用接口/truck/truck-etc-order/get-write-vehicle-cmd  参数:" + params.toString());
        Flowable<ResponseData<Map<String, String>>> flowable = HttpManage.createApi(AdvApi.class).getZsTruckWriteVehicleCmd(params);
        HttpManage.request(flowable, this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                // The command sent to the device is the instruction followed directly by its MAC.
                // A missing key is concatenated as the text "null" by Java string concatenation.
                String instructions = result.get("respInstructions") + result.get("respMac");
                writeVehicle(instructions);
            }

            @Override
            public void error(int code, String msg) {
                postStatus(false, msg);
            }
        });
    }

    /**
     * 蓝牙发送车辆写入指令
     *
     * @param code
     */
    public void writeVehicle(String code) {
        // No removeObservers here; this observer removes itself after the first new result instead.
        final Event<Boolean> previous = obuBleViewModel.writeVehicleInfoResult.getValue();
        obuBleViewModel.writeVehicleInfoResult.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> result) {
                if (result == previous) {
                    return;
                }
                // A true result moves on to the system-info random number; false ends the chain
                // with a failure status.
                if (result.peekContent()) {
                    //写入成功
                    getSystemInfoRandNumber();
                    LogUtil.writeLog("写入车辆信息指令成功");
                } else {
                    postStatus(false, "写入车辆信息失败");
                }

                obuBleViewModel.writeVehicleInfoResult.removeObserver(this);
            }
        });

        LogUtil.writeLog("写入车辆信息指令" + code);
        obuBleViewModel.sendVehicleInfoCode(code);
    }

    /**
     * 蓝牙获取系统信息随机数
     */
    public void getSystemInfoRandNumber() {
        // Same replay guard as in randNumberFormVehicle: stale observers are removed and the
        // current Event is ignored.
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
                //后台获取指令
                netGetWriteSys(result);
            }
        });
        LogUtil.writeLog("获取 系统信息 随机数信息");
        obuBleViewModel.getSystemInfoRandNumber();
    }

    /**
     * 网络获取系统信息，写入指令
     * @param number
     */
    public void netGetWriteSys(String number) {
        Map<String, String> params = new HashMap<>();
        String contractType = obuAndCardInfo.getObuSystemInfo().getProtocolType();//协议类型
        String contractVersion = obuAndCardInfo.getObuSystemInfo().getIndustryDefine();

        // The same conversion as in netGetWriteVehicle. The parameters match that request except
        // that etcTypeId is not sent.
        contractType = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(contractType), 1) + "";
        contractVersion = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(contractVersion), 1) + "";
        params.put("bussType", ZSOBUViewModel.getBussType(obuHandle));//业务类型
        params.put("contractType", contractType);//协议类型
        params.put("contractVersion", contractVersion);
        params.put("etcOrderId", etcOrderId);//ETC 订单ID
        params.put("obuId", "FFFFFFFF");//默认 FFFFFFFF
        params.put("obuOrderId", zsIssueStateRes.obuOrderId);//OBU 订单 ID
        params.put("orderNo", zsIssueStateRes.getOrderNo());//订单号
        params.put("random", number);//随机数
        params.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());

        LogUtil.writeLog("调用接口/truck/truck-etc-order/get-write-sys-cmd 参数:" + params.toString());
        Flowable<ResponseData<Map<String, String>>> flowable = HttpManage.createApi(AdvApi.class).getWriteSysCmd(params);
        HttpManage.request(flowable, this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                String instructions = result.get("respInstructions") + result.get("respMac");
                // On success the instruction plus MAC is written to the OBU; a server error ends
                // the chain with its message.
                sendSystemInfoCode(instructions);
            }

            @Override
            public void error(int code, String msg) {
                postStatus(false, msg);
            }
        });
    }

    /**
     * 发送 系统信息 指令
     *
     * @param code
     */
    public void sendSystemInfoCode(String code) {
        // This step removes all earlier observers before registering, unlike writeVehicle, whose
        // observer removes only itself.
        obuBleViewModel.writeSystemInfoResult.removeObservers(owner);
        final Event<Boolean> previous = obuBleViewModel.writeSystemInfoResult.getValue();
        obuBleViewModel.writeSystemInfoResult.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> result) {
                if (result == previous) {
                    return;
                }
                // Only a true write result goes on to confirm the OBU with the server.
                if (result.peekContent()) {
                    //确认OBU写入状态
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

    /**
     * 网络确认OBU写入
     */
    public void netConfirmObu() {
        // No random number or device command is involved here: the server is told the OBU write
        // finished for this order and serial number.
        Map<String, String> params = new HashMap<>();
        params.put("bussType", ZSOBUViewModel.getBussType(obuHandle));//业务类型
        params.put("etcOrderId", etcOrderId);//ETC 订单ID
        params.put("obuOrderId", zsIssueStateRes.obuOrderId);//OBU 订单 ID
        params.put("orderNo", zsIssueStateRes.getOrderNo());//订单号
        params.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());

        LogUtil.writeLog("写入OBU确认，调用/truck/truck-etc-order/confirm-obu " + " 参数:" + params.toString());
        Flowable<ResponseData<Map<String, String>>> flowable = HttpManage.createApi(AdvApi.class).zsTruckConfirmObu(params);
        HttpManage.request(flowable, this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                // The cached state is marked as written, so a later activation() on the same state
                // skips the OBU steps. Card writing then begins with file 0016.
                zsIssueStateRes.setWriteObuState(WRITE_OBU_STATUS_SUCCESS);
                get0016RandNumber();
            }

            @Override
            public void error(int code, String msg) {
                postStatus(false, msg);
            }
        });
    }

    /**
     * 获取 0016 随机数
     */
    public void get0016RandNumber() {
        // Same replay guard and observer replacement as in the other random-number steps.
        obuBleViewModel.randNumberForm0016.removeObservers(owner);
        final Event<String> previous = obuBleViewModel.randNumberForm0016.getValue();
        obuBleViewModel.randNumberForm0016.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previous) {
                    return;
                }
                String result = stringEvent.peekContent();
                // The random number goes to the server, which returns the signed 0016 write
                // command.
                netgetWrite0016Cmd(result);

                LogUtil.writeLog("获取 ETC 0016 随机数信息" + result);
            }
        });

        LogUtil.writeLog("获取 ETC 0016 随机数信息");
        obuBleViewModel.get0016RandNumber();
    }

    /**
     * 网络获取 0016 指令
     * @param number
     */
    public void netgetWrite0016Cmd(String number) {
        Map<String, String> params = new HashMap<>();
        // The card number read at connection becomes faceCardNum. The version number is turned
        // into text by string concatenation.
        String faceCardNum = obuAndCardInfo.getCardInfo().getCardNo();
        String versionNo = obuAndCardInfo.getCardInfo().getVersionNo() + "";
        params.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        params.put("etcOrderId", etcOrderId);
        params.put("orderNo", zsIssueStateRes.getOrderNo());
        params.put("faceCardNum", faceCardNum);
        // The physical card number is always sent as the fixed "FFFFFFFF".
        params.put("phyCardNum", "FFFFFFFF");
        params.put("random", number);
        params.put("version", versionNo);

        LogUtil.writeLog("调用/truck/truck-etc-order/get-write-oo16-cmd");
        Flowable<ResponseData<Map<String, String>>> flowable = HttpManage.createApi(AdvApi.class).getWrite0016Cmd(params);
        HttpManage.request(flowable, this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                // As with the OBU commands, the device receives the instruction followed by its
                // MAC.
                String instructions = result.get("respInstructions") + result.get("respMac");
                send0016Code(instructions);
            }

            @Override
            public void error(int code, String msg) {
                postStatus(false, msg);
            }
        });
    }

    /**
     * 发送0016指令，成功后获取0015随机数
     */
    public void send0016Code(String code) {
        // Stale observers are removed so that only this send's result can start the 0015 step.
        obuBleViewModel.write0016Result.removeObservers(owner);
        final Event<Boolean> previous = obuBleViewModel.write0016Result.getValue();
        obuBleViewModel.write0016Result.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> result) {
                if (result == previous) {
                    return;
                }
                // Only a successful 0016 write continues; the 0015 file is written strictly after
                // 0016.
                if (result.peekContent()) {
                    //获取0015随机数
                    get0015RandNumber();
                    LogUtil.writeLog("写入0016成功");
                } else {
                    //写入失败
                    postStatus(false, "写入ETC卡0016失败");
                }
            }
        });

        obuBleViewModel.send0016Code(code);
    }

    /**
     * 获取 0015 随机数
     */
    public void get0015RandNumber() {
        // Same replay guard as for 0016, now on the 0015 random-number LiveData.
        obuBleViewModel.randNumberForm0015.removeObservers(owner);
        final Event<String> previous = obuBleViewModel.randNumberForm0015.getValue();
        obuBleViewModel.randNumberForm0015.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previous) {
                    return;
                }
                String result = stringEvent.peekContent();
                LogUtil.writeLog("获取ETC 0015 随机数信息" + result);
                netgetWrite0015Cmd(result);
            }
        });

        LogUtil.writeLog("获取ETC 0015 随机数信息");
        obuBleViewModel.get0015RandNumber();
    }

    /**
     * 获取 0015 随机数 写入指令
     * @param number
     */
    public void netgetWrite0015Cmd(String number) {
        // Built the same way as the 0016 request; only the API method called differs.
        Map<String, String> params = new HashMap<>();
        String faceCardNum = obuAndCardInfo.getCardInfo().getCardNo();
        String versionNo = obuAndCardInfo.getCardInfo().getVersionNo() + "";
        params.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        params.put("etcOrderId", etcOrderId);
        params.put("orderNo", zsIssueStateRes.getOrderNo());
        params.put("faceCardNum", faceCardNum);
        params.put("phyCardNum", "FFFFFFFF");
        params.put("random", number);
        params.put("version", versionNo);

        LogUtil.writeLog("调用/truck/truck-etc-order/get-write-oo15-cmd 参数：" + params.toString());
        Flowable<ResponseData<Map<String, String>>> flowable = HttpManage.createApi(AdvApi.class).getWrite0015Cmd(params);
        HttpManage.request(flowable, this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                String instructions = result.get("respInstructions") + result.get("respMac");
                send0015Code(instructions);
            }

            @Override
            public void error(int code, String msg) {
                postStatus(false, msg);
            }
        });
    }

    /**
     * 发送0015指令
     */
    public void send0015Code(String code) {
        // Observers are replaced here too, so repeated calls never stack handlers on
        // write0015Result.
        obuBleViewModel.write0015Result.removeObservers(owner);
        final Event<Boolean> previous = obuBleViewModel.write0015Result.getValue();
        obuBleViewModel.write0015Result.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> result) {
                if (result == previous) {
                    return;
                }
                // A successful 0015 write is the last device step; only the server card
                // confirmation remains.
                if (result.peekContent()) {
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

    /**
     * 确认 ETC卡 写入成功
     */
    public void netConfirmETC() {
        // This card number goes into faceCardNum and etcNo by default. The non-test branch
        // overwrites both keys.
        String cardId = obuAndCardInfo.getCardInfo().getCardNo();
        Map<String, String> params = new HashMap<>();
        params.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        params.put("etcOrderId", etcOrderId);
        params.put("obuOrderId", zsIssueStateRes.obuOrderId);
        params.put("orderNo", zsIssueStateRes.getOrderNo());
        // cardOrderNo reuses the order number from the issue state rather than a separate card
        // order id.
        params.put("cardOrderNo", zsIssueStateRes.getOrderNo());
        params.put("faceCardNum", cardId);
        params.put("etcNo", "5401" + cardId);

        Flowable<ResponseData<Map<String, String>>> flowable = null;

        // This branch is reached when OBU testing is off, either directly from activation() or
        // after a 0015 write.
        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
            Random rand = new Random();
            String fc = "";
            // Sixteen random decimal digits are appended one at a time, giving text like
            // "0392817465019283". It can start with zero and is never parsed as a number.
            for (int i = 0; i < 16; i++) {
                fc += rand.nextInt(10);
            }

            String contractType = obuAndCardInfo.getObuSystemInfo().getProtocolType();
            contractType = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(contractType), 1) + "";

            //模拟激活，使用随机生成的卡号
            params.put("obuId", zsIssueStateRes.obuOrderId);
            params.put("contractType", contractType);
            params.put("faceCardNum", fc);
            params.put("etcNo", "5401" + fc);
            params.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
            params.put("etcTypeId", etcTypeId);
            // The map values are passed one by one, so the argument order must match the parameter
            // order of zsTruckMockConfirmEtc. A missing key is passed as null.
            flowable = HttpManage.createApi(AdvApi.class).zsTruckMockConfirmEtc(params.get("etcTypeId"), params.get("etcOrderId"), params.get("etcNo"), params.get("orderNo"), params.get("serialNumber"), params.get("faceCardNum"), params.get("cardOrderNo"), params.get("contractType"), params.get("obuId"), params.get("bussType"), params.get("obuOrderId"));

            LogUtil.writeLog("调用/truck/truck-etc-order/test-mock-active 参数:" + params.toString());

        } else {
            // The test-mode confirmation sends the whole map with the card's real number and
            // "5401" etcNo.
            flowable = HttpManage.createApi(AdvApi.class).zsTruckConfirmEtc(params);
            LogUtil.writeLog("调用/truck/truck-etc-order/confirm-card" + "   参数:" + params.toString());
        }

        HttpManage.request(flowable, this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> result) {
                // The card is marked as written in the cached state before success is posted, so a
                // repeated activation() on it reports success at once.
                zsIssueStateRes.setWriteCardState(WRITE_CARD_STATUS_SUCCESS);

                //激活成功
                activationSuccess();
            }

            @Override
            public void error(int code, String msg) {
                postStatus(false, msg);
            }
        });
    }
}
