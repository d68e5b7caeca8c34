/*
 * Connects the fragment's progress bar and web frame to the inflated layout. It also routes taps
 * on the share and refresh views to onViewClicked. unbind undoes all of this and may run only
 * once.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class PriceMapFragment_ViewBinding implements Unbinder {
  private PriceMapFragment target;

  /**
   * The click views are kept only so that unbind can detach their listeners.
   */
  private View shareView;

  private View refreshView;

  @UiThread
  public PriceMapFragment_ViewBinding(final PriceMapFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks one of these ids, rather than leaving
    // a null field for initViews.
    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb_webView, "field 'pbWebView'", ProgressBar.class);
    target.flWebView = Utils.findRequiredViewAsType(source, R.id.fl_webView, "field 'flWebView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.cd_share, "method 'onViewClicked'");
    shareView = view;
    // The debouncing listener ignores a tap that follows another too quickly, so a double tap does
    // not open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cd_refresh, "method 'onViewClicked'");
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbWebView = null;
    target.flWebView = null;

    // The anonymous listeners hold the target, so clearing them drops the views' hold on the
    // fragment.
    shareView.setOnClickListener(null);
    shareView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
