/*
 * Fills FilterAreaActivity's five view fields from the layout by id and type. No click handlers
 * are bound here. unbind nulls those fields and throws if the bindings were already cleared.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.sidebar.WaveSideBarView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterAreaActivity_ViewBinding implements Unbinder {

  public FilterAreaActivity target;

  @UiThread
  public FilterAreaActivity_ViewBinding(FilterAreaActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // the message.
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tfNear = Utils.findRequiredViewAsType(source, R.id.tf_near, "field 'tfNear'", TagFlowLayout.class);
    target.tfHot = Utils.findRequiredViewAsType(source, R.id.tf_hot, "field 'tfHot'", TagFlowLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.sideView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'sideView'", WaveSideBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.tfNear = null;
    target.tfHot = null;
    target.rvContent = null;
    target.sideView = null;
  }
}
