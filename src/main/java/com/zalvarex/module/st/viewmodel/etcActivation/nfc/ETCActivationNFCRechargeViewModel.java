/*
 * Runs an NFC card top-up as a chain of card reads and server calls, each subscribed on a new
 * thread and observed on the Android main thread. After the connection succeeds, the card is read
 * and its ID is checked against the order's cardId, and orderStatus picks where to start: 2 starts
 * at pushOrder, 4 at saveConsume and 5 at rechargeException. The steps hand off to one another:
 * pushOrder leads to saveConsume, then initRecharge, which branches to rechargeException,
 * rechargeSuccess or rechargeNormal, and rechargeException can loop back to initRecharge or
 * rechargeSuccess. The steps share state through fields (card info, raw and parsed transaction
 * records, the credit-for-load result), so later steps depend on values an earlier step stored.
 */
package com.zalvarex.module.st.viewmodel.etcActivation.nfc;

import android.os.Bundle;
import android.util.Log;

import com.base.library.http.RetryWithFunction;
import com.base.library.http.model.ResponseData;
import com.base.library.util.LogUtil;
import com.base.library.util.TimeUtil;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCCreditForLoadResult;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.module.st.http.HttpApi;
import com.zalvarex.module.st.obu.bean.ETCActivationStatus;
import com.zalvarex.module.st.obu.nfc.NFCResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ETCActivationNFCRechargeViewModel extends ETCActivationNFCViewModel {
    /**
     * Tag used by every Log.e call in this class.
     */
    public static final String Tag = "onNFCRechargeViewModel";
    /**
     * Read from the bundle with a default of 0 and passed unchanged to loadCreditGetMac1 in
     * initRecharge.
     */
    int amount;// 充值金额
    /**
     * Filled from the bundle key "termId" and used only by initRecharge.
     */
    String termin;//充值时的终端号
    /**
     * Defaults to 2 when the bundle lacks it. connectSuccess acts only on 2, 4 and 5, so any other
     * value leaves the flow idle after a successful, matching card read.
     */
    int orderStatus;
    /**
     * Order number sent with every server call in the flow.
     */
    String orderNo;
    /**
     * Replaced on each card read in connectSuccess, saveConsume, rechargeSuccess and
     * rechargeException. initRecharge and getBalance read it without a null check, so a successful
     * read must have stored it first.
     */
    ETCCardInfo etcCardInfo;
    /**
     * Raw record string from the latest readCardTransactionRecord. rechargeSuccess sends it to
     * depositFinish and saveConsume.
     */
    String cardTransactionRecord;
    /**
     * Parsed form of cardTransactionRecord. Only its first entry is used: initRecharge takes its
     * date and time, and rechargeSuccess takes its onlineSn.
     */
    List<ETCTransactionRecord> listEtcTransactionRecord;
    /**
     * Set by initRecharge from the card's load-credit reply. depositInit uses sOldMoney and
     * sPaySerial, and rechargeNormal sends sRand and sPaySerial, so rechargeNormal needs
     * initRecharge to have run first.
     */
    ETCCreditForLoadResult etcCreditForLoadResult;
    /**
     * Expected card ID for the order. Card reads are compared with it before records are uploaded
     * or exceptions handled, and it is embedded in every failure log text.
     */
    String cardId;

    @Override
    public void setData(Bundle data) {
        amount = data.getInt("amount", 0);
        orderStatus = data.getInt("orderStatus", 2);
        orderNo = data.getString("orderNo");
        termin = data.getString("termId");
        cardId = data.getString("cardId");

    }

    /**
     * Returns the balance from the most recent card read. It needs a read that stored a non-null
     * etcCardInfo, otherwise the dereference throws.
     */
    public int getBalance() {
        return etcCardInfo.balanceInt;
    }

    @Override
    public void connectSuccess() {
        super.connectSuccess();
        switchStep(ETCActivationStatus.Step.recharge);
        //获取卡信息
        nfcManage.getCardInformation()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NFCResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag, "saveConsume->onSubscribe" );
                    }

                    @Override
                    public void onNext(NFCResult data) {
                        Log.e(Tag, "connectSuccess->onSubscribe,data=" +data.toString() );
                        // A non-zero status is a failed read and goes to the else branch with the
                        // "keep the card in place" message.
                        if (data.status == 0) {
                            etcCardInfo = nfcManage.createEtcCardInfo(data.data);
                            // The null check short-circuits before cardId is touched. A read card
                            // ID that differs from the bundle's, or a null bundle cardId, falls to
                            // the mismatch branch.
                            if (etcCardInfo != null&&etcCardInfo.cardId.equals(cardId)) {
                                switch (orderStatus){
                                    case 2:
                                        pushOrder();
                                        break;
                                    case 4:
                                        saveConsume();
                                        break;
                                    case 5:
                                        rechargeException();
                                        break;
                                }
                            }else{
                                // The log text names both the expected card ID and the card ID
                                // that was read, or a placeholder when no card info could be
                                // parsed.
                                String msg="OBU连接成功后,充值失败:充值卡号:" +
                                        cardId+",写卡卡号" +(etcCardInfo == null?"未获取到卡号":etcCardInfo.cardId) ;
                                postStatus(false,"卡信息不匹配", createLog(msg));
                            }
                        } else {
                            postStatus(false, "获取卡信息失败,充值中请勿移开卡片", createLog("卡号" +cardId +"连接成功后，获取卡信息失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown read error posts the same message and log as a non-zero status,
                        // so the two cases look the same to the user.
                        postStatus(false, "获取卡信息失败,充值中请勿移开卡片", createLog("卡号" +cardId +"连接成功后，获取卡信息失败"));

                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag, "saveConsume->onComplete" );
                    }
                });

    }

    /**
     * 提交交易记录
     */
    public void saveConsume() {
        // Reads the card again rather than reusing etcCardInfo, then checks the PIN and the card
        // ID and reads 50 transaction records. The next step stores and uploads them. Any
        // exception thrown inside the chain ends in onError, where its message becomes the posted
        // status text.
        Observable<ResponseData<Object>> responseData = nfcManage.getCardInformation()
                .concatMap(new Function<NFCResult, ObservableSource<NFCResult>>() {
                    @Override
                    public ObservableSource<NFCResult> apply(NFCResult data) throws Exception {
                        if (data.status != 0) {
                            throw new Exception("获取卡信息失败,充值中请勿移开卡片");
                        }
                        etcCardInfo = nfcManage.createEtcCardInfo(data.data);
                        // A card version with no PIN is reported here with the general
                        // read-failure message, before the card ID is compared.
                        if (etcCardInfo == null || nfcManage.getPinCode(etcCardInfo.cardVersion) == null) {
                            throw new Exception("获取卡信息失败,充值中请勿移开卡片");
                        }
                        //获取交易记录
                        if(etcCardInfo.cardId.equals(cardId)) {
                            String pinCode = nfcManage.getPinCode(etcCardInfo.cardVersion);
                            if (pinCode == null) {
                                throw new Exception("获取PIN错误");
                            }
                            // 50 is the record count passed to readCardTransactionRecord, and the
                            // same value is used in every read in this class.
                            return nfcManage.readCardTransactionRecord(pinCode, 50);
                        }else{
                            throw  new Exception("设备信息不匹配");
                        }
                    }
                }).concatMap(new Function<NFCResult, ObservableSource<ResponseData<Object>>>() {
                    @Override
                    public ObservableSource<ResponseData<Object>> apply(NFCResult data) throws Exception {
                        if (data.status != 0) {
                            throw new Exception("获取卡信息失败,充值中请勿移开卡片");
                        }
                        ///推送充值记录
                        cardTransactionRecord = data.data;
                        //保存交易记录
                        listEtcTransactionRecord = nfcManage.createEtcTransactionRecords(cardTransactionRecord);
                        // The raw record and its parsed list are stored before the upload because
                        // initRecharge, which runs next, reads the parsed list to build lastData.
                        LogUtil.writeLog("HTTP saveConsume 提交交易流水 cardId=" + cardId);
                        // Uses the card ID read from the card. It equals cardId because the
                        // previous step threw on a mismatch.
                        return HttpManage.createApi(HttpApi.class).saveConsume(etcCardInfo.cardId, data.data,"nfc");
                    }
                });
        //subscribe
        responseData
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag, "saveConsume->onSubscribe" );
                    }

                    @Override
                    public void onNext(ResponseData<Object> data) {
                        Log.e(Tag, "saveConsume->onSubscribe,data=" +data.toString() );
                        // Only a successful upload moves on to initRecharge. A failed response
                        // posts the read-failure message and stops.
                        if (data.isSuccess()) {
                            initRecharge();
                        } else {
                            postStatus(false, "获取卡信息失败,充值中请勿移开卡片", createLog("卡号" +cardId +"提交交易记录时，获取卡信息失败"));
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag, "saveConsume->onError" );
                        // The user-visible text is the thrown exception's message, for example
                        // "设备信息不匹配" when the card ID differs.
                        postStatus(false, e.getMessage(), createLog("卡:" +cardId +e.getMessage()));

                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag, "saveConsume->onComplete" );
                    }
                });
    }

    /**
     * 推送充值订单，充值（3086和3011）
     */
    protected void pushOrder() {
        // Makes two server calls in sequence: depositPreCheck, then pushDepositOrder only when
        // busiCode is "0".
        LogUtil.writeLog("HTTP depositPreCheck 3086判断是否可充值 orderNo=" + orderNo);
        HttpManage.createApi(HttpApi.class).depositPreCheck(orderNo,"nfc")
                .concatMap(new Function<ResponseData<Map<String, String>>, ObservableSource<ResponseData<Map<String, String>>>>() {
                    @Override
                    public ObservableSource<ResponseData<Map<String, String>>> apply(ResponseData<Map<String, String>> data) throws Exception {
                        LogUtil.writeLog("HTTP depositPreCheck 3086判断是否可充值 返回" + data.toString());
                        String msg="查询设备推送信息失败";
                        if (data.isSuccess()&& data.getData()!=null) {
                            String busiCode=data.getData().get("busiCode");
                            if("0".equals(busiCode)) {
                                //0 可继续进行充值
                                LogUtil.writeLog("HTTP pushDepositOrder 3011推送订单 orderNo=" + orderNo);
                                return HttpManage.createApi(HttpApi.class).pushDepositOrder(orderNo,"nfc");
                            }else if("1".equals(busiCode)) {
                                //1 有充值未完成订单，不能继续充值
                                msg="有充值未完成订单，不能继续充值";
                            }else if("2".equals(busiCode)) {
                                //返回null会触发NullPointerException，在onError中继续提交交易记录
                                return null;
                            }
                        }
                        // Reached on a failed response, null data, busiCode "1", or any busiCode
                        // other than "0" and "2" (including a missing one). The default message is
                        // used unless busiCode was "1".
                        throw new Exception(msg);
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag, "pushOrder->onSubscribe" );
                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> data) {
                        Log.e(Tag, "pushOrder->onSubscribe,data=" +data.toString() );
                        LogUtil.writeLog("HTTP pushDepositOrder 3011推送订单 返回:" + data.toString());
                        // A successful push goes on to upload the card's records before recharge
                        // starts. A failed push stops with a status.
                        if (data.isSuccess()) {
                            saveConsume();
                        } else {
                            postStatus(false, "推送充值订单失败", createLog("卡:" +cardId +"推送充值订单失败"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag, "pushOrder->onError" );
                        // A NullPointerException is taken as the busiCode "2" outcome and
                        // continues to saveConsume. Every other error posts its message.
                        if(e instanceof NullPointerException){
                            saveConsume();
                        }else {
                            postStatus(false, e.getMessage(), createLog("卡:" +cardId +e.getMessage()));
                        }
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag, "pushOrder->onComplete" );
                    }
                });
    }

    /**
     * 圈存初始化
     */
    protected void initRecharge() {
        // Looks up the PIN before any card or server I/O. A null PIN ends the flow with the
        // two-argument postStatus, which carries no log text.
        String pinCode = nfcManage.getPinCode(etcCardInfo.cardVersion);
        if (pinCode == null) {
            postStatus(false, "获取PIN错误");
            return;
        }

        // Asks the card to prepare a load of amount for the given card and terminal. The parsed
        // reply is kept in etcCreditForLoadResult because depositInit here and depositApply in
        // rechargeNormal both need its values.
        Observable<ResponseData<Map<String, String>>> responseData = nfcManage.loadCreditGetMac1(amount, etcCardInfo.cardId, termin, pinCode)
                .concatMap(new Function<NFCResult, ObservableSource<ResponseData<Map<String, String>>>>() {
                    @Override
                    public ObservableSource<ResponseData<Map<String, String>>> apply(NFCResult data) throws Exception {
                        if (data.status != 0) {
                            throw new Exception("初始化充值失败");
                        }
                        etcCreditForLoadResult = nfcManage.createEtcCreditForLoadResult(data.data);

                        if (etcCreditForLoadResult == null) {
                            throw new Exception("初始化充值失败");
                        }
                        String lastData=null;
                        // Joins the first record's transDate and transTime into one yyyyMMddHHmmss
                        // string and reformats it to yyyy-MM-dd HH:mm:ss. lastData stays null when
                        // no records were parsed.
                        if(listEtcTransactionRecord!=null&&listEtcTransactionRecord.size()>0){
                            lastData= TimeUtil.getTimeTextChange(listEtcTransactionRecord.get(0).transDate + listEtcTransactionRecord.get(0).transTime,"yyyyMMddHHmmss","yyyy-MM-dd HH:mm:ss");
                        }
                        Log.e(Tag, "depositInit: sOldMoney=" + etcCreditForLoadResult.sOldMoney + ",sPaySerial" + etcCreditForLoadResult.sPaySerial + ",orderNo" + orderNo + ",lastData=" + lastData);
                        LogUtil.writeLog("HTTP depositInit 3014接口圈存初始化 orderNo=" + orderNo);
                        return HttpManage.createApi(HttpApi.class).depositInit(etcCreditForLoadResult.sOldMoney, etcCreditForLoadResult.sPaySerial, orderNo,lastData,"nfc");

                    }
                });
        responseData
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag, "initRecharge->onSubscribe" );
                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> data) {
                        Log.e(Tag, "initRecharge->onSubscribe,data=" +data.toString() );
                        LogUtil.writeLog("HTTP depositInit 3014接口圈存初始化 返回" + data.toString());
                        if (data.isSuccess()) {
                            // Both values are parsed with Integer.parseInt, so the reply must
                            // carry them as integer strings.
                            String sAbnormalMoneyStr = data.data.get("abnormalMoney");
                            String sCardMoneyStr = data.data.get("cardMoney");
                            int sAbnormalMoney = Integer.parseInt(sAbnormalMoneyStr);
                            int sCardMoney = Integer.parseInt(sCardMoneyStr);
                            // Decides the next step from the server's amounts. If abnormalMoney is
                            // positive, the exception flow runs whatever cardMoney is. With
                            // abnormalMoney 0 and cardMoney 0, rechargeSuccess(null) runs the
                            // finishOrder path. With abnormalMoney 0 and cardMoney 500,
                            // rechargeNormal writes to the card.
                            if (sAbnormalMoney > 0) {
                                //执行充值异常处理流程
                                rechargeException();
                            } else {
                                //还有充值金额，执行正常充值流程
                                if (sCardMoney == 0) {
                                    rechargeSuccess(null);
                                } else {
                                    rechargeNormal();
                                }
                            }
                        } else {
                            postStatus(false, data.message, createLog("卡:" +cardId +data.message));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag, "initRecharge->onError" );
                        // A NullPointerException ends the flow without posting any status. Other
                        // errors post their message.
                        if(e instanceof NullPointerException){
                            return;
                        }
                        postStatus(false, e.getMessage(), createLog("卡:" +cardId +e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag, "initRecharge->onComplete" );
                    }
                });
    }

    /**
     * 充值流程
     */
    protected void rechargeNormal() {
        // Sends depositApply with sRand and sPaySerial from the prior initRecharge. On success it
        // joins decTime and mac2, in that order, into one string and has the card write the load
        // with it. A failed response throws and posts "充值申领失败".
        LogUtil.writeLog("HTTP depositApply 3012接口圈存申领 orderNo=" + orderNo);
        Observable<NFCResult> responseData = HttpManage.createApi(HttpApi.class).depositApply(orderNo, etcCreditForLoadResult.sRand, etcCreditForLoadResult.sPaySerial,"nfc")
                .concatMap(new Function<ResponseData<Map<String, String>>, ObservableSource<NFCResult>>() {
                    @Override
                    public ObservableSource<NFCResult> apply(ResponseData<Map<String, String>> data) throws Exception {
                        LogUtil.writeLog("HTTP depositApply 3012接口圈存申领 返回:" + data.toString());
                        if (data.isSuccess()) {
                            String mac2 = data.getData().get("mac2");
                            String decTime = data.getData().get("decTime");
                            return nfcManage.loadCreditWriteCard(decTime + mac2);
                        } else {
                            throw new Exception("充值申领失败");
                        }
                    }
                });
        responseData.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NFCResult>() {
            @Override
            public void onSubscribe(Disposable d) {
                Log.e(Tag, "rechargeNormal->onSubscribe" );
            }

            @Override
            public void onNext(NFCResult t) {
                Log.e(Tag, "rechargeNormal->onSubscribe" );
                // A successful card write returns the TAC in data, which decides the depositFinish
                // path. A failed write goes to rechargeException rather than failing outright, so
                // the server decides how to recover.
                if (t.status == 0) {
                    String tac = t.data;
                    rechargeSuccess(tac);
                } else {
                    rechargeException();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.e(Tag, "rechargeNormal->onError" );
                postStatus(false, e.getMessage(), createLog("卡:" +cardId +e.getMessage()));
            }

            @Override
            public void onComplete() {
                Log.e(Tag, "rechargeNormal->onComplete" );
            }
        });
    }

    public void rechargeSuccess(String tac) {
        // Reads the card again to get the post-load balance and records, calls a finish endpoint,
        // then uploads the records. Unlike the other readers, it does not compare the card ID with
        // cardId. Success is posted only after the final saveConsume emits.
        Observable<ResponseData<Object>> responseData = nfcManage.getCardInformation()
                .concatMap(new Function<NFCResult, ObservableSource<NFCResult>>() {
                    @Override
                    public ObservableSource<NFCResult> apply(NFCResult data) throws Exception {
                        // The assignment inside the condition replaces etcCardInfo with the fresh
                        // read, so the balanceInt sent to the finish call reflects the card after
                        // the write.
                        if (data.status != 0 || (etcCardInfo = nfcManage.createEtcCardInfo(data.data)) == null) {
                            throw new Exception("");
                        }
                        //获取交易记录
                        String pinCode = nfcManage.getPinCode(etcCardInfo.cardVersion);
                        if (pinCode == null) {
                            throw new Exception("获取PIN错误");
                        }
                        return nfcManage.readCardTransactionRecord(pinCode, 50);
                    }
                }).concatMap(new Function<NFCResult, ObservableSource<ResponseData<Object>>>() {
                    @Override
                    public ObservableSource<ResponseData<Object>> apply(NFCResult data) throws Exception {
                        // A failed read or an empty record list falls through to the throw below
                        // with an empty message, so the posted failure text is empty.
                        if (data.status == 0) {
                            ///推送充值记录
                            cardTransactionRecord = data.data;

                            //保存交易记录
                            listEtcTransactionRecord = nfcManage.createEtcTransactionRecords(cardTransactionRecord);
                            if (listEtcTransactionRecord != null && listEtcTransactionRecord.size() > 0) {
                                String onlineSn = listEtcTransactionRecord.get(0).onlineSn;
                                // With a null tac (the cardMoney-0 path or strResult "0"),
                                // finishOrder is used. Otherwise depositFinish also receives the
                                // tac and the raw records. Both finish calls, and no other call in
                                // this class, go through retryWhen.
                                if (tac == null) {
                                    LogUtil.writeLog("HTTP finishOrder 圈存完成接口 orderNo=" + orderNo + ",tac=" + "null");
                                    return HttpManage.createApi(HttpApi.class).finishOrder(orderNo, "" + etcCardInfo.balanceInt, onlineSn ,"nfc")
                                            .retryWhen(new RetryWithFunction(3));
                                } else {
                                    LogUtil.writeLog("HTTP depositFinish 3013圈存完成接口 orderNo=" + orderNo + ",tac=" + tac);
                                    return HttpManage.createApi(HttpApi.class).depositFinish(orderNo, "" + etcCardInfo.balanceInt, onlineSn, tac, cardTransactionRecord,"nfc")
                                            .retryWhen(new RetryWithFunction(3));
                                }

                            }
                        }
                        throw new Exception("");
                    }
                }).concatMap(new Function<ResponseData<Object>, ObservableSource<ResponseData<Object>>>() {
                    @Override
                    public ObservableSource<ResponseData<Object>> apply(ResponseData<Object> data) throws Exception {

                        LogUtil.writeLog("HTTP 圈存完成接口 返回" + data.toString());
                        // A failed finish response stops the chain before the records are
                        // uploaded.
                        if (!data.isSuccess()) {
                            throw new Exception("");
                        }
                        LogUtil.writeLog("HTTP saveConsume 提交交易流水 cardId=" + etcCardInfo.cardId);
                        return HttpManage.createApi(HttpApi.class).saveConsume(etcCardInfo.cardId, cardTransactionRecord,"nfc");
                    }
                });
        //subscribe
        responseData
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag, "rechargeNormal->onSubscribe" );
                    }

                    @Override
                    public void onNext(ResponseData<Object> data) {
                        Log.e(Tag, "rechargeNormal->onSubscribe,data=" +data.toString() );
                        // Any response emitted by the final saveConsume counts as success, since
                        // its isSuccess is not checked.
                        postStatus(true, "充值成功");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag, "rechargeNormal->onError" );
                        // A NullPointerException ends silently. Other errors post their message,
                        // which may be empty.
                        if(e instanceof NullPointerException){
                            return;
                        }
                        postStatus(false, e.getMessage(), createLog("卡:" +cardId +e.getMessage()) );
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag, "rechargeNormal->onComplete" );
                    }
                });
    }

    protected void rechargeException() {

        // Uses the same read and records path as saveConsume, but compares the card ID before the
        // PIN, so a mismatch is reported even when no PIN exists. The current balance and the raw
        // records are then sent to depositException.
        Observable<ResponseData<Map<String, String>>> responseData = nfcManage.getCardInformation()
                .concatMap(new Function<NFCResult, ObservableSource<NFCResult>>() {
                    @Override
                    public ObservableSource<NFCResult> apply(NFCResult data) throws Exception {

                        if (data.status != 0) {
                            throw new Exception("获取卡信息失败,充值中请勿移开卡片");
                        }
                        etcCardInfo = nfcManage.createEtcCardInfo(data.data);
                        if (etcCardInfo == null) {
                            throw new Exception("获取卡信息失败,充值中请勿移开卡片");
                        }
                        String pinCode = nfcManage.getPinCode(etcCardInfo.cardVersion);
                        if (!etcCardInfo.cardId.equals(cardId)) {
                            throw new Exception("设备信息不匹配");
                        }
                        if (pinCode == null) {
                            throw new Exception("获取PIN错误");
                        }

                        return nfcManage.readCardTransactionRecord(pinCode, 50);
                    }
                }).concatMap(new Function<NFCResult, ObservableSource<ResponseData<Map<String, String>>>>() {
                    @Override
                    public ObservableSource<ResponseData<Map<String, String>>> apply(NFCResult data) throws Exception {
                        if (data.status != 0) {
                            throw new Exception("获取卡信息失败,充值中请勿移开卡片");
                        }
                        // Stores the raw and parsed records so that an initRecharge after
                        // strResult "1" can build lastData from them.
                        cardTransactionRecord = data.data;
                        //保存交易记录
                        listEtcTransactionRecord = nfcManage.createEtcTransactionRecords(cardTransactionRecord);

                        LogUtil.writeLog("HTTP depositException 3015圈存异常处理 orderNo=" + orderNo);
                        return HttpManage.createApi(HttpApi.class).depositException(orderNo, "" + etcCardInfo.balanceInt, data.data,"nfc");
                    }
                });
        responseData
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData<Map<String, String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(Tag, "rechargeException->onSubscribe" );
                    }

                    @Override
                    public void onNext(ResponseData<Map<String, String>> data) {
                        Log.e(Tag, "rechargeException->onSubscribe,data=" +data.toString() );
                        LogUtil.writeLog("HTTP depositException 3015圈存异常处理 返回:" + data.toString());
                        // strResult "1" re-enters initRecharge, which can come back here while
                        // abnormalMoney is still positive. A strResult other than "0", "1" or "2"
                        // posts no status at all.
                        if (data.isSuccess()) {
                            // strResult 0，执行完成接口；
                            String strResult = data.getData().get("strResult");
                            if ("0".equals(strResult)) {
                                rechargeSuccess(null);
                            } else if ("1".equals(strResult)) {
                                //strResult 1，初始化圈存，再执行充值流程；
                                initRecharge();
                            } else if ("2".equals(strResult)) {
                                //strResult 2，订单异常，页面提示限制；
                                postStatus(false, "订单异常,请联系人工处理订单", createLog("卡:" +cardId +"订单异常,请联系人工处理订单"));
                            }
                        } else {
                            // A failed response posts the server's message without log text.
                            postStatus(false, data.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(Tag, "rechargeException->onError" );
                        postStatus(false, e.getMessage(), createLog("卡:" +cardId +e.getMessage()));
                    }

                    @Override
                    public void onComplete() {
                        Log.e(Tag, "rechargeException->onComplete" );
                    }
                });
    }

}
