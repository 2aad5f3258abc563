/*
 * Declares the Retrofit endpoints the bank card module calls, each returning an RxJava Flowable
 * that emits the server's ResponseData wrapper around a typed payload. There are three groups: a
 * wallet query, card signing calls that share an orderNo query parameter (bind or quick-bind, SMS,
 * confirm, cancel, list), and payment calls keyed by payOrderId or prePayId (pre-pay, SMS,
 * confirm, status, amount, fee and pay-method config). getSignSms and confirmBindBank share the
 * same orderNo, and the code from the SMS step is sent to confirmBindBank as checkCode, just as
 * pay takes payOrderId plus checkCode.
 */
package com.zalvarex.bankcard.api;

import com.base.library.http.model.ResponseData;
import com.zalvarex.bankcard.bean.BankCard;
import com.zalvarex.bankcard.bean.CanSignBank;
import com.zalvarex.bankcard.bean.PayAmount;
import com.zalvarex.bankcard.bean.PayOrderStatusRes;
import com.zalvarex.bankcard.bean.PayService;
import com.zalvarex.bankcard.bean.PreBindResult;
import com.zalvarex.bankcard.bean.PrePayOrder;
import com.zalvarex.bankcard.bean.SignSmsResp;
import com.zalvarex.module.service.bean.WalletInfo;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface BankApiService {


    /**
     * 查询用户钱包信息
     */
    @GET("walletAccount/queryWalletAccountInfo")
    Flowable<ResponseData<WalletInfo>> queryWalletAccountInfo();


    /**
     * 预绑定银行卡
     */
    @POST("ordinary/sign/bind")
    Flowable<ResponseData<PreBindResult>> preBindBank(@Body RequestBody body);


    /**
     * 快捷预绑定银行卡
     */
    @POST("ordinary/sign/quickBind")
    Flowable<ResponseData<PreBindResult>> preQuickBindBank(@Body RequestBody body);


    /**
     * 获取银行卡可签约获取短信验证码
     */
    @POST("ordinary/sign/sms")
    Flowable<ResponseData<SignSmsResp>> getSignSms(@Query("orderNo") String orderNo);


    /**
     * 银行卡绑定
     */
    @POST("ordinary/sign/confirm")
    Flowable<ResponseData<Object>> confirmBindBank(@Query("orderNo") String orderNo, @Query("checkCode") String checkCode);


    /**
     * 解绑银行卡
     */
    @POST("ordinary/sign/cancel")
    Flowable<ResponseData<Object>> unSignBank(@Query("orderNo") String orderNo);


    /**
     * 获取已添加签约银行卡列表
     */
    @GET("ordinary/sign/searchOrdinarySign")
    Flowable<ResponseData<List<BankCard>>> querySignedBanks();


    /**
     * 获取可签约银行卡列表
     */
    @GET("ordinary/sign/queryBaseBank")
    Flowable<ResponseData<List<CanSignBank>>> queryBanks(@QueryMap HashMap<String, Object> map);


    /**
     * 支付前置订单创建
     */
    @Headers("URL_MODULE:2")
    @POST("payment/pay")
    Flowable<ResponseData<PrePayOrder>> prePay(@Body RequestBody body);


    /**
     * 支付短信发送
     */
    @Headers("URL_MODULE:2")
    @POST("payment/pay/{payOrderId}/paySms")
    Flowable<ResponseData<Object>> paySms(@Path("payOrderId") String payOrderId);


    /**
     * 支付提交接口
     */
    @Headers("URL_MODULE:2")
    @POST("payment/pay/{payOrderId}/confirmPay/{checkCode}")
    Flowable<ResponseData<Object>> pay(@Path("payOrderId") String payOrderId, @Path("checkCode") String checkCode);


    /**
     * 查询具体支付方式的费率
     */
    @Headers("URL_MODULE:2")
    @GET("pay-config/pay-method/searchLowestRate/{terminal}/{bizCode}")
    Flowable<ResponseData<Double>> queryBankFeeRate(@Header("appKey") String appKey,@Path("terminal") String terminal, @Path("bizCode") String bizCode);


    /**
     * 根据支付渠道查询配置费率
     */
    @Headers("URL_MODULE:2")
    @GET("pay-config/pay-method/payMethodConfig/{terminal}/{bizCode}")
    Flowable<ResponseData<List<PayService>>>  queryPayServiceByCode(@Header("userId") String userId,@Header("appKey") String appKey,@Path("terminal") String terminal, @Path("bizCode") String bizCode);


    /**
     * 查询支付订单支付后状态
     */
    @Headers("URL_MODULE:2")
    @GET("payment/pay/status/{prePayId}")
    Flowable<ResponseData<PayOrderStatusRes>>  queryPayStatus(@Path("prePayId") String prePayId);


    /**
     * 查询实际支付金额
     */
    @Headers("URL_MODULE:2")
    @GET("payment/pay/{prePayId}/searchActAmount/{tenantPayMethodConfigId}")
    Flowable<ResponseData<PayAmount>> queryPayAmount(@Path("prePayId") String prePayId,@Path("tenantPayMethodConfigId") String tenantPayMethodConfigId);
}
