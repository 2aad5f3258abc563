/*
 * Declares the car-life HTTP endpoints as a Retrofit interface, and each method returns an RxJava
 * Flowable of a ResponseData envelope. No request is sent until a caller subscribes. Relative
 * paths resolve against the base URL of the Retrofit instance that builds the implementation. Each
 * @Query argument becomes a URL query parameter, and a null String argument leaves its parameter
 * out. Several lookups return ResponseData<Object>, so callers must check the runtime type of the
 * payload themselves. Paged calls take pageNum and pageSize, and coordinates travel as strings.
 */
package com.zalvarex.carlife.api;

import com.base.library.http.model.ListData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.carlife.bean.CarLifeTabConfigBean;
import com.zalvarex.carlife.bean.ConnHis58;
import com.zalvarex.carlife.bean.GasStationBean;
import com.zalvarex.carlife.bean.KingKongMenu;
import com.zalvarex.carlife.bean.OrangeCowType;
import com.zalvarex.carlife.res.OrangeCowStoreListRes;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit repeats the int[] types parameter of queryOrangeCowService once per element, so {1, 3}
 * is sent as types=1&types=3. The login-required and login-free skip-URL lookups take the same
 * firmId and firmType pair. getExclusiveLoginUrl is the only path outside the app/carLife prefix.
 */
public interface CarLifeApiService {

    /**
     * 车生活推荐标签配置
     */
    @GET("app/carLife/queryTabConfig")
    Flowable<ResponseData<List<CarLifeTabConfigBean>>> queryCarLifeTabConfig();


    /**
     * 金刚区菜单
     */
    @GET("app/carLife/kingKong/queryMenus")
    Flowable<ResponseData<List<KingKongMenu>>> getKingKongMenus();


    /**
     * 金刚区跳转地址(需登录)
     */
    @GET("app/carLife/kingKong/getSkipUrl")
    Flowable<ResponseData<Object>> getKingKongSkipUrl(@Query("firmId") String firmId, @Query("firmType") String firmType);


    /**
     * 金刚区跳转地址(无需登录)
     */
    @GET("app/carLife/kingKong/getSkipUrlNoAuth")
    Flowable<ResponseData<Object>> getKingKongSkipUrlNoAuth(@Query("firmId") String firmId, @Query("firmType") String firmType);


    /**
     * 58买新车询价记录
     */
    @GET("app/carLife/58/queryConnHis")
    Flowable<ResponseData<ListData<ConnHis58>>> get58ConnHis(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);


    /**
     * 58客服地址
     */
    @GET("app/carLife/58/getCustomServiceUrl")
    Flowable<ResponseData<Object>> get58CustomServiceUrl();


    /**
     * 是否显示时光分期还款
     */
    @GET("app/carLife/finance/isShowTimeStages")
    Flowable<ResponseData<Map<String, String>>> isShowTimeStages(@Query("userId") String userId);


    /**
     * 骑士卡/团油订单免登地址
     */
    @GET("qsk/getExclusiveLoginUrl")
    Flowable<ResponseData<String>> getExclusiveLoginUrl(@Query("pathType") String pathType, @Query("appId") String appId);


    /**
     * 找代驾地址
     */
    @GET("app/carLife/getChauffeurUrl")
    Flowable<ResponseData<Object>> getChauffeurUrl();


    /**
     * 附近加油站
     */
    @GET("app/carLife/oil/queryGasStation")
    Flowable<ResponseData<ArrayList<GasStationBean>>> queryGasStation(@Query("city") String city, @Query("latitude") String latitude,
                                                                       @Query("longitude") String longitude, @Query("sort") String sort,
                                                                       @Query("oilType") String oilType);


    /**
     * 橙牛服务类型
     */
    @GET("app/carLife/orangeCow/queryService")
    Flowable<ResponseData<List<OrangeCowType>>> queryOrangeCowService(@Query("types") int[] types);


    /**
     * 橙牛附近门店
     */
    @GET("app/carLife/orangeCow/queryStoreList")
    Flowable<ResponseData<OrangeCowStoreListRes>> queryOrangeCowStoreList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                                          @Query("city") String city, @Query("latitude") String latitude,
                                                                          @Query("longitude") String longitude, @Query("serviceCodes") String serviceCodes,
                                                                          @Query("type") int type);
}
