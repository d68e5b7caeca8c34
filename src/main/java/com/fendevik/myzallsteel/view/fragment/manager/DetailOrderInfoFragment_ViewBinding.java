/*
 * Binds the order detail fragment's five views by id and routes taps on the operate button to
 * onViewClicked. unbind reverses both and can run only once.
 */
package com.fendevik.myzallsteel.view.fragment.manager;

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

public class DetailOrderInfoFragment_ViewBinding implements Unbinder {
  public DetailOrderInfoFragment target;

  /**
   * Kept so that unbind can detach the click listener from this same view after the fragment's
   * fields have been nulled.
   */
  public View operateView;

  @UiThread
  public DetailOrderInfoFragment_ViewBinding(final DetailOrderInfoFragment target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so the error message names both;
    // castView then checks that the view is a TextView.
    View operate = Utils.findRequiredView(source, R.id.tv_operate, "field 'tvOperate' and method 'onViewClicked'");
    target.tvOperate = Utils.castView(operate, R.id.tv_operate, "field 'tvOperate'", TextView.class);
    operateView = operate;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so a quick double tap does not call onViewClicked twice.
    operate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailOrderInfoFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContent = null;
    target.tvCompanyName = null;
    target.llHead = null;
    target.rlBottom = null;
    target.tvOperate = null;

    // Removing the listener drops the anonymous handler, which holds a reference to the fragment.
    operateView.setOnClickListener(null);
    operateView = null;
  }
}
