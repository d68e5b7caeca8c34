/*
 * Butter Knife binding for MainNSTransportFragment: the constructor looks up chart_fahuo in the
 * given view and assigns it to chartFahuo, failing if that view is missing. unbind clears the
 * field and the target, and a second call throws IllegalStateException.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.fendevik.myzallsteel.R;

public class MainNSTransportFragment_ViewBinding implements Unbinder {
  public MainNSTransportFragment target;

  @UiThread
  public MainNSTransportFragment_ViewBinding(MainNSTransportFragment target, View source) {
    this.target = target;

    target.chartFahuo = Utils.findRequiredViewAsType(source, R.id.chart_fahuo, "field 'chartFahuo'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNSTransportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chartFahuo = null;
  }
}
