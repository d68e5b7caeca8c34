/*
 * Connects JoinCompanyDetailActivity's view fields to the views in an inflated layout by resource
 * id, and routes clicks on the commit and protocol views to the activity's onViewClicked. The
 * constructor does all lookups at once, so each view id must exist in the source view with the
 * expected type. unbind reverses this by nulling the activity's fields and detaching both
 * listeners, and it may run only once.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class JoinCompanyDetailActivity_ViewBinding implements Unbinder {
  public JoinCompanyDetailActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the activity's
   * fields have been cleared.
   */
  public View commitTvView;

  public View registerDealView;

  @UiThread
  public JoinCompanyDetailActivity_ViewBinding(final JoinCompanyDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'tvRegisterAddress'", TextView.class);
    target.tvCompleteDate = Utils.findRequiredViewAsType(source, R.id.tv_complete_date, "field 'tvCompleteDate'", TextView.class);
    target.tvCompanyBoss = Utils.findRequiredViewAsType(source, R.id.tv_company_boss, "field 'tvCompanyBoss'", TextView.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tvCreditCode'", TextView.class);
    target.tvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'tvFax'", TextView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", TextView.class);
    target.tvContactNum = Utils.findRequiredViewAsType(source, R.id.tv_contact_num, "field 'tvContactNum'", TextView.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // The commit view is looked up once and used both for the commitTv field and for the click
    // listener, so the two always refer to the same view.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    // A debouncing listener drops rapid repeat taps, which keeps a double tap from sending the
    // join application twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.tvRegisterMoney = Utils.findRequiredViewAsType(source, R.id.tv_register_money, "field 'tvRegisterMoney'", TextView.class);
    // The protocol link has no field in the activity; it is bound only for its click handler.
    view = Utils.findRequiredView(source, R.id.tv_register_deal, "method 'onViewClicked'");
    registerDealView = view;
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
    JoinCompanyDetailActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvRegisterAddress = null;
    target.tvCompleteDate = null;
    target.tvCompanyBoss = null;
    target.tvCreditCode = null;
    target.tvFax = null;
    target.tvBank = null;
    target.tvBankCode = null;
    target.tvContactNum = null;
    target.tvCompanyAddress = null;
    target.cbAgree = null;
    target.commitTv = null;
    target.tvMoneyType = null;
    target.tvRegisterMoney = null;

    // Removing the listeners drops their references to the activity, so the detached views no
    // longer keep it reachable.
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    registerDealView.setOnClickListener(null);
    registerDealView = null;
  }
}
