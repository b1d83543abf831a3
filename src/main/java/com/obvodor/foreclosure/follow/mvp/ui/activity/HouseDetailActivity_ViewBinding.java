/*
 * Binds the ivLink image view for HouseDetailActivity with ButterKnife, after the superclass has
 * bound the inherited web view screen views.
 */
package com.obvodor.foreclosure.follow.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;
import com.obvodor.foreclosure.webviewmanager.mvp.ui.activity.TBSWebViewActivity_ViewBinding;

public class HouseDetailActivity_ViewBinding extends TBSWebViewActivity_ViewBinding {
  private HouseDetailActivity target;

  public HouseDetailActivity_ViewBinding(HouseDetailActivity target) {
    // Without an explicit root view, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailActivity_ViewBinding(HouseDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id.
    target.ivLink = Utils.findRequiredViewAsType(source, R.id.ivLink, "field 'ivLink'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseDetailActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLink = null;

    // This class's own field is cleared before the superclass clears the inherited ones.
    super.unbind();
  }
}
