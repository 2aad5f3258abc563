package com.zalvarex.common.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import io.reactivex.Flowable;

/**
 * Uploads local files to an OSS bucket through OSSManager's client. The listener's onSuccess gets
 * the object key; the file's URL is OSSManager.getBucketUrl(bucket) plus that key. Listeners are
 * called on the SDK's worker thread.
 */
public class UploadUtils {

    /**
     * Uploads under the file name as the key.
     */
    public static void uploadFile(Context context, String fileName, String filePath, String bucket, OSSListener listener) {
        uploadFileBykey(context, fileName, filePath, bucket, listener);
    }

    public static void uploadFileBykey(Context context, String key, String filePath, String bucket, OSSListener listener) {
        PutObjectRequest request = new PutObjectRequest(bucket, key, filePath);
        OSSManager.getOSS(context).asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                listener.onSuccess(key);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                listener.onFailure(request, clientException, serviceException);
            }
        });
    }

    /**
     * Uploads when subscribed, on the subscribing thread, and emits the key; a failed upload ends
     * in the SDK's ClientException or ServiceException.
     */
    public static Flowable<String> uploadFileBykey(Context context, String key, String filePath, String bucket) {
        return Flowable.fromCallable(() -> {
            OSSManager.getOSS(context).putObject(new PutObjectRequest(bucket, key, filePath));
            return key;
        });
    }
}
