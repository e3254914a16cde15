/*
 * Registers two activity routes in the group "sales", one for a list screen and one for a page
 * screen, by putting their RouteMeta objects into the given map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import quarito.jiayin.com.quarito.view.salesdetail.SalesDetailActivity;
import quarito.jiayin.com.quarito.view.salesdetail.SalesDetailPageActivity;

import java.util.Map;

public class ARouter$$Group$$sales implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The keys and stored paths match exactly, so either string identifies the same entry.
    atlas.put("/sales/salesdetaillist", RouteMeta.build(RouteType.ACTIVITY, SalesDetailActivity.class, "/sales/salesdetaillist", "sales", null, -1, -2147483648));
    atlas.put("/sales/salesdetailpage", RouteMeta.build(RouteType.ACTIVITY, SalesDetailPageActivity.class, "/sales/salesdetailpage", "sales", null, -1, -2147483648));
  }
}
