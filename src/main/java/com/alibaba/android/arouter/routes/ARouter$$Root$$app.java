/*
 * Fills the caller's map with each group name and the group class whose loadInto adds that group's
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Eleven groups are registered here; a new group class needs its own put, or this map holds no
    // entry for it.
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("area", ARouter$$Group$$area.class);
    routes.put("house", ARouter$$Group$$house.class);
    routes.put("index", ARouter$$Group$$index.class);
    routes.put("information", ARouter$$Group$$information.class);
    routes.put("leak", ARouter$$Group$$leak.class);
    routes.put("loginRegister", ARouter$$Group$$loginRegister.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("threenew", ARouter$$Group$$threenew.class);
    routes.put("webview", ARouter$$Group$$webview.class);
  }
}
