/*
 * Registers four activity routes of the "index" group into the caller's atlas, each keyed by the
 * same path string it stores, with group "index" and no declared parameter types.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.index.mvp.ui.activity.MainActivity;
import com.obvodor.foreclosure.index.mvp.ui.activity.ScanActivity;
import com.obvodor.foreclosure.index.mvp.ui.activity.SearchHouseActivity;
import com.obvodor.foreclosure.index.mvp.ui.activity.SelectCityActivity;

import java.util.Map;

public class ARouter$$Group$$index implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put replaces any earlier entry under the same key; the four paths differ, so four
    // entries result.
    atlas.put("/index/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/index/main", "index", null, -1, Integer.MIN_VALUE));
    atlas.put("/index/scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/index/scan", "index", null, -1, Integer.MIN_VALUE));
    atlas.put("/index/search", RouteMeta.build(RouteType.ACTIVITY, SearchHouseActivity.class, "/index/search", "index", null, -1, Integer.MIN_VALUE));
    // Adding a route here takes another put whose key, path and group follow the same pattern.
    atlas.put("/index/selectcity", RouteMeta.build(RouteType.ACTIVITY, SelectCityActivity.class, "/index/selectcity", "index", null, -1, Integer.MIN_VALUE));
  }
}
