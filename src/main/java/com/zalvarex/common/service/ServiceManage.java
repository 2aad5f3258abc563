/*
 * Central lookup for the module services. Each typed getter passes a route constant from the
 * router classes to getService, which asks ARouter for the provider at that path and casts it to
 * IService; the getter then casts it to its own interface. getInstance lazily creates one shared
 * instance, and getAllService collects the services that are found.
 */
package com.zalvarex.common.service;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.base.library.application.MainApplication;
import com.zalvarex.common.rouer.RouterAPP;
import com.zalvarex.common.rouer.RouterAdvance;
import com.zalvarex.common.rouer.RouterButOut;
import com.zalvarex.common.rouer.RouterST;
import com.zalvarex.common.rouer.RouterService;
import com.zalvarex.common.rouer.RouterUniMP;
import com.zalvarex.common.rouer.RouterVest;

import java.util.ArrayList;
import java.util.List;

public class ServiceManage {
    static ServiceManage mServiceManage;
    /**
     * Not final and not assigned here, so it holds Java's default 0 until other code sets it.
     */
    public static int CALLBACK_SUCCESS;

    /**
     * Synchronized on the class, so two first calls cannot each build an instance.
     */
    public static synchronized ServiceManage getInstance() {
        if (mServiceManage == null) {
            mServiceManage = new ServiceManage();
        }
        return mServiceManage;
    }


    private ServiceManage() {

    }

    public IService getService(String path) {
        // Navigation uses the application context. When no route matches the path, ARouter reports
        // onLost and this returns null; a provider that does not implement IService throws
        // ClassCastException here.
        return (IService) ARouter.getInstance().build(path).navigation(MainApplication.appContext, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {
                Log.e("Callback", "onFound!");
            }

            @Override
            public void onLost(Postcard postcard) {
                Log.e("Callback", "onLost!");
            }

            @Override
            public void onArrival(Postcard postcard) {
                Log.e("Callback", "onArrival!");
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                Log.e("Callback", "onInterrupt!");
            }
        });
    }


    /**
     * 用户
     *
     * @return
     */
    public IUserService getUserService() {
        // The cast throws ClassCastException if the provider at SERVICE_USER implements a
        // different interface; null passes through unchanged.
        return (IUserService) getService(RouterAPP.SERVICE_USER);
    }

    /**
     * 应用
     *
     * @return
     */
    public IAppService getAppService() {
        return (IAppService) getService(RouterAPP.SERVICE_APP);
    }

    /**
     * st
     *
     * @return
     */
    public IStService getSTService() {
        return (IStService) getService(RouterST.SERVICE_ST);
    }

    /**
     * 借记卡
     *
     * @return
     */
    public IAdvanceService getAdvService() {
        return (IAdvanceService) getService(RouterAdvance.SERVICE_ADV);
    }

    /**
     * 服务
     *
     * @return
     */
    public IServiceService getServiceService() {
        return (IServiceService) getService(RouterService.SERVICE_SERVICE);
    }

    /**
     * 服务
     *
     * @return
     */
    public IUnimpService getUnimpService() {
        return (IUnimpService) getService(RouterUniMP.SERVICE_UNIMP);
    }

    /**
     * 服务
     *
     * @return
     */
    public IButOutService getButOutService() {
        return (IButOutService) getService(RouterButOut.SERVICE_BUT_OUT);
    }

    /**
     * 外设
     *
     * @return
     */
    public IVestService getVestService() {
        return (IVestService) getService(RouterVest.SERVICE_VEST);
    }


    /**
     * Returns the ViewModel of class key already held in the owner's store, or creates one with
     * the default factory. The same owner and key therefore yield the same instance.
     */
    public <T extends ViewModel> T getViewModel(ViewModelStoreOwner viewModelStoreOwner, Class<T> key) {
        return new ViewModelProvider(viewModelStoreOwner).get(key);
    }


    /**
     * Collects the app, user, advance, ST, uni mini-program and ButOut services in that order and
     * skips any not found. The Service and Vest services are not included, and the list is empty
     * if none resolve.
     */
    public List<IService> getAllService() {
        List<IService> list = new ArrayList<>();
        // Each getter runs twice per entry, once for the check and once for the add, so this makes
        // twelve ARouter lookups.
        if (getAppService() != null) {
            list.add(getAppService());
        }
        if (getUserService() != null) {
            list.add(getUserService());
        }
        if (getAdvService() != null) {
            list.add(getAdvService());
        }
        if (getSTService() != null) {
            list.add(getSTService());
        }
        if (getUnimpService() != null) {
            list.add(getUnimpService());
        }
        if (getButOutService() != null) {
            list.add(getButOutService());
        }

        return list;
    }


    /**
     * Result channel passed into the asynchronous service methods as code, message and Bundle.
     */
    public interface OnServiceCallback {
        void callback(int code, String msg, Bundle data);
    }
}
