/*
 * Looks up the web view screen's nine views by id, stores them in the activity's fields, and
 * clears them all on unbind. The one-argument constructor searches the window's decor view, so the
 * activity's layout must already be set.
 */
package com.obvodor.foreclosure.webviewmanager.mvp.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjhrq1991.library.tbs.TbsBridgeWebView;
import com.obvodor.foreclosure.R;

public class TBSWebViewActivity_ViewBinding implements Unbinder {
  private TBSWebViewActivity target;

  public TBSWebViewActivity_ViewBinding(TBSWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TBSWebViewActivity_ViewBinding(TBSWebViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type, naming the field in the message;
    // any one failure stops the remaining bindings.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    target.tvClose = Utils.findRequiredViewAsType(source, R.id.tvClose, "field 'tvClose'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.ivRight2 = Utils.findRequiredViewAsType(source, R.id.ivRight2, "field 'ivRight2'", ImageView.class);
    target.ivRight3 = Utils.findRequiredViewAsType(source, R.id.ivRight3, "field 'ivRight3'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", TbsBridgeWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    TBSWebViewActivity target = this.target;
    // unbind works once; a second call finds target cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated call fail on the check above.
    this.target = null;

    target.ivLeft = null;
    target.tvClose = null;
    target.ivRight = null;
    target.ivRight2 = null;
    target.ivRight3 = null;
    target.webView = null;
    target.progressBar = null;
    target.toolbar = null;
    target.toolbar_title = null;
  }
}
