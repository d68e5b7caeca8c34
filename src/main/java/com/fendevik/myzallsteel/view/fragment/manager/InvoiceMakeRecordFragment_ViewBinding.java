/*
 * Binds the fragment's date views, list and refresh layout by id and sends clicks on the two date
 * views and the search button to onViewClicked. The search button is kept here only for its
 * listener, since the fragment has no field for it. unbind clears the fragment's fields and the
 * listeners, and throws if called again.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class InvoiceMakeRecordFragment_ViewBinding implements Unbinder {
  public InvoiceMakeRecordFragment target;

  public View viewTvStartTime;

  public View viewTvEndTime;

  public View viewBtnSearch;

  @UiThread
  public InvoiceMakeRecordFragment_ViewBinding(final InvoiceMakeRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when an id is missing, so the layout must hold
    // every id looked up here.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    // The debouncing listener drops clicks that arrive too close together and forwards the rest to
    // onViewClicked.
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
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    // Only the click handler is bound for the search button; nothing is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    viewBtnSearch = view;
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
    InvoiceMakeRecordFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvContent = null;
    target.srlContent = null;

    // Listeners are detached from the stored views so the views no longer reference the fragment.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
  }
}
