/*
 * Connects a MainFinanceDynamic to the views inside its layout and wires up its clicks. The
 * constructor finds each view by id in source, casts it and stores it in a field of the target.
 * Three of these views also get a debouncing click listener that forwards to the target's
 * onViewClicked: the finance row, the detail button and the apply-loan button. The binding keeps
 * those three views so that unbind can detach their listeners and null every view field it set;
 * unbind may run at most once.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.bar.CircleBarView;

public class MainFinanceDynamic_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind; a null value is how unbind detects a second
   * call.
   */
  public MainFinanceDynamic target;

  /**
   * Held only so that unbind can remove the click listener set on this view.
   */
  public View llFinanceView;

  public View btnDetailView;

  public View btnApplyLoanView;

  @UiThread
  public MainFinanceDynamic_ViewBinding(MainFinanceDynamic target, View source) {
    this.target = target;

    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent, and castView does the same when the view has another type. A layout change therefore
    // fails here rather than as a later null field.
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    View view =
        Utils.findRequiredView(source, R.id.ll_finance, "field 'llFinance' and method 'onViewClicked'");
    target.llFinance = Utils.castView(view, R.id.ll_finance, "field 'llFinance'", RelativeLayout.class);
    llFinanceView = view;
    // The listener captures the constructor's target parameter, not this.target, so clearing the
    // field in unbind does not stop clicks on its own; the listener itself has to be removed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFinanceHead =
        Utils.findRequiredViewAsType(source, R.id.rl_finance_head, "field 'rlFinanceHead'", RelativeLayout.class);
    target.cbvBar = Utils.findRequiredViewAsType(source, R.id.cbv_bar, "field 'cbvBar'", CircleBarView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvSurplusMoney = Utils.findRequiredViewAsType(source, R.id.tv_surplus_money, "field 'tvSurplusMoney'", TextView.class);
    target.tvUseMoney = Utils.findRequiredViewAsType(source, R.id.tv_use_money, "field 'tvUseMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_detail, "field 'btnDetail' and method 'onViewClicked'");
    target.btnDetail = Utils.castView(view, R.id.btn_detail, "field 'btnDetail'", Button.class);
    btnDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llLoginDetail = Utils.findRequiredViewAsType(source, R.id.ll_login_detail, "field 'llLoginDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_apply_loan, "field 'btnApplyLoan' and method 'onViewClicked'");
    target.btnApplyLoan =
        Utils.castView(view, R.id.btn_apply_loan, "field 'btnApplyLoan'", Button.class);
    btnApplyLoanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llNologinDetail = Utils.findRequiredViewAsType(source, R.id.ll_nologin_detail, "field 'llNologinDetail'", LinearLayout.class);
    target.tvLimitLable = Utils.findRequiredViewAsType(source, R.id.tv_limit_lable, "field 'tvLimitLable'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFinanceDynamic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRedPoint = null;
    target.llFinance = null;
    target.rlFinanceHead = null;
    target.cbvBar = null;
    target.tvTotalMoney = null;
    target.tvSurplusMoney = null;
    target.tvUseMoney = null;
    target.btnDetail = null;
    target.llLoginDetail = null;
    target.btnApplyLoan = null;
    target.llNologinDetail = null;
    target.tvLimitLable = null;

    // Listeners are cleared after the target's fields through the separately held view references,
    // which are still set at this point.
    llFinanceView.setOnClickListener(null);
    llFinanceView = null;
    btnDetailView.setOnClickListener(null);
    btnDetailView = null;
    btnApplyLoanView.setOnClickListener(null);
    btnApplyLoanView = null;
  }
}
