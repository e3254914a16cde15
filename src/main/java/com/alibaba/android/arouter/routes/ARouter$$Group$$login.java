/*
 * Fills the given map with the five login-related routes, all activities in the group "login". The
 * keys keep the class-style capitals, while the stored paths are lowercase. Each put is
 * independent, so the order of the lines does not affect the result.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import quarito.jiayin.com.quarito.view.login.ChangePasswordResultActivity;
import quarito.jiayin.com.quarito.view.login.ForgetPasswordActivity;
import quarito.jiayin.com.quarito.view.login.LoginActivity;
import quarito.jiayin.com.quarito.view.login.RegisterActivity;
import quarito.jiayin.com.quarito.view.login.RegisterResultActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any entry already stored under the same key, so a repeated path would keep
    // only the last activity put for it.
    atlas.put("/login/ChangePasswordResultActivity", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordResultActivity.class, "/login/changepasswordresultactivity", "login", null, -1, -2147483648));
    atlas.put("/login/ForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/login/forgetpasswordactivity", "login", null, -1, -2147483648));
    atlas.put("/login/LoginActivity", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/loginactivity", "login", null, -1, -2147483648));
    atlas.put("/login/RegisterActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/login/registeractivity", "login", null, -1, -2147483648));
    // The group string must match the name that ARouter$$Root$$app maps to this class, or the
    // route is filed under a group the root does not list.
    atlas.put("/login/RegisterResultActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterResultActivity.class, "/login/registerresultactivity", "login", null, -1, -2147483648));
  }
}
