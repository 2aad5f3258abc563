/*
 * Runs a card write for a change order against a connected device and a server. operation reads
 * the OBU info, then the card info, and on success hands off to actvationETC. actvationETC chains
 * device and server steps in a fixed order: enter the 0016 file, get a random, fetch and run a
 * write command, then do the same for the 0015 file, and finally confirm with the server.
 * changeId, obuData, etcCardInfo and posTSN are filled by putBundle and operation before
 * actvationETC reads them. Each chained step checks isStopOperation and turns a non-zero device
 * status or a failed server response into a ResultException, which onError reports through
 * postStatus(false, ...).
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class HBJTETCChangeCardViewModel extends HBJTETCOperationViewModel {

    /**
     * Read from the bundle in putBundle and sent under "changeId" in every server request built by
     * actvationETC.
     */
    String changeId;
    /**
     * Set in operation's onNext; actvationETC dereferences it, so it must run only after a
     * successful card read.
     */
    ETCCardInfo etcCardInfo;

    /**
     * Set in operation's first concatMap from the OBU info response, before the card info is
     * requested.
     */
    ObuData obuData;

    String posTSN;

    /**
     * A new Random on each call gives a value from 0 to 5999, stored as unpadded decimal text; for
     * example, nextInt returning 42 gives "42".
     */
    public void createPosTSN() {
        Random rnd = new Random();
        int ret = rnd.nextInt(6000);
        posTSN = ""+ret;
    }

    @Override
    public void putBundle(Bundle bundle) {
        // The base fields are filled first; Bundle.getString returns null when the key is absent,
        // so changeId can be null.
        super.putBundle(bundle);
        changeId = bundle.getString("");
    }

    @Override
    public MutableLiveData<IResultData<Map<String, String>>> submitPicturep(Context context, String bussType, String imgCarFront, String urlCarFront, String imgCarFrontBlock, String urlCarFrontBlock) {
        // No picture upload happens for a card change; callers get null back.
        return null;
    }

    @Override
    public void operation() {

        // Returns before touching the device if the operation has already been stopped.
        if(checkStopOperation()) {
            return;
        }
        switchStep(ETCActivationStatus.Step.writeCard);

        // concatMap keeps the two device reads sequential, so obuData is built before the card
        // info is requested.
        getObuManage().getObuInfo()
                .concatMap(result -> {
                    if(isStopOperation()) {
                        // A throw inside concatMap ends the chain and reaches onError, which posts
                        // this message.
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }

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
                    public void onNext(ObuResult res) {
                        // On status 0 a fresh posTSN is drawn before the write starts, so each
                        // write attempt carries its own value.
                        if(res.status == 0) {
                            etcCardInfo = getObuManage().createEtcCardInfo(res.data);
                            createPosTSN();
                            actvationETC();
                        } else {
                            postStatus(false, res.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ResultException and other Exceptions both report getMessage; only a
                        // Throwable that is not an Exception, such as an Error, falls to the fixed
                        // message.
                        if(e instanceof ResultException) {
                            postStatus(false, ((ResultException)e).getMessage());
                        } else if(e instanceof Exception) {
                            postStatus(false, ((Exception)e).getMessage());
                        } else {
                            postStatus(false, "");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Drops the first four characters, for example "1234567890" becomes "567890"; a shorter string
     * throws StringIndexOutOfBoundsException and null throws NullPointerException.
     */
    public String getCardNo(String cardNo) {
        //去除卡号前4位
        return cardNo.substring(4);
    }

    public void actvationETC() {
        if(checkStopOperation()) {
            return;
        }

        // One map is shared by every request in the chain and mutated in place, so keys added here
        // travel through all later steps.
        Map<String, String> map = new HashMap<>();

        map.put("changeId", changeId);

        map.put("", etcTypeId);

        map.put("", etcOrderId);

        map.put("faceCardNum", getCardNo(etcCardInfo.cardId));

        map.put("serialNumber", obuData.obuNo);

        map.put("phyCardNum", "FFFFFFFF");

        // ldEtcDetals must already hold a value, or getValue() returns null and this line throws.
        map.put("orderNo", ldEtcDetals.getValue().orderNo);

        map.put("", posTSN+"");

        map.put("", etcCardInfo.cardId);

        map.put("", obuData.obuNo);

        getObuManage().inEtc0016()
                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "进入ETC0016文件失败");
                    }
                    return getObuManage().getEtcRandom();
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }

                    // Only the first eight characters of the lowercased random are sent, for
                    // example "A1B2C3D4E5F6" becomes "a1b2c3d4"; a shorter response throws
                    // StringIndexOutOfBoundsException inside the chain.
                    map.put("random", result.data.toLowerCase().substring(0,8));
                    return HttpManage.createApi(AdvApi.class).getObservableWrite0016CmdForChange(map);
                })

                .concatMap(data -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    // The server's own code and message are kept, so onError shows the server
                    // text.
                    if(!data.isSuccess()) {
                        throw new ResultException(data.getCode(), data.getMessage());
                    }
                    // The command string from the response is passed to the device unchanged.
                    String command = data.getData().get("writeCardCmd");

                    return getObuManage().etcCommand(command);
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }

                    // The 0015 file is entered only after the 0016 write returned status 0.
                    return getObuManage().inEtc0015();
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "进入OBU0015文件失败");
                    }
                    return getObuManage().getEtcRandom();
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }

                    // Overwrites the earlier random, since the 0015 command request needs the new
                    // one.
                    map.put("random", result.data.toLowerCase().substring(0,8));

                    return HttpManage.createApi(AdvApi.class).getObservableWrite0015CmdForChange(map);
                })

                .concatMap(data -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(!data.isSuccess()) {
                        throw new ResultException(data.getCode(), data.getMessage());
                    }
                    String command = data.getData().get("writeCardSysCmd");
                    return getObuManage().etcCommand(command);
                })

                .concatMap(result -> {
                    if(isStopOperation()) {
                        throw new ResultException(-1, "用户主动中断操作");
                    }
                    if(result.status != 0) {
                        throw new ResultException(-1, "");
                    }

                    // The random key is removed before the confirm request so it does not carry a
                    // value from the write steps.
                    map.remove("random");
                    map.put("", ldEtcDetals.getValue().obuOrderId);
                    return HttpManage.createApi(AdvApi.class).confirmObservableEtcForChange(map);
                })

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> res) {
                        // On success, observers receive the card id and OBU number through
                        // postStatus.
                        if(res.isSuccess()) {
                            Map<String, String> data = new HashMap<>();
                            data.put("cardNo", etcCardInfo.cardId);
                            data.put("", obuData.obuNo);
                            postStatus(true, "", data);
                        } else {
                            postStatus(false, res.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same error mapping as in operation.
                        if(e instanceof ResultException) {
                            postStatus(false, ((ResultException)e).getMessage());
                        } else if(e instanceof Exception) {
                            postStatus(false, ((Exception)e).getMessage());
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
