/*
 * Runs the activation of an ETC card and an OBU device as RxJava chains that mix device commands,
 * sent through the OBU manager, with HTTP calls to AdvApi. operation() reads the OBU id, the OBU
 * info and the card info, then asks the server for an issue state; the NextInterface value in that
 * response picks the entry stage. The write stages then hand off in a fixed order: ETC 0016, ETC
 * 0015, OBU vehicle, OBU system; syncVehicle is the path when nothing is to be written. Each write
 * stage enters a device file, reads a random, gets a command plus MAC from the server and sends
 * both back to the device. Values read in earlier stages are kept in instance fields for later
 * stages, and only the OBU system confirm and syncVehicle report success through postStatus.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.base.library.util.LogUtil;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.IssueStateRes;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.obu.HNAtsObuManage;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * etcOrderId, mOBUHandle, ldEtcDetals, isStopOperation, postStatus, switchStep and getObuManage
 * are not declared in this class, so they come from HNETCOperationViewModel.
 */
public class HNETCActvationViewModel extends HNETCOperationViewModel {
    /**
     * Set by operation() from the card read; every write stage and both success maps read it, so a
     * write stage called before operation() has filled it throws NullPointerException while
     * building its request.
     */
    ETCCardInfo etcCardInfo;
    /**
     * First set in operation(), then replaced in actvationOBUSys after the system info is written,
     * so that stage's confirm sends the dates read back from the device.
     */
    ObuData obuData;
    /**
     * Filled from the getOBUId result and sent as obuId by both OBU write stages.
     */
    String OBU_ID;
    /**
     * Taken from ListNo in the issue-state response and sent by all four write stages.
     */
    String listNo;
    /**
     * Filled from the server response of the OBU vehicle write and of the ETC 0016 write, and sent
     * by the OBU system and ETC 0015 writes that follow them.
     */
    String deviceListNo;

    /**
     * Uploads the front vehicle photo for the current order and returns the LiveData that
     * HttpManage.requestLD gives for the response. context is cast to Activity for PhotoUtil, so
     * any other Context throws ClassCastException.
     */
    @Override
    public MutableLiveData<IResultData<Map<String, String>>> submitPicturep(Context context, String bussType, String imgCarFront, String urlCarFront, String imgCarFrontBlock, String urlCarFrontBlock) {
        Map<String, String> map = new HashMap<>();
        // Returns null rather than a LiveData when no OBU handle is set or the order details are
        // not loaded yet, so callers must null-check the result.
        if (mOBUHandle == null) {
            return null;
        }
        if (ldEtcDetals.getValue() == null) {
            return null;
        }
        // The photo goes out twice, as its URL under carHeadUrl and picDataUrl and as Base64 of
        // the local file under picData; orderNo and etcOrderId both carry the same order id.
        map.put("carHeadUrl", urlCarFront);
        map.put("orderNo", this.etcOrderId);
        map.put("etcOrderId", this.etcOrderId);
        map.put("picDataUrl", urlCarFront);
        map.put("picData", PhotoUtil.toBase64(new File(imgCarFront), (Activity) context));
        map.put("obuOrderId", ldEtcDetals.getValue().obuOrderId);

        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).submitPicForHN(map), this, false);
    }

    /**
     * Starts an activation run. Each concatMap stage waits for the one before it, and a stage that
     * throws a ResultException skips the rest and lands in onError, which reports that message.
     * The cast to HNAtsObuManage is evaluated when operation() is called, so a manager of another
     * type throws ClassCastException to the caller instead of reaching onError.
     */
    @Override
    public void operation() {
        // An abort is checked at the top of every stage, here and in each write method, because a
        // stop can be requested while a device or network call is pending; inside a chain the
        // check throws, so the run ends in onError.
        if (isStopOperation()) {
            postStatus(false, "用户主动中断操作");
            return;
        }
        // The step is switched before any device call, so it is set even when the first read
        // fails.
        switchStep(ETCActivationStatus.Step.activation);
        ((HNAtsObuManage)getObuManage()).getOBUId().concatMap(result->{
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            // Status 0 is the only success value the device stages accept; anything else ends the
            // chain with a stage-specific message.
            if (result.status != 0) {
                throw new ResultException(-1, "获取OBUID失败");
            }
            OBU_ID=result.data;
            return getObuManage().getObuInfo();
        }).concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status != 0) {
                throw new ResultException(-1, "获取设备信息失败");
            }
            // createObuData turns the raw info into obuData, whose obuNo, type, version and
            // supplier feed the later write requests.
            obuData = getObuManage().createObuData(result.data);
            return getObuManage().getCardInformation();
        })
                .concatMap(result -> {
                    if (isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if (result.status != 0) {
                        throw new ResultException(-1, "获取设备信息失败");
                    }
                    etcCardInfo = getObuManage().createEtcCardInfo(result.data);
                    // If ldEtcDetals holds no value, the field reads below throw
                    // NullPointerException inside the mapper, and RxJava delivers it to onError.
                    EtcDetailsInfo etcDetailsInfo = ldEtcDetals.getValue();

                    Map<String, String> map = new HashMap<>();
                    map.put("etcTypeId", etcDetailsInfo.etcTypeId);
                    map.put("etcOrderId", etcDetailsInfo.etcOrderId);
                    map.put("vehiclePlate", etcDetailsInfo.plateNumber);
                    map.put("vehiclePlateColor", etcDetailsInfo.colorCode);

                    LogUtil.writeLog("请求 getObservableIssueStateForHN");
                    // This request uses the order's own etcTypeId and plate details, unlike the
                    // write stages, and its response decides where writing starts.
                    return HttpManage.createApi(AdvApi.class).getObservableIssueStateForHN(map);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<IssueStateRes>>() {
                    // subscribeOn runs the chain on a new thread and observeOn delivers these
                    // callbacks on the Android main thread, so the next stage is started from
                    // there. The Disposable is not kept, so the run is only stopped through the
                    // isStopOperation checks.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<IssueStateRes> res) {

                        if (res.isSuccess()) {
                            String vehicleState = res.data.jsonObject.get("NextInterface");
                            //（0无需激活功能  1激活ETC+OBU  2 激活ETC  3 OBU联网发圈存  4OBU发圈存 ）
                            listNo=res.data.jsonObject.get("ListNo");
                            // A NextInterface value outside "0" to "4" matches no case, so nothing
                            // further runs and no status is posted for this run.
                            switch (vehicleState) {
                                case "0":
                                    syncVehicle();
                                    break;
                                case "1":
                                    actvationETC0016();
                                    break;
                                case "2":
                                    // A card version of "48" moves the start one stage earlier:
                                    // case 2 then begins with the ETC 0016 write instead of 0015.
                                    // For example, NextInterface "2" with version "47" runs 0015,
                                    // then the OBU vehicle write, then the OBU system write.
                                    if("48".equals(etcCardInfo.cardVersion)) {
                                        actvationETC0016();
                                        return;
                                    }
                                    actvationETC0015();
                                    break;
                                case "3":
                                    actvationOBUVhicle();
                                    break;
                                case "4":
                                    // Same card-version rule as case 2: version "48" adds the OBU
                                    // vehicle write before the system write.
                                    if("48".equals(etcCardInfo.cardVersion)) {
                                        actvationOBUVhicle();
                                        return;
                                    }
                                    actvationOBUSys();
                                    break;
                            }

                        } else {
                            postStatus(false, res.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A ResultException carries the stage's own message, and any other
                        // Exception, such as a substring or null failure in a mapper, reports its
                        // own message; the fixed text is left for Throwables that are not
                        // Exceptions.
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());
                        } else if (e instanceof Exception) {
                            postStatus(false, ((Exception) e).getMessage());
                        } else {
                            postStatus(false, "ETC校验错误");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 写Obu Vhicle
     * 3 OBU联网发圈存
     */
    public void actvationOBUVhicle() {
        // Checked here as well because this stage is also started from the card confirm in
        // actvationETC0015, not only from operation().
        if (isStopOperation()) {
            postStatus(false, "用户主动中断操作");
            return;
        }

        // The map is built before the chain starts and is shared by the lambdas, which add random
        // to it later; it needs etcCardInfo, obuData, OBU_ID and listNo already set, and a null
        // field throws here, outside RxJava, to whoever called this method.
        Map<String, String> map = new HashMap<>();
        map.put("cardNo", getCardNo(etcCardInfo.cardId));
        map.put("etcNo", etcCardInfo.cardId);
        map.put("bussType", "1");

        map.put("contractType", obuData.type);
        map.put("contractVersion", obuData.getVersionBin());

        map.put("etcOrderId", etcOrderId);
        // etcTypeId is the same fixed literal in every write request, while operation() sends the
        // order's own value.
        map.put("etcTypeId", "43012");
        map.put("obuNo", obuData.obuNo);
        map.put("orderNo", etcOrderId);
        map.put("serialNumber", obuData.obuNo);

        map.put("supplier", obuData.supplier);
        map.put("listNo", listNo);
        map.put("obuId", OBU_ID);
        getObuManage().inObuDF01().concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status != 0) {
                throw new ResultException(-1, "进入ObuDF01文件失败");
            }
            return getObuManage().getObuRandom();
        }).concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status != 0) {
                throw new ResultException(-1, "获取OBU随机数失败");
            }
            // Only the first eight characters of the device random go to the server, so a returned
            // "0123456789ABCDEF" sends "01234567"; a shorter string throws
            // StringIndexOutOfBoundsException, which reaches onError.
            map.put("random", result.data.substring(0, 8));
            LogUtil.writeLog("请求writeOBUVhicleCmd");
            return HttpManage.createApi(AdvApi.class).writeOBUVhicleCmd(map);
        }).concatMap(data->{
            LogUtil.writeLog("获取到参数"+data.toString());
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            // A failed server response keeps the server's code and message, so onError shows the
            // server's text.
            if (!data.isSuccess()) {
                throw new ResultException(data.code, data.message);
            }

            String writeVehicleInfoCmd = data.data.get("writeVehicleInfoCmd");
            String mac = data.data.get("mac");
            deviceListNo=data.data.get("deviceListNo");
            // The command and MAC are sent to the OBU as one string, MAC last.
            return getObuManage().obuCommand(writeVehicleInfoCmd + mac);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObuResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObuResult res) {

                        // Status 0 starts the OBU system write; the run reports success only once
                        // that stage's confirm succeeds.
                        if (res.status == 0) {
                            actvationOBUSys();
                        } else {
                            postStatus(false, res.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());
                        } else if (e instanceof Exception) {
                            postStatus(false, ((Exception) e).getMessage());
                        } else {
                            postStatus(false, "ETC写卡失败");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 写OBU系统信息
     */
    public void actvationOBUSys() {
        if (isStopOperation()) {
            postStatus(false, "用户主动中断操作");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("cardNo", getCardNo(etcCardInfo.cardId));
        map.put("etcNo", etcCardInfo.cardId);
        map.put("bussType", "1");

        map.put("contractType", obuData.type);
        map.put("contractVersion", obuData.getVersionBin());

        map.put("etcOrderId", etcOrderId);
        map.put("etcTypeId", "43012");
        map.put("obuNo", obuData.obuNo);
        map.put("orderNo", etcOrderId);
        map.put("serialNumber", obuData.obuNo);

        map.put("supplier", obuData.supplier);
        map.put("listNo", listNo);
        map.put("obuId", OBU_ID);
        // deviceListNo is read when this method starts. After the OBU vehicle write it holds that
        // step's value; when operation() starts here directly, no stage of this run has set it, so
        // it may be null or left from an earlier run.
        map.put("deviceListNo", deviceListNo);
        // Same device pattern as the vehicle write, but it enters the 0016 file and writes the
        // system-info command.
        getObuManage().inObu0016().concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status != 0) {
                throw new ResultException(-1, "进入ObuDF01文件失败");
            }
            return getObuManage().getObuRandom();
        }).concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status != 0) {
                throw new ResultException(-1, "获取OBU随机数失败");
            }
            // random is in the map only for writeOBUSysCmd and is removed again before the confirm
            // request.
            map.put("random", result.data.substring(0, 8));
            LogUtil.writeLog("请求 writeOBUSysCmd");
            return HttpManage.createApi(AdvApi.class).writeOBUSysCmd(map);

        }).concatMap(data -> {
            LogUtil.writeLog("获取到参数"+data.toString());
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (!data.isSuccess()) {
                throw new ResultException(data.code, data.message);
            }
            String writeVehicleInfoCmd = data.data.get("writeSystemInfoCmd");
            String mac = data.data.get("mac");
            return getObuManage().obuCommand(writeVehicleInfoCmd + mac);
        })
                .concatMap(result -> {
                    if (isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if (result.status != 0) {
                        throw new ResultException(-1, "获取OBU随机数失败");
                    }
                    // After the system info is written, the OBU info is read again so the confirm
                    // carries the signing and expiry dates read back from the device.
                    return getObuManage().getObuInfo();
                })
                .concatMap(result -> {
                    if (isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if (result.status != 0) {
                        throw new ResultException(-1, "获取OBU随机数失败");
                    }
                    // obuData is replaced by this fresh read, so the success map below and any
                    // later run use the new object.
                    obuData = getObuManage().createObuData(result.data);
                    // The shared map is reused for the confirm: random is dropped, and the dates,
                    // a fixed disassemblyState and obuOrderId are added; ldEtcDetals must still
                    // hold a value here.
                    map.remove("random");
                    map.put("signedDate", obuData.DateOfSigning);
                    map.put("expiredDate", obuData.ExpirationData);
                    map.put("disassemblyState", "1");
                    map.put("obuOrderId", ldEtcDetals.getValue().obuOrderId);

                    LogUtil.writeLog("请求 writeObuConfirm");
                    return HttpManage.createApi(AdvApi.class).writeObuConfirm(map);

                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> res) {
                        LogUtil.writeLog("获取到数据:"+res.toString());
                        if (res.isSuccess()) {
                            Map<String, String> map = new HashMap<>();
                            // Success reports the full cardId, not the shortened cardNo sent in
                            // the requests, together with obuNo.
                            map.put("cardNo", etcCardInfo.cardId);
                            map.put("obuNo", obuData.obuNo);
                            postStatus(true, "激活成功", map);
                        } else {
                            postStatus(false, res.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());
                        } else if (e instanceof Exception) {
                            postStatus(false, ((Exception) e).getMessage());
                        } else {
                            postStatus(false, "ETC写卡失败");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 写ETC 0016
     * 1激活ETC + OBU
     */
    public void actvationETC0016() {
        if (isStopOperation()) {
            postStatus(false, "用户主动中断操作");
            return;
        }

        // Needs etcCardInfo, obuData and listNo from operation(); serialNumber here is the OBU
        // number.
        Map<String, String> map = new HashMap<>();
        map.put("cardNo", getCardNo(etcCardInfo.cardId));
        map.put("etcNo", etcCardInfo.cardId);
        // cardType, phyCardNum and etcTypeId are fixed literals, sent exactly as written.
        map.put("cardType", "23");
        map.put("orderNo", etcOrderId);
        map.put("etcOrderId", etcOrderId);
        map.put("etcTypeId", "43012");
        map.put("listNo", listNo);
        map.put("phyCardNum", "FFFFFFFF");
        map.put("version", etcCardInfo.getCardVersionBin());
        map.put("serialNumber", obuData.obuNo);

        // Card steps mirror the OBU ones but use the ETC file, the ETC random and etcCommand. This
        // stage makes no confirm call; the card confirm is sent by actvationETC0015.
        getObuManage().inEtc0016()
                .concatMap(result -> {
                    if (isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if (result.status != 0) {
                        throw new ResultException(-1, "进入ETC0016文件失败");
                    }
                    return getObuManage().getEtcRandom();
                }).concatMap(result -> {
                    if (isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if (result.status != 0) {
                        throw new ResultException(-1, "获取OBU随机数失败");
                    }
                    // Same eight-character cut of the random as in the OBU stages.
                    map.put("random", result.data.substring(0, 8));
                    LogUtil.writeLog("请求 writeCardPersonCmd");
                    return HttpManage.createApi(AdvApi.class).writeCardPersonCmd(map);
                }).concatMap(data->{
            LogUtil.writeLog("获取到数据:"+data.toString());
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (!data.isSuccess()) {
                throw new ResultException(data.code, data.message);
            }

            String writeVehicleInfoCmd = data.data.get("writeCardCmd");
            String mac = data.data.get("mac");
            // The deviceListNo from this response is what actvationETC0015 sends next.
            deviceListNo=data.data.get("deviceListNo");
            return getObuManage().etcCommand(writeVehicleInfoCmd + mac);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObuResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObuResult res) {

                        // Status 0 from the card write moves on to the 0015 write.
                        if (res.status == 0) {
                            actvationETC0015();
                        } else {
                            postStatus(false, res.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());
                        } else if (e instanceof Exception) {
                            postStatus(false, ((Exception) e).getMessage());
                        } else {
                            postStatus(false, "ETC写卡失败");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Drops the first four characters of the card id to form the cardNo sent in each write
     * request; for example "1234567890123456" becomes "567890123456". An id shorter than four
     * characters throws StringIndexOutOfBoundsException, and a null id throws
     * NullPointerException.
     */
    public String getCardNo(String etcCardId) {
        return etcCardId.substring(4);
    }

    /**
     * 写ETC 0015
     * 2 激活ETC
     */
    public void actvationETC0015() {
        if (isStopOperation()) {
            postStatus(false, "用户主动中断操作");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("cardNo", getCardNo(etcCardInfo.cardId));
        map.put("etcNo", etcCardInfo.cardId);
        map.put("cardType", "23");
        map.put("orderNo", etcOrderId);
        map.put("etcOrderId", etcOrderId);
        map.put("etcTypeId", "43012");
        map.put("listNo", listNo);
        map.put("phyCardNum", "FFFFFFFF");
        map.put("version", etcCardInfo.getCardVersionBin());
        // After actvationETC0016 this holds that step's value; when operation() starts here
        // directly, no stage of this run has set it.
        map.put("deviceListNo", deviceListNo);

        getObuManage().inEtc0015()
                .concatMap(result -> {
                    if (isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if (result.status != 0) {
                        throw new ResultException(-1, "进入OBU0015文件失败");
                    }
                    return getObuManage().getEtcRandom();
                }).concatMap(result -> {
                    if (isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if (result.status != 0) {
                        throw new ResultException(-1, "获取OBU随机数失败");
                    }
                    map.put("random", result.data.substring(0, 8));
                    LogUtil.writeLog("请求 writeCardSysCmd");
                    return HttpManage.createApi(AdvApi.class).writeCardSysCmd(map);
                }).concatMap(data->{
                    LogUtil.writeLog("获取到数据:"+data.toString());
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (!data.isSuccess()) {
                throw new ResultException(data.code, data.message);
            }

            // This stage reads the writeCardSysCmd key and sends the joined command and MAC to the
            // card through etcCommand.
            String writeVehicleInfoCmd = data.data.get("writeCardSysCmd");
            String mac = data.data.get("mac");
            return getObuManage().etcCommand(writeVehicleInfoCmd + mac);
        }).concatMap(result -> {
            if (isStopOperation()) {
                throw new ResultException(-1, "用户主动中断操作");
            }
            if (result.status != 0) {
                throw new ResultException(-1, "写OBU0015指令失败");
            }
            // The card confirm reuses the map with random removed and obuOrderId added.
            map.remove("random");
            map.put("obuOrderId", ldEtcDetals.getValue().obuOrderId);
            LogUtil.writeLog("请求 writeCardConfirm");
            return HttpManage.createApi(AdvApi.class).writeCardConfirm(map);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> res) {
                        LogUtil.writeLog("获取到数据:"+res.toString());
                        // A successful card confirm hands on to the OBU vehicle write, so a run
                        // that starts at 0015 still ends with both OBU writes.
                        if (res.isSuccess()) {
                            actvationOBUVhicle();
                        } else {
                            postStatus(false, res.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());
                        } else if (e instanceof Exception) {
                            postStatus(false, ((Exception) e).getMessage());
                        } else {
                            postStatus(false, "ETC写卡失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Used when the issue state says there is nothing to write. It asks the server to sync the
     * vehicle for the order and reports success with the card and OBU numbers read in operation();
     * it makes no isStopOperation check of its own.
     */
    public void syncVehicle(){

        HttpManage.request(
                HttpManage.createApi(AdvApi.class).syncVehicle(etcOrderId), this, false, new HttpManage.ResultListener<Object>() {
                    @Override
                    public void success(Object data) {
                        Map<String, String> map = new HashMap<>();
                        map.put("cardNo", etcCardInfo.cardId);
                        map.put("obuNo", obuData.obuNo);
                        postStatus(true, "激活成功", map);
                    }

                    // HttpManage's ResultListener hands errors over as a code and a message, and
                    // only the message is posted.
                    @Override
                    public void error(int code, String message) {
                        postStatus(false, message);
                    }


                });
    }
}
