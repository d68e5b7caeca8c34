/*
 * Binds the fragment's views and click handlers by resource id, and clears them again. The
 * constructor looks up each required view and casts it to the field's type. Four clickable views
 * get a debouncing listener that forwards to onViewClicked. Those four are also kept in fields so
 * that unbind can detach their listeners. unbind nulls every bound field on the fragment, then
 * removes those listeners, and it can succeed only once.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class PmiIndexFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what marks the bindings as already cleared.
   */
  public PmiIndexFragment target;

  /**
   * The four view fields are kept only so that unbind can remove their click listeners.
   */
  public View llStartTimeView;

  public View llEndTimeView;

  public View tvSearchView;

  public View llSteelView;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is missing from source or the view
   * has the wrong type. The description string names the field in that error.
   */
  @UiThread
  public PmiIndexFragment_ViewBinding(final PmiIndexFragment target, View source) {
    this.target = target;

    View view;
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    target.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    llStartTimeView = view;
    // A debouncing listener ignores rapid repeat clicks. All four listeners send the clicked view
    // to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    target.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    llEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.chartPrice = Utils.findRequiredViewAsType(source, R.id.chart_price, "field 'chartPrice'", LineChart.class);
    target.cbZzy = Utils.findRequiredViewAsType(source, R.id.cb_zzy, "field 'cbZzy'", CheckBox.class);
    target.cbSc = Utils.findRequiredViewAsType(source, R.id.cb_sc, "field 'cbSc'", CheckBox.class);
    target.cbXdd = Utils.findRequiredViewAsType(source, R.id.cb_xdd, "field 'cbXdd'", CheckBox.class);
    target.cbCcp = Utils.findRequiredViewAsType(source, R.id.cb_ccp, "field 'cbCcp'", CheckBox.class);
    target.cbYcl = Utils.findRequiredViewAsType(source, R.id.cb_ycl, "field 'cbYcl'", CheckBox.class);
    target.cbXck = Utils.findRequiredViewAsType(source, R.id.cb_xck, "field 'cbXck'", CheckBox.class);
    target.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tvAvg'", TextView.class);
    target.tvSteelName = Utils.findRequiredViewAsType(source, R.id.tv_steel_name, "field 'tvSteelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_steel, "field 'llSteel' and method 'onViewClicked'");
    target.llSteel = Utils.castView(view, R.id.ll_steel, "field 'llSteel'", LinearLayout.class);
    llSteelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PmiIndexFragment target = this.target;
    // A second unbind call fails here instead of reaching the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above catches any later call.
    this.target = null;

    target.tvStartTime = null;
    target.llStartTime = null;
    target.tvEndTime = null;
    target.llEndTime = null;
    target.tvSearch = null;
    target.chartPrice = null;
    target.cbZzy = null;
    target.cbSc = null;
    target.cbXdd = null;
    target.cbCcp = null;
    target.cbYcl = null;
    target.cbXck = null;
    target.tvAvg = null;
    target.tvSteelName = null;
    target.llSteel = null;
    target.rvContent = null;
    target.srlContent = null;

    // Detaching the listeners stops these views from keeping the fragment reachable through the
    // anonymous listener classes.
    llStartTimeView.setOnClickListener(null);
    llStartTimeView = null;
    llEndTimeView.setOnClickListener(null);
    llEndTimeView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    llSteelView.setOnClickListener(null);
    llSteelView = null;
  }
}
