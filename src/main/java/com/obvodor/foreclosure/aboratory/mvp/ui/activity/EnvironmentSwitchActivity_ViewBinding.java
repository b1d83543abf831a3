/*
 * Binds the seven TextView fields of EnvironmentSwitchActivity to views by id, and unbind() clears
 * them again. Binding happens in the constructor, and unbind() can succeed only once per binding
 * object.
 */
package com.obvodor.foreclosure.aboratory.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;

public class EnvironmentSwitchActivity_ViewBinding implements Unbinder {
  private EnvironmentSwitchActivity target;

  public EnvironmentSwitchActivity_ViewBinding(EnvironmentSwitchActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public EnvironmentSwitchActivity_ViewBinding(EnvironmentSwitchActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and names
    // the field in the message. All seven lookups must succeed before initData can set listeners
    // on them.
    target.tvProURL = Utils.findRequiredViewAsType(source, R.id.tvProURL, "field 'tvProURL'", TextView.class);
    target.tvPreURL = Utils.findRequiredViewAsType(source, R.id.tvPreURL, "field 'tvPreURL'", TextView.class);
    target.tvTestURL = Utils.findRequiredViewAsType(source, R.id.tvTestURL, "field 'tvTestURL'", TextView.class);
    target.tvDevURL = Utils.findRequiredViewAsType(source, R.id.tvDevURL, "field 'tvDevURL'", TextView.class);
    target.tvCurrent = Utils.findRequiredViewAsType(source, R.id.tvCurrent, "field 'tvCurrent'", TextView.class);
    target.tvVersionTime = Utils.findRequiredViewAsType(source, R.id.tvVersionTime, "field 'tvVersionTime'", TextView.class);
    target.tvH5Current = Utils.findRequiredViewAsType(source, R.id.tvH5Current, "field 'tvH5Current'", TextView.class);
  }

  @Override
  public void unbind() {
    EnvironmentSwitchActivity target = this.target;
    // target is nulled just below, so a second unbind() reaches this check and throws instead of
    // silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProURL = null;
    target.tvPreURL = null;
    target.tvTestURL = null;
    target.tvDevURL = null;
    target.tvCurrent = null;
    target.tvVersionTime = null;
    target.tvH5Current = null;
  }
}
