/*
 * Connects InvoiceApplyFragment's fields to the views with matching ids. Clicks on the two date
 * fields, the search button and the invoice button are routed to its onViewClicked. The four
 * clickable views are kept in fields so unbind can detach their listeners. Unbind clears the
 * fragment's fields first, then the listeners, and throws if called a second time.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

import android.view.View;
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

public class InvoiceApplyFragment_ViewBinding implements Unbinder {
  public InvoiceApplyFragment target;

  /**
   * Held only so unbind can remove the listener from each clickable view.
   */
  public View startTimeView;
  public View endTimeView;
  public View searchButton;
  public View invoiceButton;

  @UiThread
  public InvoiceApplyFragment_ViewBinding(InvoiceApplyFragment target, View source) {
    this.target = target;

    View view;
    // Each date view is both a bound field and a click source, so one lookup serves both. The
    // description names the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // Clicks pass through ButterKnife's debouncing listener, which drops rapid repeated clicks,
    // before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.tvSelCount = Utils.findRequiredViewAsType(source, R.id.tv_sel_count, "field 'tvSelCount'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // The search and invoice buttons have no field in the fragment, so only a click listener is
    // attached to them.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    searchButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoice, "method 'onViewClicked'");
    invoiceButton = view;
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
    InvoiceApplyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStartTime = null;
    target.tvEndTime = null;
    target.rvContent = null;
    target.srlContent = null;
    target.tvSelCount = null;
    target.rlBottom = null;

    // Removing the listeners drops the views' reference to the anonymous classes, which hold the
    // fragment.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchButton.setOnClickListener(null);
    searchButton = null;
    invoiceButton.setOnClickListener(null);
    invoiceButton = null;
  }
}
