/*
 * Connects the seller company-binding screen's layout to its activity. The constructor looks up
 * seventeen views by id and assigns them to the activity's fields. It gives seven clickable views
 * a debouncing listener that forwards to the activity's single onViewClicked handler. unbind
 * undoes this in reverse: it clears the activity's view fields, then detaches every listener it
 * installed. It must run at most once per binding, after the constructor.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class SellerBindCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in and whose handler receives clicks; unbind sets it to null,
   * which is how a second unbind call is detected.
   */
  public SellerBindCompanyActivity target;

  /**
   * Each of the seven view fields holds a view that got a click listener, so unbind can detach
   * that listener even after the activity's own fields are cleared.
   */
  public View viewCompleteDate;

  public View viewMoneyType;

  public View viewCommit;

  public View viewDealName;

  public View viewAddContact;

  public View viewDisclaimer;

  public View viewTradeRules;

  @UiThread
  public SellerBindCompanyActivity_ViewBinding(final SellerBindCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // EditText. The quoted description only names the field in that error message. Several fields
    // with a tv prefix are still bound as EditText here.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", EditText.class);
    target.tvRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'tvRegisterAddress'", EditText.class);
    // Views that are both a field and a click target are fetched once as a plain View. That same
    // view is then cast for the field, kept in viewCompleteDate, and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_complete_date, "field 'tvCompleteDate' and method 'onViewClicked'");
    target.tvCompleteDate = Utils.castView(view, R.id.tv_complete_date, "field 'tvCompleteDate'", TextView.class);
    viewCompleteDate = view;
    // DebouncingOnClickListener from ButterKnife collapses rapid repeated taps into one. Every
    // listener in this constructor calls the same onViewClicked, which must tell the seven views
    // apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCompanyBoss = Utils.findRequiredViewAsType(source, R.id.tv_company_boss, "field 'tvCompanyBoss'", EditText.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tvCreditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_money_type, "field 'tvMoneyType' and method 'onViewClicked'");
    target.tvMoneyType = Utils.castView(view, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    viewMoneyType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRegisterMoney = Utils.findRequiredViewAsType(source, R.id.et_register_money, "field 'etRegisterMoney'", EditText.class);
    target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", EditText.class);
    target.tvContactNum = Utils.findRequiredViewAsType(source, R.id.tv_contact_num, "field 'tvContactNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llContactContent = Utils.findRequiredViewAsType(source, R.id.ll_contact_content, "field 'llContactContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_deal_name, "field 'tvDealName' and method 'onViewClicked'");
    target.tvDealName = Utils.castView(view, R.id.tv_deal_name, "field 'tvDealName'", TextView.class);
    viewDealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvDealName = Utils.findRequiredViewAsType(source, R.id.rv_deal_name, "field 'rvDealName'", RecyclerView.class);
    target.llDealInfo = Utils.findRequiredViewAsType(source, R.id.ll_deal_info, "field 'llDealInfo'", LinearLayout.class);
    target.etInputName = Utils.findRequiredViewAsType(source, R.id.et_input_name, "field 'etInputName'", EditText.class);
    target.llDealList = Utils.findRequiredViewAsType(source, R.id.ll_deal_list, "field 'llDealList'", LinearLayout.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    // The add-contact, disclaimer and trade-rules views have no activity field; they are looked up
    // only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_add_contact, "method 'onViewClicked'");
    viewAddContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_disclaimer, "method 'onViewClicked'");
    viewDisclaimer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tradeRules, "method 'onViewClicked'");
    viewTradeRules = view;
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
    // The target is copied to a local and the field is nulled before any other work, so a repeated
    // call hits the null check and throws instead of clearing twice.
    SellerBindCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all seventeen activity fields set in the constructor, so the activity stops holding
    // the layout's views after teardown.
    target.tvCompanyName = null;
    target.tvRegisterAddress = null;
    target.tvCompleteDate = null;
    target.tvCompanyBoss = null;
    target.tvCreditCode = null;
    target.tvMoneyType = null;
    target.etRegisterMoney = null;
    target.tvContactName = null;
    target.tvContactNum = null;
    target.commitTv = null;
    target.llContactContent = null;
    target.tvDealName = null;
    target.rvDealName = null;
    target.llDealInfo = null;
    target.etInputName = null;
    target.llDealList = null;
    target.cbAgree = null;

    // Removing each listener drops the anonymous handler, which captured the activity; the stored
    // view reference is then released too.
    viewCompleteDate.setOnClickListener(null);
    viewCompleteDate = null;
    viewMoneyType.setOnClickListener(null);
    viewMoneyType = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewDealName.setOnClickListener(null);
    viewDealName = null;
    viewAddContact.setOnClickListener(null);
    viewAddContact = null;
    viewDisclaimer.setOnClickListener(null);
    viewDisclaimer = null;
    viewTradeRules.setOnClickListener(null);
    viewTradeRules = null;
  }
}
