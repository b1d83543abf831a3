/*
 * Registers three activity routes into the atlas, keyed by paths beginning "/loginRegister", the
 * same group name the root registry uses for this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.obvodor.foreclosure.login.mvp.ui.activity.ChangeBindActivity;
import com.obvodor.foreclosure.login.mvp.ui.activity.LoginActivity;
import com.obvodor.foreclosure.login.mvp.ui.activity.UnAuthActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$loginRegister implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Only this route declares a parameter, phone, given with its numeric type code in a one-entry
    // map.
    atlas.put("/loginRegister/changeBind", RouteMeta.build(RouteType.ACTIVITY, ChangeBindActivity.class, "/loginregister/changebind", "loginregister", new HashMap<String, Integer>(){{put("phone", 8); }}, -1, Integer.MIN_VALUE));
    // This route and the next pass null, declaring no parameter types.
    atlas.put("/loginRegister/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/loginregister/login", "loginregister", null, -1, Integer.MIN_VALUE));
    atlas.put("/loginRegister/unauth", RouteMeta.build(RouteType.ACTIVITY, UnAuthActivity.class, "/loginregister/unauth", "loginregister", null, -1, Integer.MIN_VALUE));
  }
}
