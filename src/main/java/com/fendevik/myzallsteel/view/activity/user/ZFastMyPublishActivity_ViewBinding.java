/*
 * Connects ZFastMyPublishActivity to its layout by looking up the list view and the refresh
 * layout. unbind clears both fields again.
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

public class ZFastMyPublishActivity_ViewBinding implements Unbinder {
  public ZFastMyPublishActivity target;

  @UiThread
  public ZFastMyPublishActivity_ViewBinding(ZFastMyPublishActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFastMyPublishActivity target = this.target;
    // unbind works only once. The nulled target marks the binding as cleared, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
