/*
 * Backs the preorder and refund screens. Most methods build one AdvApi call and return the
 * LiveData from HttpManage.requestLD, which the caller observes for the result. uploadImage sends
 * a file to object storage through UploadUtils. It reports success or failure on a fresh LiveData
 * for each call, and on success appends the file's public URL to ldImage. That list is shared
 * across calls and keeps growing for the life of the view model.
 */
package com.zalvarex.module.advance.viewmodel.preorder;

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
import com.zalvarex.module.advance.bean.ApplyRefundInfo;
import com.zalvarex.module.advance.bean.PreorderInfo;
import com.zalvarex.module.advance.http.AdvApi;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PreorderViewModel extends BaseViewModel {
    /**
     * URLs are added in place, so additions change the list without notifying observers; readers
     * must call getValue() again.
     */
    public MutableLiveData<List<String>> ldImage;
    public PreorderViewModel() {
        ldImage = new MutableLiveData<>();
        // The list starts empty so that onSuccess always has a list to add to.
        ldImage.setValue(new ArrayList<>());
    }

    public MutableLiveData<IResultData<PreorderInfo>> queryPreOrder(int pageNum) {
        Map<String, Object> map = new HashMap<>();
        // The request sends a fixed from value with the page number and page size.
        map.put("from", 2);

        map.put("pageNum", pageNum);
        // The page size is fixed at 20, and pageNum is forwarded without change.
        map.put("pageSize", 20);

        return HttpManage.requestLD(HttpManage.<AdvApi>createApi(AdvApi.class).queryPreorder(map), this, false);
    }

    public MutableLiveData<IResultData<List<String>>> queryReason() {
        return HttpManage.requestLD(HttpManage.<AdvApi>createApi(AdvApi.class).queryRefundReason(), this, false);

    }

    public MutableLiveData<IResultData<Object>> commitApplyRefund(RequestBody requestBody) {
        return HttpManage.requestLD(HttpManage.<AdvApi>createApi(AdvApi.class).applyRefund(requestBody), this, false);

    }

    public MutableLiveData<IResultData<ApplyRefundInfo>> queryRefundDetail(String orderNo) {
        return HttpManage.requestLD(HttpManage.<AdvApi>createApi(AdvApi.class).queryRefundInfo(orderNo), this, false);

    }

    public MutableLiveData<IResultData<Object>> cancelRefundApply(String orderNo) {
        return HttpManage.requestLD(HttpManage.<AdvApi>createApi(AdvApi.class).cancelRefund(orderNo), this, false);

    }

    public MutableLiveData<IResultData<Object>> editTrackNo(HashMap<String, String> params) {
        return HttpManage.requestLD(HttpManage.<AdvApi>createApi(AdvApi.class).editTrackNo(params), this, false);

    }


    public MutableLiveData<Boolean> uploadImage(File file) {
        // Each call gets its own LiveData, so several uploads report independently.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        UploadUtils.uploadFile(MainApplication.appContext, file.getName(), file.getPath(), "zylh-vehicle", new OSSListener() {
            @Override
            public void onSuccess(String name) {
                // The public URL is formed by appending the stored object name to a fixed base
                // address.
                String url = "https://oss-bucket.example/" + name;
                // This add runs from the upload callback and does not trigger ldImage observers.
                ldImage.getValue().add(url);
                liveData.postValue(true);
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                // On failure only false is posted, and ldImage is left as it was.
                liveData.postValue(false);
            }
        });
        return liveData;

    }


    /**
     * The call records the cancel click for the order, and its result comes back through the
     * returned LiveData.
     */
    public MutableLiveData<IResultData<Object>>  recordCancelClick(String orderNo) {
       return HttpManage.requestLD(HttpManage.<AdvApi>createApi(AdvApi.class).recordCancelClick(orderNo), this, false);

    }
}
