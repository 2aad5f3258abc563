/*
 * Registered with ARouter as the module's IButOutService, it supplies a map from page keys to
 * statistics event ids, and init needs no setup.
 */
package com.zalvarex.module.butout.routeService;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalvarex.common.rouer.RouterButOut;
import com.zalvarex.common.service.IButOutService;
import com.zalvarex.module.butout.fragment.BuyOutHomeFragment;

import java.util.HashMap;
import java.util.Map;

@Route(path = RouterButOut.SERVICE_BUT_OUT)
public class ButOutService implements IButOutService{

    @Override
    public void init(Context context) {

    }

    /**
     * 页面与统计事件的对应关系
     */
    @Override
    public Map<String, String> initPageEvent() {
        Map<String, String> map = new HashMap<String, String>();
        // Both keys use the same fragment's full class name and differ only in the .not_login and
        // .login suffixes.
        map.put(BuyOutHomeFragment.class.getName() + ".not_login",  "event_1");
        map.put(BuyOutHomeFragment.class.getName() + ".login", "event_2");
        return map;
    }
}
