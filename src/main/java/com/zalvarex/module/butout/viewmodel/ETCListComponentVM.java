package com.zalvarex.module.butout.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.butout.bean.CreditInfo;
import com.zalvarex.module.butout.bean.EtcOrder;
import com.zalvarex.module.butout.http.ButOutAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared by the ETC carousel and its page: the selected order, and the credit of each card
 * queried so far, by etcNo.
 */
public class ETCListComponentVM extends BaseViewModel {
    public MutableLiveData<EtcOrder> ldSelectEtcOrder = new MutableLiveData<>();
    public MutableLiveData<Map<String, CreditInfo>> ldCredits = new MutableLiveData<>();

    /**
     * Queries the credit of one card and adds it to ldCredits under its etcNo.
     */
    public void queryCredit(String etcNo, String colorCode, String plateNumber, Object tag) {
        HttpManage.request(HttpManage.createApi(ButOutAPI.class).queryCredit(etcNo, colorCode, plateNumber), this, false, new HttpManage.ResultListener<CreditInfo>() {
            @Override
            public void success(CreditInfo data) {
                Map<String, CreditInfo> credits = ldCredits.getValue() == null ? new HashMap<>() : new HashMap<>(ldCredits.getValue());
                credits.put(etcNo, data);
                ldCredits.setValue(credits);
            }

            @Override
            public void error(int code, String errorMsg) {

            }
        });
    }
}
