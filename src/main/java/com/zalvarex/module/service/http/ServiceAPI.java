/*
 * Declares the HTTP endpoints the service module calls, for Retrofit to turn into a working
 * client. They cover invoice applications, account cancellation and its payment, card and tag
 * replacement, feedback and work orders, warranty and road rescue, wallet withdrawals, traffic
 * records and blacklist handling. Every method returns a Flowable wrapping a ResponseData, so the
 * Retrofit instance that builds this interface needs an RxJava call adapter and a converter for
 * these beans. Several payment flows share the same pattern: they send an application or record id
 * with a channel code and pay method, and get a Map of string values back.
 */
package com.zalvarex.module.service.http;

import com.base.library.http.model.ListData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.PayServiceV2;
import com.zalvarex.module.service.bean.AfterOrderBean;
import com.zalvarex.module.service.bean.CancelConfigBean;
import com.zalvarex.module.service.bean.CancelReasonBean;
import com.zalvarex.module.service.bean.CancellationRecordBean;
import com.zalvarex.module.service.bean.CarPlateNumber;
import com.zalvarex.module.service.bean.ChangeCardtagBean;
import com.zalvarex.module.service.bean.EtcOrder;
import com.zalvarex.module.service.bean.InvoiceOrderBean;
import com.zalvarex.module.service.bean.InvoicePreviewBean;
import com.zalvarex.module.service.bean.InvoiceRecordBean;
import com.zalvarex.module.service.bean.InvoiceTypeBean;
import com.zalvarex.module.service.bean.QueryBlackResult;
import com.zalvarex.module.service.bean.QueryEtcDetailsRes;
import com.zalvarex.module.service.bean.QuestionInfo;
import com.zalvarex.module.service.bean.QuestionsInfo;
import com.zalvarex.module.service.bean.RelieveBlackResult;
import com.zalvarex.module.service.bean.ResponseMsg;
import com.zalvarex.module.service.bean.RoadRescueInfo;
import com.zalvarex.module.service.bean.ServiceConfigBean;
import com.zalvarex.module.service.bean.TrafficRecordInfo;
import com.zalvarex.module.service.bean.WalletInfo;
import com.zalvarex.module.service.bean.WithdrawalRecord;
import com.zalvarex.module.service.bean.WorkOrderBean;
import com.zalvarex.module.service.bean.ZSObuChangeIssue;
import com.zalvarex.module.service.bean.request.ApplyInvoiceRequest;
import com.zalvarex.module.service.bean.request.ChangePlateNumberRequest;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ServiceAPI {

    //=====================================================增票优惠券=====================================================
    /**
     * 增票申请
     */
    @POST("app/invoice/V2/invoiceCommit")
    Flowable<ResponseData<Object>> subInvoiceCommit(@Body ApplyInvoiceRequest applyBean);

    /**
     * 申请优惠券发票查询
     */
    @GET("app/invoice/V2/getInvoiceList")
    Flowable<ResponseData<List<InvoiceOrderBean>>> queryUnInvoiceList(@Query("startTime") String startTime,
                                                                      @Query("endTime") String endTime, @Query("pageNum") int pageNum,
                                                                      @Query("pageSize") int pageSize, @Query("costType") String costType,
                                                                      @Query("plateNumber") String plateNumber);

    /**
     * 不可申请优惠券发票查询
     */
    @GET("/app/invoice/V2/getCannotInvoiceList")
    Flowable<ResponseData<List<InvoiceOrderBean>>> queryCannotInvoiceList(@Query("startTime") String startTime,
                                                                          @Query("endTime") String endTime, @Query("pageNum") int pageNum,
                                                                          @Query("pageSize") int pageSize, @Query("costType") String costType,
                                                                          @Query("plateNumber") String plateNumber);

    /**
     * 发票类型
     */
    @GET("app/invoice/V2/getInvoiceType")
    Flowable<ResponseData<List<InvoiceTypeBean>>> queryInvoiceType(@Query("ableStatus") int ableStatus);

    /**
     * 查询发票申请记录
     */
    @GET("app/invoice/V2/getInvoiceHistoryList")
    Flowable<ResponseData<List<InvoiceRecordBean>>> queryInvoiceRecord(@Query("time") String time, @Query("pageNum") int pageNum,
                                                                       @Query("costType") String costType, @Query("pageSize") int pageSize);

    /**
     * 查询发票预览信息
     */
    @GET("app/invoice/invoicePreviewById")
    Flowable<ResponseData<InvoicePreviewBean>> queryInvoicePreview(@Query("id") String id);

    /**
     * 查询发票申请记录详情
     */
    @GET("app/invoice/V2/getInvoiceHistoryItemById")
    Flowable<ResponseData<InvoiceRecordBean>> queryInvoiceRecordDetails(@Query("id") String id);

    /**
     * 修改车牌
     */
    @POST("app/invoice/changeCarPlateNumber")
    Flowable<ResponseData<ResponseMsg>> changeCarPlateNumber(@Body ChangePlateNumberRequest changePlateNumber);

    /**
     * 查询用户绑定车牌列表
     */
    @GET("/app/invoice/getCarPlateNumber")
    Flowable<ResponseData<List<CarPlateNumber>>> getCarPlateNumber(@Query("mobileNo") String mobileNo);

    /**
     * 判断该发票是否是退券发票
     */
    @FormUrlEncoded
    @POST("app/invoice/verifyIfIsRefundInvoice")
    Flowable<ResponseData<List<InvoiceOrderBean>>> queryfilterNonInvoicable(@Field("invoiceId") List<String> invoiceId);
    //=====================================================增票优惠券=====================================================


    //=====================================================注销账户=====================================================
    /**
     * 取消注销
     */
    @POST("cancel/all/cancelLogout")
    Flowable<ResponseData<Object>> cancelLogout(@Body Map<String, String> changeId);

    /**
     * 查询注销详情
     */
    @GET("cancel/all/getSubmitAgain")
    Flowable<ResponseData<CancellationRecordBean>> queryCancellationDetails(@Query("id") String id);

    /**
     * 注销申请
     */
    @POST("/cancel/all/submit")
    Flowable<ResponseData<Map<String, String>>> subCancellationRecord(@Body CancellationRecordBean cancellationBean);

    /**
     * 验证码
     */
    @POST("send/sendCancellationVerifyCode")
    Flowable<ResponseData<Map<String, String>>> verifyCodeMsg(@Body Map<String, String> map);

    /**
     * 注销确认
     */
    @POST("app/logout/confirm")
    Flowable<ResponseData<Map<String, String>>> subCancellationConfirm(@Body Map<String, String> map);

    /**
     * 查询注销退款金额
     */
    @GET("/cancel/all/getCancelCfg/after")
    Flowable<ResponseData<CancelConfigBean>> queryDepositCancellationFee(@Query("id") String id);

    /**
     * 查询注销退款金额
     */
    @GET("/cancel/all/getCancelCfg")
    Flowable<ResponseData<CancelConfigBean>> queryDepositCancellationFee(@Query("etcNo") String etcNo,
                                                                         @Query("plateNumber") String plateNumber, @Query("type") String type);

    /**
     * 钱包支付
     */
    @FormUrlEncoded
    @POST("/cancel/all/pay/wallet")
    Flowable<ResponseData<CancellationRecordBean>> payForWallet(@Field("id") String id);

    /**
     * 查询当前注销申请的进度
     */
    @GET("/cancel/all/checkStatus")
    Flowable<ResponseData<CancellationRecordBean>> checkCancellationStatus(@Query("id") String id);

    /**
     * 查询注销申请原因
     */
    @GET("/cancel/all/getReason")
    Flowable<ResponseData<List<CancelReasonBean>>> queryCancelReason(@Query("etcTypeId") String etcTypeId);

    /**
     * 绑定微信支付宝创建订单
     */
    @FormUrlEncoded
    @POST("app/afterSaleOrderPayRecord/aliOrWxCreatCancellationPayOrder")
    Flowable<ResponseData<Map<String, String>>> createCancelPayAliOrder(@Field("etcCancellationId") String id, @Field("channelCode") String channelCode,@Field("payMethod")String payMethod);


    //=====================================================注销账户=====================================================


    //=====================================================切换卡签=====================================================
    /**
     * 更换卡签首页
     */
    @GET("app/etcObuChange/userCarList")
    Flowable<ResponseData<List<ChangeCardtagBean>>> queryChangeCardtagList();

    /**
     * 更换卡签详情
     */
    @GET("app/etcObuChange/details")
    Flowable<ResponseData<ChangeCardtagBean>> queryChangeCardtagDetails(@Query("id") String id);

    /**
     * 更换卡签申请记录列表
     */
    @GET("app/etcObuChange/recordList")
    Flowable<ResponseData<List<ChangeCardtagBean>>> queryChangeCardtagRecord();

    /**
     * 更换卡签申请
     */
    @POST("app/etcObuChange/applySubmit")
    Flowable<ResponseData<ChangeCardtagBean>> submitChangeCardtag(@Body Map<String, String> map);

    /**
     * 获取卡和OBU信息
     */
    @POST("app/etcObuChange/queryCardObuInfo")
    Flowable<ResponseData<ZSObuChangeIssue>> queryCardObuInfo(@Body Map<String, String> map);

    /*
     * 取消更换卡签申请
     */
    @FormUrlEncoded
    @POST("app/etcObuChange/applyCancel")
    Flowable<ResponseData<Object>> cancelChangeCardtag(@Field("changeId") String tips);

    /*
     * 使用微信/支付宝 创建更换卡签（或遗失补办）订单
     */
    @FormUrlEncoded
    @POST("app/etcObuChange/aliOrWxPay")
    Flowable<ResponseData<Map<String, String>>> createChangeCardtagPayAliOrder(@Field("changeId") String changeId, @Field("channelCode") String channelCode, @Field("payMethod") String payMethod);

    /*
     * 更新寄出信息
     */
    @FormUrlEncoded
    @POST("app/etcObuChange/updateExpress")
    Flowable<ResponseData<Object>> updateExpress(@Field("changeId") String changeId, @Field("returnNumber") String returnNumber);

    /**
     * 更换卡签校验
     */
    @POST("app/etcObuChange/check")
    Flowable<ResponseData<Object>> checkChangeCardtag(@Body ChangeCardtagBean bean);

    /**
     * 更换卡签校验
     */
    @POST("app/etcObuChange/check")
    Flowable<ResponseData<Object>> checkChangeCardtag(@Body Map<String ,String> bean);
    //=====================================================切换卡签=====================================================



    //=====================================================问题反馈=====================================================

    /**
     * 提交问题反馈
     */
    @FormUrlEncoded
    @POST("complaint/submit")
    Flowable<ResponseData<Object>> submitQuestions(@Field("id") String id, @Field("content") String content);

    /**
     * 提交服务反馈
     */
    @FormUrlEncoded
    @POST("complaint/submit/agen")
    Flowable<ResponseData<Object>> submitQuestionsAgen(@Field("id") String id, @Field("content") String content);

    /**
     * 问题已解决
     */
    @FormUrlEncoded
    @POST("complaint/resolve")
    Flowable<ResponseData<Object>> resolveQuestions(@Field("id") String id);

    /**
     * 开启问题反馈
     */
    @GET("complaint/record")
    Flowable<ResponseData<TrafficRecordInfo>> getQuestionsRecord(@Query("id") String id);

    /**
     * 问题反馈记录
     */
    @GET("complaint/recordlog")
    Flowable<ResponseData<List<QuestionsInfo>>> getQuestionsRecordlog(@Query("id") String id);

    //=====================================================问题反馈=====================================================



    /**
     * 问题清单
     */
    @GET("/app/questionConfig/queryQuestionConfigList")
    Flowable<ResponseData<List<QuestionInfo>>> queryQuestionConfigList(@Query("serviceTypeList") String queryType);

    /**
     * 查询广告
     */
    @GET("ad/selectListByApp")
    Flowable<ResponseData<List<AdvertInfo>>> getAdvert(@Query("showApp") String showApp, @Query("toType") String toType, @Query("type") int type);

    /**
     * 查询钱包账户信息
     */
    @GET("walletAccount/queryWalletAccountInfo")
    Flowable<ResponseData<WalletInfo>> queryWalletAccountInfo();

    /**
     * 查询售后订单
     */
    @GET("app/etcAfterSaleOrder/queryWalletAccountRecordPage")
    Flowable<ResponseData<List<AfterOrderBean>>> querySalesOrder(@Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 查询ETC激活车辆列表
     */
    @GET("/app/etcAfterSaleOrder/queryActivationCarList")
    Flowable<ResponseData<List<EtcOrder>>> queryActivationCarList(@Query("queryType") int queryType);


    /**
     * 查询ETC激活车辆列表(面向ETC预赠)
     */
    @GET("/user/v1.0/zsprepay-vehicle-list")
    Flowable<ResponseData<List<EtcOrder>>> queryActivationCarListForAdv();

    /**
     * 查询ETC激活车辆列表(面向自有ETC未绑定通行卡)
     */
    @GET("/app/etc-order/queryUserEtcOrder")
    Flowable<ResponseData<List<EtcOrder>>> queryActivationCarListForButOut();

    /**
     * 查询ETC激活订单信息
     */
    @GET("app/etcAfterSaleOrder/queryActivationOrderInfo")
    Flowable<ResponseData<EtcOrder>> queryActivationOrderInfo(@Query("etcOrderId") String etcOrderId, @Query("etcTypeId") String etcTypeId);


    /**
     * 查询ETC订单信息
     */
    @FormUrlEncoded
    @POST("/etc/issue/order-info")
    Flowable<ResponseData<QueryEtcDetailsRes>> queryEtcDetails(@Field("etcOrderId") String etcOrderId, @Field("etcTypeId") String etcTypeId);


    /**
     * 查询中交ETC订单信息
     */
    @GET("/zsjj/etc/get-order-info")
    Flowable<ResponseData<QueryEtcDetailsRes>> queryCarEtcDetails(@Query("truckEtcOrderId") String truckEtcOrderId, @Query("currStatus") String currStatus);

    /**
     * 查询中交货车ETC订单信息
     */
    @FormUrlEncoded
    @POST("/etc/issue/order-info")
    Flowable<ResponseData<QueryEtcDetailsRes>> queryTruckEtcDetails(@Field("etcOrderId") String etcOrderId, @Field("etcTypeId") String etcTypeId);

    /**
     * 查询中交营运货车ETC订单信息
     */
    @FormUrlEncoded
    @POST("/truck/truck-etc-order/get-order-info")
    Flowable<ResponseData<QueryEtcDetailsRes>> queryZSTruckEtcDetails(@Field("truckEtcOrderId") String truckEtcOrderId, @Field("currStatus") String currStatus);

    /**
     * 查询单一上签订单信息
     */
    @GET("/app/truck-dep-etc/queryOwnerInfo")
    Flowable<ResponseData<QueryEtcDetailsRes>> querySTEtcDetails(@Query("userOrderId") String userOrderId);

    /**
     * 查询套餐
     */
    @GET("app/cataloguePageConfig/queryPageConfigList")
    Flowable<ResponseData<List<ServiceConfigBean>>> queryPageConfigList(@Query("serviceTypeList") String queryType);

    /**
     * 查询可用的支付方式列表
     */
    @GET("pay/payMethod/getPayMethod")
    Flowable<ResponseData<List<PayServiceV2>>> queryPayServiceByCode(@Query("bizCode") String code);

    /**
     * 提交提现申请
     */
    @POST("refundRecord/userApplyRefund")
    Flowable<ResponseData<Object>> submitWithdrawalApply(@Body Map<String, String> map);

    /**
     * 查询提现结果
     */
    @GET("refundRecord/queryRefundRecordInfo")
    Flowable<ResponseData<WithdrawalRecord>> queryRefundRecordInfo(@Query("orderNo") String orderNo);

    /**
     * 查询提现记录列表
     */
    @GET("refundRecord/queryRefundRecordList")
    Flowable<ResponseData<List<WithdrawalRecord>>> queryRefundRecordList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 查询保障状态
     */
    @FormUrlEncoded
    @POST("warranty/queryIsAllowed")
    Flowable<ResponseData<Boolean>> queryIsWarranty(@Field("etcOderId") String etcOrderId, @Field("etcTypeId") String etcTypeId, @Field("carType") String carType);

    /**
     * 查询库内保障金额
     */
    @GET("/warranty/getFeeByCarType")
    Flowable<ResponseData<Map<String, String>>> queryWarrantyFee(@Query("carType") String carType);

    /**
     * 按ETC类型查询保障金额
     */
    @GET("/warranty/getFeeByEtcTypeId")
    Flowable<ResponseData<Map<String, String>>> queryWarrantyFeeByEtcTypeId(@Query("etcTypeId") String etcTypeId);

    /**
     * 查询支付订单的状态
     */
    @GET("/warranty/getOrderStatus")
    Flowable<ResponseData<Map<String, String>>> queryWarrantyOrderStatus(@Query("thirdTradeNo") String thirdTradeNo);

    /**
     * 查询事故救援订单
     */
    @GET("equity/road/roadInfo")
    @Headers("URL_MODULE:1")
    Flowable<ResponseData<RoadRescueInfo>> queryRoadRescue(@Query("plateNumber") String plateNumber);

    /**
     * 创建支付订单
     */
    @POST("/warranty/createOrder")
    Flowable<ResponseData<Map<String, String>>> createWarrantyOrder(@Body Map<String, String> map);

    /**
     * 库外保障微信支付宝创建订单
     */
    @POST("warranty/aliOrWxPayOrder")
    Flowable<ResponseData<Map<String, String>>> createWarrantyPayAliOrder(@Body Map<String, String> map);

    /**
     * 事故救援
     */
    @FormUrlEncoded
    @POST("equity/road/createRoadOrder")
    @Headers("URL_MODULE:1")
    Flowable<ResponseData<Object>> submitRoadRescue(
            @Field("contactPerson") String contactPerson,
            @Field("contactMobile") String contactMobile,
            @Field("orderArea") String orderArea,
            @Field("orderAddress") String orderAddress,
            @Field("idcard") String idcard,
            @Field("bankAccount") String bankAccount,
            @Field("bank") String bank,
            @Field("orderDesc") String orderDesc,
            @Field("plateNumber") String plateNumber,
            @Field("imgUrls") String[] imgUrls
    );

    /**
     * 查询工单首页信息
     */
    @GET("complaint/complaintOrder/selectProgress")
    Flowable<ResponseData<WorkOrderBean>> queryLatelyWorkOrder();

    /**
     * 查询全部工单
     */
    @GET("complaint/complaintOrder/selectProgressDetails")
    Flowable<ResponseData<ListData<WorkOrderBean>>> queryWorkOrderList(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 提醒处理
     */
    @FormUrlEncoded
    @POST("complaint/complaintOrder/remind")
    Flowable<ResponseData<Object>> remindWorkOrder(@Field("id") String workOrderId);

    /**
     * 上传凭证
     */
    @POST("complaint/complaintOrder/userConfirm")
    Flowable<ResponseData<Object>> uploadCredentials(@Body Map<String, Object> map);

    /**
     * 添加订单提醒
     */
    @GET("app/orderReminderRecord/addReminder")
    Flowable<ResponseData<Object>> addReminder(@Query("orderNo") String orderNo);

    /**
     * 最近通行
     */
    @GET("/transaction/queryUserTruckTransactionPage")
    Flowable<ResponseData<List<TrafficRecordInfo>>> queryUserTruckTransaction(@Query("etcNo") String etcNo, @Query("plateNumber") String plateNumber,
                                                                              @Query("color") String color, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 最近通行-历史通行
     */
    @GET("/transaction/queryUserTransactionHistoryPage")
    Flowable<ResponseData<List<TrafficRecordInfo>>> queryUserTruckTransactionHistory(@Query("etcNo") String etcNo, @Query("plateNumber") String plateNumber,
                                                                                     @Query("color") String color, @Query("page") int page, @Query("pageSize") int pageSize);


    /**
     * 领保筛选
     */
    @GET("sysConfig/appDisplay")
    Flowable<ResponseData<Map<String, String>>> querySelectTabDisplay();

    /**
     * 售后注销申请
     */
    @POST("app/logout/apply")
    Flowable<ResponseData<Map<String, String>>> subCancellationRecordV2(@Body CancellationRecordBean cancellationBean);

    /**
     * 取消售后注销申请
     */
    @POST("app/logout/cancelApply")
    Flowable<ResponseData<Object>> cancelLogoutV2(@Body Map<String, String> map);

    /**
     * 查询黑名单原因
     */
    @GET("app/blacklist/queryBlackReason")
    Flowable<ResponseData<QueryBlackResult>> queryBlackData(@Query("id") String id, @Query("etcNo") String etcNo,
                                                            @Query("plateNumber") String plateNumber, @Query("color") String color);

    /**
     * 解除黑名单
     */
    @POST("app/blacklist/relieveBlacklist")
    Flowable<ResponseData<RelieveBlackResult>> relieveBlacklist(@Body Map<String, String> map);
}
