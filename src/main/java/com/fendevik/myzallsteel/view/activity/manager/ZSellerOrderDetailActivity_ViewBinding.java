/*
 * Binds the content and header containers and the two status/company TextViews into
 * ZSellerOrderDetailActivity, and nulls them on unbind. ButterKnife's findRequiredViewAsType
 * throws if any of the four ids is absent from the layout or has a different view type. bindDetail
 * writes into these fields, so they must be bound before any data arrives.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ZSellerOrderDetailActivity_ViewBinding implements Unbinder {
  public ZSellerOrderDetailActivity target;

  @UiThread
  public ZSellerOrderDetailActivity_ViewBinding(ZSellerOrderDetailActivity target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZSellerOrderDetailActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here rather than clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvOrderStatus = null;
    target.tvCompanyName = null;
    target.llHead = null;
  }
}
