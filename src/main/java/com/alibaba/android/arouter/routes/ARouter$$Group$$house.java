/*
 * Fills the atlas with the single "house" group route, pointing its path at one activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.follow.mvp.ui.activity.HouseDetailActivity;

import java.util.Map;

public class ARouter$$Group$$house implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null parameter types mean no typed parameters are declared for this route.
    atlas.put("/house/detail", RouteMeta.build(RouteType.ACTIVITY, HouseDetailActivity.class, "/house/detail", "house", null, -1, Integer.MIN_VALUE));
  }
}
