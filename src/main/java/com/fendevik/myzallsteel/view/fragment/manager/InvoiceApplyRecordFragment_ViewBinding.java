/*
 * Connects the fragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's fields, and routes clicks on the start date, end date, search button and
 * status row to onViewClicked. The four clickable views are also kept here so unbind can detach
 * their listeners. unbind may run only once; afterwards the fragment's view fields are null.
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

public class InvoiceApplyRecordFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  public InvoiceApplyRecordFragment target;

  public View viewTvStartTime;

  public View viewTvEndTime;

  public View viewBtnSearch;

  public View viewRlSysType;

  @UiThread
  public InvoiceApplyRecordFragment_ViewBinding(final InvoiceApplyRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent, so the layout must
    // contain every view looked up here.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    // The debouncing listener drops clicks that come too close together and passes the rest to
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These three views are looked up but get no click listener.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.tvSysType = Utils.findRequiredViewAsType(source, R.id.tv_sys_type, "field 'tvSysType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sys_type, "field 'rlSysType' and method 'onViewClicked'");
    target.rlSysType = Utils.castView(view, R.id.rl_sys_type, "field 'rlSysType'", RelativeLayout.class);
    viewRlSysType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceApplyRecordFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the fragment's references to its views while the fragment object
    // itself lives on.
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnSearch = null;
    target.rvContent = null;
    target.srlContent = null;
    target.tvSysType = null;
    target.rlSysType = null;

    // Listeners are removed from the stored views so the views no longer reference the fragment.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewRlSysType.setOnClickListener(null);
    viewRlSysType = null;
  }
}
