/*
 * Connects MyNewsCollectActivity to its layout. The constructor finds the list and the refresh
 * layout by id in source and assigns them to the activity's fields, and unbind sets those fields
 * back to null.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class MyNewsCollectActivity_ViewBinding implements Unbinder {
  public MyNewsCollectActivity target;

  @UiThread
  public MyNewsCollectActivity_ViewBinding(MyNewsCollectActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNewsCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a repeated unbind fail at the null check above rather than
    // clearing again.
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
