/*
 * Adds the one route of the "area" group to the atlas passed in, keyed by its path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.areaquotation.mvp.ui.activity.AreaQuotationActivity;

import java.util.Map;

public class ARouter$$Group$$area implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map is given, so null is stored as the route's parameter types.
    atlas.put("/area/quotation", RouteMeta.build(RouteType.ACTIVITY, AreaQuotationActivity.class, "/area/quotation", "area", null, -1, Integer.MIN_VALUE));
  }
}
