/*
 * Exposes the mini program features as a router-registered service, each operation delegating to
 * the MiniProgramManage singleton. The varargs overloads turn alternating key and value strings
 * into a map before delegating, and the result variants adapt the returned map into a Bundle for
 * the shared callback type.
 */
package com.zalvarex.module.unimp.routeService;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvarex.common.service.IUnimpService;
import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.module.unimp.manage.MiniProgramManage;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/UniMP/UnimpService")
public class UnimpService implements IUnimpService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void initUniSdk(Context mContext) {
        MiniProgramManage.getInstance().initUniSdk(mContext);
    }

    @Override
    public boolean isUniProcess(Context context) {
        return MiniProgramManage.getInstance().isUniProcess(context);
    }

    @Override
    public void openMP(Context mContext, String mp, String path) {
        // Passes an empty map so openMP has somewhere to add its launch keys.
        openMP(mContext, mp, path, new HashMap<>());
    }

    @Override
    public void openMP(Context mContext, String mp, String path, Map<String, String> map) {
        // A null listener means no appResult flag is created, so the mini program has no way to
        // reply to this call.
        MiniProgramManage.getInstance().openMP(mContext, mp, path, map, null);
    }

    @Override
    public void openMP(Context mContext, String mp, String path, String... data) throws Exception {
        // data holds keys and values in turn, so ("a", "1", "b", "2") becomes {a=1, b=2}; an odd
        // count is rejected before anything opens, and a repeated key keeps its last value.
        if (data.length % 2 != 0) throw new Exception("data数据数量不匹配");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < data.length; i += 2) {
            map.put(data[i], data[i + 1]);
        }
        openMP(mContext, mp, path, map);
    }

    @Override
    public void openMPForResult(Context mContext, String mp, String path, Map<String, String> map, ServiceManage.OnServiceCallback onResultCallback) {
        // The wrapper copies the string map returned by the mini program into a Bundle of string
        // extras and passes it on with the result code and a null message.
        MiniProgramManage.getInstance().openMP(mContext, mp, path, map, new MiniProgramManage.OnResultListener() {

            @Override
            public void onResult(int resultCode, Map<String, String> data) {
                if (onResultCallback != null) {
                    Bundle bundle = new Bundle();
                    for (String key : data.keySet()) {
                        bundle.putString(key, data.get(key));
                    }
                    onResultCallback.callback(resultCode, null, bundle);
                }
            }
        });
    }

    @Override
    public void openMPForResult(Context mContext, String mp, String path, ServiceManage.OnServiceCallback onResultCallback, String... data) throws Exception {
        // Same pairing rule as the varargs openMP overload.
        if (data.length % 2 != 0) throw new Exception("data数据数量不匹配");
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < data.length; i += 2) {
            map.put(data[i], data[i + 1]);
        }
        openMPForResult(mContext, mp, path, map, onResultCallback);
    }

    @Override
    public void closeMP(String appId) {
        MiniProgramManage.getInstance().closeMP(appId);
    }

    @Override
    public void deleteAllMP(Context mContext, ServiceManage.OnServiceCallback onServiceCallback) {
        MiniProgramManage.getInstance().deleteAllMP(mContext, onServiceCallback);
    }

    @Override
    public void deleteMP(Context mContext, String appId, ServiceManage.OnServiceCallback onServiceCallback) {
        MiniProgramManage.getInstance().deleteMP(mContext, appId, onServiceCallback);
    }

    @Override
    public Map<String, String> initPageEvent() {
        // Returns null rather than an empty map.
        return null;
    }

    @Override
    public void goMessagePage(Context context) {
        // Opens a fixed mini program at its message center page with no extra data and no result
        // listener.
        openMP(context,"__UNI__AF787D1","pages/messageCenter/index");
    }

    @Override
    public void startActivityForUniMPTask(String appid,Intent intent) {
        MiniProgramManage.getInstance().startActivityForUniMPTask(appid, intent);
    }
}
