/*
 * Binds PriceHistoryActivity's four view fields from its layout and sends taps on the download
 * text to the no-argument onViewClicked through a debouncing listener. unbind may run once; it
 * nulls the fields and removes that listener so the view stops referencing the activity.
 */
package com.fendevik.myzallsteel.view.activity.price;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class PriceHistoryActivity_ViewBinding implements Unbinder {
  public PriceHistoryActivity target;

  public View viewTvDownloadTemplate;

  @UiThread
  public PriceHistoryActivity_ViewBinding(final PriceHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'tvCategoryName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download_template, "field 'tvDownloadTemplate' and method 'onViewClicked'");
    target.tvDownloadTemplate = Utils.castView(view, R.id.tv_download_template, "field 'tvDownloadTemplate'", TextView.class);
    viewTvDownloadTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on, because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvPercentTitle = Utils.findRequiredViewAsType(source, R.id.tv_percent_title, "field 'tvPercentTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceHistoryActivity target = this.target;
    // Because this.target is cleared right after this check, a second call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategoryName = null;
    target.tvDownloadTemplate = null;
    target.rvContent = null;
    target.tvPercentTitle = null;

    viewTvDownloadTemplate.setOnClickListener(null);
    viewTvDownloadTemplate = null;
  }
}
