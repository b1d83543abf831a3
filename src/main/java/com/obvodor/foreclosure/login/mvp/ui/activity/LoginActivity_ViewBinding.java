/*
 * Binds LoginActivity's seven view fields by resource id, checking each view's class, and sets
 * them back to null on unbind. The one-argument constructor looks in the window's decor view, so
 * the layout must already be set. A missing id or a view of the wrong class makes
 * findRequiredViewAsType throw.
 */
package com.obvodor.foreclosure.login.mvp.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tvSend, "field 'tvSend'", TextView.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    target.tvGranted = Utils.findRequiredViewAsType(source, R.id.tvGranted, "field 'tvGranted'", TextView.class);
    target.tvLoginAgreement = Utils.findRequiredViewAsType(source, R.id.tvLoginAgreement, "field 'tvLoginAgreement'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cbAgree, "field 'cbAgree'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // The target is cleared before the fields, so each binding can be unbound once. A second
    // unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvSend = null;
    target.tvLogin = null;
    target.tvGranted = null;
    target.tvLoginAgreement = null;
    target.cbAgree = null;
  }
}
