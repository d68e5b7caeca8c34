/*
 * Binds ScanningLoginActivity's views with Butter Knife. The hint and tips views are bound as
 * fields only, while the login and cancel buttons are also wired to onViewClicked through
 * debouncing listeners. unbind clears the fields and detaches both listeners, and throws if the
 * bindings were already cleared.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ScanningLoginActivity_ViewBinding implements Unbinder {
  public ScanningLoginActivity target;

  /**
   * Held, along with the next field, only so unbind can remove the button's click listener.
   */
  public View viewLogin;

  public View viewCancelLogin;

  @UiThread
  public ScanningLoginActivity_ViewBinding(final ScanningLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    // Looked up once, then cast into the field and given the listener; a missing id or wrong view
    // type throws.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_login, "field 'tvCancelLogin' and method 'onViewClicked'");
    target.tvCancelLogin = Utils.castView(view, R.id.tv_cancel_login, "field 'tvCancelLogin'", TextView.class);
    viewCancelLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanningLoginActivity target = this.target;
    // target doubles as the bound flag, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHint = null;
    target.tvTips = null;
    target.tvLogin = null;
    target.tvCancelLogin = null;

    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewCancelLogin.setOnClickListener(null);
    viewCancelLogin = null;
  }
}
