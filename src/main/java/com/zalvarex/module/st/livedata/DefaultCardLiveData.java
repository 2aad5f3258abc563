/*
 * Keeps the signed-in user's default ETC card as one shared LiveData and saves each posted value
 * to SharedPreferences as JSON, under a key that ends with the user id. getInstance creates the
 * instance and, if a user is logged in, restores the saved card through getlocalData, which passes
 * it back through postValue.
 */
package com.zalvarex.module.st.livedata;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.library.util.SPUtils;
import com.google.gson.Gson;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.st.bean.CardInfo;

public class DefaultCardLiveData extends MutableLiveData<CardInfo> {
    private DefaultCardLiveData() {
    }

    static DefaultCardLiveData livedata;

    /**
     * The saved card is restored only on the first call, so after a later login getlocalData has
     * to be called directly.
     */
    public synchronized static DefaultCardLiveData getInstance() {
        if (livedata == null) {
            livedata = new DefaultCardLiveData();
            if (ServiceManage.getInstance().getUserService().isLogin()) {
                livedata.getlocalData();
            }
        }
        return livedata;
    }

    @Override
    public void postValue(CardInfo value) {
        // A card with an empty etcNo counts as no card, so observers receive null.
        if (value != null) {
            if (TextUtils.isEmpty(value.etcNo)) {
                value = null;

            }
        }
        Gson gson = new Gson();
        // Gson writes null as the string "null"; getlocalData reads that back as a null card.
        SPUtils.instance().put("SP_DEFAULT_CARD_DATA" + ServiceManage.getInstance().getUserService().getUserId(), gson.toJson(value)
        ).apply();
        super.postValue(value);
    }


    public void getlocalData() {
        Gson gson = new Gson();
        String cards = SPUtils.instance().getString("SP_DEFAULT_CARD_DATA" + ServiceManage.getInstance().getUserService().getUserId(), "");
        if (!TextUtils.isEmpty(cards)) {
            // Going through postValue writes the card back to storage and delivers it to observers
            // asynchronously.
            postValue(gson.fromJson(cards, CardInfo.class));
        }
    }

}
