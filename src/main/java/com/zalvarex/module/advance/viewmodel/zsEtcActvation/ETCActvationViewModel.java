/*
 * Runs ETC activation over a Bluetooth OBU link as a chain of steps. In each device step,
 * obuBleViewModel is asked for a random value or a write, and the result arrives through LiveData.
 * In each server step, AdvApi turns that random value into a command for the device. After
 * connecting, connectSuccess fetches the issue state, and activation uses its OBU and card write
 * states to start at the vehicle-info step, start at the card 0016 step, or finish at once. The
 * full chain runs vehicle info, OBU system info, OBU confirm, card 0016, card 0015 and then ETC
 * confirm, and any failure ends it through postStatus(false, ...). All steps share the issue
 * state, the order and plate fields set in startOperation, and the inherited device info, handle,
 * owner and obuBleViewModel.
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

/**
 * Supplies startOperation and connectSuccess to ETCOperationViewModel; startOperation has to run
 * first, because every later request reads the fields it fills.
 */
public class ETCActvationViewModel extends ETCOperationViewModel {
    String vehiclePlate;
    String vehiclePlateColor;
    String etcOrderId;
    String etcTypeId;
    Bundle bundle;
    /**
     * Holds the issue state from the server and stays null until connectSuccess gets a successful
     * response. activation and every request builder dereference it, and netConfirmObu and
     * netConfirmETC update its write states locally.
     */
    ZsIssueStateRes zsIssueStateRes;
    /**
     * Write states are compared against this value: any state other than 3 sends activation into
     * the matching write steps.
     */
    public static final int WRITE_CARD_STATUS_SUCCESS = 3;
    public static final int WRITE_OBU_STATUS_SUCCESS = 3;
    @Override
    public void startOperation(DiscoveredBluetoothDevice target,Bundle bundle) {
        this.bundle = bundle;
        // Set to a fixed type id rather than read from the bundle; it is sent with the
        // vehicle-info request and the mock confirm.
        this.etcTypeId = "54014";
        // Bundle.getString returns null for a missing key, and that null is then put as-is into
        // every request map that uses these fields.
        this.etcOrderId = bundle.getString("etcOrderId");
        this.vehiclePlate = bundle.getString("vehiclePlate");
        this.vehiclePlateColor = bundle.getString("vehiclePlateColor");
        // The fields are filled before connecting because every step after the connection reads
        // them.
        connect(target);
    }

    @Override
    public void connectSuccess(ObuAndCardInfo obuAndCardInfo) {
        //获取激活状态
        getIssueState(obuHandle, etcOrderId, vehiclePlate, vehiclePlateColor);
        // Earlier observers are removed first so that only one handler reacts to each issue-state
        // value, even when this method runs again on a repeated connection.
        IssueStateResLiveData.removeObservers(owner);
        IssueStateResLiveData.observe(
                owner,
                data -> {
                    if (!data.isSuccess()) {
                        postStatus(false, data.getMessage());
                    } else {
                        zsIssueStateRes = data.getData();
                        // Outside test mode activation is entered directly. In test mode, a bundle
                        // status of 4 posts success without any writes, and any other status runs
                        // activation.
                        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
                            activation();
                        } else {
                            if (bundle.getInt("status") == 4) {
                                activationSuccess();
                            } else {
                                activation();
                            }

                        }
                    }
                }
        );
    }

    //激活：按写入状态继续写OBU、写卡或直接完成
    public void activation() {

        // Outside test mode nothing is written to the device and the flow goes straight to
        // netConfirmETC. In test mode the write states pick the entry point: for example, an OBU
        // state of 3 with a card state of 1 skips the OBU steps and starts at the 0016 card step.
        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
            netConfirmETC();
        } else {
            if (zsIssueStateRes.getWriteObuState() != WRITE_OBU_STATUS_SUCCESS) {
                randNumberFormVehicle();
            } else if (zsIssueStateRes.getWriteCardState() != WRITE_CARD_STATUS_SUCCESS) {
                get0016RandNumber();
            } else {
                activationSuccess();
            }
        }

    }


    /**
     * Every successful path ends here. The reported card number is the card's number with 5401 in
     * front, so card X is posted as 5401X, and obuNo is the OBU contract serial number.
     */
    public void activationSuccess() {
        Map<String, String> map = new HashMap<>();
        map.put("obuNo", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        map.put("cardNo", "5401" + obuAndCardInfo.getCardInfo().getCardNo());
        postStatus(true, "激活成功", map);
    }


    public void randNumberFormVehicle() {
        // Earlier observers are dropped so that rerunning this step cannot call netGetWriteVehicle
        // twice for one random value.
        obuBleViewModel.randNumberFormVehicle.removeObservers(owner);
        // LiveData replays its current value to a new observer. Capturing it here and comparing by
        // reference in onChanged makes the chain ignore that replay and move on only when the
        // device sends a new answer.
        final Event<String> previous = obuBleViewModel.randNumberFormVehicle.getValue();
        obuBleViewModel.randNumberFormVehicle.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previous) {
                    return;
                }
                String random = stringEvent.peekContent();
                LogUtil.writeLog("获取 车辆信息 随机数信息，返回数据" + random);
                netGetWriteVehicle(random);
            }
        });
        LogUtil.writeLog("获取 车辆信息 随机数信息");
        // The request is sent only after the observer is attached, so the device's answer cannot
        // arrive unobserved.
        obuBleViewModel.getVehicleInfoRandNumber();
    }

    //获取激活流程 车辆信息
    public void netGetWriteVehicle(String random) {
        Map<String, String> map = new HashMap<>();
        String hexContractType = obuAndCardInfo.getObuSystemInfo().getProtocolType();
        String hexContractVersion = obuAndCardInfo.getObuSystemInfo().getIndustryDefine();
        // The protocol type and industry-define hex strings each go through hexToBin and then
        // bytesToInt with 1, and the resulting number is sent as decimal text.
        String contractType = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(hexContractType), 1) + "";
        String contractVersion = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(hexContractVersion), 1) + "";

        map.put("etcTypeId", etcTypeId);
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("contractType", contractType);
        map.put("contractVersion", contractVersion);
        map.put("etcOrderId", etcOrderId);
        // The OBU id is sent as a fixed value here; the real serial goes in serialNumber.
        map.put("obuId", "FFFFFFFF");
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("random", random);
        map.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        LogUtil.writeLog("调用接口/zsjj/etc/get-write-vehicle-cmd  参数:" + map.toString());
        HttpManage.request(
                HttpManage.createApi(AdvApi.class).getWriteVehicleCmd(map), this, false, new HttpManage.ResultListener<Map<String, String>>() {
                    @Override
                    public void success(Map<String, String> data) {
                        // The command for the OBU is the instruction text followed directly by the
                        // MAC. If either key is absent, Java string concatenation inserts the text
                        // null.
                        String result = data.get("respInstructions") + data.get("respMac");
                        writeVehicle(result);
                    }

                    @Override
                    public void error(int code, String msg) {
                        // A request error stops the chain, and no later step runs.
                        postStatus(false, msg);
                    }
                }
        );
    }

    //写入车辆
    public void writeVehicle(String code) {
        // This observer is not cleared before it is added. Instead it removes itself after the
        // first new result, so a later write result cannot start the system-info step again.
        final Event<Boolean> previous = obuBleViewModel.writeVehicleInfoResult.getValue();
        obuBleViewModel.writeVehicleInfoResult.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> booleanEvent) {
                if (booleanEvent == previous) {
                    return;
                }
                boolean isSuccess = booleanEvent.peekContent();
                if (isSuccess) {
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


    //获取写入流程 OBU 系统信息指令
    public void getSystemInfoRandNumber() {
        // Follows the same clear, capture, observe, trigger order as randNumberFormVehicle, and
        // the new random value leads on to netGetWriteSys.
        obuBleViewModel.randNumberFormSystem.removeObservers(owner);
        final Event<String> previous = obuBleViewModel.randNumberFormSystem.getValue();
        obuBleViewModel.randNumberFormSystem.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previous) {
                    return;
                }
                String random = stringEvent.peekContent();
                LogUtil.writeLog("获取 系统信息 随机数信息，返回:" + random);
                netGetWriteSys(random);

            }
        });
        LogUtil.writeLog("获取 系统信息 随机数信息");
        obuBleViewModel.getSystemInfoRandNumber();
    }


    //获取写入OBU系统信息指令
    public void netGetWriteSys(String random) {
        // Sends the same parameters as netGetWriteVehicle except etcTypeId, and posts them to the
        // system-info command endpoint.
        Map<String, String> map = new HashMap<>();
        String hexContractType = obuAndCardInfo.getObuSystemInfo().getProtocolType();
        String hexContractVersion = obuAndCardInfo.getObuSystemInfo().getIndustryDefine();
        String contractType = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(hexContractType), 1) + "";
        String contractVersion = BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(hexContractVersion), 1) + "";
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("contractType", contractType);
        map.put("contractVersion", contractVersion);
        map.put("etcOrderId", etcOrderId);
        map.put("obuId", "FFFFFFFF");
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("random", random);
        map.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        LogUtil.writeLog("调用接口/truck/truck-etc-order/get-write-sys-cmd 参数:" + map.toString());
        HttpManage.request(
                HttpManage.createApi(AdvApi.class).getWriteSysCmd(map), this, false,
                new HttpManage.ResultListener<Map<String, String>>() {
                    @Override
                    public void success(Map<String, String> data) {
                        // Builds the command the same way as the vehicle step, instruction
                        // followed by MAC.
                        String result = data.get("respInstructions") + data.get("respMac");
                        sendSystemInfoCode(result);
                    }

                    @Override
                    public void error(int code, String msg) {
                        postStatus(false, msg);
                    }
                });
    }


    //写入系统信息指令
    public void sendSystemInfoCode(String code) {
        // Clears earlier observers so one write result confirms the OBU only once. On success the
        // OBU write is confirmed with the server before any card step starts.
        obuBleViewModel.writeSystemInfoResult.removeObservers(owner);
        final Event<Boolean> previous = obuBleViewModel.writeSystemInfoResult.getValue();
        obuBleViewModel.writeSystemInfoResult.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> booleanEvent) {
                if (booleanEvent == previous) {
                    return;
                }
                boolean isSuccess = booleanEvent.peekContent();
                if (isSuccess) {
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


    //写入OBU确认
    public void netConfirmObu() {
        // The OBU confirm needs only the order identifiers and the OBU serial number, with no
        // random value or command.
        Map<String, String> map = new HashMap<>();
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
        LogUtil.writeLog("写入OBU确认，调用/zsjj/etc/confirm-obu  参数:" + map.toString());
        HttpManage.request(
                HttpManage.createApi(AdvApi.class).zsConfirmObu(map), this, false,
                new HttpManage.ResultListener<Map<String, String>>() {
                    @Override
                    public void success(Map<String, String> data) {
                        // Marks the OBU as written in the local copy, so a later activation call
                        // in test mode starts at the card steps instead of writing the OBU again.
                        zsIssueStateRes.setWriteObuState(WRITE_OBU_STATUS_SUCCESS);
                        get0016RandNumber();
                    }

                    @Override
                    public void error(int code, String msg) {
                        postStatus(false, msg);

                    }
                });

    }


    //获取激活流程 0016指令
    public void get0016RandNumber() {
        // Entry point for the card writes, reached from netConfirmObu or directly from activation
        // when only the card is still unwritten.
        obuBleViewModel.randNumberForm0016.removeObservers(owner);
        final Event<String> previous = obuBleViewModel.randNumberForm0016.getValue();
        obuBleViewModel.randNumberForm0016.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previous) {
                    return;
                }
                String random = stringEvent.peekContent();
                netgetWrite0016Cmd(random);
                LogUtil.writeLog("获取 ETC 0016 随机数信息" + random);
            }
        });
        LogUtil.writeLog("获取 ETC 0016 随机数信息");
        obuBleViewModel.get0016RandNumber();
    }


    //获取激活流程 写0016指令
    public void netgetWrite0016Cmd(String random) {
        Map<String, String> map = new HashMap<>();

        // The card number and version come from the card info held since the connection, and the
        // physical card number is sent as a fixed value.
        String faceCardNum = obuAndCardInfo.getCardInfo().getCardNo();
        String version = obuAndCardInfo.getCardInfo().getVersionNo() + "";
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("faceCardNum", faceCardNum);
        map.put("phyCardNum", "FFFFFFFF");
        map.put("random", random);
        map.put("version", version);
        LogUtil.writeLog("调用/truck/truck-etc-order/get-write-oo16-cmd");
        HttpManage.request(HttpManage.createApi(AdvApi.class).getWrite0016Cmd(map), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                // Joins instruction and MAC into the 0016 command; a missing key becomes the text
                // null.
                String result = data.get("respInstructions") + data.get("respMac");
                send0016Code(result);
            }

            @Override
            public void error(int code, String msg) {
                postStatus(false, msg);
            }
        });
    }

    //写入0016的结果
    public void send0016Code(String code) {
        obuBleViewModel.write0016Result.removeObservers(owner);
        final Event<Boolean> previous = obuBleViewModel.write0016Result.getValue();
        obuBleViewModel.write0016Result.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> booleanEvent) {
                if (booleanEvent == previous) {
                    return;
                }
                // The 0016 write must succeed before the 0015 step is started, and a failure ends
                // the flow with its own message.
                if (booleanEvent.peekContent()) {
                    get0015RandNumber();
                    LogUtil.writeLog("写入0016成功");
                } else {
                    postStatus(false, "写入ETC卡0016失败");

                }
            }
        });
        obuBleViewModel.send0016Code(code);
    }

    //获取激活流程 0015指令
    public void get0015RandNumber() {
        // Follows the same replay-skipping observer pattern as the other device steps, here for
        // the 0015 random value.
        obuBleViewModel.randNumberForm0015.removeObservers(owner);
        final Event<String> previous = obuBleViewModel.randNumberForm0015.getValue();
        obuBleViewModel.randNumberForm0015.observe(owner, new Observer<Event<String>>() {
            @Override
            public void onChanged(Event<String> stringEvent) {
                if (stringEvent == previous) {
                    return;
                }
                String random = stringEvent.peekContent();
                LogUtil.writeLog("获取ETC 0015 随机数信息" + random);
                netgetWrite0015Cmd(random);
            }
        });
        LogUtil.writeLog("获取ETC 0015 随机数信息");
        obuBleViewModel.get0015RandNumber();
    }

    //获取激活流程 0015指令
    public void netgetWrite0015Cmd(String random) {
        // Sends the same fields as the 0016 request, but to the 0015 command endpoint with the new
        // random value.
        Map<String, String> map = new HashMap<>();

        String faceCardNum = obuAndCardInfo.getCardInfo().getCardNo();
        String version = obuAndCardInfo.getCardInfo().getVersionNo() + "";
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        map.put("faceCardNum", faceCardNum);
        map.put("phyCardNum", "FFFFFFFF");
        map.put("random", random);
        map.put("version", version);
        LogUtil.writeLog("调用/truck/truck-etc-order/get-write-oo15-cmd 参数：" + map.toString());
        HttpManage.request(HttpManage.createApi(AdvApi.class).getWrite0015Cmd(map), this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                // Joins instruction and MAC into the 0015 command, in the same order as the other
                // commands.
                String result = data.get("respInstructions") + data.get("respMac");
                send0015Code(result);
            }

            @Override
            public void error(int code, String msg) {
                postStatus(false, msg);
            }
        });
    }

    //写入0015的结果
    public void send0015Code(String code) {
        obuBleViewModel.write0015Result.removeObservers(owner);
        final Event<Boolean> previous = obuBleViewModel.write0015Result.getValue();
        obuBleViewModel.write0015Result.observe(owner, new Observer<Event<Boolean>>() {
            @Override
            public void onChanged(Event<Boolean> booleanEvent) {
                if (booleanEvent == previous) {
                    return;
                }
                if (booleanEvent.peekContent()) {

                    // The ETC is confirmed only after both card writes have succeeded.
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


    //确认ETC
    public void netConfirmETC() {
        // This base map serves the confirm-card request. The non-test branch overwrites
        // faceCardNum and etcNo and adds the extra fields the mock endpoint takes.
        String faceCardNum = obuAndCardInfo.getCardInfo().getCardNo();
        Map<String, String> map = new HashMap<>();
        map.put("bussType", ZSOBUViewModel.getBussType(obuHandle));
        map.put("etcOrderId", etcOrderId);
        map.put("obuOrderId", zsIssueStateRes.obuOrderId);
        map.put("orderNo", zsIssueStateRes.getOrderNo());
        // cardOrderNo and orderNo both carry the issue state's order number.
        map.put("cardOrderNo", zsIssueStateRes.getOrderNo());
        map.put("faceCardNum", faceCardNum);
        map.put("etcNo", "5401" + faceCardNum);
        Flowable<ResponseData<Map<String, String>>> flowable;
        if (!ServiceManage.getInstance().getAppService().isObuTest()) {
            //非测试模式：用16位随机卡号调用模拟激活接口
            Random random = new Random();
            // Builds 16 random decimal digits, leading zeros allowed, such as 0412…; with the 5401
            // prefix, etcNo becomes 20 characters.
            String fc = "";
            for (int i = 0; i < 16; i++) {
                fc = fc + random.nextInt(10);
            }

            final String contractType = "" + BytesConvertUtil.bytesToInt(BytesConvertUtil.hexToBin(obuAndCardInfo.getObuSystemInfo().getProtocolType()), 1);
            map.put("obuId", zsIssueStateRes.obuOrderId);
            map.put("contractType", contractType);
            map.put("faceCardNum", fc);
            map.put("etcNo", "5401" + fc);
            map.put("serialNumber", obuAndCardInfo.getObuSystemInfo().getContractSerialNo());
            map.put("etcTypeId", etcTypeId);
            // The mock endpoint takes each value as a separate argument read back from the map, so
            // the random face card number and etcNo are the ones sent, not the card's own.
            flowable = HttpManage.createApi(AdvApi.class).zsMockConfirmEtc(
                    map.get("etcTypeId"), map.get("etcOrderId"), map.get("etcNo"), map.get("orderNo"), map.get("serialNumber"),
                    map.get("faceCardNum"), map.get("cardOrderNo"), map.get("contractType"), map.get("obuId"), map.get("bussType"), map.get("obuOrderId")
            );
            LogUtil.writeLog("调用/zsjj/etc/test-mock-active 参数:" + map.toString());
        } else {
            flowable = HttpManage.createApi(AdvApi.class).zsConfirmEtc(map);
            LogUtil.writeLog("调用/zsjj/etc/confirm-card   参数:" + map.toString());
        }


        // Both branches share this handler, so a mock confirm and a real confirm finish the same
        // way.
        HttpManage.request(flowable, this, false, new HttpManage.ResultListener<Map<String, String>>() {
            @Override
            public void success(Map<String, String> data) {
                // Records the card as written in the local issue state before posting success.
                zsIssueStateRes.setWriteCardState(WRITE_CARD_STATUS_SUCCESS);
                activationSuccess();
            }

            @Override
            public void error(int code, String msg) {
                // An error from either endpoint ends the activation with the server's message.
                postStatus(false, msg);
            }
        });
    }
}
