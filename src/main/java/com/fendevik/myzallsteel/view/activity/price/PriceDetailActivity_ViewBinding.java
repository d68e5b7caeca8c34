/*
 * Connects a PriceDetailActivity to the views of its layout and later disconnects it. The
 * constructor finds each view by id inside the source view and stores it in the matching activity
 * field. For nine of those views it also installs a click listener that forwards to
 * target.onViewClicked(View), and it keeps those nine views in its own fields so unbind can remove
 * the listeners again. unbind may run only once after binding; it leaves both the activity's view
 * fields and this object's fields null.
 */
package com.fendevik.myzallsteel.view.activity.price;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.webview.MyWebView;

/**
 * Holds the bound activity and one reference per clickable view; the activity reference also marks
 * whether unbind has already run.
 */
public class PriceDetailActivity_ViewBinding implements Unbinder {
  public PriceDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view object is also stored in
   * target.tvDefault.
   */
  public View viewTvDefault;

  public View viewTvAddNew;

  public View viewTvStartTime;

  public View viewTvEndTime;

  public View viewIvChangeCalendar;

  public View viewIvYearCompare;

  public View viewIvNormalBranch;

  public View viewLlAllScreen;

  public View viewLlShare;

  @UiThread
  public PriceDetailActivity_ViewBinding(final PriceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.flSearchHistory = Utils.findRequiredViewAsType(source, R.id.fl_search_history, "field 'flSearchHistory'", FlexboxLayout.class);
    // A view that is both a field and a click target is found once and cast separately, so the
    // field and the listener always refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onViewClicked'");
    target.tvDefault = Utils.castView(view, R.id.tv_default, "field 'tvDefault'", TextView.class);
    viewTvDefault = view;
    // The debouncing base class filters out rapid repeat clicks and hands the remaining click to
    // doClick. The anonymous listener captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view goes to the same onViewClicked and passes itself, so the activity
        // must tell them apart by the view's id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_new, "field 'tvAddNew' and method 'onViewClicked'");
    // tv_add_new is bound as an ImageView, so the layout element must be an ImageView or a
    // subclass, or castView throws.
    target.tvAddNew = Utils.castView(view, R.id.tv_add_new, "field 'tvAddNew'", ImageView.class);
    viewTvAddNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The price summary views from here to tvHeightUpDown only display values and get no listener,
    // so unbind just nulls their fields.
    target.tvAverage = Utils.findRequiredViewAsType(source, R.id.tv_average, "field 'tvAverage'", TextView.class);
    target.tvAverageUpDown = Utils.findRequiredViewAsType(source, R.id.tv_average_up_down, "field 'tvAverageUpDown'", TextView.class);
    target.tvLow = Utils.findRequiredViewAsType(source, R.id.tv_low, "field 'tvLow'", TextView.class);
    target.tvLowUpDown = Utils.findRequiredViewAsType(source, R.id.tv_low_up_down, "field 'tvLowUpDown'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvHeightUpDown = Utils.findRequiredViewAsType(source, R.id.tv_height_up_down, "field 'tvHeightUpDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_change_calendar, "field 'ivChangeCalendar' and method 'onViewClicked'");
    target.ivChangeCalendar = Utils.castView(view, R.id.iv_change_calendar, "field 'ivChangeCalendar'", ImageView.class);
    viewIvChangeCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_year_compare, "field 'ivYearCompare' and method 'onViewClicked'");
    target.ivYearCompare = Utils.castView(view, R.id.iv_year_compare, "field 'ivYearCompare'", ImageView.class);
    viewIvYearCompare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_normal_branch, "field 'ivNormalBranch' and method 'onViewClicked'");
    target.ivNormalBranch = Utils.castView(view, R.id.iv_normal_branch, "field 'ivNormalBranch'", ImageView.class);
    viewIvNormalBranch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // web_view must be the app's MyWebView class, not just any WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_screen, "field 'llAllScreen' and method 'onViewClicked'");
    target.llAllScreen = Utils.castView(view, R.id.ll_all_screen, "field 'llAllScreen'", LinearLayout.class);
    viewLlAllScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCharts = Utils.findRequiredViewAsType(source, R.id.ll_charts, "field 'llCharts'", LinearLayout.class);
    target.ivTest = Utils.findRequiredViewAsType(source, R.id.iv_test, "field 'ivTest'", ImageView.class);
    target.llAverage = Utils.findRequiredViewAsType(source, R.id.ll_average, "field 'llAverage'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvAvgTitle = Utils.findRequiredViewAsType(source, R.id.tv_avg_title, "field 'tvAvgTitle'", TextView.class);
    target.tvLowPercent = Utils.findRequiredViewAsType(source, R.id.tv_low_percent, "field 'tvLowPercent'", TextView.class);
    target.tvHeightPercent = Utils.findRequiredViewAsType(source, R.id.tv_height_percent, "field 'tvHeightPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the old layout's views; activity code
    // that reads these fields after unbind gets null.
    target.flSearchHistory = null;
    target.tvDefault = null;
    target.tvAddNew = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvAverage = null;
    target.tvAverageUpDown = null;
    target.tvLow = null;
    target.tvLowUpDown = null;
    target.tvHeight = null;
    target.tvHeightUpDown = null;
    target.ivChangeCalendar = null;
    target.ivYearCompare = null;
    target.ivNormalBranch = null;
    target.webView = null;
    target.llAllScreen = null;
    target.llShare = null;
    target.llCharts = null;
    target.ivTest = null;
    target.llAverage = null;
    target.llBottom = null;
    target.tvAvgTitle = null;
    target.tvLowPercent = null;
    target.tvHeightPercent = null;

    // Removing each listener breaks the chain from view to listener to activity, and then the
    // stored reference is dropped too. These fields are non-null here because the constructor
    // always set them.
    viewTvDefault.setOnClickListener(null);
    viewTvDefault = null;
    viewTvAddNew.setOnClickListener(null);
    viewTvAddNew = null;
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewIvChangeCalendar.setOnClickListener(null);
    viewIvChangeCalendar = null;
    viewIvYearCompare.setOnClickListener(null);
    viewIvYearCompare = null;
    viewIvNormalBranch.setOnClickListener(null);
    viewIvNormalBranch = null;
    viewLlAllScreen.setOnClickListener(null);
    viewLlAllScreen = null;
    viewLlShare.setOnClickListener(null);
    viewLlShare = null;
  }
}
