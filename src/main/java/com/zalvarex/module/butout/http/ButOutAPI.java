/*
 * Declares the Retrofit endpoints the module calls for ETC orders, credit limits, arrears bills,
 * WeChat signing state and signature, adverts, home notices and paged refund orders. Every method
 * returns a Flowable of ResponseData wrapping the parsed body, so no request goes out until a
 * caller subscribes; the view models in this module pass these Flowables to HttpManage. GET
 * methods put their arguments in the query string, while the form-encoded POSTs send theirs as
 * form fields.
 */
package com.zalvarex.module.butout.http;

import com.base.library.http.model.ResponseData;
import com.zalvarex.common.bean.AdvertInfo;
import com.zalvarex.module.butout.bean.ArrearsBean;
import com.zalvarex.module.butout.bean.CreditInfo;
import com.zalvarex.module.butout.bean.EtcOrder;
import com.zalvarex.module.butout.bean.WxSignStatisBean;
import com.zalvarex.module.butout.res.RefundOrderPageRes;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ButOutAPI {

    /**
     * 我的ETC订单
     */
    @GET("/app/etc-order/queryUserEtcOrder")
    Flowable<ResponseData<List<EtcOrder>>> queryMyEtc();

    /**
     * Under Retrofit's URL rules, queryMyEtc's path starts with a slash and so resolves from the
     * host root. This path and the remaining ones are relative and resolve against the configured
     * base URL.
     */
    @GET("app/etcAfterSaleOrder/queryActivationOrderInfo")
    Flowable<ResponseData<EtcOrder>> queryActivationOrderInfo(@Query("etcOrderId") String etcOrderId, @Query("etcTypeId") String etcTypeId);



    /**
     * 获取etc信用额度
     */
    @GET("credit/car-credit")
    Flowable<ResponseData<CreditInfo>> queryCredit(@Query("etcNo")String etcNo, @Query("plateColor")String plateColor, @Query("plateNum")String plateNum);

    /**
     * 查询欠费账单列表
     */
    @FormUrlEncoded
    @POST("deduction/car/wx/queryBills")
    Flowable<ResponseData<ArrearsBean>> queryBills(@Field("etcNo")String etcNo);

    /**
     * 查询车辆API支付功能签约状态
     */
    @FormUrlEncoded
    @POST("deduction/car/wx/querystate")
    Flowable<ResponseData<WxSignStatisBean>> querystate(@Field("plateNuber")String plateNuber);

    /**
     * 广告
     */
    @GET("ad/selectListByApp")
    Flowable<ResponseData<List<AdvertInfo>>> getAdvert(@Query("showApp")String showApp, @Query("toType")String toType, @Query("type")int type);

    /**
     * 通过应用和账号类型查询首页通知
     */
    @GET("app/v1.0/newnotice/home-notice/list?bizType=3&device=1&userType=1")
    Flowable<ResponseData<List<Map<String, String>>>> getSysNotice(@Query("versionCode")String versionCode);

    /**
     * 微信免密支付授权获取签名
     */
    @POST("deduction/car/wx/repaymentWXSign")
    Flowable<ResponseData<Map<String, String>>> repaymentWXSign();


    /**
     * 分页查询用户退款订单
     */
    @GET("transaction/refund/queryUserRefundOrderPage")
    Flowable<ResponseData<RefundOrderPageRes>> queryUserRefundOrderPage(@Query("page")int page, @Query("pageSize")int pageSize);
}
