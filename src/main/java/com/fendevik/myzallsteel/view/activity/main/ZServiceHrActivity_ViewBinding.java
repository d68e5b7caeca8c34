/*
 * Connects ZServiceHrActivity's annotated fields to views found by id under a given root. It
 * routes clicks on the warehouse row, the goods hint, the delete icon and the submit button to the
 * activity's onViewClicked. The constructor does all lookups and listener setup at once. unbind
 * reverses this by nulling every bound field and detaching those four listeners.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fendevik.myzallsteel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZServiceHrActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null also marks the binding as
   * cleared.
   */
  public ZServiceHrActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  public View warehouseLocationView;

  public View hintGoodsView;

  public View deleteView;

  public View submitView;

  @UiThread
  public ZServiceHrActivity_ViewBinding(final ZServiceHrActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is found first as a plain View so the same reference can
    // be cast into the field and also stored for unbind.
    View view;
    // Each required lookup fails when the id is absent or the view has the wrong type. The
    // description string names the field in that error.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.vPhoneLine = Utils.findRequiredView(source, R.id.v_phone_line, "field 'vPhoneLine'");
    target.tvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'tvWarehouseName'", TextView.class);
    target.etWareHouseName = Utils.findRequiredViewAsType(source, R.id.et_ware_house_name, "field 'etWareHouseName'", EditText.class);
    target.tvWarehouseLocationLabel = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_location_label, "field 'tvWarehouseLocationLabel'", TextView.class);
    target.tvWarehouseLocation = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_location, "field 'tvWarehouseLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_warehouse_location, "field 'rlWarehouseLocation' and method 'onViewClicked'");
    target.rlWarehouseLocation = Utils.castView(view, R.id.rl_warehouse_location, "field 'rlWarehouseLocation'", RelativeLayout.class);
    warehouseLocationView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSteelLabel = Utils.findRequiredViewAsType(source, R.id.tv_steel_label, "field 'tvSteelLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint_goods, "field 'tvHintGoods' and method 'onViewClicked'");
    target.tvHintGoods = Utils.castView(view, R.id.tv_hint_goods, "field 'tvHintGoods'", TextView.class);
    hintGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.svTag = Utils.findRequiredViewAsType(source, R.id.sv_tag, "field 'svTag'", ScrollView.class);
    target.llSteel = Utils.findRequiredViewAsType(source, R.id.ll_steel, "field 'llSteel'", FlexboxLayout.class);
    // The delete icon gets the same forwarding listener. Its click ends in onDeleteClicked through
    // the activity's switch.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vSteelLine = Utils.findRequiredView(source, R.id.v_steel_line, "field 'vSteelLine'");
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.tfTagView = Utils.findRequiredViewAsType(source, R.id.tf_tag_view, "field 'tfTagView'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    // The submit button's click reaches submitDemand through onViewClicked, so debouncing here
    // also limits repeated submit requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_arrow, "field 'ivSelectArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZServiceHrActivity target = this.target;
    // target is checked before it is nulled, so a second call fails instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Views are nulled so the activity keeps no references to them after unbinding.
    target.tvPhone = null;
    target.etPhone = null;
    target.vPhoneLine = null;
    target.tvWarehouseName = null;
    target.etWareHouseName = null;
    target.tvWarehouseLocationLabel = null;
    target.tvWarehouseLocation = null;
    target.rlWarehouseLocation = null;
    target.tvSteelLabel = null;
    target.tvHintGoods = null;
    target.tvCategory = null;
    target.tvBreed = null;
    target.tvSpec = null;
    target.tvMaterial = null;
    target.svTag = null;
    target.llSteel = null;
    target.ivDelete = null;
    target.vSteelLine = null;
    target.tvStep = null;
    target.tfTagView = null;
    target.btnSubmit = null;
    target.ivSelectArrow = null;

    // Listeners are removed because each one captures the activity through the final target
    // parameter.
    warehouseLocationView.setOnClickListener(null);
    warehouseLocationView = null;
    hintGoodsView.setOnClickListener(null);
    hintGoodsView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
