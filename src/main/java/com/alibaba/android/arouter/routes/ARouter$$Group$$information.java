/*
 * Adds the two routes of the "information" group, each pointing at its own activity, to the atlas
 * under their own paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.information.mvp.ui.activity.AllInformationActivity;
import com.obvodor.foreclosure.information.mvp.ui.activity.InformationDetailActivity;

import java.util.Map;

public class ARouter$$Group$$information implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both entries pass null parameter types and the same trailing -1 and Integer.MIN_VALUE
    // values, which RouteMeta keeps as the route's priority and extra.
    atlas.put("/information/all", RouteMeta.build(RouteType.ACTIVITY, AllInformationActivity.class, "/information/all", "information", null, -1, Integer.MIN_VALUE));
    atlas.put("/information/detail", RouteMeta.build(RouteType.ACTIVITY, InformationDetailActivity.class, "/information/detail", "information", null, -1, Integer.MIN_VALUE));
  }
}
