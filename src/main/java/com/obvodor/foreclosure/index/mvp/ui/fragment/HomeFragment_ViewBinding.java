/*
 * Looks up twenty-two views in the inflated home layout and stores each in a HomeFragment field;
 * unbind later nulls all of them and detaches the target.
 */
package com.obvodor.foreclosure.index.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.widget.NoScrollViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * @Description: 首页
 */

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Every lookup is required, so the layout must contain all of these ids with matching types,
   * otherwise construction fails partway through.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    // The app bar and collapsing toolbar are bound by their concrete Material types so the
    // fragment can use their specific methods.
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsingToolbarLayout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.llNewly = Utils.findRequiredViewAsType(source, R.id.llNewly, "field 'llNewly'", LinearLayout.class);
    target.llLeak = Utils.findRequiredViewAsType(source, R.id.llLeak, "field 'llLeak'", LinearLayout.class);
    target.llArea = Utils.findRequiredViewAsType(source, R.id.llArea, "field 'llArea'", LinearLayout.class);
    target.llJoinUs = Utils.findRequiredViewAsType(source, R.id.llJoinUs, "field 'llJoinUs'", LinearLayout.class);
    target.llInformation = Utils.findRequiredViewAsType(source, R.id.llInformation, "field 'llInformation'", LinearLayout.class);
    // The banner is bound as a Banner widget, while ivBanner is a separate ImageView from the same
    // layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    // tbChoose and vpChoose form a second tab and pager pair, bound in the same way as the follow
    // screen's pair.
    target.tbChoose = Utils.findRequiredViewAsType(source, R.id.tbChoose, "field 'tbChoose'", TabLayout.class);
    target.vpChoose = Utils.findRequiredViewAsType(source, R.id.vpChoose, "field 'vpChoose'", NoScrollViewPager.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'llChoose'", LinearLayout.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'tvArea'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    // line is bound as a plain View, so this lookup checks only that the id exists, not its type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.ivPhone, "field 'ivPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to the view tree once its views are
    // gone.
    target.tvCityName = null;
    target.llTop = null;
    target.tvSearch = null;
    target.mAppBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.llNewly = null;
    target.llLeak = null;
    target.llArea = null;
    target.llJoinUs = null;
    target.llInformation = null;
    target.banner = null;
    target.ivBanner = null;
    target.tbChoose = null;
    target.vpChoose = null;
    target.llChoose = null;
    target.tvArea = null;
    target.tvPrice = null;
    target.tvState = null;
    target.tvSort = null;
    target.tvMore = null;
    target.line = null;
    target.ivPhone = null;
  }
}
