/*
 * Connects PriceIndexFragment to its inflated layout. The constructor looks up each view by id and
 * assigns it to the fragment's fields. It also sends clicks on the two date rows, the search text
 * and the steel row to onViewClicked through a debouncing listener, and keeps those four views so
 * unbind can detach their listeners. unbind clears every bound field and the target; a second call
 * throws, so it must run exactly once for each construction.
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

public class PriceIndexFragment_ViewBinding implements Unbinder {
  /**
   * Not null from construction until unbind; unbind uses null to detect a repeated call.
   */
  public PriceIndexFragment target;

  /**
   * These four views are held only so unbind can remove their click listeners.
   */
  public View startTimeView;
  public View endTimeView;
  public View searchView;
  public View steelView;

  @UiThread
  public PriceIndexFragment_ViewBinding(final PriceIndexFragment fragment, View source) {
    this.target = fragment;
    // Each required lookup fails when no view with the id exists, and the quoted field name
    // appears in the failure message.
    fragment.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // One lookup serves both the field, after a cast, and the click listener.
    View view = Utils.findRequiredView(source, R.id.ll_start_time, "field 'llStartTime' and method 'onViewClicked'");
    fragment.llStartTime = Utils.castView(view, R.id.ll_start_time, "field 'llStartTime'", LinearLayout.class);
    this.startTimeView = view;
    // DebouncingOnClickListener ignores a click that follows too quickly after the last one, so a
    // double tap does not open two pickers or start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_end_time, "field 'llEndTime' and method 'onViewClicked'");
    fragment.llEndTime = Utils.castView(view, R.id.ll_end_time, "field 'llEndTime'", LinearLayout.class);
    this.endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    fragment.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    this.searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    // The chart, the checkboxes and the text fields get no listeners here; the fragment attaches
    // the checkbox listeners itself in setupCheckBoxes.
    fragment.chartPrice = Utils.findRequiredViewAsType(source, R.id.chart_price, "field 'chartPrice'", LineChart.class);
    fragment.cbLuowen = Utils.findRequiredViewAsType(source, R.id.cb_luowen, "field 'cbLuowen'", CheckBox.class);
    fragment.cbRezha = Utils.findRequiredViewAsType(source, R.id.cb_rezha, "field 'cbRezha'", CheckBox.class);
    fragment.cbZhongban = Utils.findRequiredViewAsType(source, R.id.cb_zhongban, "field 'cbZhongban'", CheckBox.class);
    fragment.cbTangGang = Utils.findRequiredViewAsType(source, R.id.cb_tanggang, "field 'cbTangGang'", CheckBox.class);
    fragment.cbLengzha = Utils.findRequiredViewAsType(source, R.id.cb_lengzha, "field 'cbLengzha'", CheckBox.class);
    fragment.tvAvg = Utils.findRequiredViewAsType(source, R.id.tv_avg, "field 'tvAvg'", TextView.class);
    fragment.tvSteelName = Utils.findRequiredViewAsType(source, R.id.tv_steel_name, "field 'tvSteelName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_steel, "field 'llSteel' and method 'onViewClicked'");
    fragment.llSteel = Utils.castView(view, R.id.ll_steel, "field 'llSteel'", LinearLayout.class);
    this.steelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        fragment.onViewClicked(clicked);
      }
    });
    fragment.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    fragment.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceIndexFragment fragment = this.target;
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }else {
      // The target is cleared first, so a repeated call reaches the exception above.
      this.target = null;
      fragment.tvStartTime = null;
      fragment.llStartTime = null;
      fragment.tvEndTime = null;
      fragment.llEndTime = null;
      fragment.tvSearch = null;
      fragment.chartPrice = null;
      fragment.cbLuowen = null;
      fragment.cbRezha = null;
      fragment.cbZhongban = null;
      fragment.cbTangGang = null;
      fragment.cbLengzha = null;
      fragment.tvAvg = null;
      fragment.tvSteelName = null;
      fragment.llSteel = null;
      fragment.rvContent = null;
      fragment.srlContent = null;
      // The listeners are removed before the references are dropped, so the views stop calling
      // into the fragment.
      this.startTimeView.setOnClickListener(null);
      this.startTimeView = null;
      this.endTimeView.setOnClickListener(null);
      this.endTimeView = null;
      this.searchView.setOnClickListener(null);
      this.searchView = null;
      this.steelView.setOnClickListener(null);
      this.steelView = null;
    }
  }
}
