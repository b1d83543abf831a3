/*
 * Connects FollowFragment's two view fields to views found in the inflated layout, and clears them
 * again on unbind.
 */
package com.obvodor.foreclosure.index.mvp.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * @Description: 关注
 */

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    // A missing view or a view of another type makes this lookup fail with an error that names the
    // field.
    target.tbFollow = Utils.findRequiredViewAsType(source, R.id.tbFollow, "field 'tbFollow'", TabLayout.class);
    target.vpFollow = Utils.findRequiredViewAsType(source, R.id.vpFollow, "field 'vpFollow'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbFollow = null;
    target.vpFollow = null;
  }
}
