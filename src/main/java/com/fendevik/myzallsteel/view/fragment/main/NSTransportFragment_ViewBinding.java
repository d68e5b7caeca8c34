/*
 * Connects NSTransportFragment's chartDaohuo, tlArea and chartFahuo fields to the BarChart,
 * TabLayout and BarChart views with matching ids in the given view, and nulls all three on unbind.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.fendevik.myzallsteel.R;

public class NSTransportFragment_ViewBinding implements Unbinder {
  public NSTransportFragment target;

  @UiThread
  public NSTransportFragment_ViewBinding(NSTransportFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // contain all three views.
    target.chartDaohuo = Utils.findRequiredViewAsType(source, R.id.chart_daohuo, "field 'chartDaohuo'", BarChart.class);
    target.tlArea = Utils.findRequiredViewAsType(source, R.id.tl_area, "field 'tlArea'", TabLayout.class);
    target.chartFahuo = Utils.findRequiredViewAsType(source, R.id.chart_fahuo, "field 'chartFahuo'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NSTransportFragment target = this.target;
    // unbind works once. Since target is already null afterwards, a second call throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartDaohuo = null;
    target.tlArea = null;
    target.chartFahuo = null;
  }
}
