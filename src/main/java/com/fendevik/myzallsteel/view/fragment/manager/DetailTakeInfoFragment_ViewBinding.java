/*
 * Looks up the RecyclerView and SmartRefreshLayout by id in the inflated root and assigns them to
 * DetailTakeInfoFragment's fields. Unbind nulls those fields so the fragment keeps no stale views.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class DetailTakeInfoFragment_ViewBinding implements Unbinder {
  public DetailTakeInfoFragment target;

  @UiThread
  public DetailTakeInfoFragment_ViewBinding(DetailTakeInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailTakeInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
