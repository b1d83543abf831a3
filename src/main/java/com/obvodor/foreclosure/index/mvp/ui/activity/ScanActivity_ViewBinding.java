/*
 * Looks up the scanner view and the flashlight icon and label by id in a root view and assigns
 * them to ScanActivity's fields, then sends clicks on the flashlight container to
 * ScanActivity.onClick through a debouncing listener. The one-argument constructor uses the
 * activity's window decor view as that root. unbind reverses this by nulling the fields and
 * detaching the listener, and a second call throws because the target reference is cleared on the
 * first.
 */
package com.obvodor.foreclosure.index.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.obvodor.foreclosure.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View flashLightView;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, so the layout must
    // contain all of these views.
    target.mZBarView = Utils.findRequiredViewAsType(source, R.id.zBarView, "field 'mZBarView'", ZBarView.class);
    target.ivFlashLight = Utils.findRequiredViewAsType(source, R.id.ivFlashLight, "field 'ivFlashLight'", ImageView.class);
    target.tvFlash = Utils.findRequiredViewAsType(source, R.id.tvFlash, "field 'tvFlash'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.llFlashLight, "method 'onClick'");
    flashLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZBarView = null;
    target.ivFlashLight = null;
    target.tvFlash = null;

    flashLightView.setOnClickListener(null);
    flashLightView = null;
  }
}
