/*
 * Binds the stop screen's views into ApplyTakeGoodsStopActivity. The constructor looks up four
 * required views by id in source, writes them into the activity's fields, and makes the submit
 * view call onViewClicked through a debouncing listener. unbind undoes all of this once and clears
 * the activity reference.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ApplyTakeGoodsStopActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are gone.
   */
  public ApplyTakeGoodsStopActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View submitView;

  @UiThread
  public ApplyTakeGoodsStopActivity_ViewBinding(final ApplyTakeGoodsStopActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // layout change fails here at bind time.
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_apply, "method 'onViewClicked'");
    submitView = view;
    // The debouncing listener coalesces rapid repeated taps, so a double tap does not submit the
    // stop request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyTakeGoodsStopActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalCount = null;
    target.tvTotalMoney = null;
    target.llContent = null;
    target.etRemark = null;

    // Removing the listener drops the view's reference to the activity.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
