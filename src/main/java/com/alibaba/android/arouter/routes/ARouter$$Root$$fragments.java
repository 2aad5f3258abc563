package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Written by hand in the generated style: arouter-compiler 1.5.2 refuses @Route on AndroidX fragments. Registered
 * after module "app", so each group that holds a fragment loads ARouter$$Group$$fragments, which brings the group's
 * generated routes too. */
public class ARouter$$Root$$fragments implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("Advance", ARouter$$Group$$fragments.class);
    routes.put("ButOut", ARouter$$Group$$fragments.class);
    routes.put("ST", ARouter$$Group$$fragments.class);
    routes.put("Service", ARouter$$Group$$fragments.class);
    routes.put("carlife", ARouter$$Group$$fragments.class);
  }
}
