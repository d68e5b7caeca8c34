/*
 * Binds DetailProcessOrderFragment's list and refresh-layout fields to the views with matching ids
 * in the inflated root, and nulls them again on unbind. The constructor runs on the UI thread once
 * the layout exists, and unbind can succeed only once per instance.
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

public class DetailProcessOrderFragment_ViewBinding implements Unbinder {
  public DetailProcessOrderFragment target;

  @UiThread
  public DetailProcessOrderFragment_ViewBinding(DetailProcessOrderFragment target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailProcessOrderFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail fast instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
