/*
 * Retrofit service for analytics reporting, system-config lookups and app adverts, each call
 * returning a Flowable of ResponseData; obtain it through HttpManage.createApi. None of the
 * methods sets URL_MODULE, so BaseUrlInterceptor sends all of them to the CarBus server.
 */
package com.zalvarex.common.http;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.AdvertInfo;

import java.util.List;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommonApi {

    /**
     * Retrofit resolves a leading-slash path from the host root, while a relative one such as
     * em/v1.0/... is appended to the base URL's path. BaseUrlInterceptor then keeps only what
     * follows the base.
     */
    @FormUrlEncoded
    @POST("/data/analyse/functiondata")
    Flowable<ResponseData<Object>> functiondata(@Field("channelType") String channelType, @Field("uniqueIdent") String uniqueIdent,
                                                @Field("userId") String userId);

    /**
     * Takes the same form fields as functiondata, posted to the path for users who are not logged
     * in.
     */
    @FormUrlEncoded
    @POST("/data/analyse/functiondata/notlogin")
    Flowable<ResponseData<Object>> functiondataForNotLogin(@Field("channelType") String channelType, @Field("uniqueIdent") String uniqueIdent,
                                                           @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/data/analyse/pagedata")
    Flowable<ResponseData<Object>> pagedata(@Field("channelType") String channelType, @Field("stayTime") String stayTime,
                                            @Field("uniqueIdent") String uniqueIdent, @Field("userId") String userId);

    @FormUrlEncoded
    @POST("/data/analyse/pagedata/notlogin")
    Flowable<ResponseData<Object>> pagedataForNotLogin(@Field("channelType") String channelType, @Field("stayTime") String stayTime,
                                                       @Field("uniqueIdent") String uniqueIdent, @Field("userId") String userId);


    @GET("em/v1.0/sys-config/getByName")
    Flowable<ResponseData<String>> querySysConfig(@Query("name") String name);

    @FormUrlEncoded
    @POST("/sysConfig/queryByKey")
    Flowable<ResponseData<String>> queryUploadLog(@Field("configKey") String configKey);

    /**
     * 广告
     */
    @GET("ad/selectListByApp")
    Flowable<ResponseData<List<AdvertInfo>>> getAdvert(@Query("showApp") String showApp, @Query("toType") String toType, @Query("type") int type);
}
