/*
 * Connects ThirdLoginInputPswActivity's annotated fields and click handlers to its layout. The eye
 * icon and the bind button both forward to the same onViewClicked(View), which tells them apart by
 * id. unbind nulls every field and detaches both listeners exactly once.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.custom.ClearEditText;

public class ThirdLoginInputPswActivity_ViewBinding implements Unbinder {
  public ThirdLoginInputPswActivity target;

  /**
   * Both clickable views are kept so unbind can remove their listeners after the activity fields
   * are cleared.
   */
  public View viewIvPswShow;

  public View viewTvBind;

  @UiThread
  public ThirdLoginInputPswActivity_ViewBinding(final ThirdLoginInputPswActivity target,
      View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and method if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.iv_psw_show, "field 'ivPswShow' and method 'onViewClicked'");
    target.ivPswShow = Utils.castView(view, R.id.iv_psw_show, "field 'ivPswShow'", ImageView.class);
    viewIvPswShow = view;
    // The clicked view is passed on so onViewClicked can switch on its id; debouncing filters
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", ClearEditText.class);
    target.tvErrorInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tvErrorInfo'", TextView.class);
    // The same local is reused for the second clickable view; its listener calls the same handler.
    view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
    viewTvBind = view;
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
    ThirdLoginInputPswActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPswShow = null;
    target.etPsw = null;
    target.tvErrorInfo = null;
    target.tvBind = null;

    // Removing the listeners stops the views from calling into the finished activity.
    viewIvPswShow.setOnClickListener(null);
    viewIvPswShow = null;
    viewTvBind.setOnClickListener(null);
    viewTvBind = null;
  }
}
