/*
 * Implements IUserService and is registered with ARouter to expose the logged-in user's data held
 * by SPUserDate. Each getter checks the login flag first and returns null when logged out, so
 * callers must handle null. queryDefaultAddress connects AddressViewModel to a ServiceManage
 * callback by flattening an Address into a Bundle.
 */
package com.zalvarex.app.routerService;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelStoreOwner;

import com.zalvarex.app.fragment.MallFragment;
import com.zalvarex.app.livedata.UserLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.AddressViewModel;
import com.zalvarex.common.bean.Address;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/UserSerice")
public class UserService implements IUserService {

    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isLogin() {
        return SPUserDate.isLogin();
    }

    @Override
    public String getUserId() {
        // The login check comes first, so getUserInfo is only read for a logged-in user. Every
        // getter below has the same shape and returns null otherwise.
        if (SPUserDate.isLogin())
            return SPUserDate.getUserInfo().id;
        else
            return null;
    }

    @Override
    public String getUserName() {
        if (SPUserDate.isLogin())
            return SPUserDate.getUserInfo().nickname;
        else
            return null;
    }

    @Override
    public String getUserToken() {
        if (SPUserDate.isLogin())
            return SPUserDate.getUserInfo().token;
        else
            return null;
    }

    @Override
    public String getUserPhone() {
        if (SPUserDate.isLogin())
            return SPUserDate.getUserInfo().mobileNumber;
        else
            return null;
    }

    @Override
    public String getUserHead() {
        if (SPUserDate.isLogin())
            return SPUserDate.getUserInfo().headAddr;
        else
            return null;
    }

    @Override
    public String getCompanyId() {
        if (SPUserDate.isLogin())
            return SPUserDate.getUserInfo().companyId;
        else
            return null;
    }

    @Override
    public boolean showLoginDialog(Context context) {
        return SPUserDate.showLoginDialog(context);
    }

    @Override
    public void clearLogin() {
        SPUserDate.clearLogin();
    }

    @Override
    public void observeUser(LifecycleOwner owner, Observer observer) {
        // The Observer is raw, so the value type is not checked at compile time. Observation ends
        // with the owner's lifecycle.
        UserLiveData.getInstance().observe(owner, observer);
    }

    @Override
    public void queryDefaultAddress(Context context, ServiceManage.OnServiceCallback callback) {
        // The context is cast to both ViewModelStoreOwner and LifecycleOwner, so it must be
        // something like an activity, or a ClassCastException is thrown. The view model is scoped
        // to that owner.
        AddressViewModel rechargeViewModel = ServiceManage.getInstance()
                .getViewModel((ViewModelStoreOwner) context, AddressViewModel.class);
        // The callback fires for each value the returned LiveData emits while the owner is active,
        // not only once. Each call to this method adds another observer.
        rechargeViewModel.queryDefaultAddress().observe((LifecycleOwner) context, new Observer<Address>() {
            @Override
            public void onChanged(Address address) {
                if (address != null) {
                    Bundle bundle = new Bundle();
                    // Bundle keys follow the Address field names, except "name", which carries
                    // address.contact.
                    bundle.putString("id", address.id);
                    bundle.putString("name", address.contact);
                    bundle.putString("phone", address.phone);
                    bundle.putString("province", address.province);
                    bundle.putString("city", address.city);
                    bundle.putString("region", address.region);
                    bundle.putString("detail", address.detail);
                    bundle.putString("address", address.address);
                    callback.callback(ServiceManage.CALLBACK_SUCCESS, null, bundle);
                } else {
                    // A null address reports code 1 with no message and no Bundle. A found address
                    // reports ServiceManage.CALLBACK_SUCCESS.
                    callback.callback(1, null, null);
                }
            }
        });
    }

    @Override
    public Map<String, String> initPageEvent() {
        // Same mapping as AppService.initPageEvent: a fresh map from the mall fragment's class
        // name to its event id.
        Map<String, String> map = new HashMap<>();
        map.put(MallFragment.class.getName(), "event_7");
        return map;
    }
}
