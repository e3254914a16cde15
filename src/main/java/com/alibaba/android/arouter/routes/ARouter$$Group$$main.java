/*
 * Adds five activity routes to the supplied map under the group "main". The group comes only from
 * the string argument, so classes from the notification and receiptcode packages are also filed
 * under "main". Keys mix capitalized and lowercase styles exactly as written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import quarito.jiayin.com.quarito.view.main.ChooseCurrentShopActivity;
import quarito.jiayin.com.quarito.view.main.MainActivity;
import quarito.jiayin.com.quarito.view.notification.NotificationActivity;
import quarito.jiayin.com.quarito.view.notification.NotificationPublishSuccessActivity;
import quarito.jiayin.com.quarito.view.receiptcode.ReceiptCodeActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/ChooseCurrentShopActivity", RouteMeta.build(RouteType.ACTIVITY, ChooseCurrentShopActivity.class, "/main/choosecurrentshopactivity", "main", null, -1, -2147483648));
    atlas.put("/main/MainActivity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/mainactivity", "main", null, -1, -2147483648));
    // "/main/notification" and the longer "/main/notification/publish/success" are separate keys.
    // The map treats them as unrelated strings, with no parent–child link, so each needs its own
    // entry.
    atlas.put("/main/notification", RouteMeta.build(RouteType.ACTIVITY, NotificationActivity.class, "/main/notification", "main", null, -1, -2147483648));
    atlas.put("/main/notification/publish/success", RouteMeta.build(RouteType.ACTIVITY, NotificationPublishSuccessActivity.class, "/main/notification/publish/success", "main", null, -1, -2147483648));
    atlas.put("/main/receiptcode", RouteMeta.build(RouteType.ACTIVITY, ReceiptCodeActivity.class, "/main/receiptcode", "main", null, -1, -2147483648));
  }
}
