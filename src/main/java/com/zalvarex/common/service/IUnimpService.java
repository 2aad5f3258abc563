/*
 * Contract for opening, closing and deleting uni mini-programs by app id, obtained from
 * ServiceManage.getUnimpService. Queries come either as a Map or as varargs keyValues, and the
 * variants that return results report through OnServiceCallback.
 */
package com.zalvarex.common.service;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

public interface IUnimpService extends IService {
    void openMP(Context context, String appId, String pagePath);

    void openMP(Context context, String appId, String pagePath, Map<String, String> query);

    void openMPForResult(Context context, String appId, String pagePath, Map<String, String> query, ServiceManage.OnServiceCallback onServiceCallback);

    void startActivityForUniMPTask(String pagePath, Intent intent);

    boolean isUniProcess(Context context);

    void initUniSdk(Context applicationContext);

    void goMessagePage(Context context);

    /**
     * 删除所有uni小程序
     *
     * @param context
     * @param callback
     */
    void deleteAllMP(Context context, ServiceManage.OnServiceCallback callback);
    /**
     * Unlike deleteMP, closing takes no Context or callback, only the app id.
     */
    void closeMP(String appId);


    /**
     * 删除某个uni小程序
     *
     * @param context
     * @param callback
     * @param appId
     */
    void deleteMP(Context context, String appId, ServiceManage.OnServiceCallback callback);

    /**
     * @param context
     * @param appId
     * @param pagePath
     * @param keyValues 非必传，可以传key,value中的一个
     */
    void openMP(Context context, String appId, String pagePath, String... keyValues) throws Exception;

    /**
     * The varargs forms declare throws Exception, so callers must catch it or rethrow it, unlike
     * the Map forms.
     */
    void openMPForResult(Context context, String appId, String pagePath, ServiceManage.OnServiceCallback onServiceCallback, String... keyValues) throws Exception;
}
