/*
 * Binds the RecyclerView and SmartRefreshLayout of ZInformationCategoryFragment's layout to its
 * fields and clears them in unbind. There are no click listeners, so unbinding only nulls the two
 * fields, and a second unbind throws because target is already null.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class ZInformationCategoryFragment_ViewBinding implements Unbinder {
  public ZInformationCategoryFragment target;

  @UiThread
  public ZInformationCategoryFragment_ViewBinding(ZInformationCategoryFragment target,
      View source) {
    this.target = target;

    // Binding throws an exception naming the field if either id is missing from the layout.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZInformationCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
