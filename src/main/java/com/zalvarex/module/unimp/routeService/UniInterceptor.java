/*
 * Intercepts router navigation, and when the extras name a mini program app id, starts the
 * destination activity inside that mini program's task instead of letting the router navigate
 * normally.
 */
package com.zalvarex.module.unimp.routeService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

@Interceptor(priority = 1)
public class UniInterceptor implements IInterceptor {
    @Override
    public void init(Context context) {

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Log.i("UniInterceptor","进入UniInterceptor");
        Bundle bundle = postcard.getExtras();
        if (bundle != null) {
            String appId = bundle.getString("JUMP_UNMP_APPID_KEY");
            if (!TextUtils.isEmpty(appId)) {
                Log.i("UniInterceptor","appid="+appId);
                UnimpService unimpService = new UnimpService();
                // Resolves the route so getDestination returns the target activity class, which
                // the explicit intent below needs.
                LogisticsCenter.completion(postcard);
                Intent intent = new Intent(postcard.getContext(), postcard.getDestination());
                intent.putExtras(postcard.getExtras());
                unimpService.startActivityForUniMPTask(appId, intent);
                // onInterrupt is called instead of onContinue, so the router performs no
                // navigation of its own for this postcard.
                callback.onInterrupt(new RuntimeException("Opened in mini program task"));
                return;
            }else {
                Log.i("UniInterceptor","appid为空");
            }
        }

        Log.i("UniInterceptor","执行默认跳转");
        // Postcards with no extras or an empty app id continue through the normal routing chain.
        callback.onContinue(postcard);
    }
}
