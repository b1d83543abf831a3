/*
 * Adds the single "message" group route, mapping its detail path to an activity kept in the index
 * package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.index.mvp.ui.activity.MessageDetailActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter types are declared, so null is passed.
    atlas.put("/message/detail", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/message/detail", "message", null, -1, Integer.MIN_VALUE));
  }
}
