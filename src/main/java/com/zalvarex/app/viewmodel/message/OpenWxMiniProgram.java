/*
 * Opens a WeChat mini program described by a URI. handle reads the path, appId and type query
 * parameters, builds a launch request from them and sends it through a WeChat API bound to the app
 * id from the vest config. The API is registered before the request is sent, and nothing happens
 * when no vest service is available. getQueryParameters separately turns a URI's whole query into
 * a decoded map.
 */
package com.zalvarex.app.viewmodel.message;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.base.library.application.MainApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalvarex.common.service.IVestService;
import com.zalvarex.common.service.ServiceManage;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * @Description:跳转微信小程序原始id
 */
public class OpenWxMiniProgram implements UrlHandle {

    @Override
    public void handle(Context context, String result, String tag) {
        Uri data = Uri.parse(result);
        String path = data.getQueryParameter("path");
        String userName = data.getQueryParameter("appId");
        String type = data.getQueryParameter("type");
        IVestService vestService = ServiceManage.getInstance().getVestService();
        if (vestService == null) {
            return;
        }
        String wxAppId = vestService.getVestConfig().wxAppId;
        // The context argument is not used; the API is created from MainApplication.appContext.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(MainApplication.appContext,wxAppId,true);
        iwxapi.registerApp(wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        if (!TextUtils.isEmpty(path)) {
            req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        }
        req.userName = userName;                  // 填小程序原始id
        // Type "1" or "2" is passed through as is; any other value, including a missing parameter,
        // gives 0.
        if ("1".equals(type)) {
            req.miniprogramType = 1;
        } else if ("2".equals(type)) {
            req.miniprogramType = 2;
        } else {
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        }
        iwxapi.sendReq(req);
    }

    public Map<String, String> getQueryParameters(Uri uri) {
        String query = uri.getQuery();
        if (TextUtils.isEmpty(query)) {
            // An empty or absent query gives null, not an empty map.
            return null;
        }
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String param : params) {
            // Each pair is split on every '=' and only the first two pieces are kept, so "a=b=c"
            // stores a as b; a pair with no '=' fails inside the try and is left out, and a
            // repeated key keeps its last value.
            String[] entry = param.split("=");
            try {
                map.put(URLDecoder.decode(entry[0], "UTF-8"), URLDecoder.decode(entry[1],"UTF-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }
}
