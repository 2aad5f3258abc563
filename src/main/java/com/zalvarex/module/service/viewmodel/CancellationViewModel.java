/*
 * Backs the cancellation flow. A verification code is requested and a 60-second resend window is
 * kept in SPUtils, so the countdown survives re-creation. isCode or getCode restore the remaining
 * seconds from the stored send time. Image uploads, cancellation reasons and code results are
 * pushed to public MutableLiveData fields that screens observe. The remaining calls each wrap one
 * ServiceAPI request via HttpManage.requestLD. The cancellation reasons are cached in ldReason, so
 * repeat calls only re-post the existing value.
 */
package com.zalvarex.module.service.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.base.library.application.MainApplication;
import com.base.library.http.ResultSubscriber;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ResponseData;
import com.base.library.util.SPUtils;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.OSSListener;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.CancelConfigBean;
import com.zalvarex.module.service.bean.CancelReasonBean;
import com.zalvarex.module.service.bean.CancellationRecordBean;
import com.zalvarex.module.service.bean.EtcOrder;
import com.zalvarex.module.service.http.ServiceAPI;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Description :注销预加载
 */
public class CancellationViewModel extends BaseViewModel {
    /**
     * Receives the seconds still left in the countdown, from the starting value down to 0, once
     * per second.
     */
    MutableLiveData<Long> timeLiveData = new MutableLiveData<>();
    /**
     * Holds the last code-request result. getCode re-posts it inside the 60-second window so
     * observers react as if a new code was sent.
     */
    public MutableLiveData<IResultData<Map<String, String>>> ldCodeSuccess = new MutableLiveData<>();
    /**
     * The single running countdown subscriber; signTime disposes it before starting another so two
     * timers never post to timeLiveData at once.
     */
    ResultSubscriber<Long> mResultSubscriber = null;
    /**
     * The map always carries "type"; "url" is present only after a successful upload, which is how
     * observers tell success from failure.
     */
    public MutableLiveData<Map<String, Object>> ldUploadImage = new MutableLiveData<>();
    /**
     * Doubles as a cache: a successful, non-empty value here makes queryCancelReason skip the
     * network. The tag records whether a dialog asked for it.
     */
    public MutableLiveData<IResultData<List<CancelReasonBean>>> ldReason = new MutableLiveData<>();

    /**
     * 判断是否存在验证码,如有存在，就开启倒计时功能
     */
    public void isCode() {
        // The default of 0 makes the elapsed time huge, so no countdown starts before any code was
        // sent. Example: if 20,500 ms have passed, (60000 - 20500) / 1000 = 39 seconds remain.
        long countTimeStemp = SPUtils.instance().getLong("SERVICE_CANCEL_OBU_CODE_TIME", 0l);
        if (System.currentTimeMillis() - countTimeStemp < 1000 *  60) {
            //一分钟内有效
            signTime((countTimeStemp + 1000 * 60 - System.currentTimeMillis()) / 1000);//重新开始倒计时
        }
    }

    public LiveData<Long> getTimeLiveData() {
        return timeLiveData;
    }

    //获取验证码
    public void getCode(String etcTypeId, String phone, String vehiclePlate, String vehiclePlateColor) {
        //先判断是否有剩余时间
        long countTimeStemp = SPUtils.instance().getLong("SERVICE_CANCEL_OBU_CODE_TIME", 0l);
        // Inside the window no new SMS is requested. The countdown resumes from the stored send
        // time, and the earlier outcome is replayed.
        if (System.currentTimeMillis() - countTimeStemp < 1000 *  60) {
            //一分钟内有效
            signTime((countTimeStemp + 1000 * 60 - System.currentTimeMillis()) / 1000);//重新开始倒计时
            //已有验证码没有过期，直接成功，复用上一个验证码的数据
            if (ldCodeSuccess.getValue() != null) {
                ldCodeSuccess.postValue(ldCodeSuccess.getValue());
            } else {
                // With no result in memory, for example after the view model was recreated, a bare
                // ResponseData carrying its own success code stands in so observers still see
                // success.
                ResponseData responseData = new ResponseData();
                responseData.code = responseData.getSuccessCode();
                ldCodeSuccess.postValue(responseData);
            }
        } else {
            //没有有效码，重新获取
            net_getCode(etcTypeId, phone, vehiclePlate, vehiclePlateColor);
        }
    }

    //验证码倒计时 time秒
    public void signTime(final long time) {
        // Stops any earlier countdown so only one timer posts to timeLiveData.
        if (mResultSubscriber != null) {
            mResultSubscriber.dispose();
        }
        mResultSubscriber = new ResultSubscriber<Long>(this) {
            //返回count 秒
            @Override
            public void onNext(Long count) {
                // Flowable.interval emits 0, 1, 2 and so on, so subtracting from time turns it
                // into seconds left. With time = 45 this posts 45, 44 … 0, then disposes on the 0.
                count = time - count;
                timeLiveData.postValue(count);
                if (count <= 0) {
                    dispose();
                }
            }

            @Override
            public void onError(Throwable t) {

            }

            @Override
            public void onComplete() {

            }
        };
        // The first tick fires immediately (initial delay 0), so the full value appears at once
        // rather than after one second.
        Flowable.interval(0, 1, TimeUnit.SECONDS) //步长为1s
                .onBackpressureDrop()  //丢弃策略，实际没啥用，为解决不支持背压问题
                .subscribeOn(Schedulers.io())  //后台获取
                .observeOn(AndroidSchedulers.mainThread())   //前台改变
                .subscribe(mResultSubscriber);
    }


    //验证码
    public void net_getCode(String etcTypeId, String phone, String vehiclePlate, String vehiclePlateColor) {
        Map<String, String> params = new HashMap<>();
        params.put("etcTypeId", etcTypeId);
        params.put("tel", phone);
        params.put("vehiclePlate", vehiclePlate);
        params.put("vehiclePlateColor", vehiclePlateColor);
        params.put("businessType", "4");
        HttpManage.requestData(HttpManage.createApi(ServiceAPI.class).verifyCodeMsg(params), this, true, new HttpManage.ResultDataListener<Map<String, String>>() {
            @Override
            public void success(IResultData<Map<String, String>> result) {
                //更新获取时间等
                SPUtils.instance().put("SERVICE_CANCEL_OBU_CODE_TIME", System.currentTimeMillis()).apply();
                // The timestamp is saved only on success, so after a failed request the next
                // getCode call asks the server again instead of reusing a window.
                signTime(60);
                showToast("验证码已发送");
                //重置
                ldCodeSuccess.postValue(result);
            }

            @Override
            public void error(IResultData<Map<String, String>> result) {
                // Failures are posted too, so observers of ldCodeSuccess see every outcome of a
                // code request, not only successes.
                ldCodeSuccess.postValue(result);
            }
        });
    }

    //上传图片
    public void uploadImage(File file, int type) {
        UploadUtils.uploadFile(MainApplication.appContext, file.getName(), file.getPath(), "zylh-vehicle", new OSSListener() {
            @Override
            public void onSuccess(String path) {
                // The public address is a fixed host prefix joined to the object path the upload
                // callback returns.
                String url = "https://vehicle-images.example/" + path;
                Map<String, Object> paramsImg = new HashMap<>();
                paramsImg.put("url", url);
                paramsImg.put("type", type);
                ldUploadImage.postValue(paramsImg);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // Posting "type" without "url" lets the screen tell which image slot failed.
                Map<String, Object> paramsImg = new HashMap<>();
                paramsImg.put("type", type);
                ldUploadImage.postValue(paramsImg);
            }
        });
    }

    //查询订单
    public LiveData<IResultData<List<EtcOrder>>> queryActivationCarList() {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryActivationCarList(1), this, false);
    }

    //注销原因查询
    public boolean queryCancelReason(boolean dialog) {
        return queryCancelReason(dialog, null);
    }

    public boolean queryCancelReason(boolean isDialog, String etcTypeId) {
        // Cache hit: a successful, non-empty reason list already exists, so no request is made and
        // false tells the caller nothing new was fetched.
        if (ldReason.getValue() != null && ldReason.getValue().isSuccess() && ldReason.getValue().getData() != null && ldReason.getValue().getData().size() > 0) {
            if (isDialog) {
                // Re-tagging with true before re-posting lets a dialog observer know this emission
                // is meant for it.
                ldReason.getValue().setTag(isDialog);
                ldReason.postValue(ldReason.getValue());
            }
            return false;
        }
        //有两个地方需要用到管理，一个是发现弹框，有购买数据，立即显示，这就需要isDiaalog，另外一个是某个注销初始化，需要setValue来同步，不弹框
        HttpManage.requestData(HttpManage.createApi(ServiceAPI.class).queryCancelReason(etcTypeId), this, isDialog, new HttpManage.ResultDataListener<List<CancelReasonBean>>() {
            @Override
            public void success(IResultData<List<CancelReasonBean>> result) {
                result.setTag(isDialog);
                // An empty list for a dialog posts null instead of the result. That clears the
                // cache check, so the next call fetches again, and the toast explains the empty
                // dialog.
                if (isDialog && (result.getData() == null || result.getData().size() == 0)) {
                    ldReason.postValue(null);
                    showToast("未获取到注销原因");//空也要显示
                } else if (isDialog) {
                    ldReason.postValue(result);
                } else {
                    // setValue delivers synchronously to observers, unlike postValue, and LiveData
                    // requires it to run on the main thread.
                    ldReason.setValue(result);
                }

            }

            @Override
            public void error(IResultData<List<CancelReasonBean>> result) {
                result.setTag(isDialog);
                if (isDialog) {
                    ldReason.postValue(result);
                } else {
                    ldReason.setValue(result);
                }
            }
        });
        // True means a network request was started rather than served from the cache.
        return true;
    }

    //注销费用查询
    public LiveData<IResultData<CancelConfigBean>> queryDepositCancellationFee(String etcNo, String plate, String type) {
        //type有值时不传etcNo和plate
        if (type != null) {
            // When type is given, the request is made by type alone, so etcNo and plate are sent
            // as null even if the caller supplied them.
            etcNo = null;
            plate = null;
        }
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryDepositCancellationFee(etcNo, plate, type), this, true);
    }

    //提交订单
    public LiveData<IResultData<Map<String, String>>> subCancellationRecord(CancellationRecordBean bean) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).subCancellationRecord(bean), this, true);
    }


    //查询注销状态
    public LiveData<IResultData<CancellationRecordBean>> queryCancelStatus(String cancelId) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).checkCancellationStatus(cancelId), this, true);
    }

    public LiveData<IResultData<CancellationRecordBean>> payForWallet(String cancelId) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).payForWallet(cancelId), this, true);
    }

    //注销详情
    public LiveData<IResultData<CancellationRecordBean>> queryCancellationDetails(String cancelId) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryCancellationDetails(cancelId), this, true);
    }

    //注销费用详情
    public LiveData<IResultData<CancelConfigBean>> queryDepositCancellationFee(String cancelId) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryDepositCancellationFee(cancelId), this, true);
    }

    //取消订单
    public LiveData<IResultData<Object>> cancelOrder(String id, String etcType) {
        Map<String, String> params = new HashMap<>();
        // A literal etcType value selects the V2 cancel endpoint, which expects the id under
        // "subOrderId"; every other value uses the original endpoint keyed "id".
        if ("52012".equals(etcType)) {
            params.put("subOrderId", id);
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).cancelLogoutV2(params), this, true);
        } else {
            params.put("id", id);
            return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).cancelLogout(params), this, true);
        }
    }

    /**
     * 创建注销支付订单
     *
     * @return
     */
    public LiveData<IResultData<Map<String, String>>> createPayOrder(String etcCancellationId, String channelCode, String payMethod) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).createCancelPayAliOrder(etcCancellationId,channelCode, payMethod), this, false);
    }
}
