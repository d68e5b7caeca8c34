/*
 * Connects MainPriceIndexFragment's chartPrice field to the LineChart with id chart_price in the
 * given view, and nulls that field again on unbind.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.fendevik.myzallsteel.R;

public class MainPriceIndexFragment_ViewBinding implements Unbinder {
  public MainPriceIndexFragment target;

  @UiThread
  public MainPriceIndexFragment_ViewBinding(MainPriceIndexFragment target, View source) {
    this.target = target;

    // Butter Knife throws here, naming the field, if the view is missing or is not a LineChart.
    target.chartPrice = Utils.findRequiredViewAsType(source, R.id.chart_price, "field 'chartPrice'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPriceIndexFragment target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartPrice = null;
  }
}
