/*
 * Adds the two sales-analysis activities to the supplied map under the group "salesanalysis". The
 * keys keep their capitals, while the paths stored in the RouteMeta are lowercased.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import quarito.jiayin.com.quarito.view.salesanalysis.SalesAnalysisDaysActivity;
import quarito.jiayin.com.quarito.view.salesanalysis.SalesAnalysisMothsActivity;

import java.util.Map;

public class ARouter$$Group$$salesanalysis implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/salesanalysis/SalesAnalysisDaysActivity", RouteMeta.build(RouteType.ACTIVITY, SalesAnalysisDaysActivity.class, "/salesanalysis/salesanalysisdaysactivity", "salesanalysis", null, -1, -2147483648));
    // The key, the class name and the lowercased path all use the spelling "Moths" as written, so
    // a lookup must match that exact spelling.
    atlas.put("/salesanalysis/SalesAnalysisMothsActivity", RouteMeta.build(RouteType.ACTIVITY, SalesAnalysisMothsActivity.class, "/salesanalysis/salesanalysismothsactivity", "salesanalysis", null, -1, -2147483648));
  }
}
