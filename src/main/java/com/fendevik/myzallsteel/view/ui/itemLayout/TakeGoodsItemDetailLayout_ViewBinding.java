/*
 * Connects each bound field of TakeGoodsItemDetailLayout to its view in the inflated layout, and
 * clears those fields on unbind. ButterKnife.bind(this) in the layout's constructors creates this
 * object, so every field is filled before initListeners reads it. The constructor looks up each id
 * in source and casts the view to the field's declared type.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class TakeGoodsItemDetailLayout_ViewBinding implements Unbinder {
  private TakeGoodsItemDetailLayout target;

  /**
   * findRequiredViewAsType throws if an id is missing from the layout or the view there has a
   * different type. A layout edit that drops or retypes one of these ids therefore fails at bind
   * time instead of leaving a null field to fail later.
   */
  @UiThread
  public TakeGoodsItemDetailLayout_ViewBinding(TakeGoodsItemDetailLayout target, View source) {
    this.target = target;

    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.rlGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail, "field 'rlGoodsDetail'", RelativeLayout.class);
    target.tvNumBeforeLabel = Utils.findRequiredViewAsType(source, R.id.tv_num_before_label, "field 'tvNumBeforeLabel'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.llCalculate = Utils.findRequiredViewAsType(source, R.id.ll_calculate, "field 'llCalculate'", LinearLayout.class);
    target.tvRemainingSum = Utils.findRequiredViewAsType(source, R.id.tv_remaining_sum, "field 'tvRemainingSum'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  /**
   * Can succeed only once. The stored target is cleared before the fields, so a second call throws
   * instead of running again. Afterwards every bound view field on the layout is null, including
   * etNum and ivCheck, which the layout's listeners and getters read.
   */
  @Override
  @CallSuper
  public void unbind() {
    TakeGoodsItemDetailLayout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheck = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvMaterial = null;
    target.tvPrice = null;
    target.tvWeight = null;
    target.rlGoodsDetail = null;
    target.tvNumBeforeLabel = null;
    target.tvReduce = null;
    target.etNum = null;
    target.tvAdd = null;
    target.llChange = null;
    target.tvTotalWeight = null;
    target.llCalculate = null;
    target.tvRemainingSum = null;
    target.tvCount = null;
  }
}
