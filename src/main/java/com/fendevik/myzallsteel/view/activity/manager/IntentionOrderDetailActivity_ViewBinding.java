/*
 * Binds the five views of IntentionOrderDetailActivity by id into its fields and sends clicks on
 * the operate text to the activity's no-argument onViewClicked. unbind clears the fields, detaches
 * that listener, and throws on a second call because target is set to null first.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class IntentionOrderDetailActivity_ViewBinding implements Unbinder {
  private IntentionOrderDetailActivity target;

  /**
   * Holds the operate view apart from the activity's field so that unbind can remove its listener
   * after target is cleared.
   */
  private View tvOperateView;

  @UiThread
  public IntentionOrderDetailActivity_ViewBinding(IntentionOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // findRequiredView fails with the quoted description if the id is missing, and castView checks
    // that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(view, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    tvOperateView = view;
    // The debouncing listener drops a click that arrives before the previous bound click has been
    // handled. This keeps a rapid double tap from opening two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntentionOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvCompanyName = null;
    target.llHead = null;
    target.rlBottom = null;
    target.tvOperate = null;

    // The listener is removed through the stored view, because target.tvOperate has already been
    // set to null above.
    tvOperateView.setOnClickListener(null);
    tvOperateView = null;
  }
}
