/*
 * Binds LendSelectCompanyActivity's list and close button. The constructor finds both required
 * views, casts the close view to TextView, and sets a debouncing click listener that calls
 * onViewClicked. unbind clears the fields, the target and the close view's listener, and a second
 * call throws IllegalStateException.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class LendSelectCompanyActivity_ViewBinding implements Unbinder {
  public LendSelectCompanyActivity target;

  /**
   * The close view is kept so that unbind can detach its listener.
   */
  public View tvCloseView;

  @UiThread
  public LendSelectCompanyActivity_ViewBinding(LendSelectCompanyActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a double
    // tap does not call finish twice.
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
    LendSelectCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.tvClose = null;

    // Removing the listener stops the view from calling the activity after unbind.
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
