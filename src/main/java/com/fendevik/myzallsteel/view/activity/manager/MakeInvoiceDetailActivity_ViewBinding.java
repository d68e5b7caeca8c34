/*
 * Attaches the invoice detail screen's fields to its layout. The constructor finds each required
 * view by id, casts it and stores it on the target activity, and unbind clears them all. No click
 * handlers are wired, so unbind only nulls fields, and each binding may be unbound only once.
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

public class MakeInvoiceDetailActivity_ViewBinding implements Unbinder {
  public MakeInvoiceDetailActivity target;

  @UiThread
  public MakeInvoiceDetailActivity_ViewBinding(MakeInvoiceDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name if a view is missing or has another
    // type.
    target.tvBuyerName = Utils.findRequiredViewAsType(source, R.id.tv_buyer_name, "field 'tvBuyerName'", TextView.class);
    target.tvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_invoice_code, "field 'tvInvoiceCode'", TextView.class);
    target.tvInvoiceNum = Utils.findRequiredViewAsType(source, R.id.tv_invoice_num, "field 'tvInvoiceNum'", TextView.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MakeInvoiceDetailActivity target = this.target;
    // The first unbind nulls target, so any later call throws instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBuyerName = null;
    target.tvInvoiceCode = null;
    target.tvInvoiceNum = null;
    target.tvInvoiceType = null;
    target.tvOrderCode = null;
    target.tvDate = null;
    target.tvTotalMoney = null;
    target.llGoods = null;
    target.tvStatus = null;
  }
}
