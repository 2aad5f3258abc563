/*
 * Uploads the app's log files for users whose id is on a list from the server, and deletes old
 * logs. queryByKey fetches the comma-separated id list, and on a match upLoadLog moves onto a new
 * thread and passes the log paths to uploadLogFile. That method uploads each file whose length
 * differs from the length stored in SPUtils under its name. A successful upload stores the new
 * length and bumps a counter, and when the counter reaches the number of files sent, uploadLog
 * posts true. removeLog deletes logs past a kept count, together with their stored lengths.
 */
package com.zalvarex.common.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.base.library.application.MainApplication;
import com.base.library.util.DeviceUuidFactory;
import com.base.library.util.LogUtil;
import com.base.library.util.SPUtils;
import com.zalvarex.common.http.CommonApi;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.OSSListener;
import com.zalvarex.common.util.UploadUtils;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class LogViewModel extends BaseViewModel {
    public static final String tag = "LogViewModel";
    /**
     * UpLoadOkNum counts finished uploads and UpLoadlength counts uploads started in the current
     * run. uploadLogFile resets both at its start, and they are compared under this object's lock.
     */
    int UpLoadOkNum;
    int UpLoadlength;
    /**
     * Observers get it through getUploadLog, and it receives true when a run completes or has
     * nothing to send.
     */
    MutableLiveData<Boolean> uploadLog = new MutableLiveData<>();

    public void queryByKey() {
        IUserService iUserService = ServiceManage.getInstance().getUserService();
        // Without a logged-in user nothing is requested, so no upload happens and uploadLog gets
        // no value.
        if (iUserService != null && iUserService.isLogin()) {
            CommonApi commonApi = HttpManage.createApi(CommonApi.class);
            HttpManage.request(commonApi.queryUploadLog("app_log_user_id"), this, false, new HttpManage.ResultListener<String>() {
                @Override
                public void success(String data) {
                    // Matching is exact string equality: with data "12,34" and user id "34" the
                    // second entry matches, but " 34" with a leading space would not.
                    String[] users = data.split(",");
                    boolean isUpLoadLog = false;
                    for (String userId : users) {
                        if (userId.equals(iUserService.getUserId())) {
                            isUpLoadLog = true;
                            break;
                        }
                    }
                    if (isUpLoadLog) {
                        try {
                            //调用上传方法上传log
                            upLoadLog();
                        } catch (Exception io) {

                        }
                    }
                }

                @Override
                public void error(int errorCode, String errorInfo) {

                }
            });
        }
    }

    public MutableLiveData<Boolean> getUploadLog() {
        return uploadLog;
    }

    /**
     * 上传log文件
     *
     * @param strFiles
     */
    private synchronized void uploadLogFile(final String[] strFiles) {
        //初始化变量
        UpLoadOkNum = 0;
        UpLoadlength = 0;
        // A null list returns before anything is posted, so uploadLog receives no value for that
        // call.
        if (strFiles == null)//如果列表没log,就退出这里
        {
            return;
        }
        ////遍历要上传的log
        for (String strfile : strFiles) {
            final File file = new File(strfile);
            //判断文件是否有变化
            if (isLogChange(file)) {
                // Only files that isLogChange reports as changed are counted and uploaded. The
                // object key is the "android_yxt_log/" prefix, then phone, "_", device UUID and
                // the file name, with no separator between the UUID and the name.
                UpLoadlength++;
                //获取上传的key=用户手机号+当前手机id+log文件名称
                String key = ServiceManage.getInstance().getUserService().getUserPhone() + "_" +
                        DeviceUuidFactory.getInstance(MainApplication.appContext).getDeviceUuid().toString() + file.getName();
                //获取上传的key=路径+用户手机号+当前手机id+log文件名称
                key = "android_yxt_log/" + key;

                //调用上传方法
                UploadUtils.uploadFileBykey(MainApplication.appContext, key, file.getPath(), "zyyxlogs", new OSSListener() {
                    @Override
                    public void onSuccess(String s) {
                        // Storing the uploaded length makes isLogChange return false for this file
                        // until its length changes again.
                        SPUtils.instance().put(file.getName(), file.length()).apply();
                        // uploadLogFile holds this same lock for its whole loop, so a callback on
                        // another thread cannot compare the counters until every changed file is
                        // counted. For example, with 3 changed files the third success finds 3 >=
                        // 3 and posts true.
                        synchronized (LogViewModel.this) {
                            UpLoadOkNum++;
                            //如果列表的log全部上传完毕,就通知调用界面进行下一步操作
                            if (UpLoadOkNum >= UpLoadlength)
                                uploadLog.postValue(true);
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {

                    }
                });
            }

        }
        //如果没log要上传,就通知调用者上传完成
        if (UpLoadlength == 0)
            uploadLog.postValue(true);
    }


    /**
     * 上传log文件
     */
    public void upLoadLog() {
        // The emitter only completes the stream, so the subscriber receives no items. The Flowable
        // only moves the file work onto a new thread.
        Flowable.create((FlowableOnSubscribe<Object>) emitter -> {
            //判断文件夹是否为空
            File file = new File(LogUtil.getFolder());
            // A missing or empty folder posts true at once, so anyone waiting on uploadLog still
            // sees completion.
            if (file.exists() && file.list().length != 0) {
                String[] logs = LogUtil.getLogPathByfist(4);//获取log文件列表
                //上传log
                uploadLogFile(logs);
            } else {
                uploadLog.postValue(true);
            }
            emitter.onComplete();
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
    }

    /**
     * 判断文件是否有变化
     *
     * @param file
     * @return
     */
    public boolean isLogChange(File file) {
        // A name with no stored entry compares against 0, so a new non-empty file counts as
        // changed and an empty one does not.
        return SPUtils.instance().getLong(file.getName(), 0) != file.length();
    }

    /**
     * 删除除保留的log文件，以外的log日志
     * @param keepDays
     */
    public void removeLog(int keepDays) {
        Flowable.create((FlowableOnSubscribe<Object>) emitter -> {
            List<String> logs = LogUtil.getLogPathAll();//获取全部log文件列表,
            // A null list completes the stream without removing anything.
            if (logs == null) {
                emitter.onComplete();
                return;
            }
            // The first keepDays entries are kept and the rest are deleted; with keepDays 3 and 5
            // logs, indexes 3 and 4 go. Removing the stored length means a later file with the
            // same name is treated as changed.
            for (int i = keepDays; i < logs.size(); i++) {
                // Each list entry is appended directly to the folder path to form the file
                // location.
                File file = new File(LogUtil.getFolder() + logs.get(i));
                SPUtils.instance().remove(file.getName()).apply();
                System.gc();
                file.delete();
            }
            emitter.onComplete();
        }, BackpressureStrategy.ERROR)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                    }
                });
    }
}
