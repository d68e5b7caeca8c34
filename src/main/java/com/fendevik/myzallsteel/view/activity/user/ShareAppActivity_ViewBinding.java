/*
 * Connects the share screen's layout to its activity. Only the share view is bound, with a
 * debounced listener that calls the activity's no-argument handler. unbind detaches that listener
 * and may run only once.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ShareAppActivity_ViewBinding implements Unbinder {
  public ShareAppActivity target;

  public View viewShare;

  @UiThread
  public ShareAppActivity_ViewBinding(final ShareAppActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // No activity fields are bound here, so unbind only checks target, nulls it, and detaches the
    // one listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
