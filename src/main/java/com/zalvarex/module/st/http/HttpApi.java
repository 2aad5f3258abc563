/*
 * Declares Retrofit endpoints for deposits, payment channels, bound cards, activation,
 * cancellation, company orders, notices, ads and SMS codes. Retrofit builds the implementation,
 * and each call returns an RxJava Observable or Flowable of ResponseData wrapping the payload.
 * Every method that sends the deviceTypes header returns Observable, while most queries return
 * Flowable. The card deposit calls share an orderNo: depositInit sends the card's balance and
 * count before the top-up, depositApply sends the random number and trade number, depositFinish
 * reports the new balance and TAC, and depositException reports the balance after a failure.
 */
package com.zalvarex.module.st.http;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.module.st.bean.ABCBankInfo;
import com.zalvarex.module.st.bean.CancelETCBean;
import com.zalvarex.module.st.bean.CancellationFee;
import com.zalvarex.module.st.bean.CancellationRecordRes;
import com.zalvarex.module.st.bean.CardInfo;
import com.zalvarex.module.st.bean.CompanyCarInfo;
import com.zalvarex.module.st.bean.CreateOrder;
import com.zalvarex.module.st.bean.EtcOrderBean;
import com.zalvarex.module.st.bean.OrderInfo;
import com.zalvarex.module.st.bean.PayService;
import com.zalvarex.module.st.bean.RechargeRecordInfo;
import com.zalvarex.module.st.bean.SysConfig;
import com.zalvarex.module.st.bean.TeamRechargeOrderDetails;
import com.zalvarex.module.st.bean.TeamRechargeOrderInfo;
import com.zalvarex.module.st.bean.TrafficRecordInfo;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface HttpApi {

    /**
     * 提交预存验证码
     */
    @POST("app/depositOrder/depositPreCheck")
    @FormUrlEncoded
    Observable<ResponseData<Map<String, String>>> depositPreCheck(@Field("orderNo") String orderNo, @Header("deviceTypes") String deviceTypes);

    /**
     * 查询可用支付方式
     *
     * @param etcNo
     * @return ResponseData<List<PayService>>
     */
    @POST("app/depositOrder/queryPayService")
    @FormUrlEncoded
    Flowable<ResponseData<List<PayService>>> depositOrder(@Field("amount") String amount,
                                                          @Field("etcNo") String etcNo);

    /**
     * 生成预存订单
     *
     * @param amount        充值金额
     * @param color         车牌颜色
     * @param etcNo         etc卡号
     * @param plateNumber   车牌号
     * @return ResponseData<String>
     */
    @POST("app/depositOrder/creatOrder")
    @FormUrlEncoded
    Flowable<ResponseData<String>> creatOrder(@Field("amount") String amount,
                                              @Field("color") String color,
                                              @Field("etcNo") String etcNo,
                                              @Field("plateNumber") String plateNumber);

    /**
     * 创建支付订单（交易对账信息）
     *
     * @param orderNo    预存订单号
     * @param payChannel 缴费方式（10微信，20支付宝）
     * @return ResponseData<Map<String, String>>
     */
    @POST("depositOrder/creatPayOrder")
    @FormUrlEncoded
    Flowable<ResponseData<Map<String, String>>> creatPayOrder(@Field("orderNo") String orderNo,
                                                              @Field("payChannel") String payChannel);

    /**
     * 创建支付订单（交易对账信息）支付宝
     *
     * @param orderNo 预存订单号
     * @return ResponseData<Map<String, String>>
     */
    @POST("depositOrder/ali/creatPayOrder")
    @FormUrlEncoded
    Flowable<ResponseData<Map<String, String>>> creatZFBPayOrder(@Field("orderNo") String orderNo);

    /**
     * 获取系统公告信息
     *
     * @return ResponseData<List<Map < String, String>>>
     */
    @GET("app/v1.0/newnotice/home-notice/list?bizType=3&device=1&userType=1")
    Flowable<ResponseData<List<Map<String, String>>>> getSysNotice(@Query("versionCode") String versionCode);

    /**
     * 获取系统Config信息
     *
     * @return ResponseData<List<SysConfig>>
     */
    @GET("em/v1.0/sys-config/get-config")
    Flowable<ResponseData<List<SysConfig>>> getSysConfig();

    /**
     * 消费记录查询
     *
     * @param page
     * @param pageSize
     * @return
     */
    @POST("consumRecord/query")
    @FormUrlEncoded
    Flowable<ResponseData<List<TrafficRecordInfo>>> queryConsumRecordList(@Field("etcNo") String etcNo, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 充值记录查询
     *
     * @param page
     * @param pageSize
     * @return
     */
    @POST("app/depositOrder/queryList")
    @FormUrlEncoded
    Flowable<ResponseData<List<RechargeRecordInfo>>> queryRechargeRecordList(@Field("etcNo") String etcNo, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 查询未完成交易的订单
     *
     * @param etcNo
     * @return
     */
    @POST("app/depositOrder/queryUnDeposit")
    @FormUrlEncoded
    Flowable<ResponseData<List<OrderInfo>>> queryUnDeposit(@Field("etcNo") String etcNo);

    /**
     * 增加第三方支付消费记录
     *
     * @param etcNo
     * @param jourListStr
     * @return
     */
    @POST("app/depositOrder/saveConsume")
    @FormUrlEncoded
    Observable<ResponseData<Object>> saveConsume(@Field("etcNo") String etcNo, @Field("jourListStr") String jourListStr, @Header("deviceTypes") String deviceTypes);

    /**
     * 预存成功完成订单
     *
     * @param orderNo
     * @param cardAmountAft    上传预存后卡余额
     * @param countAft         上传预存后卡累计付费额
     * @return
     */
    @POST("app/depositOrder/finishOrder")
    @FormUrlEncoded
    Observable<ResponseData<Object>> finishOrder(@Field("orderNo") String orderNo,
                                                 @Field("cardAmountAft") String cardAmountAft, @Field("countAft") String countAft, @Header("deviceTypes") String deviceTypes);


    /**
     * 根据orderNo 查询预存订单信息
     *
     * @param orderNo
     * @return
     */
    @POST("app/depositOrder/depositInfoQuery")
    @FormUrlEncoded
    Flowable<ResponseData<OrderInfo>> depositInfoQuery(@Field("orderNo") String orderNo);


    /**
     * 新老二维码页面切换
     *
     * @param data
     * @return
     */
    @POST("index/ver")
    @FormUrlEncoded
    Flowable<ResponseData<Object>> getVersion(@Field("data") String data);


    /**
     * 向后台推送预存订单信息
     *
     * @param orderNo
     * @return
     */
    @POST("app/depositOrder/pushDepositOrder")
    @FormUrlEncoded
    Observable<ResponseData<Map<String, String>>> pushDepositOrder(@Field("orderNo") String orderNo, @Header("deviceTypes") String deviceTypes);

    /**
     * 上传 交易一:读卡数据
     *
     * @param orderNo
     * @return
     */
    @POST("app/depositOrder/depositInit")
    @FormUrlEncoded
    Observable<ResponseData<Map<String, String>>> depositInit(@Field("cardAmountBef") String cardAmountBef, @Field("countBef") String countBef,
                                                              @Field("orderNo") String orderNo, @Field("lastData") String lastData, @Header("deviceTypes") String deviceTypes);

    /**
     * 提交交易三：维护密匙
     *
     * @param orderNo
     * @param rand             上传随机数
     * @param tradeNo          行内交易流水号
     * @return
     */
    @POST("app/depositOrder/depositApply")
    @FormUrlEncoded
    Observable<ResponseData<Map<String, String>>> depositApply(@Field("orderNo") String orderNo, @Field("rand") String rand,
                                                               @Field("tradeNo") String tradeNo, @Header("deviceTypes") String deviceTypes);

    /**
     * 提交交易五：预存结果
     *
     * @param orderNo
     * @param cardAmountAft    卡片锁文件余额
     * @param countAft         累计消费金额
     * @param tac              充值TAC
     * @param jourListStr      交易过程中操作日志
     * @return
     */
    @POST("app/depositOrder/depositFinish")
    @FormUrlEncoded
    Observable<ResponseData<Object>> depositFinish(@Field("orderNo") String orderNo, @Field("cardAmountAft") String cardAmountAft,
                                                   @Field("countAft") String countAft, @Field("tac") String tac,
                                                   @Field("jourListStr") String jourListStr, @Header("deviceTypes") String deviceTypes);


    /**
     * 提交冲正数据
     *
     * @param orderNo
     * @param cardAmountAft
     * @param jourListStr
     * @return
     */
    @POST("app/depositOrder/depositException")
    @FormUrlEncoded
    Observable<ResponseData<Map<String, String>>> depositException(@Field("orderNo") String orderNo,
                                                                   @Field("cardAmountAft") String cardAmountAft, @Field("jourListStr") String jourListStr, @Header("deviceTypes") String deviceTypes);


    /**
     * 查询轮播广告图
     *
     * @param isAdvert
     * @param status
     * @param num      0健康快车，1电吧，2积分商城，3收废油
     * @return
     */
    @GET("ad/selectListByApp")
    Flowable<ResponseData<List<AdvertInfo>>> getAdvert(@Query("showApp") String isAdvert,
                                                       @Query("toType") String status,
                                                       @Query("type") int num);

    /**
     * 交易前检测
     */
    @POST("payment/deposit/build/order")
    Flowable<ResponseData<CreateOrder>> newCreateOrder(@Body RequestBody requestBody);


    /**
     * 储备金预存检测（获取储备金支付信息）
     */
    @POST("/depositCompany/createCompanyOrder")
    Flowable<ResponseData<Map<String, String>>> createCompanyOrder(@Body List<Map<String, String>> body);

    /**
     * 获取企业车辆列表
     *
     * @return
     */
    @GET("/app/truck-company-car/companyCarList")
    Flowable<ResponseData<List<CompanyCarInfo>>> companyCarList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 批量并页面一也要用
     *
     * @param order
     * @return
     */
    @FormUrlEncoded
    @POST("/depositCompany/createAppAbcPayOrder")
    Flowable<ResponseData<Map<String, String>>> createAppAbcPayOrder(@Field("companyOrderNo") String order, @Field("payChannel") String payChannel);

    /**
     * 储备金充值订单，没有微信
     *
     * @param orderNo
     * @return
     */
    @FormUrlEncoded
    @POST("/depositCompany/queryAppPayService")
    Flowable<ResponseData<List<PayService>>> queryAppPayService(@Field("companyOrderNo") String orderNo);

    /**
     * abc 获取支付参数
     *
     * @return
     */
    @POST("abc-pay/h5-req-parm")
    Flowable<ResponseData<Map<String, String>>> h5_req_parm();

    /**
     * 支付宝回调
     *
     * @return
     */
    @GET
    Flowable<ResponseData<Map<String, String>>> h5_callback(@Url String url);


    /**
     * 查询支付状态（单笔充值）
     */
    @FormUrlEncoded
    @POST("app/depositOrder/queryWxPayStatus")
    Flowable<ResponseData<Map<String, Boolean>>> queryWxPayStatus(@Field("orderNo") String orderNo);

    /**
     * 查询微信支付状态（企业充值）
     */
    @FormUrlEncoded
    @POST("/depositCompany/queryWxPayStatus")
    Flowable<ResponseData<Map<String, Boolean>>> queryWxPayStatusCompany(@Field("companyOrderNo") String orderNo);

    /**
     * 三方查询银行卡列表
     */
    @POST("depositOrder/queryBankInfo")
    @FormUrlEncoded
    Flowable<ResponseData<ABCBankInfo>> queryBankInfo(@Field("orderNo") String orderNo);

    /**
     * 查询绑定的银行卡
     */
    @POST("app/bindCard/queryList")
    Flowable<ResponseData<List<CardInfo>>> queryCardList();

    /**
     * 查询默认卡
     */
    @POST("app/bindCard/queryDefault")
    Flowable<ResponseData<CardInfo>> queryDefaultCard();

    /**
     * 添加新卡（储备金充值）
     */
    @POST("app/bindCard/add")
    @FormUrlEncoded
    Flowable<ResponseData<Object>> addBindCard(@Field("color") String color,
                                               @Field("etcNo") String etcNo,
                                               @Field("plateNumber") String plateNumber,
                                               @Field("obuNo") String obuNo);

    /**
     * 更换默认卡
     */
    @POST("app/bindCard/changeDefault")
    @FormUrlEncoded
    Flowable<ResponseData<Object>> changeDefault(@Field("etcNo") String etcNo);

    /**
     * 解除绑定
     */
    @FormUrlEncoded
    @POST("/app/bindCard/remove-bind")
    Flowable<ResponseData<Object>> removeBind(@Field("bindCardId") int BindCardId);

    /**
     * 待激活车辆列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("app/truck-dep-etc/activationObuList")
    Flowable<ResponseData<List<EtcOrderBean>>> activationObuList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 车辆列表
     *
     * @param page
     * @param pageSize
     * @return
     */
    @GET("app/truck-dep-etc/carList")
    Flowable<ResponseData<List<EtcOrderBean>>> querycarList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 日志记录接口
     *
     * @param logStr
     * @return
     */
    @POST("/app/truck-dep-etc/activation/outputLog")
    @FormUrlEncoded
    Observable<ResponseData<Object>> outputLog(@Field("log") String logStr);


    /**
     * 激活确认信息提交
     *
     * @return
     */
    @POST("app/truck-dep-etc/activation/confirmActivation")
    Observable<ResponseData<Map<String, String>>> confirmActivation(@Body Map<String, String> body);

    /**
     * obu初始化
     *
     * @return
     */
    @POST("app/truck-dep-etc/activation/obuActivation")
    Observable<ResponseData<Map<String, String>>> obuActivation(@Body Map<String, String> body);

    /**
     * 上传图片
     *
     * @return
     */
    @POST("app/truck-dep-etc/activation/uploadPicture")
    Flowable<ResponseData<Map<String, String>>> uploadPicture(@Body Map<String, String> body);

    /**
     * 提交解卡信息
     *
     * @param body
     * @return
     */
    @POST("app/truck-cancellation-car/subCancellationRecord")
    Flowable<ResponseData<CancellationRecordRes>> subCancellationRecord(@Body Map<String, String> body);

    /**
     * 解卡记录查询
     *
     * @return
     */
    @GET("/app/truck-cancellation-car/queryCancellationRecord")
    Flowable<ResponseData<CancelETCBean>> queryCancellationRecord(@Query("cancellationId") String cancellationId);

    /**
     * 解卡记录列表查询
     *
     * @return
     */
    @GET("app/truck-cancellation-car/queryCarList")
    Flowable<ResponseData<List<CancelETCBean>>> queryCancellationRecord(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 重新提交
     */
    @POST("/app/truck-cancellation-car/changeCancellationRecord")
    @FormUrlEncoded
    Flowable<ResponseData<Object>> changeCancellationRecord(@Field("etcCancellationId") String etcCancellationId);

    /**
     * 解卡费用
     *
     * @param etcOrderId
     * @return
     */
    @GET("/app/truck-cancellation-car/queryCancellationFee")
    Flowable<ResponseData<CancellationFee>> queryDepositCancellationFee(@Query("etcOrderId") String etcOrderId);

    /**
     * 企业充值记录
     */
    @GET("/depositCompany/queryCompanyOrderRecord")
    Flowable<ResponseData<List<TeamRechargeOrderInfo>>> queryCompanyOrderRecord(@Query("companyId") String companyId,
                                                                                @Query("page") int page,
                                                                                @Query("pageSize") int pageSize);

    /**
     * 企业充值记录
     */
    @GET("/depositCompany/queryCompanyOrderInfoList")
    Flowable<ResponseData<TeamRechargeOrderDetails>> queryCompanyOrderInfoList(@Query("companyOrderNo") String companyOrderNo, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 发送手机验证码
     */
    @FormUrlEncoded
    @POST("send/sendMobileVerifyCode")
    Flowable<ResponseData<Object>> verifyCodeMsg(@Field("bizEnum") String bizEnum, @Field("mobile") String mobile);
}
