package com.zalvarex.app.http;

import com.base.library.http.model.ResponseData;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.bean.Message;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.bean.Version;
import com.zalvarex.common.bean.Address;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.MessageBean;
import com.zalvarex.common.bean.SysConfig;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 应用壳的接口
 */
public interface AppApi {

    //=====================================================登录=====================================================

    /**
     * 图形验证码，data.image 为 base64 图片
     */
    @GET("send/getImgCode")
    Flowable<ResponseData<Map<String, String>>> getImgCode(@Query("bizEnum") String bizEnum, @Query("mobile") String mobile);

    /**
     * 短信验证码
     */
    @FormUrlEncoded
    @POST("send/sendMobileVerifyCode")
    Flowable<ResponseData<Object>> verifyCodeMsg(@Field("bizEnum") String bizEnum, @Field("mobile") String mobile, @Field("imageCode") String imageCode);

    /**
     * 手机号验证码登录
     */
    @POST("app/user/login")
    Flowable<ResponseData<UserInfo>> login(@Body Map<String, String> map);

    /**
     * 用户的卡类型（应用类型）列表
     */
    @GET("app/user/queryAppType")
    Flowable<ResponseData<List<AppTypeInfo>>> queryAppType(@Query("type") int type);

    /**
     * 广告
     */
    @GET("ad/selectListByApp")
    Flowable<ResponseData<List<AdvertInfo>>> getAdvert(@Query("showApp") String showApp, @Query("toType") String toType, @Query("type") int type);

    /**
     * 系统配置
     */
    @GET("em/v1.0/sys-config/get-config")
    Flowable<ResponseData<List<SysConfig>>> querySystemConfig();

    /**
     * 最新版本
     */
    @GET("app/version/queryNewVersion")
    Flowable<ResponseData<Version>> getUpgradeInfo(@Query("projectCode") int projectCode, @Query("device") int device);

    //=====================================================收货地址=====================================================

    @GET("app/address/queryList")
    Flowable<ResponseData<List<Address>>> queryAddressList();

    @POST("app/address/add")
    Flowable<ResponseData<Object>> installAddress(@Body Address address);

    @POST("app/address/update")
    Flowable<ResponseData<Object>> updateAddress(@Body Address address);

    @FormUrlEncoded
    @POST("app/address/delete")
    Flowable<ResponseData<Object>> deleteAddress(@Field("id") String id);

    //=====================================================消息=====================================================

    /**
     * 未读消息数
     */
    @GET("app/message/queryUnreadNum")
    Flowable<ResponseData<Integer>> getMessageNum();

    /**
     * 最近一条消息
     */
    @GET("app/message/queryRecentMessage")
    Flowable<ResponseData<MessageBean>> queryRecentMessage();

    /**
     * 消息列表
     */
    @GET("app/message/queryMessageList")
    Flowable<ResponseData<List<Message>>> getMessageList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    /**
     * 标记消息已读
     */
    @FormUrlEncoded
    @POST("app/message/editMessageStatus")
    Flowable<ResponseData<Object>> editMessageStatus(@Field("id") String id);

    /**
     * 上传推送开关和极光registrationId
     */
    @FormUrlEncoded
    @POST("app/message/regRegistrationId")
    Flowable<ResponseData<Object>> regRegistrationId(@Field("isOpen") int isOpen, @Field("registrationId") String registrationId);
}
