/*
 * Binds FilterSteel3MoreActivity's view fields to views found by id inside a source view, and
 * routes clicks on close, reset and ok to its onViewClicked. The constructor fills all eight
 * fields and keeps the three clickable views. unbind may run once: it nulls the fields and
 * detaches those three listeners.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterSteel3MoreActivity_ViewBinding implements Unbinder {
  public FilterSteel3MoreActivity target;

  /**
   * Kept only so unbind can remove the listener set on each clickable view.
   */
  public View llCloseView;

  public View tvResetView;

  public View tvOkView;

  @UiThread
  public FilterSteel3MoreActivity_ViewBinding(FilterSteel3MoreActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    llCloseView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has handled the
    // current one, so a quick double tap cannot confirm and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvChildTitle = Utils.findRequiredViewAsType(source, R.id.tv_child_title, "field 'tvChildTitle'", TextView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.tvBreedName = Utils.findRequiredViewAsType(source, R.id.tv_breed_name, "field 'tvBreedName'", TextView.class);
    target.tfTag = Utils.findRequiredViewAsType(source, R.id.tf_tag, "field 'tfTag'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterSteel3MoreActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llClose = null;
    target.tvChildTitle = null;
    target.rlHead = null;
    target.tvBreedName = null;
    target.tfTag = null;
    target.tvReset = null;
    target.tvOk = null;
    target.llBottom = null;

    // Removing the listeners stops these views from calling onViewClicked on an activity whose
    // fields are already null.
    llCloseView.setOnClickListener(null);
    llCloseView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
