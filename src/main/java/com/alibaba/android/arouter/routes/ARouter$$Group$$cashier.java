/*
 * Registers the three cashier screens under the group "cashier", adding one activity RouteMeta per
 * path to the supplied map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import quarito.jiayin.com.quarito.view.cashiers.AddCashierActivity;
import quarito.jiayin.com.quarito.view.cashiers.AddCashierSuccessActivity;
import quarito.jiayin.com.quarito.view.cashiers.CashiersListActivity;

import java.util.Map;

public class ARouter$$Group$$cashier implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Here the map key and the path stored in the RouteMeta are the same lowercase string, unlike
    // groups whose keys keep capitals; null leaves the route without a parameter-type map.
    atlas.put("/cashier/addcashier", RouteMeta.build(RouteType.ACTIVITY, AddCashierActivity.class, "/cashier/addcashier", "cashier", null, -1, -2147483648));
    atlas.put("/cashier/addcashiersuccess", RouteMeta.build(RouteType.ACTIVITY, AddCashierSuccessActivity.class, "/cashier/addcashiersuccess", "cashier", null, -1, -2147483648));
    atlas.put("/cashier/cashierlist", RouteMeta.build(RouteType.ACTIVITY, CashiersListActivity.class, "/cashier/cashierlist", "cashier", null, -1, -2147483648));
  }
}
