/*
 * Connects ConfirmIntentionOrderActivity to its layout: the constructor looks up each bound view
 * in source, casts it to the field's type and assigns it, and for the four clickable views also
 * keeps the view and attaches a listener that calls onViewClicked. unbind reverses this by
 * clearing every field and listener, and may run only once. The required lookups throw when a view
 * id is missing or has the wrong type, naming the field in the message.
 */
package com.fendevik.myzallsteel.view.activity.buyer.createorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ConfirmIntentionOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  public ConfirmIntentionOrderActivity target;

  /**
   * Kept here so unbind can remove the click listener even after the activity's own field is
   * nulled.
   */
  public View viewTvLogin;

  public View viewTvGetMsgCode;

  public View viewBtnSubmit;

  public View viewTvTraders;

  /**
   * Touches views, so it must run on the main thread.
   */
  @UiThread
  public ConfirmIntentionOrderActivity_ViewBinding(final ConfirmIntentionOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // Views with a click handler are looked up untyped first, so the same View can both be cast
    // into the field and receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    viewTvLogin = view;
    // The debouncing listener drops a repeat click that arrives before the main thread runs the
    // reset posted by the previous click, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a handler use the typed lookup, which finds and casts in one step.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_msg_code, "field 'tvGetMsgCode' and method 'onViewClicked'");
    target.tvGetMsgCode = Utils.castView(view, R.id.tv_get_msg_code, "field 'tvGetMsgCode'", TextView.class);
    viewTvGetMsgCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.cdArea = Utils.findRequiredViewAsType(source, R.id.cd_area, "field 'cdArea'", CardView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalMoneyTemp = Utils.findRequiredViewAsType(source, R.id.tv_total_money_temp, "field 'tvTotalMoneyTemp'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", NestedScrollView.class);
    target.tvCombined = Utils.findRequiredViewAsType(source, R.id.tv_combined, "field 'tvCombined'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_traders, "field 'tvTraders' and method 'onViewClicked'");
    target.tvTraders = Utils.castView(view, R.id.tv_traders, "field 'tvTraders'", TextView.class);
    viewTvTraders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // submitOrder reads this field, so a layout lacking et_msg_code fails here when binding rather
    // than on submit.
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so a second call hits the null check and
    // throws.
    ConfirmIntentionOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field drops the activity's references to the views, even if this binding
    // object is still held.
    target.tvLogin = null;
    target.etCompanyName = null;
    target.etPhoneNum = null;
    target.tvGetMsgCode = null;
    target.etName = null;
    target.cdArea = null;
    target.rvContent = null;
    target.tvTotalCount = null;
    target.tvTotalMoneyTemp = null;
    target.etNote = null;
    target.llDynamic = null;
    target.svMain = null;
    target.tvCombined = null;
    target.tvTotalMoney = null;
    target.tvTotalWeight = null;
    target.llTotal = null;
    target.btnSubmit = null;
    target.rlBottom = null;
    target.tvTraders = null;
    target.etMsgCode = null;

    // Listeners are removed so a later click cannot reach the unbound activity.
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvGetMsgCode.setOnClickListener(null);
    viewTvGetMsgCode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewTvTraders.setOnClickListener(null);
    viewTvTraders = null;
  }
}
