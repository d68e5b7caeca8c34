/*
 * Binds LookHisTopicActivity's RecyclerView and refresh layout to the inflated layout and adds no
 * listeners. unbind sets both fields back to null once; a second call throws because target is
 * already cleared.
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

public class LookHisTopicActivity_ViewBinding implements Unbinder {
  public LookHisTopicActivity target;

  @UiThread
  public LookHisTopicActivity_ViewBinding(LookHisTopicActivity target, View source) {
    this.target = target;

    // Fails if either id is missing or has another view type.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookHisTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
