/*
 * Binds ReleaseBuyHallActivity's header, list and refresh-layout fields to views found by id in
 * the root view. Taps on the sort, area and category rows all go to the activity's
 * onViewClicked(View), which tells them apart by view id. Each clickable row is also kept in its
 * own field, so unbind can detach its listener after it clears the activity's fields. unbind may
 * run only once.
 */
package com.fendevik.myzallsteel.view.activity.buyer.hall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class ReleaseBuyHallActivity_ViewBinding implements Unbinder {
  public ReleaseBuyHallActivity target;

  /**
   * Held separately from target.llSort, because unbind sets target to null before it detaches the
   * listeners.
   */
  public View viewSort;

  public View viewArea;

  public View viewScreening;

  @UiThread
  public ReleaseBuyHallActivity_ViewBinding(final ReleaseBuyHallActivity target, View source) {
    this.target = target;

    View view;
    target.rlHeadFilter = Utils.findRequiredViewAsType(source, R.id.rl_head_filter, "field 'rlHeadFilter'", RelativeLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // Looked up once as a plain View, then cast for the field and reused for the listener, so both
    // refer to the same row.
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    viewSort = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onViewClicked can tell which row was tapped.
        target.onViewClicked(v);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_screening, "field 'llScreening' and method 'onViewClicked'");
    target.llScreening = Utils.castView(view, R.id.ll_screening, "field 'llScreening'", LinearLayout.class);
    viewScreening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvContent and srlContent must be assigned here, because the activity's initListener calls
    // into both right after binding.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ReleaseBuyHallActivity target = this.target;
    // A second unbind is rejected, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeadFilter = null;
    target.tvSort = null;
    target.llSort = null;
    target.tvArea = null;
    target.ivArea = null;
    target.llArea = null;
    target.tvScreening = null;
    target.llScreening = null;
    target.rvContent = null;
    target.srlContent = null;

    // The listeners are detached, so the rows no longer call into the activity after unbind.
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewScreening.setOnClickListener(null);
    viewScreening = null;
  }
}
