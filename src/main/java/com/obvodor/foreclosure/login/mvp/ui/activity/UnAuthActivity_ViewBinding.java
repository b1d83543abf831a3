/*
 * Connects UnAuthActivity.tvApply to the view with id tvApply. unbind later clears both that field
 * and this binder's reference to the activity.
 */
package com.obvodor.foreclosure.login.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;

public class UnAuthActivity_ViewBinding implements Unbinder {
  private UnAuthActivity target;

  public UnAuthActivity_ViewBinding(UnAuthActivity target) {
    // Without an explicit source, the window's decor view is the root searched for the view.
    this(target, target.getWindow().getDecorView());
  }

  public UnAuthActivity_ViewBinding(UnAuthActivity target, View source) {
    this.target = target;

    // Binding fails at once if no view with this id exists or it is not a TextView.
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
  }

  @Override
  public void unbind() {
    UnAuthActivity target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApply = null;
  }
}
