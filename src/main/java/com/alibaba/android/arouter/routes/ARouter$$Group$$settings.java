/*
 * Registers the six settings-related activities in the group "settings" by putting one RouteMeta
 * per path into the map passed in. Each key keeps the class-style capitals of its path, and the
 * path stored in the RouteMeta is the same text lowercased. Every entry uses the same null
 * parameter map and the same last two numbers.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import quarito.jiayin.com.quarito.view.settings.ChangePasswordActivity;
import quarito.jiayin.com.quarito.view.settings.FunctionInfoActivity;
import quarito.jiayin.com.quarito.view.settings.SettingsActivity;
import quarito.jiayin.com.quarito.view.settings.ShopCheckResultAc;
import quarito.jiayin.com.quarito.view.settings.ShopDetailActivity;
import quarito.jiayin.com.quarito.view.settings.ShopListActivity;

import java.util.Map;

public class ARouter$$Group$$settings implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // This key differs from "/login/ChangePasswordResultActivity" in both group and name, so the
    // two routes do not collide in the map.
    atlas.put("/settings/ChangePasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/settings/changepasswordactivity", "settings", null, -1, -2147483648));
    atlas.put("/settings/FunctionInfoActivity", RouteMeta.build(RouteType.ACTIVITY, FunctionInfoActivity.class, "/settings/functioninfoactivity", "settings", null, -1, -2147483648));
    atlas.put("/settings/SettingsActivity", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/settings/settingsactivity", "settings", null, -1, -2147483648));
    // This route and "/addshop/ShopCheckSuccessResultAc" point to different classes in different
    // groups, so each key resolves on its own.
    atlas.put("/settings/ShopCheckResultAc", RouteMeta.build(RouteType.ACTIVITY, ShopCheckResultAc.class, "/settings/shopcheckresultac", "settings", null, -1, -2147483648));
    atlas.put("/settings/ShopDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShopDetailActivity.class, "/settings/shopdetailactivity", "settings", null, -1, -2147483648));
    atlas.put("/settings/ShopListActivity", RouteMeta.build(RouteType.ACTIVITY, ShopListActivity.class, "/settings/shoplistactivity", "settings", null, -1, -2147483648));
  }
}
