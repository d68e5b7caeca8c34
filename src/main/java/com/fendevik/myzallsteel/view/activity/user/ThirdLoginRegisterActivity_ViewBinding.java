/*
 * Connects the activity's fields to views in the inflated layout by id, and sends clicks on five
 * views to its onViewClicked. The clickable views are also kept in this object, so unbind can
 * remove their listeners. unbind may be called only once; after that, the fields are null and
 * target is cleared.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ThirdLoginRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  public ThirdLoginRegisterActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  public View viewGetMsgCode;

  public View viewDealPeople;

  public View viewPswShow;

  public View viewRegister;

  public View viewRegisterDeal;

  @UiThread
  public ThirdLoginRegisterActivity_ViewBinding(final ThirdLoginRegisterActivity target,
      View source) {
    // findRequiredView and findRequiredViewAsType throw when an id is missing from the layout, so
    // a layout without any of these views fails right here.
    this.target = target;

    View view;
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_msg_code, "field 'tvGetMsgCode' and method 'onViewClicked'");
    target.tvGetMsgCode = Utils.castView(view, R.id.tv_get_msg_code, "field 'tvGetMsgCode'", TextView.class);
    viewGetMsgCode = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deal_people, "field 'tvDealPeople' and method 'onViewClicked'");
    target.tvDealPeople = Utils.castView(view, R.id.tv_deal_people, "field 'tvDealPeople'", TextView.class);
    viewDealPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_psw_show, "field 'ivPswShow' and method 'onViewClicked'");
    target.ivPswShow = Utils.castView(view, R.id.iv_psw_show, "field 'ivPswShow'", ImageView.class);
    viewPswShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view has a click handler but no field on the target, so it is kept only in
    // viewRegisterDeal.
    view = Utils.findRequiredView(source, R.id.tv_register_deal, "method 'onViewClicked'");
    viewRegisterDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws IllegalStateException. Fields are cleared first,
    // then each held view loses its listener and reference.
    ThirdLoginRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPsw = null;
    target.tvGetMsgCode = null;
    target.tvDealPeople = null;
    target.tvRegister = null;
    target.etMsgCode = null;
    target.cbAgree = null;
    target.ivPswShow = null;

    viewGetMsgCode.setOnClickListener(null);
    viewGetMsgCode = null;
    viewDealPeople.setOnClickListener(null);
    viewDealPeople = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
    viewPswShow.setOnClickListener(null);
    viewPswShow = null;
    viewRegisterDeal.setOnClickListener(null);
    viewRegisterDeal = null;
  }
}
