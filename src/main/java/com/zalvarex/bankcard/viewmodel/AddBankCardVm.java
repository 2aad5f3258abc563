/*
 * Holds the form state for binding a bank card, either the user's own (role 1) or another holder's
 * (role 2). It drives a three-step server flow: pre-bind, request the SMS code, then confirm the
 * bind. The check methods validate the fields and set smsField and signField, which the bound UI
 * can use to enable its buttons. Pre-bind order numbers are kept per role, and getSignSms and
 * bindBank read the one for the current role, so updatePreBindOrderNo must store the preBindBank
 * result first. For role 1, the owner's name and ID come from the wallet info that netWalletInfo
 * loads.
 */
package com.zalvarex.bankcard.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.ResultSubscriber;
import com.base.library.http.model.IResultData;
import com.base.library.util.SPUtils;
import com.google.gson.Gson;
import com.zalvarex.bankcard.api.BankApiService;
import com.zalvarex.bankcard.bean.CanSignBank;
import com.zalvarex.bankcard.bean.PreBindResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.WalletInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddBankCardVm extends BaseViewModel {
    /**
     * 1 means the user's own card and 2 another holder's; getPreBindOrderNo treats any value other
     * than 1 like 2.
     */
    public ObservableField<Integer> roleField = new ObservableField<>(1);
    public ObservableField<CanSignBank> bankTypeField = new ObservableField<>();
    public ObservableField<String> cardNumField = new ObservableField<>("");
    public ObservableField<String> phoneField = new ObservableField<>("");
    public ObservableField<String> codeField = new ObservableField<>("");
    public ObservableField<String> holdNameField = new ObservableField<>("");
    public ObservableField<String> idCardNumField = new ObservableField<>("");
    //是否调用验证码接口
    public ObservableBoolean smsField = new ObservableBoolean(false);
    //是否绑定
    public ObservableBoolean signField = new ObservableBoolean(false);
    //是否同意
    public ObservableBoolean checkField = new ObservableBoolean(false);
    //本人预绑订单号
    public String ownerPreBindOrderNo = null;
    //他人预绑定订单号
    public String otherPreBindOrderNo = null;

    //验证码剩余时间
    public MutableLiveData<Integer> smsTimeLiveData = new MutableLiveData<>();

    /**
     * Set only when netWalletInfo succeeds; while it is null, preBindBank sends no owner or certNo
     * for role 1.
     */
    private WalletInfo walletInfo=null;


    /**
     * Checks the fields in a fixed order and returns the first error message, or null if all pass.
     * Every failure clears both smsField and signField. Success sets only smsField and leaves
     * signField to checkBindParams.
     */
    public String checkPreBindParams() {
        if (bankTypeField.get() == null) {
            smsField.set(false);
            signField.set(false);
            return "请选择银行卡类别";
        }
        // Only length is checked: a 9-character entry fails, and 10 or more characters pass.
        if (cardNumField.get().length() < 10) {
            smsField.set(false);
            signField.set(false);
            return "请输入银行卡号";
        }
        // Holder name and ID number are checked only for role 2. The ID must be exactly 15 or 18
        // characters long.
        if (roleField.get() != null && roleField.get() == 2) {
            if (holdNameField.get().isEmpty()) {
                smsField.set(false);
                signField.set(false);
                return "请输入持卡人姓名";
            }
            if (idCardNumField.get().isEmpty()) {
                smsField.set(false);
                signField.set(false);
                return "请输入持卡人身份证号码";
            }
            if (idCardNumField.get().length() != 15 && idCardNumField.get().length() != 18) {
                smsField.set(false);
                signField.set(false);
                return "请输入正确的持卡人身份证号码";
            }
        }


        if (phoneField.get().isEmpty()) {
            smsField.set(false);
            signField.set(false);
            return "请输入预留手机号";
        }
        // Example: an 11-character phone number passes, while 10 or 12 characters fail.
        if (phoneField.get().length() != 11) {
            smsField.set(false);
            signField.set(false);
            return "请输入正确手机号";
        }
        smsField.set(true);
        return null;
    }

    /**
     * Runs the pre-bind checks first, so a failure here can also clear smsField. It then requires
     * an SMS code and the ticked agreement before setting signField.
     */
    public String checkBindParams() {
        String checkPreBind = checkPreBindParams();
        if (checkPreBind != null) {
            return checkPreBind;
        }

        if (codeField.get().isEmpty()) {
            signField.set(false);
            return "请输入验证码";
        }

        if (!checkField.get()) {
            signField.set(false);
            return "请勾选银行卡代扣协议";
        }
        signField.set(true);
        return null;
    }


    /**
     * Builds a JSON body from the form and the logged-in user. channelCode and mchId are sent as
     * empty strings when the bank type lacks them, and are left out entirely when no bank type is
     * chosen.
     */
    public MutableLiveData<IResultData<PreBindResult>> preBindBank() {
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardNumField.get());
        params.put("phone", phoneField.get());
        params.put("userId", ServiceManage.getInstance().getUserService().getUserId());
        params.put("userName", ServiceManage.getInstance().getUserService().getUserName());
        params.put("userPhone", ServiceManage.getInstance().getUserService().getUserPhone());
        if (bankTypeField.get() != null) {
            params.put("channelCode", bankTypeField.get().getChannelCode() == null ? "" : bankTypeField.get().getChannelCode());
            params.put("mchId", bankTypeField.get().getMchId() != null ? bankTypeField.get().getMchId() : "");
        }
        // For role 1, owner and certNo are sent only when walletInfo, its name and its idNo are
        // all present.
        if (roleField.get() == 1) {
            if(walletInfo!=null&&walletInfo.name!=null&&walletInfo.idNo!=null) {
                params.put("owner", walletInfo.name);
                params.put("certNo", walletInfo.idNo);
            }
        } else if (roleField.get() == 2) {
            params.put("owner", holdNameField.get());
            params.put("certNo", idCardNumField.get());

        }

        String jsonObject = new Gson().toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json")
                , jsonObject);
        return request(HttpManage.createApi(BankApiService.class).preBindBank(requestBody));
    }

    public MutableLiveData<IResultData<String>> getSignSms() {
        // Uses the current role's order number, which is null until updatePreBindOrderNo has
        // stored one for that role.
        return request(HttpManage.createApi(BankApiService.class).getSignSms(getPreBindOrderNo()));
    }

    public MutableLiveData<IResultData<Object>> bindBank() {
        return request(HttpManage.createApi(BankApiService.class).confirmBindBank(getPreBindOrderNo(), codeField.get()));
    }

    /**
     * Keeping one number per role means switching roles back and forth preserves each role's
     * pre-bind result; a role other than 1 or 2 stores nothing.
     */
    public void updatePreBindOrderNo(String orderNo) {
        if (roleField.get() == 1) {
            ownerPreBindOrderNo = orderNo;
        } else if (roleField.get() == 2) {
            otherPreBindOrderNo = orderNo;
        }
    }

    public String getPreBindOrderNo() {
        if (roleField.get() == 1) {
            return ownerPreBindOrderNo;
        } else {
            return otherPreBindOrderNo;

        }
    }


    /**
     * Resumes the 60-second resend countdown from the send time stored under
     * SP_SMS_WITHHOLD_BANK_TIME and posts the seconds left each second. Example: a code sent 15 s
     * ago leaves 45000 ms, so finalRemainder is 45 and ticks 0 to 45 post 45 down to 0, then the
     * subscriber disposes. When no time is stored (0) or the time is over a minute old, the first
     * tick posts 0 and the countdown stops.
     */
    public void checkBankSms() {
        long startSmsTime = SPUtils.instance().getLong("SP_SMS_WITHHOLD_BANK_TIME", 0L);
        long allSecond = 60 * 1000;
        long currentSecond = 0L;
        long reminingSendSmsTime = System.currentTimeMillis() - startSmsTime;
        if (reminingSendSmsTime < allSecond) {
            currentSecond = allSecond - reminingSendSmsTime;
        }
        // Integer division truncates, so 44900 ms left becomes 44.
        long finalRemainder = currentSecond / 1000;
        ResultSubscriber resultSubscriber = new ResultSubscriber<Long>(this) {
            @Override
            public void onNext(Long tick) {
                long secondsLeft = finalRemainder - tick;
                smsTimeLiveData.postValue((int) secondsLeft);
                if (secondsLeft <= 0) {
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

        // A zero initial delay shows the current value without a one-second lag, and
        // onBackpressureDrop discards ticks the main thread has not yet taken.
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureDrop()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultSubscriber);
    }


    public void   netWalletInfo(){
        // Caches the wallet info for preBindBank; the error callback does nothing, so walletInfo
        // keeps its previous value.
        HttpManage.request(HttpManage.createApi(BankApiService.class).queryWalletAccountInfo(), this, false, new HttpManage.ResultListener<WalletInfo>() {
            @Override
            public void success(WalletInfo walletInfo) {
                AddBankCardVm.this.walletInfo=walletInfo;
            }

            @Override
            public void error(int errCode, String errMsg) {

            }
        });
    }




}
