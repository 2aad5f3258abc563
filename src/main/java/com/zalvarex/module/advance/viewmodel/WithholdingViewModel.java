/*
 * Drives the withholding sign-up flow: it loads sign configs, sends a bank SMS code with a
 * 60-second resend countdown, creates or jumps to a sign, lists and reorders deduction cards, and
 * routes to a success screen afterwards. Network calls go through HttpManage, and results are
 * either posted to the public LiveData fields or returned as LiveData for the screen to observe.
 * sendBankSms must succeed before createBankSign, because it stores the bankSignOrderNo that the
 * create request carries. The SMS send time is kept in SPUtils, so checkBankSms can resume a
 * countdown from the stored time, and cancelSmsCheck clears it.
 */
package com.zalvarex.module.advance.viewmodel;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.ResultSubscriber;
import com.base.library.http.RetryWithFunctionP;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.SPUtils;
import com.google.gson.Gson;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.activity.etc_transfer.TransferETCWxSignStatusActivity;
import com.zalvarex.module.advance.activity.package_changes.PackageChangesWithholdingSignSuccessActivity;
import com.zalvarex.module.advance.activity.withholding.WithholdingSignSuccessActivity;
import com.zalvarex.module.advance.bean.AdvCardInfo;
import com.zalvarex.module.advance.bean.AdvWithholdingCardInfo;
import com.zalvarex.module.advance.bean.UserSignBank;
import com.zalvarex.module.advance.config.ConstSP;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class WithholdingViewModel extends BaseViewModel {
    /**
     * Sign scene codes read by getSignTypes, signSuccess, nextPage and getChangeType; nextPage
     * routes scenes 1, 2, 3, 4 and 6, and any other value opens no screen.
     */
    public static final int SIGN_SCENE_HANDLE_ETC = 1;
    public static final int SIGN_SCENE_ADD = 2;
    public static final int SIGN_SCENE_TRANSFER_ETC = 3;
    public static final int SIGN_SCENE_RE = 4;
    public static final int SIGN_PACKAGE_CHANGE = 6;

    /**
     * These result fields receive both success and error results, so observers must check the
     * IResultData status rather than assume success.
     */
    public MutableLiveData<IResultData<List<WithholdingSignConfigVehicleRes>>> ldWaitSignList = new MutableLiveData<>();
    /**
     * Seconds left before another SMS may be sent, posted once per second down to 0.
     */
    public MutableLiveData<Integer> smsTimeLiveData = new MutableLiveData<>();
    public MutableLiveData<IResultData<String>> getCodeSuccess = new MutableLiveData<>();
    public MutableLiveData<IResultData<List<AdvWithholdingCardInfo>>> ldWithholdingCard = new MutableLiveData<>();
    public MutableLiveData<IResultData> ldChangeDeductionSequence = new MutableLiveData<>();
    public MutableLiveData<Boolean> ldFactoringUpgrade = new MutableLiveData<>();

    public void queryWaitSignConfigList() {
        // RetryWithFunctionP(3) is attached for retries, and both the success and the error result
        // are posted to ldWaitSignList.
        Flowable<ResponseData<List<WithholdingSignConfigVehicleRes>>> responseFlowable = HttpManage.createApi(AdvApi.class).queryWaitWithholdingSignConfigList()
                .retryWhen(new RetryWithFunctionP(3));
        HttpManage.requestData(responseFlowable, this, false, new HttpManage.ResultDataListener<List<WithholdingSignConfigVehicleRes>>() {
            @Override
            public void success(IResultData<List<WithholdingSignConfigVehicleRes>> data) {
                ldWaitSignList.postValue(data);
            }

            @Override
            public void error(IResultData<List<WithholdingSignConfigVehicleRes>> data) {
                ldWaitSignList.postValue(data);
            }
        });
    }

    /**
     * Sends change type "0", the same request as the two-argument overload called with changeType
     * 0.
     */
    public LiveData<IResultData<WithholdingSignConfigVehicleRes>> querySignConfig(String etcOrderId) {
        Flowable<ResponseData<WithholdingSignConfigVehicleRes>> responseFlowable = HttpManage.createApi(AdvApi.class).queryWithholdingSignConfig(etcOrderId, "0")
                .retryWhen(new RetryWithFunctionP(3));
        return HttpManage.requestLD(responseFlowable, this, false);
    }
    /**
     * changeType is sent as a string; getChangeType gives 2 for SIGN_PACKAGE_CHANGE and 0 for
     * other scenes.
     */
    public LiveData<IResultData<WithholdingSignConfigVehicleRes>> querySignConfig(String etcOrderId,int changeType) {
        Flowable<ResponseData<WithholdingSignConfigVehicleRes>> responseFlowable = HttpManage.createApi(AdvApi.class)
                .queryWithholdingSignConfig(etcOrderId, changeType + "")
                .retryWhen(new RetryWithFunctionP(3));
        return HttpManage.requestLD(responseFlowable, this, false);
    }

    /**
     * 获取签约类型数组
     *
     * @param signScene 2（SIGN_SCENE_ADD）时使用signConfig中的全部签约类型，其余场景只取一个签约类型
     */
    public int[] getSignTypes(WithholdingSignConfigVehicleRes signConfigVehicleRes, int signScene) {
        int[] signTypes;
        // The literal 2 is SIGN_SCENE_ADD; every configured type is copied in list order, e.g. a
        // config list with types 1 and 3 yields {1, 3}.
        if (signScene == 2) {
            // A missing config list gives null rather than an empty array; an empty list gives a
            // zero-length array.
            if (signConfigVehicleRes.signConfig == null || signConfigVehicleRes.signConfig.signConfig == null)
                return null;
            signTypes = new int[signConfigVehicleRes.signConfig.signConfig.size()];
            for (int i = 0; i < signConfigVehicleRes.signConfig.signConfig.size(); i++) {
                signTypes[i] = signConfigVehicleRes.signConfig.signConfig.get(i).signType;
            }
        } else {
            // A non-zero signType on the vehicle takes precedence over signOrder and gives a
            // one-element array.
            if (signConfigVehicleRes.signType != 0) {
                return new int[]{signConfigVehicleRes.signType};
            }
            if (signConfigVehicleRes.signConfig == null) return null;
            // Only the first signOrder entry is used, so signOrder must hold at least one entry
            // here.
            signTypes = new int[]{signConfigVehicleRes.signConfig.signOrder[0]};
        }
        return signTypes;
    }

    /**
     * Keeps the running countdown so a later checkBankSms call can dispose it and two timers never
     * post at the same time.
     */
    private ResultSubscriber smsCountdownSubscriber;

    public void checkBankSms() {
        // Send time in millis saved by sendBankSms; 0 when never sent or after cancelSmsCheck,
        // which makes the elapsed time large and the remainder 0.
        long sentTime = SPUtils.instance().getLong(ConstSP.SP_SMS_WITHHOLD_BANK_TIME, 0);
        final long finalRemainder;
        // Example: sent 15.4 s ago gives (60000 - 15400) / 1000 = 44 seconds left, integer
        // division dropping the fraction.
        if (System.currentTimeMillis() - sentTime < 1000 * 60) {
            finalRemainder = (60 * 1000 - (System.currentTimeMillis() - sentTime)) / 1000;
        } else {
            finalRemainder = 0;
        }
        ResultSubscriber resultSubscriber = new ResultSubscriber<Long>(this) {
            @Override
            public void onNext(Long aLong) {
                // interval emits 0, 1, 2 and so on from time 0, so the posted values run 44, 43 …
                // 0; with finalRemainder 0 the first tick posts 0 and the timer stops at once.
                int remainder = (int) (finalRemainder - aLong);
                smsTimeLiveData.postValue(remainder);
                // Disposing after the value 0 is posted lets observers see the countdown end, and
                // no further ticks arrive.
                if (remainder <= 0) {
                    dispose();
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The previous countdown is disposed before the new one starts, so repeated calls never
        // leave two timers posting.
        if (smsCountdownSubscriber != null) {
            smsCountdownSubscriber.dispose();
        }
        smsCountdownSubscriber = resultSubscriber;
        // Ticks are produced on the io scheduler and delivered on the main thread;
        // onBackpressureDrop discards ticks the subscriber cannot take instead of signalling an
        // error.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultSubscriber);
    }

    public void cancelSmsCheck() {
        // Resetting the stored time to 0 makes the next checkBankSms report 0 remaining; it does
        // not dispose a timer that is already running.
        SPUtils.instance().put(ConstSP.SP_SMS_WITHHOLD_BANK_TIME, 0L).apply();
    }

    /**
     * Order number returned by a successful sendBankSms and sent by createBankSign; it stays null
     * until an SMS has been sent through this ViewModel.
     */
    String bankSignOrderNo;

    public void sendBankSms(String etcOrderId, String bankCardNo, String bankCode, String bankName, int carType, String idNo, String mobilePhone, String name, String payChannel, String payBrand) {
        Map<String, String> params = new HashMap<>();
        params.put("etcOrderId", etcOrderId);
        params.put("bankCardNo", bankCardNo);
        params.put("bankCode", bankCode);
        params.put("bankName", bankName);
        params.put("carType", carType + "");
        // cardType and certType are fixed values for every SMS request, and createBankSign sends
        // the same values.
        params.put("cardType", "0");
        params.put("certType", "01");
        params.put("idNo", idNo);
        params.put("mobilePhone", mobilePhone);
        params.put("name", name);
        params.put("payChannel", payChannel);
        params.put("payBrand", payBrand);
        Flowable<ResponseData<String>> responseFlowable = HttpManage.createApi(AdvApi.class).sendWithholdingBankMsg(params);
        HttpManage.requestData(responseFlowable, this, false, new HttpManage.ResultDataListener<String>() {
            @Override
            public void success(IResultData<String> data) {
                bankSignOrderNo = data.getData();
                // The send time is saved before the countdown starts so that checkBankSms computes
                // a full 60 seconds.
                SPUtils.instance().put(ConstSP.SP_SMS_WITHHOLD_BANK_TIME, System.currentTimeMillis()).apply();
                checkBankSms();
                // The countdown is already running when observers learn the code was sent.
                getCodeSuccess.postValue(data);
            }

            @Override
            public void error(IResultData<String> data) {
                getCodeSuccess.postValue(data);
            }
        });
    }

    public LiveData<IResultData<List<UserSignBank>>> queryUserSignBankList(int carType, String etcOrderId) {
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryUserSignBankList(carType, etcOrderId), this, false);
    }

    /**
     * Sends the SMS code along with the same bank and person fields as sendBankSms, plus the
     * stored bankSignOrderNo and signType "1", and returns LiveData carrying the server's map.
     */
    public MutableLiveData<IResultData<Map<String, String>>> createBankSign(String etcOrderId, String bankCardNo, String bankCode, String bankName, int carType, String idNo, String mobilePhone, String name, String verifyCode, String payChannel, String payBrand) {
        Map<String, String> params = new HashMap<>();
        params.put("etcOrderId", etcOrderId);
        params.put("bankCardNo", bankCardNo);
        params.put("bankCode", bankCode);
        params.put("bankName", bankName);
        params.put("carType", carType + "");
        params.put("cardType", "0");
        params.put("certType", "01");
        params.put("idNo", idNo);
        params.put("mobilePhone", mobilePhone);
        params.put("name", name);
        params.put("verifyCode", verifyCode);
        params.put("bankSignOrderNo", bankSignOrderNo);
        params.put("signType", "1");
        params.put("payChannel", payChannel);
        params.put("payBrand", payBrand);
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).craeteWithholdingSign(params), this, false);
    }

    /**
     * Same request as the six-argument overload with change fixed to "0".
     */
    public MutableLiveData<IResultData<Map<String, String>>> jumpSign(String etcOrderId, String signType, String payChannel, String payBrand, String carType) {
        Map<String, String> params = new HashMap<>();
        params.put("etcOrderId", etcOrderId);
        params.put("signType", signType);
        params.put("payChannel", payChannel);
        params.put("payBrand", payBrand);
        params.put("carType", carType);
        params.put("change", "0");
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).jumpWithholdingSign(params), this, false);
    }

    /**
     * 跳转代扣签约
     *
     * @param etcOrderId  订单号
     * @param signType    签约方式
     * @param payChannel  支付渠道
     * @param payBrand    支付品牌
     * @param carType     车辆类型
     * @param changeType  作为请求参数change提交
     */
    public MutableLiveData<IResultData<Map<String, String>>> jumpSign(String etcOrderId, String signType, String payChannel, String payBrand, String carType,int changeType) {
        Map<String, String> params = new HashMap<>();
        params.put("etcOrderId", etcOrderId);
        params.put("signType", signType);
        params.put("payChannel", payChannel);
        params.put("payBrand", payBrand);
        params.put("carType", carType);
        params.put("change", changeType+"");
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).jumpWithholdingSign(params), this, false);
    }

    public void queryUserCarDeductionList(){
        // Passes null as the order id, so both the request and the result tag carry null.
        queryUserCarDeductionList(null);
    }


    public void queryUserCarDeductionList(String etrOrderId) {
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).queryUserCarDeductionList(etrOrderId), this, false, new HttpManage.ResultDataListener<List<AdvWithholdingCardInfo>>() {
            @Override
            public void success(IResultData<List<AdvWithholdingCardInfo>> data) {
                // Success and error results are tagged with the order id so that observers of the
                // shared ldWithholdingCard can tell which query answered.
                data.setTag(etrOrderId);
                ldWithholdingCard.postValue(data);
            }

            @Override
            public void error(IResultData<List<AdvWithholdingCardInfo>> data) {
                data.setTag(etrOrderId);
                ldWithholdingCard.postValue(data);
            }
        });
    }

    public void changeDeductionSequence(AdvWithholdingCardInfo advWithholdingCardInfo) {
        // Copies etcId into id on the caller's object before sending it; the same object is then
        // attached as the tag of the result.
        advWithholdingCardInfo.id = advWithholdingCardInfo.etcId;
        HttpManage.requestData(HttpManage.createApi(AdvApi.class).changeDeductionSequence(advWithholdingCardInfo), this, false, new HttpManage.ResultDataListener<Object>() {
            @Override
            public void success(IResultData<Object> data) {
                data.setTag(advWithholdingCardInfo);
                ldChangeDeductionSequence.postValue(data);
            }

            @Override
            public void error(IResultData<Object> data) {
                data.setTag(advWithholdingCardInfo);
                ldChangeDeductionSequence.postValue(data);
            }
        });
    }

    public void saveDefaultCard(AdvCardInfo info) {
        // A null card is ignored, so the stored card is never overwritten with nothing.
        if (info == null) return;
        // Stored as Gson JSON of an AdvCardInfo, while getSaveDefaultCard reads it back as
        // AdvWithholdingCardInfo, so fields are matched by their JSON names.
        SPUtils.instance().put(ConstSP.SP_ADV_WITHHOLDING_DEFAULT_CARD, new Gson().toJson(info)).apply();
    }

    public AdvWithholdingCardInfo getSaveDefaultCard() {
        String json = SPUtils.instance().getString(ConstSP.SP_ADV_WITHHOLDING_DEFAULT_CARD, "");
        // A missing or empty stored value gives null.
        if (TextUtils.isEmpty(json)) return null;
        AdvWithholdingCardInfo info = null;
        Gson gson = new Gson();
        try {
            // Parse exceptions are caught and ignored, so malformed JSON also yields null.
            info = gson.fromJson(json, AdvWithholdingCardInfo.class);
        } catch (Exception e) {
        }
        return info;
    }

    public MutableLiveData<IResultData<Object>> cancelBankSign(String etcOrderId, String etcNo, String orderNo, String plateNumber, String color) {
        Map<String, String> params = new HashMap<>();
        params.put("etcOrderId", etcOrderId);
        params.put("etcNo", etcNo);
        params.put("orderNo", orderNo);
        params.put("plateNumber", plateNumber);
        params.put("color", color);
        // Goes through the BaseViewModel request helper, not HttpManage.requestLD.
        return request(HttpManage.createApi(AdvApi.class).cancelBankSign(params));
    }

    public void queryFactoringUpgrade() {
        // With no logged-in user no request is made and ldFactoringUpgrade keeps its value.
        if (!ServiceManage.getInstance().getUserService().isLogin()) return;
        HttpManage.request(HttpManage.createApi(AdvApi.class).queryFactoringUpgrade(), this, false, new HttpManage.ResultListener<Boolean>() {
            @Override
            public void success(Boolean data) {
                ldFactoringUpgrade.postValue(data);
            }

            // Errors are ignored, so ldFactoringUpgrade is updated only on success.
            @Override
            public void error(int code, String message) {

            }
        });
    }

    /**
     * Reports operationType with a fixed popupType of "1"; neither outcome of the call is used.
     */
    public void closeFactoringUpgrade(int operationType) {
        Map<String, String> params = new HashMap<>();
        params.put("operationType", operationType + "");
        params.put("popupType", "1");
        HttpManage.request(HttpManage.createApi(AdvApi.class).closeFactoringUpgrade(params), this, false, new HttpManage.ResultListener<Boolean>() {
            @Override
            public void success(Boolean data) {

            }

            @Override
            public void error(int code, String message) {

            }
        });
    }

    /**
     * 签约成功
     * @param isSkip  是否跳过
     */
    public void signSuccess(Activity mContext, String etcTypeId, String etcOrderId, WithholdingSignConfigVehicleRes data, int signScene,
                            int signType,boolean isSkip) {
        Bundle bundle = new Bundle();
        // isNext is set only for scenes 1 and 3, and it is true unless signType equals the last
        // signOrder entry: with signOrder {1, 2}, signType 1 gives true and signType 2 gives
        // false. For other scenes it is left unset, and getBoolean then reads false.
        if (signScene == WithholdingViewModel.SIGN_SCENE_HANDLE_ETC||signScene ==WithholdingViewModel.SIGN_SCENE_TRANSFER_ETC) {
            int[] signOrder = data.signConfig.signOrder;
            bundle.putBoolean("isNext", signType != signOrder[signOrder.length - 1]);
        }
        bundle.putInt("signType", signType);
        bundle.putString("etcOrderId", etcOrderId);
        bundle.putString("etcTypeId", etcTypeId);
        bundle.putBoolean("isSkip", isSkip);
        bundle.putInt("signScene", signScene);
        bundle.putString("plateNumber", data.plateNumber);
        bundle.putString("color", data.color);
        bundle.putString("colorCode", data.colorCode + "");
        // The next screen is started before this one finishes, so nextPage can still read this
        // activity's intent.
        nextPage(mContext, bundle, signScene);
        mContext.finish();
    }

    public void nextPage(Activity mContext, Bundle bundle, int signScene) {
        // The current screen's "tag" bundle is passed on under the same key so the next screen
        // receives it.
        Bundle tagBundle = mContext.getIntent().getBundleExtra("tag");
        if (null != tagBundle) {
            bundle.putBundle("tag", tagBundle);
        }
        switch (signScene) {
            case SIGN_SCENE_HANDLE_ETC:
            case SIGN_SCENE_ADD:
            case SIGN_SCENE_RE:
                ActivityJumpUtil.startActivity(mContext, WithholdingSignSuccessActivity.class, bundle);
                break;
            case SIGN_SCENE_TRANSFER_ETC:
                // During a transfer the sign success screen is shown while sign types remain;
                // after the last one the transfer status screen opens, and the tag entries are
                // also copied to the top level of its bundle.
                if (bundle.getBoolean("isNext")) {
                    ActivityJumpUtil.startActivity(mContext, WithholdingSignSuccessActivity.class, bundle);
                } else {
                    if (tagBundle != null) {
                        bundle.putAll(tagBundle);
                    }
                    ActivityJumpUtil.startActivity(mContext, TransferETCWxSignStatusActivity.class, bundle);
                }
                break;
            case SIGN_PACKAGE_CHANGE:
                ActivityJumpUtil.startActivity(mContext, PackageChangesWithholdingSignSuccessActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Returns 2 only for SIGN_PACKAGE_CHANGE and 0 for every other scene, matching the changeType
     * that the querySignConfig and jumpSign overloads send.
     */
    public int getChangeType(int signScene){
        int changeType = 0;
        if(signScene==SIGN_PACKAGE_CHANGE){
            changeType = 2;
        }
        return changeType;
    }
}
