/*
 * Binds the list and refresh layout of DetailInvoiceApplyRecordActivity by id into its fields.
 * findRequiredViewAsType fails with the quoted field description if a view is missing or has
 * another type. unbind clears both fields and throws if called a second time, because it sets
 * target to null first.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class DetailInvoiceApplyRecordActivity_ViewBinding implements Unbinder {
  private DetailInvoiceApplyRecordActivity target;

  @UiThread
  public DetailInvoiceApplyRecordActivity_ViewBinding(DetailInvoiceApplyRecordActivity target,
      View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailInvoiceApplyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
