/*
 * Wires LoginActivity's layout to its fields and sends taps on twelve of its views to the
 * activity's single onViewClicked(View) handler. The constructor looks up each view by id under
 * source and fills the activity's fields. For each clickable view it also keeps the raw View in
 * this binding and attaches a debounced listener. unbind later undoes both. It clears the thirteen
 * activity fields, removes every listener and drops the held Views. A second unbind throws,
 * because the activity reference is nulled the first time. The layout passed as source must
 * contain every id used here, since each lookup is a required one.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public LoginActivity activity;

  /**
   * Raw View handles are kept only so unbind can remove their click listeners. Several of them,
   * such as ivValnoNiaView and ivCloseView, have no matching field on the activity.
   */
  public View ivToggleView;

  public View ivPswShowView;

  public View tvGetMsgCodeView;

  public View tvLoginView;

  public View tvFindPswView;

  public View tvRegisterView;

  public View ivValnoNiaView;

  public View ivCloseView;

  public View ivWxView;

  public View ivQqView;

  public View tvRegisterDealView;

  public View tvPrivacyView;

  /**
   * Builds all bindings in one pass. A missing id or a wrong view type throws right away rather
   * than leaving a field null.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity activity, View source) {
    this.activity = activity;

    View view;
    // The description string goes into the exception message when the id is not found in source,
    // so it names both the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_toggle, "field 'ivToggle' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView before it is stored in
    // activity.ivToggle.
    activity.ivToggle = Utils.castView(view, R.id.iv_toggle, "field 'ivToggle'", ImageView.class);
    ivToggleView = view;
    // ButterKnife's debouncing listener drops a second tap that arrives before the main thread
    // re-enables clicks, which keeps one quick double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that one handler can tell the twelve click targets
        // apart by their ids.
        activity.onViewClicked(v);
      }
    });
    // Views that are only read, never clicked, are looked up and cast in one call, and no View
    // handle is kept for them.
    activity.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    activity.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_psw_show, "field 'ivPswShow' and method 'onViewClicked'");
    activity.ivPswShow = Utils.castView(view, R.id.iv_psw_show, "field 'ivPswShow'", ImageView.class);
    ivPswShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", ClearEditText.class);
    activity.rlPsw = Utils.findRequiredViewAsType(source, R.id.rl_psw, "field 'rlPsw'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_get_msg_code, "field 'tvGetMsgCode' and method 'onViewClicked'");
    activity.tvGetMsgCode = Utils.castView(view, R.id.tv_get_msg_code, "field 'tvGetMsgCode'", TextView.class);
    tvGetMsgCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    activity.etMsgCode = Utils.findRequiredViewAsType(source, R.id.et_msg_code, "field 'etMsgCode'", ClearEditText.class);
    activity.rlMsgCode = Utils.findRequiredViewAsType(source, R.id.rl_msg_code, "field 'rlMsgCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    activity.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_find_psw, "field 'tvFindPsw' and method 'onViewClicked'");
    activity.tvFindPsw = Utils.castView(view, R.id.tv_find_psw, "field 'tvFindPsw'", TextView.class);
    tvFindPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    activity.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // cbAgree gets a field but no listener, so its checked state is only read by the activity.
    activity.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // iv_zall_go is bound for its click alone: no activity field is set, and the held View is
    // named ivValnoNiaView.
    view = Utils.findRequiredView(source, R.id.iv_zall_go, "method 'onViewClicked'");
    ivValnoNiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    // iv_wx, iv_qq, tv_register_deal and tv_privacy below follow the same click-only pattern, with
    // no fields on the activity.
    view = Utils.findRequiredView(source, R.id.iv_wx, "method 'onViewClicked'");
    ivWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    ivQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_deal, "method 'onViewClicked'");
    tvRegisterDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onViewClicked'");
    tvPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onViewClicked(v);
      }
    });
  }

  /**
   * Must be called at most once after the constructor; the second call throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the other work, so any later unbind call hits the check
    // above.
    activity = null;

    // Nulling the fields lets the activity drop its references to the view tree.
    target.ivToggle = null;
    target.tabLayout = null;
    target.etPhoneNum = null;
    target.ivPswShow = null;
    target.etPsw = null;
    target.rlPsw = null;
    target.tvGetMsgCode = null;
    target.etMsgCode = null;
    target.rlMsgCode = null;
    target.tvLogin = null;
    target.tvFindPsw = null;
    target.tvRegister = null;
    target.cbAgree = null;

    // The anonymous listeners capture the activity, so detaching them removes the views' path back
    // to it.
    ivToggleView.setOnClickListener(null);
    ivToggleView = null;
    ivPswShowView.setOnClickListener(null);
    ivPswShowView = null;
    tvGetMsgCodeView.setOnClickListener(null);
    tvGetMsgCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvFindPswView.setOnClickListener(null);
    tvFindPswView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivValnoNiaView.setOnClickListener(null);
    ivValnoNiaView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivWxView.setOnClickListener(null);
    ivWxView = null;
    ivQqView.setOnClickListener(null);
    ivQqView = null;
    tvRegisterDealView.setOnClickListener(null);
    tvRegisterDealView = null;
    tvPrivacyView.setOnClickListener(null);
    tvPrivacyView = null;
  }
}
