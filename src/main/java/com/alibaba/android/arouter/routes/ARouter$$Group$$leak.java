/*
 * Registers the lone route of the "leak" group, mapping its path to one activity with no declared
 * parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.leak.mvp.ui.activity.LeakZoneActivity;

import java.util.Map;

public class ARouter$$Group$$leak implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the stored path are the same string.
    atlas.put("/leak/leakzone", RouteMeta.build(RouteType.ACTIVITY, LeakZoneActivity.class, "/leak/leakzone", "leak", null, -1, Integer.MIN_VALUE));
  }
}
