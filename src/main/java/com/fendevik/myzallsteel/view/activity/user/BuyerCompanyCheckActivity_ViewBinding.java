/*
 * Connects the next-step button and the company-name input to a BuyerCompanyCheckActivity, and
 * sends button clicks, debounced, to its onViewClicked. unbind clears both fields and the button's
 * listener, and throws if it is called a second time.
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

public class BuyerCompanyCheckActivity_ViewBinding implements Unbinder {
  public BuyerCompanyCheckActivity target;

  public View nextStepView;

  @UiThread
  public BuyerCompanyCheckActivity_ViewBinding(BuyerCompanyCheckActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.next_step_tv, "field 'nextStepTv' and method 'onViewClicked'");
    target.nextStepTv = Utils.castView(view, R.id.next_step_tv, "field 'nextStepTv'", TextView.class);
    // Kept apart from the activity field so unbind can remove the listener after that field is
    // nulled.
    nextStepView = view;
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
    // Nulling the field first makes any repeated call fail the check above.
    BuyerCompanyCheckActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextStepTv = null;
    target.etCompanyName = null;

    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
