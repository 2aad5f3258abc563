/*
 * Adapts the NFCInterface singleton to INFCManage. The card operations wrap the matching singleton
 * call in Observable.create, so nothing reaches the card until subscription. The call then runs on
 * the subscribing thread, emits one NFCResult and completes. RxJava passes any runtime exception
 * thrown inside to onError. Every instance shares the single NFCInterface connection. The create
 * methods decode the JSON that NFCInterface puts in data, and getPinCode chooses a fixed PIN from
 * the card version.
 */
package com.zalvarex.module.st.obu.nfc;

import android.nfc.Tag;
import android.text.TextUtils;

import com.base.library.util.LogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.common.etc.bean.ETCCardInfo;
import com.zalvarex.common.etc.bean.ETCCreditForLoadResult;
import com.zalvarex.common.etc.bean.ETCTransactionRecord;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class STNFCManage implements INFCManage {

    @Override
    public boolean isConnected() {
        // Asks the shared singleton, so every instance reports the same connection.
        return NFCInterface.getInstance().isConnected();
    }

    @Override
    public Observable<NFCResult> connect(final Tag tag) {
        return Observable.create(new ObservableOnSubscribe<NFCResult>() {
            @Override
            public void subscribe(ObservableEmitter<NFCResult> emitter) throws Exception {
                // Each subscription runs connectDevice again, which closes the previous connection
                // first.
                emitter.onNext(NFCInterface.getInstance().connectDevice(tag));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<NFCResult> getCardInformation() {
        return Observable.create(new ObservableOnSubscribe<NFCResult>() {
            @Override
            public void subscribe(ObservableEmitter<NFCResult> emitter) throws Exception {
                emitter.onNext(NFCInterface.getInstance()
                        .getCardInformation());
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<NFCResult> readCardTransactionRecord( final String pinCode, final int maxNumber) {
        return Observable.create(new ObservableOnSubscribe<NFCResult>() {
            @Override
            public void subscribe(ObservableEmitter<NFCResult> emitter) throws Exception {
                // The first parameter goes to the card as the PIN, so a value from getPinCode fits
                // here.
                emitter.onNext(NFCInterface.getInstance().readCardTransactionRecord(pinCode,  maxNumber));
                emitter.onComplete();
            }
        });
    }



    @Override
    public Observable<NFCResult> loadCreditGetMac1(final int credit, String cardId, final String terminalNo, final String pinCode) {

        return Observable.create(new ObservableOnSubscribe<NFCResult>() {
            @Override
            public void subscribe(ObservableEmitter<NFCResult> emitter) throws Exception {
                // cardId is not used; the fixed "02" and "01" fill the procType and keyIndex
                // fields.
                emitter.onNext(NFCInterface.getInstance().loadCreditGetMac1(credit,  terminalNo, pinCode, "02", "01"));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<NFCResult> loadCreditWriteCard( final String mac) {
        return Observable.create(new ObservableOnSubscribe<NFCResult>() {
            @Override
            public void subscribe(ObservableEmitter<NFCResult> emitter) throws Exception {
                emitter.onNext(NFCInterface.getInstance().loadCreditWriteCard( mac));
                emitter.onComplete();
            }
        });
    }

    @Override
    public ETCCardInfo createEtcCardInfo(String data) {
        Gson gson = new Gson();
        try {
            // Returns null when data is not valid ETCCardInfo JSON; Gson also returns null for
            // null data.
            return gson.fromJson(data, ETCCardInfo.class);
        }catch (Exception e){

        }
        return null;
    }


    @Override
    public List<ETCTransactionRecord> createEtcTransactionRecords(String data) {
        Gson gson = new Gson();
        // This has no catch, unlike the other two parsers, so malformed JSON throws Gson's
        // JsonSyntaxException to the caller. It expects the array JSON that
        // readCardTransactionRecord stores in data.
        return gson.fromJson(data,
                new TypeToken<ArrayList<ETCTransactionRecord>>() {
                }.getType());
    }

    @Override
    public ETCCreditForLoadResult createEtcCreditForLoadResult(String data) {
        Gson gson = new Gson();
        try {
            // Returns null on malformed JSON, the same as createEtcCardInfo.
            return gson.fromJson(data, ETCCreditForLoadResult.class);
        }catch (Exception e){

        }
        return null;
    }


    @Override
    public Observable<NFCResult> command(String cmd) {
        return null;
    }




    @Override
    public String getPinCode(String cardVersion) {
        // Only the first character of cardVersion matters. getCardInformation fills cardVersion
        // with byte 9 as two hex characters, so that character is the byte's high nibble. For
        // example, "10" gives the 6-character PIN, so readCardTransactionRecord sends the length
        // "03", and "40" gives the 12-character one. Any other leading digit, or null or empty
        // input, returns null.
        if (TextUtils.isEmpty(cardVersion)) {
            LogUtil.writeLog("NFC连接getPinCode，返回NULL");
            return null;
        }
        if ("1".equals(cardVersion.substring(0, 1))) {
            LogUtil.writeLog("NFC连接getPinCode，返回 888888");
            return "888888";
        } else if ("4".equals(cardVersion.substring(0, 1))) {
            LogUtil.writeLog("NFC连接getPinCode，返回 313233343536");
            return "313233343536";
        }
        LogUtil.writeLog("NFC连接getPinCode，返回NULL");
        return null;
    }


    @Override
    public Observable<NFCResult> inEtc0015() {
        // The log line runs when the Observable is built, not when it is subscribed; the APDU is
        // sent only on subscription. It is the same select that getCardInformation,
        // readCardTransactionRecord and loadCreditGetMac1 begin with.
        LogUtil.writeLog("NFC连接 inEtc0015");
        return Observable.create(new ObservableOnSubscribe<NFCResult>() {
            @Override
            public void subscribe(ObservableEmitter<NFCResult> emitter) throws Exception {
                emitter.onNext(NFCInterface.getInstance().command("00A40000021001"));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<NFCResult> inEtc0016() {
        LogUtil.writeLog("NFC连接 inEtc0016");
        return Observable.create(new ObservableOnSubscribe<NFCResult>() {
            @Override
            public void subscribe(ObservableEmitter<NFCResult> emitter) throws Exception {
                // data is NFCInterface.command's full reply hex, with the status word included.
                emitter.onNext(NFCInterface.getInstance().command("00A40000023F00"));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<NFCResult> inEtcDF01() {
        LogUtil.writeLog("NFC连接 inEtcDF01");
        return Observable.create(new ObservableOnSubscribe<NFCResult>() {
            @Override
            public void subscribe(ObservableEmitter<NFCResult> emitter) throws Exception {
                emitter.onNext(NFCInterface.getInstance().command("00A4000002DF01"));
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<NFCResult> getEtcRandom() {
        LogUtil.writeLog("NFC连接 getEtcRandom");
        return Observable.create(new ObservableOnSubscribe<NFCResult>() {
            @Override
            public void subscribe(ObservableEmitter<NFCResult> emitter) throws Exception {
                // data holds the reply hex with the trailing status word, so the card's own bytes
                // are all but the last four characters.
                emitter.onNext(NFCInterface.getInstance().command("0084000004"));
                emitter.onComplete();
            }
        });
    }






}
