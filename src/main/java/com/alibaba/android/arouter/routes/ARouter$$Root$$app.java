/*
 * Maps each group name to the class whose loadInto registers that group's routes, covering all
 * eight groups. A route is reachable by group only if its RouteMeta group string matches one of
 * these keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string used inside the matching group class.
    routes.put("addshop", ARouter$$Group$$addshop.class);
    routes.put("cashier", ARouter$$Group$$cashier.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("sales", ARouter$$Group$$sales.class);
    routes.put("salesanalysis", ARouter$$Group$$salesanalysis.class);
    routes.put("settings", ARouter$$Group$$settings.class);
    routes.put("widget", ARouter$$Group$$widget.class);
  }
}
