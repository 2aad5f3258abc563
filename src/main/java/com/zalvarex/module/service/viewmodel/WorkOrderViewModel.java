/*
 * Drives the work-order screens: the latest order, a paged order list, attachment downloads and
 * proof uploads. ldUploadFile is a slot list capped at three entries, with a trailing empty slot
 * for the next upload. Uploads fill a slot's uploadPath, and addUploadFileInfo then appends a new
 * empty slot. getUploadFileUrls collects uploaded paths for uploadCredentials. Upload
 * subscriptions are held in one CompositeDisposable that is disposed in onCleared.
 */
package com.zalvarex.module.service.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.base.library.bean.DownloadBean;
import com.base.library.http.model.IResultData;
import com.base.library.http.model.ListData;
import com.base.library.http.model.ResponseData;
import com.base.library.manage.DownloadManager;
import com.base.library.util.Compressor;
import com.base.library.util.Md5Util;
import com.base.library.util.PhotoUtil;
import com.zalvarex.common.bean.UploadFileInfo;
import com.zalvarex.common.http.HttpManage;
import com.zalvarex.common.util.OSSManager;
import com.zalvarex.common.util.UploadUtils;
import com.zalvarex.common.viewmodel.BaseViewModel;
import com.zalvarex.module.service.bean.WorkOrderBean;
import com.zalvarex.module.service.http.ServiceAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkOrderViewModel extends BaseViewModel {
    public MutableLiveData<WorkOrderBean> latelyWorkOrder = new MutableLiveData<>();
    public MutableLiveData<List<WorkOrderBean>> listWorkOrder = new MutableLiveData<>();
    public MutableLiveData<DownloadBean> ldDownload = new MutableLiveData<>();
    public MutableLiveData<List<UploadFileInfo>> ldUploadFile = new MutableLiveData<>();
    /**
     * Holds every upload subscription so onCleared can cancel those still running.
     */
    private final CompositeDisposable mImageUploadDisposables = new CompositeDisposable();

    public WorkOrderViewModel() {
        // Seeds ldUploadFile with one empty slot so the list is never null afterwards.
        addUploadFileInfo();
    }

    public void queryLatelyWorkOrder() {
        HttpManage.request(HttpManage.createApi(ServiceAPI.class).queryLatelyWorkOrder(), this, false, new HttpManage.ResultListener<WorkOrderBean>() {
            @Override
            public void success(WorkOrderBean data) {
                latelyWorkOrder.postValue(data);
            }

            @Override
            public void error(int status, String message) {
                // Posting null on error makes observers clear an earlier order instead of keeping
                // a stale one.
                latelyWorkOrder.postValue(null);
            }
        });
    }

    public MutableLiveData<IResultData<ListData<WorkOrderBean>>> queryWorkOrderList(int page) {
        // Page size is fixed at 20.
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).queryWorkOrderList(page, 20), this, false);
    }

    /**
     * The local name is the URL's MD5 plus its lowercased extension in the default folder, so
     * repeat calls for one URL reuse the file. An existing file posts status 2 with its path and
     * makes no request. Status 0 means failed, 1 downloading, 2 done; the same DownloadBean is
     * reposted each time, and progress values are not stored.
     */
    public void downloadFile(Context context, String url){
        DownloadManager downloadManager = new DownloadManager();
        String type = DownloadManager.getTypeFromUrl(url).toLowerCase();
        String fileName = Md5Util.GetMD5Code(url)+"."+type;// 根据url获取拼接名字
        String defaultFolder = DownloadManager.getDefaultFolder(context).getPath();
        File file = new File(defaultFolder+"/"+fileName);
        DownloadBean downloadBean=new DownloadBean();
        downloadBean.url = url;
        if(file.exists()){
            downloadBean.status = 2;
            downloadBean.path = file.getPath();
            ldDownload.postValue(downloadBean);
        }else {
            downloadManager.download(url, defaultFolder, fileName, new DownloadManager.OnDownloadListener() {
                @Override
                public void onDownloadSuccess(String path) {
                    downloadBean.status = 2;
                    downloadBean.path = path;
                    ldDownload.postValue(downloadBean);
                }

                @Override
                public void onDownloading(int progress) {
                    downloadBean.status = 1;
                    ldDownload.postValue(downloadBean);
                }

                @Override
                public void onDownloadFailed() {
                    downloadBean.status = 0;
                    ldDownload.postValue(downloadBean);
                }
            });
        }
    }

    /**
     * Removes by index only when position is below the size, then lets addUploadFileInfo restore a
     * trailing empty slot. Example: with three uploaded slots, removing index 2 leaves two, and if
     * the last reports isUpload() an empty slot is appended, giving three again.
     */
    public void deleteUploadFile(int position) {
        if (ldUploadFile.getValue() != null && ldUploadFile.getValue().size() > position) {
            ldUploadFile.getValue().remove(position);
            ldUploadFile.postValue(ldUploadFile.getValue());
        }
        addUploadFileInfo();
    }

    public void deleteUploadFile(UploadFileInfo info) {
        if (ldUploadFile.getValue() != null) {
            // List.remove(Object) matches by equals, so an info not in the list changes nothing
            // before the slot refill.
            ldUploadFile.getValue().remove(info);
            ldUploadFile.postValue(ldUploadFile.getValue());
        }
        addUploadFileInfo();
    }

    /**
     * Uploads the original file under info.fileName to the "zylh-tickets" bucket. On success, the
     * bucket URL plus the returned key goes into info.uploadPath, the slot list is refilled and
     * reposted, and a success result is posted. Any failure posts error 0 with a fixed message.
     */
    public LiveData<IResultData> uploadFile(Context context, UploadFileInfo info) {
        MutableLiveData<IResultData> liveData = new MutableLiveData<>();
        mImageUploadDisposables.add(UploadUtils.uploadFileBykey(context, info.fileName, info.localOriginalPath, "zylh-tickets")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((v) -> {
                    info.uploadPath = OSSManager.getBucketUrl("zylh-tickets") + v;
                    addUploadFileInfo();
                    ldUploadFile.postValue(ldUploadFile.getValue());
                    IResultData response = ResponseData.createSuccess();
                    liveData.postValue(response);
                }, e -> {
                    liveData.postValue(ResponseData.createError(0, "上传文件失败"));
                }));
        return liveData;
    }

    /**
     * Compresses twice before upload: Compressor writes a JPEG whose path goes into localPath,
     * then PhotoUtil.compress shrinks it again, replaces localPath and sets base64. The upload key
     * is "proof-trans/" plus the recompressed file name. Success and failure are handled as in
     * uploadFile.
     */
    public LiveData<IResultData> uploadImage(Context context, UploadFileInfo info) {
        MutableLiveData<IResultData> liveData = new MutableLiveData<>();
        mImageUploadDisposables.add(new Compressor(context)
                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                .compressToFileAsFlowable(new File(info.localOriginalPath))
                .doOnNext(compressedFile -> info.localPath = compressedFile.getAbsolutePath())
                .flatMap(compressedFile -> {
                    File file = new File(info.localPath);
                    File recompressed = PhotoUtil.compress(file, null, (Activity) context);
                    info.localPath = recompressed.getAbsolutePath();
                    info.base64 = PhotoUtil.toBase64(recompressed, (Activity) context);
                    return UploadUtils.uploadFileBykey(context, "proof-trans/" + recompressed.getName(), info.localPath, "zylh-tickets");
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((v) -> {
                    info.uploadPath = OSSManager.getBucketUrl("zylh-tickets") + v;
                    addUploadFileInfo();
                    ldUploadFile.postValue(ldUploadFile.getValue());
                    IResultData response = ResponseData.createSuccess();
                    liveData.postValue(response);
                }, e -> {
                    liveData.postValue(ResponseData.createError(0, "上传文件失败"));
                }));
        return liveData;
    }

    /**
     * Replaces the slots with already uploaded URLs only while the list has fewer than three
     * entries; at three the call is ignored. Example: a fresh list [empty] with ["u1","u2"]
     * becomes [u1,u2], then gets an empty slot if u2 reports isUpload().
     */
    public void initUploadFileInfo(List<String> list) {
        if (ldUploadFile.getValue() == null) {
            ldUploadFile.setValue(new ArrayList<>());
        }
        if (ldUploadFile.getValue().size() >= 3) {
            return;
        }
        ldUploadFile.getValue().clear();
        for (String uploadPath : list) {
            UploadFileInfo info = new UploadFileInfo();
            info.uploadPath = uploadPath;
            ldUploadFile.getValue().add(info);
        }
        addUploadFileInfo();
    }

    // appends an empty slot for the next upload while fewer than 3 entries exist
    private void addUploadFileInfo() {
        // Creates the list on first use. An empty slot is added only when the list is empty or its
        // last entry reports isUpload(), so at most one pending slot sits at the end: [u1] becomes
        // [u1, empty], while [u1, empty] stays as it is.
        if (ldUploadFile.getValue() == null) {
            ldUploadFile.setValue(new ArrayList<>());
        }
        if (ldUploadFile.getValue().size() >= 3) {
            return;
        }
        UploadFileInfo info = null;
        if (ldUploadFile.getValue().size() > 0) {
            info = ldUploadFile.getValue().get(ldUploadFile.getValue().size() - 1);
        }
        if (info == null || info.isUpload()) {
            ldUploadFile.getValue().add(new UploadFileInfo());
        }
        // Reposts even when nothing changed, so observers redraw after every call.
        ldUploadFile.postValue(ldUploadFile.getValue());
    }

    /**
     * Returns the uploadPath of each slot reporting isUpload(), in list order. It returns null
     * rather than an empty array when none qualify, so callers must test for null.
     */
    public String[] getUploadFileUrls() {
        List<String> uploadFileUrls = new ArrayList<>();
        for (UploadFileInfo mUploadFileInfo : ldUploadFile.getValue()) {
            if (!mUploadFileInfo.isUpload()) {
                continue;
            }
            uploadFileUrls.add(mUploadFileInfo.uploadPath);
        }
        if (uploadFileUrls.size() == 0) {
            return null;
        }
        return uploadFileUrls.toArray(new String[uploadFileUrls.size()]);
    }

    /**
     * type "2" marks a proof submission. The same endpoint as confirmWorkOrder is used, and the
     * type value tells the two requests apart.
     */
    public MutableLiveData<IResultData<Object>> uploadCredentials(String id, String[] files) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "2");
        params.put("userProofList", files);
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).uploadCredentials(params), this, false);
    }

    public MutableLiveData<IResultData<Object>> confirmWorkOrder(String id, int isCardFix) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", "1");
        // type "1" marks a confirmation, with isCardFix sent as channelStatus.
        params.put("channelStatus", isCardFix);
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).uploadCredentials(params), this, false);
    }

    public MutableLiveData<IResultData<Object>> netUrge(String id) {
        return HttpManage.requestLD(HttpManage.createApi(ServiceAPI.class).remindWorkOrder(id), this, false);
    }

    @Override
    protected void onCleared() {
        // Cancels uploads still running so their callbacks no longer change the slot list once the
        // ViewModel is cleared.
        mImageUploadDisposables.dispose();
        super.onCleared();
    }

}
