/*
 * Registers the single route of the "app" group, mapping one path to an activity that declares one
 * typed parameter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.app.widget.EnlargePicActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The inline map declares the parameter name listPic with its numeric type code, and the key
    // matches the stored path exactly.
    atlas.put("/app/enlargepic", RouteMeta.build(RouteType.ACTIVITY, EnlargePicActivity.class, "/app/enlargepic", "app", new HashMap<String, Integer>(){{put("listPic", 9); }}, -1, Integer.MIN_VALUE));
  }
}
