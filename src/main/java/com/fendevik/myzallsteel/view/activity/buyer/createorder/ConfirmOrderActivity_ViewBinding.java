/*
 * Connects ConfirmOrderActivity's annotated view fields and click handler to views found under a
 * given root, and undoes that link on unbind. The constructor looks up each id, checks its type
 * and stores it on the target. For the seven clickable views it also installs a debouncing
 * listener that forwards to target.onViewClicked. Those seven views are kept in fields here so
 * that unbind can still detach their listeners after the target's own fields are nulled. The
 * binding holds the target until unbind, which may run only once.
 */
package com.fendevik.myzallsteel.view.activity.buyer.createorder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Kept so the listeners can reach onViewClicked. It is nulled by unbind, which is how a second
   * unbind is detected.
   */
  public ConfirmOrderActivity target;

  /**
   * This and the next six fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  public View viewSelCompany;

  public View viewTraders;

  public View viewSelTakeType;

  public View viewSubmit;

  public View viewSelArea;

  public View viewHasDeal;

  public View viewNoDeal;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the target field, stored for
    // unbind, then given a listener.
    View view;
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cv_sel_company, "field 'cvSelCompany' and method 'onViewClicked'");
    target.cvSelCompany = Utils.castView(view, R.id.cv_sel_company, "field 'cvSelCompany'", CardView.class);
    viewSelCompany = view;
    // DebouncingOnClickListener drops clicks that come before the main loop's next pass, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable go through findRequiredViewAsType, which does the lookup and
    // type check in one call.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_traders, "field 'tvTraders' and method 'onViewClicked'");
    target.tvTraders = Utils.castView(view, R.id.tv_traders, "field 'tvTraders'", TextView.class);
    viewTraders = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'ivArrow3'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sel_take_type, "field 'rlSelTakeType' and method 'onViewClicked'");
    target.rlSelTakeType = Utils.castView(view, R.id.rl_sel_take_type, "field 'rlSelTakeType'", RelativeLayout.class);
    viewSelTakeType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
    target.tvCombined = Utils.findRequiredViewAsType(source, R.id.tv_combined, "field 'tvCombined'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    // The submit button shares onViewClicked, where its id leads to submitOrder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvTakeType = Utils.findRequiredViewAsType(source, R.id.tv_take_type, "field 'tvTakeType'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalMoneyTemp = Utils.findRequiredViewAsType(source, R.id.tv_total_money_temp, "field 'tvTotalMoneyTemp'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_sel_area, "field 'rlSelArea' and method 'onViewClicked'");
    target.rlSelArea = Utils.castView(view, R.id.rl_sel_area, "field 'rlSelArea'", RelativeLayout.class);
    viewSelArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAreaDetail = Utils.findRequiredViewAsType(source, R.id.et_area_detail, "field 'etAreaDetail'", EditText.class);
    target.cdArea = Utils.findRequiredViewAsType(source, R.id.cd_area, "field 'cdArea'", CardView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_has_deal, "field 'tvHasDeal' and method 'onViewClicked'");
    target.tvHasDeal = Utils.castView(view, R.id.tv_has_deal, "field 'tvHasDeal'", TextView.class);
    viewHasDeal = view;
    // Both deal options share the handler, and onViewClicked tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_deal, "field 'tvNoDeal' and method 'onViewClicked'");
    target.tvNoDeal = Utils.castView(view, R.id.tv_no_deal, "field 'tvNoDeal'", TextView.class);
    viewNoDeal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The panels that the two deal options show and hide.
    target.llHasDeal = Utils.findRequiredViewAsType(source, R.id.ll_has_deal, "field 'llHasDeal'", LinearLayout.class);
    target.llNoDeal = Utils.findRequiredViewAsType(source, R.id.ll_no_deal, "field 'llNoDeal'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes any later call throw IllegalStateException instead of touching
    // fields already nulled.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no references to its views.
    target.tvCompanyName = null;
    target.ivArrow = null;
    target.cvSelCompany = null;
    target.rvContent = null;
    target.tvTraders = null;
    target.ivArrow3 = null;
    target.rlSelTakeType = null;
    target.llDynamic = null;
    target.tvCombined = null;
    target.tvTotalMoney = null;
    target.tvTotalWeight = null;
    target.llTotal = null;
    target.btnSubmit = null;
    target.rlBottom = null;
    target.tvTakeType = null;
    target.tvTotalCount = null;
    target.tvTotalMoneyTemp = null;
    target.tvArea = null;
    target.rlSelArea = null;
    target.etAreaDetail = null;
    target.cdArea = null;
    target.etNote = null;
    target.tvHasDeal = null;
    target.tvNoDeal = null;
    target.llHasDeal = null;
    target.llNoDeal = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // target through the anonymous listeners.
    viewSelCompany.setOnClickListener(null);
    viewSelCompany = null;
    viewTraders.setOnClickListener(null);
    viewTraders = null;
    viewSelTakeType.setOnClickListener(null);
    viewSelTakeType = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelArea.setOnClickListener(null);
    viewSelArea = null;
    viewHasDeal.setOnClickListener(null);
    viewHasDeal = null;
    viewNoDeal.setOnClickListener(null);
    viewNoDeal = null;
  }
}
