/*
 * Activates an ETC device for the current order. It reads the on-board unit (OBU) and its card,
 * then checks the order's issue state with the server. It then writes vehicle and system data
 * first to the OBU and then to the card, alternating device commands with server calls. The stages
 * run in the order operation, orderOnlineCheck, actvationOBU, actvationETC, and each stage starts
 * the next from its success callback. Each stage is an RxJava chain that runs on a new thread and
 * is observed on the main thread. The stages share obuData, etcCardInfo, posTSN and the inherited
 * order fields, and inside each chain a non-zero device status or failed server reply is thrown as
 * a ResultException so the remaining steps are skipped and onError posts the message.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.base.library.util.Base64;
import com.base.library.util.LogUtil;
import com.base.library.util.PhotoUtil;
import com.google.gson.GsonBuilder;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ByteUtil;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.bean.IssueStateRes;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HBJTETCActvationViewModel extends HBJTETCOperationViewModel {

    /**
     * Sent unchanged as posID in both the OBU and the card activation requests.
     */
    String posID;
    /**
     * Transaction serial number generated by createPosTSN just before OBU activation, so the OBU
     * and card requests share the same value.
     */
    String posTSN;

    /**
     * First filled by operation, then replaced after the system info is written, so actvationETC
     * and the final result use the re-read OBU data.
     */
    ObuData obuData;

    /**
     * Built from the card read in operation; its cardId is sent with every later request and
     * returned on success.
     */
    ETCCardInfo etcCardInfo;

    //创建卡的交易流水号
    public void createPosTSN() {
        Random random = new Random();
        // nextInt(6000) gives 0 to 5999, turned into a decimal string, e.g. 42 becomes "42";
        // values can repeat between runs.
        this.posTSN = random.nextInt(6000) + "";
    }

    /**
     * Returns null without sending anything when there is no OBU handle or no order details;
     * otherwise it posts the picture map and returns the LiveData from requestLD.
     */
    @Override
    public MutableLiveData<IResultData<Map<String, String>>> submitPicturep(Context context, String bussType, String imgCarFront, String urlCarFront, String imgCarFrontBlock, String urlCarFrontBlock) {        Map<String, String> map = new HashMap<>();

        // Callers must null-check the result before observing it.
        if (mOBUHandle == null) {
            return null;
        }
        if (ldEtcDetals.getValue() == null) {
            return null;
        }

        map.put("carHeadUrl", urlCarFront);
        map.put("orderNo", etcOrderId);
        map.put("", etcOrderId);
        map.put("picDataUrl", urlCarFront);  //车头照片
        map.put("carBodyUrl", urlCarFrontBlock);
        // Reads the local front image and sends it as Base64 next to its URL; the cast throws
        // ClassCastException if context is not an Activity.
        map.put("",   PhotoUtil.toBase64(new File(imgCarFront), (Activity)context));
        map.put("", ldEtcDetals.getValue().obuOrderId);
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).submitPicForHBJT(map), this, false);
    }

    @Override
    public void operation() {
        if (checkStopOperation()) return;
        switchStep(ETCActivationStatus.Step.writeCard);
        // Checked again after switchStep, so a stop requested during the step change aborts before
        // any device I/O starts.
        if(checkStopOperation()) return;
        getObuManage()
                //读车载信息
                .getObuInfo()
                .concatMap(result -> {
                    // Throwing here sends the interruption message to onError instead of reading
                    // the card.
                    if (isStopOperation()){
                        throw new ResultException(-1,"用户主动中断操作");
                    }
                    if (result.status != 0) {
                        throw new ResultException(-1, result.message == null ? "" : result.message);
                    }
                    // concatMap makes the card read start only after the OBU info was read
                    // successfully and parsed.
                    obuData = getObuManage().createObuData(result.data);
                    return getObuManage().getCardInformation();
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObuResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObuResult result) {
                        // A failed card read posts failure with an empty message directly rather
                        // than through onError.
                        if (result.status == 0) {
                            etcCardInfo = getObuManage().createEtcCardInfo(result.data);
                            // Runs on the main thread because of observeOn, and begins the
                            // server-side issue-state check.
                            orderOnlineCheck();
                        } else {
                            postStatus(false,"");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResultException and other Exceptions report their own message; any
                        // non-Exception Throwable reports an empty message.
                        if (e instanceof ResultException)
                            postStatus(false,((ResultException) e).getMessage());
                        else if (e instanceof Exception)
                            postStatus(false,((Exception) e).getMessage());
                        else
                            postStatus(false,"");
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    public void orderOnlineCheck()
    {
        if(checkStopOperation()) return;
        Map<String, String> map = new HashMap<>();
        map.put("", etcTypeId);
        map.put("", etcOrderId);
        // Needs ldEtcDetals to hold a value and etcCardInfo and obuData to be set by operation;
        // otherwise these reads throw NullPointerException.
        map.put("orderNo", ldEtcDetals.getValue().orderNo);
        map.put("", etcCardInfo.cardId);
        map.put("", obuData.obuNo);
        map.put("orderType", "2");
        map.put("vehiclePlate", ldEtcDetals.getValue().plateNumber);
        map.put("vehiclePlateColor", ldEtcDetals.getValue().colorCode);
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).getIssueStateForDefault(map), this, false, new HttpManage.ResultDataListener<IssueStateRes>() {
            @Override
            public void success(IResultData<IssueStateRes> data) {
                // A reply that is not isSuccess ends the flow here without calling postStatus.
                if (data.isSuccess()){
                    createPosTSN();
                    actvationOBU();
                }
            }

            @Override
            public void error(IResultData<IssueStateRes> data) {
                postStatus(false, data.getMessage());
            }
        });

    }

    //启用OBU
    public void actvationOBU()
    {
        if(checkStopOperation()) return;
        // The same map is reused and changed by the later steps: random is replaced at each write,
        // randomOfTrans and vehicleInfoOfEncrypt are added, and all three are removed before the
        // confirm call.
        Map<String, String> map = new HashMap<>();
        map.put("", etcTypeId);
        map.put("", etcOrderId);
        map.put("orderNo", ldEtcDetals.getValue().orderNo);
        map.put("cardNo", etcCardInfo.cardId);
        map.put("", obuData.obuNo);
        map.put("posID", posID);
        map.put("", posTSN);

        getObuManage()
            .inObuDF01()
            .concatMap(result -> {
                if (result.status != 0) {
                    throw new ResultException(-1, "");
                }
                return getObuManage().getObuRandom();
            })
            .concatMap(result -> {
                if (result.status != 0) {
                    throw new ResultException(-1, "");
                }
                // Keeps the first 8 hex chars, which are 4 bytes, and sends them as Base64. For
                // example "A1B2C3D4…" becomes "a1b2c3d4", then bytes a1 b2 c3 d4, then "obLD1A==".
                // Data shorter than 8 chars throws and ends in onError.
                String random = result.data.toLowerCase().substring(0, 8);
                byte[] middle = new byte[4];
                byte[] bytes = ByteUtil.hexToBin(random);
                System.arraycopy(bytes, 0, middle, 0, 4);
                map.put("random", Base64.encode(middle));
                LogUtil.writeLog("" + new GsonBuilder().disableHtmlEscaping().create().toJson(map));
                return HttpManage.createApi(AdvApi.class).writeOBUVhicleCmd(map);
            })
            .concatMap(data -> {
                if (!data.isSuccess()) {
                    throw new ResultException(data.getCode(), data.getMessage());
                }
                // randomReturn is kept for the next step, which turns it into hex for the device
                // command.
                map.put("randomOfTrans", data.getData().get("randomReturn"));
                LogUtil.writeLog("" + new GsonBuilder().disableHtmlEscaping().create().toJson(data));
                // The server sends the command as Base64, and it is converted to a hex string
                // before it goes to obuCommand.
                byte[] bytes = Base64.decode(data.getData().get("writeVehicleInfoCmd"));
                String response = ByteUtil.binToHex(bytes, 0, bytes.length);

                return getObuManage().obuCommand(response);
            })
            .concatMap(result -> {
                if (result.status != 0) {
                    throw new ResultException(-1, "");
                }
                byte[] random = Base64.decode(map.get("randomOfTrans"));
                String randomStrTemp = ByteUtil.binToHex(random, 0, random.length);

                String apduArray = "" + randomStrTemp + "";
                // OBUs whose version is "48" get a different command built around the same random
                // hex.
                if ("48".equals(obuData.version)) {
                    apduArray = "" + randomStrTemp + "";
                }
                return getObuManage().obuCommand(apduArray);
            })
            .concatMap(result -> {
                if (result.status != 0) {
                    throw new ResultException(-1, "");
                }
                String response = result.data;
                String lastResult = null;
                // Example: "ABCD9000" has its last "9000" at index 4, so lastResult is "9000" and
                // the code below strips it to "ABCD". With "90001234", lastResult is "90001234",
                // so nothing is stripped.
                if (response.lastIndexOf("9000") != -1) {
                    lastResult = response.substring(response.lastIndexOf("9000"));
                }
                // strip the trailing status word before encoding
                if ("9000".equals(lastResult)) {
                    response = response.substring(0, response.length() - 4);
                }
                // The encrypted vehicle info is carried into the system-info request through the
                // shared map.
                map.put("vehicleInfoOfEncrypt", Base64.encode(ByteUtil.hexToBin(response)));
                return getObuManage().inObu0016();
            })
            .concatMap(result -> {
                if (result.status != 0) {
                    throw new ResultException(-1, "进入OBU0016文件失败");
                }
                return getObuManage().getObuRandom();
            })
            .concatMap(result -> {
                if (result.status != 0) {
                    throw new ResultException(-1, "");
                }
                // Same first-4-bytes-as-Base64 step as before, done in one call with hexToBase64.
                map.put("random",
                        ByteUtil.hexToBase64(result.data.toLowerCase().substring(0, 8)));
                return HttpManage.createApi(AdvApi.class).writeOBUSysCmd(map);
            })
            .concatMap(data -> {
                if (!data.isSuccess()) {
                    throw new ResultException(data.getCode(), data.getMessage());
                }
                byte[] bytes = Base64.decode(data.getData().get("writeSystemInfoCmd"));
                String response = ByteUtil.binToHex(bytes, 0, bytes.length);

                return getObuManage().obuCommand(response);
            })
            .concatMap(result -> {
                if (result.status != 0) {
                    throw new ResultException(-1, "");
                }
                // The OBU is read again so the confirm call can send the signing and expiry dates
                // that were just written.
                return getObuManage().getObuInfo();
            })
            .concatMap(result -> {
                if (result.status != 0) {
                    throw new ResultException(-1, "");
                }
                obuData = getObuManage().createObuData(result.data);
                // These per-write values are removed so the confirm request carries only order,
                // device and date fields.
                map.remove("random");
                map.remove("randomOfTrans");
                map.remove("vehicleInfoOfEncrypt");
                map.put("signedDate", obuData.DateOfSigning);
                map.put("expiredDate", obuData.ExpirationData);
                map.put("disassemblyState", "1");
                map.put("", ldEtcDetals.getValue().obuOrderId);
                return HttpManage.createApi(AdvApi.class).writeObuConfirm(map);
            })
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(ResponseData<Map<String, String>> map) {
                    // Card activation begins only after the server confirms the OBU write.
                    if (map.isSuccess()) {
                        actvationETC();
                    } else {
                        postStatus(false, map.getMessage());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (e instanceof ResultException)
                        postStatus(false, ((ResultException) e).getMessage());
                    else if (e instanceof Exception)
                        postStatus(false, ((Exception) e).getMessage());
                    else
                        postStatus(false, "");
                }

                @Override
                public void onComplete() {

                }
            });
    }

    //启用etc
    public void actvationETC()
    {
        if(checkStopOperation()) return;
        // Uses a fresh map, so nothing left over from OBU activation is sent with the card
        // requests.
        Map<String,String> map = new HashMap<>();
        map.put("",  etcTypeId);
        map.put("",  etcOrderId);
        map.put("orderNo",  ldEtcDetals.getValue().orderNo);
        map.put("cardNo",  etcCardInfo.cardId);
        map.put("",  obuData.obuNo);
        map.put("posID",  posID + "");
        map.put("",  posTSN + "");
        getObuManage()
                .inEtc0016()
                .concatMap(result -> {
                    if (result.status != 0) {
                        throw new ResultException(-1, "进入ETC0016文件失败");
                    }
                    return getObuManage().getEtcRandom();
                })
                .concatMap(result -> {
                    if (result.status != 0) {
                        throw new ResultException(-1, "");
                    }
                    // Unlike the OBU steps, the card random is sent as raw lowercase hex (8
                    // chars), not Base64.
                    map.put("random", result.data.toLowerCase().substring(0,8));
                    return HttpManage.createApi(AdvApi.class).writeCardPersonCmd(map);
                })
                .concatMap(data -> {
                    if (!data.isSuccess()) {
                        throw new ResultException(data.getCode(), data.getMessage());
                    }
                    // The card command is passed to etcCommand as received, without Base64
                    // decoding.
                    String response =   data.getData().get("writeCardCmd");
                    return getObuManage().etcCommand(response);
                })
                .concatMap(result -> {
                    if (result.status != 0) {
                        throw new ResultException(-1, "");
                    }
                    // Second card write: after file 0016 is personalised, the chain enters file
                    // 0015 for the system info.
                    return getObuManage().inEtc0015();
                })
                .concatMap(result -> {
                    if (result.status != 0) {
                        throw new ResultException(-1, "进入OBU0015文件失败");
                    }
                    return getObuManage().getEtcRandom();
                })
                .concatMap(result -> {
                    if (result.status != 0) {
                        throw new ResultException(-1, "");
                    }
                    map.put("random", result.data.toLowerCase().substring(0,8));
                    return HttpManage.createApi(AdvApi.class).writeCardSysCmd(map);
                })
                .concatMap(data -> {
                    if (!data.isSuccess()) {
                        throw new ResultException(data.getCode(), data.getMessage());
                    }
                    String response =   data.getData().get("writeCardSysCmd");
                    return getObuManage().etcCommand(response);
                })
                .concatMap(result -> {
                    if (result.status != 0) {
                        throw new ResultException(-1, "");
                    }
                    // Drops the last random before confirming; obuOrderId is added only for the
                    // confirm request.
                    map.remove("random");
                    map.put("", ldEtcDetals.getValue().obuOrderId);
                    return HttpManage.createApi(AdvApi.class).writeCardConfirm(map);
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String,String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String,String>> map) {
                        if (map.isSuccess()) {
                            // On success the card number and OBU number are returned to observers
                            // through postStatus.
                            Map<String,String> result = new HashMap<>();
                            result.put("cardNo",  etcCardInfo.cardId);
                            result.put("", obuData.obuNo);
                            postStatus(true, "",  result);
                        } else {
                            postStatus(false, map.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error mapping as the other stages, so any failed step in the card
                        // chain reports its message here.
                        if (e instanceof ResultException)
                            postStatus(false, ((ResultException) e).getMessage());
                        else if (e instanceof Exception)
                            postStatus(false, ((Exception) e).getMessage());
                        else
                            postStatus(false,"");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
