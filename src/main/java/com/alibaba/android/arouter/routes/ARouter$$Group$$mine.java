/*
 * Registers the two activity routes of the "mine" group into the given atlas, each keyed by the
 * path it also stores.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.mine.mvp.ui.activity.AboutUsActivity;
import com.obvodor.foreclosure.mine.mvp.ui.activity.FeedbackActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes share group "mine", pass null parameter types, and reuse the same priority and
    // extra values as every other route.
    atlas.put("/mine/aboutus", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/mine/aboutus", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/feedback", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/mine/feedback", "mine", null, -1, Integer.MIN_VALUE));
  }
}
