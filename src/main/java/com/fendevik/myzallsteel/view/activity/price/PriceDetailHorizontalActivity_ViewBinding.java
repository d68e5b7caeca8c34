/*
 * Attaches a PriceDetailHorizontalActivity to the views of its layout and detaches it again. The
 * constructor fills every bound field of the activity by id from the source view. It wires the two
 * back views to target.onViewClicked(View) through debouncing listeners and keeps those two views
 * locally. unbind reverses both steps, once.
 */
package com.fendevik.myzallsteel.view.activity.price;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.webview.MyWebView;

public class PriceDetailHorizontalActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses it to reject a second call.
   */
  public PriceDetailHorizontalActivity target;

  /**
   * Stored only so unbind can detach the listener; the same view is target.ivBack.
   */
  public View viewIvBackFinish;

  public View viewTvBackFinish;

  @UiThread
  public PriceDetailHorizontalActivity_ViewBinding(final PriceDetailHorizontalActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back_finish, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_finish, "field 'ivBack'", ImageView.class);
    viewIvBackFinish = view;
    // The listener captures the activity, so the view keeps the activity reachable until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // my_webView must be the app's MyWebView, which the activity uses for chart loading and
    // JavaScript calls.
    target.myWebView = Utils.findRequiredViewAsType(source, R.id.my_webView, "field 'myWebView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_finish, "field 'tvBackFinish' and method 'onViewClicked'");
    target.tvBackFinish = Utils.castView(view, R.id.tv_back_finish, "field 'tvBackFinish'", TextView.class);
    viewTvBackFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views, including ivChangeCalendar, ivYearCompare and ivNormalBranch, get no
    // listener here, so taps on them reach nothing unless the activity adds its own.
    target.ivChangeCalendar = Utils.findRequiredViewAsType(source, R.id.iv_change_calendar, "field 'ivChangeCalendar'", ImageView.class);
    target.tvCalType = Utils.findRequiredViewAsType(source, R.id.tv_cal_type, "field 'tvCalType'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivYearCompare = Utils.findRequiredViewAsType(source, R.id.iv_year_compare, "field 'ivYearCompare'", ImageView.class);
    target.ivNormalBranch = Utils.findRequiredViewAsType(source, R.id.iv_normal_branch, "field 'ivNormalBranch'", ImageView.class);
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvAverageUpDown = Utils.findRequiredViewAsType(source, R.id.tv_average_up_down, "field 'tvAverageUpDown'", TextView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.tvLowUpDown = Utils.findRequiredViewAsType(source, R.id.tv_low_up_down, "field 'tvLowUpDown'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvHeightUpDown = Utils.findRequiredViewAsType(source, R.id.tv_height_up_down, "field 'tvHeightUpDown'", TextView.class);
    target.tvLowPercent = Utils.findRequiredViewAsType(source, R.id.tv_low_percent, "field 'tvLowPercent'", TextView.class);
    target.tvHeightPercent = Utils.findRequiredViewAsType(source, R.id.tv_height_percent, "field 'tvHeightPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailHorizontalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.myWebView = null;
    target.tvBackFinish = null;
    target.ivChangeCalendar = null;
    target.tvCalType = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.ivYearCompare = null;
    target.ivNormalBranch = null;
    target.tvAverage = null;
    target.tvAverageUpDown = null;
    target.tvLow = null;
    target.tvLowUpDown = null;
    target.tvHeight = null;
    target.tvHeightUpDown = null;
    target.tvLowPercent = null;
    target.tvHeightPercent = null;

    viewIvBackFinish.setOnClickListener(null);
    viewIvBackFinish = null;
    viewTvBackFinish.setOnClickListener(null);
    viewTvBackFinish = null;
  }
}
