/*
 * Registers the single "webview" group route, mapping its path to one web view activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity;

import java.util.Map;

public class ARouter$$Group$$webview implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter types are passed as null here rather than a filled map.
    atlas.put("/webview/uswebview", RouteMeta.build(RouteType.ACTIVITY, TBSWebViewActivity.class, "/webview/uswebview", "webview", null, -1, Integer.MIN_VALUE));
  }
}
