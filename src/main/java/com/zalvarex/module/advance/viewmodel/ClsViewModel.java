/*
 * Drives the withholding-sign flow for a vehicle. It loads ETC details, uploads the front and body
 * photos to object storage, sends a sign request built from their URLs, and queries examine lists,
 * unbind lists and H5 page data. Some methods post into a shared field and return it, so repeated
 * calls feed one stream. Others return a fresh LiveData from HttpManage.requestLD on each call.
 * The sign request reads the photo URLs from ldCarFront and ldCarbody, so both must hold upload
 * results before it is called.
 */
package com.zalvarex.module.advance.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.base.library.application.MainApplication;
import com.base.library.http.model.IResultData;
import com.zalvarex.common.bean.UploadFileInfo;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.OSSListener;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.ThirdWithholdEtcBean;
import com.zalvarex.module.advance.http.AdvApi;
import com.zalvarex.module.advance.res.QueryEtcDetailsRes;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClsViewModel extends BaseViewModel {

    public MutableLiveData<IResultData<List<ThirdWithholdEtcBean>>> ldWithholdExamineList = new MutableLiveData<>();

    public MutableLiveData<IResultData<List<ThirdWithholdEtcBean>>> ldWithholdUnBindList = new MutableLiveData<>();

    public List<ThirdWithholdEtcBean> listExamineBean;

    public List<ThirdWithholdEtcBean> listUnBindBean;

    public MutableLiveData<EtcDetailsInfo> ldEtcDetals = new MutableLiveData<>();

    public MutableLiveData<String> ldRepaymentH5 = new MutableLiveData<>();



    /**
     * The server call takes etcId before etcTypeId, the reverse of this method's parameter order.
     * A failure posts null, so observers cannot see the error code.
     */
    public void queryEtcDetails(String etcTypeId, String etcId) {

        HttpManage.request(HttpManage.createApi(AdvApi.class).queryTruckEtcDetails(etcId, etcTypeId), this, false, new HttpManage.ResultListener<QueryEtcDetailsRes>() {
            @Override
            public void success(QueryEtcDetailsRes data) {

                EtcDetailsInfo tempDetailsInfo = data.getEtcDetailsInfo();

                ldEtcDetals.postValue(tempDetailsInfo);
            }

            @Override
            public void error(int code, String msg) {

                ldEtcDetals.postValue(null);
            }
        });
    }



    /**
     * createWithholdClsSign reads these fields, and no method here writes them. Callers fill them
     * through the returned MutableLiveData, usually with results from uploadImage.
     */
    MutableLiveData<UploadFileInfo> ldCarFront = new MutableLiveData<>();
    MutableLiveData<UploadFileInfo> ldCarbody = new MutableLiveData<>();

    public MutableLiveData<UploadFileInfo> getLdCarFront() {
        return ldCarFront;
    }

    public MutableLiveData<UploadFileInfo> getLdCarbody() {
        return ldCarbody;
    }

    /**
     * Returns a new LiveData for each call and uploads the file under its own name. On success it
     * posts an UploadFileInfo holding the local path and the fixed bucket URL prefix joined with
     * the stored name. On failure it posts null, so observers must treat null as a failed upload.
     */
    public LiveData<UploadFileInfo> uploadImage(String localPath) {
        MutableLiveData<UploadFileInfo> uploadLiveData = new MutableLiveData<UploadFileInfo>();
        UploadFileInfo uploadFileInfo = new UploadFileInfo();
        uploadFileInfo.localOriginalPath = localPath;
        File file = new File(localPath);
        UploadUtils.uploadFile(MainApplication.appContext, file.getName(), file.getPath(),
                "sample-bucket", new OSSListener() {
                    @Override
                    public void onSuccess(String fileName) {
                        String uploadPath = "https://sample-bucket.oss.example/" + fileName;
                        uploadFileInfo.uploadPath = uploadPath;
                        uploadLiveData.postValue(uploadFileInfo);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        uploadLiveData.postValue(null);
                    }
                });

        return uploadLiveData;
    }


    /**
     * The two ints are sent as decimal strings, and sigType goes under the key signType. Both
     * photo LiveData fields must already hold a value, or getValue() returns null and a
     * NullPointerException is thrown before any request is sent.
     */
    public MutableLiveData<IResultData<Map<String,String>>> createWithholdClsSign(String etcOrderId, int carType, int sigType){
        Map<String,String> param = new HashMap<>();
        param.put("etcOrderId",etcOrderId);
        param.put("carType",carType+"");
        param.put("signType",sigType+"");
        param.put("headImageUrl",ldCarFront.getValue().uploadPath);
        param.put("bodyImageUrl",ldCarbody.getValue().uploadPath);
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).craeteWithholdingSign(param), this, false);
    }

    public MutableLiveData<IResultData<Integer>> queryClsExamine(String etcOrderId){
        // Each call makes a new request and returns its own LiveData, so earlier observers do not
        // get later results.
        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryClsExamine(etcOrderId,5), this, false);
    }


    /**
     * Returns the shared field at once, before the answer arrives. Success and failure both post
     * the full IResultData, so observers must check it for errors.
     */
    public MutableLiveData<IResultData<List<ThirdWithholdEtcBean>>> queryClsExamineList(){


        HttpManage.requestData(HttpManage.createApi(AdvApi.class).queryClsExamineList(), this, false, new HttpManage.ResultDataListener<List<ThirdWithholdEtcBean>>(){

                    @Override
                    public void success(IResultData<List<ThirdWithholdEtcBean>> data) {
                        ldWithholdExamineList.postValue(data);
                    }

                    @Override
                    public void error(IResultData<List<ThirdWithholdEtcBean>> listIResultData) {
                        ldWithholdExamineList.postValue(listIResultData);
                    }
                });


        return ldWithholdExamineList;
    }

    public MutableLiveData<IResultData<List<ThirdWithholdEtcBean>>> queryClsUnBindList(){


        HttpManage.requestData(HttpManage.createApi(AdvApi.class).queryClsUnBindList(), this, false, new HttpManage.ResultDataListener<List<ThirdWithholdEtcBean>>(){

            @Override
            public void success(IResultData<List<ThirdWithholdEtcBean>> data) {
                ldWithholdUnBindList.postValue(data);
            }

            @Override
            public void error(IResultData<List<ThirdWithholdEtcBean>> listIResultData) {
                ldWithholdUnBindList.postValue(listIResultData);
            }
        });


        return ldWithholdUnBindList;
    }

    public MutableLiveData<IResultData<String>> queryClsUnbindH5(String orderNo){

        return HttpManage.requestLD(HttpManage.createApi(AdvApi.class).queryClsUnbindH5(orderNo), this, false);
    }

    /**
     * Posts only the payload string. On error it posts null, so an observer cannot tell a failure
     * from a null payload.
     */
    public MutableLiveData<String> queryClsRepaymentH5(){

        HttpManage.requestData(HttpManage.createApi(AdvApi.class).queryClsRepaymentH5("920001"), this, false, new HttpManage.ResultDataListener<String>(){

            @Override
            public void success(IResultData<String> data) {
                ldRepaymentH5.postValue(data.getData());
            }

            @Override
            public void error(IResultData<String> stringIResultData) {
                ldRepaymentH5.postValue(null);
            }
        });


        return ldRepaymentH5;
    }






}
