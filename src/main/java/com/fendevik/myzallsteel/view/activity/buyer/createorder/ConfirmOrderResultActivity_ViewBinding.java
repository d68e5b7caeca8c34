/*
 * Connects ConfirmOrderResultActivity's view fields to views found by id in the given root view.
 * Taps on the service-phone row go to the activity's onViewClicked through a debouncing listener.
 * The constructor needs a root that already holds the layout, so that every required lookup
 * succeeds. unbind reverses this by clearing the fields and the listener, and it may be called
 * only once.
 */
package com.fendevik.myzallsteel.view.activity.buyer.createorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ConfirmOrderResultActivity_ViewBinding implements Unbinder {
  public ConfirmOrderResultActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's fields are set to
   * null.
   */
  public View viewServicePhone;

  @UiThread
  public ConfirmOrderResultActivity_ViewBinding(final ConfirmOrderResultActivity target,
                                                View source) {
    this.target = target;

    View view;
    target.ivResult = Utils.findRequiredViewAsType(source, R.id.iv_result, "field 'ivResult'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusTips = Utils.findRequiredViewAsType(source, R.id.tv_status_tips, "field 'tvStatusTips'", TextView.class);
    // The row is looked up once as a plain View, so the typed field and the click listener share
    // the same instance.
    view = Utils.findRequiredView(source, R.id.ll_service_phone, "field 'llServicePhone' and method 'onViewClicked'");
    target.llServicePhone = Utils.castView(view, R.id.ll_service_phone, "field 'llServicePhone'", LinearLayout.class);
    viewServicePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ConfirmOrderResultActivity target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResult = null;
    target.tvStatus = null;
    target.tvStatusTips = null;
    target.llServicePhone = null;

    viewServicePhone.setOnClickListener(null);
    viewServicePhone = null;
  }
}
