/*
 * Uploads a vehicle front photo to an OSS bucket, then submits that photo to a backend endpoint
 * chosen by the OBUHandle kind. The submission carries the photo's URL and, in some flows, the
 * image as Base64. uploadImage and submitPicture are separate steps: uploadImage posts the public
 * URL, or null on failure, and the caller passes that URL into submitPicture. Both steps post
 * results only when type equals FRONT_TYPE; any other type still does the work but posts nothing.
 */
package com.zalvarex.module.advance.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.OSSListener;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Flowable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadCarImageViewModel extends BaseViewModel {

    /**
     * Full public URL after a successful front-photo upload, or null when it failed.
     */
    MutableLiveData<String> liveDataUploadFront = new MutableLiveData<>();


    public LiveData<String> getUploadFront() {
        return liveDataUploadFront;
    }

    /**
     * The only type value for which uploadImage and submitPicture publish results.
     */
    public static final int FRONT_TYPE = 31;//上传车头照

    public void uploadImage(File file, int type) {
        // Uploads under the file's own name from its path into the named bucket; the listener
        // receives the object key on success.
        UploadUtils.uploadFile(MainApplication.appContext, file.getName(), file.getPath(),"zylh-vehicle", new OSSListener() {
            @Override
            public void onSuccess(String url) {
                // Builds the public URL by prefixing the key with the bucket's fixed host, so a
                // key "a.jpg" becomes that host followed by "a.jpg".
                String uploadImage = "https://zylh-vehicle.oss-cn-hangzhou.aliyuncs.com/" + url;
                if (FRONT_TYPE == type) {//车头照
                    liveDataUploadFront.postValue(uploadImage);
                }
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                if (FRONT_TYPE == type) {//车头照
                    liveDataUploadFront.postValue(null);
                }
            }
        });
    }

    /**
     * Submission outcome for the front photo, posted on both success and error.
     */
    MutableLiveData<IResultData<Map<String, String>>> liveDataSubmitFront = new MutableLiveData<>();

    public LiveData<IResultData<Map<String, String>>> getSubmitFront() {
        return liveDataSubmitFront;
    }

    /**
     * The switch holds only a default branch, so every handle, including the change kinds, gets
     * "1" here.
     */
    public String getBussType(OBUHandle activationHandle) {
        String bussType = "1";//新发行
        switch (activationHandle) {
            default:
                break;
        }
        return bussType;
    }

    /**
     * context must be an Activity, because it is cast for PhotoUtil.toBase64 in the truck,
     * activation and change branches; those branches also read the image path. When toBase64
     * yields empty text, the request goes with picDataUrl alone.
     */
    public void submitPicture(Context context, int type, OBUHandle activationHandle, String orderNo, String etcOrderId, String obuOrderId, String url, String image,String businessId) {
        Map<String, String> map = new HashMap<>();
        Flowable<ResponseData<Map<String, String>>> flowable = null;
        switch (activationHandle) {
            case ZSTruckActivation:
                //货车：上传车辆图片
                map.put("orderNo", orderNo);
                map.put("etcOrderId", etcOrderId);
                map.put("bussType", getBussType(activationHandle));
                String zsTruckBase64 = PhotoUtil.toBase64(new File(image), (Activity) context);
                if (!TextUtils.isEmpty(zsTruckBase64)) {
                    map.put("picData", zsTruckBase64);
                }
                map.put("picDataUrl", url);
                flowable = HttpManage.createApi(AdvApi.class).zsTruckUploadVehiclePic(map);
                break;
            case ZSActivation:
                //上传车辆图片
                map.put("orderNo", orderNo);//订单号
                map.put("etcOrderId", etcOrderId);//ETCOrderId
                map.put("bussType", getBussType(activationHandle));//发行类型
                String photoBase64 = PhotoUtil.toBase64(new File(image), (Activity) context);
                if (!TextUtils.isEmpty(photoBase64)) {
                    map.put("picData", photoBase64);//图片数据
                }
                map.put("picDataUrl", url);//图片路径
                flowable = HttpManage.createApi(AdvApi.class).uploadVehiclePic(map);
                break;
            case ZSReActivation:
                //重签
                map.put("orderNo", orderNo);//订单号
                map.put("carGeadUrl", url);//图片路径
                map.put("obuOrderId", obuOrderId);//oBUOrderNo
                // The re-activation endpoints take obuOrderId, orderNo and url as separate
                // arguments rather than the map.
                flowable = HttpManage.createApi(AdvApi.class).uploadVehiclePicForRe(obuOrderId,orderNo,url);
                break;
            case ZSTruckReActivation:
                //货车重签
                map.put("orderNo", orderNo);//订单号
                map.put("carGeadUrl", url);//图片路径
                map.put("obuOrderId", obuOrderId);//oBUOrderNo
                flowable = HttpManage.createApi(AdvApi.class).uploadVehiclePicForReTruck(obuOrderId,orderNo,url);
                break;
            case ZSChangeObu:
            case ZSChangeCardtag:
            case ZSChangeCard:
                //换卡
                map.put("bussType", getBussType(activationHandle));//业务类型
                map.put("orderNo", orderNo);//订单号
                map.put("etcOrderId", etcOrderId);//ETCOrderId
                map.put("obuOrderId", obuOrderId);//oBUOrderNo
                // changeId is filled from businessId.
                map.put("changeId", businessId);//Id
                //如果有图片时生成base64格式
                String base64 = PhotoUtil.toBase64(new File(image), (Activity) context);
                if (!TextUtils.isEmpty(base64)) {
                    map.put("picData", base64);
                }
                map.put("picDataUrl", url);//图片路径
                flowable = HttpManage.createApi(AdvApi.class).uploadVehiclePicForObuChangeCardtag(map);
                break;

            default:
                break;


        }
        // Posts the IResultData on success and on error alike, but only for FRONT_TYPE.
        HttpManage.requestData(flowable, this, true, new HttpManage.ResultDataListener<Map<String, String>>() {

            @Override
            public void success(IResultData<Map<String, String>> data) {
                if (FRONT_TYPE == type) {
                    liveDataSubmitFront.postValue(data);
                }
            }

            @Override
            public void error(IResultData<Map<String, String>> data) {
                if (FRONT_TYPE == type) {
                    liveDataSubmitFront.postValue(data);
                }
            }

        });

    }

}
