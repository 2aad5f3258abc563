/*
 * Holds the current user's wallet info as one process-wide LiveData and mirrors every posted value
 * into SPUtils storage as JSON. The key is per user id. getInstance builds the instance lazily
 * and, when a user is logged in, seeds it from storage. getValue falls back to storage when
 * nothing is held yet, so readers see cached data before any fresh post.
 */
package com.zalvarex.module.advance.livedata;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.base.library.util.SPUtils;
import com.google.gson.Gson;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.advance.bean.WalletInfo;
import com.zalvarex.module.advance.config.ConstSP;

public class UserWalletLiveData extends MutableLiveData<WalletInfo> {

    /**
     * Created only inside the synchronized getInstance, so concurrent first calls build a single
     * instance.
     */
    static UserWalletLiveData livedata;

    private UserWalletLiveData() {
    }


    public synchronized static UserWalletLiveData getInstance() {
        if (livedata == null) {
            livedata = new UserWalletLiveData();
            if (ServiceManage.getInstance().getUserService().isLogin()) {
                livedata.getlocalData();
            }
        }
        return livedata;
    }


    @Override
    public void postValue(WalletInfo value) {
        Gson gson = new Gson();
        // The key is SP_USER_WALLET plus the current user id, so each user keeps separate cached
        // wallet JSON. A null value is stored as JSON too before being posted.
        SPUtils.instance().put(ConstSP.SP_USER_WALLET + ServiceManage.getInstance().getUserService().getUserId(), gson.toJson(value)).apply();
        super.postValue(value);
    }


    @Override
    public WalletInfo getValue() {
        WalletInfo walletInfo = super.getValue();
        // postValue delivers asynchronously, so the stored value is returned directly rather than
        // read back from super.
        if (walletInfo == null) {
            walletInfo = readLocalData();
            if (walletInfo != null) {
                // Posting the value just read also rewrites the same JSON to storage under the
                // same key.
                postValue(walletInfo);
            }
        }
        return walletInfo;
    }

    public void getlocalData() {
        Gson gson = new Gson();
        String string = SPUtils.instance().getString(ConstSP.SP_USER_WALLET + ServiceManage.getInstance().getUserService().getUserId(), "");
        // An empty string means nothing is stored for this user, so nothing is posted and the
        // LiveData stays unset.
        if (!TextUtils.isEmpty(string)) {
            postValue(gson.fromJson(string, WalletInfo.class));
        }
    }

    private WalletInfo readLocalData() {
        String string = SPUtils.instance().getString(ConstSP.SP_USER_WALLET + ServiceManage.getInstance().getUserService().getUserId(), "");
        return TextUtils.isEmpty(string) ? null : new Gson().fromJson(string, WalletInfo.class);
    }
}
