/*
 * Connects the views of the bind-company layout to the fields of a BuyerBindCompanyActivity and
 * routes its clicks to that activity. The constructor finds each view in the source tree by
 * resource id, casts it to the field's widget type and assigns it to the activity. Seven of these
 * views also get a debouncing click listener that calls target.onViewClicked. Three of those seven
 * (register deal, example and download template) get only the listener and no activity field. The
 * binding keeps its own references to the clickable views, so unbind can still detach their
 * listeners after the activity's 23 view fields are set to null. unbind works once per binding and
 * throws IllegalStateException on any later call.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView;

public class BuyerBindCompanyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how unbind tells that the
   * bindings were already released.
   */
  public BuyerBindCompanyActivity target;

  /**
   * Holds the clickable view separately from the activity field, because unbind nulls the activity
   * fields before it removes the listeners. The other *View fields below serve the same purpose.
   */
  public View tvCompleteDateView;

  public View tvMoneyTypeView;

  public View commitTvView;

  public View tvSelectedCategoryView;

  public View tvRegisterDealView;

  public View llExampleView;

  public View tvDownloadTemplateView;

  /**
   * Must run on the main thread once the layout is inflated. Each findRequired* call fails with an
   * exception if the id is absent from source or the view has the wrong type, and the quoted
   * description names the field in that error.
   */
  @UiThread
  public BuyerBindCompanyActivity_ViewBinding(BuyerBindCompanyActivity target, View source) {
    this.target = target;

    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", EditText.class);
    target.tvRegisterAddress = Utils.findRequiredViewAsType(source, R.id.tv_register_address, "field 'tvRegisterAddress'", EditText.class);
    // One local variable is reused for each clickable view: it is looked up once, cast into the
    // activity field, kept in a binding field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_complete_date, "field 'tvCompleteDate' and method 'onViewClicked'");
    target.tvCompleteDate = Utils.castView(view, R.id.tv_complete_date, "field 'tvCompleteDate'", TextView.class);
    tvCompleteDateView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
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
    tvMoneyTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etRegisterMoney = Utils.findRequiredViewAsType(source, R.id.et_register_money, "field 'etRegisterMoney'", EditText.class);
    target.tvFax = Utils.findRequiredViewAsType(source, R.id.tv_fax, "field 'tvFax'", EditText.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", EditText.class);
    target.tvBankCode = Utils.findRequiredViewAsType(source, R.id.tv_bank_code, "field 'tvBankCode'", EditText.class);
    target.tvContactNum = Utils.findRequiredViewAsType(source, R.id.tv_contact_num, "field 'tvContactNum'", EditText.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selected_category, "field 'tvSelectedCategory' and method 'onViewClicked'");
    target.tvSelectedCategory = Utils.castView(view, R.id.tv_selected_category, "field 'tvSelectedCategory'", TextView.class);
    tvSelectedCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSelectCategory = Utils.findRequiredViewAsType(source, R.id.ll_select_category, "field 'llSelectCategory'", LinearLayout.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.tvAuName = Utils.findRequiredViewAsType(source, R.id.tv_au_name, "field 'tvAuName'", EditText.class);
    target.tvAuIdCard = Utils.findRequiredViewAsType(source, R.id.tv_au_id_card, "field 'tvAuIdCard'", EditText.class);
    target.tvAuPhone = Utils.findRequiredViewAsType(source, R.id.tv_au_phone, "field 'tvAuPhone'", EditText.class);
    target.auPufPicPath = Utils.findRequiredViewAsType(source, R.id.au_puf_pic_path, "field 'auPufPicPath'", PicUploadFlexView.class);
    target.etEmailAdd = Utils.findRequiredViewAsType(source, R.id.et_email_add, "field 'etEmailAdd'", EditText.class);
    target.etManageArea = Utils.findRequiredViewAsType(source, R.id.et_manage_area, "field 'etManageArea'", EditText.class);
    target.pufPicPath = Utils.findRequiredViewAsType(source, R.id.puf_pic_path, "field 'pufPicPath'", PicUploadFlexView.class);
    // This view is bound only for its click. No activity field receives it, so unbind has no field
    // to clear for it and only removes the listener.
    view = Utils.findRequiredView(source, R.id.tv_register_deal, "method 'onViewClicked'");
    tvRegisterDealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_example, "method 'onViewClicked'");
    llExampleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_template, "method 'onViewClicked'");
    tvDownloadTemplateView = view;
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
    // The field is copied to a local and nulled before any clearing, so a second unbind call hits
    // the null check instead of clearing twice.
    BuyerBindCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyName = null;
    target.tvRegisterAddress = null;
    target.tvCompleteDate = null;
    target.tvCompanyBoss = null;
    target.tvCreditCode = null;
    target.tvMoneyType = null;
    target.etRegisterMoney = null;
    target.tvFax = null;
    target.tvBank = null;
    target.tvBankCode = null;
    target.tvContactNum = null;
    target.tvCompanyAddress = null;
    target.commitTv = null;
    target.tvSelectedCategory = null;
    target.llSelectCategory = null;
    target.cbAgree = null;
    target.tvAuName = null;
    target.tvAuIdCard = null;
    target.tvAuPhone = null;
    target.auPufPicPath = null;
    target.etEmailAdd = null;
    target.etManageArea = null;
    target.pufPicPath = null;

    // The binding's own view references are used here because the matching activity fields were
    // already set to null above. Removing the listener drops the anonymous class's reference to
    // the activity.
    tvCompleteDateView.setOnClickListener(null);
    tvCompleteDateView = null;
    tvMoneyTypeView.setOnClickListener(null);
    tvMoneyTypeView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
    tvSelectedCategoryView.setOnClickListener(null);
    tvSelectedCategoryView = null;
    tvRegisterDealView.setOnClickListener(null);
    tvRegisterDealView = null;
    llExampleView.setOnClickListener(null);
    llExampleView = null;
    tvDownloadTemplateView.setOnClickListener(null);
    tvDownloadTemplateView = null;
  }
}
