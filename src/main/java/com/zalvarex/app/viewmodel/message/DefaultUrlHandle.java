/*
 * Generic URL handler that copies named query parameters into a Bundle and opens a screen, either
 * an Activity class or a router path. The constructors set the target and parameter names, and the
 * isForce variants make a missing parameter cancel navigation. With an appId, class targets are
 * started through the mini-program service, while router targets carry the appId in the bundle
 * under UNMP_APPID_KEY.
 */
package com.zalvarex.app.viewmodel.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvarex.common.service.ServiceManage;
import com.zalvarex.common.util.ActivityJumpUtil;

/**
 * 默认消息处理
 */

public class DefaultUrlHandle implements UrlHandle {
    /**
     * Each constructor sets either clazz or routerPath, and handle prefers clazz when it is set.
     */
    Class clazz;
    String routerPath;
    String[] parameterNames;
    /**
     * Defaults to false, so constructors without it copy whatever parameters are present and skip
     * the rest.
     */
    boolean isForce;

    /**
     * 列表消息跳转
     */
    public DefaultUrlHandle(Class clazz, String... parameterNames) {
        this.clazz = clazz;
        this.parameterNames = parameterNames;
    }

    /**
     * 列表消息跳转
     * @param isForce 是参数是否强制检测有效性，所有不能为空，否则会被过滤
     */
    public DefaultUrlHandle(String routerPth,boolean isForce,  String... parameterNames) {
        this.routerPath = routerPth;
        this.parameterNames = parameterNames;
        this.isForce = isForce;
    }

    /**
     * 列表消息跳转
     * @param isForce 是参数是否强制检测有效性，所有不能为空，否则会被过滤
     */
    public DefaultUrlHandle(Class clazz, boolean isForce, String... parameterNames) {
        this.clazz = clazz;
        this.parameterNames = parameterNames;
        this.isForce = isForce;
    }

    //列表信息跳转
    public DefaultUrlHandle(String routerPath, String... parameterNames) {
        this.routerPath = routerPath;
        this.parameterNames = parameterNames;
    }

    @Override
    public void handle(Context context, String handleUrl, String appId) {
        Uri parseUri = Uri.parse(handleUrl);
        Bundle bundle=new Bundle();
        if (parameterNames!=null&&parameterNames.length>0) {
            for (String parameterName:parameterNames) {
                // A name is copied only if both the name and its query value are non-empty. For
                // names {"id","type"} on ?id=7, id is copied; with isForce the missing type then
                // aborts before any navigation, and without it the screen opens with only id.
                if(!TextUtils.isEmpty(parameterName)&&!TextUtils.isEmpty(parseUri.getQueryParameter(parameterName))) {
                    bundle.putString(parameterName,parseUri.getQueryParameter(parameterName));
                }else if (isForce){
                    return;
                }
            }
        }

        // With neither a class nor a non-empty routerPath, handle opens nothing.
        if(clazz!=null){
            //表单跳转
            if (TextUtils.isEmpty(appId)) {
                ActivityJumpUtil.startActivity((Activity) context, clazz, bundle, new Object[0]);
            }else{
                Intent intent=new Intent((Activity) context, clazz);
                intent.putExtras(bundle);
                ServiceManage.getInstance().getUnimpService().startActivityForUniMPTask(appId, intent);
            }

        }else if(!TextUtils.isEmpty(routerPath)){
            if (TextUtils.isEmpty(appId)) {
                //普通跳转
                ActivityJumpUtil.startActivity((Activity) context,routerPath,bundle,new Object[0]);
            }else{
                bundle.putString("UNMP_APPID_KEY",appId);
                ActivityJumpUtil.startActivity((Activity) context,routerPath,bundle,new Object[0]);
            }

        }
    }
}
