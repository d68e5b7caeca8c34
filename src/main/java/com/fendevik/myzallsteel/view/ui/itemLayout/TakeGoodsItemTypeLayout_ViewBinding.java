/*
 * Binds the five views of TakeGoodsItemTypeLayout and routes taps on the take-type row to its
 * onViewClicked. It keeps that row's view in rlTakeTypeView. That way unbind can detach the click
 * listener as well as null the fields.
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

public class TakeGoodsItemTypeLayout_ViewBinding implements Unbinder {
  private TakeGoodsItemTypeLayout target;

  private View rlTakeTypeView;

  @UiThread
  public TakeGoodsItemTypeLayout_ViewBinding(final TakeGoodsItemTypeLayout target, View source) {
    this.target = target;

    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.tvTakeType = Utils.findRequiredViewAsType(source, R.id.tv_take_type, "field 'tvTakeType'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_take_type, "field 'rlTakeType' and method 'onViewClicked'");
    target.rlTakeType = Utils.castView(view, R.id.rl_take_type, "field 'rlTakeType'", RelativeLayout.class);
    rlTakeTypeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeGoodsItemTypeLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWarehouseName = null;
    target.llDynamic = null;
    target.tvTakeType = null;
    target.ivArrow = null;
    target.rlTakeType = null;

    // Removing the listener stops a retained view from calling into a layout whose bound fields
    // are now null.
    rlTakeTypeView.setOnClickListener(null);
    rlTakeTypeView = null;
  }
}
