package com.zalvarex.common.util;

import android.content.Context;
import android.net.Uri;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;

/**
 * The Aliyun OSS client the uploads share. The endpoint is the release one unless the system
 * property "yx.oss.endpoint" names another, e.g. a local stand-in server ("http://127.0.0.1:8080").
 */
public class OSSManager {
    public static final String ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";
    public static final String ACCESS_KEY_ID = "YOUR_OSS_ACCESS_KEY_ID";
    public static final String ACCESS_KEY_SECRET = "YOUR_OSS_ACCESS_KEY_SECRET";

    private static OSS oss;
    private static String ossEndpoint;

    public static String getEndpoint() {
        return System.getProperty("yx.oss.endpoint", ENDPOINT);
    }

    /**
     * One client per endpoint; a changed endpoint setting gets a new client.
     */
    public static synchronized OSS getOSS(Context context) {
        String endpoint = getEndpoint();
        if (oss == null || !endpoint.equals(ossEndpoint)) {
            ClientConfiguration conf = new ClientConfiguration();
            // The Host header the SDK sends when the endpoint is an IP address.
            conf.setIpWithHeader(Uri.parse(endpoint).getEncodedAuthority());
            oss = new OSSClient(context.getApplicationContext(), endpoint,
                    new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET), conf);
            ossEndpoint = endpoint;
        }
        return oss;
    }

    /**
     * The public URL prefix of a bucket, e.g. "https://zylh-etc.oss-cn-hangzhou.aliyuncs.com/";
     * an uploaded object's URL is this plus its key. Another endpoint is taken as a custom domain
     * of the bucket: SDK 2.9.5 puts objects at its root (on an IP address as "//key"), so the
     * prefix is the endpoint itself.
     */
    public static String getBucketUrl(String bucket) {
        String endpoint = getEndpoint();
        return ENDPOINT.equals(endpoint) ? "https://" + bucket + "." + Uri.parse(ENDPOINT).getHost() + "/" : endpoint + "/";
    }
}
