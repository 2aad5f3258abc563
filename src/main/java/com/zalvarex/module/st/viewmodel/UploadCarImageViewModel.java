/*
 * Uploads vehicle photos to object storage, then registers the stored address with the backend,
 * with separate streams for the front photo and the handheld photo. uploadImage posts the built
 * image address, or null on failure, to the stream chosen by type. submitPicture sends an address
 * with its type and routes the backend response by the same rule. FRONT_TYPE selects the front
 * streams, and every other value selects the handle streams.
 */
package com.zalvarex.module.st.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.OSSListener;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.st.http.HttpApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadCarImageViewModel extends BaseViewModel {
    /**
     * Hold the uploaded image address for each photo kind; a null value means that upload failed.
     */
    MutableLiveData<String> liveDataUploadFront = new MutableLiveData<>();
    MutableLiveData<String> liveDataUploadHandle = new MutableLiveData<>();

    /**
     * Hold the backend's response to registering each photo kind, success or error alike.
     */
    MutableLiveData<IResultData<Map<String, String>>> liveDataSubmitFront = new MutableLiveData<>();
    MutableLiveData<IResultData<Map<String, String>>> liveDataSubmitHandle = new MutableLiveData<>();


    /**
     * 正面照片
     */
    public final static int FRONT_TYPE = 31;
    /**
     * 手持照片
     */
    public final static int HANDLE_TYPE = 32;

    public LiveData<String> getUploadFront() {
        return liveDataUploadFront;
    }

    public LiveData<String> getUploadHandle() {
        return liveDataUploadHandle;
    }

    /**
     * 上传图片接口
     *
     * @param file 图片文件
     * @param type 图片类型
     */
    public void uploadImage(File file, int type) {
        // Uses the file's name as the object name and its path as the upload source, under the
        // application context.
        UploadUtils.uploadFile(MainApplication.appContext, file.getName(), file.getPath(), "sample-bucket", new OSSListener() {
            @Override
            public void onSuccess(String url) {
                // Builds the address by putting the fixed bucket base in front of the key the
                // listener returns, e.g. key car.jpg becomes that base followed by car.jpg; type
                // 31 goes to the front stream, and any other type goes to the handle stream.
                String imageUrl="https://sample-bucket.oss.example/"+url;
                if (FRONT_TYPE==type){
                    liveDataUploadFront.postValue(imageUrl);
                }else{
                    liveDataUploadHandle.postValue(imageUrl);
                }

            }

            @Override
            public void onFailure(PutObjectRequest put, ClientException clientException, ServiceException e) {
                // Posts null so the observer of the matching stream learns the upload failed; the
                // exceptions themselves are not passed on.
                if (FRONT_TYPE==type){
                    liveDataUploadFront.postValue(null);
                }else{
                    liveDataUploadHandle.postValue(null);
                }
            }
        });
    }

    public LiveData<IResultData<Map<String, String>>> getSubmitFront() {
        return liveDataSubmitFront;
    }

    public LiveData<IResultData<Map<String, String>>> getSubmitHandle() {
        return liveDataSubmitHandle;
    }

    /**
     * 提交图片到后台
     *
     * @param etcOrderId ETC订单Id
     * @param url        图片地址
     * @param type       图片类型
     * @param orderId    订单Id
     * @param userId     用户Id
     */
    public void submitPicture(String etcOrderId, String url, int type, String orderId, String userId) {

        // All five fields go into one map body, and the image type is sent as text, e.g.
        // HANDLE_TYPE 32 becomes "32".
        Map<String,String> body=new HashMap<>();
        body.put("etcOrderId",etcOrderId);
        body.put("image",url);
        body.put("imageType",type+"");
        body.put("orderId",orderId);
        body.put("userId",userId);
        HttpManage.requestData(HttpManage.createApi(HttpApi.class).uploadPicture(body), this, true, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData<Map<String, String>> data) {
                if (FRONT_TYPE==type){
                    liveDataSubmitFront.postValue(data);
                }else{
                    liveDataSubmitHandle.postValue(data);
                }
            }

            @Override
            public void error(IResultData<Map<String, String>> data) {
                if (FRONT_TYPE==type){
                    liveDataSubmitFront.postValue(data);
                }else{
                    liveDataSubmitHandle.postValue(data);
                }
            }
        });
    }
}
