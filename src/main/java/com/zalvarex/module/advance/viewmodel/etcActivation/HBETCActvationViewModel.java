/*
 * Activates a new ETC card and OBU through device writes that the server signs. operation reads
 * the OBU and card, asks the server for a pre-issue check, and keeps the returned posID along with
 * a random posTSN. actvationOBU then writes vehicle info and system info to the OBU, and
 * actvationETC writes two card files. Each write sends a fresh device random number to the server
 * and runs the command the server returns. Each stage confirms its writes with the server before
 * the next stage starts, and the card stage posts success with the card and OBU numbers. The
 * fields shared across the stages mean the methods must run in this order, and ldEtcDetals must
 * already hold the order details.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.base.library.util.Base64;
import com.base.library.util.LogUtil;
import com.google.gson.GsonBuilder;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.ByteUtil;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HBETCActvationViewModel extends HBETCOperationViewModel {
    /**
     * Both fields are set in operation. obuData is read again after the OBU writes, so the dates
     * it holds change.
     */
    ETCCardInfo etcCardInfo;
    ObuData obuData;

    /**
     * posID comes from the data of the pre-issue check reply, and posTSN from createPosTSN. Both
     * are sent with every write request in the later stages.
     */
    String posID;
    String posTSN;

    /**
     * Picks a new value in the range 0 to 5999 as a plain decimal string with no padding; for
     * example, 427 becomes "427". It runs once for each successful pre-issue check.
     */
    public void createPosTSN(){
        Random random = new Random();
        posTSN = random.nextInt(6000)+"";
    }

    @Override
    public void operation() {
        // The chain below reads the OBU, then the card. Any non-zero status throws a
        // ResultException, which skips the remaining steps and reaches onError.
        switchStep(ETCActivationStatus.Step.writeCard);
        getObuManage().getObuInfo().concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            obuData = getObuManage().createObuData(result.data);
            return getObuManage().getCardInformation();
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            etcCardInfo = getObuManage().createEtcCardInfo(result.data);

            Map map = new HashMap();
            map.put("", "13011");
            map.put("", etcOrderId);
            // If ldEtcDetals has no value, this throws inside the chain and ends in onError with
            // that exception's message.
            map.put("orderNo", ldEtcDetals.getValue().orderNo);
            map.put("cardNo", etcCardInfo.cardId);
            map.put("", obuData.obuNo);
            map.put("orderType", "2");
            LogUtil.writeLog("发行前校验,请求："+new GsonBuilder().disableHtmlEscaping().create().toJson(map));
            return HttpManage.createApi(AdvApi.class).orderOnlineCheck(map);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseData<String> res) {
                        LogUtil.writeLog("发行前校验,返回："+new GsonBuilder().disableHtmlEscaping().create().toJson(res));

                        // The check's data string becomes posID, and a new posTSN is drawn before
                        // the OBU stage starts.
                        if (res.isSuccess()) {
                            posID = res.getData();
                            createPosTSN();
                            actvationOBU();
                        } else {
                            postStatus(false, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());
                        } else if (e instanceof Exception) {
                            postStatus(false, ((Exception) e).getMessage());
                        } else {
                            postStatus(false, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void actvationOBU() {
        // This one map is carried through every stage of the chain. The keys random, randomOfTrans
        // and vehicleInfoOfEncrypt are added along the way and removed before the confirm call.
        Map<String, String> map = new HashMap();
        map.put("", "13011");
        map.put("", etcOrderId);
        map.put("orderNo", ldEtcDetals.getValue().orderNo);
        map.put("cardNo", etcCardInfo.cardId);
        map.put("", obuData.obuNo);

        map.put("posID",posID);
        map.put("",posTSN);

        // The chain enters the OBU's DF01 file first, then takes a random number from it for the
        // vehicle-info write.
        getObuManage().inObuDF01().concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            return getObuManage().getObuRandom();
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            // The first 8 hex characters give 4 bytes; for example, "1A2B3C4D9000" becomes
            // "1a2b3c4d", which is sent as the base64 "Gis8TQ==". A reply shorter than 8
            // characters throws, and the flow ends in onError.
            String randomHex = result.data.toLowerCase().substring(0, 8);
            byte[] random = new byte[4];
            System.arraycopy(ByteUtil.hexToBin(randomHex), 0, random, 0, 4);
            map.put("random", Base64.encode(random));

            LogUtil.writeLog(""+new GsonBuilder().disableHtmlEscaping().create().toJson(map));

            return HttpManage.createApi(AdvApi.class).writeOBUVhicleCmd(map);
        }).concatMap(data -> {
            if (!data.isSuccess()) {
                throw new ResultException(data.getCode(), data.getMessage());
            }
            // The server's randomReturn is saved for the next OBU command, and it also tells the
            // later stage what to send.
            map.put("randomOfTrans", data.getData().get("randomReturn"));
            LogUtil.writeLog(""+new GsonBuilder().disableHtmlEscaping().create().toJson(data));

            // The server sends the command as base64; it is converted to hex because obuCommand
            // takes a hex string.
            byte[] cmd = Base64.decode(data.getData().get("writeVehicleInfoCmd"));
            String cmdStr = ByteUtil.binToHex(cmd, 0, cmd.length);
            return getObuManage().obuCommand(cmdStr);

        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }

            // The saved server random is decoded back to hex and sent to the OBU. The OBU's reply
            // is stored as the encrypted vehicle info.
            byte[] randomTrans = Base64.decode(map.get("randomOfTrans"));
            String randomTransStr = ByteUtil.binToHex(randomTrans, 0, randomTrans.length);
            return getObuManage().obuCommand("" + randomTransStr + "");
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            // The last 4 hex characters (2 bytes) of the reply are dropped before base64 encoding;
            // for example, a 20-character reply keeps its first 16 characters, which are 8 bytes.
            map.put("vehicleInfoOfEncrypt", Base64.encode(ByteUtil.hexToBin(result.data.substring(0, result.data.length() - 4))));
            return getObuManage().inObu0016();
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "进入OBU0016文件失败");
            }

            return getObuManage().getObuRandom();
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            String random = result.data.toLowerCase().substring(0, 8);//随机数
            // The system-info request needs a new random number from the 0016 file; the one taken
            // for DF01 is overwritten.
            map.put("random", ByteUtil.hexToBase64(random));

            return HttpManage.createApi(AdvApi.class).writeOBUSysCmd(map);
        }).concatMap(data -> {
            if (!data.isSuccess()) {
                throw new ResultException(data.getCode(), data.getMessage());
            }
            byte[] cmd = Base64.decode(data.getData().get("writeSystemInfoCmd"));
            String cmdStr = ByteUtil.binToHex(cmd, 0, cmd.length);
            return getObuManage().obuCommand(cmdStr);
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            // The OBU is read again so that obuData holds the signing and expiry dates just
            // written; those dates are sent in the confirm request.
            return getObuManage().getObuInfo();
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            obuData = getObuManage().createObuData(result.data);

            // The per-write keys are removed, so the confirm request carries the identifying
            // fields, the new dates, a disassembly state of "1" and the OBU order id.
            map.remove("random");
            map.remove("randomOfTrans");
            map.remove("vehicleInfoOfEncrypt");
            map.put("signedDate",obuData.DateOfSigning);
            map.put("expiredDate",obuData.ExpirationData);
            map.put("disassemblyState","1");
            map.put("", ldEtcDetals.getValue().obuOrderId);
            return HttpManage.createApi(AdvApi.class).writeObuConfirm(map);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> res) {
                        // The card is written only after the OBU confirm succeeds.
                        if (res.isSuccess()) {
                            actvationETC();
                        } else {
                            postStatus(false, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());
                        } else if (e instanceof Exception) {
                            postStatus(false, ((Exception) e).getMessage());
                        } else {
                            postStatus(false, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void actvationETC() {
        // A fresh map is built from the same fields, so nothing left over from the OBU stage is
        // sent.
        Map<String, String> map = new HashMap();
        map.put("", "13011");
        map.put("", etcOrderId);
        map.put("orderNo", ldEtcDetals.getValue().orderNo);
        map.put("cardNo", etcCardInfo.cardId);
        map.put("", obuData.obuNo);

        map.put("posID",posID+"");
        map.put("",posTSN+"");
        // The card chain has the same pattern in two rounds. It enters file 0016, gets a random
        // number, then fetches and runs writeCardPersonCmd. It then enters file 0015, gets a
        // random number, then fetches and runs writeCardSysCmd. Finally it confirms with the
        // server.
        getObuManage().inEtc0016().concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "进入ETC0016文件失败");
            }
            return getObuManage().getEtcRandom();
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            String randomHex = result.data.toLowerCase().substring(0, 8);
            // The card random is sent as lowercase hex, while the OBU stage sends its random as
            // base64.
            map.put("random", randomHex);
            return HttpManage.createApi(AdvApi.class).writeCardPersonCmd(map);
        }).concatMap(data -> {
            if (!data.isSuccess()) {
                throw new ResultException(data.getCode(), data.getMessage());
            }
            // The card command is passed to etcCommand as returned, without the base64 decoding
            // used for OBU commands.
            String cmdStr = data.getData().get("writeCardCmd");
            return getObuManage().etcCommand(cmdStr);
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            return getObuManage().inEtc0015();
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "进入OBU0015文件失败");
            }
            return getObuManage().getEtcRandom();
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            String randomHex = result.data.toLowerCase().substring(0, 8);
            map.put("random", randomHex);
            return HttpManage.createApi(AdvApi.class).writeCardSysCmd(map);
        }).concatMap(data -> {
            if (!data.isSuccess()) {
                throw new ResultException(data.getCode(), data.getMessage());
            }
            String cmdStr = data.getData().get("writeCardSysCmd");
            return getObuManage().etcCommand(cmdStr);
        }).concatMap(result -> {
            if (result.status != 0) {
                throw new ResultException(-1, "");
            }
            // random is the only per-write key in this map, so removing it leaves the confirm
            // request with the identifying fields and the OBU order id.
            map.remove("random");
            map.put("", ldEtcDetals.getValue().obuOrderId);
            return HttpManage.createApi(AdvApi.class).writeCardConfirm(map);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> res) {
                        if (res.isSuccess()) {
                            // Success carries the card number and the OBU number along with
                            // postStatus.
                            Map successData =new HashMap();
                            successData.put("cardNo",etcCardInfo.cardId);
                            successData.put("",obuData.obuNo);
                            postStatus(true, "",successData);
                        } else {
                            postStatus(false, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in the other observers, ResultException and other Exceptions post
                        // their message, and any other throwable posts an empty message.
                        if (e instanceof ResultException) {
                            postStatus(false, ((ResultException) e).getMessage());
                        } else if (e instanceof Exception) {
                            postStatus(false, ((Exception) e).getMessage());
                        } else {
                            postStatus(false, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
