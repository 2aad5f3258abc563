/*
 * Receives the outcome of an OSS upload: onSuccess gets a file path, and onFailure gets the
 * PutObjectRequest with the client and service exceptions.
 */
package com.zalvarex.common.util;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public interface OSSListener {
    void onSuccess(String filePath);
    void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException);

}
