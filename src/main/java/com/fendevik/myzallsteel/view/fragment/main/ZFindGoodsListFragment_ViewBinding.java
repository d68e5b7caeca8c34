/*
 * Binds the views of ZFindGoodsListFragment's layout to its fields and sends clicks on five
 * controls to its single onViewClicked method. The five controls are the two type tabs, the area
 * row, the price sort row and the screening row. Each clickable view is found, cast for its field,
 * and stored in a ClickView field of this binding so unbind can detach its listener. unbind nulls
 * every bound field, removes the five listeners and throws if called again.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class ZFindGoodsListFragment_ViewBinding implements Unbinder {
  public ZFindGoodsListFragment target;

  /**
   * One reference per clickable view; unbind needs them after the fragment's fields have been
   * cleared.
   */
  public View typeAllClickView;

  public View typeOuyeClickView;

  public View areaClickView;

  public View priceSortClickView;

  public View screeningClickView;

  @UiThread
  public ZFindGoodsListFragment_ViewBinding(final ZFindGoodsListFragment target, View source) {
    this.target = target;

    View view;
    // The type tabs are TextViews that are both fields and click targets, so one lookup serves the
    // cast and the listener.
    view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'tvTypeAll' and method 'onViewClicked'");
    target.tvTypeAll = Utils.castView(view, R.id.tv_type_all, "field 'tvTypeAll'", TextView.class);
    typeAllClickView = view;
    // Every listener forwards to the same onViewClicked; the view's id decides the action inside
    // the fragment. Debouncing ignores a second click that comes before the first is processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_ouye, "field 'tvTypeOuye' and method 'onViewClicked'");
    target.tvTypeOuye = Utils.castView(view, R.id.tv_type_ouye, "field 'tvTypeOuye'", TextView.class);
    typeOuyeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivSort and tvArea are display-only here, with no click handling, while the surrounding
    // ll_area row takes the click.
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    areaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price_sort, "field 'llPriceSort' and method 'onViewClicked'");
    target.llPriceSort = Utils.castView(view, R.id.ll_price_sort, "field 'llPriceSort'", LinearLayout.class);
    priceSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvScreening only shows text; clicks go to the llScreening row bound next.
    target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_screening, "field 'llScreening' and method 'onViewClicked'");
    target.llScreening = Utils.castView(view, R.id.ll_screening, "field 'llScreening'", LinearLayout.class);
    screeningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFindGoodsListFragment target = this.target;
    // A cleared binding has a null target, so repeating unbind fails here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeAll = null;
    target.tvTypeOuye = null;
    target.ivSort = null;
    target.tvArea = null;
    target.llArea = null;
    target.llPriceSort = null;
    target.tvScreening = null;
    target.llScreening = null;
    target.rvContent = null;
    target.srlContent = null;

    // Detaching the listeners releases their hold on the fragment, which each anonymous listener
    // captures.
    typeAllClickView.setOnClickListener(null);
    typeAllClickView = null;
    typeOuyeClickView.setOnClickListener(null);
    typeOuyeClickView = null;
    areaClickView.setOnClickListener(null);
    areaClickView = null;
    priceSortClickView.setOnClickListener(null);
    priceSortClickView = null;
    screeningClickView.setOnClickListener(null);
    screeningClickView = null;
  }
}
