/*
 * Assigns the list activity's RecyclerView and SmartRefreshLayout fields from views looked up by
 * id in the root, and nulls them in unbind. A missing id or a view of another type makes the
 * lookup fail. Calling unbind a second time throws IllegalStateException because target is already
 * null.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class ScanHistoryActivity_ViewBinding implements Unbinder {
  public ScanHistoryActivity target;

  @UiThread
  public ScanHistoryActivity_ViewBinding(ScanHistoryActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
