/*
 * Connects the company-check screen's layout to its activity. The constructor binds the next-step
 * view as both a field and a debounced click target, and binds the company-name EditText as a
 * field. unbind clears both fields, then detaches the listener. Calling unbind a second time
 * throws.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class SellerCompanyCheckActivity_ViewBinding implements Unbinder {
  public SellerCompanyCheckActivity target;

  public View viewNextStep;

  @UiThread
  public SellerCompanyCheckActivity_ViewBinding(final SellerCompanyCheckActivity target, View source) {
    this.target = target;

    View view;
    // This view is fetched once, cast into nextStepTv, kept in viewNextStep for unbind, and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'nextStepTv' and method 'onViewClicked'");
    target.nextStepTv = Utils.castView(view, R.id.next_step_tv, "field 'nextStepTv'", TextView.class);
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SellerCompanyCheckActivity target = this.target;
    // Nulling target right after the check makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextStepTv = null;
    target.etCompanyName = null;

    // Detaching the listener releases the anonymous handler that holds the activity.
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
  }
}
