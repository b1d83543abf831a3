/*
 * Registers the one route of the "threenew" group into the atlas.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.newlyadd.mvp.ui.activity.NewlyHouseActivity;

import java.util.Map;

public class ARouter$$Group$$threenew implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Key, stored path and group all match; null means the activity declares no typed parameters.
    atlas.put("/threenew/neewly", RouteMeta.build(RouteType.ACTIVITY, NewlyHouseActivity.class, "/threenew/neewly", "threenew", null, -1, Integer.MIN_VALUE));
  }
}
