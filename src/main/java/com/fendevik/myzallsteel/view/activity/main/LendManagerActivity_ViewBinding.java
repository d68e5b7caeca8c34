/*
 * Binds LendManagerActivity's list and refresh views: the constructor looks up both required views
 * in source and stores them in the activity's fields. unbind clears those fields and the target,
 * and a second unbind throws IllegalStateException.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class LendManagerActivity_ViewBinding implements Unbinder {
  public LendManagerActivity target;

  @UiThread
  public LendManagerActivity_ViewBinding(LendManagerActivity target, View source) {
    this.target = target;

    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LendManagerActivity target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
