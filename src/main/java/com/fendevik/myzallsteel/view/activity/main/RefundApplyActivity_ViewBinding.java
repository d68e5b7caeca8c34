/*
 * Binds RefundApplyActivity's amount field, outstanding-principal label and confirm button from
 * the layout root, and sends debounced confirm taps to onViewClicked. unbind reverses this and can
 * run only once.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class RefundApplyActivity_ViewBinding implements Unbinder {
  public RefundApplyActivity target;

  public View viewConfirm;

  @UiThread
  public RefundApplyActivity_ViewBinding(final RefundApplyActivity target, View source) {
    this.target = target;

    View view;
    target.etRefundMoney = Utils.findRequiredViewAsType(source, R.id.et_refund_money, "field 'etRefundMoney'", EditText.class);
    target.tvNoRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_no_refund_money, "field 'tvNoRefundMoney'", TextView.class);
    // One lookup serves both the btConfirm field, after a separate cast to Button, and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundApplyActivity target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etRefundMoney = null;
    target.tvNoRefundMoney = null;
    target.btConfirm = null;

    // Detaching the listener stops the button from holding the activity through the anonymous
    // class.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
