/*
 * Supports the card and tag replacement flow: loading the application list and the record list,
 * uploading photos to a storage bucket, submitting an application, and fetching its details, new
 * card data and a payment order. The two list queries post into private LiveData read through
 * getters, and uploads report into the public ldUploadImage. The remaining calls each return the
 * LiveData made by HttpManage.requestLD.
 */
package com.zalvarex.module.service.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.OSSListener;
import com.zalvarex.common.util.OSSManager;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.ChangeCardtagBean;
import com.zalvarex.module.service.bean.ZSObuChangeIssue;
import com.zalvarex.module.service.http.ServiceAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChangeCardtagViewModel extends BaseViewModel {
    /**
     * Filled by queryChangeCardtagList and read through getLdChangeCardtagList.
     */
    MutableLiveData<List<ChangeCardtagBean>> ldChangeCardtagList = new MutableLiveData<>();
    /**
     * Filled by queryChangeCardtagRecord and read through getLdChangeCardtagRecord.
     */
    MutableLiveData<List<ChangeCardtagBean>> ldChangeCardtagRecord = new MutableLiveData<>();
    /**
     * Holds a map with "url" on a successful upload and an empty map on failure.
     */
    public MutableLiveData<Map<String, String>> ldUploadImage = new MutableLiveData<>();

    //换证列表
    public LiveData<List<ChangeCardtagBean>> getLdChangeCardtagList() {
        return ldChangeCardtagList;
    }

    //换证申请
    public void queryChangeCardtagList() {
        HttpManage.requestData(HttpManage.createApi(ServiceAPI.class).queryChangeCardtagList(), this, false, new HttpManage.ResultDataListener<List<ChangeCardtagBean>>() {
            @Override
            public void success(IResultData<List<ChangeCardtagBean>> result) {
                // Only the data part of the result is posted, so observers never see the result
                // code or message.
                ldChangeCardtagList.postValue(result.getData());

            }

            @Override
            public void error(IResultData<List<ChangeCardtagBean>> result) {
                // On error an empty list is posted, so observers always receive a list and the
                // screen shows nothing rather than waiting.
                ldChangeCardtagList.postValue(new ArrayList<ChangeCardtagBean>());
            }
        });
    }

    //换证记录
    public LiveData<List<ChangeCardtagBean>>  getLdChangeCardtagRecord() {
        return ldChangeCardtagRecord;
    }
    public void queryChangeCardtagRecord() {
        HttpManage.requestData(HttpManage.createApi(ServiceAPI.class).queryChangeCardtagRecord(), this, false, new HttpManage.ResultDataListener<List<ChangeCardtagBean>>() {
            @Override
            public void success(IResultData<List<ChangeCardtagBean>> result) {
                ldChangeCardtagRecord.postValue(result.getData());
            }

            @Override
            public void error(IResultData<List<ChangeCardtagBean>> result) {
                // Same rule as the application list: errors become an empty list.
                ldChangeCardtagRecord.postValue(new ArrayList<ChangeCardtagBean>());
            }
        });
    }

    //上传图片
    public void uploadImage(File file) {
        // The single-argument form uploads to the fixed default bucket.
        uploadImage(file, "zylh-vehicle");
    }

    public void uploadImage(File file, String bucket) {
        UploadUtils.uploadFile(MainApplication.appContext, file.getName(), file.getPath(), bucket, new OSSListener() {
            @Override
            public void onSuccess(String path) {
                // OSSManager.getBucketUrl supplies the base address for the chosen bucket, so the
                // URL matches whichever bucket was uploaded to.
                String url = OSSManager.getBucketUrl(bucket) + path;
                Map<String, String> paramsImg = new HashMap<>();
                paramsImg.put("url", url);
                ldUploadImage.postValue(paramsImg);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                HashMap<String, String> paramsImg = new HashMap<>();
                // The empty map has no "url" key, and that is the only failure signal observers
                // get.
                ldUploadImage.postValue(paramsImg);
            }
        });
    }

    /**
     * 提交换证申请
     *
     * @return
     */
    public MutableLiveData<IResultData<ChangeCardtagBean>> submitChangeCardtag(Map<String, String> params) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).submitChangeCardtag(params), this, false);
    }

    /**
     * 换证申请详情
     *
     * @param id
     * @return
     */
    public MutableLiveData<IResultData<ChangeCardtagBean>> queryChangeCardtagDetails(String id) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryChangeCardtagDetails(id), this, false);
    }

    /**
     * etc新卡信息
     *
     * @param id
     * @return
     */
    public MutableLiveData<IResultData<ZSObuChangeIssue>> queryCardObuInfo(String id) {
        // The server expects the id under "changeId".
        Map<String, String> params = new HashMap<>();
        params.put("changeId", id);
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryCardObuInfo(params), this, false);
    }

    /**
     * 换证支付订单
     *
     * @return
     */
    public LiveData<IResultData<Map<String, String>>> createPayOrder(String changeId, String channelCode, String payMethod) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).createChangeCardtagPayAliOrder(changeId, channelCode, payMethod), this, false);
    }
}
