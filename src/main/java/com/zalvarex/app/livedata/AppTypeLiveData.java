/*
 * Keeps the current user's selected account type as an app-wide LiveData and persists it per user.
 * listAppTypeTransformation merges the raw type list into at most three groups, which are stored
 * as JSON under SP_APP_TYPE_LIST_NAME plus the user id and cached in listAppType. changeAppType
 * checks a requested type against that list and hands the result to setValue, which stores it
 * under SP_NAME plus the user id. When nobody is logged in every published value becomes
 * NOT_LOGIN_TYPE; reLogin and loginOut drop the cached list on a user change.
 */
package com.zalvarex.app.livedata;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.base.library.util.SPUtils;
import com.base.library.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.util.SPUserDate;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AppTypeLiveData extends MutableLiveData<Integer> {
    static AppTypeLiveData livedata;

    public static final int NOT_CARD_TYPE = -1;
    public static final int NOT_LOGIN_TYPE = 1;
    public static final int TYPE_DEBIT = 2;
    public static final int TYPE_BUY_OUT = 9;
    public static final int TYPE_ST_SVC = 1;
    public static final int DEFAULT_TYPE = TYPE_DEBIT;


    public static final String SP_NAME = "app_type_";
    public static final String SP_APP_TYPE_LIST_NAME = "app_type_list";
    public static final String TAG = "AppTypeLiveData";
    List<AppTypeInfo> listAppType;

    /**
     * The constructor publishes the cached type through setValue, so the first getInstance call
     * must happen on the main thread.
     */
    private AppTypeLiveData() {
        changeAppType(getCacheType());
    }

    public static synchronized AppTypeLiveData getInstance() {
        if (livedata == null) {
            livedata = new AppTypeLiveData();
        }
        return livedata;
    }


    /**
     * Not logged in gives NOT_LOGIN_TYPE, an empty or missing list gives NOT_CARD_TYPE, otherwise
     * the stored type for this user, defaulting to TYPE_DEBIT.
     */
    public int getCacheType() {
        if (!SPUserDate.isLogin()) {
            return NOT_LOGIN_TYPE;
        }
        if (StringUtils.isListEmpty(getListAppType())) {
            return NOT_CARD_TYPE;
        }
        return SPUtils.instance().getInt(SP_NAME + SPUserDate.getUserInfo().id, DEFAULT_TYPE);
    }

    @Override
    public void postValue(Integer value) {
        if (!SPUserDate.isLogin()) {
            value = NOT_LOGIN_TYPE;
        }
        // Logged out, an equal value still goes on: a stored-value user's type equals
        // NOT_LOGIN_TYPE, and observers must still learn of the logout.
        if (value == getValue() && SPUserDate.isLogin()) {
            return;
        }
        super.postValue(value);
    }

    @Override
    public void setValue(Integer value) {
        if (!SPUserDate.isLogin()) {
            value = NOT_LOGIN_TYPE;
        }

        if (value == getValue() && SPUserDate.isLogin()) {
            return;
        }

        // The first value, set from the constructor while getValue is still null, is not written
        // back; postValue never persists.
        if (SPUserDate.isLogin() && getValue() != null) {
            SPUtils.instance().put(SP_NAME + SPUserDate.getUserInfo().id, value.intValue()).apply();
        }
        Log.e(TAG, "setValue：" + value);
        super.setValue(value);
    }


    public void setListAppType(List<AppTypeInfo> listAppType) {
        if (!SPUserDate.isLogin()) {
            return;
        }
        List<AppTypeInfo> list = listAppTypeTransformation(listAppType);
        String listStr = new Gson().toJson(list);
        SPUtils.instance().put(SP_APP_TYPE_LIST_NAME + SPUserDate.getUserInfo().id, listStr).apply();
        this.listAppType = list;
    }

    public List<AppTypeInfo> getListAppType() {
        if (!SPUserDate.isLogin()) {
            return null;
        }
        // Read lazily from preferences; an empty stored string makes Gson return null, so the list
        // stays null and storage is read again on the next call.
        if (listAppType == null) {
            String listStr = SPUtils.instance().getString(SP_APP_TYPE_LIST_NAME + SPUserDate.getUserInfo().id, "");
            Type listType = new TypeToken<List<AppTypeInfo>>() {
            }.getType();
            List<AppTypeInfo> list = new Gson().fromJson(listStr, listType);
            listAppType = listAppTypeTransformation(list);
        }
        return listAppType;
    }

    /**
     * Compares against the merged codes (1, 2 or 9), not the raw server codes.
     */
    public boolean isExistType(int type) {
        List<AppTypeInfo> list = getListAppType();
        for (AppTypeInfo appTypeInfo : list) {
            if (type == appTypeInfo.code) {
                return true;
            }
        }
        return false;
    }

    /**
     * 把卡类型归并为记账卡、苏通储值卡、微信代扣三类
     */
    public List<AppTypeInfo> listAppTypeTransformation(List<AppTypeInfo> list) {
        if (list == null) {
            return null;
        }
        // Groups appear in order of first occurrence, each at most once: raw [8, 13011, 1, 9]
        // gives TYPE_ST_SVC, TYPE_DEBIT, TYPE_BUY_OUT; any code not listed falls into TYPE_DEBIT.
        List<AppTypeInfo> appTypes = new ArrayList<>();
        AppTypeInfo debitAppType = new AppTypeInfo(TYPE_DEBIT, "记账卡");
        AppTypeInfo stValueAppType = new AppTypeInfo(TYPE_ST_SVC, "苏通储值卡");
        AppTypeInfo buyOutAppType = new AppTypeInfo(TYPE_BUY_OUT, "微信代扣");
        for (AppTypeInfo appType : list) {
            if (appType.code == 1 || appType.code == 8) {
                if (!appTypes.contains(stValueAppType)) {
                    appTypes.add(stValueAppType);
                }
                continue;
            } else if (appType.code == 2 ||
                    appType.code == 3 ||
                    appType.code == 5 ||
                    appType.code == Integer.valueOf("13011") ||
                    appType.code == Integer.valueOf("43012") ||
                    appType.code == Integer.valueOf("13022") ||
                    appType.code == Integer.valueOf("52012")) {
                if (!appTypes.contains(debitAppType)) {
                    appTypes.add(debitAppType);
                }
                continue;
            } else if (appType.code == 9) {
                if (!appTypes.contains(buyOutAppType)) {
                    appTypes.add(buyOutAppType);
                }
            } else {
                if (!appTypes.contains(debitAppType)) {
                    appTypes.add(debitAppType);
                }
            }
        }
        return appTypes;
    }


    public void reLogin() {
        // The cache is cleared so getCacheType reads the newly logged-in user's list from storage.
        listAppType = null;
        changeAppType(getCacheType());
    }

    public void loginOut() {
        listAppType = null;
        // Posted asynchronously; postValue turns it into NOT_LOGIN_TYPE once the login flag is
        // cleared, and nothing is persisted.
        postValue(TYPE_DEBIT);
    }


    /**
     * Unknown types fall back: a missing TYPE_DEBIT becomes the first listed code, and any other
     * missing type recurses through TYPE_DEBIT. With list [1, 9], request 5 gives
     * changeAppType(TYPE_DEBIT) = 1, then changeAppType(1) = 1, which is set.
     */
    public int changeAppType(int type) {
        List<AppTypeInfo> typeList = getListAppType();
        if (StringUtils.isListEmpty(typeList)) {
            type = NOT_CARD_TYPE;
        } else {
            boolean isExist = false;
            for (AppTypeInfo appTypeInfo : typeList) {
                if (appTypeInfo.code == type) {
                    isExist = true;
                }
            }
            if (!isExist ) {
                if (type == TYPE_DEBIT) {
                    type = typeList.get(0).code;
                } else {
                    return changeAppType(changeAppType(TYPE_DEBIT));
                }
            }
        }

        if (!SPUserDate.isLogin()) {
            type = NOT_LOGIN_TYPE;
        }
        setValue(type);
        return type;
    }


    /**
     * Both conversions return the type unchanged.
     */
    public Integer serviceTypeToAPP(int type) {
        return type;
    }


    public Integer appTypeToServce(int type) {
        return type;
    }

}
