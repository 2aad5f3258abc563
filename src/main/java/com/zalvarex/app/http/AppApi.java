/*
 * Retrofit interface for the app's backend calls: login and captchas, addresses, messages and push
 * registration, account settings, mobile change, rights, the checkout, page configuration,
 * after-sales and card purchase. Every method returns an RxJava Flowable of ResponseData wrapping
 * the payload. With Retrofit's RxJava adapter, the request runs when the Flowable is subscribed,
 * not when the method is called. Paths are relative to the Retrofit base URL, except
 * requestPageUrl, whose full address comes from its @Url argument. Form methods send @Field values
 * URL-encoded, and @Body methods hand the whole object to the configured converter.
 */
package com.zalvarex.app.http;

import com.base.library.http.model.ResponseData;
import com.zalvarex.app.bean.AppTypeInfo;
import com.zalvarex.app.bean.Message;
import com.zalvarex.app.bean.UserInfo;
import com.zalvarex.app.bean.Version;
import com.zalvarex.bankcard.bean.PayOrderStatusRes;
import com.zalvarex.common.bean.Address;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.MessageBean;
import com.zalvarex.common.bean.SysConfig;
import com.zalvarex.app.bean.AfterSalesOrdersInfo;
import com.zalvarex.app.bean.AfterServiceDoubt;
import com.zalvarex.app.bean.AfterServiceDoubtType;
import com.zalvarex.app.bean.EquityInfo;
import com.zalvarex.app.bean.PayOrderBean;
import com.zalvarex.app.bean.ServiceConfigBean;
import com.zalvarex.app.bean.VipCardInfo;
import com.zalvarex.app.res.AgreementCarRes;
import com.zalvarex.app.res.AgreementRes;
import com.zalvarex.app.res.QueryEquityListRes;
import com.zalvarex.app.res.VipSignConfigRes;
import com.zalvarex.common.bean.CreatePayOrder;
import com.zalvarex.common.bean.PayServiceV2;
import com.zalvarex.module.service.bean.QuestionInfo;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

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

    /**
     * The whole Address is serialized as the request body; which fields the server requires is not
     * checked here.
     */
    @POST("app/address/add")
    Flowable<ResponseData<Object>> installAddress(@Body Address address);

    /**
     * Shares the body shape of the add call and differs only in path.
     */
    @POST("app/address/update")
    Flowable<ResponseData<Object>> updateAddress(@Body Address address);

    /**
     * Form-encoded, so the id travels as a single field in the request body rather than in the
     * URL.
     */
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

    /**
     * 应用内链接 page=request：请求链接里 url 给出的接口，返回要打开的地址
     */
    @GET
    Flowable<ResponseData<String>> requestPageUrl(@Url String url);

    //=====================================================账号与设置=====================================================

    /**
     * 退出登录
     */
    @POST("app/user/loginOut")
    Flowable<ResponseData<Object>> loginOut();

    /**
     * 注销账号
     */
    @POST("app/user/cancellationAccount")
    Flowable<ResponseData<Object>> cancellationAccount();

    /**
     * 是否显示扣款方式
     */
    @GET("repaymentCommonSwitch/isShowPaySetting")
    Flowable<ResponseData<Boolean>> queryIsShowPaySetting();

    /**
     * 有服务协议的车辆
     */
    @GET("app/agreement/queryAgreementCarList")
    Flowable<ResponseData<List<AgreementCarRes>>> queryAgreementCarList();

    /**
     * 车辆的服务协议
     */
    @GET("app/agreement/queryAgreementList")
    Flowable<ResponseData<List<AgreementRes>>> queryAgreementList(@Query("orderId") String orderId, @Query("plateNumber") String plateNumber);

    //=====================================================修改手机号=====================================================

    /**
     * 是否允许修改手机号
     */
    @GET("app/user/queryEnableChangeMobile")
    Flowable<ResponseData<Object>> queryEnableChangeMobile();

    /**
     * 修改手机号的短信验证码
     */
    @FormUrlEncoded
    @POST("send/sendChangeMobileVerifyCode")
    Flowable<ResponseData<Object>> changePhoneVerifyCode(@Field("mobile") String mobile);

    /**
     * 校验原手机号的验证码
     */
    @FormUrlEncoded
    @POST("app/user/checkChangeMobileVerifyCode")
    Flowable<ResponseData<Object>> changeMobileVerifyCode(@Field("verifyCode") String verifyCode, @Field("mobile") String mobile);

    /**
     * 修改账号绑定的手机号
     */
    @FormUrlEncoded
    @POST("app/user/changeMobileNumber")
    Flowable<ResponseData<Object>> changeUserAccountMobileNumber(@Field("verifyCode") String verifyCode, @Field("mobile") String mobile);

    //=====================================================权益=====================================================

    /**
     * 最近的权益
     */
    @GET("app/etcRights/queryLatelyRights")
    Flowable<ResponseData<List<EquityInfo>>> queryLatelyEquity(@Query("userId") String userId);

    /**
     * 按车牌分组的权益
     */
    @GET("app/etcRights/queryRightsList")
    Flowable<ResponseData<QueryEquityListRes>> queryEquityList(@Query("userId") String userId);

    //=====================================================收银台=====================================================

    /**
     * 查询可用的支付方式列表
     */
    @GET("pay/payMethod/getPayMethod")
    Flowable<ResponseData<List<PayServiceV2>>> queryPayServiceByCode(@Query("bizCode") String bizCode);

    /**
     * 微信支付宝创建订单，data.codeUrl 为支付宝二维码
     */
    @POST("warranty/aliOrWxPayOrder")
    Flowable<ResponseData<Map<String, String>>> createWarrantyPayAliOrder(@Body Map<String, String> map);

    /**
     * 支付订单状态
     */
    @GET("pay/payOrder/queryPayStatus")
    Flowable<ResponseData<PayOrderStatusRes>> queryPayOrderStatus(@Query("thirdTradeNo") String thirdTradeNo);

    /**
     * 支付订单信息
     */
    @GET("pay/payOrder/queryPayOrderInfo")
    Flowable<ResponseData<PayOrderBean>> queryPayOrderInfo(@Query("thirdTradeNo") String thirdTradeNo);

    //=====================================================首页=====================================================

    /**
     * 页面配置
     */
    @GET("app/cataloguePageConfig/queryPageConfigList")
    Flowable<ResponseData<List<ServiceConfigBean>>> queryPageConfigList(@Query("serviceTypeList") String serviceTypeList);

    //=====================================================售后=====================================================

    @GET("app/afterSale/queryAfterSalesOrders")
    Flowable<ResponseData<List<AfterSalesOrdersInfo>>> queryAfterSalesOrders();

    /**
     * Returns the after-sales question categories as a list.
     */
    @GET("app/afterSale/queryDoubtTypeList")
    Flowable<ResponseData<List<AfterServiceDoubtType>>> queryAfterServiceDoubtType();

    /**
     * typeId is sent as a query parameter. Retrofit leaves a null query value out of the URL, so a
     * null typeId sends the request with no filter parameter.
     */
    @GET("app/afterSale/queryDoubtList")
    Flowable<ResponseData<List<AfterServiceDoubt>>> queryAfterServiceDoubt(@Query("typeId") String typeId);

    //=====================================================会员卡=====================================================

    @GET("app/vipCard/queryPurchasedList")
    Flowable<ResponseData<List<VipCardInfo>>> queryPurchasedVip();

    /**
     * Together with the purchased-card list above, this returns VipCardInfo items, the same type
     * whose packageName and packagePrice the buy-page binding shows. The method name is spelled as
     * declared, and callers must use it as is.
     */
    @GET("app/vipCard/queryRecommendList")
    Flowable<ResponseData<List<VipCardInfo>>> queryRecommenVip();

    /**
     * 问题清单
     */
    @GET("/app/questionConfig/queryQuestionConfigList")
    Flowable<ResponseData<List<QuestionInfo>>> queryQuestionConfigList(@Query("serviceTypeList") String serviceTypeList);

    /**
     * etcOrderId is sent as a query parameter and is dropped from the URL when null.
     */
    @GET("app/vipCard/querySignConfig")
    Flowable<ResponseData<VipSignConfigRes>> queryVipSignConfig(@Query("etcOrderId") String etcOrderId);

    @FormUrlEncoded
    @POST("app/vipCard/createPayOrder")
    Flowable<ResponseData<CreatePayOrder>> createVipPayOrder(@Field("etcTypeId") String etcTypeId, @Field("etcOrderId") String etcOrderId, @Field("vipOrderId") String vipOrderId);
}
