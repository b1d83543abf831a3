/*
 * Resolves each field by id below a root view. When only the activity is given, the root is the
 * window's decor view, so the layout must be inflated before binding.
 */
package com.obvodor.foreclosure.information.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;

/**
 * Binds tvTitle, tvTime and tvContent on an InformationDetailActivity and clears them on unbind.
 */
public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent under source or the view is not a TextView, so a
    // layout change can make the activity fail at bind time.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    // Unbinding twice throws, because the first call drops target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
