/*
 * Binds six display views of TakeGoodsStopDetailActivity from its layout into the activity's
 * fields: the stop id, status, both times, the release id and the container that receives item
 * rows. No click handlers are attached, so unbind only nulls the fields and marks the binding as
 * released.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class TakeGoodsStopDetailActivity_ViewBinding implements Unbinder {
  public TakeGoodsStopDetailActivity target;

  @UiThread
  public TakeGoodsStopDetailActivity_ViewBinding(TakeGoodsStopDetailActivity target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a TextView; the quoted text names the
    // field in the error.
    target.tvTakeGoodsStopId = Utils.findRequiredViewAsType(source, R.id.tv_take_goods_stop_id, "field 'tvTakeGoodsStopId'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_update_time, "field 'tvUpdateTime'", TextView.class);
    target.tvTakeGoodsId = Utils.findRequiredViewAsType(source, R.id.tv_take_goods_id, "field 'tvTakeGoodsId'", TextView.class);
    // The container fillDetail appends item rows to must be a LinearLayout.
    target.llTakeGoodsCount = Utils.findRequiredViewAsType(source, R.id.ll_take_goods_count, "field 'llTakeGoodsCount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeGoodsStopDetailActivity target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.tvTakeGoodsStopId = null;
    target.tvStatus = null;
    target.tvCreateTime = null;
    target.tvUpdateTime = null;
    target.tvTakeGoodsId = null;
    target.llTakeGoodsCount = null;
  }
}
