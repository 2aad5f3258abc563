/*
 * Declares Retrofit calls, each a form-encoded POST to a path under issueactive that sends every
 * @Field argument as a form parameter. Replies arrive through RxJava Observables typed as
 * DataObjectModel of a bean, or as a bare BaseModel for SMS-code verification and photo upload.
 * The calls cover a card and OBU status query, vehicle decryption, fetching write data for 0015,
 * 0016 and the OBU system and vehicle areas, SMS codes, photo upload and final confirmations.
 * Retrofit generates the implementation and resolves each relative path against its base URL.
 */
package com.app.library.remote.data.api;

import com.app.library.remote.data.model.BaseModel;
import com.app.library.remote.data.model.DataObjectModel;
import com.app.library.remote.data.model.bean.CardObuState;
import com.app.library.remote.data.model.bean.ObuOrCardWriteInfo;
import com.app.library.remote.data.model.bean.VehicleInfo;
import com.app.library.remote.data.model.bean.WriteCardConfirmBack;
import com.app.library.remote.data.model.bean.WriteObuConfirmBack;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * 查询车辆绑定的卡片和OBU状态
     */
    @FormUrlEncoded
    @POST("issueactive/query")
    Observable<DataObjectModel<CardObuState>> cardObuCheck(
            @Field("bussType") String bussType,
            @Field("vehiclePlate") String vehiclePlate,
            @Field("vehiclePlateColor") Integer vehiclePlateColor
    );

    /**
     * 请求服务器解密车辆信息
     */
    @FormUrlEncoded
    @POST("issueactive/carDecrypt")
    Observable<DataObjectModel<VehicleInfo>> decryptVehicle(
            @Field("content") String content,
            @Field("orderNo") String orderNo,
            @Field("serialNumber") String serialNumber);


    /**
     * 发行卡请求0015写入数据
     */
    @FormUrlEncoded
    @POST("issueactive/write0015")
    Observable<DataObjectModel<ObuOrCardWriteInfo>> get0015WriteData(
            @Field("bussType") String bussType,
            @Field("faceCardNum") String faceCardNum,
            @Field("orderNo") String orderNo,
            @Field("phyCardNum") String phyCardNum,
            @Field("random") String random,
            @Field("version") String version);

    /**
     * 发行卡请求0016写入数据
     */
    @FormUrlEncoded
    @POST("issueactive/write0016")
    Observable<DataObjectModel<ObuOrCardWriteInfo>> get0016WriteData(
            @Field("bussType") String bussType,
            @Field("faceCardNum") String faceCardNum,
            @Field("orderNo") String orderNo,
            @Field("phyCardNum") String phyCardNum,
            @Field("random") String random,
            @Field("version") String version);

    /**
     * 请求Obu激活写入数据
     */
    @FormUrlEncoded
    @POST("issueactive/writeSystem")
    Observable<DataObjectModel<ObuOrCardWriteInfo>> getReActiveObuData(
            @Field("bussType") String bussType,
            @Field("contractVersion") String contractVersion,
            @Field("expireTime") String expireTime,
            @Field("orderNo") String orderNo,
            @Field("random") String random,
            @Field("serialNumber") String serialNumber,
            @Field("startTime") String startTime);

    /**
     * 发行OBU请求写Obu系统的数据
     */
    @FormUrlEncoded
    @POST("issueactive/writeSystem")
    Observable<DataObjectModel<ObuOrCardWriteInfo>> getSystemWriteData(
            @Field("bussType") String bussType,
            @Field("contractType") String contractType,
            @Field("contractVersion") String contractVersion,
            @Field("obuId") String obuId,
            @Field("orderNo") String orderNo,
            @Field("random") String random,
            @Field("serialNumber") String serialNumber,
            @Field("supplier") String supplier);

    /**
     * 发行OBU请求写obu车辆的数据
     */
    @FormUrlEncoded
    @POST("issueactive/writeVehicle")
    Observable<DataObjectModel<ObuOrCardWriteInfo>> getVehicleWriteData(
            @Field("bussType") String bussType,
            @Field("contractType") String contractType,
            @Field("contractVersion") String contractVersion,
            @Field("obuId") String obuId,
            @Field("orderNo") String orderNo,
            @Field("random") String random,
            @Field("serialNumber") String serialNumber,
            @Field("supplier") String supplier);

    /**
     * Posts bussType, orderNo and tel and gets back a String payload inside DataObjectModel.
     * verifyCardIssueSmsCode sends the same three fields plus securityCode and versionNo, and its
     * reply is a bare BaseModel.
     */
    @FormUrlEncoded
    @POST("issueactive/sendmsg")
    Observable<DataObjectModel<String>> sendCardIssueSmsCode(
            @Field("bussType") String bussType,
            @Field("orderNo") String orderNo,
            @Field("tel") String tel);

    /**
     * 最终确认卡状态
     */
    @FormUrlEncoded
    @POST("issueactive/confirmCard")
    Observable<DataObjectModel<WriteCardConfirmBack>> sumbitCardIssued(
            @Field("bussType") String bussType,
            @Field("faceCardNum") String faceCardNum,
            @Field("orderNo") String orderNo);


    /**
     * 最终确认Obu状态
     */
    @FormUrlEncoded
    @POST("issueactive/confirmObu")
    Observable<DataObjectModel<WriteObuConfirmBack>> sumbitObuIssued(
            @Field("bussType") String bussType,
            @Field("orderNo") String orderNo,
            @Field("serialNumber") String serialNumber);

    /**
     * 验证发卡短信验证码
     */
    @FormUrlEncoded
    @POST("issueactive/verifymsg")
    Observable<BaseModel> verifyCardIssueSmsCode(
            @Field("bussType") String bussType,
            @Field("orderNo") String orderNo,
            @Field("securityCode") String securityCode,
            @Field("tel") String tel,
            @Field("versionNo") String versionNo);

    /**
     * 上传发行时的照片
     */
    @FormUrlEncoded
    @POST("issueactive/uploadPic")
    Observable<BaseModel> uploadPicIssuedObu(
            @Field("bussType") String bussType,
            @Field("orderNo") String orderNo,
            @Field("picData") String picData);

    /**
     * 激活后确认Obu写入状态
     */
    @FormUrlEncoded
    @POST("issueactive/reActiveConfirm")
    Observable<DataObjectModel<WriteObuConfirmBack>> sumbitReActiveConfirm(
            @Field("bussType") String bussType,
            @Field("orderNo") String orderNo,
            @Field("serialNumber") String serialNumber);
}
