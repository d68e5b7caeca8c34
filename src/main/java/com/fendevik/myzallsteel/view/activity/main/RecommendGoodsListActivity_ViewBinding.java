/*
 * Connects RecommendGoodsListActivity's annotated fields to views found under the given layout
 * root, and routes taps on the price-sort and screening rows to its onViewClicked. The constructor
 * fills the fields and keeps both clickable views so unbind can detach their listeners. unbind
 * clears everything and can run only once.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class RecommendGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  public RecommendGoodsListActivity target;

  public View viewPriceSort;

  public View viewScreening;

  @UiThread
  public RecommendGoodsListActivity_ViewBinding(final RecommendGoodsListActivity target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw when a view is absent or of the wrong type, so the
    // layout must contain all seven ids.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "method 'onViewClicked'");
    viewPriceSort = view;
    // The debouncing listener drops clicks that follow another too closely. Each row passes the
    // tapped view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_screening, "method 'onViewClicked'");
    viewScreening = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodsListActivity target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.ivSort = null;
    target.tvScreening = null;
    target.rvContent = null;
    target.srlContent = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    viewPriceSort.setOnClickListener(null);
    viewPriceSort = null;
    viewScreening.setOnClickListener(null);
    viewScreening = null;
  }
}
