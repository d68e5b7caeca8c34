/*
 * Looks up each view that BazaarGoodsListActivity binds inside the given root view, casts it to
 * the field's type, and wires clicks on the sort, area and category bars to onViewClicked through
 * debouncing listeners. unbind clears every assigned field and listener once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class BazaarGoodsListActivity_ViewBinding implements Unbinder {
  public BazaarGoodsListActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  public View llSortView;
  public View llAreaView;
  public View llScreeningView;

  @UiThread
  public BazaarGoodsListActivity_ViewBinding(final BazaarGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the layout lacks the id; the quoted text names the field in
    // that error.
    target.rlHeadFilter = Utils.findRequiredViewAsType(source, R.id.rl_head_filter, "field 'rlHeadFilter'", RelativeLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    // The description names both the field and the click method, because this one view fills both
    // roles.
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    llSortView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.ivArea = Utils.findRequiredViewAsType(source, R.id.iv_area, "field 'ivArea'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_area, "field 'llArea' and method 'onViewClicked'");
    target.llArea = Utils.castView(view, R.id.ll_area, "field 'llArea'", LinearLayout.class);
    llAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvScreening = Utils.findRequiredViewAsType(source, R.id.tv_screening, "field 'tvScreening'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_screening, "field 'llScreening' and method 'onViewClicked'");
    target.llScreening = Utils.castView(view, R.id.ll_screening, "field 'llScreening'", LinearLayout.class);
    llScreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BazaarGoodsListActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlHeadFilter = null;
    target.tvSort = null;
    target.llSort = null;
    target.tvArea = null;
    target.ivArea = null;
    target.llArea = null;
    target.tvScreening = null;
    target.llScreening = null;
    target.rvContent = null;
    target.srlContent = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    llSortView.setOnClickListener(null);
    llSortView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llScreeningView.setOnClickListener(null);
    llScreeningView = null;
  }
}
