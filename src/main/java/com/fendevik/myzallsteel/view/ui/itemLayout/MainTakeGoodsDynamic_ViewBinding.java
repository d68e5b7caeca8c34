/*
 * Connects MainTakeGoodsDynamic's public view fields to views found by id in the source view. It
 * also wires the ll_more and rl_take_goods_detail views to target.onViewClicked through debouncing
 * click listeners. Each lookup goes through ButterKnife's Utils, which fails with the given
 * description when an id is missing or has the wrong view type. unbind undoes this exactly once:
 * it nulls every field, removes both listeners and drops the kept view references. A second call
 * throws IllegalStateException.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MainTakeGoodsDynamic_ViewBinding implements Unbinder {
  public MainTakeGoodsDynamic target;

  /**
   * Kept separately from target.llMore so unbind can still reach the view to remove its listener
   * after the target field has been nulled.
   */
  public View llMoreView;

  public View rlTakeGoodsDetailView;

  @UiThread
  public MainTakeGoodsDynamic_ViewBinding(final MainTakeGoodsDynamic target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing-view failure points
    // at both uses of this id.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // The debouncing listener collapses rapid repeated taps before they reach onViewClicked, which
    // starts an activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTakeGoodsHead = Utils.findRequiredViewAsType(source, R.id.rl_take_goods_head, "field 'rlTakeGoodsHead'", RelativeLayout.class);
    target.tvTakeGoodsCode = Utils.findRequiredViewAsType(source, R.id.tv_take_goods_code, "field 'tvTakeGoodsCode'", TextView.class);
    target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
    // vLine is declared as a plain View, so it is looked up without a type cast or type check.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
    // Same pattern as ll_more: one lookup serves both the field and the click listener, and the
    // raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_take_goods_detail, "field 'rlTakeGoodsDetail' and method 'onViewClicked'");
    target.rlTakeGoodsDetail = Utils.castView(view, R.id.rl_take_goods_detail, "field 'rlTakeGoodsDetail'", RelativeLayout.class);
    rlTakeGoodsDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGradual = Utils.findRequiredViewAsType(source, R.id.iv_gradual, "field 'ivGradual'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is nulled first, so a repeated unbind sees
    // null and throws instead of clearing twice.
    MainTakeGoodsDynamic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMore = null;
    target.rlTakeGoodsHead = null;
    target.tvTakeGoodsCode = null;
    target.tvWarehouse = null;
    target.vLine = null;
    target.tvOrderCode = null;
    target.tvStatus = null;
    target.rlOrder = null;
    target.tvCompanyName = null;
    target.tvTime = null;
    target.tvEmptyTips = null;
    target.rlTakeGoodsDetail = null;
    target.ivGradual = null;

    // The listeners are removed through the kept references, because target.llMore and
    // target.rlTakeGoodsDetail were already set to null above.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    rlTakeGoodsDetailView.setOnClickListener(null);
    rlTakeGoodsDetailView = null;
  }
}
