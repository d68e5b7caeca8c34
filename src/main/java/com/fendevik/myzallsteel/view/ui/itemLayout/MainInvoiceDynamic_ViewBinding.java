/*
 * Binds the fields of a MainInvoiceDynamic to views found by id in its layout. Clicks on the more
 * link and on the invoice detail area go to its onViewClicked through debouncing listeners. A
 * lookup throws an IllegalStateException naming the field when a view is missing or has the wrong
 * type. The two clickable views are kept in fields so that unbind can remove their listeners after
 * nulling every view field on the target; a second unbind call throws.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MainInvoiceDynamic_ViewBinding implements Unbinder {
  public MainInvoiceDynamic target;

  /**
   * Kept only for unbind, which removes this view's click listener.
   */
  public View llMoreView;

  public View rlInvoiceDetailView;

  @UiThread
  public MainInvoiceDynamic_ViewBinding(MainInvoiceDynamic target, View source) {
    this.target = target;

    View view =
        Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // Forwards to the constructor's target parameter, so clicks keep reaching that object until
    // unbind removes this listener, whatever this.target holds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlOrderHead = Utils.findRequiredViewAsType(source, R.id.rl_order_head, "field 'rlOrderHead'", RelativeLayout.class);
    target.tvInvoiceCode = Utils.findRequiredViewAsType(source, R.id.tv_invoice_code, "field 'tvInvoiceCode'", TextView.class);
    // Bound as a plain View, so no cast is applied.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvInvoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_price, "field 'tvInvoicePrice'", TextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_invoice_detail, "field 'rlInvoiceDetail' and method 'onViewClicked'");
    target.rlInvoiceDetail = Utils.castView(view, R.id.rl_invoice_detail, "field 'rlInvoiceDetail'", RelativeLayout.class);
    rlInvoiceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGradual = Utils.findRequiredViewAsType(source, R.id.iv_gradual, "field 'ivGradual'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainInvoiceDynamic target = this.target;
    // The target is copied to a local and the field nulled before any other step, so a repeated
    // call fails here instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.rlOrderHead = null;
    target.tvInvoiceCode = null;
    target.vLine = null;
    target.tvInvoicePrice = null;
    target.rlOrder = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvEmptyTips = null;
    target.rlInvoiceDetail = null;
    target.ivGradual = null;

    llMoreView.setOnClickListener(null);
    llMoreView = null;
    rlInvoiceDetailView.setOnClickListener(null);
    rlInvoiceDetailView = null;
  }
}
