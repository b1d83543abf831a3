/*
 * Links the activity's tbNewly and vpNewly fields to the views with matching ids, and sets them
 * back to null on unbind. The one-argument constructor searches the window's decor view.
 * findRequiredViewAsType fails when an id is missing or the view has a different type.
 */
package com.obvodor.foreclosure.newlyadd.mvp.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.app.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class NewlyHouseActivity_ViewBinding implements Unbinder {
  private NewlyHouseActivity target;

  public NewlyHouseActivity_ViewBinding(NewlyHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewlyHouseActivity_ViewBinding(NewlyHouseActivity target, View source) {
    this.target = target;

    target.tbNewly = Utils.findRequiredViewAsType(source, R.id.tbNewly, "field 'tbNewly'", TabLayout.class);
    target.vpNewly = Utils.findRequiredViewAsType(source, R.id.vpNewly, "field 'vpNewly'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    NewlyHouseActivity target = this.target;
    // unbind can run only once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbNewly = null;
    target.vpNewly = null;
  }
}
