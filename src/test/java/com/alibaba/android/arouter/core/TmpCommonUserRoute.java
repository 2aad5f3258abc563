package com.alibaba.android.arouter.core;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.zalvarex.common.service.IUserService;
import com.zalvarex.common.service.ServiceManage;
import java.util.Map;

// TEMPORARY (helper common, local check only; deleted before handing back)
public class TmpCommonUserRoute implements IUserService {
    public static void register() {
        RouteMeta meta = RouteMeta.build(RouteType.PROVIDER, TmpCommonUserRoute.class, "/app/UserSerice", "app", null, -1, -2147483648);
        Warehouse.routes.put("/app/UserSerice", meta);
        Warehouse.providersIndex.put(TmpCommonUserRoute.class.getName(), meta);
    }
    public String getUserName() { return null; }
    public String getUserPhone() { return "13800000000"; }
    public String getUserToken() { return "tok-123"; }
    public String getUserId() { return "7"; }
    public String getUserHead() { return null; }
    public void queryDefaultAddress(Context c, ServiceManage.OnServiceCallback cb) {}
    public void observeUser(LifecycleOwner o, Observer ob) {}
    public boolean isLogin() { return true; }
    public void clearLogin() {}
    public boolean showLoginDialog(Context c) { return false; }
    public String getCompanyId() { return null; }
    public Map<String, String> initPageEvent() { return null; }
    public void init(Context context) {}
}
