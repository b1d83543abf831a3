/*
 * The one-argument constructor searches the activity's whole window, and the two-argument one
 * searches any root view it is given.
 */
package com.obvodor.foreclosure.areaquotation.mvp.ui.activity;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;

/**
 * Binds recyclerView on an AreaQuotationActivity and clears it on unbind.
 */
public class AreaQuotationActivity_ViewBinding implements Unbinder {
  private AreaQuotationActivity target;

  public AreaQuotationActivity_ViewBinding(AreaQuotationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AreaQuotationActivity_ViewBinding(AreaQuotationActivity target, View source) {
    this.target = target;

    // Throws if R.id.recyclerView is missing or is not a RecyclerView, naming the field in the
    // message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AreaQuotationActivity target = this.target;
    // Clearing target first makes a second unbind() throw rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
