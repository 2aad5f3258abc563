/*
 * Lazily created app-wide LiveData of UserInfo with no initial value; every caller of getInstance
 * shares the same instance.
 */
package com.zalvarex.app.livedata;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.app.bean.UserInfo;

public class UserLiveData extends MutableLiveData<UserInfo> {
    static UserLiveData userLiveData;

    private UserLiveData() { }

    public static synchronized UserLiveData getInstance(){
        if (userLiveData == null) {
            userLiveData = new UserLiveData();
        }
        return userLiveData;
    }
}
