/*
 * Either constructor finds the two views below a root view. The one-argument form uses the
 * window's decor view, so the content view must already be set when binding.
 */
package com.obvodor.foreclosure.information.mvp.ui.activity;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;

/**
 * Binds tbInformation and vpInformation on an AllInformationActivity and clears them on unbind.
 */
public class AllInformationActivity_ViewBinding implements Unbinder {
  private AllInformationActivity target;

  public AllInformationActivity_ViewBinding(AllInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllInformationActivity_ViewBinding(AllInformationActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has a different
    // type.
    target.tbInformation = Utils.findRequiredViewAsType(source, R.id.tbInformation, "field 'tbInformation'", TabLayout.class);
    target.vpInformation = Utils.findRequiredViewAsType(source, R.id.vpInformation, "field 'vpInformation'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllInformationActivity target = this.target;
    // A second unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbInformation = null;
    target.vpInformation = null;
  }
}
