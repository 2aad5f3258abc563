/*
 * Runs a card top-up for one order against a connected device, mixing device calls from the obu
 * manager with HTTP calls to HttpApi. recharge stores the order's parameters and starts scanBle.
 * connectSuccess then reads the card and, based on orderStatus, enters pushOrder, saveConsume or
 * rechargeException. Each step is an RxJava chain that runs on a new thread and reports on the
 * Android main thread, and its onNext starts the next step. Results pass between steps through
 * fields: etcCardInfo, listEtcTransactionRecord, cardTransactionRecord and etcCreditForLoadResult.
 * So initRecharge must run after a card read, and rechargeNormal after initRecharge.
 */
package com.zalvarex.module.st.viewmodel.etcActivation.ble;

import android.util.Log;

import com.base.library.http.RetryWithFunction;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtil;
import com.base.library.util.TimeUtil;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCCreditForLoadResult;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;
import com.zalvarex.common.etc.bean.ObuResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.st.http.HttpApi;
import com.zalvarex.module.st.obu.bean.ETCActivationStatus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

//缴费
public class ETCActivationRechargeViewModel extends ETCActivationViewModel {
    /**
     * Log tag used by every Log.e call in this class.
     */
    public static final String Tag="onRechargeViewModel";
    /**
     * Order number set by recharge; it is sent with each order-related HTTP request (precheck,
     * push, init, apply, finish and exception).
     */
    String orderNo;
    /**
     * Chooses the entry branch in connectSuccess: 2 goes to pushOrder, 4 to saveConsume and 5 to
     * rechargeException; any other value does nothing after the card check.
     */
    int orderStatus;
    /**
     * Top-up amount passed unchanged to loadCreditGetMac1 in initRecharge.
     */
    int amount;
    /**
     * Passed unchanged to loadCreditGetMac1 as its third argument.
     */
    String termin;
    /**
     * Expected card number; card reads in connectSuccess, saveConsume and rechargeException are
     * rejected when the device card differs.
     */
    String cardId;
    /**
     * Latest card info; it is replaced by every successful getCardInformation step, so balanceInt
     * always reflects the most recent read. It is null until the first read succeeds.
     */
    ETCCardInfo etcCardInfo;
    /**
     * Parsed from cardTransactionRecord; initRecharge takes cardTime from its first entry, and
     * rechargeSuccess takes onlineSn from its first entry.
     */
    List<ETCTransactionRecord> listEtcTransactionRecord;
    /**
     * Set by initRecharge from the device's load-init reply; rechargeNormal reads sRand and
     * sPaySerial from it, so it must not run before initRecharge.
     */
    ETCCreditForLoadResult etcCreditForLoadResult;
    /**
     * Raw transaction record string as returned by the device; it is uploaded unchanged by
     * saveConsume, depositFinish and depositException.
     */
    String cardTransactionRecord;
    /**
     * Tag status read in connectSuccess before any top-up work; it stays null if that read fails,
     * and it is only used in the saveObuTagStatus log.
     */
    String obuStatusRechargeBefore;
    /**
     * Tag status read in saveObuTagStatus after the flow ends; it is null if that read fails.
     */
    String obuStatusRechargeAfter;
    /**
     * Stores the order parameters before scanning, because connectSuccess and every later step
     * read them from fields. No device work happens here.
     */
    public void recharge(String cardId,String orderNo,int orderStatus,String termin, int amount) {
        this.cardId=cardId;
        this.orderNo=orderNo;
        this.orderStatus=orderStatus;
        this.termin=termin;
        this.amount=amount;
        scanBle();
    }
    /**
     * Reads etcCardInfo directly, so it throws NullPointerException if no card read has succeeded
     * yet.
     */
    public int getBalance(){
        return etcCardInfo.balanceInt;
    }

    @Override
    public void connectSuccess() {
        // The superclass handling runs first, before this class switches the step and starts
        // device reads.
        super.connectSuccess();

        // Marks the recharge step before the device reads begin.
        switchStep(ETCActivationStatus.Step.recharge);
        // Reads the device info first only to record the pre-recharge tag status. A non-zero
        // status just leaves obuStatusRechargeBefore null, and concatMap still goes on to the card
        // read.
        obuManagerFactory.getObuManage().getObuInfo().concatMap(new Function<ObuResult, Observable<ObuResult>>() {
            @Override
            public Observable<ObuResult> apply(ObuResult obuResult) throws Exception {
                if(obuResult.status==0){
                    obuStatusRechargeBefore= obuManagerFactory.getObuManage().createObuData(obuResult.data).obuTagStatus;
                }
                return obuManagerFactory.getObuManage().getCardInformation();
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObuResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag,"saveConsume->onSubscribe");
                    }

                    @Override
                    public void onNext(ObuResult obuResult) {
                        Log.e(Tag,"connectSuccess->onSubscribe,data="+obuResult.toString());
                        if(obuResult.status==0){
                            // The manager is checked before it builds the card info, so a missing
                            // manager posts a failure instead of throwing.
                            if(obuManagerFactory.getObuManage()==null){
                                postStatus(false, "获取设备信息失败",createLog("卡号"+cardId+"连接成功后，ObuManage==null"));
                                return;
                            }
                            etcCardInfo =obuManagerFactory.getObuManage().createEtcCardInfo(obuResult.data);
                            // The null test comes first so that the cardId comparison never
                            // dereferences a missing result. A card swapped for a different one
                            // stops the flow here.
                            if(etcCardInfo==null || !etcCardInfo.cardId.equals(cardId)){
                                postStatus(false, "设备信息不匹配",createLog("OBU连接成功后,充值失败:充值卡号:"+cardId+",写卡卡号"+(etcCardInfo==null?"未获取到卡号":etcCardInfo.cardId)));
                                return;
                            }
                            // Each case starts a separate chain; only its callbacks, not this
                            // method, decide the final status.
                            switch (orderStatus){
                                case 2://执行充值

                                    pushOrder();
                                    break;
                                case 4://获取交易记录，提交交易流水
                                    saveConsume();
                                    break;
                                case 5://充值异常处理
                                    rechargeException();
                                    break;
                            }
                        }else {
                            // A non-zero status from the card read ends the flow with an
                            // activation hint.
                            postStatus(false,"获取设备信息失败,请确认设备已激活",createLog("卡号"+cardId+"连接成功后，获取卡信息失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from either the device-info or card read land here, including a
                        // failure in createObuData inside the first concatMap.
                        postStatus(false,"获取设备信息失败,请确认设备已激活",createLog("卡号"+cardId+"连接成功后，获取卡信息错误"));
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag,"saveConsume->onComplete");
                    }
                });
    }
    //提交交易流水
    public void saveConsume(){
        // Re-reads the card rather than trusting earlier state. It checks the PIN and card number,
        // reads the transaction records (count 50 passed as given), uploads them, and on a
        // successful upload moves on to initRecharge.
        obuManagerFactory.getObuManage().getCardInformation().concatMap(new Function<ObuResult, Observable<ObuResult>>() {
                    @Override
                    public Observable<ObuResult> apply(ObuResult result) throws Exception {
                        // Every exception thrown in these stages reaches onError, where its
                        // message becomes the user-facing status text.
                        if(result.status!=0){
                            throw new Exception("获取设备信息失败");
                        }
                        etcCardInfo =obuManagerFactory.getObuManage().createEtcCardInfo(result.data);
                        if(etcCardInfo==null){
                            throw new Exception("获取设备信息失败,请确认设备已激活");
                        }
                        String pinCode = obuManagerFactory.getObuManage().getPinCode(etcCardInfo.cardVersion);
                        if(pinCode==null){
                            throw new Exception("获取设备信息失败,请确认设备已激活");
                        }
                        // Unlike connectSuccess, a card mismatch here becomes an exception, so it
                        // is reported through onError with the same message.
                        if(!etcCardInfo.cardId.equals(cardId)){
                            throw new Exception("设备信息不匹配");
                        }
                        String pin = obuManagerFactory.getObuManage().getPinCode(etcCardInfo.cardVersion);
                        if(pin==null){
                            throw new Exception("获取PIN错误");
                        }
                        return obuManagerFactory.getObuManage().readCardTransactionRecord(pin,50);
                    }
                }).concatMap(new Function<ObuResult, Observable<ResponseData<Object>>>() {
                    @Override
                    public Observable<ResponseData<Object>> apply(ObuResult result) throws Exception {
                        // The raw record and its parsed list are stored before the upload, because
                        // initRecharge later builds cardTime from this list.
                        if(result.status==0){
                            cardTransactionRecord =result.data;
                            listEtcTransactionRecord =obuManagerFactory.getObuManage().createEtcTransactionRecords(cardTransactionRecord);
                            LogUtil.writeLog("HTTP saveConsume 提交交易流水 cardId="+cardId);
                            return HttpManage.createApi(HttpApi.class).saveConsume(etcCardInfo.cardId,result.data,obuManagerFactory.getObuManage().getDeviceType());
                        }
                        // A failed record read passes the device's own message on to onError.
                        throw new Exception(result.message);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag,"saveConsume->onSubscribe");
                    }
                    @Override
                    public void onNext(ResponseData<Object> data) {
                        Log.e(Tag,"saveConsume->onSubscribe,data="+data.toString());
                        // initRecharge relies on etcCardInfo having been set by the first stage of
                        // this chain.
                        if(data.isSuccess()){//再次执行充值流程
                            initRecharge();
                        }else {
                            postStatus(false, "获取设备充值信息失败",createLog("卡号"+cardId+"连接成功后，获取卡信息错误"));
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag,"saveConsume->onError");
                        // The exception message is both shown and logged, so the messages thrown
                        // above are what the user sees.
                        postStatus(false, e.getMessage(),createLog("提交交易信息:"+e.getMessage()));
                    }
                    @Override
                    public void onComplete() {
                        Log.e(Tag,"saveConsume->onComplete");
                    }
                });
    }

    //充值申请,充值初始化
    protected void pushOrder(){
        // Checks whether the order may be topped up. busiCode "0" pushes the order and then
        // uploads records, "1" fails, "2" skips straight to the record upload, and anything else
        // fails.
        LogUtil.writeLog("HTTP depositPreCheck 3086判断是否可充值 orderNo="+orderNo);
        HttpManage.createApi(HttpApi.class).depositPreCheck(orderNo,obuManagerFactory.getObuManage().getDeviceType()).concatMap(new Function<ResponseData<Map<String, String>>, Observable<ResponseData<Map<String, String>>>>() {
            @Override
            public Observable<ResponseData<Map<String, String>>> apply(ResponseData<Map<String, String>> data) throws Exception {
                LogUtil.writeLog("HTTP depositPreCheck 3086判断是否可充值 返回"+data.toString());
                // A failed response or missing data map falls through to the generic exception at
                // the end of apply.
                if(data.isSuccess()&&data.getData()!=null){
                    String busiCode = data.getData().get("busiCode");
                    if("0".equals(busiCode)){
                        LogUtil.writeLog("HTTP pushDepositOrder 3011推送订单 orderNo="+orderNo);
                        return HttpManage.createApi(HttpApi.class).pushDepositOrder(orderNo,obuManagerFactory.getObuManage().getDeviceType());
                    }
                    // "1" means an unfinished order already exists, so this one is not continued.
                    if("1".equals(busiCode)){
                        throw new Exception("有充值未完成订单，不能继续充值");
                    }
                    if("2".equals(busiCode)){
                        // 返回null会触发NullPointerException，由onError转入提交交易流水
                        return null;
                    }
                }
                // This is reached for a failed response, a null data map, or a busiCode other than
                // "0", "1" or "2".
                throw new Exception("查询设备推送信息失败");
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String,String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag,"pushOrder->onSubscribe");
                    }

                    @Override
                    public void onNext(ResponseData<Map<String,String>> data) {
                        LogUtil.writeLog("HTTP pushDepositOrder 3011推送订单 返回:"+data.toString());
                        Log.e(Tag,"pushOrder->onSubscribe,data="+data.toString());
                        // After a successful push, saveConsume uploads the card records and then
                        // starts initRecharge.
                        if(data.isSuccess()){//推送申请
                            saveConsume();
                        }else{
                            postStatus(false, "推送充值订单失败",createLog("卡:"+cardId+"推送充值订单失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag,"pushOrder->onError");
                        // Any NullPointerException raised in the chain, not only the one from
                        // busiCode "2", is treated as the skip-push case and continues with
                        // saveConsume.
                        if(e instanceof NullPointerException){
                            saveConsume();
                            return;
                        }
                        postStatus(false, e.getMessage(),createLog("卡:"+cardId+e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag,"pushOrder->onComplete");
                    }
                });
    }
    //充值初始化
    protected void initRecharge(){
        // This needs etcCardInfo from an earlier card read. A missing PIN posts a failure without
        // a log entry.
        String pin = obuManagerFactory.getObuManage().getPinCode(etcCardInfo.cardVersion);
        if(pin==null){
            postStatus(false, "获取PIN错误");
            return;
        }
        // Asks the device to start a load for the stored amount; the reply is parsed into
        // etcCreditForLoadResult.
        obuManagerFactory.getObuManage().loadCreditGetMac1(amount,etcCardInfo.cardId,termin,pin)
                .concatMap(new Function<ObuResult, Observable<ResponseData<Map<String, String>>>>() {
                    @Override
                    public Observable<ResponseData<Map<String, String>>> apply(ObuResult obuResult) throws Exception {
                        if(obuResult.status!=0){
                            throw new Exception("初始化充值失败");
                        }
                        etcCreditForLoadResult =obuManagerFactory.getObuManage().createEtcCreditForLoadResult(obuResult.data);
                        if(etcCreditForLoadResult ==null){
                            throw new Exception("初始化充值失败");
                        }
                        // The device-reported old balance must equal the balance read earlier, as
                        // a decimal string. For example, balanceInt 1500 passes only with
                        // sOldMoney "1500"; "01500" or "1400" fail.
                        if(!etcCreditForLoadResult.sOldMoney.equals(""+etcCardInfo.balanceInt))
                            throw new Exception("初始化充值失败");
                        // Joins transDate and transTime of the first record and reformats them
                        // from yyyyMMddHHmmss to yyyy-MM-dd HH:mm:ss. cardTime is null when the
                        // list is null or empty.
                        String cardTime = listEtcTransactionRecord!=null&& listEtcTransactionRecord.size()>0? TimeUtil.getTimeTextChange(listEtcTransactionRecord.get(0).transDate+ listEtcTransactionRecord.get(0).transTime,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss"):null;
                        LogUtil.writeLog("HTTP depositInit 3014接口圈存初始化 orderNo="+orderNo);
                        return HttpManage.createApi(HttpApi.class).depositInit(
                                etcCreditForLoadResult.sOldMoney,
                                etcCreditForLoadResult.sPaySerial,
                                orderNo,
                                cardTime,
                                obuManagerFactory.getObuManage().getDeviceType());
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag,"initRecharge->onSubscribe");
                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> data) {
                        Log.e(Tag,"initRecharge->onSubscribe,data="+data.toString());
                        LogUtil.writeLog("HTTP depositInit 3014接口圈存初始化 返回"+data.toString());
                        if(data.isSuccess()){
                            // Checked in order: abnormalMoney above zero goes to
                            // rechargeException. Otherwise cardMoney 0 goes to
                            // rechargeSuccess(null), and anything else to rechargeNormal. For
                            // example, "0" and "500" lead to rechargeNormal, while "100" and "500"
                            // lead to rechargeException.
                            String abnormalMoney = data.data.get("abnormalMoney");
                            String cardMoney = data.data.get("cardMoney");
                            // Both values are parsed as ints and must be numeric strings present
                            // in the data map.
                            int abnormalMoneyInt = Integer.parseInt(abnormalMoney);
                            int cardMoneyInt = Integer.parseInt(cardMoney);
                            if (abnormalMoneyInt > 0) {//异常处理
                                rechargeException();
                            } else if (cardMoneyInt == 0) {//无需充值
                                rechargeSuccess(null);
                            } else {//正常流程
                                rechargeNormal();
                            }
                        }else {
                            postStatus(false, data.message,createLog("卡:"+cardId+data.message));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag,"initRecharge->onError");
                        // A NullPointerException here ends the flow without posting any status.
                        if(e instanceof NullPointerException){
                            return;
                        }
                        postStatus(false, e.getMessage(),createLog("卡:"+cardId+e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag,"initRecharge->onComplete");
                    }
                });
    }
    //充值申领
    protected void rechargeNormal(){
        // Requests the server's write data for the load, using the random value and serial number
        // the device returned in initRecharge.
        LogUtil.writeLog("HTTP depositApply 3012接口圈存申领 orderNo="+orderNo);
        HttpManage.createApi(HttpApi.class).depositApply(
                orderNo,
                etcCreditForLoadResult.sRand,
                etcCreditForLoadResult.sPaySerial,
                obuManagerFactory.getObuManage().getDeviceType())
                .concatMap(new Function<ResponseData<Map<String, String>>, Observable<ObuResult>>() {
                    @Override
                    public Observable<ObuResult> apply(ResponseData<Map<String, String>> data) throws Exception {
                        LogUtil.writeLog("HTTP depositApply 3012接口圈存申领 返回:"+data.toString());
                        if(!data.isSuccess()){
                            throw new Exception("充值申领失败");
                        }
                        // decTime is placed before mac2 in the single string written to the card;
                        // this order is what loadCreditWriteCard receives.
                        String mac2 = data.getData().get("mac2");
                        String decTime = data.getData().get("decTime");
                        return obuManagerFactory.getObuManage().loadCreditWriteCard(decTime+mac2);
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObuResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag,"rechargeNormal->onSubscribe");
                    }

                    @Override
                    public void onNext(ObuResult obuResult) {
                        Log.e(Tag,"rechargeNormal->onSubscribe");
                        // On a successful write the result data is passed as tac to
                        // rechargeSuccess. A failed write goes to rechargeException so the server
                        // can settle the order.
                        if(obuResult.status==0){
                            String tac = obuResult.data;
                            rechargeSuccess(tac);
                        }else {
                            rechargeException();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag,"rechargeNormal->onError");
                        // Errors from depositApply or the card write call are posted as failures.
                        postStatus(false, e.getMessage(),createLog("卡:"+cardId+e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag,"rechargeNormal->onComplete");
                    }

                });

    }
    //充值申领后，圈存状态查询，圈存信息上传，提交消费流水
    public void rechargeSuccess(String tac){
        // Re-reads the card to get the post-load balance and records. It then calls finishOrder
        // when tac is null, or depositFinish with tac and the raw record. Either call is retried
        // through RetryWithFunction(3). The chain then uploads the records and ends in
        // saveObuTagStatus.
        obuManagerFactory.getObuManage().getCardInformation().concatMap(new Function<ObuResult, Observable<ObuResult>>() {
                    @Override
                    public Observable<ObuResult> apply(ObuResult result) throws Exception {
                        if(result.status==0){
                            etcCardInfo =obuManagerFactory.getObuManage().createEtcCardInfo(result.data);
                            if(etcCardInfo!=null){
                                String pin = obuManagerFactory.getObuManage().getPinCode(etcCardInfo.cardVersion);
                                if(pin==null){
                                    throw new Exception("获取PIN错误");
                                }
                                return obuManagerFactory.getObuManage().readCardTransactionRecord(pin,50);
                            }
                        }
                        // A failed card read or missing card info throws with an empty message,
                        // which reaches saveObuTagStatus(false, "").
                        throw new Exception("");
                    }
                }).concatMap(new Function<ObuResult, Observable<ResponseData<Object>>>() {
                    @Override
                    public Observable<ResponseData<Object>> apply(ObuResult obuResult) throws Exception {
                        if(obuResult.status!=0){
                            throw new Exception(obuResult.message);
                        }
                        cardTransactionRecord =obuResult.data;
                        listEtcTransactionRecord =obuManagerFactory.getObuManage().createEtcTransactionRecords(cardTransactionRecord);
                        // Without at least one parsed record there is no onlineSn, so the chain
                        // fails with the device message.
                        if(listEtcTransactionRecord == null || listEtcTransactionRecord.size() <= 0){
                            throw new Exception(obuResult.message);
                        }
                        ETCTransactionRecord etcTransactionRecord = listEtcTransactionRecord.get(0);
                        String onlineSn = etcTransactionRecord.onlineSn;
                        // tac is null when initRecharge found cardMoney 0, or when
                        // rechargeException returned strResult "0".
                        if (tac == null) {//圈存状态查询(完成订单接口)
                            LogUtil.writeLog("HTTP finishOrder 圈存完成接口 orderNo="+orderNo+",tac=null");
                            // The balance is sent as the decimal string of the freshly read
                            // balanceInt.
                            return HttpManage.createApi(HttpApi.class).finishOrder( orderNo, ""+etcCardInfo.balanceInt, onlineSn,obuManagerFactory.getObuManage().getDeviceType()).retryWhen(new RetryWithFunction(3));
                        }
                        //圈存完成
                        LogUtil.writeLog("HTTP depositFinish 3013圈存完成接口 orderNo="+orderNo+",tac="+tac);
                        return HttpManage.createApi(HttpApi.class).depositFinish( orderNo, ""+etcCardInfo.balanceInt, onlineSn, tac,cardTransactionRecord,obuManagerFactory.getObuManage().getDeviceType()).retryWhen(new RetryWithFunction(3));
                    }
                }).concatMap(new Function<ResponseData<Object>, Observable<ResponseData<Object>>>() {
                    @Override
                    public Observable<ResponseData<Object>> apply(ResponseData<Object> data) throws Exception {
                        LogUtil.writeLog("HTTP 圈存完成接口 返回"+data.toString());
                        // The records are uploaded only after the finish call succeeds; a failed
                        // finish passes the server message to onError.
                        if(data.isSuccess()){
                            LogUtil.writeLog("HTTP saveConsume 提交交易流水 cardId="+etcCardInfo.cardId);
                            return HttpManage.createApi(HttpApi.class).saveConsume(etcCardInfo.cardId, cardTransactionRecord,obuManagerFactory.getObuManage().getDeviceType());
                        }
                        throw new Exception(data.message);
                    }
                }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag,"rechargeNormal->onSubscribe");
                    }

                    @Override
                    public void onNext(ResponseData<Object> data) {
                        Log.e(Tag,"rechargeNormal->onSubscribe,data="+data.toString());
                        // Any response from the final upload, successful or not, is reported as a
                        // successful recharge.
                        saveObuTagStatus(true, "充值成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag,"rechargeNormal->onError");
                        // A NullPointerException ends the flow silently, without the tag-status
                        // log or any status.
                        if(e instanceof NullPointerException){
                            return;
                        }
                        saveObuTagStatus(false, e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag,"rechargeNormal->onComplete");
                    }
                });

    }
    /**
     * Reads the post-recharge tag status and logs the before and after statuses locally and
     * through outputLog. It then posts the given result either way, so the caller's outcome never
     * depends on the log upload.
     */
    public void saveObuTagStatus(boolean isSucces,String message){
        //OBU充值前后状态日志
        if(obuManagerFactory.getObuManage()==null){
            postStatus(isSucces,message);
            return;
        }
        obuManagerFactory.getObuManage().getObuInfo().concatMap(new Function<ObuResult, Observable<ResponseData<Object>>>() {
            @Override
            public Observable<ResponseData<Object>> apply(ObuResult obuResult) throws Exception {
                if(obuResult.status==0){
                    // A non-zero status leaves obuStatusRechargeAfter unchanged, so it is still
                    // null unless set earlier.
                    obuStatusRechargeAfter= obuManagerFactory.getObuManage().createObuData(obuResult.data).obuTagStatus;
                }
                String vehicleNumber="";
                // vehicleNumber stays empty when no card info was ever read.
                if(etcCardInfo!=null)vehicleNumber=etcCardInfo.vehicleNumber;
                LogUtil.writeLog("OBU标签状态:"+"车牌号:" +vehicleNumber+",卡号:"+cardId+",充值前OBU状态:"+obuStatusRechargeBefore+",充值后OBU状态:"+obuStatusRechargeAfter);
                return HttpManage.createApi(HttpApi.class).outputLog("车牌号:" +vehicleNumber+",卡号:"+cardId+",充值前OBU状态:"+obuStatusRechargeBefore+",充值后OBU状态:"+obuStatusRechargeAfter);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData<Object> responseData) {
                        // The outcome passed in is posted regardless of the outputLog response.
                        postStatus(isSucces, message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed info read or log upload still posts the original outcome.
                        postStatus(isSucces, message);
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag,"rechargeNormal->onComplete");
                    }
                });
    }

    //充值异常处理
    protected void rechargeException(){
        // Re-reads and verifies the card, reads its records, and sends the balance and raw record
        // to depositException. The reply's strResult then picks the next step: "0" goes to
        // rechargeSuccess(null), "1" to initRecharge and "2" to manual handling. Any other value
        // posts nothing.
        obuManagerFactory.getObuManage().getCardInformation().concatMap(new Function<ObuResult, Observable<ObuResult>>() {
                    @Override
                    public Observable<ObuResult> apply(ObuResult obuResult) throws Exception {
                        if(obuResult.status!=0){
                            throw new Exception("获取设备信息失败");
                        }
                        etcCardInfo = obuManagerFactory.getObuManage().createEtcCardInfo(obuResult.data);
                        if(etcCardInfo==null){
                            throw new Exception("获取设备信息失败");
                        }
                        // The PIN is fetched before the card-number check but tested after it, so
                        // a mismatched card reports a mismatch rather than a PIN error.
                        String pin = obuManagerFactory.getObuManage().getPinCode(etcCardInfo.cardVersion);
                        if(!etcCardInfo.cardId.equals(cardId)){
                            throw new Exception("设备信息不匹配");
                        }
                        if(pin==null){
                            throw new Exception("获取PIN错误");
                        }
                        return obuManagerFactory.getObuManage().readCardTransactionRecord(pin,50);
                    }
                }).concatMap(new Function<ObuResult, Observable<ResponseData<Map<String, String>>>>() {
            @Override
            public Observable<ResponseData<Map<String, String>>> apply(ObuResult obuResult) throws Exception {
                if (obuResult.status == 0) {
                    // The parsed list is stored here because initRecharge, reached when strResult
                    // is "1", builds cardTime from it.
                    cardTransactionRecord =obuResult.data;
                    listEtcTransactionRecord =obuManagerFactory.getObuManage().createEtcTransactionRecords(cardTransactionRecord);
                    LogUtil.writeLog("HTTP depositException 3015圈存异常处理 orderNo="+orderNo);
                    //圈存状态查询(提交订单号，金额，交易记录)
                    return HttpManage.createApi(HttpApi.class).depositException(orderNo, "" + etcCardInfo.balanceInt,obuResult.data,obuManagerFactory.getObuManage().getDeviceType());
                }
                throw new Exception(obuResult.message);
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String,String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag,"rechargeException->onSubscribe");
                    }

                    @Override
                    public void onNext(ResponseData<Map<String,String>> data) {
                        Log.e(Tag,"rechargeException->onSubscribe,data="+data.toString());
                        LogUtil.writeLog("HTTP depositException 3015圈存异常处理 返回:"+data.toString());
                        if(data.isSuccess()){
                            // strResult is read from the reply's data map, which must be present
                            // when the call succeeds.
                            String strResult = data.getData().get("strResult");
                            if("0".equals(strResult)){//执行充值后的流程
                                rechargeSuccess(null);
                            }else if("1".equals(strResult)){//执行充值流程
                                initRecharge();
                            }else if("2".equals(strResult)){//提示异常
                                postStatus(false, "订单异常,请联系人工处理订单",createLog("卡:"+cardId+"订单异常,请联系人工处理订单"));
                            }
                        }else{
                            // A failed reply posts the server message without a log entry.
                            postStatus(false, data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag,"rechargeException->onError");
                        // Any exception thrown while reading the card, checking it or calling
                        // depositException ends here with its message.
                        postStatus(false, e.getMessage(),createLog("卡:"+cardId+e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag,"rechargeException->onComplete");
                    }
                });
    }


}
