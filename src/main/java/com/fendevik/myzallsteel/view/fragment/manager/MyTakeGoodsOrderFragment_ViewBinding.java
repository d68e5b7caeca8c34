/*
 * Connects the order-list fragment to its layout. The constructor finds each required view under
 * source and stores it in the fragment's public fields. The two date fields, the search button and
 * the status row each get a debounced listener that passes the clicked view to the one
 * onViewClicked handler, which tells them apart by id. unbind must be called only once, and
 * afterwards the fragment's fields are null and the four clickable views no longer hold listeners.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;
import android.widget.Button;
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

public class MyTakeGoodsOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public MyTakeGoodsOrderFragment target;

  /**
   * This field and the next three exist only so unbind can reach the clickable views and remove
   * their listeners.
   */
  public View tvStartTimeView;

  public View tvEndTimeView;

  public View btnSearchView;

  public View rlSysTypeView;

  @UiThread
  public MyTakeGoodsOrderFragment_ViewBinding(final MyTakeGoodsOrderFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 gives onViewClicked the clicked view so it can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so the typed lookup is enough and no separate view
    // reference is kept.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.tvSysType = Utils.findRequiredViewAsType(source, R.id.tv_sys_type, "field 'tvSysType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sys_type, "field 'rlSysType' and method 'onViewClicked'");
    target.rlSysType = Utils.castView(view, R.id.rl_sys_type, "field 'rlSysType'", RelativeLayout.class);
    rlSysTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTakeGoodsOrderFragment target = this.target;
    // Calling unbind twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnSearch = null;
    target.rvContent = null;
    target.srlContent = null;
    target.tvSysType = null;
    target.rlSysType = null;

    // Detaching the listeners drops the anonymous classes' captured reference to the fragment.
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    rlSysTypeView.setOnClickListener(null);
    rlSysTypeView = null;
  }
}
