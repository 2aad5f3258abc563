/*
 * Provides the calls for the bank-card list screens. Each method issues one BankApiService call
 * through the inherited request helper and returns its LiveData result. canSignBanks is a public
 * list for callers to fill, for example with the queryBanks result; nothing in this class writes
 * to it.
 */
package com.zalvarex.bankcard.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.zalvarex.bankcard.api.BankApiService;
import com.zalvarex.bankcard.bean.BankCard;
import com.zalvarex.bankcard.bean.CanSignBank;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BankCardVm extends BaseViewModel {
    public ArrayList<CanSignBank> canSignBanks = new ArrayList<>();


    public MutableLiveData<IResultData<List<CanSignBank>>> queryBanks(HashMap<String, Object> params) {
        return request(HttpManage.createApi(BankApiService.class).queryBanks(params));
    }


    public MutableLiveData<IResultData<List<BankCard>>> querySignedBanks() {
        return request(HttpManage.createApi(BankApiService.class).querySignedBanks());
    }

    /**
     * Takes the sign order number of the card to unbind and reports only success or failure, with
     * an untyped payload.
     */
    public MutableLiveData<IResultData<Object>> unSignBank(String signOrderNo) {
        return request(HttpManage.createApi(BankApiService.class).unSignBank(signOrderNo));
    }

}
