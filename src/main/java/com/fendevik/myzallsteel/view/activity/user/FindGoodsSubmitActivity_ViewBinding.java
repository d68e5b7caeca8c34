/*
 * Binds FindGoodsSubmitActivity's fields to views found under a root view, and sends clicks on the
 * add icon, the delivery date text and the submit button to its onViewClicked. The constructor
 * fills every bound field and attaches three listeners. unbind clears the fields, removes those
 * listeners, and may run only once per binding.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class FindGoodsSubmitActivity_ViewBinding implements Unbinder {
  public FindGoodsSubmitActivity target;

  /**
   * The three click-view fields hold the views that got listeners, so unbind can detach them; the
   * other views are only stored on the activity.
   */
  public View ivAddClickView;

  public View deliveryDateClickView;

  public View submitClickView;

  @UiThread
  public FindGoodsSubmitActivity_ViewBinding(FindGoodsSubmitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, so the layout and the
    // fields must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddClickView = view;
    // Each listener captures target, calls the shared onViewClicked, and drops repeated taps that
    // come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
    // rvContent is stored but gets no adapter here. FindGoodsSubmitActivity.initListener sets the
    // adapter, and it relies on this binding having run.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delivery_date, "field 'tvDeliveryDate' and method 'onViewClicked'");
    target.tvDeliveryDate = Utils.castView(view, R.id.tv_delivery_date, "field 'tvDeliveryDate'", TextView.class);
    deliveryDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rlDeliveryDate = Utils.findRequiredViewAsType(source, R.id.rl_delivery_date, "field 'rlDeliveryDate'", RelativeLayout.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvNoteTips = Utils.findRequiredViewAsType(source, R.id.tv_note_tips, "field 'tvNoteTips'", TextView.class);
    target.rlNote = Utils.findRequiredViewAsType(source, R.id.rl_note, "field 'rlNote'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Here the view with this id must be a RelativeLayout, while the detail screen binds its
    // rl_bottom as a LinearLayout. Each layout has to match its own binding.
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  /**
   * Nulls target first so a repeat call throws, then clears all fourteen fields and detaches the
   * three listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindGoodsSubmitActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ivAdd = null;
    target.tvEmptyTips = null;
    target.rvContent = null;
    target.etName = null;
    target.etPhone = null;
    target.etCompanyName = null;
    target.etAddress = null;
    target.tvDeliveryDate = null;
    target.rlDeliveryDate = null;
    target.etNote = null;
    target.tvNoteTips = null;
    target.rlNote = null;
    target.btnSubmit = null;
    target.rlBottom = null;

    // Detaching matters because each listener holds the activity; left attached, they would keep
    // it reachable from the views.
    ivAddClickView.setOnClickListener(null);
    ivAddClickView = null;
    deliveryDateClickView.setOnClickListener(null);
    deliveryDateClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
