/*
 * Looks up ChangeBindActivity's three views by resource id and assigns them to its fields, then
 * sets them back to null on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. findRequiredViewAsType throws when an id is absent or
 * the view has another class.
 */
package com.obvodor.foreclosure.login.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;

public class ChangeBindActivity_ViewBinding implements Unbinder {
  private ChangeBindActivity target;

  public ChangeBindActivity_ViewBinding(ChangeBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeBindActivity_ViewBinding(ChangeBindActivity target, View source) {
    this.target = target;

    target.tvEquipment = Utils.findRequiredViewAsType(source, R.id.tvEquipment, "field 'tvEquipment'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tvApply, "field 'tvApply'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangeBindActivity target = this.target;
    // The target reference is cleared before the fields are, so unbind works only once and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEquipment = null;
    target.etContent = null;
    target.tvApply = null;
  }
}
