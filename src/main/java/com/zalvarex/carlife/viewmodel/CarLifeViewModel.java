/*
 * Holds the car-life home screen state as LiveData: the tab list, adverts, the menu grid and the
 * last location result. Tabs and menus can be posted from JSON cached in SPUtils, and are
 * refreshed from the network, which posts and re-caches only when the new JSON differs from the
 * cache. convertTabs turns each tab bean into either a fragment held in tag or a click listener,
 * and getTabContainFragment builds its fragment list once from the first non-empty tab list.
 * location posts a ResponseData holding a location or an error, and isLocationExpire decides when
 * to ask again.
 */
package com.zalvarex.carlife.viewmodel;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.config.ErrorConfig;
import com.base.library.http.RetryWithFunctionP;
import com.base.library.http.model.ResponseData;
import com.base.library.util.JsonUtils;
import com.base.library.util.LocationHelper;
import com.base.library.util.SPUtils;
import com.base.library.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.zalvarex.carlife.api.CarLifeApiService;
import com.zalvarex.carlife.bean.CarLifeTabConfigBean;
import com.zalvarex.carlife.bean.KingKongMenu;
import com.zalvarex.carlife.fragment.OrangeCowFragmemnt;
import com.zalvarex.carlife.fragment.XiaoJuOilFragment;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.KeyValueBean;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.IAppService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.http.ServiceAPI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarLifeViewModel extends BaseViewModel {
    /**
     * Tabs sorted by ascending index, with hidden entries removed by convertTabs.
     */
    public MutableLiveData<List<CarLifeTabConfigBean>> ldTabs = new MutableLiveData<>();
    MutableLiveData<List<AdvertInfo>> ldAdvert = new MutableLiveData<>();

    /**
     * Starts as an empty list rather than null.
     */
    MutableLiveData<List<KingKongMenu>> menuData = new MutableLiveData<>(new ArrayList<>());
    public List<KeyValueBean> listSort;

    // 五分钟
    private static final int loctionExpireInterval = 300;

    /**
     * Set when a location attempt finishes, whether or not it produced a fix; zero until then.
     */
    private long lastLocitonTime = 0L;
    public MutableLiveData<ResponseData<TencentLocation>> ldLocation = new MutableLiveData<>();


    //从网络加载标签配置信息
    public void queryTabs() {
        HttpManage.request(getApi(CarLifeApiService.class).queryCarLifeTabConfig(), this, false,
                new HttpManage.ResultListener<List<CarLifeTabConfigBean>>() {
                    @Override
                    public void success(List<CarLifeTabConfigBean> data) {
                        // 与缓存相同则不刷新
                        String tabCache = SPUtils.instance().getString("SP_CARLIFE_HOME_TAB_CONFIG", "");
                        String tabCacheNew = JsonUtils.getInstance().toJson(data);
                        // An empty cache counts as changed. The raw server list is cached before
                        // sorting and filtering, so the cache keeps hidden tabs and queryCacheTabs
                        // sorts and filters again. When the JSON matches the cache, nothing is
                        // posted.
                        if (TextUtils.isEmpty(tabCache) || !tabCacheNew.equals(tabCache)) {
                            SPUtils.instance().put("SP_CARLIFE_HOME_TAB_CONFIG", tabCacheNew).apply();
                            Collections.sort(data, new Comparator<CarLifeTabConfigBean>() {
                                @Override
                                public int compare(CarLifeTabConfigBean o1, CarLifeTabConfigBean o2) {
                                    // Orders by ascending index; ties are given 1.
                                    return o1.index < o2.index ? -1 : 1;
                                }
                            });
                            convertTabs(data);
                            ldTabs.postValue(data);
                        }
                    }

                    @Override
                    public void error(int code, String message) {
                        // The four built-in tabs are posted only when no tabs are held yet;
                        // otherwise the current tabs stay.
                        if (StringUtils.isListEmpty(ldTabs.getValue())) {
                            List<CarLifeTabConfigBean> tabs = new ArrayList<>();
                            tabs.add(new CarLifeTabConfigBean(1, 1, "oil", "加油", "优惠至85折"));
                            tabs.add(new CarLifeTabConfigBean(1, 2, "washCar", "洗车", "全国门店通用"));
                            tabs.add(new CarLifeTabConfigBean(1, 3, "beauty", "美容", "打蜡杀菌"));
                            tabs.add(new CarLifeTabConfigBean(1, 4, "maintain", "保养", "正品保障"));
                            convertTabs(tabs);
                            ldTabs.postValue(tabs);
                        }
                    }
                });

    }

    public void queryCacheTabs() {
        String tabs = SPUtils.instance().getString("SP_CARLIFE_HOME_TAB_CONFIG", "");
        // Returns without posting when nothing has been cached.
        if (TextUtils.isEmpty(tabs)) return;
        Type type = new TypeToken<ArrayList<CarLifeTabConfigBean>>() {
        }.getType();
        List<CarLifeTabConfigBean> beans = new Gson().fromJson(tabs, type);
        Collections.sort(beans, new Comparator<CarLifeTabConfigBean>() {
            @Override
            public int compare(CarLifeTabConfigBean o1, CarLifeTabConfigBean o2) {
                return o1.index < o2.index ? -1 : 1;
            }
        });
        convertTabs(beans);
        ldTabs.postValue(beans);
    }

    private void convertTabs(List<CarLifeTabConfigBean> tabs) {
        if (tabs == null) return;
        for (int i = 0; i < tabs.size(); i++) {
            CarLifeTabConfigBean bean = tabs.get(i);

            // Hidden entries are removed in place, and i-- makes the loop revisit the index the
            // next element moved into. Example: removing index 1 of [a, b, c] puts c at index 1,
            // which is checked next.
            if (bean.show != 1) {
                tabs.remove(i);
                i--;
                continue;
            }
            // Keys not listed here keep their fields as loaded. Each listed key gets convert() and
            // an event id; oil, washCar, beauty and maintain get a fragment in tag, while riderOil
            // gets a click listener instead.
            if ("oil".equals(bean.key)) {
                bean.convert();
                bean.um_event = "event_10029";
                bean.tag = new XiaoJuOilFragment();
            } else if ("washCar".equals(bean.key)) {
                bean.convert();
                bean.um_event = "event_10030";
                bean.tag = createOrangeCowFragment(1, bean.um_event);
            } else if ("beauty".equals(bean.key)) {
                bean.convert();
                bean.um_event = "event_10031";
                bean.tag = createOrangeCowFragment(2, bean.um_event);
            } else if ("maintain".equals(bean.key)) {
                bean.convert();
                bean.um_event = "event_10032";
                bean.tag = createOrangeCowFragment(5, bean.um_event);
            } else if ("riderOil".equals(bean.key)) {
                bean.convert();
                bean.um_event = "event_10029";
                bean.onClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When showLoginDialog returns true the click stops there; otherwise the
                        // app service builds a page URL and opens it.
                        if (ServiceManage.getInstance().getUserService().showLoginDialog(v.getContext()))
                            return;
                        IAppService service = ServiceManage.getInstance().getAppService();
                        String page = service.createPageUrl("Knight_card");
                        service.uriHandlePage(v.getContext(), page);
                    }
                };
            }
        }
    }


    //获取要显示为fragment的TAb
    public List<CarLifeTabConfigBean> listTabContainFragment;

    public List<CarLifeTabConfigBean> getTabContainFragment() {
        // Returns null while there are no tabs. Once built, the list is reused, so tabs posted
        // later are not reflected. Only tabs without a click listener whose tag is a Fragment are
        // included.
        if (StringUtils.isListEmpty(ldTabs.getValue())) return null;
        if (listTabContainFragment != null) return listTabContainFragment;
        listTabContainFragment = new ArrayList<>();
        for (CarLifeTabConfigBean bean : ldTabs.getValue()) {
            if (bean.onClickListener == null && bean.tag != null && bean.tag instanceof Fragment) {
                listTabContainFragment.add(bean);
            }
        }
        return listTabContainFragment;
    }

    public OrangeCowFragmemnt createOrangeCowFragment(int type, String event) {
        OrangeCowFragmemnt fragment = new OrangeCowFragmemnt();
        Bundle arg = new Bundle();
        arg.putInt("type", type);
        // The event argument is left out when it is empty or null, so the fragment then finds no
        // "event" key.
        if (!TextUtils.isEmpty(event)) {
            arg.putString("event", event);
        }
        fragment.setArguments(arg);
        return fragment;
    }

    public MutableLiveData<List<AdvertInfo>> getLdAdvert() {
        return ldAdvert;
    }

    public void netAdvert() {
        // Adverts are requested only for a logged-in user and only while none are held; the
        // request is wrapped in RetryWithFunctionP(3), and errors leave the current value.
        if (ServiceManage.getInstance().getUserService() == null || !ServiceManage.getInstance().getUserService().isLogin())
            return;
        if (ldAdvert.getValue() != null && ldAdvert.getValue().size() > 0) return;

        HttpManage.request(
                HttpManage.createApi(ServiceAPI.class).getAdvert("YXTAPP_carLife", "app", 3).retryWhen(new RetryWithFunctionP(3)),
                this,
                false,
                new HttpManage.ResultListener<List<AdvertInfo>>() {
                    @Override
                    public void success(List<AdvertInfo> data) {
                        ldAdvert.postValue(data);
                    }

                    @Override
                    public void error(int code, String message) {

                    }
                });

    }

    public LiveData<List<KingKongMenu>> getMenus() {
        return menuData;
    }

    public void loadMenu() {
        HttpManage.request(
                HttpManage.createApi(CarLifeApiService.class)
                        .getKingKongMenus()
                        .retryWhen(new RetryWithFunctionP(3)),
                this,
                false,
                new HttpManage.ResultListener<List<KingKongMenu>>() {
                    @Override
                    public void success(List<KingKongMenu> data) {
                        String menuCache = SPUtils.instance().getString("SP_CARLIFE_HOME_MENU", "");
                        String jsonData = JsonUtils.getInstance().toJson(data);
                        // An unchanged menu is neither posted nor saved again; a new one is posted
                        // first and then cached.
                        if (jsonData.equals(menuCache)) return;
                        menuData.postValue(data);
                        SPUtils.instance().put("SP_CARLIFE_HOME_MENU", jsonData).apply();
                    }

                    @Override
                    public void error(int code, String message) {

                    }
                });
    }


    public void queryCacheMenu() {
        String menuJson = SPUtils.instance().getString("SP_CARLIFE_HOME_MENU", "");
        if (TextUtils.isEmpty(menuJson)) return;
        Type menusType = new TypeToken<List<KingKongMenu>>() {
        }.getType();
        List<KingKongMenu> menus = new Gson().fromJson(menuJson, menusType);
        menuData.postValue(menus);
    }

    public void queryMenuUrl(KingKongMenu kingKongMenu, HttpManage.ResultListener<Object> menuListener) {
        // Menus whose isAuth is true use the authenticated endpoint, others the no-auth one; the
        // result goes straight to the caller's listener.
        HttpManage.request(
                kingKongMenu.isAuth() ? HttpManage.createApi(CarLifeApiService.class)
                        .getKingKongSkipUrl(kingKongMenu.getFirmId(), kingKongMenu.getFirmType()) :
                        HttpManage.createApi(CarLifeApiService.class)
                                .getKingKongSkipUrlNoAuth(kingKongMenu.getFirmId(), kingKongMenu.getFirmType()),
                this,
                false,
                menuListener);
    }

    public boolean isLocationExpire() {
        // False until a successful location is held; after that, true once at least 300 * 1000 =
        // 300000 ms have passed since the last attempt finished.
        return ldLocation.getValue() != null && ldLocation.getValue().isSuccess() &&
                System.currentTimeMillis() - lastLocitonTime >= loctionExpireInterval * 1000;
    }

    public void location(Context mContext) {
        // 弹出权限管理
        RxPermissions rxPermissions = new RxPermissions((Activity) mContext);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        LocationHelper locationHelper = new LocationHelper(mContext);
                        locationHelper.start(new Runnable() {
                            @Override
                            public void run() {
                                lastLocitonTime = System.currentTimeMillis();
                                // A failed fix falls back to the previous successful location,
                                // posted again as a new success, and posts NOT_LOCATION_ERROR only
                                // when there is none.
                                if (locationHelper.getLastLocation() == null) {
                                    //本地定位失败，走缓存
                                    if (ldLocation.getValue() != null && ldLocation.getValue().isSuccess()) {
                                        ldLocation.postValue(ResponseData.createSuccess(ldLocation.getValue().getData()));
                                    } else {
                                        ldLocation.postValue(ResponseData.createError(ErrorConfig.NOT_LOCATION_ERROR));
                                    }
                                } else {
                                    ldLocation.postValue(ResponseData.createSuccess(locationHelper.getLastLocation()));
                                }
                            }
                        });
                    } else {
                        // Denied permission posts NOT_LOCATION_PERMISSION.
                        ldLocation.postValue(ResponseData.createError(ErrorConfig.NOT_LOCATION_PERMISSION));
                    }
                });
    }

}
