/*
 * Finds each view that CompanyIntroduceActivity binds inside the given root view and assigns it to
 * the matching field with a checked cast. unbind nulls those fields once; a second call throws
 * IllegalStateException.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class CompanyIntroduceActivity_ViewBinding implements Unbinder {
  public CompanyIntroduceActivity target;

  @UiThread
  public CompanyIntroduceActivity_ViewBinding(CompanyIntroduceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvMainGoods = Utils.findRequiredViewAsType(source, R.id.tv_main_goods, "field 'tvMainGoods'", TextView.class);
    target.tvCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_credit_code, "field 'tvCreditCode'", TextView.class);
    target.tvLegalPerson = Utils.findRequiredViewAsType(source, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    target.tvCreateDate = Utils.findRequiredViewAsType(source, R.id.tv_create_date, "field 'tvCreateDate'", TextView.class);
    target.tvRegisterOffice = Utils.findRequiredViewAsType(source, R.id.tv_register_office, "field 'tvRegisterOffice'", TextView.class);
    target.tvCompanyStatus = Utils.findRequiredViewAsType(source, R.id.tv_company_status, "field 'tvCompanyStatus'", TextView.class);
    target.tvRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'tvRegisterAddress'", TextView.class);
    target.tvRegMoney = Utils.findRequiredViewAsType(source, R.id.tv_reg_money, "field 'tvRegMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIntroduceActivity target = this.target;
    // target is nulled on the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to its views after unbinding.
    target.ivLogo = null;
    target.tvCompanyName = null;
    target.tvMainGoods = null;
    target.tvCreditCode = null;
    target.tvLegalPerson = null;
    target.tvCreateDate = null;
    target.tvRegisterOffice = null;
    target.tvCompanyStatus = null;
    target.tvRegisterAddress = null;
    target.tvRegMoney = null;
  }
}
