/*
 * Assigns SelCompanyActivity's RecyclerView and refresh-layout fields from views found by id in
 * the given root. The lookup throws if either view is missing or has the wrong type. unbind clears
 * both fields and may be called only once.
 */
package com.fendevik.myzallsteel.view.activity.buyer.createorder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class SelCompanyActivity_ViewBinding implements Unbinder {
  public SelCompanyActivity target;

  @UiThread
  public SelCompanyActivity_ViewBinding(SelCompanyActivity target, View source) {
    this.target = target;

    // Runs before the activity's initListener uses these fields; that method would fail on a null
    // view.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SelCompanyActivity target = this.target;
    // A repeated unbind is rejected, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
