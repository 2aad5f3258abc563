/*
 * Switches the app to the type named by the appType query parameter, for logged-in users only. If
 * AppTypeLiveData already knows that type it switches at once. Otherwise it asks MainViewModel to
 * reload the types, optionally behind a loading dialog, and retries the switch once the reload
 * reports success.
 */
package com.zalvarex.app.viewmodel.message;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import com.base.library.base.BaseActivity;
import com.zalvarex.app.livedata.AppTypeLiveData;
import com.zalvarex.app.util.SPUserDate;
import com.zalvarex.app.viewmodel.MainViewModel;
import com.zalvarex.common.service.ServiceManage;

/**
 * 切换版本逻辑
 */

public class ChangeAppTypeUrlHandle implements UrlHandle {
    @Override
    public void handle(Context context, String handleUrl, String appId) {
        if(!SPUserDate.isLogin()){
            return;
        }
        Uri parseUri = Uri.parse(handleUrl);
        String oldType = parseUri.getQueryParameter("appType");
        String isShowLoading = parseUri.getQueryParameter("isShowLoading");
        int appType = 0;
        try {
            // A missing or non-numeric appType aborts the whole request.
            appType = Integer.parseInt(oldType);
        }catch (Exception e){
            return;
        }
        if(switchAppType(appType))
            return;
        // The dialog is shown unless isShowLoading is exactly "0", so an absent parameter still
        // shows it.
        if (context instanceof BaseActivity && !"0".equals(isShowLoading)) {
            ((BaseActivity) context).showLoadingDialog();
        }
        final int finalAppType = appType;
        // context must be both a ViewModelStoreOwner and a LifecycleOwner; the observer hides the
        // dialog whatever the reload result.
        ServiceManage.getInstance().getViewModel((ViewModelStoreOwner) context, MainViewModel.class).netAppType().observe((LifecycleOwner) context, aBoolean -> {
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).hideDialog();
            }
            if(aBoolean){
                // If the reloaded list still lacks the type, this returns false and nothing
                // changes.
                switchAppType(finalAppType);
            }
        });
    }

    /**
     * Returns true only when the type exists and a change was made, which lets handle skip the
     * reload.
     */
    public boolean switchAppType(int appType){
        if(AppTypeLiveData.getInstance().isExistType(appType)){
            AppTypeLiveData.getInstance().changeAppType(appType);
            return true;
        }
        return false;
    }
}
