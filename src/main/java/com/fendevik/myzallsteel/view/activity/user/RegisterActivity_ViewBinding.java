/*
 * Binds RegisterActivity's views with Butter Knife. The constructor looks up each required view in
 * source, casts it into the activity's field and, for click targets, attaches a debouncing
 * listener that forwards to onViewClicked. Click targets are also held in this object's own fields
 * so unbind can detach their listeners. unbind clears the activity's fields and those listeners,
 * and a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so it doubles as the already-unbound flag.
   */
  public RegisterActivity target;

  /**
   * This and the view fields below are held only so unbind can remove each click target's
   * listener.
   */
  public View viewGetMsgCode;

  public View viewDealPeople;

  public View viewRegister;

  public View viewPswShow;

  public View viewRegisterDeal;

  public View viewClose;

  public View viewGoLogin;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is missing from source or the view has another type, so
    // the layout and the fields must agree.
    target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_msg_code, "field 'tvGetMsgCode' and method 'onViewClicked'");
    target.tvGetMsgCode = Utils.castView(view, R.id.tv_get_msg_code, "field 'tvGetMsgCode'", TextView.class);
    viewGetMsgCode = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a rapid second tap does not reach onViewClicked.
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
    // The message-code field and the checkbox get no click handling here; RegisterActivity wires
    // the checkbox listener itself.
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
    // These three views are click targets only and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_register_deal, "method 'onViewClicked'");
    viewRegisterDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_login, "method 'onViewClicked'");
    viewGoLogin = view;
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
    RegisterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhoneNum = null;
    target.etPsw = null;
    target.tvGetMsgCode = null;
    target.tvDealPeople = null;
    target.tvRegister = null;
    target.etMsgCode = null;
    target.cbAgree = null;
    target.ivPswShow = null;

    // Each listener is removed before its view reference is dropped.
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
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewGoLogin.setOnClickListener(null);
    viewGoLogin = null;
  }
}
