/*
 * Sends the server calls for a ZS OBU job: it reads the issue state, sends an SMS code and checks
 * that code, each time choosing the endpoint and request fields from the OBUHandle. Results leave
 * only through the MutableLiveData fields. These are posted from the network callbacks, so
 * observers on the main thread receive them whichever thread the reply comes back on. getBussType
 * supplies the bussType value that the activation requests send. The calls are independent of one
 * another, and no state is kept besides the LiveData.
 */
package com.zalvarex.module.advance.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.advance.bean.OBUHandle;
import com.zalvarex.module.advance.bean.ZsIssueStateRes;
import com.zalvarex.module.advance.http.AdvApi;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

public class ZSOBUViewModel extends BaseViewModel {

    /**
     * Receives both successful and failed issue-state results; the caller's tag is attached to
     * each so an observer can tell which request a value answers.
     */
    MutableLiveData<IResultData<ZsIssueStateRes>> IssueState=new MutableLiveData<>();

    /**
     * Maps a handle to its bussType code: the two reactivation handles give "4", the three change
     * handles give "2", and any other handle falls through to "1", e.g. ZSActivation yields "1".
     */
    public static String getBussType(OBUHandle obuHandle){
        switch (obuHandle){
            case ZSTruckReActivation:
            case ZSReActivation:
                return "4";
            case ZSChangeCardtag:
            case ZSChangeCard:
            case ZSChangeObu:
                return "2";
            default:
                return "1";

        }
    }

    /**
     *  获取发行状态
     * @param obuHandle
     * @param etcOrderId
     * @param vehiclePlate
     * @param vehiclePlateColor
     */
    public void getIssueState(OBUHandle obuHandle,String etcOrderId,String vehiclePlate,String vehiclePlateColor){
        // Delegates with a null tag, so results posted through this overload carry no tag.
        getIssueState( obuHandle, etcOrderId, vehiclePlate, vehiclePlateColor,null);
    }

    /**
     *  获取发行状态
     * @param obuHandle
     * @param etcOrderId
     * @param vehiclePlate
     * @param vehiclePlateColor
     * @param tag
     */
    public void getIssueState(OBUHandle obuHandle,String etcOrderId,String vehiclePlate,String vehiclePlateColor,Object tag){
        // Stays null unless the handle is ZSTruckActivation or ZSActivation; the truck handle uses
        // its own endpoint, but both pass bussType "1" from getBussType.
        Flowable<ResponseData<ZsIssueStateRes>> issueState=null;

        if(obuHandle==OBUHandle.ZSTruckActivation){
            issueState=HttpManage.createApi(AdvApi.class)
                        .getZsTruckIssueState(etcOrderId,vehiclePlate,vehiclePlateColor,getBussType(obuHandle));

        }else if(obuHandle==OBUHandle.ZSActivation){
            issueState=HttpManage.createApi(AdvApi.class)
                    .getIssueState(etcOrderId,vehiclePlate,vehiclePlateColor,getBussType(obuHandle));

        }

        // Any other handle returns here without a request and without posting, so observers of
        // IssueState receive nothing for it.
        if(issueState==null){
            return;
        }
           // Success and error are handled alike: the tag is set and the result posted, leaving
           // the observer to inspect the result itself.
           HttpManage.requestData(issueState, this, false, new HttpManage.ResultDataListener<ZsIssueStateRes>() {
               @Override
               public void success(IResultData<ZsIssueStateRes> data) {
                   data.setTag(tag);
                    IssueState.postValue(data);
               }

               @Override
               public void error(IResultData<ZsIssueStateRes> data) {
                   data.setTag(tag);
                   IssueState.postValue(data);
               }
           });


    }

    /**
     * Carries the send-code reply, posted on both success and failure.
     */
    MutableLiveData<IResultData<Map<String,String>>> getCodeSuccess= new MutableLiveData<>();

    public MutableLiveData<IResultData<Map<String, String>>> getGetCodeSuccess() {
        return getCodeSuccess;
    }

    /**
     * 获取验证码
     * @param obuHandle
     * @param phone ,
     * @param etcOrderId
     * @param plateNumber 车牌号
     * @param color  颜色
     * @param id
     */
    public void netGetSmsCode(OBUHandle obuHandle,String phone, String etcOrderId, String plateNumber, String color, String id) {
        // The request body is built per handle below; change handles and activation handles use
        // different keys and different endpoints.
        Map<String,String> map=new HashMap<>();
        Flowable<ResponseData<Map<String,String>>> sendActivationMsg=null;
        switch (obuHandle){
            case ZSChangeObu:
            case ZSChangeCard:
            case ZSChangeCardtag:
                // Change flows identify the job by changeId and send the phone as mobileNumber.
                map.put("mobileNumber",phone);
                map.put("changeId",id);
                sendActivationMsg= HttpManage.createApi(AdvApi.class).sendActivationMsgForChange(map);
                break;
            case ZSTruckReActivation:
            case ZSReActivation:
            case ZSTruckActivation:
            case ZSActivation:
                // Activation flows send the phone as tel and the order as orderNo;
                // ZSTruckReActivation sends bussType "4" and ZSTruckActivation sends "1".
                map.put("bussType",getBussType(obuHandle));
                map.put("tel",phone);
                map.put("orderNo",etcOrderId);
                sendActivationMsg= HttpManage.createApi(AdvApi.class).sendActivationMsg(map);
                break;
                default:

        }

        HttpManage.requestData(sendActivationMsg, this, false, new HttpManage.ResultDataListener<Map<String,String>>() {
            @Override
            public void success(IResultData<Map<String, String>> data) {
                getCodeSuccess.postValue(data);
            }

            @Override
            public void error(IResultData<Map<String, String>> data) {
                getCodeSuccess.postValue(data);
            }
        });

    }


    /**
     * Reduces the verification outcome to true on success and false on any error, dropping the
     * error code and message.
     */
    MutableLiveData<Boolean>  VerifyActivationMsgLiveData=new MutableLiveData<>();

    public MutableLiveData<Boolean> getVerifyActivationMsgLiveData() {
        return VerifyActivationMsgLiveData;
    }

    /**  验证验证码
     * @param obuHandle
     * @param phone
     * @param etcOrderId
     * @param code
     * @param versionNo 协议版本号
     */
    public void netVerifyActivationMsgCode(OBUHandle obuHandle,String phone, String etcOrderId, String code, String versionNo, String plateNumber, String color, String id) {
        Map<String,String> map=new HashMap<>();
        Flowable<ResponseData<Object>> verifyActivationMsgCodeForChange=null;
        switch (obuHandle){
            case ZSChangeObu:
            case ZSChangeCard:
            case ZSChangeCardtag:
                // Change verification sends the order, plate, colour, phone, code and changeId.
                map.put("orderNo", etcOrderId);
                map.put("plateNumber", plateNumber);
                map.put("color", color);
                map.put("mobileNumber",phone);
                map.put("code",code);
                map.put("changeId",id);
                verifyActivationMsgCodeForChange= HttpManage.createApi(AdvApi.class).verifyActivationMsgCodeForChange(map);
                break;
            case ZSTruckReActivation:
            case ZSReActivation:
            case ZSTruckActivation:
            case ZSActivation:
                // Activation verification sends the code as securityCode and adds versionNo, which
                // the change branch does not send.
                map.put("bussType",getBussType(obuHandle));
                map.put("tel",phone);
                map.put("orderNo",etcOrderId);
                map.put("securityCode",code);
                map.put("versionNo",versionNo);
                verifyActivationMsgCodeForChange= HttpManage.createApi(AdvApi.class).verifyActivationMsgCode(map);
                break;
            default:

        }
        // Unlike the other two calls, this one uses request with a ResultListener, so only success
        // or failure reaches the LiveData, not the response body.
        HttpManage.request(verifyActivationMsgCodeForChange, this, true, new HttpManage.ResultListener<Object>() {
            @Override
            public void success(Object data) {
                VerifyActivationMsgLiveData.postValue(true);
            }

            @Override
            public void error(int code, String message) {
                VerifyActivationMsgLiveData.postValue(false);
            }
        });

    }




}
