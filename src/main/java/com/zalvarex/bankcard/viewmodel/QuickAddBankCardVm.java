/*
 * Checks the quick bank-card binding form and sends its first pre-bind request. It also fills the
 * holder name and ID number from the wallet account. checkPreBindParams runs the checks on the
 * bound form fields and records the outcome in checkInputSuccess. preBindBank reads the same
 * fields plus the chosen bank, turns them into a JSON body and returns the request's LiveData.
 * netWalletInfo fills only the fields the user has left empty.
 */
package com.zalvarex.bankcard.viewmodel;

import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.google.gson.Gson;
import com.zalvarex.bankcard.api.BankApiService;
import com.zalvarex.bankcard.bean.CanSignBank;
import com.zalvarex.bankcard.bean.PreBindResult;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.WalletInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QuickAddBankCardVm extends BaseViewModel {
    public ObservableField<CanSignBank> bankField = new ObservableField<>();
    public ObservableField<String> holdNameField = new ObservableField<>("");
    public ObservableField<String> idCardNumField = new ObservableField<>("");
    public ObservableField<Integer> cardTypeField = new ObservableField<>(0);
    public ObservableField<Boolean> checkInputSuccess = new ObservableField<>();
    public String payScene;

    /**
     * 做输入验证
     * @return 验证失败的文字提示
     */
    public String checkPreBindParams(){
        // Reset to false first, so any early return below leaves the flag false; only a full pass
        // sets it true.
        checkInputSuccess.set(false);
        // cardTypeField starts at 0, so this message only appears after something sets the field
        // to null.
        if (cardTypeField.get() == null){
            return "请选择银行卡类型";
        }
        // The name and ID fields start as "" and are read without a null check, so they must never
        // be set to null.
        if (holdNameField.get().isEmpty()){
            return "请输入持卡人姓名";
        }
        if (idCardNumField.get().isEmpty()){
            return "请输入持卡人身份证号码";
        }
        // Only 15- or 18-character IDs pass; for example, a 17-character entry returns the message
        // below.
        if (idCardNumField.get().length()!=15&&idCardNumField.get().length()!=18){
            return "请输入正确的持卡人身份证号码";
        }
        checkInputSuccess.set(true);
        return null;
    }

    /**
     * 快捷绑卡第一步
     */
    public MutableLiveData<IResultData<PreBindResult>> preBindBank(){
        Map<String,Object> map =new HashMap<>();
        map.put("owner",holdNameField.get());
        map.put("certType","01"); //证件类型 01：身份证
        map.put("certNo",idCardNumField.get());
        map.put("cardType",cardTypeField.get());
        // bankField is not checked in checkPreBindParams, so a bank must already be selected
        // before this call, or get() returns null here.
        map.put("tenantPayMethodConfigId",bankField.get().getTenantPayMethodConfigId());
        Gson gson = new Gson();
        String json = gson.toJson(map);
        // The map is sent as a single JSON object, for example {"owner":…,"certType":"01",…}, not
        // as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
        return request(HttpManage.createApi(BankApiService.class).preQuickBindBank(body));
    }

    /**
     * 请求钱包账户信息
     * 只为在未输入时填充持卡人姓名和身份证号码
     */
    public void netWalletInfo() {
        HttpManage.request(HttpManage.createApi(BankApiService.class).queryWalletAccountInfo(), this, false, new HttpManage.ResultListener<WalletInfo>() {
            @Override
            public void success(WalletInfo data) {
                // Only empty fields are filled, so anything the user typed before the response
                // arrived is kept.
                if (TextUtils.isEmpty(idCardNumField.get())) {
                    idCardNumField.set(data.idNo);
                }
                if (TextUtils.isEmpty(holdNameField.get())){
                    holdNameField.set(data.name);
                }
            }

            // On failure the fields stay as they are and no message is set.
            @Override
            public void error(int errCode, String error) {
            }
        });
    }
}
