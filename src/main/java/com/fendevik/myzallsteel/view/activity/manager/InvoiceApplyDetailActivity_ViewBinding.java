/*
 * Connects the invoice application detail screen to its layout with ButterKnife. The constructor
 * looks up each required view by id, casts it into the matching field of the target activity and
 * wires the cancel text's clicks to onViewClicked. unbind undoes all of this and may run only once
 * per binding.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class InvoiceApplyDetailActivity_ViewBinding implements Unbinder {
  public InvoiceApplyDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  public View cancelApplyView;

  @UiThread
  public InvoiceApplyDetailActivity_ViewBinding(InvoiceApplyDetailActivity target, View source) {
    this.target = target;

    target.tvApplyDate = Utils.findRequiredViewAsType(source, R.id.tv_apply_date, "field 'tvApplyDate'", TextView.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.tvApplyPrice = Utils.findRequiredViewAsType(source, R.id.tv_apply_price, "field 'tvApplyPrice'", TextView.class);
    target.tvApplyWeight = Utils.findRequiredViewAsType(source, R.id.tv_apply_weight, "field 'tvApplyWeight'", TextView.class);
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    View view;
    // The view is looked up once and used both for the field and for the listener, and the
    // description names both uses in case the lookup fails.
    view = Utils.findRequiredView(source, R.id.tv_cancel_apply, "field 'tvCancelApply' and method 'onViewClicked'");
    target.tvCancelApply = Utils.castView(view, R.id.tv_cancel_apply, "field 'tvCancelApply'", TextView.class);
    cancelApplyView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not trigger
    // onViewClicked twice within the debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplyDetailActivity target = this.target;
    // The first unbind cleared target, so a second call fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvApplyDate = null;
    target.tvApplyStatus = null;
    target.tvApplyPrice = null;
    target.tvApplyWeight = null;
    target.tvOrderCode = null;
    target.llGoods = null;
    target.tvCancelApply = null;

    // The listener is removed so that the view no longer calls into the released activity.
    cancelApplyView.setOnClickListener(null);
    cancelApplyView = null;
  }
}
