/*
 * Wraps the remote calls of a card and OBU issuing flow as RxJava Observables: state checks,
 * vehicle decryption, key and contract write data, SMS codes, result submission and photo upload.
 * Each public method gets the API service from ApiStrategy, forwards its arguments in the same
 * order to the matching service method, composes GlobalErrorProcessor.processGlobalError onto the
 * result and passes it through apiSubscribe to set threading. The class holds no request state, so
 * the methods can be called in any order and the issuing sequence is left to callers. A companion
 * singleton supplies a shared instance, and private helpers build OkHttp multipart parts.
 */
package com.privevia.xizangmobileissue.sdk.remote

import android.content.Context

import com.app.library.remote.data.api.ApiStrategy
import com.app.library.remote.data.model.BaseModel
import com.app.library.remote.data.model.DataObjectModel
import com.app.library.remote.data.model.bean.CardObuState
import com.app.library.remote.data.model.bean.ObuOrCardWriteInfo
import com.app.library.remote.data.model.bean.VehicleInfo
import com.app.library.remote.data.model.bean.WriteCardConfirmBack
import com.app.library.remote.data.model.bean.WriteObuConfirmBack

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Stateless gateway whose methods only assemble Observables; the request itself starts when a
 * caller subscribes to the returned value.
 */
class RemoteRepository {

    /**
     * 进行网络请求api订阅
     */
    fun <T> apiSubscribe(context: Context, observable: Observable<T>): Observable<T> {
        // subscribeOn puts the upstream work, including the network call and the operators
        // composed before this point, on the IO scheduler. unsubscribeOn keeps disposal off the
        // main thread. observeOn delivers onNext, onError and onComplete on the Android main
        // thread, so subscribers can touch views directly.
        return observable.subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * 获取OBU、卡使用状态
     */
    fun cardObuCheck(
        context: Context,
        bussType: String,
        vehiclePlate: String,
        vehiclePlateColor: Int
    ): Observable<DataObjectModel<CardObuState>> {
        // The error transformer is composed before apiSubscribe, so it sits upstream of observeOn
        // and its operators run on the IO thread unless the transformer switches schedulers
        // itself. Every method below uses this same order.
        return apiSubscribe<DataObjectModel<CardObuState>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .cardObuCheck(bussType, vehiclePlate, vehiclePlateColor)
                .compose(GlobalErrorProcessor.processGlobalError<DataObjectModel<CardObuState>>())
        )
    }

    /**
     * 获取车辆分辩信息
     */
    fun decryptVehicle(
        context: Context,
        content: String,
        orderNo: String,
        serialNumber: String
    ): Observable<DataObjectModel<VehicleInfo>> {
        // The type argument is given explicitly so that the transformer and apiSubscribe agree on
        // DataObjectModel<VehicleInfo>; the 0015 and 0016 key fetches and the OBU contract fetches
        // below follow the same pattern with ObuOrCardWriteInfo.
        return apiSubscribe<DataObjectModel<VehicleInfo>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .decryptVehicle(content, orderNo, serialNumber)
                .compose(GlobalErrorProcessor.processGlobalError<DataObjectModel<VehicleInfo>>())
        )
    }

    /**
     * OBU/卡获取对称密钥0015数据
     */
    fun get0015WriteData(
        context: Context, bussType: String, faceCardNum: String, orderNo: String,
        phyCardNum: String, random: String, version: String
    ): Observable<DataObjectModel<ObuOrCardWriteInfo>> {
        return apiSubscribe<DataObjectModel<ObuOrCardWriteInfo>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .get0015WriteData(
                    bussType,
                    faceCardNum,
                    orderNo,
                    phyCardNum,
                    random,
                    version
                )
                .compose(
                    GlobalErrorProcessor.processGlobalError<DataObjectModel<ObuOrCardWriteInfo>>()
                )
        )
    }

    /**
     * OBU/卡获取对称密钥0016数据
     */
    fun get0016WriteData(
        context: Context, bussType: String,
        faceCardNum: String, orderNo: String, phyCardNum: String, random: String, version: String
    ): Observable<DataObjectModel<ObuOrCardWriteInfo>> {
        return apiSubscribe<DataObjectModel<ObuOrCardWriteInfo>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .get0016WriteData(bussType, faceCardNum, orderNo, phyCardNum, random, version)
                .compose(
                    GlobalErrorProcessor.processGlobalError<DataObjectModel<ObuOrCardWriteInfo>>()
                )
        )
    }

    /**
     * 获取发卡验证码
     */
    fun getCardIssuedVerfyCode(
        context: Context,
        bussType: String,
        orderNo: String,
        tel: String
    ): Observable<DataObjectModel<String>> {
        // The public name differs from the service call: this sends the SMS code through
        // sendCardIssueSmsCode, and the matching check is verifyCardIssueSmsCode further down.
        return apiSubscribe<DataObjectModel<String>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .sendCardIssueSmsCode(bussType, orderNo, tel)
                .compose(GlobalErrorProcessor.processGlobalError<DataObjectModel<String>>())
        )
    }

    /**
     * OBU重新启用获取激活合约数据
     */
    fun getReActiveObuData(
        context: Context, bussType: String,
        contractVersion: String, expireTime: String, orderNo: String, random: String,
        serialNumber: String, startTime: String
    ): Observable<DataObjectModel<ObuOrCardWriteInfo>> {
        // Seven string arguments are passed by position, so swapping two of them, for example
        // expireTime and startTime, still compiles but sends the wrong values.
        return apiSubscribe<DataObjectModel<ObuOrCardWriteInfo>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .getReActiveObuData(
                    bussType, contractVersion, expireTime, orderNo,
                    random, serialNumber, startTime
                )
                .compose(GlobalErrorProcessor.processGlobalError<DataObjectModel<ObuOrCardWriteInfo>>())
        )
    }

    /**
     * OBU/卡系统密钥获取
     */
    fun getSystemWriteData(
        context: Context, bussType: String, contractType: String,
        contractVersion: String, obuId: String, orderNo: String, random: String, serialNumber: String,
        supplier: String
    ): Observable<DataObjectModel<ObuOrCardWriteInfo>> {
        // getSystemWriteData and getVehicleWriteData take the same eight parameters in the same
        // order and differ only in the service endpoint they call.
        return apiSubscribe<DataObjectModel<ObuOrCardWriteInfo>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .getSystemWriteData(
                    bussType, contractType, contractVersion, obuId, orderNo, random,
                    serialNumber, supplier
                )
                .compose(
                    GlobalErrorProcessor.processGlobalError<DataObjectModel<ObuOrCardWriteInfo>>()
                )
        )
    }

    /**
     * OBU车辆合约获取
     */
    fun getVehicleWriteData(
        context: Context, bussType: String,
        contractType: String, contractVersion: String, obuId: String, orderNo: String,
        random: String, serialNumber: String, supplier: String
    ): Observable<DataObjectModel<ObuOrCardWriteInfo>> {
        return apiSubscribe<DataObjectModel<ObuOrCardWriteInfo>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .getVehicleWriteData(
                    bussType, contractType, contractVersion, obuId, orderNo, random,
                    serialNumber, supplier
                )
                .compose(
                    GlobalErrorProcessor.processGlobalError<DataObjectModel<ObuOrCardWriteInfo>>()
                )
        )
    }

    /**
     * 提交发卡结果
     */
    fun sumbitCardIssued(
        context: Context,
        bussType: String,
        faceCardNum: String,
        orderNo: String
    ): Observable<DataObjectModel<WriteCardConfirmBack>> {
        return apiSubscribe<DataObjectModel<WriteCardConfirmBack>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .sumbitCardIssued(bussType, faceCardNum, orderNo)
                .compose(
                    GlobalErrorProcessor.processGlobalError<DataObjectModel<WriteCardConfirmBack>>()
                )
        )
    }

    /**
     * 提交发Obu结果
     */
    fun sumbitObuIssued(
        context: Context,
        bussType: String,
        orderNo: String,
        serialNumber: String
    ): Observable<DataObjectModel<WriteObuConfirmBack>> {
        return apiSubscribe<DataObjectModel<WriteObuConfirmBack>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .sumbitObuIssued(bussType, orderNo, serialNumber)
                .compose(
                    GlobalErrorProcessor.processGlobalError<DataObjectModel<WriteObuConfirmBack>>()
                )
        )
    }

    /**
     * 提交启用结果
     */
    fun sumbitReActiveConfirm(
        context: Context,
        bussType: String,
        orderNo: String,
        serialNumber: String
    ): Observable<DataObjectModel<WriteObuConfirmBack>> {
        return apiSubscribe<DataObjectModel<WriteObuConfirmBack>>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .sumbitReActiveConfirm(bussType, orderNo, serialNumber)
                .compose(
                    GlobalErrorProcessor.processGlobalError<DataObjectModel<WriteObuConfirmBack>>()
                )
        )
    }

    /**
     * OBU 开户照片上传
     */
    fun uploadPicIssuedObu(
        context: Context,
        issueChannel: String,
        listNo: String,
        picData: String
    ): Observable<BaseModel> {
        // Returns the bare BaseModel rather than a DataObjectModel, so subscribers get no typed
        // payload, only the base response fields.
        return apiSubscribe<BaseModel>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .uploadPicIssuedObu(issueChannel, listNo, picData)
                .compose(GlobalErrorProcessor.processGlobalError<BaseModel>())
        )
    }


    /**
     * 验证发卡验证码
     */
    fun verifyCardIssueSmsCode(
        context: Context,
        bussType: String,
        orderNo: String,
        securityCode: String,
        tel: String,
        versionNo: String
    ): Observable<BaseModel> {
        return apiSubscribe<BaseModel>(
            context,
            ApiStrategy.getInstance()
                .provideApiService(context)
                .verifyCardIssueSmsCode(bussType, orderNo, securityCode, tel, versionNo)
                .compose(GlobalErrorProcessor.processGlobalError<BaseModel>())
        )
    }


    /**
     * Lazily created shared instance; getInstance hands out the same object on every call,
     * although the public constructor still lets other code create separate instances.
     */
    companion object {
        /**
         * Volatile makes a write by one thread visible to the unsynchronized first read in another
         * thread, so that read never sees a stale null after the instance has been assigned.
         */
        @Volatile
        private var instance: RemoteRepository? = null

        fun getInstance(): RemoteRepository {
            // Double-checked locking: the fast path returns without locking once the instance is
            // set, and only the first callers contend for the companion's monitor.
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating an instance; also assigns the field before returning it.
                instance ?: RemoteRepository().also { instance = it }
            }
        }
    }


    /**
     * Builds a plain form field whose Content-Disposition carries only the name, with the string
     * as the body and no explicit media type.
     */
    private fun stringToMultipartBodyParts(name: String, string: String?): MultipartBody.Part {
        return MultipartBody.Part.createFormData(name, string)
    }

    /**
     * Returns null when the file is null, so callers must skip or handle a missing part.
     */
    private fun fileToMultipartBodyParts(name: String, file: File?): MultipartBody.Part? {
        var filePart: MultipartBody.Part? = null
        if (file != null) {
            // The body is sent as generic binary, whatever the file's real type.
            val requestFile: RequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file)
            filePart = MultipartBody.Part.createFormData(name, file.name, requestFile)
            // Rebuilds the part from the Content-Disposition header that createFormData produced
            // (name plus file name) and the same body; the content type travels on the body, not
            // in these headers.
            filePart = MultipartBody.Part.create(
                Headers.Builder()
                    .addAll(filePart.headers())
                    .build(), requestFile
            )
        }
        return filePart
    }

    /**
     * Unlike the two-argument overload, the caller picks the media type; if MediaType.parse cannot
     * read the string it returns null and the body is sent without a content type.
     */
    private fun stringToMultipartBodyParts( mediaType: String, name: String, string: String): MultipartBody.Part {
        val rb = RequestBody.create(MediaType.parse(mediaType), string)
        // Passing null as the file name gives a Content-Disposition with only the field name, for
        // example form-data; name="meta".
        var part = MultipartBody.Part.createFormData(name, null, rb)
        // Copies the generated headers into a fresh part around the same body, so the result
        // matches the form-data part header for header.
        part = MultipartBody.Part.create(
            Headers.Builder()
                .addAll(part.headers())
                .build(), rb)
        return part
    }

    /**
     * Same as the octet-stream file helper, but with a caller-chosen media type; still returns
     * null for a null file.
     */
    private fun fileToMultipartBodyParts(
        mediaType: String,
        name: String,
        file: File?
    ): MultipartBody.Part? {
        var filePart: MultipartBody.Part? = null
        if (file != null) {
            // A malformed mediaType string parses to null, which leaves the file body without a
            // content type rather than failing.
            val requestFile: RequestBody = RequestBody.create(MediaType.parse(mediaType), file)
            filePart = MultipartBody.Part.createFormData(name, file.getName(), requestFile)
            val headers2 =
                Headers.Builder().addAll(filePart.headers()).build()
            // The rebuilt part keeps the name and the file name from file.getName(), for example a
            // file at /tmp/a.jpg under the name pic becomes name="pic"; filename="a.jpg".
            filePart = MultipartBody.Part.create(headers2, requestFile)
        }
        return filePart
    }
}
