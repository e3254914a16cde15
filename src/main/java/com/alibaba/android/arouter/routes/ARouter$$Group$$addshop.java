/*
 * Registers the three screens of the "addshop" group by putting one RouteMeta per route path into
 * the map passed to loadInto, each pointing to an activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import quarito.jiayin.com.quarito.view.addshop.AddShopActivity;
import quarito.jiayin.com.quarito.view.addshop.ShopCheckSuccessResultAc;
import quarito.jiayin.com.quarito.view.addshop.TakePhotoActivity;

import java.util.Map;

public class ARouter$$Group$$addshop implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the path's capital letters, while the path stored in the RouteMeta is all
    // lowercase; the last two arguments fill RouteMeta.build's priority and extra slots.
    atlas.put("/addshop/AddShopActivity", RouteMeta.build(RouteType.ACTIVITY, AddShopActivity.class, "/addshop/addshopactivity", "addshop", null, -1, -2147483648));
    atlas.put("/addshop/ShopCheckSuccessResultAc", RouteMeta.build(RouteType.ACTIVITY, ShopCheckSuccessResultAc.class, "/addshop/shopchecksuccessresultac", "addshop", null, -1, -2147483648));
    atlas.put("/addshop/TakePhotoActivity", RouteMeta.build(RouteType.ACTIVITY, TakePhotoActivity.class, "/addshop/takephotoactivity", "addshop", null, -1, -2147483648));
  }
}
