/*
 * Fills ARouter's route atlas for five route groups at once. It first runs each group's own
 * loader, then adds one fragment route per group, and two for Service. The root maps all five
 * group names to this single class, so when ARouter loads any one of those groups, the routes of
 * all five land in the atlas together.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zalvarex.carlife.fragment.CarLifeFragment;
import com.zalvarex.module.advance.fragment.DebitHomeFragment;
import com.zalvarex.module.butout.fragment.BuyOutHomeFragment;
import com.zalvarex.module.service.fragment.ServiceHomeFragment;
import com.zalvarex.module.service.fragment.ServiceHomeSubFragment;
import com.zalvarex.module.st.fragment.StSvcHomeFragment;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Written by hand in the generated style (see ARouter$$Root$$fragments): the fragment routes of groups Advance,
 * ButOut, ST, Service and carlife, with those groups' generated routes. */
public class ARouter$$Group$$fragments implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group loaders run before the puts below, so if a loader registers the same path key,
    // Map.put lets the fragment entry here replace it.
    new ARouter$$Group$$Advance().loadInto(atlas);
    new ARouter$$Group$$ButOut().loadInto(atlas);
    new ARouter$$Group$$ST().loadInto(atlas);
    new ARouter$$Group$$Service().loadInto(atlas);
    new ARouter$$Group$$carlife().loadInto(atlas);
    // Arguments follow RouteMeta.build: route type, target class, the lower-cased path, group
    // name, no parameter map, then priority and extra as given. The map key keeps its mixed case
    // while the stored path is lower-cased.
    atlas.put("/Advance/DebitHomeFragment", RouteMeta.build(RouteType.FRAGMENT, DebitHomeFragment.class, "/advance/debithomefragment", "advance", null, -1, -2147483648));
    atlas.put("/ButOut/ButOutHomeFragment", RouteMeta.build(RouteType.FRAGMENT, BuyOutHomeFragment.class, "/butout/butouthomefragment", "butout", null, -1, -2147483648));
    atlas.put("/ST/HomeFragment", RouteMeta.build(RouteType.FRAGMENT, StSvcHomeFragment.class, "/st/homefragment", "st", null, -1, -2147483648));
    atlas.put("/Service/ServiceHomeFragment", RouteMeta.build(RouteType.FRAGMENT, ServiceHomeFragment.class, "/service/servicehomefragment", "service", null, -1, -2147483648));
    // Service is the only group with two fragment entries, home and sub-home, both in the group
    // named service.
    atlas.put("/Service/ServiceHomeSubFragment", RouteMeta.build(RouteType.FRAGMENT, ServiceHomeSubFragment.class, "/service/servicehomesubfragment", "service", null, -1, -2147483648));
    atlas.put("/carlife/CarLifeFragment", RouteMeta.build(RouteType.FRAGMENT, CarLifeFragment.class, "/carlife/carlifefragment", "carlife", null, -1, -2147483648));
  }
}
