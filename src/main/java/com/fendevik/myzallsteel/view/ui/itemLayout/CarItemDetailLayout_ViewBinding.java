/*
 * ButterKnife binding for CarItemDetailLayout. The constructor looks up each annotated view by id
 * under source and assigns it to the matching field of the target, and unbind clears those fields
 * again. findRequiredViewAsType checks both that the view is present and that it has the right
 * type, and the quoted field description names the field in its failure message. Binding and
 * unbinding are paired: once unbind has run, the target reference is gone and a second call
 * throws.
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

public class CarItemDetailLayout_ViewBinding implements Unbinder {
  public CarItemDetailLayout target;

  @UiThread
  public CarItemDetailLayout_ViewBinding(CarItemDetailLayout target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different class, so a layout that
    // drops or retypes one of these views breaks construction.
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvJianUnit = Utils.findRequiredViewAsType(source, R.id.tv_jian_unit, "field 'tvJianUnit'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvCityAndFactory = Utils.findRequiredViewAsType(source, R.id.tv_city_and_factory, "field 'tvCityAndFactory'", TextView.class);
    target.rlGoodsDetail = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail, "field 'rlGoodsDetail'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceUnitLable = Utils.findRequiredViewAsType(source, R.id.tv_price_unit_lable, "field 'tvPriceUnitLable'", TextView.class);
    target.tvReduce = Utils.findRequiredViewAsType(source, R.id.tv_reduce, "field 'tvReduce'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_change, "field 'llChange'", LinearLayout.class);
    target.tvFailure = Utils.findRequiredViewAsType(source, R.id.tv_failure, "field 'tvFailure'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.llCalculate = Utils.findRequiredViewAsType(source, R.id.ll_calculate, "field 'llCalculate'", LinearLayout.class);
    target.tvRemainingSum = Utils.findRequiredViewAsType(source, R.id.tv_remaining_sum, "field 'tvRemainingSum'", TextView.class);
    // Uses findRequiredView without a cast because vTranslucent is declared as a plain View.
    target.vTranslucent = Utils.findRequiredView(source, R.id.v_translucent, "field 'vTranslucent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CarItemDetailLayout target = this.target;
    // Nulling this.target first makes a repeated unbind fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the row's references to its views once unbind has run.
    target.ivCheck = null;
    target.tvName = null;
    target.tvJianUnit = null;
    target.tvCount = null;
    target.tvBrand = null;
    target.tvCityAndFactory = null;
    target.rlGoodsDetail = null;
    target.tvPrice = null;
    target.tvPriceUnitLable = null;
    target.tvReduce = null;
    target.etNum = null;
    target.tvAdd = null;
    target.llChange = null;
    target.tvFailure = null;
    target.tvTotalWeight = null;
    target.llCalculate = null;
    target.tvRemainingSum = null;
    target.vTranslucent = null;
  }
}
