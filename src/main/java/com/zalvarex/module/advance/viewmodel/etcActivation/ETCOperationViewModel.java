/*
 * Base class for the view models that drive an ETC device job over Bluetooth. It keeps a single
 * ETCActivationStatus object whose step, outcome, message and data subclasses update and then
 * repost. The constructor seeds that status, so the postStatus and switchStep helpers read it
 * through getValue without a null check. Subclasses supply scanning, connecting, the detail query
 * and the job itself through the abstract methods, and call checkStopOperation between steps to
 * honour a user stop. Image uploads run separately and report through their own LiveData.
 */
package com.zalvarex.module.advance.viewmodel.etcActivation;

import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.base.library.application.MainApplication;
import com.base.library.dialog.BaseListDialogFragment;
import com.base.library.http.model.IResultData;
import com.base.library.util.LogUtil;
import com.zalvarex.common.bean.UploadFileInfo;
import com.zalvarex.common.util.OSSListener;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.ETCActivationStatus;
import com.zalvarex.module.advance.bean.EtcDetailsInfo;
import com.zalvarex.module.advance.bean.OBUHandle;

import java.io.File;
import java.util.Map;

public abstract class ETCOperationViewModel extends BaseViewModel {

    public static final String Tag = "ETCOperationViewModel";
    /**
     * 操作结果
     */
    MutableLiveData<ETCActivationStatus> liveDataStatus;
    /**
     * Bluetooth system service, obtained from the application context when the instance is built;
     * subclasses reach the adapter and LE scanner through it.
     */
    BluetoothManager manager= (BluetoothManager) MainApplication.appContext.getSystemService(Context.BLUETOOTH_SERVICE);


    MutableLiveData<UploadFileInfo> ldCarbody;



    MutableLiveData<UploadFileInfo> ldCarFront;

    public abstract MutableLiveData<IResultData<Map<String,String>>> submitPicturep(Context context, String etcOrderId, String plateNumber, String colorCode, String imagePath, String imageType);

    /**
     * Returns "1" for HBTruckActivation and, through default, for every other handle.
     */
    public String getBussType(OBUHandle obuHandle){

        switch (obuHandle){
            case HBTruckActivation:
                return "1";
            default:
                return "1";
        }

    }

    public ETCOperationViewModel(){
        liveDataStatus=new MutableLiveData<>();
        // The status must be non-null before any postStatus or switchStep call, because those
        // dereference getValue directly.
        liveDataStatus.setValue(new ETCActivationStatus());
        ldCarbody=new MutableLiveData<>();
        ldCarFront=new MutableLiveData<>();
    };


    public abstract void operation();


    public abstract void stopOperation() ;



    public LiveData<ETCActivationStatus> getLiveDataStatus() {
        return liveDataStatus;
    }

    protected void postStatus(String str){
        // Mutates the shared status in place and reposts the same object; only the message changes
        // here, leaving the step and outcome as they were.
        liveDataStatus.getValue().setMessage(str);
        liveDataStatus.postValue(liveDataStatus.getValue());
    }

    protected void postStatus(boolean success,String msg){
        postStatus(success,msg,null);
    }

    protected void postStatus(boolean success,String msg,Object data){
        LogUtil.writeLog( msg );
        // Data is replaced even when null, so a call without data clears whatever an earlier call
        // attached.
        liveDataStatus.getValue().setData(data);
        if (success){
            liveDataStatus.getValue().success();
        }else {
            liveDataStatus.getValue().fail();
        }
        liveDataStatus.getValue().setMessage(msg);
        // postValue lets these helpers run from background callbacks; if several posts happen
        // before the main thread runs, observers receive only the last value.
        liveDataStatus.postValue(liveDataStatus.getValue());

    }


    public String createLog(String log){
        return "OBU"+log;
    }

    protected void switchStep(ETCActivationStatus.Step step){
        // Moves the shared status to the given step and reposts it; the message, outcome and data
        // stay as they were.
        liveDataStatus.getValue().switchStep(step);
        liveDataStatus.postValue(liveDataStatus.getValue());
    }

    public MutableLiveData<UploadFileInfo> getLdCarFront() {
        return ldCarFront;
    }

    public MutableLiveData<UploadFileInfo> getLdCarbody() {
        return ldCarbody;
    }




    /**
     * Each call returns a fresh LiveData. On success it receives the UploadFileInfo with
     * uploadPath built from the stored key, and on failure it receives null. localOriginalPath is
     * filled in before the upload starts.
     */
    public LiveData<UploadFileInfo> uploadImage(String imagePath){
        MutableLiveData<UploadFileInfo> ld = new MutableLiveData<>();
        UploadFileInfo uploadFileInfo = new UploadFileInfo();
        uploadFileInfo.localOriginalPath = imagePath;
        File file = new File(imagePath);
        UploadUtils.uploadFile(MainApplication.appContext, file.getName(), file.getPath(), "zylh-vehicle", new OSSListener() {
            @Override
            public void onSuccess(String key) {
                // The public address is the storage base address followed by the object key
                // returned by the upload.
                String url = "https://zylh-vehicle.oss-cn-hangzhou.aliyuncs.com/" + key;
                uploadFileInfo.uploadPath = url;
                ld.postValue(uploadFileInfo);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                ld.postValue(null);
            }
        });


        return ld;
    }

    public boolean isStopOperation(){
        // Treats a missing status as not stopped.
        if(liveDataStatus.getValue()==null){
            return false;
        }
        return liveDataStatus.getValue().getStep()==ETCActivationStatus.Step.stopOperation;
    }

    /**
     * Lets a running job bail out: when the step is stopOperation it posts a failure with a
     * user-abort message and returns true; otherwise it returns false and posts nothing.
     */
    public boolean checkStopOperation(){
        if(isStopOperation()){
            postStatus(false,"用户主动中断操作");
            return true;
        }

        return false;

    }

    public abstract MutableLiveData<EtcDetailsInfo> getEtcDetalsLiveData();

    public abstract void disconnect();

    public abstract void queryEtcDetails(String etcOrderId);

    public abstract BaseListDialogFragment.StringAdapter getBleAdapter();

    public abstract void scanBle();

    /**
     * 传递Bundle
     * @param bundle
     */
    public abstract void putBundle(Bundle bundle);



}
