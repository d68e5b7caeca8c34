/*
 * Binds MemberManageActivity's RecyclerView field and sends debounced taps on tv_add_member to
 * onViewClicked(). unbind clears the field and removes the listener, and it throws if called a
 * second time.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MemberManageActivity_ViewBinding implements Unbinder {
  public MemberManageActivity activity;

  /**
   * Held only so unbind can detach the add button's listener; the activity has no field for this
   * view.
   */
  public View addMemberView;

  @UiThread
  public MemberManageActivity_ViewBinding(final MemberManageActivity activity, View source) {
    this.activity = activity;

    View view;
    activity.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_member, "method 'onViewClicked'");
    addMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The no-argument onViewClicked is called, so the clicked view is not passed on.
        activity.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberManageActivity target = activity;
    // The activity reference is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.rvContent = null;

    addMemberView.setOnClickListener(null);
    addMemberView = null;
  }
}
