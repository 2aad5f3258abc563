/*
 * Drives an ETC card and OBU replacement for one change order, talking to the in-vehicle unit
 * through the OBU manager and to the server through AdvApi. operation() first reads the OBU id,
 * OBU info and card info from the device. It then asks the server which step to resume from, and
 * each later step calls the next one from its success callback: register, card file 0016, card
 * file 0015, OBU vehicle info, OBU system info. The last step posts success. Each step builds a
 * request body from shared fields filled earlier. Each device write follows the same pattern: get
 * a device random, fetch a command plus MAC from the server, and send their concatenation to the
 * device.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.http.model.ResultException;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ObuData;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.bean.IssueStateRes;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.obu.HNAtsObuManage;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HNETCChangeCardtagViewModel extends HNETCOperationViewModel {

    /**
     * Change order id from the launching Bundle. Sent with every server call so the server can tie
     * each step to this replacement.
     */
    String changeId;
    /**
     * Filled from the server's issue-state reply in operation(), and sent as both orderNo and
     * listNo by every write step, so it must be set before any of them runs.
     */
    String listNo;
    /**
     * OBU contract data parsed from the device in operation(). actvationOBUSys() replaces it with
     * a fresh read taken after the system write.
     */
    ObuData obuData;
    /**
     * Raw OBU id read from the device at the start of operation(), and sent as obuId by the OBU
     * and register steps.
     */
    String OBU_ID;
    /**
     * Set from the server reply by actvationETC0016() and actvationOBUVhicle(), and read by
     * actvationETC0015() and actvationOBUSys(). It holds the value stored by whichever of those
     * write steps ran last in this instance, or null if none has run.
     */
    String deviceListNo;
    /**
     * Card data read in operation(). Its cardId feeds every body and its cardVersion picks the
     * branch for server steps 2 and 4, so no step may run before operation() has filled it.
     */
    ETCCardInfo etcCardInfo;

    /**
     * Keeps the parent's Bundle handling and also takes the change id. A missing "id" key leaves
     * changeId null, which then goes into every request body as is.
     */
    @Override
    public void putBundle(Bundle bundle) {
        super.putBundle(bundle);
        changeId = bundle.getString("id");
    }

    /**
     * Uploads the front car photo for this order and returns LiveData that carries the server's
     * result. bussType, the URLs and the block image take no part in the body.
     */
    @Override
    public MutableLiveData<IResultData<Map<String,String>>> submitPicturep(Context context, final String bussType, final String imgCarFront, String urlCarFront, final String imgCarFrontBlock, String urlCarFrontBlock){
        Map<String,String> body = new HashMap<>();
        // Returns null instead of LiveData when no OBU handle exists or the ETC detail LiveData
        // has no value. Callers must therefore null-check the result before observing it.
        if(mOBUHandle==null){
            return null;
        }
        if(ldEtcDetals.getValue()==null){
            return null;
        }
        body.put("carHeadUrl",imgCarFront);
        // orderNo and etcOrderId both carry etcOrderId in this request.
        body.put("orderNo",etcOrderId);
        body.put("etcOrderId",etcOrderId);
        // The image file is Base64-encoded for the body, and the Context is cast to Activity, so a
        // non-Activity context fails here with ClassCastException.
        body.put("picData",PhotoUtil.toBase64(new File(imgCarFront), (Activity) context));
        body.put("obuOrderId",ldEtcDetals.getValue().obuOrderId);
        // HttpManage.requestLD is passed this view model and false, and returns the LiveData that
        // the caller observes.
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).submitPicForHN(body), HNETCChangeCardtagViewModel.this,false);
    }

    /**
     * Entry point of the replacement. It reads the device state in three chained steps and then
     * lets the server's NextInterface value choose where to resume. Because each step calls the
     * next from its success callback, resuming at any value runs every remaining step through to
     * the final success post.
     */
    @Override
    public void operation() {
        // Stopping before any device access posts a failure and starts nothing.
        if(isStopOperation()){
            postStatus(false,"用户主动中断操作");
            return;
        }

        // Moves the UI to the activation step. getOBUId() is only on HNAtsObuManage, so
        // getObuManage() must return that type here or the cast fails.
        switchStep(ETCActivationStatus.Step.activation);
        ((HNAtsObuManage) getObuManage()).getOBUId().concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            // concatMap runs the device calls strictly one after another. A thrown ResultException
            // skips every later stage and lands in onError, which posts its message, so the stop
            // check and the status check at each stage end the whole chain.
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"获取OBUID失败");
                }

                // Status 0 means success, and data then holds the OBU id that the OBU and register
                // requests send as obuId.
                OBU_ID = result.data;
                return getObuManage().getObuInfo();
            }
        }).concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"获取设备信息失败");
                }
                // Parsed before the card read so obuData is ready for any step the server sends us
                // to.
                obuData = getObuManage().createObuData(result.data);

                return getObuManage().getCardInformation();
            }
        }).concatMap(new Function<ObuResult, ObservableSource<ResponseData<IssueStateRes>>>() {
            @Override
            public ObservableSource<ResponseData<IssueStateRes>> apply(ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"获取设备信息失败");
                }
                // Card info is stored before the server call because the onNext branches for
                // values 2 and 4 read etcCardInfo.cardVersion.
                etcCardInfo = getObuManage().createEtcCardInfo(result.data);

                Map<String,String> body = new HashMap<>();
                // Only the change id is sent. The server answers with the step to resume from and
                // the list number.
                body.put("changeId",changeId);
                return HttpManage.createApi(AdvApi.class).getObuChangeIssueStateForHN(body);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<IssueStateRes>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<IssueStateRes> res) {
                        if(res.isSuccess()) {

                            // Both values come from the reply's jsonObject map. A missing
                            // NextInterface yields null, and a switch on a null String throws
                            // NullPointerException.
                            String nextInterface = res.data.jsonObject.get("NextInterface");
                            // listNo must be stored here before any step method runs, since every
                            // later body reads it.
                            listNo = res.data.jsonObject.get("ListNo");
                            // 按服务端返回的下一步接口继续操作
                            switch (nextInterface) {
                                case "0":
                                    //同步车辆信息
                                    syncVehicle();
                                    break;
                                case "1":
                                    actvationETC0016();
                                    break;
                                case "2":
                                    // Value 2 resumes at 0016 only when the card version string is
                                    // "48". Otherwise it starts at 0015, which then continues to
                                    // the OBU steps.
                                    if ("48".equals(etcCardInfo.cardVersion)) {
                                        actvationETC0016();
                                    } else {
                                        actvationETC0015();
                                    }
                                    break;
                                case "3":
                                    //操作车辆信息
                                    actvationOBUVhicle();
                                    break;
                                case "4":
                                    // 操作OBU系统信息
                                    if ("48".equals(etcCardInfo.cardVersion)) {
                                        actvationOBUVhicle();
                                    } else {
                                        actvationOBUSys();
                                    }
                                    break;
                                case "5":
                                    // 登记
                                    actvationEquipmentRegister();
                                    break;
                                default:
                                    break;
                            }
                        }else {
                            // A failed reply with code 1047 is treated like NextInterface 0 and
                            // goes straight to the vehicle sync. Any other failure posts the
                            // server message.
                            if (res.code == 1047) {
                                syncVehicle();
                            } else {
                                postStatus(false, res.message);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors thrown by the stages above arrive here with their own message.
                        // Other exceptions post their message, and anything that is not an
                        // Exception posts a fixed fallback text.
                        if(e instanceof ResultException){
                            postStatus(false,((ResultException) e).getMessage());
                        }else if(e instanceof Exception){
                            postStatus(false,((Exception) e).getMessage());
                        }else{
                            postStatus(false,"ETC校验错误");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    // 设备登记
    public void actvationEquipmentRegister() {
        // Every step repeats the stop check because steps are also started from the previous
        // step's callback, not only from operation().
        if(isStopOperation()){
            postStatus(false,"用户主动中断操作");
            return;
        }
        Map<String,String> body = new HashMap<>();
        body.put("changeId",changeId);
        // cardNo and faceCardNum both drop the first four characters of the card id through
        // getCardNo(), while etcNo keeps the full id.
        body.put("cardNo",getCardNo(etcCardInfo.cardId));
        body.put("faceCardNum",getCardNo(etcCardInfo.cardId));
        body.put("etcNo",etcCardInfo.cardId);
        // bussType, etcTypeId and phyCardNum below are fixed strings sent unchanged.
        // contractVersion and version use the binary forms from obuData and etcCardInfo.
        body.put("bussType","1");
        body.put("contractType",obuData.type);
        body.put("contractVersion",obuData.getVersionBin());
        body.put("etcOrderId",etcOrderId);
        body.put("etcTypeId","43012");
        body.put("obuNo",obuData.obuNo);
        body.put("orderNo",listNo);
        body.put("serialNumber",obuData.obuNo);
        body.put("supplier",obuData.supplier);
        body.put("listNo",listNo);
        body.put("obuId",OBU_ID);
        body.put("phyCardNum","FFFFFFFF");
        body.put("version",etcCardInfo.getCardVersionBin());

        // Registration is a single server call with no device work. The network runs on a new
        // thread and the result is handled on the main thread.
        HttpManage.createApi(AdvApi.class)
                .getObservableEquipmentRegisterForChange(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Object> data) {
                        if(data.isSuccess()){
                            // A successful registration continues with the card's 0016 write,
                            // which starts the chain 0016, 0015, OBU vehicle, OBU system.
                            actvationETC0016();
                        }else{
                            postStatus(false,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ResultException){
                            postStatus(false,((ResultException) e).getMessage());
                        }else if(e instanceof Exception){
                            postStatus(false,((Exception) e).getMessage());
                        }else{
                            postStatus(false,"设备登记失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    // 写OBU车辆信息
    public void actvationOBUVhicle(){
        // The stop check comes before the body is built, so a stopped run sends nothing to the
        // server or the device.
        if(isStopOperation()){
            postStatus(false,"用户主动中断操作");
            return;
        }
        Map<String,String> body = new HashMap<>();
        body.put("changeId",changeId);
        body.put("cardNo",getCardNo(etcCardInfo.cardId));
        body.put("faceCardNum",getCardNo(etcCardInfo.cardId));
        body.put("etcNo",etcCardInfo.cardId);
        body.put("bussType","1");
        body.put("contractType",obuData.type);
        body.put("contractVersion",obuData.getVersionBin());
        body.put("etcOrderId",etcOrderId);
        body.put("etcTypeId","43012");
        body.put("obuNo",obuData.obuNo);
        body.put("orderNo",listNo);
        body.put("serialNumber",obuData.obuNo);
        body.put("supplier",obuData.supplier);
        body.put("listNo",listNo);
        body.put("obuId",OBU_ID);
        // The write order is: select the DF01 file, get the OBU random, have the server build the
        // vehicle write command for that random, and send it to the OBU.
        getObuManage().inObuDF01().concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"进入ObuDF01文件失败");
                }
                return getObuManage().getObuRandom();
            }
        }).concatMap(new Function<ObuResult, ObservableSource<ResponseData<Map<String, String>>>>() {
            @Override
            public ObservableSource<ResponseData<Map<String, String>>> apply(@NonNull ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"获取OBU随机数失败");
                }
                // Only the first 8 characters of the random are sent. For example, data
                // "0123456789ABCDEF" gives random "01234567". Data shorter than 8 characters
                // throws here, and onError reports it.
                body.put("random",result.data.substring(0,8));
                return HttpManage.createApi(AdvApi.class).getObservableWriteVehicleCmdForChange(body);
            }
        }).concatMap(new Function<ResponseData<Map<String,String>>, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ResponseData<Map<String, String>> data) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(!data.isSuccess()){
                    throw new ResultException(data.code,data.message);
                }

                // The server reply must be successful. Its writeVehicleInfoCmd and mac are joined
                // and sent to the OBU as one command.
                String cardInfo = data.data.get("writeVehicleInfoCmd");
                String mac = data.data.get("mac");
                // Stored for actvationOBUSys(), which sends deviceListNo in its body.
                deviceListNo = data.data.get("deviceListNo");
                return getObuManage().obuCommand(cardInfo+mac);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObuResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObuResult result) {
                        // Only status 0 from the OBU write moves on to the system-info write. Any
                        // other status posts the device message and stops the chain.
                        if(result.status == 0){
                            actvationOBUSys();
                        }else{
                            postStatus(false,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ResultException){
                            postStatus(false,((ResultException) e).getMessage());
                        }else if(e instanceof Exception){
                            postStatus(false,((Exception) e).getMessage());
                        }else{
                            postStatus(false,"ETC写卡失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Last step of the chain. It writes the OBU system info, reads the OBU again and confirms the
     * OBU with the server, and success here posts the final success.
     */
    public void actvationOBUSys(){
        if(isStopOperation()){
            postStatus(false,"用户主动中断操作");
            return;
        }
        Map<String,String> body = new HashMap<>();
        body.put("changeId",changeId);
        body.put("cardNo",getCardNo(etcCardInfo.cardId));
        body.put("faceCardNum",getCardNo(etcCardInfo.cardId));
        body.put("etcNo",etcCardInfo.cardId);
        body.put("bussType","1");
        body.put("contractType",obuData.type);
        body.put("contractVersion",obuData.getVersionBin());
        body.put("etcOrderId",etcOrderId);
        body.put("etcTypeId","43012");
        body.put("obuNo",obuData.obuNo);
        body.put("orderNo",listNo);
        body.put("serialNumber",obuData.obuNo);
        body.put("supplier",obuData.supplier);
        body.put("listNo",listNo);
        body.put("obuId",OBU_ID);
        // Carries the value stored by the vehicle write, or by the 0016 write when that ran last.
        body.put("deviceListNo",deviceListNo);
        // Follows the vehicle-write pattern, but selects file 0016 of the OBU and asks the server
        // for a system-info command built on the new random.
        getObuManage().inObu0016().concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"进入ObuDF01文件失败");
                }
                return getObuManage().getObuRandom();
            }
        }).concatMap(new Function<ObuResult, ObservableSource<ResponseData<Map<String, String>>>>() {
            @Override
            public ObservableSource<ResponseData<Map<String, String>>> apply(@NonNull ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"获取OBU随机数失败");
                }
                // The same 8-character cut of the device random that the other write steps use.
                body.put("random",result.data.substring(0,8));
                return HttpManage.createApi(AdvApi.class).getObservableWriteSysCmdForChange(body);
            }
        }).concatMap(new Function<ResponseData<Map<String,String>>, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ResponseData<Map<String, String>> data) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(!data.isSuccess()){
                    throw new ResultException(data.code,data.message);
                }

                // writeSystemInfoCmd and mac come from the server reply and are sent as one
                // concatenated OBU command.
                String cardInfo = data.data.get("writeSystemInfoCmd");
                String mac = data.data.get("mac");

                return getObuManage().obuCommand(cardInfo+mac);
            }
        })
                .concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {

                    @Override
                    public ObservableSource<ObuResult> apply(@NonNull ObuResult result) throws Exception {
                        if(isStopOperation()){
                            throw new ResultException(-1,"用户主动中断操作");
                        }
                        if(result.status !=0){
                            throw new ResultException(-1,"获取OBU随机数失败");
                        }
                        // After the system write the OBU info is read again, so the confirm below
                        // sends the values now on the device.
                        return getObuManage().getObuInfo();
                    }
                }).concatMap(new Function<ObuResult, ObservableSource<ResponseData<Map<String, String>>>>() {
            @Override
            public ObservableSource<ResponseData<Map<String, String>>> apply(@NonNull ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status !=0){
                    throw new ResultException(-1,"获取OBU随机数失败");
                }
                // obuData is replaced with the fresh read. Its DateOfSigning and ExpirationData
                // fill signedDate and expiredDate in the confirm body.
                obuData = getObuManage().createObuData(result.data);

                // The random was only needed to build the write command, so it is dropped from the
                // confirm request, which shares the same body map.
                body.remove("random");
                body.put("signedDate",obuData.DateOfSigning);
                body.put("expiredDate",obuData.ExpirationData);
                body.put("disassemblyState","1");
                // ldEtcDetals must hold a value here, otherwise getValue() is null and this line
                // throws, which ends in onError.
                body.put("obuOrderId",ldEtcDetals.getValue().obuOrderId);
                return HttpManage.createApi(AdvApi.class).confirmObservableObuForChange(body);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> data) {
                        // A successful confirm posts success together with the full card id and
                        // the OBU number, so the caller receives both device identifiers.
                        if(data.isSuccess()){
                                Map<String,String> map = new HashMap<>();
                                map.put("cardNo",etcCardInfo.cardId);
                                map.put("obuNo",obuData.obuNo);

                                postStatus(true, "激活成功",map);
                        }else{
                            postStatus(false,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ResultException){
                            postStatus(false,((ResultException) e).getMessage());
                        }else if(e instanceof Exception){
                            postStatus(false,((Exception) e).getMessage());
                        }else{
                            postStatus(false,"ETC写卡失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Writes the card's 0016 file: it selects the file, gets the card random, requests the write
     * command from the server and sends it to the card. Success continues with 0015.
     */
    public void actvationETC0016() {
        if(isStopOperation()){
            postStatus(false,"用户主动中断操作");
            return;
        }
        Map<String,String> body = new HashMap<>();
        body.put("changeId",changeId);
        body.put("cardNo",getCardNo(etcCardInfo.cardId));
        body.put("faceCardNum",getCardNo(etcCardInfo.cardId));
        body.put("etcNo",etcCardInfo.cardId);
        // Card-step bodies carry cardType and no OBU contract fields. cardType, etcTypeId and
        // phyCardNum are fixed strings.
        body.put("cardType","23");
        body.put("orderNo",listNo);
        body.put("etcOrderId",etcOrderId);
        body.put("etcTypeId","43012");
        body.put("listNo",listNo);
        body.put("phyCardNum","FFFFFFFF");
        body.put("version",etcCardInfo.getCardVersionBin());
        // Unlike the OBU steps, this step uses the card commands inEtc0016, getEtcRandom and
        // etcCommand.
        getObuManage().inEtc0016().concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"进入ETC0016文件失败");
                }
                return getObuManage().getEtcRandom();
            }
        }).concatMap(new Function<ObuResult, ObservableSource<ResponseData<Map<String, String>>>>() {
            @Override
            public ObservableSource<ResponseData<Map<String, String>>> apply(@NonNull ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"获取OBU随机数失败");
                }
                // The random goes to the server as the first 8 characters of the card's reply, and
                // the server returns the signed write command.
                body.put("random",result.data.substring(0,8));
                return HttpManage.createApi(AdvApi.class).getObservableWrite0016CmdForChange(body);
            }
        }).concatMap(new Function<ResponseData<Map<String,String>>, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ResponseData<Map<String, String>> data) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(!data.isSuccess()){
                    throw new ResultException(data.code,data.message);
                }

                String cardInfo = data.data.get("writeCardCmd");
                String mac = data.data.get("mac");
                // Stored for actvationETC0015(), which sends deviceListNo in its own body.
                deviceListNo = data.data.get("deviceListNo");
                // The card receives writeCardCmd followed directly by mac as one string.
                return getObuManage().etcCommand(cardInfo+mac);
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObuResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ObuResult result) {
                        if(result.status == 0){
                            // Status 0 from the card write continues with the 0015 write. Any
                            // other status posts the device message.
                            actvationETC0015();
                        }else{
                            postStatus(false,result.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ResultException){
                            postStatus(false,((ResultException) e).getMessage());
                        }else if(e instanceof Exception){
                            postStatus(false,((Exception) e).getMessage());
                        }else{
                            postStatus(false,"ETC写卡失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Strips the first four characters of the card id, so "ABCD1234" becomes "1234". etcId must be
     * non-null and at least four characters long, or substring throws.
     */
    public String getCardNo(String etcId){
        // 前4位去掉
        return etcId.substring(4);
    }


    /**
     * Writes the card's 0015 file with the same random, command and MAC pattern, then confirms the
     * card with the server. A confirmed card continues with the OBU vehicle write.
     */
    public void actvationETC0015() {
        if(isStopOperation()){
            postStatus(false,"用户主动中断操作");
            return;
        }

        Map<String,String> body = new HashMap<>();
        body.put("changeId",changeId);
        body.put("cardNo",getCardNo(etcCardInfo.cardId));
        body.put("faceCardNum",getCardNo(etcCardInfo.cardId));
        body.put("etcNo",etcCardInfo.cardId);
        body.put("cardType","23");
        body.put("orderNo",listNo);
        body.put("etcOrderId",etcOrderId);
        body.put("etcTypeId","43012");
        body.put("listNo",listNo);
        body.put("phyCardNum","FFFFFFFF");
        body.put("version",etcCardInfo.getCardVersionBin());
        // Sends the deviceListNo left by the 0016 write. When the server sends us straight here
        // (value 2 with a version other than "48"), no 0016 write ran, so it holds whatever an
        // earlier step in this instance stored, or null.
        body.put("deviceListNo",deviceListNo);
        // Selects file 0015 on the card, then asks the card for a fresh random for this write.
        getObuManage().inEtc0015().concatMap(new Function<ObuResult, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"进入OBU0015文件失败");
                }
                return getObuManage().getEtcRandom();
            }
        }).concatMap(new Function<ObuResult, ObservableSource<ResponseData<Map<String, String>>>>() {
            @Override
            public ObservableSource<ResponseData<Map<String, String>>> apply(@NonNull ObuResult result) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(result.status!=0){
                    throw new ResultException(-1,"获取OBU随机数失败");
                }
                // The first 8 characters of the card random go into the body for the server's 0015
                // command request.
                body.put("random",result.data.substring(0,8));
                return HttpManage.createApi(AdvApi.class).getObservableWrite0015CmdForChange(body);
            }
        }).concatMap(new Function<ResponseData<Map<String,String>>, ObservableSource<ObuResult>>() {
            @Override
            public ObservableSource<ObuResult> apply(@NonNull ResponseData<Map<String, String>> data) throws Exception {
                if(isStopOperation()){
                    throw new ResultException(-1,"用户主动中断操作");
                }
                if(!data.isSuccess()){
                    throw new ResultException(data.code,data.message);
                }

                String cardInfo = data.data.get("writeCardSysCmd");
                String mac = data.data.get("mac");
                // writeCardSysCmd plus mac is sent to the card. The next stage then checks the
                // card's status before confirming.
                return getObuManage().etcCommand(cardInfo+mac);
            }
        })
                .concatMap(new Function<ObuResult, ObservableSource<ResponseData<Map<String, String>>>>() {
                    @Override
                    public ObservableSource<ResponseData<Map<String, String>>> apply(@NonNull ObuResult result) throws Exception {
                        if(isStopOperation()){
                            throw new ResultException(-1,"用户主动中断操作");
                        }
                        if(result.status!=0){
                            throw new ResultException(-1,"写OBU0015指令失败");
                        }

                        // The random is removed before the confirm call because the same map is
                        // reused as the confirm body. ldEtcDetals must hold a value here.
                        body.remove("random");
                        body.put("obuOrderId",ldEtcDetals.getValue().obuOrderId);
                        return HttpManage.createApi(AdvApi.class).confirmObservableEtcForChange(body);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> data) {
                        if(data.isSuccess()){
                            // A confirmed card continues with the OBU vehicle write, which then
                            // leads to the system write and the final success.
                            actvationOBUVhicle();
                        }else{
                            postStatus(false,data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if(e instanceof ResultException){
                            postStatus(false,((ResultException) e).getMessage());
                        }else if(e instanceof Exception){
                            postStatus(false,((Exception) e).getMessage());
                        }else{
                            postStatus(false,"ETC写卡失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Used for server step 0 and for the 1047 reply. It only asks the server to sync vehicle data
     * for the change order and touches no device files.
     */
    public void syncVehicle(){
        HttpManage.request(HttpManage.createApi(AdvApi.class).syncChangeCardtagVehicle(changeId), HNETCChangeCardtagViewModel.this, false, new HttpManage.ResultListener<Object>() {
            @Override
            public void success(Object data) {
                        // Success is posted with the card id and OBU number read in operption's
                        // device steps, so etcCardInfo and obuData must already be filled when
                        // this runs.
                        Map<String,String> map = new HashMap<>();
                        map.put("cardNo",etcCardInfo.cardId);
                        map.put("obuNo",obuData.obuNo);

                        postStatus(true, "激活成功",map);
            }

            @Override
            public void error(int code, String msg) {
                // On failure only the server message is posted, and the code is not passed on.
                postStatus(false,msg);
            }
        });
    }

}
