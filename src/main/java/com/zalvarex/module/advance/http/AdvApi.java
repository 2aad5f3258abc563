/*
 * Declares the Retrofit service that the advance module uses to reach its backend, with each
 * abstract method mapped to one HTTP endpoint by its annotations. Retrofit builds the
 * implementation, and through an RxJava 2 call adapter each returned Flowable or Observable sends
 * its request on subscription, once per subscriber. Requests take three shapes: converter-written
 * bodies from maps or beans via @Body, form fields via @FormUrlEncoded and @Field, and query or
 * path parameters. Every payload arrives wrapped in ResponseData. Several endpoints are declared
 * twice, once as Flowable and once as Observable, so the same call can join either kind of
 * reactive chain.
 */
package com.zalvarex.module.advance.http;

import com.base.library.http.model.ListData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.common.bean.PayServiceV2;
import com.zalvarex.common.bean.SysConfig;
import com.zalvarex.module.advance.bean.AdvCardInfo;
import com.zalvarex.module.advance.bean.AdvEtcOrder;
import com.zalvarex.module.advance.bean.AdvTrafficRecordInfo;
import com.zalvarex.module.advance.bean.AdvWithholdingCardInfo;
import com.zalvarex.module.advance.bean.ApplyRefundInfo;
import com.zalvarex.module.advance.bean.DeduMethodBean;
import com.zalvarex.module.advance.bean.EtcChannelBean;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.FollowUpRecord;
import com.zalvarex.module.advance.bean.GZCmd;
import com.zalvarex.module.advance.bean.IdentifyResult;
import com.zalvarex.module.advance.bean.IssueStateRes;
import com.zalvarex.module.advance.bean.OrderExamineForGZ;
import com.zalvarex.module.advance.bean.PayService;
import com.zalvarex.module.advance.bean.PreorderInfo;
import com.zalvarex.module.advance.bean.QueryWalletPayRes;
import com.zalvarex.module.advance.bean.QuestionInfo;
import com.zalvarex.module.advance.bean.RepaymentDetailsInfo;
import com.zalvarex.module.advance.bean.ThirdWithholdEtcBean;
import com.zalvarex.module.advance.bean.TransferETCCarBean;
import com.zalvarex.module.advance.bean.TransferETCOrderDetails;
import com.zalvarex.module.advance.bean.TransferETCRecord;
import com.zalvarex.module.advance.bean.UserSignBank;
import com.zalvarex.module.advance.bean.WalletETCInfo;
import com.zalvarex.module.advance.bean.WalletInfo;
import com.zalvarex.module.advance.bean.WalletRecordInfo;
import com.zalvarex.module.advance.bean.WarningSummary;
import com.zalvarex.module.advance.bean.ZsIssueStateRes;
import com.zalvarex.module.advance.bean.request.BuildOrderRequest;
import com.zalvarex.module.advance.res.AfterOrderExamineResGZ;
import com.zalvarex.module.advance.res.BuildOrderRes;
import com.zalvarex.module.advance.res.ObuChangeInfoRes;
import com.zalvarex.module.advance.res.OrderWalletPayRes;
import com.zalvarex.module.advance.res.QueryEtcDetailsRes;
import com.zalvarex.module.advance.res.SSQApplyBean;
import com.zalvarex.module.advance.res.SSQQueryBean;
import com.zalvarex.module.advance.res.SwitchPackageRes;
import com.zalvarex.module.advance.res.WithholdingSignConfigVehicleRes;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AdvApi {

    /**
     * A path without a leading slash is appended to the base URL's own path, while a path with a
     * leading slash replaces it and resolves against the host root; the two styles are mixed
     * throughout this interface.
     */
    @GET("user/v1.0/zsprepay-vehicle-list")
    Flowable<ResponseData<List<AdvCardInfo>>> getVehicleList();

    /**
     * The Map<String, Object> body lets callers mix value types in one request; how numbers,
     * nested maps or nulls are written depends on the converter registered with Retrofit, not on
     * this declaration.
     */
    @POST("pre/order/list")
    Flowable<ResponseData<PreorderInfo>> queryPreorder(@Body Map<String, Object> params);
    @GET("pre/order/refund/info")
    Flowable<ResponseData<ApplyRefundInfo>> queryRefundInfo(@Query("orderNo") String orderNo);

    @GET("pre/order/refund/reason")
    Flowable<ResponseData<List<String>>> queryRefundReason();

    /**
     * The orderNo is URL-encoded into the path segment; a null value makes Retrofit throw
     * IllegalArgumentException before any request goes out.
     */
    @POST("pre/order/cancel/{orderNo}")
    Flowable<ResponseData<Object>> recordCancelClick(@Path("orderNo") String orderNo);
    @POST("pre/order/refund/apply")
    Flowable<ResponseData<Object>> applyRefund(@Body RequestBody requestBody);


    /**
     * The parameter is the concrete HashMap type, so a caller holding some other Map
     * implementation must copy it into a HashMap first.
     */
    @POST("pre/order/updateTrack")
    Flowable<ResponseData<Object>> editTrackNo(@Body HashMap<String, String> trackParams);
    /**
     * Uses the same path-parameter rule as recordCancelClick: orderNo fills the last segment after
     * cancel/refund/apply and must not be null.
     */
    @POST("pre/order/cancel/refund/apply/{orderNo}")
    Flowable<ResponseData<Object>> cancelRefund(@Path("orderNo") String orderNo);

    /**
     * Form-encoded POST. The amount is sent as text in an application/x-www-form-urlencoded body,
     * so the caller's number formatting goes out unchanged.
     */
    @FormUrlEncoded
    @POST("walletAccount/queryPayService")
    Flowable<ResponseData<List<PayService>>> queryPayService(@Field("amount") String amount);

    /**
     * Returns PayServiceV2 from the common bean package, unlike queryPayService, which returns the
     * module's PayService, so the two result lists are not interchangeable.
     */
    @GET("pay/payMethod/getPayMethod")
    Flowable<ResponseData<List<PayServiceV2>>> queryPayServiceByCode(@Query("bizCode") String bizCode);

    /**
     * The reply is a plain string map with no typed bean, so callers read its entries by key.
     */
    @FormUrlEncoded
    @POST("etcOnline/queryMailInfoByEtcOrderId")
    Flowable<ResponseData<Map<String,String>>>queryMailInfoByEtcOrderId(@Field("etcOrderId") String etcOrderId);

    /**
     * The Java parameter method is sent under the field name deduMethod. Both ints go out as
     * decimal text, so a method of 2 and a fee of 0 become deduMethod=2 and serviceFee=0.
     */
    @FormUrlEncoded
    @POST("deduMethodSet/saveMethod")
    Flowable<ResponseData<Map<String, String>>> saveMethod(@Field("walletNo") String walletNo,
                                                           @Field("deduMethod") int method, @Field("serviceFee") int serviceFee);

    /**
     * This method has no parameters and no body, so Retrofit sends a POST with an empty body.
     */
    @POST("deduction/car/wx/repaymentWXSign")
    Flowable<ResponseData<Map<String, String>>> repaymentWXSign();

    /**
     * Overloaded with the three-argument queryUserWXState below. The argument count picks the
     * endpoint: this form posts to queryUserCarWXStateList and returns a list, while the other
     * posts form fields to queryCarWXState and returns a map.
     */
    @POST("deduction/car/wx/queryUserCarWXStateList")
    Flowable<ResponseData<List<AdvCardInfo>>> queryUserWXState();

    /**
     * Bodiless POST like repaymentWXSign; the choices it returns pair with the deduMethod value
     * that saveMethod sends.
     */
    @POST("deduMethodSet/queryMethods")
    Flowable<ResponseData<List<DeduMethodBean>>> queryMethods();


    @FormUrlEncoded
    @POST("deduction/car/wx/queryCarWXState")
    Flowable<ResponseData<Map<String, String>>> queryUserWXState(@Field("plateNuber") String plateNuber,
                                                                 @Field("etcTypeId") String etcTypeId,
                                                                 @Field("colorCode") String colorCode);

    /**
     * rechargeAmount is a String, so values such as 10.50 go out exactly as the caller formats
     * them, while repayServiceFee is an int sent as decimal text.
     */
    @FormUrlEncoded
    @POST("walletAccountRecord/createWXPayOrder")
    Flowable<ResponseData<Map<String, String>>> advCreateWxPayOrder(@Field("rechargeAmount") String rechargeAmount,
                                                                    @Field("repayServiceFee") int repayServiceFee);

    /**
     * Same two fields and types as advCreateWxPayOrder, posted to a different walletAccountRecord
     * endpoint.
     */
    @FormUrlEncoded
    @POST("walletAccountRecord/createAppAbcPayOrder")
    Flowable<ResponseData<Map<String, String>>> advCreateAppAbcPayOrder(@Field("rechargeAmount") String rechargeAmount,
                                                                        @Field("repayServiceFee") int repayServiceFee);




    /**
     * Form field transferId identifies the transfer to cancel; the reply payload is untyped
     * Object.
     */
    @FormUrlEncoded
    @POST("transfer/cancelOrder")
    Flowable<ResponseData<Object>> cancelTransferOrder(@Field("transferId") String transferId);

    /**
     * This path has no leading slash, so it resolves under the base URL's path, while the other
     * zsjj/etc endpoints such as getEtcOrderList start with a slash and resolve from the host
     * root; the two land on the same URL only when the base URL has no path of its own.
     */
    @FormUrlEncoded
    @POST("zsjj/etc/get-sign-result")
    Flowable<ResponseData<Map<String, String>>> getWxSignResult(@Field("etcOrderId") String etcOrderId);

    /**
     * Shares the rechargeAmount and repayServiceFee fields with the other two recharge-order calls
     * above.
     */
    @FormUrlEncoded
    @POST("walletAccountRecord/createAliPayRechargeOrder")
    Flowable<ResponseData<Map<String, String>>> creatZFBPayOrder(@Field("rechargeAmount") String rechargeAmount,
                                                                 @Field("repayServiceFee") int repayServiceFee);

    /**
     * The fixed bizType, device and userType pairs are written into the path, and Retrofit appends
     * versionCode after them, giving ...list?bizType=3&device=1&userType=1&versionCode=v; a null
     * versionCode leaves only the three fixed pairs.
     */
    @GET("app/v1.0/newnotice/home-notice/list?bizType=3&device=1&userType=1")
    Flowable<ResponseData<List<Map<String, String>>>> getSysNotice(@Query("versionCode") String versionCode);
    /**
     * The leading slash drops any path in the base URL: with a base of host/api/, the request goes
     * to host/zsjj/etc/prepay-orders. page and pageSize are sent as decimal form text.
     */
    @FormUrlEncoded
    @POST("/zsjj/etc/prepay-orders")
    Flowable<ResponseData<List<AdvEtcOrder>>> getEtcOrderList(@Field("page") int page,
                                                              @Field("pageSize") int pageSize);

    /**
     * Fetches one AdvEtcOrder by id, where getEtcOrderList returns a page of the same type.
     */
    @GET("/zsjj/etc/prepayOrderInfo")
    Flowable<ResponseData<AdvEtcOrder>> queryEtcOrder(@Query("etcOrderId") String etcOrderId);

    /**
     * One of three abandon-sign calls that take the same single etcOrderId field and differ only
     * by path (etc/issue, zsjj/etc and truck/truck-etc-order), so the caller picks the endpoint
     * that matches the order.
     */
    @FormUrlEncoded
    @POST("/etc/issue/abandon-sign")
    Flowable<ResponseData<Object>> truckAbandonSign(@Field("etcOrderId") String etcOrderId);

    /**
     * Differs from truckAbandonSign and zsTruckAbandonSign only in its zsjj/etc path.
     */
    @FormUrlEncoded
    @POST("/zsjj/etc/abandon-sign")
    Flowable<ResponseData<Object>> abandonSign(@Field("etcOrderId") String etcOrderId);

    /**
     * Keyed by walletNo like the two parwaning queries below; this one returns a loose string map
     * rather than a bean.
     */
    @GET("parwaning/queryCarParwaningAlltime")
    Flowable<ResponseData<Map<String,String>>> queryCarParwaningAlltime(@Query("walletNo") String walletNo);

    /**
     * Fetches a single WalletRecordInfo by orderNo; the paged variant below returns a list of the
     * same type.
     */
    @GET("walletAccountRecord/queryWalletAccountRecordInfo")
    Flowable<ResponseData<WalletRecordInfo>> queryWalletAccountRecordInfo(@Query("orderNo") String orderNo);

    /**
     * type is an int sent as decimal text, and showApp and toType are left out of the URL when
     * null.
     */
    @GET("ad/selectListByApp")
    Flowable<ResponseData<List<AdvertInfo>>> getAdvert(@Query("showApp") String showApp,
                                                       @Query("toType") String toType,
                                                       @Query("type") int type);

    /**
     * operateTypeList is one String, so only a single operateTypeList parameter is sent; several
     * types must already be combined into that one value by the caller.
     */
    @GET("walletAccountRecord/queryWalletAccountRecordPage")
    Flowable<ResponseData<List<WalletRecordInfo>>> queryWalletAccountRecordPage(@Query("operateTypeList") String operateTypeList,
                                                                                @Query("page") int page,
                                                                                @Query("pageSize") int pageSize);
    /**
     * Returns a WarningSummary for the wallet, while queryCarParwaning below returns the paged
     * WalletETCInfo rows for the same walletNo.
     */
    @GET("parwaning/queryCarParwaning/summary")
    Flowable<ResponseData<WarningSummary>> queryCarParwaningSummary(@Query("walletNo") String walletNo);

    /**
     * Paged with page and pageSize query values; the list has no total count, so callers judge the
     * end from the returned list alone.
     */
    @GET("parwaning/queryCarParwaning")
    Flowable<ResponseData<List<WalletETCInfo>>> queryCarParwaning(@Query("walletNo") String walletNo,
                                                                      @Query("page") int page,
                                                                      @Query("pageSize") int pageSize);

    /**
     * No parameters; which wallet is returned is decided by the server, not by anything in this
     * request.
     */
    @GET("walletAccount/queryWalletAccountInfo")
    Flowable<ResponseData<WalletInfo>> queryWalletAccountInfo();

    /**
     * Both fields are Strings, so type is sent exactly as the caller writes it.
     */
    @FormUrlEncoded
    @POST("sysConfig/queryIsExcuteService")
    Flowable<ResponseData<Map<String,String>>> queryIsExcuteService(@Field("etcTypeId") String etcTypeId,
                                                              @Field("type") String type);

    /**
     * Takes the same four query values as getZsTruckIssueState and returns the same
     * ZsIssueStateRes; only the path differs.
     */
    @GET("/zsjj/etc/get-issue-state")
    Flowable<ResponseData<ZsIssueStateRes>> getIssueState(@Query("etcOrderId") String etcOrderId,
                                                           @Query("vehiclePlate") String vehiclePlate,
                                                           @Query("vehiclePlateColor") String vehiclePlateColor,
                                                           @Query("bussType") String bussType);
    /**
     * Shares its path with getObservableIssueStateForHN. Both parse IssueStateRes, so this
     * Flowable form and that Observable form are the same call for different reactive chains.
     */
    @POST("etc/issue/query-issue-state")
    Flowable<ResponseData<IssueStateRes>> getIssueStateForDefault(@Body Map<String, String> map);

    /**
     * Shares its path with getObuChangeIssueStateForHN, but this form parses the reply as
     * ZsIssueStateRes and that one as IssueStateRes, so one response body is read into two bean
     * shapes.
     */
    @POST("/app/etcObuChange/queryIssueState")
    Flowable<ResponseData<ZsIssueStateRes>> getIssueStateForChangeCardtag(@Body Map<String, String> map);


    /**
     * The truck counterpart of getIssueState, with the same parameter names and response type.
     */
    @GET("/truck/truck-etc-order/queryCardLabelIssueState")
    Flowable<ResponseData<ZsIssueStateRes>> getZsTruckIssueState(@Query("etcOrderId") String etcOrderId,
                                                                  @Query("vehiclePlate") String vehiclePlate,
                                                                  @Query("vehiclePlateColor") String vehiclePlateColor,
                                                                  @Query("bussType") String bussType);

    /**
     * Three form fields; the server receives bizEnum, mobile and etcTypeId as text, and the reply
     * carries no typed payload.
     */
    @FormUrlEncoded
    @POST("send/sendMobileVerifyCode")
    Flowable<ResponseData<Object>> verifyCodeMsg(@Field("bizEnum") String bizEnum,
                                                 @Field("mobile") String mobile,
                                                 @Field("etcTypeId") String etcTypeId);

    /**
     * The body map is sent through the converter, and the reply is parsed as IdentifyResult.
     */
    @POST("userSoundRecord/getSoundRecordResult")
    Flowable<ResponseData<IdentifyResult>> identifySound(@Body Map<String,String> params);

    /**
     * Reply payload is untyped Object.
     */
    @POST("userSoundRecord/watch/video")
    Flowable<ResponseData<Object>> subVideoConfirm(@Body Map<String,String> params);

    // The full callback address is passed in by the caller
    @GET
    Flowable<ResponseData<Map<String,String>>> h5_callback(@Url String url);

    /**
     * Bodiless POST whose string-map reply holds the parameters the caller uses next.
     */
    @POST("abc-pay/h5-req-parm")
    Flowable<ResponseData<Map<String,String>>> h5_req_parm();

    /**
     * No parameters; lists the vehicles available for transfer.
     */
    @GET("transfer/userCarList")
    Flowable<ResponseData<List<TransferETCCarBean>>> queryTransferCarList();

    /**
     * Returns TransferETCRecord items; queryTransferRrecord fetches one record of the same type by
     * transferId.
     */
    @GET("transfer/recordList")
    Flowable<ResponseData<List<TransferETCRecord>>> queryTransferCarRecordList();

    /**
     * oldEtcOrderId picks the order whose channel options are listed.
     */
    @GET("transfer/packageChannel")
    Flowable<ResponseData<List<EtcChannelBean>>> queryTransferETCChannel(@Query("oldEtcOrderId") String oldEtcOrderId);

    /**
     * The query key is id, not transferId, so callers must pass whichever identifier this endpoint
     * expects under that name.
     */
    @GET("transfer/expense")
    Flowable<ResponseData<Map<String,String>>> queryTransferFee(@Query("id") String id);

    /**
     * Single-record lookup paired with queryTransferCarRecordList.
     */
    @GET("transfer/transferInfo")
    Flowable<ResponseData<TransferETCRecord>> queryTransferRrecord(@Query("transferId") String transferId);

    /**
     * Map body sent through the converter; the reply has no typed payload.
     */
    @POST("transfer/secondConfirm")
    Flowable<ResponseData<Object>> transferPlateNumberConfirm(@Body Map<String, String> params);

    /**
     * Map body sent through the converter; the reply has no typed payload.
     */
    @POST("user/sign/cancelBankSign")
    Flowable<ResponseData<Object>> cancelBankSign(@Body Map<String, String> params);

    /**
     * The payload is a bare String rather than a map.
     */
    @POST("user/sign/sendBankMsg")
    Flowable<ResponseData<String>> sendWithholdingBankMsg(@Body Map<String, String> params);

    /**
     * Map body in, string-map reply out.
     */
    @POST("user/sign/jumpSign")
    Flowable<ResponseData<Map<String,String>>> jumpWithholdingSign(@Body Map<String, String> params);

    /**
     * Map body in, string-map reply out, like jumpWithholdingSign.
     */
    @POST("user/sign/createSign")
    Flowable<ResponseData<Map<String,String>>> craeteWithholdingSign(@Body Map<String, String> params);

    /**
     * Returns the AdvWithholdingCardInfo beans that changeDeductionSequence later posts back as
     * its body.
     */
    @GET("user/sign/queryUserCarDeductionList")
    Flowable<ResponseData<List<AdvWithholdingCardInfo>>> queryUserCarDeductionList(@Query("etcOrderId") String etcOrderId);

    /**
     * carType is an int sent as decimal query text.
     */
    @GET("user/sign/queryUserSignBankList")
    Flowable<ResponseData<List<UserSignBank>>> queryUserSignBankList(@Query("carType") int carType,
                                                                     @Query("etcOrderId") String etcOrderId);

    /**
     * Five query values, with page and pageSize last. Null strings are dropped from the URL rather
     * than sent empty.
     */
    @GET("/transaction/queryUserTruckTransactionPage")
    Flowable<ResponseData<List<AdvTrafficRecordInfo>>> queryUserTruckTransactionPage(@Query("etcNo") String etcNo,
                                                                                 @Query("plateNumber") String plateNumber,
                                                                                 @Query("color") String color,
                                                                                 @Query("page") int page,
                                                                                 @Query("pageSize") int pageSize);

    /**
     * Posts a whole AdvWithholdingCardInfo bean, so every field the converter writes goes to the
     * server, not only the ones the caller changed.
     */
    @POST("user/sign/adjustSequence")
    Flowable<ResponseData<Object>> changeDeductionSequence(@Body AdvWithholdingCardInfo params);

    /**
     * Confirms a change whose details querySwitchPackage returns as SwitchPackageRes.
     */
    @POST("package/change/confirm")
    Flowable<ResponseData<Object>> confirmSwitchPackage(@Body Map<String, String> params);

    /**
     * No parameters; the reply is parsed as SwitchPackageRes.
     */
    @GET("package/change/info")
    Flowable<ResponseData<SwitchPackageRes>> querySwitchPackage();

    /**
     * Paired with queryFactoringUpgrade; both return a Boolean payload.
     */
    @POST("user/sign/popupRecord")
    Flowable<ResponseData<Boolean>> closeFactoringUpgrade(@Body Map<String, String> params);

    /**
     * No parameters; returns a Boolean payload.
     */
    @GET("user/sign/popup")
    Flowable<ResponseData<Boolean>> queryFactoringUpgrade();

    /**
     * Returns a single FollowUpRecord, the same type that queryFollowUpRecordList pages through.
     */
    @GET("returnVisitReport/getInfo")
    Flowable<ResponseData<FollowUpRecord>> queryFollowUpDialog();
    /**
     * Map body in; the reply has no typed payload.
     */
    @POST("returnVisitReport/submit")
    Flowable<ResponseData<Object>> submitFollowUp(@Body Map<String, String> params);

    /**
     * Paged with pageNumber instead of the page used elsewhere, and wrapped in ListData rather
     * than a bare List.
     */
    @GET("returnVisitReport/listByUser")
    Flowable<ResponseData<ListData<FollowUpRecord>>> queryFollowUpRecordList(@Query("pageNumber") int pageNumber,
                                                                             @Query("pageSize") int pageSize);

    /**
     * serviceTypeList is one String query value.
     */
    @GET("/app/questionConfig/queryQuestionConfigList")
    Flowable<ResponseData<List<QuestionInfo>>> queryQuestionConfigList(@Query("serviceTypeList") String serviceTypeList);

    /**
     * Map body in; the reply has no typed payload.
     */
    @POST("userSoundRecord/uploadRecord")
    Flowable<ResponseData<Object>> submitNoticeRecord(@Body Map<String, String> params);

    /**
     * Map body in, string-map reply out.
     */
    @POST("app/etcObuChange/uploadPic")
    Flowable<ResponseData<Map<String,String>>> uploadVehiclePicForObuChangeCardtag(@Body Map<String, String> params);

    /**
     * Returns ObuChangeInfoRes.
     */
    @POST("app/etcObuChange/queryCardObuInfo")
    Flowable<ResponseData<ObuChangeInfoRes>> queryCardObuInfo(@Body Map<String, String> params);

    /**
     * The server receives carGeadUrl for this endpoint, for the truck variant below and for
     * submitReActivtionHN, while submitReActive sends carHeadUrl, so the field string must follow
     * the endpoint it belongs to.
     */
    @FormUrlEncoded
    @POST("/zsjj/etc/create-re-active")
    Flowable<ResponseData<Map<String,String>>> uploadVehiclePicForRe(@Field("obuOrderId") String obuOrderId,
                                                              @Field("orderNo") String orderNo,
                                                              @Field("carGeadUrl") String carGeadUrl);

    /**
     * Same three fields as uploadVehiclePicForRe, posted under the truck path.
     */
    @FormUrlEncoded
    @POST("/truck/truck-etc-order/create-re-active")
    Flowable<ResponseData<Map<String,String>>> uploadVehiclePicForReTruck(@Field("obuOrderId") String obuOrderId,
                                                                   @Field("orderNo") String orderNo,
                                                                   @Field("carGeadUrl") String carGeadUrl);

    /**
     * Leading slash, so it resolves from the host root; the map is sent as the converter body.
     */
    @POST("/zsjj/etc/upload-vehicle-pic")
    Flowable<ResponseData<Map<String, String>>> uploadVehiclePic(@Body Map<String, String> map);

    /**
     * Map body in; the reply has no typed payload.
     */
    @POST("app/etcObuChange/replaceSubmitHigh")
    Flowable<ResponseData<Object>> verifyActivationMsgCodeForChange(@Body Map<String, String> params);

    /**
     * Map body in, string-map reply out.
     */
    @POST("app/etcObuChange/sendMsg")
    Flowable<ResponseData<Map<String, String>>> sendActivationMsgForChange(@Body Map<String, String> params);

    /**
     * Map body in, string-map reply out.
     */
    @POST("/truck/truck-etc-order/sendActivationMsg")
    Flowable<ResponseData<Map<String, String>>> sendActivationMsg(@Body Map<String, String> params);
    /**
     * Map body in; the reply has no typed payload.
     */
    @POST("/truck/truck-etc-order/verifyActivationMsgCode")
    Flowable<ResponseData<Object>> verifyActivationMsgCode(@Body Map<String, String> params);
    /**
     * One of three truck write-command calls that take a map body and return a string map.
     */
    @POST("/truck/truck-etc-order/get-write-sys-cmd")
    Flowable<ResponseData<Map<String, String>>> getWriteSysCmd(@Body Map<String, String> params);
    /**
     * Same map-in, string-map-out shape as getWriteSysCmd.
     */
    @POST("/truck/truck-etc-order/get-write-oo16-cmd")
    Flowable<ResponseData<Map<String, String>>> getWrite0016Cmd(@Body Map<String, String> params);

    /**
     * Same map-in, string-map-out shape as getWriteSysCmd.
     */
    @POST("/truck/truck-etc-order/get-write-oo15-cmd")
    Flowable<ResponseData<Map<String, String>>> getWrite0015Cmd(@Body Map<String, String> params);

    /**
     * Map body in, string-map reply out.
     */
    @POST("/zsjj/etc/get-write-vehicle-cmd")
    Flowable<ResponseData<Map<String, String>>> getWriteVehicleCmd(@Body Map<String, String> params);

    /**
     * Flowable twin of confirmObservableEtcForChange, which posts to the same path.
     */
    @POST("app/etcObuChange/confirm-card")
    Flowable<ResponseData<Map<String,String>>> confirmEtcForChange(@Body Map<String, String> params);
    /**
     * Leading-slash zsjj/etc path with a map body.
     */
    @POST("/zsjj/etc/car-decrypt")
    Flowable<ResponseData<Map<String,String>>> zsCarDecrypt(@Body Map<String, String> map);
    /**
     * Card confirmation on the zsjj/etc path; zsTruckConfirmEtc does the same on the truck path.
     */
    @POST("/zsjj/etc/confirm-card")
    Flowable<ResponseData<Map<String,String>>> zsConfirmEtc(@Body Map<String, String> map);

    /**
     * Flowable twin of confirmObservableObuForChange, which posts to the same path.
     */
    @POST("app/etcObuChange/confirm-obu")
    Flowable<ResponseData<Map<String,String>>> confirmObuForChange(@Body Map<String, String> params);
    /**
     * OBU confirmation on the zsjj/etc path; zsTruckConfirmObu does the same on the truck path.
     */
    @POST("/zsjj/etc/confirm-obu")
    Flowable<ResponseData<Map<String,String>>> zsConfirmObu(@Body Map<String, String> map);

    /**
     * Map body in, string-map reply out.
     */
    @POST("/truck/truck-etc-order/confirm-card")
    Flowable<ResponseData<Map<String,String>>> zsTruckConfirmEtc(@Body Map<String, String> map);

    /**
     * Map body in, string-map reply out.
     */
    @POST("/truck/truck-etc-order/confirm-obu")
    Flowable<ResponseData<Map<String,String>>> zsTruckConfirmObu(@Body Map<String, String> map);

    /**
     * Six String fields in a fixed order; because every type matches, swapping two arguments at a
     * call site still compiles and silently sends, say, the channelCode value as payMethod.
     */
    @FormUrlEncoded
    @POST("zsjj/etc/first-wallet-aliOrWxPay")
    Flowable<ResponseData<Map<String,String>>> createPayFirst(@Field("etcTypeId") String etcTypeId,
                                                              @Field("etcOrderId") String etcOrderId,
                                                              @Field("channelCode") String channelCode,
                                                              @Field("payMethod") String payMethod,
                                                              @Field("serviceFeeId") String serviceFeeId,
                                                              @Field("redirectUrl") String redirectUrl);

    /**
     * The reply is QueryWalletPayRes, the same type that queryETCHandlingStatus returns.
     */
    @GET("etc/issue/get-wallet-pay")
    Flowable<ResponseData<QueryWalletPayRes>> queryFirstWallet(@Query("etcTypeId") String etcTypeId,
                                                               @Query("userId") String userId);

    /**
     * No parameters; the result is ThirdWithholdEtcBean, the same type that queryClsUnBindList
     * returns.
     */
    @GET("user/sign/thirdFactoring")
    Flowable<ResponseData<List<ThirdWithholdEtcBean>>> queryClsExamineList();

    /**
     * Parses its reply as QueryWalletPayRes, so it shares that bean's fields with
     * queryFirstWallet.
     */
    @GET("userSoundRecord/getAllStatus")
    Flowable<ResponseData<QueryWalletPayRes>> queryETCHandlingStatus();

    /**
     * thirdType is an int sent as decimal text, and the payload is a bare Integer.
     */
    @GET("user/sign/queryThirdSign")
    Flowable<ResponseData<Integer>> queryClsExamine(@Query("etcOrderId") String etcOrderId,
                                                          @Query("thirdType") int thirdType);

    /**
     * Leading-slash path; both ids are sent as query text and the reply is OrderWalletPayRes.
     */
    @GET("/zsjj/etc/order-wallet-pay")
    Flowable<ResponseData<OrderWalletPayRes>> queryFirstWalletStatus(@Query("etcOrderId") String etcOrderId,
                                                                     @Query("etcTypeId") String etcTypeId);

    /**
     * No parameters; returns ThirdWithholdEtcBean items.
     */
    @GET("user/sign/thirdCarList")
    Flowable<ResponseData<List<ThirdWithholdEtcBean>>> queryClsUnBindList();

    /**
     * Returns a list of the same WithholdingSignConfigVehicleRes that queryWithholdingSignConfig
     * returns singly.
     */
    @GET("user/sign/queryWaitSignOrder")
    Flowable<ResponseData<List<WithholdingSignConfigVehicleRes>>> queryWaitWithholdingSignConfigList();

    /**
     * change is a String query value and is left out of the URL when null.
     */
    @GET("user/sign/querySignConfigByOrderId")
    Flowable<ResponseData<WithholdingSignConfigVehicleRes>> queryWithholdingSignConfig(@Query("etcOrderId") String etcOrderId,
                                                                                       @Query("change") String change);

    /**
     * The payload is a bare String.
     */
    @GET("repaymentCommonSwitch/thirdRepayH5Display")
    Flowable<ResponseData<String>> queryClsRepaymentH5(@Query("orgId") String orgId);

    /**
     * The payload is a bare Integer.
     */
    @GET("repaymentCommonSwitch/repaymentMethodDisplay")
    Flowable<ResponseData<Integer>> queryRepaymentMethod();


    /**
     * The payload is a bare String.
     */
    @GET("user/sign/thirdBreakH5")
    Flowable<ResponseData<String>> queryClsUnbindH5(@Query("userOrderId") String userOrderId);

    /**
     * No parameters; returns SSQApplyBean items.
     */
    @GET("contract/getPreviewUrlList")
    Flowable<ResponseData<List<SSQApplyBean>>> querySSQContractList();

    /**
     * The Java parameter id is sent under the query name contractId.
     */
    @GET("contract/userQueryContractState")
    Flowable<ResponseData<SSQApplyBean>> querySSQSignStatus(@Query("contractId") String id);

    /**
     * The id is percent-encoded into the {contractId} segment, and a null value makes Retrofit
     * throw before the request is built.
     */
    @GET("contract//getPreviewURL/{contractId}")
    Flowable<ResponseData<String>> querySSQContractUrl(@Path("contractId") String id);

    /**
     * Map body in; returns an SSQApplyBean.
     */
    @POST("userAutographInfo/userApplySign")
    Flowable<ResponseData<SSQApplyBean>> applySSQUserSign(@Body Map<String, String>params);


    /**
     * Bodiless POST returning SSQQueryBean.
     */
    @POST("userAutographInfo/getUserSign")
    Flowable<ResponseData<SSQQueryBean>> querySSQUserSign();

    /**
     * No parameters; returns RepaymentDetailsInfo.
     */
    @GET("walletAccountRecord/queryDeduRepaymentList")
    Flowable<ResponseData<RepaymentDetailsInfo>> queryDeduRepaymentList();

    /**
     * The payload is a list of SysConfig from the common bean package.
     */
    @GET("em/v1.0/sys-config/get-config")
    Flowable<ResponseData<List<SysConfig>>> getSysConfig();

    /**
     * Returns Observable rather than Flowable, matching the other HN calls it is chained with,
     * such as getObservableIssueStateForHN.
     */
    @POST("etc/hn/car-decrypt")
    Observable<ResponseData<Map<String,String>>> carDecryptForHN(@Body Map<String, String> params);

    /**
     * Flowable with a bare String payload.
     */
    @POST("etc/hn/upload-vehicle-pic")
    Flowable<ResponseData<String>> submitPicForHN(@Body Map<String, String> params);

    /**
     * Observable twin of getIssueStateForDefault on the same path with the same IssueStateRes
     * type.
     */
    @POST("etc/issue/query-issue-state")
    Observable<ResponseData<IssueStateRes>> getObservableIssueStateForHN(@Body Map<String, String> params);

    /**
     * Observable; map body in, string-map reply out.
     */
    @POST("etc/hn/re-active-confirm")
    Observable<ResponseData<Map<String,String>>> reActiveObuConfirmForHN(@Body Map<String, String> params);
    /**
     * Observable; map body in, string-map reply out.
     */
    @POST("etc/hn/re-active-obu")
    Observable<ResponseData<Map<String,String>>> reActiveObuForHN(@Body Map<String, String> params);


    /**
     * Flowable twin of getObservableWriteVehicleCmdForChange on the same path.
     */
    @POST("app/etcObuChange/get-write-vehicle-cmd")
    Flowable<ResponseData<Map<String, String>>> getWriteVehicleCmdForChange(@Body Map<String, String> params);
    /**
     * Same path as getIssueStateForChangeCardtag, but the reply is parsed as IssueStateRes.
     */
    @POST("/app/etcObuChange/queryIssueState")
    Observable<ResponseData<IssueStateRes>> getObuChangeIssueStateForHN(@Body Map<String, String> params);
    /**
     * Flowable twin of getObservableWrite0015CmdForChange.
     */
    @POST("app/etcObuChange/get-write15-cmd")
    Flowable<ResponseData<Map<String, String>>> getWrite0015CmdForChange(@Body Map<String, String> params);
    /**
     * Observable twin of confirmEtcForChange.
     */
    @POST("app/etcObuChange/confirm-card")
    Observable<ResponseData<Map<String,String>>> confirmObservableEtcForChange(@Body Map<String, String> params);
    /**
     * Truck-path write-vehicle command with a map body.
     */
    @POST("/truck/truck-etc-order/get-write-vehicle-cmd")
    Flowable<ResponseData<Map<String, String>>> getZsTruckWriteVehicleCmd(@Body Map<String, String> params);
    /**
     * Observable twin of confirmObuForChange.
     */
    @POST("app/etcObuChange/confirm-obu")
    Observable<ResponseData<Map<String,String>>> confirmObservableObuForChange(@Body Map<String, String> params);
    /**
     * Flowable twin of getObservableWrite0016CmdForChange.
     */
    @POST("app/etcObuChange/get-write16-cmd")
    Flowable<ResponseData<Map<String, String>>> getWrite0016CmdForChange(@Body Map<String, String> params);
    /**
     * Observable with an untyped Object payload.
     */
    @POST("app/etcObuChange/equipmentRegister")
    Observable<ResponseData<Object>> getObservableEquipmentRegisterForChange(@Body Map<String, String> params);
    /**
     * Flowable twin of getObservableWriteSysCmdForChange, declared just below on the same path.
     */
    @POST("app/etcObuChange/get-write-sys-cmd")
    Flowable<ResponseData<Map<String, String>>> getWriteSysCmdForChange(@Body Map<String, String> params);
    /**
     * Observable form of the call above; both send the same map body to one endpoint.
     */
    @POST("app/etcObuChange/get-write-sys-cmd")
    Observable<ResponseData<Map<String,String>>> getObservableWriteSysCmdForChange(@Body Map<String,String> params);
    /**
     * Observable form of getWrite0015CmdForChange.
     */
    @POST("app/etcObuChange/get-write15-cmd")
    Observable<ResponseData<Map<String,String>>> getObservableWrite0015CmdForChange(@Body Map<String,String> params);
    /**
     * Observable form of getWrite0016CmdForChange.
     */
    @POST("app/etcObuChange/get-write16-cmd")
    Observable<ResponseData<Map<String,String>>> getObservableWrite0016CmdForChange(@Body Map<String,String> params);
    /**
     * Observable form of getWriteVehicleCmdForChange.
     */
    @POST("app/etcObuChange/get-write-vehicle-cmd")
    Observable<ResponseData<Map<String,String>>> getObservableWriteVehicleCmdForChange(@Body Map<String,String> params);
    @POST("etc/hn/sync-vehicle")
    @FormUrlEncoded
    Flowable<ResponseData<Object>> syncVehicle(@Field("etcOrderId") String etcOrderId);
    /**
     * Same form-encoded shape as syncVehicle, keyed by etcObuChangeId instead.
     */
    @POST("etc/hn/synchronizeCardAndVisaChangesInHunan")
    @FormUrlEncoded
    Flowable<ResponseData<Object>> syncChangeCardtagVehicle(@Field("etcObuChangeId") String etcObuChangeId);
    /**
     * Map body in; the reply has no typed payload.
     */
    @POST("/hebei/truck/etc-order/checkSpecialBusiness")
    Flowable<ResponseData<Object>> checkSpecialBusiness(@Body Map<String, String> params);

    /**
     * Leading-slash hebei path; map body in, string-map reply out.
     */
    @POST("/hebei/truck/etc-order/uploadVehiclePic")
    Flowable<ResponseData<Map<String, String>>> hbUploadVehiclePicForReTruck(@Body Map<String, String> map);

    /**
     * Observable with a bare String payload.
     */
    @POST("/hebei/truck/etc-order/orderOnlineCheck")
    Observable<ResponseData<String>> orderOnlineCheck(@Body Map<String, String> params);
    /**
     * Four String form fields; only the field strings decide the names, so a positional mix-up at
     * a call site compiles and sends the wrong values.
     */
    @POST("truck/truck-etc-order/re-active-confirm")
    @FormUrlEncoded
    Flowable<ResponseData<Map<String, String>>> zsTruckReActiveConfirm(@Field("bussType")String bussType,
                                                                       @Field("orderNo")String orderNo,
                                                                       @Field("obuOrderId")String obuOrderId,
                                                                       @Field("serialNumber")String serialNumber);

    /**
     * Seven String fields in this exact order; passing startTime where expireTime belongs compiles
     * and goes out under the wrong name, so call sites must follow the parameter order.
     */
    @POST("truck/truck-etc-order/re-active-obu")
    @FormUrlEncoded
    Flowable<ResponseData<Map<String, String>>> zsTruckReActiveObu(@Field("bussType")String bussType,
                                                                   @Field("contractVersion")String contractVersion,
                                                                   @Field("expireTime")String expireTime,
                                                                   @Field("orderNo")String orderNo,
                                                                   @Field("random")String random,
                                                                   @Field("serialNumber")String serialNumber,
                                                                   @Field("startTime")String startTime);

    /**
     * Truck-path vehicle picture upload with a map body.
     */
    @POST("/truck/truck-etc-order/uploadVehiclePic")
    Flowable<ResponseData<Map<String, String>>> zsTruckUploadVehiclePic(@Body Map<String, String> map);

    /**
     * Returns a GZCmd, the same type that reActivationCmdResultForGZ takes as its body, so a
     * command received here can be posted back there.
     */
    @POST("etc/gz/shedding-activation-apply-for")
    Observable<ResponseData<GZCmd>> reActivationApplyForGZ(@Body Map<String, String> params);
    /**
     * Form fields with carGeadUrl as the picture field; the payload is a bare String.
     */
    @POST("etc/hn/create-re-active")
    @FormUrlEncoded
    Flowable<ResponseData<String>> submitReActivtionHN(@Field("carGeadUrl") String carGeadUrl,
                                                                 @Field("orderNo") String orderNo,
                                                                 @Field("obuOrderId") String obuOrderId);


    /**
     * Map body, where the truck re-active-confirm call uses discrete form fields.
     */
    @POST("/zsjj/etc/re-active-confirm")
    Flowable<ResponseData<Map<String, String>>> zsReActiveConfirm(@Body Map<String, String> params);


    /**
     * Eleven String form fields; zsTruckMockConfirmEtc has the identical signature and differs
     * only in its path.
     */
    @FormUrlEncoded
    @POST("/zsjj/etc/test-mock-active")
    Flowable<ResponseData<Map<String, String>>> zsMockConfirmEtc(@Field("etcTypeId") String etcTypeId,
                                                                 @Field("etcOrderId") String etcOrderId,
                                                                 @Field("etcNo") String etcNo,
                                                                 @Field("orderNo") String orderNo,
                                                                 @Field("serialNumber") String serialNumber,
                                                                 @Field("faceCardNum") String faceCardNum,
                                                                 @Field("cardOrderNo") String cardOrderNo,
                                                                 @Field("contractType") String contractType,
                                                                 @Field("obuId") String obuId,
                                                                 @Field("bussType") String bussType,
                                                                 @Field("obuOrderId") String obuOrderId);

    /**
     * Same eleven fields and order as zsMockConfirmEtc.
     */
    @FormUrlEncoded
    @POST("/truck/truck-etc-order/test-mock-active")
    Flowable<ResponseData<Map<String, String>>> zsTruckMockConfirmEtc(@Field("etcTypeId") String etcTypeId,
                                                                      @Field("etcOrderId") String etcOrderId,
                                                                      @Field("etcNo") String etcNo,
                                                                      @Field("orderNo") String orderNo,
                                                                      @Field("serialNumber") String serialNumber,
                                                                      @Field("faceCardNum") String faceCardNum,
                                                                      @Field("cardOrderNo") String cardOrderNo,
                                                                      @Field("contractType") String contractType,
                                                                      @Field("obuId") String obuId,
                                                                      @Field("bussType") String bussType,
                                                                      @Field("obuOrderId") String obuOrderId);

    /**
     * Four String form fields, with content first.
     */
    @FormUrlEncoded
    @POST("truck/truck-etc-order/car-decrypt")
    Flowable<ResponseData<Map<String, String>>> zsTruckCarDecrypt(@Field("content")String content,
                                                                  @Field("obuOrderId") String obuOrderId,
                                                                  @Field("orderNo") String orderNo,
                                                                  @Field("serialNumber") String serialNumber);


    /**
     * Map body, where zsTruckReActiveObu sends its values as form fields.
     */
    @POST("/zsjj/etc/re-active-obu")
    Flowable<ResponseData<Map<String, String>>> zsReActiveObu(@Body Map<String, String> params);

    /**
     * Truck-path member of the three abandon-sign variants.
     */
    @FormUrlEncoded
    @POST("/truck/truck-etc-order/abandon-sign")
    Flowable<ResponseData<Object>> zsTruckAbandonSign(@Field("etcOrderId") String etcOrderId);

    /**
     * Sends carHeadUrl, unlike the carGeadUrl used by the other create-re-active calls.
     */
    @FormUrlEncoded
    @POST("etc/gz/create-re-active")
    Flowable<ResponseData<String>> submitReActive(@Field("carHeadUrl") String carHeadUrl,
                                                   @Field("orderNo") String orderNo,
                                                   @Field("etcOrderId") String etcOrderId);

    /**
     * Map body in; the reply has no typed payload.
     */
    @POST("etc/gz/re-active-confirm")
    Flowable<ResponseData<Object>> reActiveConfirmForGZ(@Body Map<String, String> params);

    /**
     * Keyed by the changeId form field; returns AfterOrderExamineResGZ.
     */
    @FormUrlEncoded
    @POST("etc/gz/queryOrderAfter")
    Flowable<ResponseData<AfterOrderExamineResGZ>> queryOrderAfter(@Field("changeId") String changeId);

    /**
     * Posts a whole GZCmd bean and returns another GZCmd, so the command type passes back and
     * forth unchanged.
     */
    @POST("etc/gz/activation-instruction-result-return")
    Observable<ResponseData<GZCmd>> reActivationCmdResultForGZ(@Body GZCmd cmd);

    /**
     * Observable with a bare String payload.
     */
    @POST("etc/common/reactive/re-issue-check")
    Observable<ResponseData<String>> orderOnlineCheckReForHBJT(@Body Map<String, String> params);

    /**
     * Map body in; bare String payload.
     */
    @POST("etc/common/reactive/upload-vehicle-pic")
    Flowable<ResponseData<String>> submitPicForHBJT(@Body Map<String, String> params);

    /**
     * Same body and result types as submitPicForHBJT, on the create-re-active path.
     */
    @POST("etc/common/reactive/create-re-active")
    Flowable<ResponseData<String>> submitPicForHBJTRe(@Body Map<String, String> params);
    /**
     * Relative path under etc/common/reactive.
     */
    @POST("etc/common/reactive/write-sys-cmd")
    Observable<ResponseData<Map<String, String>>> writeOBUSysCmdReForHBJT(@Body Map<String, String> params);
    /**
     * Unlike the neighbouring etc/common/reactive calls, this path starts with a slash, so it
     * resolves from the host root and not under the base URL's path.
     */
    @POST("/etc/common/reactive/write-vhicle-cmd")
    Observable<ResponseData<Map<String, String>>> writeOBUVhicleCmdReForHBJT(@Body Map<String, String> params);
    /**
     * Map body in, string-map reply out.
     */
    @POST("transfer/changeShippingAddress")
    Flowable<ResponseData<Map<String, String>>> changeTransferAddress(@Body Map<String, String> params);
    /**
     * Map<String, Object> body, so the values need not be strings.
     */
    @POST("/hebei/truck/etc-order/submitAgainActiv")
    Flowable<ResponseData<String>> submitAgainActiv(@Body Map<String,Object> params);
    /**
     * Observable; map body in, string-map reply out.
     */
    @POST("etc/common/reactive/write-obu-confirm")
    Observable<ResponseData<Map<String,String>>> writeObuConfirmReForHBJT(@Body Map<String, String> params);
    /**
     * Observable; map body in, string-map reply out.
     */
    @POST("etc/common/reactive/write-card-confirm")
    Observable<ResponseData<Map<String,String>>> writeCardConfirmReForHBJT(@Body Map<String, String> params);
    /**
     * Returns a TransferETCRecord rather than a map.
     */
    @POST("transfer/subDriver")
    Flowable<ResponseData<TransferETCRecord>> transferSubDriver(@Body Map<String, String> params);
    /**
     * Posts a TransferETCOrderDetails bean as the converter body.
     */
    @POST("transfer/subVehicle")
    Flowable<ResponseData<Map<String,String>>> transferSubVehicle(@Body TransferETCOrderDetails data);
    /**
     * Posts an EtcDetailsInfo bean as the converter body.
     */
    @POST("transfer/subOnlyVehicle")
    Flowable<ResponseData<Map<String,String>>> transferSubOnlyVehicle(@Body EtcDetailsInfo data);
    /**
     * Posts to write-obu-result even though the method is named writeCardConfirm; writeObuConfirm
     * below uses write-obu-confirm.
     */
    @POST("/etc/issue/write-obu-result")
    Observable<ResponseData<Map<String,String>>> writeCardConfirm(@Body Map<String, String> params);

    /**
     * Observable; map body in, string-map reply out.
     */
    @POST("/etc/issue/write-obu-confirm")
    Observable<ResponseData<Map<String,String>>> writeObuConfirm(@Body Map<String, String> params);
    /**
     * One of the leading-slash etc/issue write calls, all Observable with a map body and a
     * string-map reply.
     */
    @POST("/etc/issue/write-sys-cmd")
    Observable<ResponseData<Map<String,String>>> writeOBUSysCmd(@Body Map<String, String> params);

    /**
     * Same map-in, string-map-out shape as writeOBUSysCmd.
     */
    @POST("/etc/issue/write-vhicle-cmd")
    Observable<ResponseData<Map<String,String>>> writeOBUVhicleCmd(@Body Map<String, String> params);

    /**
     * Same map-in, string-map-out shape as writeOBUSysCmd.
     */
    @POST("/etc/issue/write-cardsys-cmd")
    Observable<ResponseData<Map<String,String>>> writeCardSysCmd(@Body Map<String, String> params);

    /**
     * Same map-in, string-map-out shape as writeOBUSysCmd.
     */
    @POST("/etc/issue/write-cardperson-cmd")
    Observable<ResponseData<Map<String,String>>> writeCardPersonCmd(@Body Map<String, String> params);

    /**
     * Observable with a bare String payload.
     */
    @POST("/transfer/hbjt/check/order")
    Observable<ResponseData<String>> correctVehicleCheck(@Body Map<String, String> params);

    /**
     * Map body in, string-map reply out.
     */
    @POST("/etc/issue/upload-img")
    Flowable<ResponseData<Map<String, String>>> uploadImage(@Body Map<String,String> map);

    /**
     * Observable; map body in, string-map reply out.
     */
    @POST("transfer/write-confirm")
    Observable<ResponseData<Map<String,String>>> writeCardConfirmReForHBJTCorrectVehicle(@Body Map<String, String> params);

    /**
     * Two String form fields; the reply is parsed as QueryEtcDetailsRes.
     */
    @FormUrlEncoded
    @POST("/etc/issue/order-info")
    Flowable<ResponseData<QueryEtcDetailsRes>> queryTruckEtcDetails(@Field("etcOrderId") String etcOrderId,@Field("etcTypeId")String etcTypeId) ;


    /**
     * isScreening is an int sent as decimal form text.
     */
    @FormUrlEncoded
    @POST("etc/gz/queryOrderExamine")
    Flowable<ResponseData<OrderExamineForGZ>> queryGZOrderExamine(@Field("etcOrderId") String etcOrderId,
                                                                  @Field("isScreening") int isScreening);

    /**
     * Creates a wallet repayment order (top-up or repayment with fees) for the bank-card cashier.
     */
    @POST("walletAccountRecord/createPayOrder")
    Flowable<ResponseData<BuildOrderRes>> createPayment(@Body BuildOrderRequest request);
}
