/*
 * Ties the activity's view fields to views found in a layout tree, then clears them again. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * looks up each id and assigns it to the matching field. findRequiredViewAsType fails if a view is
 * missing or has another type. unbind sets each field to null once, which is the state that the
 * activity's null checks, such as the one in hideLoading, detect.
 */
package com.obvodor.foreclosure.index.mvp.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obvodor.foreclosure.R;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    // Uses the whole window as the search root, so every id must be present in the content view
    // set from initView.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tvCityName, "field 'tvCityName'", TextView.class);
    target.etSearchCommunity = Utils.findRequiredViewAsType(source, R.id.etSearchCommunity, "field 'etSearchCommunity'", EditText.class);
    target.ivCloseSearch = Utils.findRequiredViewAsType(source, R.id.ivCloseSearch, "field 'ivCloseSearch'", ImageView.class);
    target.llLocationCity = Utils.findRequiredViewAsType(source, R.id.llLocationCity, "field 'llLocationCity'", LinearLayout.class);
    target.tvLocationCity = Utils.findRequiredViewAsType(source, R.id.tvLocationCity, "field 'tvLocationCity'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.waveSideBar = Utils.findRequiredViewAsType(source, R.id.waveSideBar, "field 'waveSideBar'", WaveSideBar.class);
    target.llLocationTip = Utils.findRequiredViewAsType(source, R.id.llLocationTip, "field 'llLocationTip'", CardView.class);
    target.tvToSetting = Utils.findRequiredViewAsType(source, R.id.tvToSetting, "field 'tvToSetting'", TextView.class);
    target.ivCloseTip = Utils.findRequiredViewAsType(source, R.id.ivCloseTip, "field 'ivCloseTip'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectCityActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first lets the activity be released even though this binding object
    // outlives it.
    this.target = null;

    target.tvCityName = null;
    target.etSearchCommunity = null;
    target.ivCloseSearch = null;
    target.llLocationCity = null;
    target.tvLocationCity = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.waveSideBar = null;
    target.llLocationTip = null;
    target.tvToSetting = null;
    target.ivCloseTip = null;
  }
}
